package com.cydevia.gauges.dial;

import com.cydevia.gauges.GaugeBorder;
import com.cydevia.gauges.GfxKit;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

/**
 * The Dial Gauge is a representation of an analog gauge. 
 */
public class Dial extends Panel implements Serializable {

  public static final int POINT1 = 1;

  public static final int POINT2 = 2;

  public static final int POINT3 = 3;

  public static final int POINT4 = 4;

  public static final int POINT5 = 5;

  /** Border type with no border.*/
  public static final int NONE = 6;

  /** Border type with a plain line.*/
  public static final int SIMPLE = 7;

  /** Border type with a raised effect.*/
  public static final int RAISED = 8;

  /** Border type with a lowered effect.*/
  public static final int LOWERED = 9;

  /** Used with setNeedleType() to specify that the needle is an arrow.*/
  public static final int ARROW_NEEDLE = 0;

  /** Used with setNeedleType() to specify that the needle is a line.*/
  public static final int LINEAR_NEEDLE = 1;

  /** Used with setNeedleType() to specify that the needle is a line
   *   with an arrow head.*/
  public static final int LINEAR_ARROW_NEEDLE = 2;

  /** Used with setNeedleType() to specify that the needle is a line
  with a circle at the far end.*/
  public static final int LINEAR_CIRCLE_NEEDLE = 3;

  /** Used with setNeedleType() to specify that the needle is drawn with balls.*/
  public static final int BALLS_NEEDLE = 4;

  /** Used with setGradType() and setSubGradType() to specify linear 
   *   graduations.*/
  public static final int LINEAR_GRAD = 0;

  /** Used with setGradType() and setSubGradType() to specify circular
   *   graduations.*/
  public static final int CIRCULAR_GRAD = 1;

  /** Used with setActiveNeedleOn() to specify that the needle moves only when
   *   the mouse is dragged (pressed and moved).*/
  public static final int MOVE_ON_MOUSE_DRAG = 0;

  /** Used with setActiveNeedleOn() to specify that the needle moves when a mouse
   *   button is pressed.*/
  public static final int MOVE_ON_MOUSE_PRESS = 1;

  /** Used with setActiveNeedleOn() to specify that the needle does not move upon mouse action.*/
  public static final int MOVE_OFF = 2;

  /** Used with adjustAngle() to specify that the needle's angle is to 
   * be incremented by a single unit.*/
  public static final int UNIT_INCREMENT = 0;

  /** Used with adjustAngle() to specify that the needle's angle is to 
   * be decremented by a single unit.*/
  public static final int UNIT_DECREMENT = 1;

  /** Used with adjustAngle() to specify that the needle's angle is to 
   * be incremented by a block.*/
  public static final int BLOCK_INCREMENT = 2;

  /** Used with adjustAngle() to specify that the needle's angle is to 
   * be decremented by a block.*/
  public static final int BLOCK_DECREMENT = 3;

  /** Used with adjustAngle() to specify that the needle is to 
   * be set to the maximum value.*/
  public static final int MAXIMUM = 4;

  /** Used with adjustAngle() to specify that the needle is to 
   * be set to the minimum value.*/
  public static final int MINIMUM = 5;

  /**  The Circle object which represents the layer in which all calculations 
   *   are performed. */
  protected Circle circle;

  /** Used internally for double buffering. */
  protected transient Image dialImage;

  /**
   * Target for renderDial. It is the buffer's graphics when dialImage exists, otherwise the
   * Graphics passed to the last paint. It is transient, so it is null after deserialization until
   * paint sets it again.
   */
  private transient Graphics dialGraphics;
  /**
   * diameter keeps the last non-negative value given to setNewValues. dialWidth and dialHeight are
   * copied from getSize() there and are not tracked afterwards.
   */
  private int radius, diameter,dialWidth, dialHeight;
  /**
   * Its actual width also insets the inner zone in renderDial.
   */
  private GaugeBorder outerDialBorder = new GaugeBorder(SIMPLE, 1, Color.white);

