/*
 * Paints a round dial gauge with AWT and converts between scale values, dial angles and screen
 * points. Zones are sub-Vectors holding a MeterZone first, clipped to the value range whenever the
 * zones or the range change. Each paint must call drawZone before drawGrad, drawValues,
 * drawRadialValues, drawStaticZone, drawNeedle or calAngleValue, since drawZone runs
 * countDivisions and fills the per-zone start, end and sweep angles those methods read. Angles
 * follow fillArc, with 0 at three o'clock and counterclockwise positive; the scale starts at 270 -
 * minAngle and runs by decreasing angle, and clockwise mirrors each angle a to 540 - a.
 */
package com.cydevia.gauges.dial;

import com.cydevia.gauges.GaugeBorder;
import com.cydevia.gauges.GfxKit;
import com.cydevia.gauges.MeterZone;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Canvas supplies getFontMetrics, which is used to measure label and unit widths. The state is the
 * geometry, the zone list and the current value; the angle tables derived from them are rebuilt on
 * each drawZone.
 */
public class Circle extends Canvas implements Serializable {

  //
  // Dimension of the circle
  //
  //   (cx, cy)      center of the circle
  //   circleRadius  radius of the circle (replaced by dialRadius when that is not -1.0)
  //   baseRadius    radius of the needle base (-1.0 means circleRadius / 11)
  //   valueRadius   radius at which the scale values are drawn (-1.0 means circleRadius / 1.6)
  //   gradRadius    outer radius of the graduation marks (-1.0 means circleRadius / 1.18)
  //
  public Circle(double cx, double cy, Vector zoneList, double maxValue, double minValue,
      double maxAngle)
  {
    // Uses a radius of 100 and a start angle of 0, so the scale begins at the bottom of the dial.
    this(cx, cy, 100.0, zoneList, maxValue, minValue, maxAngle);
  }

  public Circle(double cx, double cy, double circleRadius, Vector zoneList, double maxValue,
      double minValue, double maxAngle)
  {
    // Delegates with minAngle 0; the range checks happen in the last constructor.
    this(cx, cy, circleRadius, zoneList, maxValue, minValue, 0.0, maxAngle);
  }

  public Circle(double cx, double cy, double circleRadius, Vector zoneList, double maxValue,
      double minValue, double minAngle, double maxAngle)
  {
    // clockwise defaults to false, so zones are laid out by decreasing arc angle from the start
    // point.
    this(cx, cy, circleRadius, zoneList, maxValue, minValue, minAngle, maxAngle, false);
  }

  public Circle(double cx, double cy, double circleRadius, Vector zoneList, double maxValue,
      double minValue, double minAngle, double maxAngle, boolean clockwise)
  {
    // Rejects a reversed or negative value range, while equal bounds are accepted. For example,
    // (0, 100) passes and (-5, 100) throws.
    if (minValue > maxValue || minValue < 0) throw new java.lang.IllegalArgumentException(
        "Illegal Dial Circle Value Range ( minimum = " + minValue + " maximum = "
            + maxValue + " )");
    // The angle range must lie inside 0..360 with minAngle not above maxAngle; 0..360 gives a full
    // circle.
    if (minAngle > maxAngle || minAngle < 0 || maxAngle > 360) throw new java.lang.IllegalArgumentException(
        "Illegal Dial Circle Angle Range ( minimum = " + minAngle + " maximum = "
            + maxAngle + " )");
    this.maxValue = maxValue;
    this.minValue = minValue;
    // The field initializers have already run, so value is 0.0 here; with minValue 20 it starts at
    // 20.
    if (value < this.minValue) value = this.minValue;
    if (value > this.maxValue) value = this.maxValue;
    this.minAngle = minAngle;
    this.maxAngle = maxAngle;
    this.clockwise = clockwise;
    // Zones are clipped only after the range fields are set, because setZonesToNewValue reads
    // minValue and maxValue.
    setZonesToNewValue(zoneList);
    // Runs last; dialRadius is still -1.0 during construction, so circleRadius is the argument
    // given.
    setNewValues(cx, cy, circleRadius);
  }

  public void setNewValues(double cx, double cy, double circleRadius)
  // Set the new size of the circle
  {
    // A dialRadius set earlier through setDialRadius replaces the argument; otherwise circleRadius
    // is used as given.
    if (dialRadius != -1.0) circleRadius = dialRadius;
    this.cx = cx;
    this.cy = cy;
    this.circleRadius = circleRadius;
    outerRadius = this.circleRadius;
    innerRadius = this.circleRadius / 2.0;
    // Replaces the two radii just set with rounded fractions, so radius 100 ends with inner 50 and
    // outer 90.
    setRadialSize(0.5, 0.9);
  }

  /**
   * -1.0 restores the default of circleRadius / 11 applied by getAdjustedBaseRadius; any other
   * value is used as a pixel radius.
   */
  public void setBaseRadius(double newBaseRadius)
  {
    this.baseRadius = newBaseRadius;
  }

  public double getBaseRadius()
  {
    return baseRadius;
  }

  /**
   * -1.0 restores the default of circleRadius / 1.6 applied by getAdjustedValueRadius, the circle
   * on which labels are centred.
   */
  public void setValueRadius(double newValueRadius)
  {
    this.valueRadius = newValueRadius;
  }

  public double getValueRadius()
  {
    return valueRadius;
  }

  /**
   * -1.0 restores the default of circleRadius / 1.18 applied by getAdjustedGradRadius, the outer
   * edge of the graduation marks.
   */
  public void setGradRadius(double newGradRadius)
  {
    this.gradRadius = newGradRadius;
  }

  public double getGradRadius()
  {
    return gradRadius;
  }

  /**
   * Takes effect only at the next setNewValues call, where it replaces the radius argument; -1.0
   * turns the override off.
   */
  public void setDialRadius(double newDialRadius)
  {
    this.dialRadius = newDialRadius;
  }

  public double getDialRadius()
  {
    return dialRadius;
  }

  /**
   * ratio is a fraction of circleRadius; the result is rounded to whole pixels but stored as a
   * double.
   */
  public void setInnerRadius(double ratio)
  {
    innerRadius = getAdjustedInt(ratio * circleRadius);
  }

  public void setOuterRadius(double ratio)
  {
    outerRadius = getAdjustedInt(ratio * circleRadius);
  }

  public void setRadialSize(double inner, double outer)
  {
    setInnerRadius(inner);
    setOuterRadius(outer);
  }

  /**
   * Returns the live Vector, so changes made through it reach the zones drawn next.
   */
  public Vector getZones()
  {
    return zones;
  }

  /**
   * Rebuilds zones from newZoneList, clipping each MeterZone in place and writing minValue and
   * maxValue as Doubles into slots 1 and 2 of its sub-Vector. Each sub-Vector must already hold at
   * least three elements, because setElementAt does not grow a Vector. Example with range 0..100:
   * a zone -10..120 with step 0 becomes 0..100 with step 100.
   */
  public void setZonesToNewValue(Vector newZoneList)
  {
    zones = null;
    zones = new Vector();
    for (int i = 0; i < newZoneList.size(); i++) {
      Vector subVect = (Vector) newZoneList.elementAt(i);
      MeterZone zn = (MeterZone) subVect.elementAt(0);
      double zlo = zn.getZoneLow();
      double zhi = zn.getZoneHigh();
      double dst = zn.getZoneGrad();
      double sub = zn.getZoneSubGrad();
      if (zlo < minValue) zlo = minValue;
      if (zhi < minValue) zhi = minValue;
      if (zlo > maxValue) zlo = maxValue;
      if (zhi > maxValue) zhi = maxValue;
      // A zone lying wholly outside the range collapses to one point; with range 0..100, the zone
      // 120..150 becomes 100..100.
      if (zlo > zhi) zlo = zhi;
      // A step that is not positive, or is longer than the zone, becomes the zone width, which
      // gives one division; an empty zone gets step 0.
      if (dst <= 0 || dst > Math.abs(zhi - zlo)) dst = Math.abs(zhi - zlo);
      // A sub-step of exactly 0 is kept, and countDivisions then gives the zone no sub-marks.
      if (sub < 0 || sub > Math.abs(zhi - zlo)) sub = Math.abs(zhi - zlo);
      zn.setZoneLow(zlo);
      zn.setZoneHigh(zhi);
      zn.setZoneGrad(dst);
      zn.setZoneSubGrad(sub);
      // The caller's sub-Vectors and MeterZones are reused rather than copied, so the caller's
      // list reflects the clipping too.
      subVect.setElementAt(zn, 0);
      subVect.setElementAt(new Double(minValue), 1);
      subVect.setElementAt(new Double(maxValue), 2);
      zones.addElement(subVect);
    }
  }

  public void setClockwise(boolean clockwise)
  {
    this.clockwise = clockwise;
  }

  public boolean isClockwise()
  {
    return clockwise;
  }

  /**
   * Formats fp with fraction decimal places by rounding fp times 10^fraction to an int and
   * inserting the point before the last fraction digits. For example, 3.14159 with fraction 2
   * gives 314 and then "3.14", while fraction 0 returns only the rounded integer.
   */
  public String fp2ScaleString(double fp)
  {
    int i = getAdjustedInt((fp * Math.pow(10, fraction)));
    String str = String.valueOf(i);
    // The digits are padded to fraction places so the split below has digits to take. Fraction 2
    // gives "00" and then "0.00" for 0, and "05" and then "0.05" for 0.05.
    while (str.length() < fraction)
      str = "0" + str;
    if (fraction > 0) {
      String d = ".";
      // A leading 0 is added when the rounded integer has no more than fraction digits, so 5 with
      // fraction 1 prints "0.5". Math.abs keeps a minus sign out of the digit count.
      if (i == 0 || String.valueOf(Math.abs(i)).length() <= fraction) d = "0" + d;
      str = str.substring(0, str.length() - fraction) + d
          + str.substring(str.length() - fraction);
    }
    return str;
  }

