package com.cydevia.gauges.thermo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.io.Serializable;

//
// Gauge Thermometer Class.
//
public class Thermometer extends Panel implements Serializable {

    /**
     * Range defaults match the values init in ThermometerGauge passes to the constructor.
     */
    private double lowestValue = 0.0;
    private double highestValue = 100.0;
    private double value = 0.0;
    private Font captionFont = new Font("SansSerif", Font.PLAIN, 12); 
    private Font numbersFont = new Font("SansSerif", Font.PLAIN, 10); 
    private String caption = "Thermometer";
    private transient Image offScreenImage; 
    private Dimension offScreenSize;
    private transient Graphics offScreenGraphics;
    private Color panelColor = Color.lightGray;
    private Color bulbColor;
    private int IndWidth = 1;
    protected int bulbWidth = 100;
    private double minorTick = 2.0;
    private double scaleGrad = 10.0;

    // The constructor just will initialize the various data values.
    public Thermometer(double min,      // Lowest thermometer value
                       double max,      // Highest thermometer value
                       double majTick,  // Major tick interval
                       double present)  // Initial value
    {
        lowestValue = min;
        highestValue = max;
        scaleGrad = majTick;
        value = present;
    }

    /**
     * Draws the whole gauge into main, and it must fill every pixel because update skips the
     * background clear. All geometry scales with the component size. For a 100x200 component:
     * margin 2, tempBottom 140, ScaleWidth 120, tube width FullRed 12, bulb diameter 18, temp_x
     * 44.
     */
    protected void drawMeter(Graphics main) {
        int x0 = getBounds().width;		    // measurement of width component
        int y0 = getBounds().height;		    // measurement of height component
        int margin = x0/50;			    // calculate a margin size

            // The meter will be drawn between the top and bottom lines.

        int tempBottom = (int)(y0 * 0.7);		// Bottom of the scale, top of the bulb
        int AdjustCaption = (int)(y0 * 0.85);	// Center caption under the bulb
        int ScaleWidth = tempBottom - (y0/10);  // The scale is a pixel-value length
        int FullRed = ScaleWidth/10;            // Width of the tube
        // The bulb is 1.5 times the tube width, so it bulges out on both sides. Its left edge is
        // temp_x + FullRed/2 - BulbCenter (41 in the example), which centres it on x0/2.
        int BulbArea = (int)(FullRed * 1.5);	// Diameter of the bulb
        int BulbCenter = BulbArea/2;		    // Center point of bulb
        int temp_x = x0/2 - FullRed/2;		    // An X point on screen for the bulb

        Rectangle area = getBounds();
        // First, fill the background
        main.setColor(getBackground());
        main.fillRect (0,0,area.width,area.height);
        // Draw a canvas for the meter
        main.setColor(panelColor);
        main.fill3DRect(margin, margin,x0-margin*2, y0-margin*2, true);
        // Draw the thermometer tube
        main.setColor(bulbColor);
        // The tube reaches FullRed above the top of the scale and below tempBottom, so its rounded
        // ends sit past the end ticks and its bottom overlaps the bulb.
        main.fillRoundRect(temp_x, tempBottom-ScaleWidth-FullRed,
                           FullRed, ScaleWidth+FullRed*2 ,FullRed, FullRed);
                
        // Draw the bulb (now an oval)
        bulbWidth = FullRed;
        main.fillOval(temp_x + FullRed/2 - BulbCenter, 
                tempBottom, BulbArea, BulbArea);
        // Ticks and labels are drawn in the foreground color
        main.setColor (getForeground());
        // Pixels per unit of value
        double modifier = ScaleWidth / (highestValue-lowestValue);
        main.setFont (numbersFont);

        // First, draw small ticks, and calculate an interval value to next one
        double GradValue = lowestValue;
        double current = 0;
        if (minorTick > 0.0) {
           // Pixels between minor ticks, e.g. minorTick 2 over 0..100 on a 120 px scale gives 2.4
           // px. Ticks start at tempBottom and go upward, one per step up to and including
           // highestValue. A zero or negative interval draws none.
           double interval = (minorTick*ScaleWidth)/ (highestValue-lowestValue);
           while (GradValue <= highestValue) {
              // The offset is truncated to whole pixels for each tick, so the truncation error
              // does not add up from tick to tick.
              int y = tempBottom-(int)current;
              current += interval; // Alter next point in graph
              main.drawLine(temp_x+FullRed+3,y,temp_x+FullRed+5,y);
              GradValue += minorTick;
           }
        }
        // Now, draw big gradued scale from min to max
        GradValue = lowestValue;
        current = 0;
        if (scaleGrad > 0.0) {
           double interval = (scaleGrad * ScaleWidth) / (highestValue-lowestValue);
           while (GradValue <= highestValue) {
              int y = tempBottom-(int)current;
              current += interval; // Alter next point in graph
              // Draw a graduated scale to the right side
              main.drawLine(temp_x+FullRed+3,y,temp_x+FullRed+8,y);
              // Keeps one digit after the decimal point, so 33.333 shows as "33.3".
              String sl0 = String.valueOf(GradValue);
              sl0 = sl0.substring(0, sl0.indexOf('.') + 2);
              // If cutting the digits puts the label outside the range, the integer part with ".0"
              // is shown instead.
              if ( new Double(sl0).doubleValue() < lowestValue ||
                      new Double(sl0).doubleValue() > highestValue)
                 sl0 = (int)GradValue+".0";
              main.drawString(sl0, temp_x+FullRed+10,y);
              GradValue += scaleGrad;
            }
        }

        // Draw the indicator column that reflects the current value
        main.setColor(Color.red);
        // Centres the column on the tube. Width 3 gives WidthLeft 1, so the lines are drawn at
        // centre-1, centre and centre+1.
        int WidthLeft = IndWidth / 2;
        for (int i = 0; i < IndWidth; i++) {
           // With 20 in a 0..100 range on a 120 px scale, the column rises 24 px above tempBottom.
           // It starts 5 px below tempBottom, inside the bulb.
           double y1 = value - lowestValue;
           int ThisValue1 = (int)( (y1 * ScaleWidth) / (highestValue-lowestValue));
           main.drawLine(temp_x+FullRed/2-WidthLeft + i,tempBottom+5,
                    temp_x+FullRed/2-WidthLeft + i+0,
                    tempBottom-ThisValue1);
        }

        // Draw the caption centered below the bulb
        main.setColor (getForeground());
        main.setFont (captionFont);
        int w = main.getFontMetrics().stringWidth(caption);
        // AdjustCaption is 85% of the height, so the caption sits below the bulb, which starts at
        // 70%.
        main.drawString(caption,x0/2-w/2,AdjustCaption);
    }