  private String unit = "Km/h";
  private Color unitColor = Color.black;
  private Font unitFont = new Font("TimesRoman",Font.BOLD,12);

  private Point unitLocation = new Point(-1,-1);
  private boolean gradValuesVisible = true;

  private boolean displayBoxVisible = true;
  private Color displayBoxColor = Color.lightGray;
  private Color displayTextColor = Color.black;
  private String displayText = "Dial Gauge";
  private GaugeBorder displayBoxBorder = new GaugeBorder(RAISED,1,Color.lightGray);
  private Font displayTextFont = new Font("TimesRoman",Font.BOLD, 12);

  private Color disabledAreaColor = Color.gray;
  private Color baseColor = Color.white;
  private GaugeBorder baseDialBorder = new GaugeBorder(SIMPLE, 1, Color.black);
  private boolean needleVisible = true;
  private Color needleColor = Color.black;
  private double needleWidth = -1;
  private double needleLength = -1;
  private double needleTail = -1;
  private int needleType = LINEAR_ARROW_NEEDLE;
  private GaugeBorder needleBorder = new GaugeBorder(NONE, 1, Color.white); 
  private Color gradColor = Color.black;
  private double gradLength = -1;
  private double gradWidth = -1;
  private int gradType = LINEAR_GRAD;
  private Color subGradColor = Color.black;
  private double subGradLength = -1;
  private double subGradWidth = -1;
  private int subGradType = LINEAR_GRAD;
  private Color innerDialColor = Color.lightGray;
  private GaugeBorder innerDialBorder = new GaugeBorder(SIMPLE, 1, Color.white);  

  private boolean headerVisible = true;
  private String headerText = "Header";
  private Font headerFont = new Font("TimesRoman", Font.BOLD, 14);
  private Color headerBackground = Color.lightGray;
  private Color headerForeground = Color.black;
  private double headerSpacing = 10;

  private boolean footerVisible = true;
  private String footerText = "Footer";
  private Font footerFont = new Font("TimesRoman", Font.BOLD, 14);
  private Color footerBackground = Color.lightGray;
  private Color footerForeground = Color.black;
  private double footerSpacing = 20;
  
  /**
   * By default dragging with the first button moves the needle.
   */
  private int activeNeedleOn = MOVE_ON_MOUSE_DRAG;
  private boolean keyboardEnabled = true;


  /** Creates a new Dial Object with a diameter of 300.*/
  public Dial() {this(300);}

  /**Constructor.*/
  public Dial(int diameter) {
    super();
    // enableEvents makes AWT deliver these events to the process*Event methods below even when no
    // listener is registered.
    enableEvents(AWTEvent.KEY_EVENT_MASK);
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
    // The dial starts with a circle of its own, 0..100 over 0..360 degrees with no zones, and a
    // size that holds the diameter with the header and footer, so that setNewValues below takes
    // that size for dialWidth and dialHeight. NumericDialGauge replaces both.
    circle = new Circle(diameter / 2, diameter / 2, diameter / 2, new Vector(), 100, 0, 0, 360);
    setSize(diameter + extraWidth(), diameter + extraHeight());
    setNewValues(diameter);
  }