  /**
   * Fills divVect and subdivVect with each zone's count of major and minor marks, each rounded
   * from the zone width over its step. It sums the major counts into totalDiv, adding marks for
   * the gaps between the zones and the ends of the range at the step of the zone that reaches
   * highest. Example with range 0..100: zones 0..60 step 10 and 60..80 step 5 give 6 and 4, and
   * the gap 80..100 adds 4, so totalDiv is 14.
   */
  public void countDivisions()
  // calculate the number of the graduation
  {
    divVect = new Vector();
    subdivVect = new Vector();
    totalDiv = 0;
    double first = 0;
    double last = 0;
    double lastdst = 0;
    for (int i = 0; i < zones.size(); i++) {
      Vector subVect = (Vector) zones.elementAt(i);
      MeterZone zn = (MeterZone) subVect.elementAt(0);
      double zlo = zn.getZoneLow();
      double zhi = zn.getZoneHigh();
      double dst = zn.getZoneGrad();
      double sub = zn.getZoneSubGrad();
      int div = 0;
      int subdiv = 0;
      if (i == 0 && zlo < minValue) zlo = minValue;
      if (i == zones.size() - 1 && zhi > maxValue) zhi = maxValue;
      double factor = 0;
      if (zhi > zlo) factor = zhi - zlo;
      else if (zlo > zhi) factor = zlo - zhi;
      // An empty zone also has step 0, so 0 / 0 gives NaN, which Math.round turns into 0
      // divisions.
      div = getAdjustedInt(factor / dst);
      divVect.addElement(new Integer(div));
      // A sub-step of 0 leaves subdiv at 0, so drawGrad skips minor marks for that zone.
      if (sub > 0) subdiv = getAdjustedInt(factor / sub);
      subdivVect.addElement(new Integer(subdiv));
      // last keeps the highest zone top seen so far and lastdst its step, which also sizes both
      // gap counts below.
      if (last < zhi) {
        last = zhi;
        lastdst = dst;
      }
      if (i == 0 || first > zlo) first = zlo;
      totalDiv = totalDiv + div;
    }
    int div = 0;
    if (last < maxValue) {
      div = getAdjustedInt((maxValue - last) / lastdst);
      totalDiv = totalDiv + div;
    }
    // skipDiv counts marks between minValue and the lowest zone start; drawZone turns it into
    // skipAngle, which moves the first zone away from the scale start.
    if (first > minValue) {
      skipDiv = getAdjustedInt((first - minValue) / lastdst);
      totalDiv = totalDiv + skipDiv;
    }
  }

  /**
   * Paints the dial face. A full disc is filled in the border colour; when the border has width, a
   * disc smaller by that width on every side is filled over it in color, leaving a ring. Radius
   * 100 with border 4 gives diameters 200 and 192, each passed to fillOval one pixel smaller.
   */
  public void draw(Graphics g, Color color, GaugeBorder border)
  {
    Color c = g.getColor();
    int circleDiameter = getAdjustedInt(2.0 * circleRadius);
    int circleCornerX = getAdjustedInt(cx - circleRadius);
    int circleCornerY = getAdjustedInt(cy - circleRadius);

    int borderWidth = border.getActualBorderWidth();
    if (borderWidth > 0) {
      g.setColor(border.getBorderColor());
      g.fillOval(circleCornerX, circleCornerY, circleDiameter - 1, circleDiameter - 1);

      circleDiameter = getAdjustedInt(2 * (circleRadius - borderWidth));
      circleCornerX = getAdjustedInt(cx - (circleRadius - borderWidth));
      circleCornerY = getAdjustedInt(cy - (circleRadius - borderWidth));

      // A border wider than the radius would give a negative size, which is held at 0.
      if (circleDiameter < 0) circleDiameter = 0;
    }

    g.setColor(color);
    g.fillOval(circleCornerX, circleCornerY, circleDiameter - 1, circleDiameter - 1);

    g.setColor(c);
  }

  /**
   * Lays the zones end to end along the scale and paints each one as a coloured band. It records
   * each zone's start angle, end angle and sweep in initialAngle, finalAngle and zoneAngle, and it
   * calls countDivisions first, so its mark counts are fresh for drawGrad and drawRadialValues.
   */
  public void drawZone(Graphics g, Color color, int borderWidth)
  {
    Color c = g.getColor();
    initialAngle = new Vector();
    finalAngle = new Vector();
    zoneAngle = new Vector();
    double ini = 0;
    double fin = 0;
    double last = 360;
    double ang = 0;
    // smallest inner circle found so far, filled at the end
    int diam = 0;
    int upperleftx = 0;
    int upperlefty = 0;
    // Clamps the stored angle fields as a side effect, so later calls see the clamped values.
    if (minAngle < 0) minAngle = 0;
    if (maxAngle > 360) maxAngle = 360;
    // deg cancels out below, so each zone's sweep works out to (maxAngle - minAngle) * div /
    // totalDiv.
    double deg = 3 * circleRadius * (maxAngle - minAngle) / 180;
    countDivisions();
    for (int i = 0; i < zones.size(); i++) {
      ang = 0;
      Vector subVect = (Vector) zones.elementAt(i);
      MeterZone zn = (MeterZone) subVect.elementAt(0);
      zn.getZoneGrad();
      Color col = zn.getZoneColor();
      // Band depth is measured inside the border, so a depth of 12 with border 4 leaves an 8-pixel
      // band.
      double zoneDepth = zn.getZoneDepth() - borderWidth;
      if (zoneDepth < 0) zoneDepth = 0;
      // Every zone's outer arc uses this same circle, inset from the dial edge by borderWidth.
      int zoneDiam = getAdjustedInt(2.0 * circleRadius - 2 * borderWidth);
      int zoneUpperleftx = getAdjustedInt(cx - circleRadius + borderWidth);
      int zoneUpperlefty = getAdjustedInt(cy - circleRadius + borderWidth);
      double factor = deg * ((Integer) divVect.elementAt(i)).intValue() / totalDiv;
      ang = factor * (maxAngle - minAngle) / deg;
      // Only the first zone starts from the scale origin, shifted by skipAngle; each later zone
      // starts where the previous one ended.
      if (i == 0) {
        skipAngle = getAdjustedInt(deg * skipDiv / totalDiv * (maxAngle - minAngle) / deg);
        // With minAngle 45, a span of 270, skipDiv 0, and zones of 6 and 4 out of 14 divisions,
        // zone 0 starts here at 225.
        ini = 270 - (minAngle + skipAngle);
      }
      else
        ini = last;
      // Start and sweep are rounded before fin is taken, so neighbours meet on whole degrees. In
      // the example, zone 0 runs 225 to 109 with sweep round(115.7) = 116, and zone 1 runs 109 to
      // 32 with sweep round(77.1) = 77.
      ini = getAdjustedInt(ini);
      ang = getAdjustedInt(ang);
      fin = ini - ang;
      last = ini - ang;
      initialAngle.addElement(new Double(ini));
      finalAngle.addElement(new Double(fin));
      zoneAngle.addElement(new Double(ang));
      // Zones with no divisions still get their angles recorded but paint nothing.
      if (factor != 0) {
        if (clockwise) {
          // 540 - ini reflects the start across the vertical axis; because the direction is
          // mirrored too, the sweep is passed as positive instead of negative.
          double cwIni = 540 - ini;
          g.setColor(col);
          g.fillArc(zoneUpperleftx, zoneUpperlefty, zoneDiam - 1, zoneDiam - 1, getAdjustedInt(cwIni),
              getAdjustedInt(ang));
          int innerDiam = zoneDiam - (getAdjustedInt(2.0 * zoneDepth));
          int innerUpperleftx = zoneUpperleftx + getAdjustedInt(zoneDepth);
          int innerUpperlefty = zoneUpperlefty + getAdjustedInt(zoneDepth);
          // Painting the inner part over in the face colour leaves only a ring zoneDepth pixels
          // deep in the zone colour.
          g.setColor(color);
          g.fillArc(innerUpperleftx, innerUpperlefty, innerDiam - 1, innerDiam - 1,
              getAdjustedInt(cwIni), getAdjustedInt(ang));
          if (i == 0) {
            diam = innerDiam;
            upperleftx = innerUpperleftx;
            upperlefty = innerUpperlefty;
          }
          else if (innerDiam < diam) {
            diam = innerDiam;
            upperleftx = innerUpperleftx;
            upperlefty = innerUpperlefty;
          }
        }
        else {
          g.setColor(col);
          g.fillArc(zoneUpperleftx, zoneUpperlefty, zoneDiam - 1, zoneDiam - 1, getAdjustedInt(ini),
              getAdjustedInt(-ang));
          int innerDiam = zoneDiam - (getAdjustedInt(2.0 * zoneDepth));
          int innerUpperleftx = zoneUpperleftx + getAdjustedInt(zoneDepth);
          int innerUpperlefty = zoneUpperlefty + getAdjustedInt(zoneDepth);
          g.setColor(color);
          g.fillArc(innerUpperleftx, innerUpperlefty, innerDiam - 1, innerDiam - 1,
              getAdjustedInt(ini), getAdjustedInt(-ang));
          if (i == 0) {
            diam = innerDiam;
            upperleftx = innerUpperleftx;
            upperlefty = innerUpperlefty;
          }
          else if (innerDiam < diam) {
            diam = innerDiam;
            upperleftx = innerUpperleftx;
            upperlefty = innerUpperlefty;
          }
        }
      }
    }
    // Nothing is filled when no zone had divisions, since diam then stays 0.
    if (diam > 0) {
      g.setColor(color);
      g.fillOval(upperleftx, upperlefty, diam - 1, diam - 1);
    }
    g.setColor(c);
  }

