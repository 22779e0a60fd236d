package com.cydevia.gauges;

import com.cydevia.editors.AWTBorder;

import java.awt.Color;
import java.awt.Graphics;

/**
 * The <code>GaugeBorder</code> class draws an edge around a gauge-derived
 * <b>cydeVia</b> component, in rectangular, elliptical or polygonal shape.
 */

public class GaugeBorder extends AWTBorder {
    /** Constructs a <code>Border</code> of type SIMPLE that is one pixel wide and
        painted in black. */
    public GaugeBorder() {
	// SIMPLE is the only type the elliptical and polygonal painters below draw; with any other
	// type they only set and restore the colour.
	this(SIMPLE, POINT1, Color.black);
    }

    /** Constructs a <code>Border</code> that can be of various types, width
        and color. <br>The borderType is <b>BorderType</b>.<br>
	The borderWidth is <b>BorderWidth</b>.<br>
	The borderColor is <b>BorderColor</b>. */
    public GaugeBorder(int borderType, int borderWidth, Color borderColor) {
	super(borderType, borderWidth, borderColor);
    }

    /** Gets the actual border width (0 for border type NONE). */
    public int getActualBorderWidth() {
	// NONE reports no width even when borderWidth is set, so callers sizing a gauge should use
	// this rather than borderWidth.
	if(borderType == NONE) return 0;
	return borderWidth;
    }


    /* ========== Rectangular Border Painting ========== */

    /** Paints the rectangular border through the inherited border painting. */
    public void paintRectangularBorder(Graphics graphics, int x, int y,
				       int width, int height) {
	// The component argument is passed as null; only the Graphics and the rectangle are given.
	super.paintBorder(null, graphics, x, y, width, height);
    }

    /* ========== Elliptical Border Painting ========== */

    /** Paints the elliptical border with a full ellipse. */
    public void paintEllipticalBorder(Graphics graphics, int x, int y,
				      int width, int height) {
	paintEllipticalBorder(graphics, x, y, width, height, 0, 360);
    }

    /** Paints the elliptical border as an arc from a start angle over an
        arc angle, both in degrees. */
    public void paintEllipticalBorder(Graphics graphics, int x, int y,
				      int width, int height,
				      int startInDegrees, int endInDegrees) {
	// The caller's colour is put back at the end, so painting the border leaves the Graphics
	// colour as it was.
	Color cSaved = graphics.getColor();
	graphics.setColor(borderColor);

	switch(borderType) {
	case SIMPLE:
	    // Each pass insets the arc by one pixel per side. Border width 3 on a 40x20 box draws
	    // 40x20, 38x18 and 36x16 at offsets 0, 1 and 2. The last argument goes to drawArc as the
	    // arc extent.
	    for(int i = 0; i < borderWidth; i++)
		graphics.drawArc(x + i, y + i,
				 width - 2 * i, height - 2 * i,
				 startInDegrees, endInDegrees);
	    break;
	}

	graphics.setColor(cSaved);
    }

    /* ========== Polygonal Border Painting ========== */

    /** Paints the polygonal border, repeating the polygon shifted by one
        pixel per border width step. */
    public void paintPolygonalBorder(Graphics graphics,
				     int[] xPoints, int[] yPoints, int nPoints)
    {
	Color cSaved = graphics.getColor();
	graphics.setColor(borderColor);
	// The polygon is shifted in these copies, so the caller's arrays are never modified.
	int[] xSource = new int[xPoints.length];
	int i; for(i = 0; i < xPoints.length; i++) xSource[i] = xPoints[i];
	int[] ySource = new int[yPoints.length];
	int j; for(j = 0; j < yPoints.length; j++) ySource[j] = yPoints[j];

	switch(borderType) {
	case SIMPLE:
	    // Shifts are recomputed from the original points on every pass, so they never add up
	    // across passes: pass k draws the polygon shifted by k. Only the first nPoints entries are
	    // drawn, but every entry is copied and shifted.
	    for(int k = 0; k < borderWidth; k++) {
		for(i = 0; i < xPoints.length; i++)
		    xSource[i] = xPoints[i] + k;
		for(j = 0; j < yPoints.length; j++)
		    ySource[j] = yPoints[j] + k;
		graphics.drawPolygon(xSource, ySource, nPoints);
	    }
	    break;
	}

	graphics.setColor(cSaved);
    }
}