  /**
   * Processes <tt>KEY</tt> events by calling the <tt>adjustAngle</tt> method when 
   * the keyboard is enabled and a key is pressed. Please 
   * see the documentation for <tt>adjustAngle</tt> for more information.
   * @see java.awt.AWTEvent
   * @see #adjustAngle
   */
  protected void processKeyEvent(KeyEvent event) {
    // Only presses are handled. Typed and released events only reach super.
    if (event.getID() == KeyEvent.KEY_PRESSED) {
      if(keyboardEnabled) {
        // UP and PAGE_UP raise the value and DOWN and PAGE_DOWN lower it. HOME goes to the minimum
        // and END to the maximum.
        if(event.getKeyCode()==KeyEvent.VK_UP) adjustAngle(UNIT_INCREMENT);
        else if(event.getKeyCode()==KeyEvent.VK_DOWN) adjustAngle(UNIT_DECREMENT);
        else if(event.getKeyCode()==KeyEvent.VK_PAGE_UP) adjustAngle(BLOCK_INCREMENT);
        else if(event.getKeyCode()==KeyEvent.VK_PAGE_DOWN) adjustAngle(BLOCK_DECREMENT);
        else if(event.getKeyCode()==KeyEvent.VK_HOME) adjustAngle(MINIMUM);
        else if(event.getKeyCode()==KeyEvent.VK_END) adjustAngle(MAXIMUM);
      }
    }
    // Called after handling, so registered key listeners still see every event, handled or not.
    super.processKeyEvent(event);
  }
  
  /** 
   * Moves the needle to the pressed point when the first mouse button is pressed 
   * and activeNeedleOn is MOVE_ON_MOUSE_PRESS.
   * @see java.awt.AWTEvent
   * @see #setPointValue
   */ 
  protected void processMouseEvent(MouseEvent event) {
    if(event.getID()==MouseEvent.MOUSE_PRESSED) {
      // Only the first mouse button moves the needle. Other buttons just reach super.
      if ((event.getModifiers() & InputEvent.BUTTON1_MASK) != 0) 
        if(activeNeedleOn == MOVE_ON_MOUSE_PRESS) setPointValue(event.getX(), event.getY());
    }
    // Always forwarded, so mouse listeners keep working whatever activeNeedleOn is.
    super.processMouseEvent(event);
  }

  /** 
   * Moves the needle to the dragged point when the first mouse button is held 
   * and activeNeedleOn is MOVE_ON_MOUSE_DRAG.
   * @see java.awt.AWTEvent
   * @see #setPointValue
   */ 
  protected void processMouseMotionEvent(MouseEvent event) {
    if(event.getID()==MouseEvent.MOUSE_DRAGGED) {
      // Same first-button rule as for presses. Drags with other buttons are ignored.
      if ((event.getModifiers() & InputEvent.BUTTON1_MASK) != 0) 
        if(activeNeedleOn == MOVE_ON_MOUSE_DRAG) setPointValue(event.getX(), event.getY());
    }
    // Always forwarded, so motion listeners keep working.
    super.processMouseMotionEvent(event);
  }

  /** Sets the new value of the maximum diameter to diamater and calculates the pixel values, 
   * in order to change the size of the Dial.
   * A negative value for diameter is ignored.*/
  public void setNewValues(int diameter) {setNewValues(diameter, true);}

  /** Sets the new value of the maximum diameter to diamater and calculates the pixel values, 
   * in order to change the size of the Dial.
   * If updateDiameter is true and diameter is not negative, the diameter will be updated.
   * A negative value of diameter is ignored.*/
  public void setNewValues(int diameter, boolean updateDiameter) {
    // With updateDiameter false, the stored diameter and size are kept and only the circle
    // geometry is recomputed, for example after the header height changes.
    if(updateDiameter) {
      if(diameter >= 0) this.diameter = diameter;
      // Integer halving: a diameter of 301 gives a radius of 150.
      radius = this.diameter / 2;
      Dimension size = getSize();
      dialWidth = size.width;
      dialHeight = size.height;
    }
    if(circle != null) 
      circle.setNewValues(dialWidth/2, radius + getHeaderHeight(), radius);
    // Dropping the buffer, and releasing its graphics, makes the next paint allocate one at the
    // current size.
    if(dialImage != null) dialGraphics.dispose();
    dialImage = null;
    repaint();
  }

  /**
   * Always 0, whatever the diameter.
   */
  protected int extraWidth() {return (int)(diameter*0.0);}

  /**
   * Header plus footer height, truncated to int.
   */
  protected int extraHeight() {return (int)(getHeaderHeight() + getFooterHeight());}
  
