package com.cydevia.gauges.needle;

import com.cydevia.gauges.MeterZone;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Vector;

//
// Gauge Needle Class: a half-circle scale with coloured zones and a needle.
//
public class Needle extends Panel implements Serializable {

    private double minimum;
    private double maximum;
    private double scaleGrad;
    private double value;
    private String unit;
    private String caption = "";
    private Font captionFont = new Font("SansSerif", Font.PLAIN, 12);
    private Font numbersFont = new Font("SansSerif", Font.PLAIN, 10);
    private Color panelColor = Color.lightGray;
    private Vector zones = new Vector();
    private transient Image offScreenImage;
    private Dimension offScreenSize;
    private transient Graphics offScreenGraphics;

    /**
     * The drawing is laid out on a 200x100 design, NeedleGauge's preferred size, and scaled to
     * the component. The scale is a half circle around (CX, CY): the minimum at the left, the
     * maximum at the right. Zones are bands between BAND and RADIUS, ticks run from BAND to TICK
     * and labels are centred on LABEL.
     */
    private static final int CX = 100, CY = 78, RADIUS = 58, BAND = 50, TICK = 62, LABEL = 70;

    public Needle(double minimum,     // Lowest scale value
                  double maximum,     // Highest scale value
                  double scaleGrad,   // Step between ticks
                  double value,       // Initial value
                  String unit)
    {
        this.minimum = minimum;
        this.maximum = maximum;
        this.scaleGrad = scaleGrad;
        this.value = value;
        this.unit = unit;
    }

    /** Adds a zone drawn in color from low to high. */
    public void setZone(String name, double low, double high, Color color) {
        zones.addElement(new MeterZone(name, low, high, color));
        repaint();
    }

    /** Gets the zones, a Vector of MeterZone. */
    public Vector getZones() {return zones;}
    /** Sets the zones, a Vector of MeterZone. */
    public void setZones(Vector zones) {this.zones = zones; repaint();}

    public void setMinimum(double min) {minimum = min; repaint();}
    public double getMinimum() {return minimum;}
    public void setMaximum(double max) {maximum = max; repaint();}
    public double getMaximum() {return maximum;}
    public void setScaleGrad(double grad) {scaleGrad = grad; repaint();}
    public double getScaleGrad() {return scaleGrad;}
    public void setValue(double v) {value = v; repaint();}
    public double getValue() {return value;}
    public void setCaption(String c) {caption = c; repaint();}
    public void setCaptionFont(Font f) {captionFont = f; repaint();}
    public void setNumbersFont(Font f) {numbersFont = f; repaint();}
    public void setUnit(String u) {unit = u; repaint();}
    public void setPanelColor(Color c) {panelColor = c; repaint();}

    /** Angle in degrees of a value on the scale: 180 at the minimum, 0 at the maximum. */
    private double angle(double v) {
        return 180.0 * (maximum - v) / (maximum - minimum);
    }

    /** Draws a string centred on the design point at the given angle and radius. */
    private void drawLabel(Graphics g, ScalablePlane p, String s, double degrees, int r) {
        FontMetrics fm = g.getFontMetrics();
        double a = Math.toRadians(degrees);
        g.drawString(s, p.x(CX) + (int)(p.x(r) * Math.cos(a)) - fm.stringWidth(s) / 2,
                     p.y(CY) - (int)(p.y(r) * Math.sin(a)) + fm.getAscent() / 2);
    }

    /** Draws a line along the radius at the given angle, from radius r1 to r2. */
    private void drawRadial(Graphics g, ScalablePlane p, double degrees, int r1, int r2) {
        double c = Math.cos(Math.toRadians(degrees)), s = Math.sin(Math.toRadians(degrees));
        g.drawLine(p.x(CX) + (int)(p.x(r1) * c), p.y(CY) - (int)(p.y(r1) * s),
                   p.x(CX) + (int)(p.x(r2) * c), p.y(CY) - (int)(p.y(r2) * s));
    }

    /** Draws the whole gauge into main, filling every pixel since update skips the clear. */
    protected void drawNeedle(Graphics main) {
        Dimension d = getSize();
        ScalablePlane p = new ScalablePlane(200, 100, d.width, d.height);
        main.setColor(getBackground());
        main.fillRect(0, 0, d.width, d.height);
        main.setColor(panelColor);
        main.fill3DRect(p.x(2), p.y(2), p.x(196), p.y(96), true);

        // Zones: a wedge in the zone colour over its part of the scale, clipped to the range;
        // the panel colour then covers the inside, leaving the band.
        for (int i = 0; i < zones.size(); i++) {
            MeterZone zone = (MeterZone)zones.elementAt(i);
            double low = Math.max(minimum, Math.min(maximum, zone.getZoneLow()));
            double high = Math.max(minimum, Math.min(maximum, zone.getZoneHigh()));
            main.setColor(zone.getZoneColor());
            main.fillArc(p.x(CX - RADIUS), p.y(CY - RADIUS), p.x(2 * RADIUS), p.y(2 * RADIUS),
                         (int)Math.round(angle(low)), (int)Math.round(angle(high) - angle(low)));
        }
        main.setColor(panelColor);
        main.fillArc(p.x(CX - BAND), p.y(CY - BAND), p.x(2 * BAND), p.y(2 * BAND), 0, 180);

        // Scale: the arc, and a tick with its label at every scaleGrad from minimum to maximum.
        main.setColor(getForeground());
        main.drawArc(p.x(CX - RADIUS), p.y(CY - RADIUS), p.x(2 * RADIUS), p.y(2 * RADIUS), 0, 180);
        main.setFont(numbersFont);
        DecimalFormat format = new DecimalFormat("0.##");
        int steps = (int)Math.floor((maximum - minimum) / scaleGrad + 1e-9);
        for (int i = 0; i <= steps; i++) {
            double v = minimum + i * scaleGrad;
            drawRadial(main, p, angle(v), BAND, TICK);
            drawLabel(main, p, format.format(v), angle(v), LABEL);
        }
        drawLabel(main, p, unit, 90, BAND / 2);

        // The needle, from the centre to the value, over a small hub.
        drawRadial(main, p, angle(value), 0, RADIUS - 4);
        main.fillOval(p.x(CX - 3), p.y(CY - 3), p.x(6), p.y(6));

        // The caption, centred below the scale.
        main.setFont(captionFont);
        main.drawString(caption, (d.width - main.getFontMetrics().stringWidth(caption)) / 2, p.y(95));
    }

    /** paint routine, through an off-screen image as Thermometer does
     * @param g Graphics
     */
    public synchronized void paint(Graphics g) {
        Dimension d = getSize();
        if (offScreenImage == null
          || d.width != offScreenSize.width
          || d.height != offScreenSize.height) {
             offScreenImage = createImage(d.width, d.height);
             offScreenSize = d;
        }
        if (offScreenImage == null)
           offScreenGraphics = g;
        else
           offScreenGraphics = offScreenImage.getGraphics();
        drawNeedle(offScreenGraphics);
        if (offScreenImage != null) {
           g.drawImage(offScreenImage, 0, 0, null);
           offScreenGraphics.dispose();
        }
    }

    /** update routine */
    public void update(Graphics g) {
        paint(g);
    }
}