  /**
   * Paints the arc border along the graduation circle, then for each zone draws minor marks
   * followed by major marks, spaced evenly from the zone's end angle up to its start, with both
   * ends marked. For example, a zone from 109 to 225 with 6 divisions gets major marks at 109,
   * 128.3, 147.7 and so on up to 225.
   */
  public void drawGrad(Graphics g, int radialType1, Color radialColor1, double radialLength1,
      double radialWidth1, int radialType2, Color radialColor2, double radialLength2,
      double radialWidth2, GaugeBorder border)
  {
    Color c = g.getColor();
    double localGradRadius = getAdjustedGradRadius();
    int circleDiameter = getAdjustedInt(2.0 * localGradRadius);
    int circleCornerX = getAdjustedInt(cx - localGradRadius);
    int circleCornerY = getAdjustedInt(cy - localGradRadius);

    // The border arc starts at the scale origin and sweeps by the negative span. In clockwise mode
    // it starts at the mirrored far end, 270 + maxAngle, so the same sweep covers the mirrored
    // range.
    double circularBorderStartAngle = 270 - minAngle;
    if (clockwise) {
      circularBorderStartAngle = 540 - (270 - maxAngle);
    }
    border.paintEllipticalBorder(g, circleCornerX, circleCornerY, circleDiameter,
        circleDiameter, getAdjustedInt(circularBorderStartAngle), getAdjustedInt(minAngle
            - maxAngle));

    int borderWidth = border.getActualBorderWidth();
    for (int i = 0; i < zones.size(); i++) {
      Vector subVect = (Vector) zones.elementAt(i);
      MeterZone zn = (MeterZone) subVect.elementAt(0);

      // divVect, subdivVect and both angle vectors are indexed like zones and must have been
      // filled by drawZone for the current zone list.
      int div = ((Integer) divVect.elementAt(i)).intValue();
      int subdiv = ((Integer) subdivVect.elementAt(i)).intValue();
      double ini = ((Double) initialAngle.elementAt(i)).doubleValue();
      double fin = ((Double) finalAngle.elementAt(i)).doubleValue();
      zn.getZoneGrad();
      zn.getZoneSubGrad();
      if (subdiv > 0) {
        double step = (ini - fin) / subdiv;
        for (double ang = fin; ang < ini; ang = ang + step)
          drawSubRadial(g, ang, radialType2, radialColor2, radialLength2, radialWidth2,
              borderWidth);
        drawSubRadial(g, ini, radialType2, radialColor2, radialLength2, radialWidth2,
            borderWidth);
      }
      // Major marks are drawn after the minor ones, so they paint over any mark at the same angle.
      double step = (ini - fin) / div;
      for (double ang = fin; ang < ini; ang = ang + step)
        drawRadial(g, ang, radialType1, radialColor1, radialLength1, radialWidth1,
            borderWidth);
      drawRadial(g, ini, radialType1, radialColor1, radialLength1, radialWidth1,
          borderWidth);
    }
    g.setColor(c);
  }

  /**
   * Writes each zone's low value at its start angle and its high value at its end angle on the
   * value circle. Labels are keyed by the angle normalised into 0..360, so where one zone ends at
   * the angle the next begins, the next zone's low label replaces the previous high label. The
   * same happens when -90 and 270 meet.
   */
  public void drawValues(Graphics g, Font font, Color color)
  {
    Color c = g.getColor();
    Font f = g.getFont();
    Hashtable textMap = new Hashtable();
    for (int i = 0; i < zones.size(); i++) {
      Vector v = (Vector) zones.elementAt(i);
      double ini = ((Double) initialAngle.elementAt(i)).doubleValue();
      double fin = ((Double) finalAngle.elementAt(i)).doubleValue();
      while (ini < 0)
        ini = ini + 360;
      while (ini >= 360)
        ini = ini - 360;
      while (fin < 0)
        fin = fin + 360;
      while (fin >= 360)
        fin = fin - 360;
      MeterZone zn = (MeterZone) v.elementAt(0);
      double znLow = zn.getZoneLow();
      double znHigh = zn.getZoneHigh();
      zn.getZoneGrad();
      String str = fp2ScaleString(znLow);
      String key = String.valueOf(ini);
      Point p = getLocation(font, str, ini);
      textMap.put(key, new Object[]
      {str, p});
      str = fp2ScaleString(znHigh);
      key = String.valueOf(fin);
      p = getLocation(font, str, fin);
      textMap.put(key, new Object[]
      {str, p});
    }
    g.setColor(color);
    g.setFont(font);
    // Hashtable enumeration order is not defined, which only affects the order in which labels are
    // painted.
    Enumeration e = textMap.keys();
    while (e.hasMoreElements()) {
      String key = (String) e.nextElement();
      Object[] ol = (Object[]) textMap.get(key);
      String str = (String) ol[0];
      Point p = (Point) ol[1];
      g.drawString(str, p.x, p.y);
    }
    g.setFont(f);
    g.setColor(c);
  }

  /**
   * Writes a label at every interior major mark of each zone. The value steps by the zone's step
   * from low plus one step while it stays below high, and the angle steps by the zone's sweep over
   * its division count; zone ends are left to drawValues. Example: zone 0..50 step 10 running from
   * 270 to 154 in 5 divisions labels 10, 20, 30 and 40 at 246.8, 223.6, 200.4 and 177.2.
   */
  public void drawRadialValues(Graphics g, Font font, Color color)
  {
    Color c = g.getColor();
    Font f = g.getFont();
    for (int i = 0; i < zones.size(); i++) {
      Vector v = (Vector) zones.elementAt(i);
      MeterZone zn = (MeterZone) v.elementAt(0);
      int div = ((Integer) divVect.elementAt(i)).intValue();
      double ini = ((Double) initialAngle.elementAt(i)).doubleValue();
      double fin = ((Double) finalAngle.elementAt(i)).doubleValue();
      double znLow = zn.getZoneLow();
      double znHigh = zn.getZoneHigh();
      double znGrad = zn.getZoneGrad();
      double step = (fin - ini) / div;
      double ang = ini + step;
      for (double d = znLow + znGrad; d < znHigh; d = d + znGrad) {
        String str = fp2ScaleString(d);
        Point p = getLocation(font, str, ang);
        g.setColor(color);
        g.setFont(font);
        g.drawString(str, p.x, p.y);
        ang = ang + step;
      }
    }
    g.setFont(f);
    g.setColor(c);
  }

  /**
   * Returns the baseline start for str so that its centre sits on the value circle at the given
   * arc angle. Screen y grows downward, hence cy minus the sine term. fontWidth / 2 and fontHeight
   * / 2 are integer divisions. Example: centre (100, 100), value radius 62.5, angle 270 and a
   * 20-pixel string give x 90 and y 162.5 plus half the height, then rounded.
   */
  private Point getLocation(Font font, String str, double degree)
  {
    FontMetrics fontMetrics = getFontMetrics(font);
    int fontWidth = fontMetrics.stringWidth(str);
    // Half of ascent minus descent is added to y below so the text is centred vertically on the
    // point rather than sitting on it.
    int fontHeight = fontMetrics.getMaxAscent() - fontMetrics.getMaxDescent();

    double radian = ConvertKit.toRadians(degree);
    // The same 540 - a mirror as the arcs, here in radians.
    if (clockwise) {
      radian = ConvertKit.toRadians(540.0D) - radian;
    }
    double radialLength = getAdjustedValueRadius();
    int textUpperLeftX = getAdjustedInt(cx + radialLength * Math.cos(radian) - fontWidth / 2);
    int textUpperLeftY = getAdjustedInt(cy - radialLength * Math.sin(radian) + fontHeight / 2);
    return new Point(textUpperLeftX, textUpperLeftY);
  }

  /**
   * Fills the display box, paints its rectangular border, and centres str inside after
   * GfxKit.clipString cuts it to the box width.
   */
  public void drawBox(Graphics g, String str, Color backColor, Color foreColor, Font font,
      GaugeBorder border)
  {
    Color c = g.getColor();
    Font f = g.getFont();
    Rectangle displayBox = getAdjustedDisplayBoxBounds();
    g.setColor(backColor);
    g.fillRect(displayBox.x, displayBox.y, displayBox.width, displayBox.height);

    border.paintRectangularBorder(g, displayBox.x, displayBox.y, displayBox.width,
        displayBox.height);

    g.setFont(font);
    g.setColor(foreColor);
    GfxKit.drawCenteredString(g, GfxKit.clipString(str, getFontMetrics(font),
        displayBox.width), displayBox, getFontMetrics(font));

    g.setFont(f);
    g.setColor(c);
  }

  /**
   * Draws the unit text at relativeLocation, or, when that is (-1, -1), centred horizontally a
   * third of the radius below the centre.
   */
  public void drawUnit(Graphics g, String unit, Font font, Color color,
      Point relativeLocation)
  {
    Color c = g.getColor();
    Font f = g.getFont();
    Point location = getAdjustedUnitLocation(font, unit, relativeLocation);

    g.setFont(font);
    g.setColor(color);
    g.drawString(unit, location.x, location.y);

    g.setFont(f);
    g.setColor(c);
  }