  /** 
   * Calculates the height of the header from its font and spacing; 0 if the header is hidden.
   */
  public double getHeaderHeight() {
    if(!headerVisible) return 0;
    FontMetrics fontMetrics = getFontMetrics(headerFont);
    // Example: spacing 10, max ascent 12 and max descent 3 give 20 + 12 - 3 = 29.
    return (2*headerSpacing + fontMetrics.getMaxAscent() - fontMetrics.getMaxDescent());
  }

  /**
   * Calculates the height of the footer from its font and spacing; 0 if the footer is hidden.
   */
  public double getFooterHeight() {
    if(!footerVisible) return 0;
    FontMetrics fontMetrics = getFontMetrics(footerFont);
    // With the default spacing of 20 and the same metrics: 40 + 12 - 3 = 49.
    return (2*footerSpacing + fontMetrics.getMaxAscent() - fontMetrics.getMaxDescent());
  }

  /**  Flag to make the Gradation Values visible, if true.
   *   The default is true.*/
  public void setGradValuesVisible(boolean visible) {
    gradValuesVisible = visible;
    repaint();
  }

  public boolean isGradValuesVisible() {return gradValuesVisible;}

  /** Renders the gauge on a buffer.*/
  public void renderDial() {
    // Nothing is drawn until paint has supplied a target.
    if(dialGraphics == null) return;
    Color background = getBackground();
    Color foreground = getForeground();
    Font font = getFont();
    // Clears the reused buffer so the previous frame, such as the old needle position, does not
    // remain. When drawing straight onto the screen Graphics there is no wipe.
    if(dialImage != null) GfxKit.wipeImage(dialImage, background, this);
    // Each step paints over the earlier ones. The disc and zones come first, then marks and
    // values, then the needle. Header, footer and box are drawn over the dial.
    circle.draw(dialGraphics, background, outerDialBorder);
    // The inner zone is inset by the outer border's actual width so it does not cover that border.
    circle.drawZone(dialGraphics, innerDialColor, 
      outerDialBorder.getActualBorderWidth());
    circle.drawStaticZone(dialGraphics, disabledAreaColor, background, outerDialBorder);
    circle.drawGrad(dialGraphics, 
                    gradType, 
                    gradColor, 
                    gradLength, 
                    gradWidth, 
                    subGradType, 
                    subGradColor, 
                    subGradLength, 
                    subGradWidth, 
                    innerDialBorder);
    circle.drawInner(dialGraphics, baseColor, baseDialBorder);
    // Values are always drawn. The radial values depend on gradValuesVisible.
    circle.drawValues(dialGraphics, font, foreground);
    if(gradValuesVisible) circle.drawRadialValues(dialGraphics, font, foreground);
    circle.drawUnit(dialGraphics, unit, unitFont, unitColor, unitLocation);
    if(needleVisible)
      circle.drawNeedle(dialGraphics, needleType, needleColor, needleWidth, needleLength, needleTail, 
        needleBorder);
    if(headerVisible)
      circle.drawHeader(dialGraphics, headerText, headerFont, headerBackground, headerForeground, 
        new Rectangle(0, 0, dialWidth, (int)getHeaderHeight()));
    if(footerVisible)
      circle.drawFooter(dialGraphics, footerText, footerFont, footerBackground, footerForeground, 
        new Rectangle(0, dialHeight - (int)getFooterHeight(), dialWidth, (int)getFooterHeight()));
    if(displayBoxVisible) 
      circle.drawBox(dialGraphics, displayText, displayBoxColor, displayTextColor, displayTextFont, 
        displayBoxBorder);
    // Called last, so custom shapes lie on top of everything else.
    renderCustomFeatures(dialGraphics);
  }
  
  /**This method can be overridden by the developer to add custom shapes to the dial image.*/
  protected void renderCustomFeatures(Graphics g) {}