    /** Set the lowest and highest range values of the thermometer.
     * @param min  The lowest value for the thermometer.
     * @param max  The highest value for the thermometer.
     */
    public void setRange(int min, int max) {
        lowestValue = min;
        highestValue = max;
        repaint();
    }
        
    /** Set the current value of the thermometer, within the range
     * as defined by setRange.
     * @param newValue  The new value for the thermometer.
     */
    public void setValue(double newValue) {
        value = newValue;
        // Clamps to the current range, so the column never draws past either end of the scale.
        if (value < lowestValue) value = lowestValue;
        if (value > highestValue) value = highestValue;
        repaint();
    }

    /** Set the width of the indicator in pixels.
     * @param wind  The new width
     */
    public void setWidthIndicator(int wind) {
        IndWidth = wind;
        repaint();
    }
        
    /** Get the current width of the indicator
     */
    public int getWidthIndicator() {
        return IndWidth;
    }

    /** Set the minimum value of the thermometer. 
     * @param min Value
     */
    public void setMinimum(double min) {
        // Does not repaint or re-clamp value. The gauge repaints and re-sets the value itself
        // after calling this.
        lowestValue = min;;
    }
    /** Set the maximum value of the thermometer. 
     * @param max value
     */
    public void setMaximum(double max) {
        highestValue = max;
    }
    /** Get the minimum level of the thermometer. */
    public double getMinimum() {return lowestValue;}
    /** Get the maximum level of the thermometer. */
    public double getMaximum() {return highestValue;}
    /** Get the current value of the thermometer. */
    public double getValue() {return value;}

    /** set the panel color
     *  @param c Color
     */
    public void setPanelColor(Color c) {
        panelColor = c;
        repaint();
    }
    /** get the panel color */
    public Color getPanelColor() {
        return panelColor;
    }
    /** set the bulb color
     *  @param c Color
     */
    public void setBulbColor(Color c) {
        bulbColor = c;
        repaint();
    }
    /** get the bulb color */
    public Color getBulbColor() {
        return bulbColor;
    }

    /** set the caption
     *  @param c caption
     */
    public void setCaption(String c) {caption = c; repaint();}
    /** set the caption font
     *  @param f Font
     */
    public void setCaptionFont(Font f) {captionFont = f;repaint();}
    /** get the caption font */
    public Font getCaptionFont() {return captionFont;}
    /** set the font for number tics
     *  @param f Font
     */
    public void setNumbersFont(Font f) {numbersFont = f;repaint();}
    /** get the font for number tics */
    public Font getNumbersFont() {return numbersFont;}
    /** set the minor tick interval
     *  @param minor minor tick interval
     */
    public void setMinorTick(double minor) {minorTick = minor;repaint();}
    /** get the  minor tick interval */
    public double getMinorTick() {return minorTick;}
    /** set the bulb width */
    public void setBulbWidth(int value) {
        bulbWidth = value;repaint();
    }
    /** get the bulb width */
    public int getBulbWidth() {
        return bulbWidth;
    }
    /** set the major scale tick interval
     *  @param gradue major tick interval
     */
    public void setScaleGrad(double gradue) {
        scaleGrad = gradue;
        repaint();
    }
    /** get the major scale tick interval */
    public double getScaleGrad() {
        return scaleGrad;
    }

    /** paint routine         
     * @param g Graphics
     */
    public synchronized void paint(Graphics g) {
        Dimension d = getSize();
        // offScreenSize is only read when offScreenImage is non-null, and both are set together.
        if (offScreenImage == null 
          || d.width != offScreenSize.width 
          || d.height != offScreenSize.height) {
             offScreenImage = createImage(d.width, d.height); 
             offScreenSize = d;
        }

	/*
	 * Don't paint nulls
	 */
	if(offScreenImage == null)
	   offScreenGraphics = g;
	else
           offScreenGraphics = offScreenImage.getGraphics();
        drawMeter(offScreenGraphics);
	if(offScreenImage != null) {
           g.drawImage(offScreenImage, 0, 0, null);
           // The image's graphics are made anew on each paint, so each is released here.
           offScreenGraphics.dispose();
        }
    } 
 
    /** update routine */
    public void update (Graphics g) {
        paint (g);
    }
}