  /**
   * Paints the part of the dial outside the scale. It fills the inner disc outside the zones in
   * innerColor, then the uncovered sector of the full circle in outerColor. With a border, it also
   * paints bands in the border colour along the two straight edges of that sector, using the angle
   * vectors from drawZone. Example: minAngle 45 and maxAngle 315 leave a 90-degree gap from 225 to
   * 315, the bottom quarter.
   */
  public void drawStaticZone(Graphics g, Color innerColor, Color outerColor,
      GaugeBorder border)
  {
    Color c = g.getColor();

    int curveWidth = border.getActualBorderWidth();

    int diam = getAdjustedInt(2.0 * (circleRadius - curveWidth));
    int upperleftx = getAdjustedInt(cx - (circleRadius - curveWidth));
    int upperlefty = getAdjustedInt(cy - (circleRadius - curveWidth));

    if (diam < 0) diam = 0;

    double ini = 270;
    double fin = 270;
    // With no zones both angles stay 270, so the inner arc below sweeps a full 360 degrees.
    if (zones.size() > 0) {
      ini = ((Double) initialAngle.elementAt(0)).doubleValue();
      fin = ((Double) finalAngle.elementAt(finalAngle.size() - 1)).doubleValue();
    }

    double innerAngleStart = ini;
    double borderAngleStart = 270 - minAngle;
    // In clockwise mode the inner gap starts at the mirror of the last zone's end, and the border
    // gap at the mirror of the scale's far end, 270 + maxAngle.
    if (clockwise) {
      double tmp = 270 - maxAngle;
      innerAngleStart = 540 - fin;
      borderAngleStart = 540 - tmp;
    }
    while (innerAngleStart < 0)
      innerAngleStart = innerAngleStart + 360;
    while (innerAngleStart >= 360)
      innerAngleStart = innerAngleStart - 360;
    while (borderAngleStart < 0)
      borderAngleStart = borderAngleStart + 360;
    while (borderAngleStart >= 360)
      borderAngleStart = borderAngleStart - 360;

    g.setColor(innerColor);
    // Starting at the first zone's start and sweeping 360 - (ini - fin) counterclockwise ends at
    // the last zone's end, which covers everything the zones do not.
    g.fillArc(upperleftx, upperlefty, diam - 1, diam - 1,
        getAdjustedInt(innerAngleStart), getAdjustedInt(360 - (ini - fin)));

    diam = getAdjustedInt(2.0 * circleRadius);
    upperleftx = getAdjustedInt(cx - circleRadius);
    upperlefty = getAdjustedInt(cy - circleRadius);

    g.setColor(outerColor);
    // The outer sector is a pixel larger than the face disc and starts one pixel up and to the
    // left of it.
    g.fillArc(upperleftx - 1, upperlefty - 1, diam + 1, diam + 1,
        getAdjustedInt(borderAngleStart),
        getAdjustedInt(360 - (maxAngle - minAngle)));

    if (curveWidth > 0) {
      g.setColor(border.getBorderColor());

      // border edge at the start of the uncovered sector
      int startPointX = getAdjustedInt(cx + curveWidth * Math.cos(ConvertKit.toRadians(borderAngleStart + 90)));
      // startPoint lies curveWidth from the centre, a quarter turn counterclockwise from the edge,
      // which puts it inside the gap; endPoint is circleRadius further along the edge direction
      // from there.
      int startPointY = getAdjustedInt(cy - curveWidth * Math.sin(ConvertKit.toRadians(borderAngleStart + 90)));
      int endPointX = getAdjustedInt(startPointX + circleRadius * Math.cos(ConvertKit.toRadians(borderAngleStart)));
      int endPointY = getAdjustedInt(startPointY - circleRadius * Math.sin(ConvertKit.toRadians(borderAngleStart)));
      double distanceBetweenPoints = Math.sqrt(Math.pow(endPointX - cx, 2) + Math.pow(cy - endPointY, 2));
      double angleFromPointXAxis = Math.acos((endPointX - cx) / distanceBetweenPoints);
      if (endPointY > cy) {
        angleFromPointXAxis = ConvertKit.toRadians(360.0D) - angleFromPointXAxis;
      }
      // The angle of endPoint seen from the centre, minus the edge angle, is the sweep of a thin
      // wedge whose width at the rim is about curveWidth. Example: centre (100, 100), radius 100,
      // curveWidth 5 and edge 225 give startPoint (104, 104), endPoint (33, 175), an angle near
      // 228.2 and a sweep near 3 degrees.
      double sweepDegree = ConvertKit.toDegrees(angleFromPointXAxis) - borderAngleStart;
      while (sweepDegree < 0) {
        sweepDegree = sweepDegree + 360;
      }
      while (sweepDegree >= 360) {
        sweepDegree = sweepDegree - 360;
      }
      // The wedge is never wider than the gap itself.
      if (sweepDegree > 360 - (maxAngle - minAngle)) {
        sweepDegree = 360 - (maxAngle - minAngle);
      }
      int firstPointX = getAdjustedInt(cx + circleRadius * Math.cos(ConvertKit.toRadians(borderAngleStart)));
      int firstPointY = getAdjustedInt(cy - circleRadius * Math.sin(ConvertKit.toRadians(borderAngleStart)));

      g.fillArc(upperleftx, upperlefty, diam - 1, diam - 1,
          getAdjustedInt(borderAngleStart), getAdjustedInt(sweepDegree));

      // When the wedge was not clamped and the edge is exactly vertical or horizontal, a
      // curveWidth by circleRadius rectangle is also filled. The comparisons below place it
      // between the edge and the parallel line through startPoint, running from the centre to the
      // rim.
      if (sweepDegree != 360 - (maxAngle - minAngle) && (firstPointX == cx || firstPointY == cy)) {
        int rectWidth;
        int rectHeight;
        if (firstPointX == cx) {
          rectWidth = getAdjustedInt(curveWidth);
          rectHeight = getAdjustedInt(circleRadius);
          if (firstPointX > startPointX) {
            firstPointX = getAdjustedInt(cx - curveWidth);
          }
          if (firstPointY > cy) {
            firstPointY = getAdjustedInt(cy);
          }
        }
        else {
          rectWidth = getAdjustedInt(circleRadius);
          rectHeight = getAdjustedInt(curveWidth);
          if (firstPointX > cx) {
            firstPointX = getAdjustedInt(cx);
          }
          if (firstPointY > startPointY) {
            firstPointY = getAdjustedInt(cy - curveWidth);
          }
        }
        g.fillRect(firstPointX, firstPointY, rectWidth, rectHeight);
      }

      // border edge at the end of the uncovered sector
      double endAngle = borderAngleStart + 360 - (maxAngle - minAngle);
      // For the far edge the offset turns a quarter clockwise, again into the gap, and the sweep
      // is measured back from endAngle, so the wedge is filled from endAngle - sweep.
      startPointX = getAdjustedInt(cx + curveWidth * Math.cos(ConvertKit.toRadians(endAngle - 90)));
      startPointY = getAdjustedInt(cy - curveWidth * Math.sin(ConvertKit.toRadians(endAngle - 90)));
      endPointX = getAdjustedInt(startPointX + circleRadius * Math.cos(ConvertKit.toRadians(endAngle)));
      endPointY = getAdjustedInt(startPointY - circleRadius * Math.sin(ConvertKit.toRadians(endAngle)));
      distanceBetweenPoints = Math.sqrt(Math.pow(endPointX - cx, 2) + Math.pow(cy - endPointY, 2));
      angleFromPointXAxis = Math.acos((endPointX - cx) / distanceBetweenPoints);
      if (endPointY > cy) {
        angleFromPointXAxis = ConvertKit.toRadians(360.0D) - angleFromPointXAxis;
      }
      sweepDegree = endAngle - ConvertKit.toDegrees(angleFromPointXAxis);
      while (sweepDegree < 0) {
        sweepDegree = sweepDegree + 360;
      }
      while (sweepDegree >= 360) {
        sweepDegree = sweepDegree - 360;
      }
      if (sweepDegree > 360 - (maxAngle - minAngle)) {
        sweepDegree = 360 - (maxAngle - minAngle);
      }
      int lastPointX = getAdjustedInt(cx + circleRadius * Math.cos(ConvertKit.toRadians(endAngle)));
      int lastPointY = getAdjustedInt(cy - circleRadius * Math.sin(ConvertKit.toRadians(endAngle)));

      g.fillArc(upperleftx, upperlefty, diam - 1, diam - 1,
          getAdjustedInt(endAngle - sweepDegree), getAdjustedInt(sweepDegree));

      if (sweepDegree != 360 - (maxAngle - minAngle) && (lastPointX == cx || lastPointY == cy)) {
        int rectWidth;
        int rectHeight;
        if (lastPointX == cx) {
          rectWidth = getAdjustedInt(curveWidth);
          rectHeight = getAdjustedInt(circleRadius);
          if (lastPointX > startPointX) {
            lastPointX = getAdjustedInt(cx - curveWidth);
          }
          if (lastPointY > cy) {
            lastPointY = getAdjustedInt(cy);
          }
        }
        else {
          rectWidth = getAdjustedInt(circleRadius);
          rectHeight = getAdjustedInt(curveWidth);
          if (lastPointX > cx) {
            lastPointX = getAdjustedInt(cx);
          }
          if (lastPointY > startPointY) {
            lastPointY = getAdjustedInt(cy - curveWidth);
          }
        }
        g.fillRect(lastPointX, lastPointY, rectWidth, rectHeight);
      }
    }

    g.setColor(c);
  }

  /**
   * Paints the needle base disc at getAdjustedBaseRadius, using the same border ring scheme as
   * draw; radius 100 with the default base radius gives a disc of diameter round(18.18) = 18.
   */
  public void drawInner(Graphics g, Color color, GaugeBorder border)
  {
    Color c = g.getColor();

    double localBaseRadius = getAdjustedBaseRadius();
    int circleDiameter = getAdjustedInt(2.0 * localBaseRadius);
    int circleCornerX = getAdjustedInt(cx - localBaseRadius);
    int circleCornerY = getAdjustedInt(cy - localBaseRadius);

    int borderWidth = border.getActualBorderWidth();
    if (borderWidth > 0) {
      g.setColor(border.getBorderColor());
      g.fillOval(circleCornerX, circleCornerY, circleDiameter - 1, circleDiameter - 1);

      circleDiameter = getAdjustedInt(2 * (localBaseRadius - borderWidth));
      circleCornerX = getAdjustedInt(cx - (localBaseRadius - borderWidth));
      circleCornerY = getAdjustedInt(cy - (localBaseRadius - borderWidth));

      if (circleDiameter < 0) circleDiameter = 0;
    }

    g.setColor(color);
    g.fillOval(circleCornerX, circleCornerY, circleDiameter - 1, circleDiameter - 1);

    g.setColor(c);
  }