  protected void allocImage() {
    // createImage returns null while the component is not displayable. dialGraphics is then left
    // unchanged and paint falls back to its own Graphics.
    dialImage = createImage(dialWidth, dialHeight);
    if (dialImage != null) this.dialGraphics = dialImage.getGraphics();
  }

  /**Overridden to skip clearing the background.*/
  public void update(Graphics g) {paint(g);}
  
  /**Paints the image onto the component by calling renderDial().*/
  public void paint(Graphics g) {
    // A failed allocation is retried on every paint, so buffering starts as soon as an image can
    // be created.
    if(dialImage == null) allocImage();
    // Without a buffer the dial is drawn directly onto g.
    if(dialImage == null) dialGraphics = g;
    renderDial();
    // Copies the finished frame in one step. This and the update override avoid flicker from
    // clearing and partial drawing.
    if(dialImage != null) g.drawImage(dialImage, 0, 0, this);
  }
  
  public void setUnit(String unit) {
    this.unit = unit;
    repaint();
  }

  public String getUnit() {return unit;}
  
  public void setUnitFont(Font unitFont) {
    this.unitFont = unitFont; 
    repaint();
  }

  public Font getUnitFont() {return unitFont;}
  
  public void setUnitColor(Color unitColor) {
    this.unitColor = unitColor;
    repaint();
  }

  public Color getUnitColor() {return unitColor;}
  
  public void setUnitLocation(Point unitLocation) {
    this.unitLocation = unitLocation;
    repaint();
  }

  public Point getUnitLocation() {return unitLocation;}

  public void setDisplayBoxVisible(boolean displayBoxVisible) {
    this.displayBoxVisible = displayBoxVisible;
    repaint();
  }

  public boolean isDisplayBoxVisible() {return displayBoxVisible;}

  /**********************************************************************************/
  /*                 	DISPLAY BOX SPECIFIC METHODS      	        	    	                */
  /**********************************************************************************/

  /** Sets the Background color of the Information Box.*/
  public void setDisplayBoxColor(Color displayBoxColor) {
    this.displayBoxColor = displayBoxColor;
    repaint();
  }

  public Color getDisplayBoxColor() {return displayBoxColor;}

  /** Sets the color of the Information Box's text.*/
  public void setDisplayTextColor(Color displayTextColor) {
    this.displayTextColor = displayTextColor;
    repaint();
  }

  public Color getDisplayTextColor() {return displayTextColor;}

  /** Sets the Font of the Information Box.*/
  public void setDisplayTextFont(Font displayTextFont) {
    this.displayTextFont = displayTextFont;
    repaint();
  }

  public Font getDisplayTextFont() {return displayTextFont;}

  /** Sets the text of the Information Box.*/
  public void setDisplayText(String displayText) {
    this.displayText = displayText;
    repaint();
  }

  public String getDisplayText() {return displayText;}

  /** Specifies the style of the display box's border.*/
  public void setDisplayBoxBorder(GaugeBorder displayBoxBorder) {
    this.displayBoxBorder = displayBoxBorder;
    repaint();
  }

  public GaugeBorder getDisplayBoxBorder() {return displayBoxBorder;}


  /**********************************************************************************/
  /*                 	DISABLED AREA SPECIFIC METHODS      	        	    	                */
  /**********************************************************************************/

  /**
   * Sets the color for the disabled areas of the dial.
   * @param disabledAreaColor the Color of the Disabled Area.
   */

  public void setDisabledAreaColor(Color disabledAreaColor) {
    this.disabledAreaColor = disabledAreaColor;
    repaint();
  }

  public Color getDisabledAreaColor() {return disabledAreaColor;}

  /**********************************************************************************/
  /*                       	THE ARROW SPECIFIC METHODS      	        	    	            */
  /**********************************************************************************/

  /**Used to make the needle visible.*/
  public void setNeedleVisible(boolean needleVisible) {
    this.needleVisible = needleVisible;
    repaint();
  }

