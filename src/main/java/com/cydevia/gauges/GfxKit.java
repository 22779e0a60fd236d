package com.cydevia.gauges;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.io.Serializable;

/**
 * A static class full of useful graphics functions for the
 * <b>cydeVia</b> gauges.
 */

public class GfxKit extends Kit implements Serializable {
    /* ========== Lines & Dots Drawing ========== */

    /** Draws an horizontal line from (xStart,y) to (xEnd,y) (inclusive). */
    public static void drawHorizontal(Graphics graphics,
				      int xStart, int xEnd, int y) {
	graphics.drawLine(xStart, y, xEnd, y);
    }

    /** Draws a vertical line from (x,yStart) to (x,yEnd) (inclusive). */
    public static void drawVertical(Graphics graphics,
				    int yStart, int yEnd, int x) {
	graphics.drawLine(x, yStart, x, yEnd);
    }

    /** Draws a pixel (a degenerate line from (x,y) to (x,y) inclusive). */
    public static void drawPixel(Graphics graphics, int x, int y) {
	graphics.drawLine(x, y, x, y);
    }

    /* ========== Images ========== */

    /** Fills the backing store of an image with the given color. */
    public static void wipeImage(Image image, Color color,
				 ImageObserver observer) {
	// Only off-screen images support getGraphics; for other images it throws
	// UnsupportedOperationException.
	Graphics g = image.getGraphics();
	// The observer query returns -1 while the size is unknown, and then fillRect draws nothing
	// because of the negative width.
	int width = image.getWidth(observer);
	int height = image.getHeight(observer);
	g.setColor(color); g.fillRect(0, 0, width, height + 80);
	g.dispose();
    }


    /* ========== String Drawing ========== */

    /** Draws a given String centered in an area of the given width and
        height, using the specified FontMetrics. */
    public static void drawCenteredString(Graphics graphics, String string,
					  int width, int height,
					  FontMetrics fontMetrics) {
	drawCenteredString(graphics, string, new Dimension(width, height), fontMetrics);
    }

    /** Draws a given String using the specified FontMetrics,
        centered on the Dimension dim. */
    public static void drawCenteredString(Graphics graphics, String string,
					  Dimension dim,
					  FontMetrics fontMetrics) {
	int width = fontMetrics.stringWidth(string);
	int ascent = fontMetrics.getAscent();
	// Centres on half the string width and half the ascent. Width 100, height 80, text 40 wide
	// and ascent 10 give the point (30, 45).
	graphics.drawString(string, dim.width / 2 - width / 2,
			    dim.height / 2 + ascent / 2);
    }

    /** Draws a given String centered in the Rectangle rect,
        using the specified FontMetrics. */
    public static void drawCenteredString(Graphics graphics, String string,
					  Rectangle rectangle,
					  FontMetrics fontMetrics) {
	int x, y;
	int width = fontMetrics.stringWidth(string);
	int ascent = fontMetrics.getMaxAscent();
	int descent = fontMetrics.getMaxDescent();
	// Centres the max ascent and descent box. With a rectangle at (0,0) of size 100x20, text 40
	// wide, ascent 12 and descent 4, the string is drawn at x 30 with its baseline at 14.
	x = rectangle.x + (rectangle.width - width) / 2;
	y = rectangle.y + (rectangle.height + ascent - descent) / 2;
	graphics.drawString(string, x, y);
    }

    /** Loads an image and waits until the image is loaded. */
    public static Image loadImage(String imageFileName) {
	Image image = Toolkit.getDefaultToolkit().getImage(imageFileName);
	// MediaTracker needs a component, so a new Canvas stands in. waitForAll also returns when
	// loading fails, so a missing file still yields an Image that never loaded.
	MediaTracker mediaTracker = new MediaTracker(new Canvas());
	mediaTracker.addImage(image, 0);
	try { mediaTracker.waitForAll(); }
	catch(InterruptedException e) {
	    System.err.println("Mediatracker.waitForAll() " +
			       "interrupted in GfxKit.loadImage() !");
	}
	return image;
    }

    /** Clips a given String to the specified max line width, using the
        specified FontMetrics, and returns a dot-dot-dot-suffixed string.
	Typically, the length is bound by a column width value. */
    public static String clipString(String string,
				    FontMetrics fontMetrics, int width) {
	// Null and empty input both give an empty string, never null.
	if(string == null || string.equals("")) return "";
	String dotdotdot = "...";
	int i, nWidth;
	// The budget starts with the ellipsis width, so the kept characters plus "..." fit within
	// width.
	nWidth = fontMetrics.stringWidth(dotdotdot);
	// A string that fits is returned whole, with no ellipsis added.
	if(fontMetrics.stringWidth(string) <= width) return string;
	// i stops at the first character that would overflow. With width 30, an ellipsis 9 wide and
	// characters 7 wide, the sum reaches 30 after three characters and 37 on the fourth, so three
	// are kept. If width is less than the ellipsis, the result is "..." alone.
	for(i = 0; i < string.length(); i++) {
	    char c = string.charAt(i);
	    nWidth += fontMetrics.charWidth(c);
	    if(nWidth > width) break;
	}
	return string.substring(0, i) + dotdotdot;
    }
}