  public void drawRadial(Graphics g, double degree, int radialType, Color color,
      double radialLength, double radialWidth, int borderWidth)
  /***************************************************************************/
  /* drawRadial draws a graduation mark of width 'radialWidth' and length     */
  /* 'radialLength' at the angle 'degree'. LINEAR_GRAD draws a rectangle,    */
  /* CIRCULAR_GRAD an oval.                                                  */
  /***************************************************************************/
  {
    Color c = g.getColor();

    radialType = getAdjustedGradType(radialType);
    radialLength = getAdjustedGradLength(radialType, radialLength);
    radialWidth = getAdjustedGradWidth(radialType, radialWidth);

    // Marks hang inward from the graduation radius less the border width, so they start inside the
    // border that drawGrad paints. A default LINEAR_GRAD mark at radius 100 with no border runs
    // from 84.7 inward to 74.2 and is 2 wide.
    double realRadius = getAdjustedGradRadius() - borderWidth;
    double effectiveRadialLength = radialLength - borderWidth;

    double angleOfRadialLine = ConvertKit.toRadians(degree);
    // Mirrors the angle for clockwise dials, matching the arcs drawn by drawZone.
    if (clockwise)
      angleOfRadialLine = ConvertKit.toRadians(540) - angleOfRadialLine;
    g.setColor(color);
    if (radialType == Dial.LINEAR_GRAD) {
      // Draw rectangle graduation
      Polygon p = new Polygon();
      // The four corners are offset by half the width at right angles to the mark, first at the
      // outer radius and then at the inner one.
      p.addPoint(getAdjustedInt(cx + (radialWidth / 2)
          * Math.cos(angleOfRadialLine + ConvertKit.toRadians(90)) + realRadius
          * Math.cos(angleOfRadialLine)), getAdjustedInt(cy - (radialWidth / 2)
          * Math.sin(angleOfRadialLine + ConvertKit.toRadians(90)) - realRadius
          * Math.sin(angleOfRadialLine)));
      p.addPoint(getAdjustedInt(cx + (radialWidth / 2)
          * Math.cos(angleOfRadialLine + ConvertKit.toRadians(270)) + realRadius
          * Math.cos(angleOfRadialLine)), getAdjustedInt(cy - (radialWidth / 2)
          * Math.sin(angleOfRadialLine + ConvertKit.toRadians(270)) - realRadius
          * Math.sin(angleOfRadialLine)));
      p
          .addPoint(getAdjustedInt(cx + (radialWidth / 2)
              * Math.cos(angleOfRadialLine + ConvertKit.toRadians(270)) + (realRadius - effectiveRadialLength)
              * Math.cos(angleOfRadialLine)), getAdjustedInt(cy - (radialWidth / 2)
              * Math.sin(angleOfRadialLine + ConvertKit.toRadians(270))
              - (realRadius - effectiveRadialLength) * Math.sin(angleOfRadialLine)));
      p
          .addPoint(getAdjustedInt(cx + (radialWidth / 2)
              * Math.cos(angleOfRadialLine + ConvertKit.toRadians(90)) + (realRadius - effectiveRadialLength)
              * Math.cos(angleOfRadialLine)), getAdjustedInt(cy - (radialWidth / 2)
              * Math.sin(angleOfRadialLine + ConvertKit.toRadians(90))
              - (realRadius - effectiveRadialLength) * Math.sin(angleOfRadialLine)));
      g.fillPolygon(p);
    }
    else if (radialType == Dial.CIRCULAR_GRAD) {
      // The dot's diameter is the smaller of width and length, and its outer edge touches
      // realRadius.
      double d = Math.min(radialWidth, effectiveRadialLength);
      g.fillOval(
          getAdjustedInt(cx - d / 2 + (realRadius - d / 2) * Math.cos(angleOfRadialLine)),
          getAdjustedInt(cy - d / 2 - (realRadius - d / 2) * Math.sin(angleOfRadialLine)),
          getAdjustedInt(d - 1), getAdjustedInt(d - 1));
    }
    g.setColor(c);
  }

  /**
   * Draws exactly as drawRadial does, but takes its defaults from the sub-graduation getters:
   * length gradRadius / 16, width 1 for rectangles and 4 for dots.
   */
  public void drawSubRadial(Graphics g, double degree, int radialType, Color color,
      double radialLength, double radialWidth, int borderWidth)
  {
    Color c = g.getColor();

    radialType = getAdjustedSubGradType(radialType);
    radialLength = getAdjustedSubGradLength(radialType, radialLength);
    radialWidth = getAdjustedSubGradWidth(radialType, radialWidth);

    double realRadius = getAdjustedGradRadius() - borderWidth;
    double effectiveRadialLength = radialLength - borderWidth;

    double angleOfRadialLine = ConvertKit.toRadians(degree);
    if (clockwise)
      angleOfRadialLine = ConvertKit.toRadians(540) - angleOfRadialLine;
    g.setColor(color);
    if (radialType == Dial.LINEAR_GRAD) {
      // Draw rectangle graduation
      Polygon p = new Polygon();
      p.addPoint(getAdjustedInt(cx + (radialWidth / 2)
          * Math.cos(angleOfRadialLine + ConvertKit.toRadians(90)) + realRadius
          * Math.cos(angleOfRadialLine)), getAdjustedInt(cy - (radialWidth / 2)
          * Math.sin(angleOfRadialLine + ConvertKit.toRadians(90)) - realRadius
          * Math.sin(angleOfRadialLine)));
      p.addPoint(getAdjustedInt(cx + (radialWidth / 2)
          * Math.cos(angleOfRadialLine + ConvertKit.toRadians(270)) + realRadius
          * Math.cos(angleOfRadialLine)), getAdjustedInt(cy - (radialWidth / 2)
          * Math.sin(angleOfRadialLine + ConvertKit.toRadians(270)) - realRadius
          * Math.sin(angleOfRadialLine)));
      p
          .addPoint(getAdjustedInt(cx + (radialWidth / 2)
              * Math.cos(angleOfRadialLine + ConvertKit.toRadians(270)) + (realRadius - effectiveRadialLength)
              * Math.cos(angleOfRadialLine)), getAdjustedInt(cy - (radialWidth / 2)
              * Math.sin(angleOfRadialLine + ConvertKit.toRadians(270))
              - (realRadius - effectiveRadialLength) * Math.sin(angleOfRadialLine)));
      p
          .addPoint(getAdjustedInt(cx + (radialWidth / 2)
              * Math.cos(angleOfRadialLine + ConvertKit.toRadians(90)) + (realRadius - effectiveRadialLength)
              * Math.cos(angleOfRadialLine)), getAdjustedInt(cy - (radialWidth / 2)
              * Math.sin(angleOfRadialLine + ConvertKit.toRadians(90))
              - (realRadius - effectiveRadialLength) * Math.sin(angleOfRadialLine)));
      g.fillPolygon(p);
    }
    else if (radialType == Dial.CIRCULAR_GRAD) {
      double d = Math.min(radialWidth, effectiveRadialLength);
      g.fillOval(getAdjustedInt(cx - d / 2
          + (realRadius - d / 2) * Math.cos(angleOfRadialLine)), getAdjustedInt(cy - d / 2
          - (realRadius - d / 2) * Math.sin(angleOfRadialLine)), getAdjustedInt(d - 1),
          getAdjustedInt(d - 1));
    }
    g.setColor(c);
  }