  public boolean isNeedleVisible() {return needleVisible;}
  
  /**
   * Sets the color of the needle.
   */
  public void setNeedleColor(Color needleColor) {
    this.needleColor = needleColor;
    repaint();
  }

  public Color getNeedleColor() {return needleColor;}

  /**
   * Sets the length of the needle.
   */
  public void setNeedleLength(double needleLength) {
    this.needleLength = needleLength;
    repaint();
  }

  public double getNeedleLength() {return needleLength;}
  
  /**
   * Sets the width of the needle.
   */
  public void setNeedleWidth(double needleWidth) {
    this.needleWidth = needleWidth;
    repaint();
  }

  public double getNeedleWidth() {return needleWidth;}
  
  /**
   * Sets the length of the needle's tail.
   */
  public void setNeedleTail(double needleTail) {
    this.needleTail = needleTail;
    repaint();
  }

  public double getNeedleTail() {return needleTail;}
  
  /**
   * Sets the type of the needle, one of the *_NEEDLE constants.
   */
  public void setNeedleType(int needleType) {
    this.needleType = needleType;
    repaint();
  }

  public int getNeedleType() {return needleType;}
  
  public void setNeedleBorder(GaugeBorder needleBorder) {
    this.needleBorder = needleBorder;
    repaint();
  }

  public GaugeBorder getNeedleBorder() {return needleBorder;}

  /**********************************************************************************/
  /*  	     	            	THE BASE DIAL  SPECIFIC METHODS                       	*/
  /**********************************************************************************/

  public void setBaseColor(Color baseColor) {
    this.baseColor = baseColor;
    repaint();
  }

  public Color getBaseColor() {return baseColor;}

  public void setBaseDialBorder(GaugeBorder baseDialBorder) {
    this.baseDialBorder = baseDialBorder;
    repaint();
  }

  public GaugeBorder getBaseDialBorder() {return baseDialBorder;}

  /**********************************************************************************/
  /*  	     	            	THE BASE DIAL GRAD SPECIFIC METHODS                   	*/
  /**********************************************************************************/

  /**
   * The color of the graduation marks. Their color, width, length, and type 
   * can be modified.
   */
  public void setGradColor(Color gradColor) {
    this.gradColor = gradColor;
    repaint();
  }

  public Color getGradColor() {return gradColor;}

  /**
   * The length of the graduation marks. Their color, width, length, and type 
   * can be modified.
   */
  public void setGradLength(double gradLength) {

    this.gradLength = gradLength;
    repaint();
  }

  public double getGradLength() {return gradLength;}

  /**
   * The width of the graduation marks. Their color, width, length, and type 
   * can be modified.
   */
  public void setGradWidth(double gradWidth) {
    this.gradWidth = gradWidth;
    repaint();
  }

  public double getGradWidth() {return gradWidth;}

  /**
   * Type of the graduation marks. They are drawn in a linear fashion or circular 
   * fashion depending on the type.
   */
  public void setGradType(int gradType) {
    this.gradType = gradType;
    repaint();
  }

  public int getGradType() {return gradType;}

  /**********************************************************************************/
  /*             THE BASE DIAL SUB GRADIENT SPECIFIC METHODS                       */
  /**********************************************************************************/

  /**
   * Same as the Grad Color, but applied to the minor marks.
   */
  public void setSubGradColor(Color subGradColor) {
    this.subGradColor = subGradColor;
    repaint();
  }

  public Color getSubGradColor() {return subGradColor;}

  /**
   * Same as the Grad Length, but applied to the minor marks.
   */
  public void setSubGradLength(double subGradLength) {
    this.subGradLength = subGradLength;
    repaint();
  }

  public double getSubGradLength() {return subGradLength;}

  /**
   * Same as the Grad Width, but applied to the minor marks.
   */
  public void setSubGradWidth(double subGradWidth) {
    this.subGradWidth = subGradWidth;
    repaint();
  }

