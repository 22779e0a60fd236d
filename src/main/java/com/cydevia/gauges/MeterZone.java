package com.cydevia.gauges;

import java.awt.Color;
import java.io.Serializable;

/**
 * A zone of a dial or needle gauge: a named range of values drawn in one colour, with the step of
 * its major marks (grad), of its sub-marks (subGrad) and the width of its coloured band (depth).
 */
public class MeterZone implements Serializable {
    private String zoneName;
    private double zoneLow;
    private double zoneHigh;
    private Color  zoneColor;
    private double zoneGrad;
    private double zoneSubGrad;
    private double zoneDepth;

    /** Constructs a zone with no marks and no band depth. */
    public MeterZone(String name, double low, double high, Color color) {
	this(name, low, high, color, 0, 0, 0);
    }

    /** Constructs a zone with marks and no band depth. */
    public MeterZone(String name, double low, double high, Color color,
		     double grad, double subGrad) {
	this(name, low, high, color, grad, subGrad, 0);
    }

    /** Constructs a zone with marks and a band depth. */
    public MeterZone(String name, double low, double high, Color color,
		     double grad, double subGrad, double depth) {
	zoneName = name; zoneLow = low; zoneHigh = high; zoneColor = color;
	zoneGrad = grad; zoneSubGrad = subGrad; zoneDepth = depth;
    }

    public String getZoneName() { return zoneName; }
    public void setZoneName(String name) { zoneName = name; }
    public double getZoneLow() { return zoneLow; }
    public void setZoneLow(double low) { zoneLow = low; }
    public double getZoneHigh() { return zoneHigh; }
    public void setZoneHigh(double high) { zoneHigh = high; }
    public Color getZoneColor() { return zoneColor; }
    public void setZoneColor(Color color) { zoneColor = color; }
    public double getZoneGrad() { return zoneGrad; }
    public void setZoneGrad(double grad) { zoneGrad = grad; }
    public double getZoneSubGrad() { return zoneSubGrad; }
    public void setZoneSubGrad(double subGrad) { zoneSubGrad = subGrad; }
    public double getZoneDepth() { return zoneDepth; }
    public void setZoneDepth(double depth) { zoneDepth = depth; }
}