  public void drawNeedle(Graphics g, int needleType, Color color, double needleWidth,
      double needleLength, double needleTail, GaugeBorder border)
  /***************************************************************************/
  /* drawNeedle draws the needle at the angle of the current value.          */
  /* ARROW_NEEDLE is a triangle, the LINEAR_ needles are bars (ARROW with a  */
  /* wing, CIRCLE with a hole near the tip) and BALLS_NEEDLE is a row of     */
  /* stitches. 'needleTail' is the length of the needle behind the center.  */
  /***************************************************************************/
  {
    Color c = g.getColor();

    // The needle angle comes from calValueAngle, which reads zoneAngle and initialAngle, so
    // drawZone must have run.
    double needleAngle = ConvertKit.toRadians(calValueAngle(value));
    if (clockwise) needleAngle = ConvertKit.toRadians(540.0D) - needleAngle;

    needleType = getAdjustedNeedleType(needleType);
    needleLength = getAdjustedNeedleLength(needleType, needleLength);
    needleTail = getAdjustedNeedleTail(needleType, needleTail);
    needleWidth = getAdjustedNeedleWidth(needleType, needleWidth);

    int borderWidth = border.getActualBorderWidth();
    Color borderColor = border.getBorderColor();

    double needleHoleWidth = 0.0D;
    double needleHoleRadius = 0.0D;
    double needleWingWidth = 0.0D;
    double needleWingLength = 0.0D;
    double needleWingTail = 0.0D;

    // With a border, the full outline is painted first in the border colour, and the same shapes
    // shrunk by borderWidth are painted over it in color.
    if (borderWidth > 0) {
      g.setColor(borderColor);
    }
    else {
      g.setColor(color);
    }
    if (needleType == Dial.LINEAR_NEEDLE || needleType == Dial.LINEAR_ARROW_NEEDLE
        || needleType == Dial.LINEAR_CIRCLE_NEEDLE) { // Draw the bar of the needle
      Polygon p = new Polygon();
      // Bar corners sit half the width to either side and run from needleTail behind the centre to
      // needleLength ahead of it.
      p.addPoint(getAdjustedInt(cx + (needleWidth / 2)
          * Math.cos(needleAngle + ConvertKit.toRadians(90)) - needleTail * Math.cos(needleAngle)),
          getAdjustedInt(cy - (needleWidth / 2)
              * Math.sin(needleAngle + ConvertKit.toRadians(90)) + needleTail * Math.sin(needleAngle)));
      p.addPoint(getAdjustedInt(cx + (needleWidth / 2)
          * Math.cos(needleAngle + ConvertKit.toRadians(270)) - needleTail * Math.cos(needleAngle)),
          getAdjustedInt(cy - (needleWidth / 2)
              * Math.sin(needleAngle + ConvertKit.toRadians(270)) + needleTail * Math.sin(needleAngle)));
      p.addPoint(getAdjustedInt(cx + (needleWidth / 2)
          * Math.cos(needleAngle + ConvertKit.toRadians(270)) + needleLength * Math.cos(needleAngle)),
          getAdjustedInt(cy - (needleWidth / 2)
              * Math.sin(needleAngle + ConvertKit.toRadians(270)) - needleLength * Math.sin(needleAngle)));
      p.addPoint(getAdjustedInt(cx + (needleWidth / 2)
          * Math.cos(needleAngle + ConvertKit.toRadians(90)) + needleLength * Math.cos(needleAngle)),
          getAdjustedInt(cy - (needleWidth / 2)
              * Math.sin(needleAngle + ConvertKit.toRadians(90)) - needleLength * Math.sin(needleAngle)));
      g.fillPolygon(p);
      if (needleType == Dial.LINEAR_ARROW_NEEDLE) { // Draw the wing shape
        // The wing is a triangle whose base, 4 times the width, sits at 0.9 of the needle length
        // and whose tip lies 4 widths past the bar's end. Length 60 and width 2 give a base at 54
        // and a tip at 68.
        needleWingWidth = needleWidth * 4.0;
        needleWingLength = needleWidth * 4.0;
        needleWingTail = -(needleLength - needleLength / 10.0);
        Polygon pp = new Polygon();
        pp.addPoint(getAdjustedInt(cx + (needleWingWidth / 2)
            * Math.cos(needleAngle + ConvertKit.toRadians(90)) - needleWingTail * Math.cos(needleAngle)),
            getAdjustedInt(cy - (needleWingWidth / 2)
                * Math.sin(needleAngle + ConvertKit.toRadians(90)) + needleWingTail * Math.sin(needleAngle)));
        pp.addPoint(getAdjustedInt(cx + (needleWingWidth / 2)
            * Math.cos(needleAngle + ConvertKit.toRadians(270)) - needleWingTail * Math.cos(needleAngle)),
            getAdjustedInt(cy - (needleWingWidth / 2)
                * Math.sin(needleAngle + ConvertKit.toRadians(270)) + needleWingTail * Math.sin(needleAngle)));
        pp.addPoint(getAdjustedInt(cx + (needleLength + needleWingLength) * Math.cos(needleAngle)),
            getAdjustedInt(cy - (needleLength + needleWingLength) * Math.sin(needleAngle)));
        g.fillPolygon(pp);
      }
      else if (needleType == Dial.LINEAR_CIRCLE_NEEDLE) { // Draw the hole
        // The hole is a disc 4 widths across, centred at 0.9 of the needle length.
        needleHoleWidth = needleWidth * 4.0;
        needleHoleRadius = needleLength - needleLength / 10.0;
        g.fillOval(getAdjustedInt(cx - needleHoleWidth / 2 + needleHoleRadius * Math.cos(needleAngle)),
            getAdjustedInt(cy - needleHoleWidth / 2 - needleHoleRadius * Math.sin(needleAngle)),
            getAdjustedInt(needleHoleWidth - 1), getAdjustedInt(needleHoleWidth - 1));
      }
    }
    else if (needleType == Dial.ARROW_NEEDLE) { // Draw the triangle
      Polygon p = new Polygon();
      p.addPoint(getAdjustedInt(cx + (needleWidth / 2)
          * Math.cos(needleAngle + ConvertKit.toRadians(90)) - needleTail * Math.cos(needleAngle)),
          getAdjustedInt(cy - (needleWidth / 2)
              * Math.sin(needleAngle + ConvertKit.toRadians(90)) + needleTail * Math.sin(needleAngle)));
      p.addPoint(getAdjustedInt(cx + (needleWidth / 2)
          * Math.cos(needleAngle + ConvertKit.toRadians(270)) - needleTail * Math.cos(needleAngle)),
          getAdjustedInt(cy - (needleWidth / 2)
              * Math.sin(needleAngle + ConvertKit.toRadians(270)) + needleTail * Math.sin(needleAngle)));
      p.addPoint(getAdjustedInt(cx + needleLength * Math.cos(needleAngle)), getAdjustedInt(cy
          - needleLength * Math.sin(needleAngle)));
      g.fillPolygon(p);
    }
    else if (needleType == Dial.BALLS_NEEDLE) {
      // Balls have diameter needleWidth and are spaced one width apart, centred from width -
      // needleTail onward while k * width < length + tail. Width 6, tail 10 and length 40 give 8
      // balls centred from -4 to 38.
      for (int needleStitchWidthMultiplier = 1; needleStitchWidthMultiplier * needleWidth < needleLength
          + needleTail; needleStitchWidthMultiplier++) {
        g
            .fillOval(getAdjustedInt(cx - needleWidth / 2 + (needleStitchWidthMultiplier
                * needleWidth - needleTail)
                * Math.cos(needleAngle)) + 1, getAdjustedInt(cy - needleWidth / 2
                - (needleStitchWidthMultiplier * needleWidth - needleTail)
                * Math.sin(needleAngle)) + 1, getAdjustedInt(needleWidth - 1), getAdjustedInt(needleWidth - 1));
      }
    }

    if (borderWidth > 0) {
      g.setColor(color);
      // Inner shapes shorten length and tail by borderWidth and narrow width by twice it, each
      // floored at 0.
      double innerNeedleLength = needleLength - borderWidth;
      double innerNeedleWidth = needleWidth - 2 * borderWidth;
      double innerNeedleTail = needleTail - borderWidth;
      if (innerNeedleLength < 0) innerNeedleLength = 0;
      if (innerNeedleWidth < 0) innerNeedleWidth = 0;
      if (innerNeedleTail < 0) innerNeedleTail = 0;
      if (needleType == Dial.LINEAR_NEEDLE || needleType == Dial.LINEAR_ARROW_NEEDLE
          || needleType == Dial.LINEAR_CIRCLE_NEEDLE) { // Draw the inner area of
        // the bar
        Polygon p = new Polygon();
        p
            .addPoint(getAdjustedInt(cx + (innerNeedleWidth / 2)
                * Math.cos(needleAngle + ConvertKit.toRadians(90))
                - innerNeedleTail * Math.cos(needleAngle)), getAdjustedInt(cy - (innerNeedleWidth / 2)
                * Math.sin(needleAngle + ConvertKit.toRadians(90)) + innerNeedleTail * Math.sin(needleAngle)));
        p.addPoint(getAdjustedInt(cx + (innerNeedleWidth / 2)
            * Math.cos(needleAngle + ConvertKit.toRadians(270)) - innerNeedleTail * Math.cos(needleAngle)),
            getAdjustedInt(cy - (innerNeedleWidth / 2)
                * Math.sin(needleAngle + ConvertKit.toRadians(270)) + innerNeedleTail * Math.sin(needleAngle)));

        if (needleType == Dial.LINEAR_ARROW_NEEDLE) {
          // The inner bar of LINEAR_ARROW_NEEDLE reaches 2 * borderWidth past the shrunk length,
          // into the inner wing, so no border line separates the two.
          p.addPoint(getAdjustedInt(cx + (innerNeedleWidth / 2)
              * Math.cos(needleAngle + ConvertKit.toRadians(270)) + (innerNeedleLength + 2
              * borderWidth)
              * Math.cos(needleAngle)), getAdjustedInt(cy - (innerNeedleWidth / 2)
              * Math.sin(needleAngle + ConvertKit.toRadians(270)) - (innerNeedleLength + 2
              * borderWidth)
              * Math.sin(needleAngle)));
          p.addPoint(getAdjustedInt(cx + (innerNeedleWidth / 2)
              * Math.cos(needleAngle + ConvertKit.toRadians(90)) + (innerNeedleLength + 2
              * borderWidth)
              * Math.cos(needleAngle)), getAdjustedInt(cy - (innerNeedleWidth / 2)
              * Math.sin(needleAngle + ConvertKit.toRadians(90)) - (innerNeedleLength + 2
              * borderWidth)
              * Math.sin(needleAngle)));
        }
        else {
          p.addPoint(getAdjustedInt(cx + (innerNeedleWidth / 2)
              * Math.cos(needleAngle + ConvertKit.toRadians(270)) + innerNeedleLength
              * Math.cos(needleAngle)), getAdjustedInt(cy - (innerNeedleWidth / 2)
              * Math.sin(needleAngle + ConvertKit.toRadians(270)) - innerNeedleLength
              * Math.sin(needleAngle)));
          p.addPoint(getAdjustedInt(cx + (innerNeedleWidth / 2)
              * Math.cos(needleAngle + ConvertKit.toRadians(90)) + innerNeedleLength
              * Math.cos(needleAngle)), getAdjustedInt(cy - (innerNeedleWidth / 2)
              * Math.sin(needleAngle + ConvertKit.toRadians(90)) - innerNeedleLength
              * Math.sin(needleAngle)));
        }
        g.fillPolygon(p);
        if (needleType == Dial.LINEAR_ARROW_NEEDLE) { // Draw the inner area of the wing shape
          // The inner wing has base width 4w - 3b, its base pushed outward by b to 0.9L + b, and
          // its tip at L + 4w - 2b, where w is width, L is length and b is border.
          double realNeedleWingWidth = needleWingWidth - 3 * borderWidth;
          double realNeedleWingLength = needleWingLength - borderWidth;
          double realNeedleWingTail = needleWingTail - borderWidth;
          Polygon pp = new Polygon();
          pp
              .addPoint(getAdjustedInt(cx + (realNeedleWingWidth / 2)
                  * Math.cos(needleAngle + ConvertKit.toRadians(90))
                  - realNeedleWingTail * Math.cos(needleAngle)), getAdjustedInt(cy - (realNeedleWingWidth / 2)
                  * Math.sin(needleAngle + ConvertKit.toRadians(90)) + realNeedleWingTail * Math.sin(needleAngle)));
          pp.addPoint(getAdjustedInt(cx + (realNeedleWingWidth / 2)
              * Math.cos(needleAngle + ConvertKit.toRadians(270)) - realNeedleWingTail
              * Math.cos(needleAngle)), getAdjustedInt(cy - (realNeedleWingWidth / 2)
              * Math.sin(needleAngle + ConvertKit.toRadians(270)) + realNeedleWingTail * Math.sin(needleAngle)));
          pp.addPoint(getAdjustedInt(cx + (innerNeedleLength + realNeedleWingLength)
              * Math.cos(needleAngle)), getAdjustedInt(cy - (innerNeedleLength + realNeedleWingLength)
              * Math.sin(needleAngle)));
          g.fillPolygon(pp);
        }

        else if (needleType == Dial.LINEAR_CIRCLE_NEEDLE) { // Draw the inner area of the hole
          // The inner disc keeps the same centre and loses borderWidth on each side.
          double realNeedleHoleWidth = needleHoleWidth - 2 * borderWidth;
          double realNeedleHoleLength = needleHoleRadius;
          g.fillOval(
              getAdjustedInt(cx - realNeedleHoleWidth / 2 + realNeedleHoleLength
                  * Math.cos(needleAngle)),
              getAdjustedInt(cy - realNeedleHoleWidth / 2 - realNeedleHoleLength
                  * Math.sin(needleAngle)), getAdjustedInt(realNeedleHoleWidth - 1),
              getAdjustedInt(realNeedleHoleWidth - 1));
        }
      }
      else if (needleType == Dial.ARROW_NEEDLE) { // Draw the inner area of the triangle
        Polygon p = new Polygon();
        p.addPoint(getAdjustedInt(cx + (innerNeedleWidth / 2)
            * Math.cos(needleAngle + ConvertKit.toRadians(90)) - innerNeedleTail * Math.cos(needleAngle)),
            getAdjustedInt(cy - (innerNeedleWidth / 2)
                * Math.sin(needleAngle + ConvertKit.toRadians(90)) + innerNeedleTail * Math.sin(needleAngle)));
        p.addPoint(getAdjustedInt(cx + (innerNeedleWidth / 2)
            * Math.cos(needleAngle + ConvertKit.toRadians(270)) - innerNeedleTail * Math.cos(needleAngle)),
            getAdjustedInt(cy - (innerNeedleWidth / 2)
                * Math.sin(needleAngle + ConvertKit.toRadians(270)) + innerNeedleTail * Math.sin(needleAngle)));
        p.addPoint(getAdjustedInt(cx + innerNeedleLength * Math.cos(needleAngle)),
            getAdjustedInt(cy - innerNeedleLength * Math.sin(needleAngle)));
        g.fillPolygon(p);
      }
      else if (needleType == Dial.BALLS_NEEDLE) {
        for (int innerNeedleStitchWidthMultiplier = 1; innerNeedleStitchWidthMultiplier
            * needleWidth < needleLength + needleTail; innerNeedleStitchWidthMultiplier++) {
          // Each inner ball sits borderWidth in from its outer ball's corner with diameter width -
          // 2 * borderWidth, so a ring of about borderWidth stays in the border colour.
          g
              .fillOval(getAdjustedInt(cx - needleWidth / 2 + (innerNeedleStitchWidthMultiplier
                  * needleWidth - needleTail)
                  * Math.cos(needleAngle))
                  + borderWidth + 1, getAdjustedInt(cy - needleWidth / 2
                  - (innerNeedleStitchWidthMultiplier * needleWidth - needleTail)
                  * Math.sin(needleAngle))
                  + borderWidth + 1, getAdjustedInt(innerNeedleWidth - 1),
                  getAdjustedInt(innerNeedleWidth - 1));
        }
      }
    }
    g.setColor(c);
  }