  public double getSubGradWidth() {return subGradWidth;}

  /**
   * Same as the Grad Type, but applied to the minor marks.
   */
  public void setSubGradType(int subGradType) {
    this.subGradType = subGradType;
    repaint();
  }

  public int getSubGradType() {return subGradType;}

  /**********************************************************************************/
  /*              THE INNER DIAL OBJECT SPECIFIC METHODS                           	*/
  /**********************************************************************************/

  public void setInnerDialColor(Color color) {
    this.innerDialColor = color;
    repaint();
  }

  public Color getInnerDialColor() {return innerDialColor;}

  /**********************************************************************************/
  /*   THE INNER DIAL OBJECT SPECIFIC METHODS          	      	        	        */
  /**********************************************************************************/

  public void setInnerDialBorder(GaugeBorder border) {
    this.innerDialBorder = border;
    repaint();
  }

  public GaugeBorder getInnerDialBorder() {
    return innerDialBorder;
  }
  
  public void setHeaderVisible(boolean headerVisible) {
    this.headerVisible = headerVisible;
    repaint();
  }

  public boolean isHeaderVisible() {return headerVisible;}

  public void setHeaderText(String headerText) {
    this.headerText = headerText;
    repaint();
  }

  public String getHeaderText() {return headerText;}

  public void setHeaderBackground(Color headerBackground) {
    this.headerBackground = headerBackground;
    repaint();
  }

  public Color getHeaderBackground() {return headerBackground;}

  public void setHeaderForeground(Color headerForeground) {
    this.headerForeground = headerForeground;
    repaint();
  }

  public Color getHeaderForeground() {return headerForeground;}

  public void setHeaderFont(Font headerFont) {
    this.headerFont = headerFont;
    repaint();
  }

  public Font getHeaderFont() {return headerFont;}

  public void setHeaderSpacing(double headerSpacing) {
    this.headerSpacing = headerSpacing;
    repaint();
  }

  public double getHeaderSpacing() {return headerSpacing;}


  /**********************************************************************************/
  /*   THE FOOTER SPECIFIC METHODS                     	      	        	        */
  /**********************************************************************************/

  public void setFooterVisible(boolean footerVisible) {
    this.footerVisible = footerVisible;
    repaint();
  }

  public boolean isFooterVisible() {return footerVisible;}

  public void setFooterText(String footerText) {
    this.footerText = footerText;
    repaint();
  }
  
  public String getFooterText() {return footerText;}

  public void setFooterBackground(Color footerBackground) {
    this.footerBackground = footerBackground;
    repaint();
  }

  public Color getFooterBackground() {return footerBackground;}

  public void setFooterForeground(Color footerForeground) {
    this.footerForeground = footerForeground;
    repaint();
  }

  public Color getFooterForeground() {return footerForeground;}

  public void setFooterFont(Font footerFont) {
    this.footerFont = footerFont;
    repaint();
  }

  public Font getFooterFont() {return footerFont;}

  public void setFooterSpacing(double footerSpacing) {
    this.footerSpacing = footerSpacing;
    repaint();
  }

  public double getFooterSpacing() {return footerSpacing;}

  /**********************************************************************************/
  /*   THE MOUSE INPUT ACTIVATOR SPECIFIC METHODS       	      	        	        */
  /**********************************************************************************/

  public void setActiveNeedleOn(int activeNeedleOn) {
    this.activeNeedleOn = activeNeedleOn;
    repaint();
  }

  public int getActiveNeedleOn() {return activeNeedleOn;}

  /**********************************************************************************/
  /*   THE KEY INPUT ACTIVATOR SPECIFIC METHODS          	      	        	        */
  /**********************************************************************************/

  public void setKeyboardEnabled(boolean keyboardEnabled) {
    this.keyboardEnabled = keyboardEnabled;
    repaint();
  }

  public boolean isKeyboardEnabled() {return keyboardEnabled;}