  /**
   * Fills rect with backColor and centres str in it in foreColor; unlike drawBox, the text is not
   * clipped.
   */
  public void drawHeader(Graphics g, String str, Font font, Color backColor, Color foreColor,
      Rectangle rect)
  {
    Color c = g.getColor();
    Font fo = g.getFont();

    g.setColor(backColor);
    g.fillRect(rect.x, rect.y, rect.width, rect.height);

    g.setFont(font);
    g.setColor(foreColor);
    GfxKit.drawCenteredString(g, str, rect, getFontMetrics(font));

    g.setFont(fo);
    g.setColor(c);
  }

  /**
   * Paints exactly as drawHeader does, in the rectangle given.
   */
  public void drawFooter(Graphics g, String str, Font font, Color backColor, Color foreColor,
      Rectangle rect)
  {
    Color c = g.getColor();
    Font fo = g.getFont();

    g.setColor(backColor);
    g.fillRect(rect.x, rect.y, rect.width, rect.height);

    g.setFont(font);
    g.setColor(foreColor);
    GfxKit.drawCenteredString(g, str, rect, getFontMetrics(font));

    g.setFont(fo);
    g.setColor(c);
  }

  public double calValueAngle(double value)
  /***************************************************************************/
  /* calValueAngle calculate an angle(degree)at the position of 'value' on   */
  /* the dial. All angle is represented Analytic Geometry System. (Angle Unit */
  /* is degree). Ranged between 0.0 and 360.0, or negative number.           */
  /***************************************************************************/
  {
    int probableZone = -1;
    double znLow = 0;
    double znHigh = 0;
    double firstzn = 0;
    double lastzn = 0;
    double totalAngle = 0;
    double ang = 0;

    // Picks the zone with low < value <= high; the loop does not stop on a match, so with
    // overlapping zones the last one wins.
    for (int i = 0; i < zones.size(); i++) {
      ang = ((Double) zoneAngle.elementAt(i)).doubleValue();
      Vector e = (Vector) zones.elementAt(i);
      MeterZone zn = (MeterZone) e.elementAt(0);
      znHigh = zn.getZoneHigh();
      znLow = zn.getZoneLow();
      if (i == 0) firstzn = znLow;
      if (i == zones.size() - 1) lastzn = zn.getZoneHigh();
      totalAngle = totalAngle + ang;
      if (value > znLow && value <= znHigh) probableZone = i;
    }

    double calAng;
    if (probableZone >= 0) {
      ang = ((Double) zoneAngle.elementAt(probableZone)).doubleValue();
      Vector e = (Vector) zones.elementAt(probableZone);
      znHigh = ((MeterZone) e.elementAt(0)).getZoneHigh();
      znLow = ((MeterZone) e.elementAt(0)).getZoneLow();
      double interval = znHigh - znLow;
      znLow = 0;
      // The value is measured from the previous zone's high, or from the first zone's low for zone
      // 0.
      if (probableZone != 0) {
        e = (Vector) zones.elementAt(probableZone - 1);
        znHigh = ((MeterZone) e.elementAt(0)).getZoneHigh();
        znLow = znHigh;
      }
      else
        znLow = firstzn;
      // Example: a zone 0..50 starting at 225 with sweep 116 puts value 25 at 225 - 116 / 50 * 25
      // = 167.
      calAng = ((Double) initialAngle.elementAt(probableZone)).doubleValue() - ang
          / interval * (value - znLow);

    }
    else if (value > minValue && value <= firstzn)
      calAng = 270 - (minAngle + skipAngle);
    else if (value > lastzn && value <= maxValue)
      calAng = 270 - (minAngle + skipAngle + totalAngle);
    else
      calAng = 270 - (minAngle + skipAngle);

    return calAng;
  }

  public double calPointAngle(int x, int y)
  /***************************************************************************/
  /*  This method returns the angle in degrees of the given point around the */
  /* center of the circle, or -1.0 when the point lies outside the circle.   */
  /***************************************************************************/
  {
    // Distance from the centre, with screen y flipped so that angles grow counterclockwise.
    double len = Math.sqrt(Math.pow(x - cx, 2) + Math.pow(cy - y, 2));
    if (len > circleRadius)
      return -1.0;
    // acos gives 0..180 degrees, and points below the centre are reflected to 180..360. At the
    // exact centre len is 0 and the result is NaN. Point (100, 50) around centre (100, 100) gives
    // 90.
    double rad = Math.acos((x - cx) / len);
    if (y > cy) rad = ConvertKit.toRadians(360) - rad;
    // The angle is returned unmirrored; calAngleValue applies the clockwise mirror itself.
    return ConvertKit.toDegrees(rad);
  }

  public double calAngleValue(double angle)
  /****************************************************************************/
  /*  This method calculate the value of the given angle.                     */
  /* The value angle will use the equivalence within 0-360 degrees.           */
  /****************************************************************************/
  {
    // Undoes the clockwise mirror so the angle can be compared with the stored zone angles, which
    // are kept unmirrored; a result of calPointAngle can be passed straight in.
    if (clockwise)
      angle = 540 - angle;
    while (angle < 0)
      angle = angle + 360;
    while (angle >= 360)
      angle = angle - 360;

    int idx = -1;
    double ltmp;
    double lowangle = minAngle;
    double hiangle = maxAngle;
    double tmp;
    double result = -1.0;

    for (int i = 0; i < initialAngle.size(); i++) {
      ltmp = ((Double) initialAngle.elementAt(i)).doubleValue();
      tmp = ((Double) finalAngle.elementAt(i)).doubleValue();
      while (ltmp < 0)
        ltmp = ltmp + 360;
      while (ltmp >= 360)
        ltmp = ltmp - 360;
      while (tmp < 0)
        tmp = tmp + 360;
      while (tmp >= 360)
        tmp = tmp - 360;
      // Zones run by decreasing angle, so after normalising, a start below the end means the zone
      // crosses 0. For example, start 30 and end -60 become 30 and 300 and match angles in (0, 30]
      // or (300, 360].
      if (ltmp < tmp) {
        if (angle > 0 && angle <= ltmp || angle > tmp && angle <= 360) {
          idx = i;
          break;
        }
      }
      else if (angle < ltmp && angle >= tmp) {
        idx = i;
        break;
      }
    }
    if (idx >= 0) {
      ltmp = ((Double) initialAngle.elementAt(idx)).doubleValue();
      tmp = ((Double) zoneAngle.elementAt(idx)).doubleValue();
      Vector vect = (Vector) zones.elementAt(idx);
      double znHigh = ((MeterZone) vect.elementAt(0)).getZoneHigh();
      double znLow = ((MeterZone) vect.elementAt(0)).getZoneLow();
      double interval = znHigh - znLow;
      while (ltmp < 0)
        ltmp = ltmp + 360;
      while (ltmp >= 360)
        ltmp = ltmp - 360;
      // Adding 360 when the angle is past the normalised start keeps ltmp - angle equal to the
      // distance travelled from the zone start.
      if (ltmp < angle) ltmp = ltmp + 360;
      // Example: a zone 0..50 starting at 225 with sweep 116 maps angle 167 back to 50 / 116 * 58
      // + 0 = 25.
      return (interval / tmp) * (ltmp - angle) + znLow;
    }
    else
      return result;
  }

  /**
   * Negative counts become 0, which makes fp2ScaleString print whole numbers.
   */
  public void setFraction(int fraction)
  {
    if (fraction < 0) fraction = 0;
    this.fraction = fraction;
  }

  public int getFraction()
  {
    return fraction;
  }

  /**
   * Clamps into the value range; no repaint is triggered here.
   */
  public void setValue(double value)
  {
    if (value < minValue) value = minValue;
    if (value > maxValue) value = maxValue;
    this.value = value;
  }

  public double getValue()
  {
    return value;
  }

  /**
   * Clamps the new minimum into 0..maxValue, raises value if it falls below, and re-clips every
   * zone to the new range.
   */
  public void setMinimum(double minimumValue)
  {
    if (minimumValue > maxValue) minimumValue = maxValue;
    if (minimumValue < 0) minimumValue = 0;
    minValue = minimumValue;
    if (value < minValue) value = minValue;
    // Passing zones itself works, because setZonesToNewValue iterates its parameter, which still
    // refers to the old Vector, while it replaces the field.
    setZonesToNewValue(zones);
  }

  public double getMinimum()
  {
    return minValue;
  }

  /**
   * Unlike setMinimum there is no upper clamp; only a maximum below minValue is raised to
   * minValue.
   */
  public void setMaximum(double maximumValue)
  {
    if (maximumValue < minValue) maximumValue = minValue;
    maxValue = maximumValue;
    if (value > maxValue) value = maxValue;
    setZonesToNewValue(zones);
  }

  public double getMaximum()
  {
    return maxValue;
  }

  /**
   * Clamped into 0..maxAngle; the zone angles stay as they are until the next drawZone.
   */
  public void setMinimumAngle(double minimumAngle)
  {
    if (minimumAngle > maxAngle) minimumAngle = maxAngle;
    if (minimumAngle < 0) minimumAngle = 0;
    minAngle = minimumAngle;
  }

  public double getMinimumAngle()
  {
    return minAngle;
  }

  /**
   * Clamped into minAngle..360; like setMinimumAngle, it takes effect at the next drawZone.
   */
  public void setMaximumAngle(double maximumAngle)
  {
    if (maximumAngle < minAngle) maximumAngle = minAngle;
    if (maximumAngle > 360) maximumAngle = 360;
    maxAngle = maximumAngle;
  }

  public double getMaximumAngle()
  {
    return maxAngle;
  }

  public void setDisplayBoxBounds(Rectangle newBounds)
  {
    // Stores a copy, so later changes to newBounds do not move the box.
    displayBoxBounds = new Rectangle(newBounds);
  }

  public Rectangle getDisplayBoxBounds()
  {
    // Returns the stored Rectangle, which is (-1, -1, -1, -1) while unset.
    return displayBoxBounds;
  }

  /*******************************************************************/
  /* The get accessors may return -1 for values left to default.     */
  /* The getAdjusted methods return the values actually used for     */
  /* drawing.                                                        */
  /*******************************************************************/
  public Rectangle getAdjustedDisplayBoxBounds()
  {
    int boxULX, boxULY, boxWidth, boxHeight;
    // Only all four fields at -1 select the default. Centre (100, 100) and radius 100 then give x
    // 15, y 190, width 173 and height 160 - 135 = 25.
    if (displayBoxBounds.x == -1 && displayBoxBounds.y == -1 && displayBoxBounds.width == -1
        && displayBoxBounds.height == -1) {
      boxULX = getAdjustedInt(cx - circleRadius) + 15;
      boxULY = getAdjustedInt(cy - circleRadius) + getAdjustedInt(1.8 * circleRadius) + 10;
      boxWidth = getAdjustedInt(2.0 * circleRadius) - 27;
      boxHeight = getAdjustedInt(1.6 * circleRadius) - getAdjustedInt(1.35 * circleRadius);
    }
    else {
      boxULX = displayBoxBounds.x;
      boxULY = displayBoxBounds.y;
      boxWidth = displayBoxBounds.width;
      boxHeight = displayBoxBounds.height;
    }
    return new Rectangle(boxULX, boxULY, boxWidth, boxHeight);
  }

  /**
   * At radius 100 the default base radius is 9.09.
   */
  public double getAdjustedBaseRadius()
  {
    if (baseRadius == -1.0) return circleRadius / 11.0;
    return baseRadius;
  }

  /**
   * At radius 100 the default value radius is 62.5.
   */
  public double getAdjustedValueRadius()
  {
    if (valueRadius == -1.0) return circleRadius / 1.6;
    return valueRadius;
  }

  /**
   * At radius 100 the default graduation radius is 84.75, which also sizes the default needle and
   * mark lengths.
   */
  public double getAdjustedGradRadius()
  {
    if (gradRadius == -1.0) return circleRadius / 1.18;
    return gradRadius;
  }

  public int getAdjustedNeedleType(int needleType)
  {
    // Any needle type outside ARROW_NEEDLE..BALLS_NEEDLE falls back to LINEAR_ARROW_NEEDLE.
    if (needleType < Dial.ARROW_NEEDLE || needleType > Dial.BALLS_NEEDLE)
      return Dial.LINEAR_ARROW_NEEDLE;
    return needleType;
  }

  public double getAdjustedNeedleLength(double needleType, double needleLength)
  {
    double localGradRadius = getAdjustedGradRadius();
    if (needleLength == -1.0) {
      // LINEAR_ARROW_NEEDLE defaults to gradRadius / 1.6 and the other types to gradRadius / 1.4.
      // With a radius of 100 the grad radius is about 84.7, giving about 53.0 or 60.5.
      if (needleType == Dial.LINEAR_ARROW_NEEDLE) needleLength = localGradRadius / 1.6;
      else
        needleLength = localGradRadius / 1.4;
    }
    return needleLength;
  }

  /**
   * The default comes from base radius b: b / 5 for the three bar types, b / 1.5 for balls and b
   * for the arrow; at radius 100 these give 1.82, 6.06 and 9.09.
   */
  public double getAdjustedNeedleWidth(int needleType, double needleWidth)
  {
    double localBaseRadius = getAdjustedBaseRadius();
    if (needleWidth == -1.0) {
      if (needleType == Dial.LINEAR_NEEDLE
          || needleType == Dial.LINEAR_ARROW_NEEDLE
          || needleType == Dial.LINEAR_CIRCLE_NEEDLE) needleWidth = localBaseRadius / 5.0;
      else if (needleType == Dial.BALLS_NEEDLE)
        needleWidth = localBaseRadius / 1.5;
      else
        needleWidth = localBaseRadius;
    }
    return needleWidth;
  }

  /**
   * The default tail is gradRadius / 5 for balls and gradRadius / 7 otherwise, about 16.9 and 12.1
   * at radius 100.
   */
  public double getAdjustedNeedleTail(int needleType, double needleTail)
  {
    double localGradRadius = getAdjustedGradRadius();
    if (needleTail == -1.0) {
      if (needleType == Dial.BALLS_NEEDLE)
        needleTail = localGradRadius / 5.0;
      else
        needleTail = localGradRadius / 7.0;
    }
    return needleTail;
  }

  /**
   * Only (-1, -1) selects the default; centre (100, 100) and radius 100 put the baseline at y 133.
   */
  public Point getAdjustedUnitLocation(Font font, String unit, Point location)
  {
    if (location.x == -1 && location.y == -1) {
      FontMetrics fontMetrics = getFontMetrics(font);
      int fontWidth = fontMetrics.stringWidth(unit);
      Point adjustedLocation = new Point();
      adjustedLocation.x = getAdjustedInt(cx - fontWidth / 2);
      adjustedLocation.y = getAdjustedInt(cy + circleRadius / 3.0);
      return adjustedLocation;
    }
    return location;
  }

  public int getAdjustedGradType(int type)
  {
    // Any type other than LINEAR_GRAD or CIRCULAR_GRAD becomes a rectangle mark.
    if (type != Dial.LINEAR_GRAD && type != Dial.CIRCULAR_GRAD) return Dial.LINEAR_GRAD;
    return type;
  }

  /**
   * The default major mark length is gradRadius / 8, about 10.6 at radius 100.
   */
  public double getAdjustedGradLength(int type, double length)
  {
    if (length == -1.0) {
      length = getAdjustedGradRadius() / 8.0;
    }
    return length;
  }

  /**
   * The default width is 10 for dots and 2 for rectangles, in pixels regardless of radius.
   */
  public double getAdjustedGradWidth(int type, double width)
  {
    if (width == -1.0) {
      if (type == Dial.CIRCULAR_GRAD) width = 10.0;
      else
        width = 2.0;
    }
    return width;
  }

  public int getAdjustedSubGradType(int subType)
  {
    if (subType != Dial.LINEAR_GRAD && subType != Dial.CIRCULAR_GRAD) return Dial.LINEAR_GRAD;
    return subType;
  }

  /**
   * The default minor mark length is gradRadius / 16, about 5.3 at radius 100.
   */
  public double getAdjustedSubGradLength(int subType, double subLength)
  {
    if (subLength == -1.0) {
      subLength = getAdjustedGradRadius() / 16.0;
    }
    return subLength;
  }

  /**
   * The default minor width is 4 for dots and 1 for rectangles.
   */
  public double getAdjustedSubGradWidth(int subType, double subWidth)
  {
    if (subWidth == -1.0) {
      if (subType == Dial.CIRCULAR_GRAD) subWidth = 4.0;
      else
        subWidth = 1.0;
    }
    return subWidth;
  }

  /**
   * Rounds half up with Math.round, so 2.5 becomes 3 and -2.5 becomes -2.
   */
  public int getAdjustedInt(double d)
  {
    return (int) Math.round(d);
  }

  /**
   * Radius used for all drawing, set by setNewValues, where a dialRadius other than -1.0 replaces
   * the argument.
   */
  private double circleRadius;
  /**
   * One sub-Vector per zone: a MeterZone at 0, then minValue and maxValue as Doubles at 1 and 2,
   * written by setZonesToNewValue.
   */
  private Vector zones;
  /**
   * Set by setRadialSize as rounded fractions of circleRadius.
   */
  private double innerRadius;
  private double outerRadius;
  /**
   * divVect and subdivVect hold one Integer per zone, in zone order, and are rebuilt by countDivisions.
   */
  private Vector divVect;
  private Vector subdivVect;
  /**
   * Per-zone start angle, end angle and sweep in degrees, filled by drawZone; starts and ends may
   * be negative before normalising.
   */
  private Vector initialAngle = new Vector();
  private Vector finalAngle = new Vector();
  private Vector zoneAngle = new Vector();
  private double maxAngle = 360.0;
  private double minAngle = 0.0;
  /**
   * Rounded angle taken by the marks before the first zone; calValueAngle offsets by it too.
   */
  private double skipAngle = 0.0;
  /**
   * totalDiv is the divisor that shares the scale span among the zones; both counts are set by
   * countDivisions.
   */
  private int totalDiv = 0;
  private int skipDiv = 0;
  /**
   * Current reading, kept inside minValue..maxValue by the constructor and setters.
   */
  private double value = 0.0;
  private double minValue = 0.0;
  private double maxValue = 100.0;
  /**
   * Decimal places for scale labels, never negative after setFraction.
   */
  private int fraction = 1;
  /**
   * All -1 marks the box as unset; see getAdjustedDisplayBoxBounds.
   */
  private Rectangle displayBoxBounds = new Rectangle(-1, -1, -1, -1);
  /**
   * false lays zones out by decreasing fillArc angle; true mirrors each angle a to 540 - a.
   */
  private boolean clockwise;

  /**
   * In these four fields, -1.0 means the getAdjusted default applies.
   */
  private double dialRadius = -1.0;
  private double baseRadius = -1.0;
  private double valueRadius = -1.0;
  private double gradRadius = -1.0;

  /**
   * Centre of the dial in pixels, set by setNewValues.
   */
  private double cx;
  private double cy;
}