  /** Specifies the style of the outer dial border.*/
  public void setOuterDialBorder(GaugeBorder border) {
    outerDialBorder = border;
    repaint();
  }

  public GaugeBorder getOuterDialBorder() {return outerDialBorder;}

  /** Sets the value of the dial via any given x and y values with respect to the
   * component that calls this method. Points outside the valid range are ignored.*/
  public void setPointValue(int x, int y) {
    // A negative angle or a negative value is treated as out of range and leaves the value and
    // needle as they were.
    double angle = circle.calPointAngle(x,y);
    if(angle < 0.0) return;
    double value = circle.calAngleValue(angle);
    if(value < 0.0) return;
    circle.setValue(value);
    repaint();
  }
  
  /** 
   * Interprets the command in order to increment or decrement the angle
   * of the needle based on getUnitIncrement() and getBlockIncrement(). Also, the
   * method will prevent the angle from going over its maximum or beneath its
   * minimum.
   */
  public void adjustAngle(int command) {
    // Relies on the command constants forming the range 0 (UNIT_INCREMENT) to 5 (MINIMUM). Any
    // other command is ignored.
    if(command < UNIT_INCREMENT || command > MINIMUM) return;
    circle.getMinimumAngle();
    circle.getMaximumAngle();
    double minValue = circle.getMinimum();
    double maxValue = circle.getMaximum();
    double initialValue = circle.getValue();
    double value = initialValue;
    boolean clockwise = circle.isClockwise();
    // The step is applied to the needle angle, not the value, so it is in angle units.
    double angle = circle.calValueAngle(value);
    if(command == UNIT_INCREMENT) {
      // An increase subtracts from the angle. When clockwise, the angle is mirrored as 540 - angle
      // before conversion. Example: angle 200 and step 1 give 199, then 341.
      angle -= getUnitIncrement(-1);
      if(clockwise) angle = 540.0 - angle;
      value = circle.calAngleValue(angle);
      // -1 means the new angle fell outside the range, so the value is clamped to the end it was
      // moving toward.
      if(value == -1.0) value = maxValue;
    } else if (command == UNIT_DECREMENT) {
      angle += getUnitIncrement(1);
      if(clockwise) angle = 540.0 - angle;
      value = circle.calAngleValue(angle);
      // Decreases clamp to the minimum when they run past it.
      if(value == -1.0) value = minValue;
    } else if (command == BLOCK_INCREMENT) {
      angle -= getBlockIncrement(-1);
      if(clockwise) angle = 540.0 - angle;
      value = circle.calAngleValue(angle);
      if(value == -1.0) value = maxValue;
    } else if (command == BLOCK_DECREMENT) {
      angle += getBlockIncrement(1);
      if(clockwise) angle = 540 - angle;
      value = circle.calAngleValue(angle);
      if(value == -1.0) value = minValue;
    } else if (command == MAXIMUM) {
      value = maxValue;
    } else if (command == MINIMUM) {
      value = minValue;
    }
    // Only non-negative values are applied. A negative result leaves the needle where it is.
    if(value >= 0) {
      circle.setValue(value);
      repaint();
    }
  }

  /** 
   * Default value is 1.
   */
  public double getUnitIncrement(int direction) {return 1.0;}

  /** 
   * Default value is 10% of maximum angle - minimum angle.
   */
  public double getBlockIncrement(int direction) {
    // Example: minimum angle 0 and maximum 270 give a block step of 27.
    double minAngle = circle.getMinimumAngle();
    double maxAngle = circle.getMaximumAngle();
    return (maxAngle - minAngle) / 10.0;
  }
  
  /**Accepts focus, returns true.*/
  public boolean isFocusTraversable() {return true;}
  
  /**Specifies this object's lightweightiness.*/
  public boolean isLightweight() {return true;}

  /**Returns the size of this object as taken in setNewValues().*/
  public Dimension getPreferredSize() {return new Dimension(dialWidth, dialHeight);}
  
}
