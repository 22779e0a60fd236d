package com.cydevia.gauges.level;

import com.cydevia.editors.C1;
import com.cydevia.gauges.ChangeEvent;
import com.cydevia.gauges.ChangeListener;
import com.cydevia.gauges.GaugeBorder;
import com.cydevia.gauges.GfxKit;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.IllegalComponentStateException;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Locale;
import java.util.Vector;

/**
 * An AWT panel that draws a bar split into normal, warning and alarm zones, with ticks, tick
 * labels, an optional header and footer band and a caption. Every setter fires a property change
 * under a capitalised name and repaints. Value changes also go to ChangeListeners. The state is
 * saved and restored item by item through Externalizable.
 */
public class LevelGauge extends Panel implements Externalizable {

	/** Border constants. */
	public static final int POINT1 = 1;
	public static final int POINT2 = 2;
	public static final int POINT3 = 3;
	public static final int POINT4 = 4;
	public static final int POINT5 = 5;
	public static final int NONE = 6;
	public static final int SIMPLE = 7;
	public static final int RAISED = 8;
	public static final int LOWERED = 9;

	/** Mouse interaction modes. */
	public static final int MOVE_ON_MOUSE_DRAG = 0;
	public static final int MOVE_ON_MOUSE_PRESS = 1;
	public static final int MOVE_OFF = 2;

	/** Constants for indicator type. */
	public static final int LEFT_RIGHT_INDICATOR = 0;
	public static final int RIGHT_LEFT_INDICATOR = 1;
	public static final int UP_DOWN_INDICATOR = 2;
	public static final int DOWN_UP_INDICATOR = 3;

	/** Constants for increments. */
	public static final int UNIT_INCREMENT = 0;
	public static final int UNIT_DECREMENT = 1;
	public static final int BLOCK_INCREMENT = 2;
	public static final int BLOCK_DECREMENT = 3;
	public static final int MAXIMUM = 4;
	public static final int MINIMUM = 5;

	/** Counter for numbering. */
	private static int counter = 0;

	/**
	 * These are transient and rebuilt by init, which the public constructor runs before
	 * readExternal.
	 */
	private transient Vector listenerVector;
	private transient PropertyChangeSupport propertyChangeSupport;

	/**
	 * The double buffer is sized to the component. setBounds drops it and paint rebuilds it.
	 */
	private transient Image offScreenImage;
	private transient Graphics offScreenGraphics;

	/** Internal name of the gauge. */
	private String name = "Level Gauge";

	/** Specifies whether the keyboard is enabled or disabled. */
	private boolean keyboardEnabled = true;

	/** Type of indicator. */
	private int indicatorType = DOWN_UP_INDICATOR;

	/** Gap around the zones inside the indicator. */
	private int indicatorGap = -1;

	/** Specifies whether the tick values are visible or invisible. */
	private boolean tickValuesVisible = true;

	/** Determines the gap between the bar chart boundary and its border. */
	private int borderGap = -1;

	/** Outer border of the bar chart. */
	private GaugeBorder outerBorder = new GaugeBorder(RAISED, 1, Color.lightGray);

	/** Inner border of the bar chart. */
	private GaugeBorder innerBorder = new GaugeBorder(LOWERED, 1, Color.lightGray);

	/** Specifies how the mouse sets the value: on drag, on press or not at all. */
	private int activeIndicatorOn = MOVE_ON_MOUSE_DRAG;

	/** Specifies the thickness of the gap between the ticks and the background zone. */
	private int tickZoneGap = -1;

	/** Specifies the thickness of the gap between the values and the tick zone. */
	private int valuesZoneGap = -1;

	/** Caption string. */
	private String caption = "Level Gauge";

	/** Caption color. */
	private Color captionColor = Color.black;

	/** Caption font. */
	private Font captionFont = new Font("TimesRoman", Font.BOLD, 12);

	/** Caption location on the bar chart. */
	private Point captionLocation = new Point(-1, -1);

	/** Value spacing between major ticks. */
	private int majorTickSpacing = 2;

	/** Major tick color. */
	private Color majorTickColor = Color.black;

	/** Length of major ticks. */
	private int majorTickLength = -1;

	/** Width of major ticks. */
	private int majorTickWidth = -1;

	/** Value spacing between minor ticks. */
	private int minorTickSpacing = 1;

	/** Minor tick color. */
	private Color minorTickColor = Color.black;

	/** Length of minor ticks. */
	private int minorTickLength = -1;

	/** Width of minor ticks. */
	private int minorTickWidth = -1;

	/** Specifies whether the header area is visible or invisible. */
	private boolean headerVisible = true;

	/** Header text label. */
	private String headerText = "Header";

	/** Header text font. */
	private Font headerFont = new Font("TimesRoman", Font.BOLD, 14);

	/** Header background color. */
	private Color headerBackground = Color.lightGray;

	/** Header foreground color. */
	private Color headerForeground = Color.black;

	/** Header spacing. */
	private int headerSpacing = 10;

	/** Specifies whether the footer area is visible or invisible. */
	private boolean footerVisible = true;

	/** Footer text label. */
	private String footerText = "Footer";

	/** Footer text font. */
	private Font footerFont = new Font("TimesRoman", Font.BOLD, 14);

	/** Footer background color. */
	private Color footerBackground = Color.lightGray;

	/** Footer foreground color. */
	private Color footerForeground = Color.black;

	/** Footer spacing. */
	private int footerSpacing = 10;

	/** Minimum value. */
	private int minimum = 0;

	/** Maximum value. */
	private int maximum = 10;

	/** Alarm level. */
	private int alarm = 9;

	/** Warning level. */
	private int warning = 7;

	/** Active value level. */
	private int value = 8;

	/** Level zone colors. */
	private Color zoneColor = new Color(255, 192, 192);
    /**
     * Each zone has three colours. The plain one is for steps above the value, the active one for
     * steps the value reaches, and the disabled one replaces only the active one while the
     * component is disabled.
     */
    private Color warningZoneColor = new Color(255, 128, 128);
    private Color alarmZoneColor = new Color(255, 0, 0);
    private Color activeZoneColor = new Color(192, 192, 255);
    private Color activeWarningZoneColor = new Color(128, 128, 255);
    private Color activeAlarmZoneColor = new Color(0, 0, 255);
    private Color disabledZoneColor = new Color(224, 224, 224);
    private Color disabledWarningZoneColor = new Color(128, 128, 128);
    private Color disabledAlarmZoneColor = new Color(0, 0, 0);

	/** Licensing helper. */
    public transient C1 c1;

    /** LicenseKey. */
    private String m_licenseKey;


 	/**
     * Creates a LevelGauge object.
     */
    public LevelGauge() {
        super();
        init();
    }

	/**
	 * This runs from the public constructor, which Externalizable also uses before readExternal,
	 * so the transient listener containers exist on a restored gauge too.
	 */
	private void init() {
		propertyChangeSupport = new PropertyChangeSupport(this);
		listenerVector = new Vector();
		// Enabling these event types makes AWT deliver events to processKeyEvent,
		// processMouseEvent and processMouseMotionEvent even when no listener is registered.
		enableEvents(AWTEvent.KEY_EVENT_MASK);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
		enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
		// These calls go through the overrides below, so each fires a property change and requests
		// a repaint.
		setBackground(Color.lightGray);
		setEnabled(true);
		setVisible(true);
		// Each gauge takes the next number of the shared counter, as in Levelgauge0 and then
		// Levelgauge1. readExternal can move the counter on.
		name = "Levelgauge" + counter++;

		c1 = new C1("LevelGauge");
		c1.u(":sJQYSVQelSIPXRUPdkbUOgQYUPkXWHQLgTShOC");
	}

	/**
	 * Specifies the license key for the component.
	 *
	 * @param key the license key for the component
	 */
	public void setLicenseKey(String key) {

		String oldLicenseKey = m_licenseKey;
		m_licenseKey = key;
		c1.z(key);
		firePropertyChange("LicenseKey", oldLicenseKey, m_licenseKey);
	}

	/**
	 * Returns the license key of the component.
	 *
	 * @return the license key of the component.
	 */
	 public String getLicenseKey() {

		return m_licenseKey;
	}

	/**
	 * Specifies the internal name to be associated with the bar chart.
	 *
	 * @param name internal name.
	 */
	public void setName(String name) {
		// The name is kept in this class's own field, which init numbers, instead of Component's.
		String oldName = this.name;
		this.name = name;
		firePropertyChange("Name", oldName, this.name);
		repaint();
	}

	/**
	 * Returns the internal name associated with the bar chart.
	 *
	 * @return the internal name associated with the bar chart.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Enables or disables keyboard access.
	 *
	 * @param keyboardEnabled if true the keyboard is enabled, otherwise it is
	 * 			disabled.
	 */
	public void setKeyboardEnabled(boolean keyboardEnabled) {
		boolean oldKeyboardEnabled = this.keyboardEnabled;
		this.keyboardEnabled = keyboardEnabled;
		firePropertyChange("KeyboardEnabled", new Boolean(oldKeyboardEnabled),
				new Boolean(keyboardEnabled));
		repaint();
	}

	/**
	 * Returns true if keyboard is enabled, otherwise returns false.
	 *
	 * @return  true if keyboard is enabled, otherwise returns false.
	 */
	public boolean isKeyboardEnabled() {
		return keyboardEnabled;
	}

	/**
	 * Specifies the indicator type that is to be displayed such as left-right or down-up.
	 *
	 * @param indicatorType is the indicator type to be set.
	 */
	public void setIndicatorType(int indicatorType) {
		int oldIndicatorType = this.indicatorType;
		// Values outside 0 to 3 become DOWN_UP_INDICATOR. The event reports the corrected value,
		// not the one passed in.
		if (indicatorType < LEFT_RIGHT_INDICATOR ||
		    indicatorType > DOWN_UP_INDICATOR)
			indicatorType = DOWN_UP_INDICATOR;
		this.indicatorType = indicatorType;
		firePropertyChange("IndicatorType", new Integer(oldIndicatorType),
				new Integer(indicatorType));
		repaint();
	}

	/**
	 * Returns the indicator type of the bar chart.
	 *
	 * @return the indicator type of the bar chart.
	 */
	public int getIndicatorType() {
		return indicatorType;
	}

	/**
	 * Specifies the gap around the zones inside the indicator in pixels. The
	 * default is (-1) that means the gap corresponds to 1% of the indicator
	 * size. This gap can be specified by the application.
	 *
	 * @param indicatorGap is the gap around the zones in pixels.
	 */
	public void setIndicatorGap(int indicatorGap) {
		int oldIndicatorGap = this.indicatorGap;
		// -1 selects the automatic gap, and anything below it is raised to -1. Zero and above are
		// taken as pixels.
		if (indicatorGap < -1) {
			indicatorGap = -1;
		}
		this.indicatorGap = indicatorGap;
		firePropertyChange("IndicatorGap", new Integer(oldIndicatorGap),
				new Integer(indicatorGap));
		repaint();
	}

	/**
	 * Returns the gap around the zones inside the indicator in pixels. It may
	 * return (-1) or some other gap size that is precise.
	 *
	 * @return the gap around the zones inside the indicator.
	 */
	public int getIndicatorGap() {
		return indicatorGap;
	}

	/**
	 * Sets the tick values visibility of the bar chart. If the flag is set to
	 * true, the values of major ticks of the bar chart will be visible,
	 * otherwise they will be invisible.
	 *
	 * @param tickValuesVisible if true the major tick values of the bar chart
	 * 		  will be visible, otherwise they will be invisible.
	 */
	public void setTickValuesVisible(boolean tickValuesVisible) {
		boolean oldTickValuesVisible = this.tickValuesVisible;
		this.tickValuesVisible = tickValuesVisible;
		firePropertyChange("TickValuesVisible", new Boolean(oldTickValuesVisible),
				new Boolean(tickValuesVisible));
		repaint();
	}

	/**
	 * Returns true if the major tick values of the bar chart is visible,
	 * otherwise returns false.
	 *
	 * @return true if the major tick values of the bar chart is visible,
	 *		   otherwise returns false.
	 */
	public boolean isTickValuesVisible() {
		return tickValuesVisible;
	}

	/**
	 * Sets the inner border of the bar chart.
	 *
	 * @param innerBorder is the inner border of the bar chart.
	 */
	public void setInnerBorder(GaugeBorder innerBorder) {
		GaugeBorder oldInnerBorder = this.innerBorder;
		this.innerBorder = innerBorder;
		firePropertyChange("InnerBorder", oldInnerBorder, innerBorder);
		repaint();
	}

	/**
	 * Returns the inner border of the bar chart.
	 *
	 * @return the inner border of the bar chart.
	 */
	public GaugeBorder getInnerBorder() {
		return innerBorder;
	}

	/**
	 * Sets the outer border of the bar chart.
	 *
	 * @param outerBorder is the outer border of the bar chart.
	 */
	public void setOuterBorder(GaugeBorder outerBorder) {
		GaugeBorder oldOuterBorder = this.outerBorder;
		this.outerBorder = outerBorder;
		firePropertyChange("OuterBorder", oldOuterBorder, outerBorder);
		repaint();
	}

	/**
	 * Returns the outer border of the bar chart.
	 *
	 * @return the outer border of the bar chart.
	 */
	public GaugeBorder getOuterBorder() {
		return outerBorder;
	}

	/**
	 * Specifies the gap between the border of the level gauge and the bar
	 * chart. Default is (-1) that means one seventh of the smaller of the
	 * component width and the height left between header and footer. This
	 * gap can be specified by the application.
	 *
	 * @param borderGap is the gap between the border and the bar chart.
	 */
	public void setBorderGap(int borderGap) {
		int oldBorderGap = this.borderGap;
		// -1 selects the automatic gap: a seventh of the smaller of the width and the height
		// between header and footer. A 250 wide and 290 high area gives 250 / 7 = 35. Lower values
		// become -1.
		if (borderGap < -1)
			borderGap = -1;
		this.borderGap = borderGap;
		firePropertyChange("BorderGap", new Integer(oldBorderGap),
				new Integer(borderGap));
		repaint();
	}

	/**
	 * Returns the gap between the border of the level gauge and the bar
	 * chart. It may return (-1) that corresponds to the default gap, or some
	 * other gap size that is precise.
	 *
	 * @return the padding between the border of the chart and the chart
	 * 		   boundary.
	 */
	public int getBorderGap() {
		return borderGap;
	}

	/**
	 * Specifies how the mouse sets the value of the gauge.
	 *
	 * @param activeIndicatorOn {@link #MOVE_ON_MOUSE_DRAG} sets the value while
	 * 		  dragging, {@link #MOVE_ON_MOUSE_PRESS} sets it on a mouse press,
	 * 		  {@link #MOVE_OFF} disables mouse input. Other values fall back to
	 * 		  {@link #MOVE_ON_MOUSE_DRAG}.
	 */
	public void setActiveIndicatorOn(int activeIndicatorOn) {
		int oldActiveIndicatorOn = this.activeIndicatorOn;
		if (activeIndicatorOn < MOVE_ON_MOUSE_DRAG || activeIndicatorOn > MOVE_OFF)
			activeIndicatorOn = MOVE_ON_MOUSE_DRAG;
		this.activeIndicatorOn = activeIndicatorOn;
		firePropertyChange("ActiveIndicatorOn", new Integer(oldActiveIndicatorOn),
				new Integer(activeIndicatorOn));
		repaint();
	}

	/**
	 * Returns the mouse interaction mode of the gauge.
	 *
	 * @return the mouse interaction mode of the gauge.
	 */
	public int getActiveIndicatorOn() {
		return activeIndicatorOn;
	}

	/**
	 * Specifies the thickness of the gap between the ticks and the background
	 * zone in pixels. The default is 10% of the border gap. This gap can be
	 * specified by the application.
	 *
	 * @param tickZoneGap is the thickness of the gap between the ticks and
	 * 		  the background zone in pixels.
	 */
	public void setTickZoneGap(int tickZoneGap) {
		int oldTickZoneGap = this.tickZoneGap;
		// Unlike setBorderGap there is no clamp. -1 selects a tenth of the border gap; any other
		// value, negative ones included, is used as pixels.
		this.tickZoneGap = tickZoneGap;
		firePropertyChange("TickZoneGap", new Integer(oldTickZoneGap),
				new Integer(tickZoneGap));
		repaint();
	}

	/**
	 * Returns the thickness of the gap between the ticks and the background
	 * zone in pixels. It may return (-1) that corresponds to 10%
	 * of the border gap, or some other gap size.
	 *
	 * @return the thickness of the gap between the ticks and the background
	 * 		   zone in pixels.
	 */
	public int getTickZoneGap() {
		return tickZoneGap;
	}

	/**
	 * Specifies the thickness of the gap between the values and the tick zone
	 * in pixels. The default is 50% of the border gap. This gap can be
	 * specified by the application.
	 *
	 * @param valuesZoneGap is the thickness of the gap between the values and
	 * 		  the tick zone in pixels.
	 */
	public void setValuesZoneGap(int valuesZoneGap) {
		int oldValuesZoneGap = this.valuesZoneGap;
		// There is no clamp: -1 selects half of the border gap, and any other value is used as
		// pixels.
		this.valuesZoneGap = valuesZoneGap;
		firePropertyChange("ValuesZoneGap", new Integer(oldValuesZoneGap),
				new Integer(valuesZoneGap));
		repaint();
	}

	/**
	 * Returns the thickness of the gap between the values and the tick zone in
	 * pixels. It may return (-1) that corresponds to 50%
	 * of the border gap, or some other gap size.
	 *
	 * @return the thickness of the gap between the values and the tick zone in
	 * 		   pixels.
	 */
	public int getValuesZoneGap() {
		return valuesZoneGap;
	}

	/**
	 * Sets the caption text for bar chart.
	 *
	 * @param caption is the caption text of bar chart.
	 */
	public void setCaption(String caption) {
		String oldCaption = this.caption;
		this.caption = caption;
		firePropertyChange("Caption", oldCaption, caption);
		repaint();
	}

	/**
	 * Returns the caption text.
	 *
	 * @return the caption text.
	 */
	public String getCaption() {
		return caption;
	}

	/**
	 * Sets the caption font for bar chart.
	 *
	 * @param captionFont is the caption font for bar chart.
	 */
	public void setCaptionFont(Font captionFont) {
		Font oldCaptionFont = this.captionFont;
		this.captionFont = captionFont;
		firePropertyChange("CaptionFont", oldCaptionFont, captionFont);
		repaint();
	}

	/**
	 * Returns the caption font.
	 *
	 * @return the caption font.
	 */
	public Font getCaptionFont() {
		return captionFont;
	}

	/**
	 * Sets the caption color for bar chart.
	 *
	 * @param captionColor is the caption color for bar chart.
	 */
	public void setCaptionColor(Color captionColor) {
		Color oldCaptionColor = this.captionColor;
		this.captionColor = captionColor;
		firePropertyChange("CaptionColor", oldCaptionColor, captionColor);
		repaint();
	}

	/**
	 * Returns the caption color.
	 *
	 * @return the caption color.
	 */
	public Color getCaptionColor() {
		return captionColor;
	}

	/**
	 * Specifies the caption location of bar chart. The default caption
	 * location is (-1, -1). That means the caption is centered horizontally
	 * just above the footer area. The application can specify the caption
	 * location anywhere inside bar chart.
	 *
	 * @param captionLocation location of the caption.
	 */
	public void setCaptionLocation(Point captionLocation) {
		Point oldCaptionLocation = this.captionLocation;
		this.captionLocation = captionLocation;
		firePropertyChange("CaptionLocation", oldCaptionLocation, captionLocation);
		repaint();
	}

	/**
	 * Returns the caption location. It may return (-1, -1), or some other
	 * caption location that is precise.
	 *
	 * @return the caption location.
	 */
	public Point getCaptionLocation() {
		// This returns the stored Point itself. Changing it moves the caption without a property
		// event or repaint.
		return captionLocation;
	}

	/**
	 * Sets the major tick spacing of the gauge. The spacing is limited to the
	 * range between 0 and the difference of maximum and minimum.
	 *
	 * @param majorTickSpacing is the major tick spacing of the gauge.
	 */
	public void setMajorTickSpacing(int majorTickSpacing) {
		int oldMajorTickSpacing = this.majorTickSpacing;
		// The clamp uses the range at the time of the call, and later changes to minimum or
		// maximum do not revisit it. With range 0 to 10, 15 becomes 10 and -3 becomes 0. A spacing
		// of 0 draws no interior ticks or labels and makes Page Up and Page Down move by nothing.
		if (majorTickSpacing < 0)
			majorTickSpacing = 0;
		if (majorTickSpacing > maximum - minimum)
			majorTickSpacing = maximum - minimum;
		this.majorTickSpacing = majorTickSpacing;
		firePropertyChange("MajorTickSpacing", new Integer(oldMajorTickSpacing),
				new Integer(majorTickSpacing));
		repaint();
	}

	/**
	 * Returns the major tick spacing.
	 *
	 * @return the major tick spacing.
	 */
	public int getMajorTickSpacing() {
		return majorTickSpacing;
	}

	/**
	 * Sets major tick color of the bar chart.
	 *
	 * @param majorTickColor is the major tick color.
	 */
	public void setMajorTickColor(Color majorTickColor) {
		Color oldMajorTickColor = this.majorTickColor;
		this.majorTickColor = majorTickColor;
		firePropertyChange("MajorTickColor", oldMajorTickColor, majorTickColor);
		repaint();
	}

	/**
	 * Returns the major tick color.
	 *
	 * @return the major tick color.
	 */
	public Color getMajorTickColor() {
		return majorTickColor;
	}

	/**
	 * Specifies the length of the major tick. The default is 25% of the
	 * border gap. This length can be specified by the application.
	 *
	 * @param majorTickLength is the length of the major tick.
	 */
	public void setMajorTickLength(int majorTickLength) {
		int oldMajorTickLength = this.majorTickLength;
		// -1 selects a quarter of the border gap. Other negative values are kept, and
		// drawMajorTicks flips the tick rectangle for them.
		this.majorTickLength = majorTickLength;
		firePropertyChange("MajorTickLength", new Integer(oldMajorTickLength),
				new Integer(majorTickLength));
		repaint();
	}

	/**
	 * Returns the length of the major tick. It may return (-1) that
	 * corresponds to 25% of the border gap, or some other length that is
	 * precise.
	 *
	 * @return the length of the major tick.
	 */
	public int getMajorTickLength() {
		return majorTickLength;
	}

	/**
	 * Specifies the width of the major tick. This width corresponds to the
	 * thickness of the tick. The default width is 2 pixels. This width can be
	 * specified by the application.
	 *
	 * @param majorTickWidth is the width of the major tick.
	 */
	public void setMajorTickWidth(int majorTickWidth) {
		int oldMajorTickWidth = this.majorTickWidth;
		// -1 selects 2 pixels; other values are used as given.
		this.majorTickWidth = majorTickWidth;
		firePropertyChange("MajorTickWidth", new Integer(oldMajorTickWidth),
				new Integer(majorTickWidth));
		repaint();
	}

	/**
	 * Returns the width of the major tick. It may return (-1), or some other
	 * width that is precise.
	 *
	 * @return the width of the major tick.
	 */
	public int getMajorTickWidth() {
		return majorTickWidth;
	}

	/**
	 * Sets the minor tick spacing of the gauge. The spacing is limited to the
	 * range between 0 and the difference of maximum and minimum.
	 *
	 * @param minorTickSpacing is the minor tick spacing.
	 */
	public void setMinorTickSpacing(int minorTickSpacing) {
		int oldMinorTickSpacing = this.minorTickSpacing;
		// This is the same clamp as for major ticks. This spacing is also the arrow-key step and
		// the zone step in drawZones. A spacing of 0 stops arrow keys from moving the value, while
		// drawZones falls back to 1.
		if (minorTickSpacing < 0)
			minorTickSpacing = 0;
		if (minorTickSpacing > maximum - minimum)
			minorTickSpacing = maximum - minimum;
		this.minorTickSpacing = minorTickSpacing;
		firePropertyChange("MinorTickSpacing", new Integer(oldMinorTickSpacing),
				new Integer(minorTickSpacing));
		repaint();
	}

	/**
	 * Returns the minor tick spacing.
	 *
	 * @return the minor tick spacing.
	 */
	public int getMinorTickSpacing() {
		return minorTickSpacing;
	}

	/**
	 * Sets the minor tick color of the bar chart.
	 *
	 * @param minorTickColor is the minor tick color.
	 */
	public void setMinorTickColor(Color minorTickColor) {
		Color oldMinorTickColor = this.minorTickColor;
		this.minorTickColor = minorTickColor;
		firePropertyChange("MinorTickColor", oldMinorTickColor, minorTickColor);
		repaint();
	}

	/**
	 * Returns the minor tick color.
	 *
	 * @return the minor tick color.
	 */
	public Color getMinorTickColor() {
		return minorTickColor;
	}

	/**
	 * Specifies the length of the minor tick. The default is 12% of the
	 * border gap. This length can be specified by the application.
	 *
	 * @param minorTickLength is the length of the minor tick.
	 */
	public void setMinorTickLength(int minorTickLength) {
		int oldMinorTickLength = this.minorTickLength;
		// -1 selects an eighth of the border gap. Other negative values are kept and flipped in
		// drawMinorTicks.
		this.minorTickLength = minorTickLength;
		firePropertyChange("MinorTickLength", new Integer(oldMinorTickLength),
				new Integer(minorTickLength));
		repaint();
	}

	/**
	 * Returns the length of the minor tick. It may return (-1) that
	 * corresponds to 12% of the border gap, or some other length that is
	 * precise.
	 *
	 * @return the length of the minor tick.
	 */
	public int getMinorTickLength() {
		return minorTickLength;
	}

	/**
	 * Specifies the width of the minor tick. This width corresponds to the
	 * thickness of the tick. The default is 1 pixel. This width can be
	 * specified by the application.
	 *
	 * @param minorTickWidth is the width of the minor tick.
	 */
	public void setMinorTickWidth(int minorTickWidth) {
		int oldMinorTickWidth = this.minorTickWidth;
		this.minorTickWidth = minorTickWidth;
		firePropertyChange("MinorTickWidth", new Integer(oldMinorTickWidth),
				new Integer(minorTickWidth));
		repaint();
	}

	/**
	 * Returns the width of the minor tick. It may return (-1), or some other
	 * width that is precise.
	 *
	 * @return the width of the minor tick.
	 */
	public int getMinorTickWidth() {
		return minorTickWidth;
	}

	/**
	 * Sets the header visibility of the bar chart. If the flag is set to true,
	 * the header portion of the bar chart becomes visible, otherwise it
	 * becomes invisible.
	 *
	 * @param headerVisible if true the header portion of the bar chart
	 * 		  becomes visible, otherwise it becomes invisible.
	 */
	public void setHeaderVisible(boolean headerVisible) {
		boolean oldHeaderVisible = this.headerVisible;
		this.headerVisible = headerVisible;
		firePropertyChange("HeaderVisible", new Boolean(oldHeaderVisible),
				new Boolean(headerVisible));
		repaint();
	}

	/**
	 * Returns true if header portion of the bar chart is visible, otherwise
	 * returns false.
	 *
	 * @return true if header portion of the bar chart is visible, otherwise
	 * 		   returns false.
	 */
	public boolean isHeaderVisible() {
		return headerVisible;
	}

	/**
	 * Sets the header text for bar chart.
	 *
	 * @param headerText is the header text of bar chart.
	 */
	public void setHeaderText(String headerText) {
		String oldHeaderText = this.headerText;
		this.headerText = headerText;
		firePropertyChange("HeaderText", oldHeaderText, headerText);
		repaint();
	}

	/**
	 * Returns the header text.
	 *
	 * @return the header text.
	 */
	public String getHeaderText() {
		return headerText;
	}

	/**
	 * Sets the header font for bar chart.
	 *
	 * @param headerFont is the header font for bar chart.
	 */
	public void setHeaderFont(Font headerFont) {
		Font oldHeaderFont = this.headerFont;
		this.headerFont = headerFont;
		firePropertyChange("HeaderFont", oldHeaderFont, headerFont);
		repaint();
	}

	/**
	 * Returns the header font.
	 *
	 * @return the header font.
	 */
	public Font getHeaderFont() {
		return headerFont;
	}

	/**
	 * Sets the header background color for bar chart.
	 *
	 * @param headerBackground is the header background color for bar chart.
	 */
	public void setHeaderBackground(Color headerBackground) {
		Color oldHeaderBackground = this.headerBackground;
		this.headerBackground = headerBackground;
		firePropertyChange("HeaderBackground", oldHeaderBackground, headerBackground);
		repaint();
	}

	/**
	 * Returns the header background color.
	 *
	 * @return the header background color.
	 */
	public Color getHeaderBackground() {
		return headerBackground;
	}

	/**
	 * Sets the header foreground color for bar chart.
	 *
	 * @param headerForeground is the header foreground color for bar chart.
	 */
	public void setHeaderForeground(Color headerForeground) {
		Color oldHeaderForeground = this.headerForeground;
		this.headerForeground = headerForeground;
		firePropertyChange("HeaderForeground", oldHeaderForeground, headerForeground);
		repaint();
	}

	/**
	 * Returns the header foreground color.
	 *
	 * @return the header foreground color.
	 */
	public Color getHeaderForeground() {
		return headerForeground;
	}

	/**
	 * Sets the header text spacing for the header portion of the bar chart.
	 *
	 * @param headerSpacing is the header spacing for the header portion of the
	 * 		  bar chart.
	 */
	public void setHeaderSpacing(int headerSpacing) {
		int oldHeaderSpacing = this.headerSpacing;
		this.headerSpacing = headerSpacing;
		firePropertyChange("HeaderSpacing", new Integer(oldHeaderSpacing),
				new Integer(headerSpacing));
		repaint();
	}

	/**
	 * Returns the header spacing for the header portion of the bar chart.
	 *
	 * @return the header spacing for the header portion of the bar chart.
	 */
	public int getHeaderSpacing() {
		return headerSpacing;
	}

	/**
	 * Specifies whether the footer portion of the bar chart is visible or not.
	 * If the footer is visible its background is painted with the footer
	 * background color.
	 *
	 * @param footerVisibility specifies whether the footer portion of the bar
	 * 		  chart is visible or not.
	 */
	public void setFooterVisible(boolean footerVisibility) {
		boolean oldFooterVisible = footerVisible;
		footerVisible = footerVisibility;
		firePropertyChange("FooterVisible", new Boolean(oldFooterVisible),
				new Boolean(footerVisible));
		repaint();
	}

	/**
	 * Returns whether the footer portion of the bar chart is visible or not.
	 *
	 * @return whether the footer portion of the bar chart is visible or not.
	 */
	public boolean isFooterVisible() {
		return footerVisible;
	}

	/**
 	 * Sets the footer text for bar chart.
 	 *
 	 * @param footerText is the footer text of bar chart.
 	 */
	public void setFooterText(String footerText) {
		String oldFooterText = this.footerText;
		this.footerText = footerText;
		firePropertyChange("FooterText", oldFooterText, footerText);
		repaint();
	}

	/**
	 * Returns the footer text.
	 *
	 * @return the footer text.
	 */
	public String getFooterText() {
		return footerText;
	}

	/**
	 * Sets the footer font for bar chart.
	 *
	 * @param footerFont is the footer font for bar chart.
	 */
	public void setFooterFont(Font footerFont) {
		Font oldFooterFont = this.footerFont;
		this.footerFont = footerFont;
		firePropertyChange("FooterFont", oldFooterFont, footerFont);
		repaint();
	}

	/**
	 * Returns the footer font.
	 *
	 * @return the footer font.
	 */
	public Font getFooterFont() {
		return footerFont;
	}

	/**
	 * Sets the footer background color for bar chart.
	 *
	 * @param footerBackground is the footer background color for bar chart.
	 */
	public void setFooterBackground(Color footerBackground) {
		Color oldFooterBackground = this.footerBackground;
		this.footerBackground = footerBackground;
		firePropertyChange("FooterBackground", oldFooterBackground, footerBackground);
		repaint();
	}

	/**
	 * Returns the footer background color.
	 *
	 * @return the footer background color.
	 */
	public Color getFooterBackground() {
		return footerBackground;
	}

	/**
	 * Sets the footer foreground color for bar chart.
	 *
	 * @param footerForeground is the footer foreground color for bar chart.
	 */
	public void setFooterForeground(Color footerForeground) {
		Color oldFooterForeground = this.footerForeground;
		this.footerForeground = footerForeground;
		firePropertyChange("FooterForeground", oldFooterForeground, footerForeground);
		repaint();
	}

	/**
	 * Returns the footer foreground color.
	 *
	 * @return the footer foreground color.
	 */
	public Color getFooterForeground() {
		return footerForeground;
	}

	/**
	 * Sets the footer text spacing for the footer portion of the bar chart.
	 *
	 * @param footerSpacing is the footer spacing for the footer portion of the
	 * 		  bar chart.
	 */
	public void setFooterSpacing(int footerSpacing) {
		int oldFooterSpacing = this.footerSpacing;
		this.footerSpacing = footerSpacing;
		firePropertyChange("FooterSpacing", new Integer(oldFooterSpacing),
				new Integer(footerSpacing));
		repaint();
	}

	/**
	 * Returns the footer spacing for the footer portion of the bar chart.
	 *
	 * @return the footer spacing for the footer portion of the bar chart.
	 */
	public int getFooterSpacing() {
		return footerSpacing;
	}

	/**
	 * Sets the minimum value for the analogy.
	 *
	 * @param lowerBound is the minimum value for the analogy.
	 */
	public void setMinimum(int lowerBound) {
		int oldMinimum = minimum;
		// The minimum stays between 0 and the current maximum. For example, -5 becomes 0, and 20
		// with maximum 10 becomes 10.
		if (lowerBound > maximum)
			lowerBound = maximum;
		else if (lowerBound < 0)
			lowerBound = 0;
		// Value, warning and alarm are pulled up before minimum changes, so none is left outside
		// the range. These changes bypass setValue, so ChangeListeners get no event for them.
		if (value < lowerBound) {
			value = lowerBound;
		}
		if (warning < lowerBound) {
			warning = lowerBound;
		}
		if (alarm < lowerBound) {
			alarm = lowerBound;
		}
		minimum = lowerBound;
		firePropertyChange("Minimum", new Integer(oldMinimum), new Integer(minimum));
		// The old value is null, so these events always fire, even when the level did not move.
		// PropertyChangeSupport skips events only when old and new are equal and non-null.
		firePropertyChange("Value", null, new Integer(value));
		firePropertyChange("Warning", null, new Integer(warning));
		firePropertyChange("Alarm", null, new Integer(alarm));
		repaint();
	}

	/**
	 * Returns the minimum value of the range.
	 *
	 * @return the minimum value of the range.
	 */
	public int getMinimum() {
		return minimum;
	}

	/**
	 * Sets the maximum value for the analogy.
	 *
	 * @param upperBound is the maximum value for the analogy.
	 */
	public void setMaximum(int upperBound) {
		int oldMaximum = maximum;
		// There is no upper limit; the maximum only has to be at least the minimum. Lowering
		// maximum from 10 to 5 with value 8, warning 7 and alarm 9 sets all three to 5.
		if (upperBound < minimum)
			upperBound = minimum;
        if (value > upperBound) {
            value = upperBound;
        }
		if (warning > upperBound) {
			warning = upperBound;
		}
		if (alarm > upperBound) {
			alarm = upperBound;
		}
        maximum = upperBound;
		firePropertyChange("Maximum", new Integer(oldMaximum), new Integer(maximum));
        firePropertyChange("Value", null, new Integer(value));
		firePropertyChange("Warning", null, new Integer(warning));
		firePropertyChange("Alarm", null, new Integer(alarm));
		repaint();
	}

	/**
	 * Returns the maximum value of the range.
	 *
	 * @return the maximum value of the range.
	 */
	public int getMaximum() {
		return maximum;
	}

	/**
	 * Sets the active value of the analogy.
	 *
	 * @param value is the active value of the analogy.
	 */
	public void setValue(int value) {
		int oldValue = this.value;
		// The value is clamped to minimum..maximum, so 15 on a 0 to 10 gauge becomes 10.
		if (value < minimum)
			value = minimum;
		if (value > maximum)
			value = maximum;
		// The field is set before any event, so listeners calling getValue see the new value.
		this.value = value;
		firePropertyChange("Value", new Integer(oldValue), new Integer(this.value));
		fireValueChange(oldValue, this.value);
		repaint();
	}

	/**
	 * Returns the value of the range.
	 *
	 * @return the value of the range.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Sets the warning value of the analogy.
	 *
	 * @param warning is the warning value of the analogy.
	 */
	public void setWarning(int warning) {
		int oldWarning = this.warning;
		// This is only clamped to the range; nothing keeps warning below alarm. If warning is
		// above alarm, drawZones and fireValueChange test alarm first, so the warning colours and
		// zone 1 are never reached.
		if (warning > maximum)
			warning = maximum;
		else if (warning < minimum)
			warning = minimum;
		this.warning = warning;
		firePropertyChange("Warning", new Integer(oldWarning), new Integer(this.warning));
		repaint();
	}

	/**
	 * Returns the warning value of the range.
	 *
	 * @return the warning value of the range.
	 */
	public int getWarning() {
		return warning;
	}

	/**
	 * Sets the alarm value of the analogy.
	 *
	 * @param alarm is the alarm value of the analogy.
	 */
	public void setAlarm(int alarm) {
		int oldAlarm = this.alarm;
		// This is only clamped to the range, as in setWarning.
		if (alarm > maximum)
			alarm = maximum;
		else if (alarm < minimum)
			alarm = minimum;
		this.alarm = alarm;
		firePropertyChange("Alarm", new Integer(oldAlarm), new Integer(this.alarm));
		repaint();
	}

	/**
	 * Returns the alarm value of the range.
	 *
	 * @return the alarm value of the range.
	 */
	public int getAlarm() {
		return alarm;
	}

    /**
	 * Sets the zone color of the bar chart.
	 *
	 * @param zoneColor is the zone color to be set.
	 */
	public void setZoneColor(Color zoneColor) {
		Color oldZoneColor = this.zoneColor;
		this.zoneColor = zoneColor;
		firePropertyChange("ZoneColor", oldZoneColor, zoneColor);
		repaint();
	}

	/**
	 * Returns the zone color of the bar chart.
	 *
	 * @return the Zone color to retreive.
	 */
	public Color getZoneColor() {
		return zoneColor;
	}

	/**
	 * Sets the warning zone color of the bar chart.
	 *
	 * @param warningZoneColor is the warning zone color to be set.
	 */
	public void setWarningZoneColor(Color warningZoneColor) {
		Color oldWarningZoneColor = this.warningZoneColor;
		this.warningZoneColor = warningZoneColor;
		firePropertyChange("WarningZoneColor", oldWarningZoneColor, warningZoneColor);
		repaint();
	}

	/**
	 * Returns the warning zone color of the bar chart.
	 *
	 * @return the warning zone color to retreive.
	 */
	public Color getWarningZoneColor() {
		return warningZoneColor;
	}

	/**
	 * Sets the alarm zone color of the bar chart.
	 *
	 * @param alarmZoneColor is the alarm zone color to be set.
	 */
	public void setAlarmZoneColor (Color alarmZoneColor) {
		Color oldAlarmZoneColor = this.alarmZoneColor;
		this.alarmZoneColor = alarmZoneColor;
		firePropertyChange("AlarmZoneColor", oldAlarmZoneColor, alarmZoneColor);
		repaint();
	}

	/**
	 * Returns the alarm zone color of the bar chart.
	 *
	 * @return the alarm zone color to retreive.
	 */
	public Color getAlarmZoneColor () {
		return alarmZoneColor;
	}

	/**
	 * Sets active level zone color.
	 *
	 * @param activeZoneColor is the active level zone color of the bar chart.
	 */
	public void setActiveZoneColor(Color activeZoneColor) {
		Color oldActiveZoneColor = this.activeZoneColor;
		this.activeZoneColor = activeZoneColor;
		firePropertyChange("ActiveZoneColor", oldActiveZoneColor, activeZoneColor);
		repaint();
	}

	/**
	 * Returns active level zone color.
	 *
	 * @return the active level zone color of the bar chart is returned.
	 */
	public Color getActiveZoneColor() {
		return activeZoneColor;
	}

	/**
	 * Sets active warning zone color.
	 *
	 * @param activeWarningZoneColor is the active warning zone color of the bar chart.
	 */
	public void setActiveWarningZoneColor(Color activeWarningZoneColor) {
		Color oldActiveWarningZoneColor = this.activeWarningZoneColor;
		this.activeWarningZoneColor = activeWarningZoneColor;
		firePropertyChange("ActiveWarningZoneColor", oldActiveWarningZoneColor, activeWarningZoneColor);
		repaint();
	}

	/**
	 * Returns active warning zone color.
	 *
	 * @return the active warning zone color of the bar chart is returned.
	 */
	public Color getActiveWarningZoneColor() {
		return activeWarningZoneColor;
	}

	/**
	 * Sets active alarm zone color.
	 *
	 * @param activeAlarmZoneColor is active alarm zone color of the bar chart.
	 */
	public void setActiveAlarmZoneColor (Color activeAlarmZoneColor) {
		Color oldActiveAlarmZoneColor = this.activeAlarmZoneColor;
		this.activeAlarmZoneColor = activeAlarmZoneColor;
		firePropertyChange("ActiveAlarmZoneColor", oldActiveAlarmZoneColor, activeAlarmZoneColor);
		repaint();
	}

	/**
	 * Returns active alarm zone color.
	 *
	 * @return the alarm zone color of the bar chart is returned.
	 */
	public Color getActiveAlarmZoneColor () {
		return activeAlarmZoneColor;
	}

	/**
	 * Sets disabled level zone color.
	 *
	 * @param disabledZoneColor is disabled level zone color of the bar chart.
	 */
	public void setDisabledZoneColor(Color disabledZoneColor) {
		Color oldDisabledZoneColor = this.disabledZoneColor;
		this.disabledZoneColor = disabledZoneColor;
		firePropertyChange("DisabledZoneColor", oldDisabledZoneColor, disabledZoneColor);
		repaint();
	}

	/**
	 * returns disabled level zone color.
	 *
	 * @return the disabled level zone color of the bar chart is returned.
	 */
	public Color getDisabledZoneColor() {
		return disabledZoneColor;
	}

	/**
	 * Sets disabled warning zone color.
	 *
	 * @param disabledWarningZoneColor is the disabled warning zone color
	 * 		  of the bar chart.
	 */
	public void setDisabledWarningZoneColor(Color disabledWarningZoneColor) {
		Color oldDisabledWarningZoneColor = this.disabledWarningZoneColor;
		this.disabledWarningZoneColor = disabledWarningZoneColor;
		firePropertyChange("DisabledWarningZoneColor", oldDisabledWarningZoneColor, disabledWarningZoneColor);
		repaint();
	}

	/**
	 * Returns disabled warning zone color.
	 *
	 * @return the disabled warning zone color of the bar chart is returned.
	 */
	public Color getDisabledWarningZoneColor() {
		return disabledWarningZoneColor;
	}

	/**
	 * Sets disabled alarm zone color.
	 *
	 * @param disabledAlarmZoneColor is disabled alarm zone color of the bar chart.
	 */
	public void setDisabledAlarmZoneColor (Color disabledAlarmZoneColor) {
		Color oldDisabledAlarmZoneColor = this.disabledAlarmZoneColor;
		this.disabledAlarmZoneColor = disabledAlarmZoneColor;
		firePropertyChange("DisabledAlarmZoneColor", oldDisabledAlarmZoneColor, disabledAlarmZoneColor);
		repaint();
	}

	/**
	 * Returns disabled alarm zone color.
	 *
	 * @return the alarm zone color of the bar chart is returned.
	 */
	public Color getDisabledAlarmZoneColor () {
		return disabledAlarmZoneColor;
	}

	/**
	 * Set the font of the numbers displayed in the gauge.
	 *
	 * @param font Font of the numbers
	 */
	public void setNumbersFont(Font font) {
		// Numbers are drawn with the component font, so this goes through setFont and fires Font.
		setFont(font);
	}

	/**
	 * Get the font of the numbers displayed in the gauge.
	 *
	 * @return the font of the numbers displayed in the gauge
	 */
	public Font getNumbersFont() {
    	return this.getFont();
    }

    public void setBorderColor(Color borderColor) {
    	// The shared outer border is changed in place. Passing the same object to setOuterBorder
    	// gives the repaint, with that object as both old and new value of the event.
    	outerBorder.setBorderColor(borderColor);
    	setOuterBorder(outerBorder);
	}

	public Color getBorderColor() {
		return outerBorder.getBorderColor();
	}

	/**
	 * Allocates double buffer image.
	 */
	protected void allocImage() {
		Dimension size = getSize();
		// createImage returns null while the component is not displayable, and paint then draws on
		// the screen graphics directly.
		offScreenImage = createImage(size.width, size.height);
		if (offScreenImage != null)
			offScreenGraphics = offScreenImage.getGraphics();
	}

	/**
	 * Overrides {@link java.awt.Component#update update}, repaints damaged area
	 * directly from double buffer image.
	 *
	 * @param gc is the graphics context for the component.
	 */
	public void update(Graphics gc) {
		// The background is not cleared first, because draw fills the whole area anyway; skipping
		// the clear avoids flicker.
		paint(gc);
	}

	/**
	 * Overrides {@link java.awt.Container#paint paint}, paints the components.
	 *
	 * @param gc is the graphics context for the component.
	 */
	public void paint(Graphics gc) {
		// The buffer is allocated on the first paint and again after setBounds drops it, so it
		// matches the new size.
		if (offScreenImage == null)
			allocImage();
		// Without a buffer the rendering goes straight to gc, and nothing is copied afterwards.
		if (offScreenImage == null)
			offScreenGraphics = gc;
        renderImage();
        if (offScreenImage != null)
			gc.drawImage(offScreenImage, 0, 0, this);
	}

	/**
	 * Renders the bar chart image on the off screen graphics.
	 */
	public void renderImage() {
		// Nothing can be drawn until paint has provided either a buffer or the screen graphics.
		if (offScreenGraphics == null)
			return;
		// The call order is the stacking order. Background and borders come first, then zones,
		// minor ticks under major ticks, labels, the header and footer bands, the caption, and
		// custom drawing on top.
		draw(offScreenGraphics);
		drawZones(offScreenGraphics);
		drawMinorTicks(offScreenGraphics);
		drawMajorTicks(offScreenGraphics);
		drawValues(offScreenGraphics);
		if (headerVisible)
			drawHeader(offScreenGraphics);
		if (footerVisible)
			drawFooter(offScreenGraphics);
		drawCaption(offScreenGraphics);
		renderCustomFeatures(offScreenGraphics);
	}

	/**
	 * Draws bar chart and paints inner and outer border.
	 *
	 * @param gc is the graphics context for the component.
	 */
	public void draw(Graphics gc) {
		Color oldColor = gc.getColor();
		Color background = getBackground();
		Dimension size = getSize();
		Rectangle rect = new Rectangle(0, 0, size.width, size.height);
		gc.setColor(background);
		gc.fillRect(rect.x, rect.y, rect.width, rect.height);
		// The inner border is drawn on the indicator bounds. Growing them back by the border gap
		// gives the outer border the whole area between header and footer. With bounds (35, 65,
		// 180, 220) and gap 35, the outer border is (0, 30, 250, 290).
		rect = getIndicatorBounds();
		// draw inner border if it is enabled
		if (innerBorder.getActualBorderWidth() > 0)
			innerBorder.paintRectangularBorder(gc, rect.x, rect.y, rect.width, rect.height);
		// draw outer border if it is enabled
		int gap = getAdjustedBorderGap();
		rect.x -= gap;
		rect.y -= gap;
		rect.width += 2 * gap;
		rect.height += 2 * gap;
		if (outerBorder.getActualBorderWidth() > 0)
			outerBorder.paintRectangularBorder(gc, rect.x, rect.y, rect.width, rect.height);
		gc.setColor(oldColor);
	}

	/**
	 * Draws zone with zone colors, draw warning zone and alarm zone, if set away.
	 * Draws active warning zone and active alarm zone, if alarm level and warning
	 * level has been set reached.
	 *
	 * @param gc is the graphics context for the component.
	 */
	public void drawZones(Graphics gc) {
		// With an empty range every position formula below would divide by zero, so nothing is
		// drawn and the background from draw shows through.
		if (minimum == maximum)
			return;
		Color oldColor = gc.getColor();
		Rectangle rect = getIndicatorBounds();
		// Zones are laid out inside the inner border, so the rectangle shrinks by the border width
		// on every side.
		int border = innerBorder.getActualBorderWidth();
		rect.x += border;
		rect.y += border;
		rect.width -= 2 * border;
		rect.height -= 2 * border;
		int gap = getAdjustedIndicatorGap();
		// A minor tick spacing of 0 falls back to steps of one unit, so the loop still advances.
		int increment = minorTickSpacing > 0 ? minorTickSpacing : 1;
		int level, levelSize = 0;
		if (indicatorType == LEFT_RIGHT_INDICATOR ||
		    indicatorType == RIGHT_LEFT_INDICATOR)
			levelSize = rect.width * increment / (maximum - minimum);
		else
			levelSize = rect.height * increment / (maximum - minimum);
		levelSize = levelSize > 0 ? levelSize : 1;
		// level starting position
		int startX, startY, x = 0, y = 0, width, height;
		int tmpx = x, tmpy = y;
		// saved level end while sub-zones are painted
		int savedX = 0, savedY = 0;
		// The fill grows from the left, right, top or bottom edge depending on the direction.
		// Across the bar the zones are inset by the gap on both sides.
		if (indicatorType == LEFT_RIGHT_INDICATOR)
			startX = rect.x;
		else if (indicatorType == RIGHT_LEFT_INDICATOR)
			startX = rect.x + rect.width;
		else
			startX = rect.x + gap;
		if (indicatorType == DOWN_UP_INDICATOR)
			startY = rect.y + rect.height;
		else if (indicatorType == UP_DOWN_INDICATOR)
			startY = rect.y;
		else
			startY = rect.y + gap;
		// Only the size across the bar is fixed here. The size along the bar is recomputed for
		// every step in the loop.
		if (indicatorType == LEFT_RIGHT_INDICATOR || indicatorType == RIGHT_LEFT_INDICATOR)
			width = levelSize - gap;
		else
			width = rect.width - 2 * gap;
		if (indicatorType == LEFT_RIGHT_INDICATOR || indicatorType == RIGHT_LEFT_INDICATOR)
			height = rect.height - 2 * gap;
		else
			height = levelSize - gap;
		// Each pass covers the step from level minus increment up to level, and the last step is
		// cut at maximum. With minimum 0, maximum 10 and increment 3 the steps end at 3, 6, 9 and
		// 10. The loop ends only through the break at the bottom, once level equals maximum.
		for (level = minimum + increment; ; level += increment) {
			level = level > maximum ? maximum : level;
			// The colour depends on the top of the step. Above alarm uses the alarm colours, above
			// warning the warning colours, and otherwise the normal ones. The active colour
			// applies once value reaches the top of the step. The disabled colour replaces only
			// the active one.
			if (level > alarm) {
				// paint alarm zone
				if (value >= level) {
					// paint active alarm zone
					if (isEnabled())
						gc.setColor(activeAlarmZoneColor);
					else
						gc.setColor(disabledAlarmZoneColor);
				} else
					gc.setColor(alarmZoneColor);
			} else if (level > warning) {
				// paint warning zone
				if (value >= level) {
					// paint active warning zone
					if (isEnabled())
						gc.setColor(activeWarningZoneColor);
					else
						gc.setColor(disabledWarningZoneColor);
				} else
					gc.setColor(warningZoneColor);
			} else if (value >= level) {
				// paint active zone
				if (isEnabled())
					gc.setColor(activeZoneColor);
				else
					gc.setColor(disabledZoneColor);
			} else
				gc.setColor(zoneColor);
			// evaluate tmpx and tmpy
			if (indicatorType == LEFT_RIGHT_INDICATOR)
				tmpx = rect.x + rect.width * (level - minimum) / (maximum - minimum);
			else if (indicatorType == RIGHT_LEFT_INDICATOR)
				tmpx = rect.x + rect.width - rect.width * (level - minimum) / (maximum - minimum);
			else if (indicatorType == UP_DOWN_INDICATOR)
				tmpy = rect.y + rect.height * (level - minimum) / (maximum - minimum);
			else
				tmpy = rect.y + rect.height - rect.height * (level - minimum) / (maximum - minimum);
			// The last step is pulled back by the gap, so the final block keeps the same gap from
			// the far edge as the blocks keep from each other. In the example below, level 10
			// gives tmpy 50, moved to 52, and a height of 70 - 52 - 2 = 16.
			if (level == maximum) {	// recompute tmpx and tmpy, if last level reached
				if (indicatorType == LEFT_RIGHT_INDICATOR)
					tmpx -= gap;
				else if (indicatorType == RIGHT_LEFT_INDICATOR)
					tmpx += gap;
				else if (indicatorType == UP_DOWN_INDICATOR)
					tmpy -= gap;
				else
					tmpy += gap;
			}
			// Each block ends gap pixels short of the previous end, which leaves the gap between
			// neighbouring blocks. Take DOWN_UP with the rectangle at y 50, height 200, range 0 to
			// 10, increment 1 and gap 2. The first step gives tmpy 230 and height 250 - 230 - 2 =
			// 18, so the block covers 230 to 248. The next step starts from 230.
			if (indicatorType == LEFT_RIGHT_INDICATOR)
				width = tmpx - startX - gap;
			else if (indicatorType == RIGHT_LEFT_INDICATOR)
				width = startX - tmpx - gap;
			else if (indicatorType == UP_DOWN_INDICATOR)
				height = tmpy - startY - gap;
			else
				height = startY - tmpy - gap;
			// evaluate x and y
			if (indicatorType == LEFT_RIGHT_INDICATOR)
				x = tmpx - width;
			else if (indicatorType == RIGHT_LEFT_INDICATOR)
				x = tmpx;
			else
				x = startX;
			if (indicatorType == UP_DOWN_INDICATOR)
				y = tmpy - height;
			else if (indicatorType == DOWN_UP_INDICATOR)
				y = tmpy;
			else
				y = startY;
			gc.fillRect(x, y, width, height);
			// check alarm level
			if (level > alarm && level - increment < alarm) {
				// this level crosses the alarm level: repaint its part
				// below the alarm level as warning zone
				if (value > alarm) {
					// paint active warning zone
					if (isEnabled())
						gc.setColor(activeWarningZoneColor);
					else
						gc.setColor(disabledWarningZoneColor);
				} else {
					// paint warning zone
					gc.setColor(warningZoneColor);
				}
            	// save tmpx and tmpy
            	if (indicatorType == LEFT_RIGHT_INDICATOR ||
            		indicatorType == RIGHT_LEFT_INDICATOR)
					savedX = tmpx;
				else
					savedY = tmpy;
				// The overpaint runs from the step start to the alarm line, so only the part below
				// alarm changes colour. Such a crossing happens only when a step is wider than one
				// unit. With integer levels and increment 1, level - 1 < alarm < level cannot
				// hold.
				if (indicatorType == LEFT_RIGHT_INDICATOR)
					tmpx = rect.x + rect.width * (alarm - minimum) / (maximum - minimum);
				else if (indicatorType == RIGHT_LEFT_INDICATOR)
					tmpx = rect.x + rect.width - rect.width * (alarm - minimum) / (maximum - minimum);
				else if (indicatorType == UP_DOWN_INDICATOR)
					tmpy = rect.y + rect.height * (alarm - minimum) / (maximum - minimum);
				else
					tmpy = rect.y + rect.height - rect.height * (alarm - minimum) / (maximum - minimum);
				if (indicatorType == LEFT_RIGHT_INDICATOR)
					width = tmpx - startX - gap;
				else if (indicatorType == RIGHT_LEFT_INDICATOR)
					width = startX - tmpx - gap;
				else if (indicatorType == UP_DOWN_INDICATOR)
					height = tmpy - startY - gap;
				else
					height = startY - tmpy - gap;
				if (indicatorType == LEFT_RIGHT_INDICATOR)
					x = tmpx - width;
				else if (indicatorType == RIGHT_LEFT_INDICATOR)
					x = tmpx;
				else
					x = startX;
				if (indicatorType == UP_DOWN_INDICATOR)
					y = tmpy - height;
				else if (indicatorType == DOWN_UP_INDICATOR)
					y = tmpy;
				else
					y = startY;
				gc.fillRect(x, y, width, height);
				// restore tmpx and tmpy
				if (indicatorType == LEFT_RIGHT_INDICATOR ||
					indicatorType == RIGHT_LEFT_INDICATOR)
					tmpx = savedX;
				else
					tmpy = savedY;
			} else if (level > warning && level - increment < warning) {
				// this level crosses the warning level: repaint its part
				// below the warning level as normal zone
				if (value > warning) {
					// paint active zone
					if (isEnabled())
						gc.setColor(activeZoneColor);
					else
						gc.setColor(disabledZoneColor);
				} else
					gc.setColor(zoneColor);
            	// save tmpx and tmpy
            	if (indicatorType == LEFT_RIGHT_INDICATOR ||
            		indicatorType == RIGHT_LEFT_INDICATOR)
					savedX = tmpx;
				else
					savedY = tmpy;
				// This works as for the alarm line. With increment 2 and warning 7, the step from
				// 6 to 8 is first painted in warning colours, then 6 to 7 is repainted as normal
				// zone.
				if (indicatorType == LEFT_RIGHT_INDICATOR)
					tmpx = rect.x + rect.width * (warning - minimum) / (maximum - minimum);
				else if (indicatorType == RIGHT_LEFT_INDICATOR)
					tmpx = rect.x + rect.width - rect.width * (warning - minimum) / (maximum - minimum);
				else if (indicatorType == UP_DOWN_INDICATOR)
					tmpy = rect.y + rect.height * (warning - minimum) / (maximum - minimum);
				else
					tmpy = rect.y + rect.height - rect.height * (warning - minimum) / (maximum - minimum);
				if (indicatorType == LEFT_RIGHT_INDICATOR)
					width = tmpx - startX - gap;
				else if (indicatorType == RIGHT_LEFT_INDICATOR)
					width = startX - tmpx - gap;
				else if (indicatorType == UP_DOWN_INDICATOR)
					height = tmpy - startY - gap;
				else
					height = startY - tmpy - gap;
				if (indicatorType == LEFT_RIGHT_INDICATOR)
					x = tmpx - width;
				else if (indicatorType == RIGHT_LEFT_INDICATOR)
					x = tmpx;
				else
					x = startX;
				if (indicatorType == UP_DOWN_INDICATOR)
					y = tmpy - height;
				else if (indicatorType == DOWN_UP_INDICATOR)
					y = tmpy;
				else
					y = startY;
				gc.fillRect(x, y, width, height);
				// restore tmpx and tmpy
				if (indicatorType == LEFT_RIGHT_INDICATOR ||
					indicatorType == RIGHT_LEFT_INDICATOR)
					tmpx = savedX;
				else
					tmpy = savedY;
			}
			// check if the value level is reached
			if (level > value && level - increment < value) {
				// This handles the step that contains value. The start of the active part moves to
				// the alarm or warning line when the value lies beyond it; otherwise it stays at
				// the step start.
				int oldtmpx = startX, oldtmpy = startY;
				// check if active warning or active alarm zone has been reached
				// before reaching active value zone
				if (value > alarm) {
					// paint alarm active zone
					if (isEnabled())
						gc.setColor(activeAlarmZoneColor);
					else
						gc.setColor(disabledAlarmZoneColor);
							// active part starts at the alarm level
						if (indicatorType == LEFT_RIGHT_INDICATOR)
							oldtmpx = rect.x + rect.width * (alarm - minimum) / (maximum - minimum);
						else if (indicatorType == RIGHT_LEFT_INDICATOR)
							oldtmpx = rect.x + rect.width - rect.width * (alarm - minimum) / (maximum - minimum);
						else if (indicatorType == UP_DOWN_INDICATOR)
							oldtmpy = rect.y + rect.height * (alarm - minimum) / (maximum - minimum);
						else
							oldtmpy = rect.y + rect.height - rect.height * (alarm - minimum) / (maximum - minimum);
				} else if (value > warning) {
					// paint warning active zone
					if (isEnabled())
						gc.setColor(activeWarningZoneColor);
					else
						gc.setColor(disabledWarningZoneColor);
							// active part starts at the warning level
						if (indicatorType == LEFT_RIGHT_INDICATOR)
							oldtmpx = rect.x + rect.width * (warning - minimum) / (maximum - minimum);
						else if (indicatorType == RIGHT_LEFT_INDICATOR)
							oldtmpx = rect.x + rect.width - rect.width * (warning - minimum) / (maximum - minimum);
						else if (indicatorType == UP_DOWN_INDICATOR)
							oldtmpy = rect.y + rect.height * (warning - minimum) / (maximum - minimum);
						else
							oldtmpy = rect.y + rect.height - rect.height * (warning - minimum) / (maximum - minimum);
				} else {
					// paint active value level zone
					if (isEnabled())
						gc.setColor(activeZoneColor);
					else
						gc.setColor(disabledZoneColor);
				}
            	// save tmpx and tmpy
            	if (indicatorType == LEFT_RIGHT_INDICATOR ||
            		indicatorType == RIGHT_LEFT_INDICATOR)
					savedX = tmpx;
				else
					savedY = tmpy;
				// The active part ends at the value line. With value 7 and increment 2, the step
				// from 6 to 8 is first painted inactive, then the part from 6 to 7 is repainted in
				// the active colour.
				if (indicatorType == LEFT_RIGHT_INDICATOR)
					tmpx = rect.x + rect.width * (value - minimum) / (maximum - minimum);
				else if (indicatorType == RIGHT_LEFT_INDICATOR)
					tmpx = rect.x + rect.width - rect.width * (value - minimum) / (maximum - minimum);
				else if (indicatorType == UP_DOWN_INDICATOR)
					tmpy = rect.y + rect.height * (value - minimum) / (maximum - minimum);
				else
					tmpy = rect.y + rect.height - rect.height * (value - minimum) / (maximum - minimum);
				// compute width and height using oldtmpx and oldtmpy.
				if (indicatorType == LEFT_RIGHT_INDICATOR) {
					if (oldtmpx < startX)
						width = tmpx - oldtmpx;
					else
						width = tmpx - startX - gap;
				} else if (indicatorType == RIGHT_LEFT_INDICATOR) {
					if (oldtmpx > startX)
						width = oldtmpx - tmpx;
					else
						width = startX - tmpx - gap;
				} else if (indicatorType == UP_DOWN_INDICATOR) {
					if (oldtmpy > startY)
						height = tmpy - oldtmpy;
					else
						height = tmpy - startY - gap;
				} else {
					if (oldtmpy < startY)
						height = oldtmpy - tmpy;
					else
						height = startY - tmpy - gap;
				}
				// compute x and y
				if (indicatorType == LEFT_RIGHT_INDICATOR)
					x = tmpx - width;
				else if (indicatorType == RIGHT_LEFT_INDICATOR)
					x = tmpx;
				else
					x = startX;
				if (indicatorType == UP_DOWN_INDICATOR)
					y = tmpy - height;
				else if (indicatorType == DOWN_UP_INDICATOR)
					y = tmpy;
				else
					y = startY;
				gc.fillRect(x, y, width, height);
				// restore tmpx and tmpy
				if (indicatorType == LEFT_RIGHT_INDICATOR ||
					indicatorType == RIGHT_LEFT_INDICATOR)
					tmpx = savedX;
				else
					tmpy = savedY;
			}
			// The next step starts where this one ended. The restores after each overpaint keep
			// the alarm, warning and value lines from moving this point.
			if (indicatorType == LEFT_RIGHT_INDICATOR ||
				indicatorType == RIGHT_LEFT_INDICATOR)
				startX = tmpx;
			else
				startY = tmpy;
			if (level == maximum)
				break;
		}
		gc.setColor(oldColor);
	}

	/**
	 * Draws major ticks.
	 *
	 * @param gc is the graphics context for the component.
	 */
	public void drawMajorTicks(Graphics gc) {
		Color oldColor = gc.getColor();
		Rectangle bounds = getIndicatorBounds();
		gc.setColor(majorTickColor);
		int length = getAdjustedMajorTickLength();
		int width = getAdjustedMajorTickWidth();
		int gap = getAdjustedTickZoneGap();
		int x, y, i, offset, tmpx, tmpy;
		// For vertical types the ticks sit left of the bar, ending tick-zone-gap pixels before its
		// left edge and running length pixels. With bounds.x 35, gap 3 and length 8, a tick spans
		// x 24 to 32.
		if (indicatorType != LEFT_RIGHT_INDICATOR &&
		    indicatorType != RIGHT_LEFT_INDICATOR) {
			x = bounds.x - gap - length;
			y = 0;
			tmpx = length;
			tmpy = width;
			if (length < 0) {	// negative length: tick extends toward the indicator
				x += length;
				tmpx = -length;
			}
		} else {
			x = 0;
			y = bounds.y - gap - length;
			tmpx = width;
			tmpy = length;
			if (length < 0) {	// negative length: tick extends toward the indicator
				y += length;
				tmpy = -length;
			}
		}
		// Only interior ticks are drawn here; both ends are drawn after the loop. A spacing of 0
		// skips the loop, since i starts at 0. With height 200 and range 10, tick i = 2 sits 40
		// pixels from the minimum end.
		for (i = majorTickSpacing; i > 0 && i < maximum - minimum; i += majorTickSpacing) {
			if (indicatorType != LEFT_RIGHT_INDICATOR &&
		    	indicatorType != RIGHT_LEFT_INDICATOR)
				offset = bounds.height * i / (maximum - minimum);
			else
				offset = bounds.width * i / (maximum - minimum);
			if (indicatorType == LEFT_RIGHT_INDICATOR)
				x = bounds.x + offset;
			else if (indicatorType == RIGHT_LEFT_INDICATOR)
				x = bounds.x + bounds.width - offset;
			else if (indicatorType == UP_DOWN_INDICATOR)
				y = bounds.y + offset;
			else
				y = bounds.y + bounds.height - offset;
			// Ticks are centred on their position by shifting half the thickness, so a width of 2
			// starts the tick one pixel before it.
			if (indicatorType != LEFT_RIGHT_INDICATOR &&
		    	indicatorType != RIGHT_LEFT_INDICATOR)
		    	gc.fillRect(x, y - tmpy / 2, tmpx, tmpy);
			else
		    	gc.fillRect(x - tmpx / 2, y, tmpx, tmpy);
		}
		// ticks at both ends of the range
		if (indicatorType != LEFT_RIGHT_INDICATOR &&
		    indicatorType != RIGHT_LEFT_INDICATOR) {
			// The coordinate across the bar was set before the loop, and the loop never changes
			// it, so the end ticks line up with the interior ones.
			gc.fillRect(x, bounds.y - tmpy / 2, tmpx, tmpy);
			gc.fillRect(x, bounds.y + bounds.height - tmpy / 2, tmpx, tmpy);
		} else {
			gc.fillRect(bounds.x - tmpx / 2, y, tmpx, tmpy);
			gc.fillRect(bounds.x + bounds.width - tmpx / 2, y, tmpx, tmpy);
		}
		gc.setColor(oldColor);
	}

	/**
	 * Draws minor ticks.
	 *
	 * @param gc is the graphics context for the component.
	 */
	public void drawMinorTicks(Graphics gc) {
		// This uses the same layout as drawMajorTicks. It runs first in renderImage, so major
		// ticks cover minor ticks at shared positions.
		Color oldColor = gc.getColor();
		Rectangle bounds = getIndicatorBounds();
		gc.setColor(minorTickColor);
		int length = getAdjustedMinorTickLength();
		int width = getAdjustedMinorTickWidth();
		int gap = getAdjustedTickZoneGap();
		int x, y, i, offset, tmpx, tmpy;
		if (indicatorType != LEFT_RIGHT_INDICATOR &&
		    indicatorType != RIGHT_LEFT_INDICATOR) {
			x = bounds.x - gap - length;
			y = 0;
			tmpx = length;
			tmpy = width;
			if (length < 0) {	// negative length: tick extends toward the indicator
				x += length;
				tmpx = -length;
			}
		} else {
			x = 0;
			y = bounds.y - gap - length;
			tmpx = width;
			tmpy = length;
			if (length < 0) {	// negative length: tick extends toward the indicator
				y += length;
				tmpy = -length;
			}
		}
		for (i = minorTickSpacing; i > 0 && i < maximum - minimum; i += minorTickSpacing) {
			if (indicatorType != LEFT_RIGHT_INDICATOR &&
		    	indicatorType != RIGHT_LEFT_INDICATOR)
				offset = bounds.height * i / (maximum - minimum);
			else
				offset = bounds.width * i / (maximum - minimum);
			if (indicatorType == LEFT_RIGHT_INDICATOR)
				x = bounds.x + offset;
			else if (indicatorType == RIGHT_LEFT_INDICATOR)
				x = bounds.x + bounds.width - offset;
			else if (indicatorType == UP_DOWN_INDICATOR)
				y = bounds.y + offset;
			else
				y = bounds.y + bounds.height - offset;
			if (indicatorType != LEFT_RIGHT_INDICATOR &&
		    	indicatorType != RIGHT_LEFT_INDICATOR)
		    	gc.fillRect(x, y - tmpy / 2, tmpx, tmpy);
			else
		    	gc.fillRect(x - tmpx / 2, y, tmpx, tmpy);
		}
		// ticks at both ends of the range
		if (indicatorType != LEFT_RIGHT_INDICATOR &&
		    indicatorType != RIGHT_LEFT_INDICATOR) {
			gc.fillRect(x, bounds.y - tmpy / 2, tmpx, tmpy);
			gc.fillRect(x, bounds.y + bounds.height - tmpy / 2, tmpx, tmpy);
		} else {
			gc.fillRect(bounds.x - tmpx / 2, y, tmpx, tmpy);
			gc.fillRect(bounds.x + bounds.width - tmpx / 2, y, tmpx, tmpy);
		}
		gc.setColor(oldColor);
	}

	/**
	 * Draws the tick values of the bar chart.
	 *
	 * @param gc is the graphics context for the component.
	 */
	public void drawValues(Graphics gc) {
		Color oldColor = gc.getColor();
		Font oldFont = gc.getFont();
		Rectangle bounds = getIndicatorBounds();
		gc.setColor(getForeground());
		// Tick labels use the component font and foreground, which is what setNumbersFont sets.
		gc.setFont(getFont());
		FontMetrics valuesFontMetrics = getFontMetrics(getFont());
		// vertical offset of the value labels
		int verticalValuesGap = 0;
		int gap = getAdjustedValuesZoneGap();
		int x, y, i, offset, str_len;
		// For vertical types, labels are right-aligned on the line values-zone-gap pixels left of
		// the bar. For horizontal types they sit on a baseline that many pixels above the bar,
		// centred on the tick.
		if (indicatorType != LEFT_RIGHT_INDICATOR &&
		    indicatorType != RIGHT_LEFT_INDICATOR) {
			x = bounds.x - gap;
			y = 0;
		} else {
			x = 0;
			y = bounds.y - gap;
		}
		int maxVal = maximum - minimum;
		if (tickValuesVisible) {
			// Labels read i + minimum. The loop stops before the full range because the maximum
			// label is drawn separately below. With minimum 0, maximum 10 and spacing 2 it draws
			// 2, 4, 6 and 8. Hiding tick values hides only these, not the end labels.
			for (i = majorTickSpacing; i > 0 && i < maximum - minimum; i += majorTickSpacing) {
				if (indicatorType != LEFT_RIGHT_INDICATOR &&
				    indicatorType != RIGHT_LEFT_INDICATOR)
					offset = bounds.height * i / maxVal;
				else
					offset = bounds.width * i / maxVal;
				if (indicatorType == LEFT_RIGHT_INDICATOR)
					x = bounds.x + offset;
				else if (indicatorType == RIGHT_LEFT_INDICATOR)
					x = bounds.x + bounds.width - offset;
				else if (indicatorType == UP_DOWN_INDICATOR)
					y = bounds.y + offset;
				else
					y = bounds.y + bounds.height - offset;
				String value = String.valueOf(i + minimum);
				if (indicatorType != LEFT_RIGHT_INDICATOR &&
				    indicatorType != RIGHT_LEFT_INDICATOR)
					str_len = valuesFontMetrics.stringWidth(value);
				else
					str_len = valuesFontMetrics.stringWidth(value) / 2;
				// The tick position is the text baseline, so for vertical types the label sits
				// above its tick. verticalValuesGap stays 0.
				gc.drawString(value, x - str_len, y - verticalValuesGap);
			}
		}
		// draw minimum value
		String value = String.valueOf(minimum);
		if (indicatorType != LEFT_RIGHT_INDICATOR &&
		    indicatorType != RIGHT_LEFT_INDICATOR)
			str_len = valuesFontMetrics.stringWidth(value);
		else
			str_len = valuesFontMetrics.stringWidth(value) / 2;
		if (indicatorType == LEFT_RIGHT_INDICATOR)
			x = bounds.x;
		else if (indicatorType == RIGHT_LEFT_INDICATOR)
			x = bounds.x + bounds.width;
		else if (indicatorType == UP_DOWN_INDICATOR)
			y = bounds.y;
		else
			y = bounds.y + bounds.height;
		gc.drawString(value, x - str_len, y - verticalValuesGap);
		// draw maximum value
		value = String.valueOf(maximum);
		if (indicatorType != LEFT_RIGHT_INDICATOR &&
		    indicatorType != RIGHT_LEFT_INDICATOR)
			str_len = valuesFontMetrics.stringWidth(value);
		else
			str_len = valuesFontMetrics.stringWidth(value) / 2;
		if (indicatorType == LEFT_RIGHT_INDICATOR)
			x = bounds.x + bounds.width;
		else if (indicatorType == RIGHT_LEFT_INDICATOR)
			x = bounds.x;
		else if (indicatorType == UP_DOWN_INDICATOR)
			y = bounds.y + bounds.height;
		else
			y = bounds.y;
		gc.drawString(value, x - str_len, y - verticalValuesGap);
		gc.setFont(oldFont);
		gc.setColor(oldColor);
	}

	/**
	 * Draws the caption of the bar chart.
	 *
	 * @param gc is the graphics context for the component.
	 */
	public void drawCaption(Graphics gc) {
		Color oldColor = gc.getColor();
		Font oldFont = gc.getFont();
		Point loc = getAdjustedCaptionLocation();
		gc.setFont(captionFont);
		gc.setColor(captionColor);
		gc.drawString(caption, loc.x, loc.y);
		gc.setFont(oldFont);
		gc.setColor(oldColor);
	}

	/**
	 * Draws the header area of bar chart.
	 *
	 * @param gc is the graphics context for the component.
	 */
	public void drawHeader(Graphics gc) {
		Color oldColor = gc.getColor();
		Font oldFont = gc.getFont();
		int headerHeight = getHeaderHeight();
		Dimension size = getSize();
		Rectangle rect = new Rectangle(0, 0, size.width, headerHeight);
		gc.setColor(headerBackground);
		gc.fillRect(rect.x, rect.y, rect.width, rect.height);
		gc.setFont(headerFont);
		gc.setColor(headerForeground);
		GfxKit.drawCenteredString(gc, headerText, rect, getFontMetrics(headerFont));
		gc.setFont(oldFont);
		gc.setColor(oldColor);
	}

	/**
	 * Draws the footer area of bar chart.
	 *
	 * @param gc is the graphics context for the component.
	 */
	public void drawFooter(Graphics gc) {
		Color oldColor = gc.getColor();
		Font oldFont = gc.getFont();
		int footerHeight = getFooterHeight();
		Dimension size = getSize();
		Rectangle rect = new Rectangle(0, size.height - footerHeight, size.width, footerHeight);
		gc.setColor(footerBackground);
		gc.fillRect(rect.x, rect.y, rect.width, rect.height);
		gc.setFont(footerFont);
		gc.setColor(footerForeground);
		GfxKit.drawCenteredString(gc, footerText, rect, getFontMetrics(footerFont));
		gc.setFont(oldFont);
		gc.setColor(oldColor);
	}

	/**
	 * Renders some custom graphics on the graphics context that must be drawn
	 * on top of the components.
	 *
	 * @param gc is the graphics context for the component.
	 */
	public void renderCustomFeatures(Graphics gc) {
	}

	/**
	 * Converts the provided point value into an appropriate value taking the
	 * maximum and minimum range into account. Then sets it as the new gauge
	 * value.
	 *
	 * @param x the x-coordinate of the point
	 * @param y the y-coordinate of the point
	 */
	public void setPointValue(int x, int y) {
		Rectangle indicatorBounds = getIndicatorBounds();
		// Points outside the indicator bounds are ignored. Dragging past an end therefore leaves
		// the last value in place instead of moving to the end.
		if (indicatorBounds.contains(x, y)) {
			int localX = x - indicatorBounds.x;
			int localY = y - indicatorBounds.y;
			int newValue = minimum;
			// Positions map to whole values by integer division. LEFT_RIGHT with width 180, range
			// 0 to 10 and localX 90 gives 10 * 90 / 180 = 5. DOWN_UP counts from the top: localY 0
			// gives maximum and every other row subtracts one more, so height 200 and localY 100
			// give 10 - 1 - 5 = 4.
			if (indicatorType == LEFT_RIGHT_INDICATOR)
				newValue += (maximum - minimum) * localX /
				indicatorBounds.width;
			else if (indicatorType == RIGHT_LEFT_INDICATOR)
				newValue = maximum - (localX == 0 ? 0 : 1) -
				(maximum - minimum) * localX / indicatorBounds.width;
			else if (indicatorType == UP_DOWN_INDICATOR)
				newValue += (maximum - minimum) * localY /
				indicatorBounds.height;
			else
				newValue = maximum - (localY == 0 ? 0 : 1) -
				(maximum - minimum) * localY / indicatorBounds.height;
			// setValue clamps again and fires both the property change and the ChangeListener
			// events.
			setValue(newValue);
		}
	}

	/**
	 * Adjusts the gauge value based on the given increment.
	 *
	 * @param increment constant value of increment, decrement, maximum or minimum
	 */
	public void adjustValue(int increment) {

		// Codes 0 to 5 are the increment constants; anything else is ignored. setValue clamps the
		// result, so stepping past either end stops there.
		if (increment >= UNIT_INCREMENT && increment <= MINIMUM) {
			int tmpValue = value;
			if (increment == UNIT_INCREMENT)
				tmpValue += getUnitIncrement(-1);
			else if (increment == UNIT_DECREMENT)
				tmpValue -= getUnitIncrement(1);
			else if (increment == BLOCK_INCREMENT)
				tmpValue += getBlockIncrement(-1);
			else if (increment == BLOCK_DECREMENT)
				tmpValue -= getBlockIncrement(1);
			else if (increment == MAXIMUM)
				tmpValue = maximum;
			else if (increment == MINIMUM)
				tmpValue = minimum;
			setValue(tmpValue);
		}
	}

	/**
	 * Returns the number by which the indicator value should be incremented or
	 * decremented when the user presses an arrow key.
	 *
	 * @param direction 1 for the decrement direction, -1 for the increment
	 * 					  direction
	 * @return the number by which the indicator value should be incremented or
	 * 		   decremented
	 */
	public int getUnitIncrement(int direction) {
		// The step is the minor tick spacing in both directions. The method is public and can be
		// overridden to vary it.
		int unitIncrement = minorTickSpacing;
		return unitIncrement;
	}

	/**
	 * Returns the number by which the base value should be incremented or
	 * decremented when the user presses the Page Up or Page Down key.
	 *
	 * @param direction 1 for the decrement direction, -1 for the increment
	 * 					  direction
	 * @return the number by which the base value should be incremented or
	 * 		   decremented
	 */
	public int getBlockIncrement(int direction) {
		// The step is the major tick spacing in both directions.
		int blockIncrement = majorTickSpacing;
		return blockIncrement;
	}

	/**
	 * Returns a rectangle functioning as the level indicator bounds.
	 *
	 * @return a rectangle
	 */
	public Rectangle getIndicatorBounds() {
		Dimension dimension = getSize();
		int headerHeight = getHeaderHeight();
		int footerHeight = getFooterHeight();
		// This is the area between header and footer, shrunk by the border gap on each side. A 250
		// by 350 gauge with 30-pixel header and footer and automatic gap 35 gives (35, 65, 180,
		// 220).
		Rectangle result = new Rectangle(0, headerHeight, dimension.width, dimension.height -
			headerHeight - footerHeight);
		int borderGap = getAdjustedBorderGap();
		result.x += borderGap;
		result.y += borderGap;
		result.width -= 2 * borderGap;
		result.height -= 2 * borderGap;
		return result;
	}

	/**
	 * Returns the height of the header.
	 *
	 * @return the height of the header.
	 */
	public int getHeaderHeight() {
		if (!headerVisible)
			return 0;
		FontMetrics fontMetrics = getFontMetrics(headerFont);
		// A hidden header takes no space, so the indicator grows into it. Otherwise the height is
		// twice the spacing plus the font's maximum ascent minus its maximum descent: spacing 10,
		// ascent 15 and descent 4 give 31.
		return headerSpacing * 2 + fontMetrics.getMaxAscent() - fontMetrics.getMaxDescent();
	}

	/**
	 * Returns the height of the footer.
	 *
	 * @return the height of the footer.
	 */
	public int getFooterHeight() {
		if (!footerVisible)
			return 0;
		FontMetrics fontMetrics = getFontMetrics(footerFont);
		// This uses the same rule as the header, with the footer font and spacing.
		return footerSpacing * 2 + fontMetrics.getMaxAscent() - fontMetrics.getMaxDescent();
	}

	/**
	 * Returns the adjusted indicator gap of the indicator.
	 *
	 * @return indicator gap that is an adjusted indicator gap.
	 */
	public int getAdjustedIndicatorGap() {
		if (indicatorGap == -1) {
			// The gap is 1% of the longer side and is recomputed on every call, so it follows the
			// size: 220 / 100 = 2.
			Rectangle result = getIndicatorBounds();
			return(Math.max(result.width, result.height) / 100);
		} else
			return indicatorGap;
	}

	/**
	 * Returns the adjusted border gap of the bar chart.
	 *
	 * @return border gap that is an adjusted border gap.
	 */
	public int getAdjustedBorderGap() {
		if (borderGap == -1) {
			Dimension dim = getSize();
			return Math.min(dim.width, dim.height - getHeaderHeight() - getFooterHeight()) / 7;
		} else
			return borderGap;
	}

	/**
	 * Returns the adjusted tick zone gap of the bar chart.
	 *
	 * @return tick zone gap that is an adjusted tick zone gap.
	 */
	public int getAdjustedTickZoneGap() {
		// With the automatic border gap of 35 this gives 3, since integer division truncates.
		if (tickZoneGap == -1)
			return getAdjustedBorderGap() / 10;
		else
			return tickZoneGap;
	}

	/**
	 * Returns the adjusted values zone gap of the bar chart.
	 *
	 * @return values zone gap that is an adjusted values zone gap.
	 */
	public int getAdjustedValuesZoneGap() {
		// With a border gap of 35 this gives 17.
		if (valuesZoneGap == -1)
			return getAdjustedBorderGap() / 2;
		else 
			return valuesZoneGap;
	}

	/**
	 * Returns the adjusted caption location. By default the caption location
	 * is (-1, -1). Then the caption is centered horizontally and its
	 * baseline is set 5 pixels plus the maximum descent above the footer
	 * area.
	 *
	 * @return the adjusted caption location of the bar chart.
	 */
	public Point getAdjustedCaptionLocation() {
		// Only the pair (-1, -1) selects the automatic place; a point with just one coordinate at
		// -1 is used as given. The point is where the text baseline starts.
		if (captionLocation.x == -1 && captionLocation.y == -1) {
			int footerHeight = getFooterHeight();
			FontMetrics captionFontMetrics = getFontMetrics(captionFont);
			int stringWidth = captionFontMetrics.stringWidth(caption);
			Dimension size = getSize();
			// With width 250 and a caption 80 wide, x is 85. With height 350, footer 30 and
			// descent 4, the baseline is at 311.
			Point location = new Point();
			// center the caption horizontally
			location.x = (size.width - stringWidth) / 2;

			// set base line of the caption above the footer
			location.y = size.height - footerHeight - captionFontMetrics.getMaxDescent() - 5;
			return location;
		} else
			return captionLocation;
	}

	/**
	 * Returns the adjusted major tick length of ticks.
	 *
	 * @return adjusted major tick length that is equal to 25% of the border
	 * 		   gap.
	 */
	public int getAdjustedMajorTickLength() {
		// With a border gap of 35 this gives 8.
		if (majorTickLength == -1)
			return getAdjustedBorderGap() / 4;
		else
			return majorTickLength;
	}

	/**
	 * Returns the adjusted major tick width of ticks. Specifies the width of
	 * the major tick. This width corresponds to the thickness of the tick.
	 *
	 * @return adjusted major tick width.
	 */
	public int getAdjustedMajorTickWidth() {
		if (majorTickWidth == -1)
			return 2;
		else
			return majorTickWidth;
	}

	/**
	 * Returns the adjusted minor tick length of ticks.
	 *
	 * @return adjusted minor tick length that is equal to 12% of the border
	 * 		   gap.
	 */
	public int getAdjustedMinorTickLength() {
		// An eighth is the 12% of the description, rounded; a border gap of 35 gives 4.
		if (minorTickLength == -1)
			return getAdjustedBorderGap() / 8;
		else
			return minorTickLength;
	}

	/**
	 * Returns the adjusted minor tick width of ticks. Specifies the width of
	 * the minor tick. This width corresponds to the thickness of the tick.
	 *
	 * @return adjusted minor tick width.
	 */
	public int getAdjustedMinorTickWidth() {
		if (minorTickWidth == -1)
			return 1;
		else
			return minorTickWidth;
	}

	/**
	 * Overrides {@link java.awt.Component#processKeyEvent processKeyEvent},
	 * listens for key events.
	 *
	 * @param event key event associated to a key event.
	 */
	protected void processKeyEvent(KeyEvent event) {
		// Only presses count, so a held key repeats through repeated press events. Up and Page Up
		// always raise the value, whatever the indicator direction. Home goes to minimum and End
		// to maximum.
		if (event.getID() == KeyEvent.KEY_PRESSED && keyboardEnabled) {
			if (event.getKeyCode() == KeyEvent.VK_UP)
				adjustValue(UNIT_INCREMENT);
			else if (event.getKeyCode() == KeyEvent.VK_DOWN)
				adjustValue(UNIT_DECREMENT);
			else if (event.getKeyCode() == KeyEvent.VK_PAGE_UP)
				adjustValue(BLOCK_INCREMENT);
			else if (event.getKeyCode() == KeyEvent.VK_PAGE_DOWN)
				adjustValue(BLOCK_DECREMENT);
			else if (event.getKeyCode() == KeyEvent.VK_HOME)
				adjustValue(MINIMUM);
			else if (event.getKeyCode() == KeyEvent.VK_END)
				adjustValue(MAXIMUM);
		}
		// The superclass call still delivers the event to registered KeyListeners.
		super.processKeyEvent(event);
	}

	/**
	 * Overrides {@link java.awt.Component#processMouseEvent processMouseEvent},
	 * listens for mouse events.
	 *
	 * @param event mouse event associated to a mouse event.
	 */
	protected void processMouseEvent(MouseEvent event) {
		// Only a left-button press in MOVE_ON_MOUSE_PRESS mode sets the value. In drag mode a
		// plain click changes nothing.
		if (event.getID() == MouseEvent.MOUSE_PRESSED &&
		    (event.getModifiers() & MouseEvent.BUTTON1_MASK) != 0 &&
		    activeIndicatorOn == MOVE_ON_MOUSE_PRESS)
			setPointValue(event.getX(), event.getY());
		super.processMouseEvent(event);
	}

	/**
	 * Overrides
	 * {@link java.awt.Component#processMouseMotionEvent processMouseMotionEvent},
	 * listens for mouse motion events.
	 *
	 * @param event mouse event that is being invoked on a mouse motion listener.
	 */
	protected void processMouseMotionEvent(MouseEvent event) {
		// In drag mode the value follows the pointer while button 1 is held, and points outside
		// the indicator are ignored.
		if (event.getID() == MouseEvent.MOUSE_DRAGGED &&
		    (event.getModifiers() & MouseEvent.BUTTON1_MASK) != 0 &&
		    activeIndicatorOn == MOVE_ON_MOUSE_DRAG)
			setPointValue(event.getX(), event.getY());
		super.processMouseMotionEvent(event);
	}

	/**
	 * Overrides {@link java.awt.Component#setBounds setBounds}, sets bounds of
	 * the bar chart, drops the double buffer image and reports the change as
	 * a property change.
	 *
	 * @param x the x-coordinate of the new bounds.
	 * @param y the y-coordinate of the new bounds.
	 * @param w the width of the new bounds.
	 * @param h the height of the new bounds.
	 */
	public void setBounds(int x, int y, int w, int h) {
		// The old bounds are read before the superclass call changes them.
		Rectangle oldBounds = getBounds();
		Rectangle newBounds = new Rectangle(x, y, w, h);
		super.setBounds(x, y, w, h);
		// Dropping the buffer, and releasing its graphics, makes the next paint allocate one of
		// the new size.
		if (offScreenImage != null)
			offScreenGraphics.dispose();
		offScreenImage = null;
		firePropertyChange("Bounds", oldBounds, newBounds);
		repaint();
	}

	/**
	 * Overrides {@link java.awt.Component#setForeground setForeground},
	 * monitors property changes.
	 *
	 * @param color the foreground color of the component.
	 */
	public void setForeground(Color color) {
		Color oldForeground = getForeground();
		// Component.setForeground also reports a lowercase foreground change through the override,
		// so listeners receive two events.
		super.setForeground(color);
		firePropertyChange("Foreground", oldForeground, color);
		repaint();
	}

	/**
	 * Overrides {@link java.awt.Component#setBackground setBackground},
	 * monitors property changes.
	 *
	 * @param color the background color of the component, as a Color object.
	 */
	public void setBackground(Color color) {
		Color oldBackground = getBackground();
		super.setBackground(color);
		firePropertyChange("Background", oldBackground, color);
		repaint();
	}

	/**
	 * Overrides {@link java.awt.Component#setFont setFont}, monitors property
	 * changes.
	 *
	 * @param font the font for the component.
	 */
	public void setFont(Font font) {
		Font oldFont = getFont();
		// Component.setFont reports a lowercase font change through the firePropertyChange
		// override, so listeners see both font and Font.
		super.setFont(font);
		firePropertyChange("Font", oldFont, font);
		repaint();
	}

	/**
	 * Overrides {@link java.awt.Component#setVisible setVisible}, monitors
	 * property changes.
	 *
	 * @param show the flag to be set.
	 */
	public void setVisible(boolean show) {
		boolean oldVisible = isVisible();
		super.setVisible(show);
		firePropertyChange("Visible", new Boolean(oldVisible), new Boolean(show));
		repaint();
	}

	/**
	 * Overrides {@link java.awt.Component#setEnabled setEnabled}, monitors
	 * property changes.
	 *
	 * @param enable the flag to be set.
	 */
	public void setEnabled(boolean enable) {
		boolean oldEnabled = isEnabled();
		super.setEnabled(enable);
		firePropertyChange("Enabled", new Boolean(oldEnabled), new Boolean(enable));
		repaint();
	}

	/**
	 * Overrides {@link java.awt.Component#setLocale setLocale}, monitors
	 * property changes.
	 *
	 * @param locale locales indicated for localized language, country, variant,
	 * 				   currency, time zone names.
	 */
	public void setLocale(Locale locale) {
		Locale oldLocale = getLocale();
		super.setLocale(locale);
		firePropertyChange("Locale", oldLocale, locale);
		repaint();
	}

	/**
	 * Overrides {@link java.awt.Component#getLocale getLocale}. Returns null
	 * if the locale cannot be determined.
	 *
	 * @return locales indicated for localized language, country, variant,
	 * 		   currency, time zone names.
	 */
	public Locale getLocale() {
		// Component.getLocale throws IllegalComponentStateException when neither the component nor
		// a parent has a locale. This returns null instead, and writeExternal then stores that
		// null.
		try {
			return super.getLocale();
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Overrides {@link java.awt.Component#setCursor setCursor}, monitors
	 * property changes.
	 *
	 * @param cursor is set as the current cursor.
	 */
	public void setCursor(Cursor cursor) {
		Cursor oldCursor = getCursor();
		super.setCursor(cursor);
		firePropertyChange("Cursor", oldCursor, cursor);
		repaint();
	}

	/**
	 * Returns true because this level gauge is focus traversable.
	 * @return true because this level gauge is focus traversable.
	 */
	public boolean isFocusTraversable() {
		// This lets the gauge take keyboard focus, which the key handling needs.
		return true;
	}

	/**
	 * Returns true because this level gauge is a lightweight component.
	 *
	 * @return true because this graphic component is a lightweight component.
	 */
    public boolean isLightweight() {
        return true;
    }

    /**
	 * Overrides
	 * {@link java.awt.Component#getPreferredSize getPreferredSize}, returns a
	 * fixed preferred size of 250 x 350.
	 *
	 * @return the preferred size of the component.
	 */
    public Dimension getPreferredSize() {
		// The size is fixed; fonts, header and footer do not affect it.
		Dimension result = new Dimension(250, 350);
		return result;
	}

	/**
	 * Adds the specified property change listener to receive property changes
	 * from this level gauge.
	 *
	 * @param listener is the property change listener.
	 */
    public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
    	// Null listeners are ignored. The support object is created on demand, so a call that
    	// arrives while it is still null works.
    	if (listener == null)
    		return;
		if (propertyChangeSupport == null)
			propertyChangeSupport = new PropertyChangeSupport(this);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Removes the specified property change listener from this level gauge.
	 *
	 * @param listener is the property change listener.
	 */
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
    	if (listener == null)
    		return;
    	if (propertyChangeSupport == null)
			propertyChangeSupport = new PropertyChangeSupport(this);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Provides name, old value, and new value information to the property
	 * change listener.
	 *
	 * @param property programmatic name of the property that was changed.
	 * @param oldValue previous value of the property.
	 * @param newValue new value of the property.
	 */
    protected void firePropertyChange(String property, Object oldValue, Object newValue) {
		if (propertyChangeSupport == null)
			propertyChangeSupport = new PropertyChangeSupport(this);
		// This overrides Component's method of the same signature, so property changes reported by
		// AWT itself also reach these listeners. PropertyChangeSupport skips an event whose old
		// and new values are equal and non-null. Setting a property to its current value therefore
		// fires nothing but still repaints.
		propertyChangeSupport.firePropertyChange(property, oldValue, newValue);
	}

	/**
	 * Adds a change listener.
	 *
	 * @param listener - a ChangeListener object.
	 */
	public void addChangeListener(ChangeListener listener) {
		if (listenerVector == null)
			listenerVector = new Vector();
		// Duplicates are kept, so a listener added twice is notified twice.
		listenerVector.addElement(listener);
	}

	/**
	 * Removes the listener from this gauge.
	 *
	 * @param listener - a ChangeListener object.
	 */
	public void removeChangeListener(ChangeListener listener) {
		// Only the first occurrence is removed.
		listenerVector.removeElement(listener);
	}

	/**
	 * Fires the value change event.
	 *
	 * @param oldValue the old value.
	 * @param newValue the new value.
	 */
	public void fireValueChange(int oldValue, int newValue) {
		// Nothing is fired when the value is unchanged. A setValue with the same value, or a clamp
		// that lands on the old value, sends no ChangeListener events.
		if (oldValue == newValue)
			return;
		int oldZone;
		int newZone;
		// Zone 0 is at or below warning, zone 1 is above warning up to alarm, and zone 2 is above
		// alarm. With warning 7 and alarm 9, value 8 is zone 1 and 10 is zone 2. Zones use the
		// current warning and alarm levels.
		if (oldValue > alarm) {
			oldZone = 2;
		} else if (oldValue > warning) {
			oldZone = 1;
		} else {
			oldZone = 0;
		}
		if (newValue > alarm) {
			newZone = 2;
		} else if (newValue > warning) {
			newZone = 1;
		} else {
			newZone = 0;
		}
		// With no listener vector the zones are computed but nothing is sent.
		if (listenerVector == null)
			return;
		int size = listenerVector.size();
		// Each listener gets its own event and receives valueChanged before zoneChanged.
		// zoneChanged is sent only when the zone number differs. The size is read once before the
		// loop.
		for (int i = 0; i < size; i++) {
			ChangeListener listener = (ChangeListener)listenerVector.elementAt(i);
			ChangeEvent event = new ChangeEvent(this, oldValue, newValue, oldZone, newZone);
			listener.valueChanged(event);
			if (oldZone != newZone)
				// zone changed event
				listener.zoneChanged(event);
		}
	}

	/**
	 * Saves the state of the gauge to a stream.  The characteristics
     * of the gauge including font, color, and size are saved.
     *
	 * @serialData This only saves the state of this component.
	 * @param out is the <code>ObjectOutput</code> stream to which to
	 * 		  save the state of the <code>Gauge</code> component.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		// The write order is the stream format. readExternal reads the same items in the same
		// order, so any change must be made in both.
		out.writeObject(getBounds());
		out.writeObject(getForeground());
		out.writeObject(getBackground());
		Font f = getFont();
		// A component without a font of its own may report null. A plain 12-point sans-serif font
		// is written instead, so readExternal always gets a Font.
		if (f == null)
	    	f = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
        if (f == null)
	    	throw new IllegalComponentStateException("Font is null");
        out.writeObject(f);
		out.writeBoolean(isEnabled());
		out.writeBoolean(isVisible());
		out.writeObject(getLocale());
		out.writeObject(getCursor());
		// The static counter is part of the stream, so reading it keeps the numbers of later
		// gauges past the saved ones.
		out.writeInt(counter);
		// writeUTF cannot write null, so name, caption, header text and footer text must be
		// non-null here.
		out.writeUTF(getName());
		out.writeBoolean(isKeyboardEnabled());
		out.writeInt(getIndicatorType());
		out.writeInt(getIndicatorGap());
		out.writeBoolean(isTickValuesVisible());
		out.writeObject(getInnerBorder());
		out.writeObject(getOuterBorder());
		out.writeInt(getBorderGap());
		out.writeInt(getActiveIndicatorOn());
		out.writeInt(getTickZoneGap());
		out.writeInt(getValuesZoneGap());
		out.writeUTF(getCaption());
		out.writeObject(getCaptionFont());
		out.writeObject(getCaptionColor());
		out.writeObject(getCaptionLocation());
		out.writeInt(getMajorTickSpacing());
		out.writeObject(getMajorTickColor());
		out.writeInt(getMajorTickLength());
		out.writeInt(getMajorTickWidth());
		out.writeInt(getMinorTickSpacing());
		out.writeObject(getMinorTickColor());
		out.writeInt(getMinorTickLength());
		out.writeInt(getMinorTickWidth());
		out.writeBoolean(isHeaderVisible());
		out.writeUTF(getHeaderText());
		out.writeObject(getHeaderFont());
		out.writeObject(getHeaderBackground());
		out.writeObject(getHeaderForeground());
		out.writeInt(getHeaderSpacing());
		out.writeBoolean(isFooterVisible());
		out.writeUTF(getFooterText());
		out.writeObject(getFooterFont());
		out.writeObject(getFooterBackground());
		out.writeObject(getFooterForeground());
		out.writeInt(getFooterSpacing());
		out.writeInt(getMinimum());
		out.writeInt(getMaximum());
		out.writeInt(getValue());
		out.writeInt(getWarning());
		out.writeInt(getAlarm());
		out.writeObject(getZoneColor());
		out.writeObject(getWarningZoneColor());
		out.writeObject(getAlarmZoneColor());
		out.writeObject(getActiveZoneColor());
		out.writeObject(getActiveWarningZoneColor());
		out.writeObject(getActiveAlarmZoneColor());
		out.writeObject(getDisabledZoneColor());
		out.writeObject(getDisabledWarningZoneColor());
		out.writeObject(getDisabledAlarmZoneColor());
		// The key is wrapped in a one-element array, and readExternal reads it back as s[0].
		out.writeObject(new String[] {getLicenseKey()});
	}

	/**
	 * Restores the state of the gauge from the stream.
	 *
	 * @param in is the <code>ObjectInput</code> stream from which to restore
	 *           the state of the <code>Gauge</code> component.
	 */
   	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Every setter runs, so each restored item fires its property change and requests a
		// repaint.
		setBounds((Rectangle)in.readObject());
		setForeground((Color)in.readObject());
		setBackground((Color)in.readObject());
		setFont((Font)in.readObject());
		setEnabled(in.readBoolean());
		setVisible(in.readBoolean());
		setLocale((Locale)in.readObject());
		setCursor((Cursor)in.readObject());
		// The counter shared by all gauges moves on to the saved one, never back.
		counter = Math.max(counter, in.readInt());
		setName(in.readUTF());
		setKeyboardEnabled(in.readBoolean());
		setIndicatorType(in.readInt());
		setIndicatorGap(in.readInt());
		setTickValuesVisible(in.readBoolean());
		setInnerBorder((GaugeBorder)in.readObject());
		setOuterBorder((GaugeBorder)in.readObject());
		setBorderGap(in.readInt());
		setActiveIndicatorOn(in.readInt());
		setTickZoneGap(in.readInt());
		setValuesZoneGap(in.readInt());
		setCaption(in.readUTF());
		setCaptionFont((Font)in.readObject());
		setCaptionColor((Color)in.readObject());
		setCaptionLocation((Point)in.readObject());
		int newMajorTickSpacing = in.readInt();
		setMajorTickColor((Color)in.readObject());
		setMajorTickLength(in.readInt());
		setMajorTickWidth(in.readInt());
		int newMinorTickSpacing = in.readInt();
		setMinorTickColor((Color)in.readObject());
		setMinorTickLength(in.readInt());
		setMinorTickWidth(in.readInt());
		setHeaderVisible(in.readBoolean());
		setHeaderText(in.readUTF());
		setHeaderFont((Font)in.readObject());
		setHeaderBackground((Color)in.readObject());
		setHeaderForeground((Color)in.readObject());
		setHeaderSpacing(in.readInt());
		setFooterVisible(in.readBoolean());
		setFooterText(in.readUTF());
		setFooterFont((Font)in.readObject());
		setFooterBackground((Color)in.readObject());
		setFooterForeground((Color)in.readObject());
		setFooterSpacing(in.readInt());
		// The maximum goes first, so that the minimum is not clamped to the maximum of a new
		// gauge.
		int newMinimum = in.readInt();
		setMaximum(in.readInt());
		setMinimum(newMinimum);
		// The tick spacings, value, warning and alarm are set after minimum and maximum, so their
		// clamping uses the restored range.
		setMajorTickSpacing(newMajorTickSpacing);
		setMinorTickSpacing(newMinorTickSpacing);
		setValue(in.readInt());
		setWarning(in.readInt());
		setAlarm(in.readInt());
		setZoneColor((Color)in.readObject());
		setWarningZoneColor((Color)in.readObject());
		setAlarmZoneColor((Color)in.readObject());
		setActiveZoneColor((Color)in.readObject());
		setActiveWarningZoneColor((Color)in.readObject());
		setActiveAlarmZoneColor((Color)in.readObject());
		setDisabledZoneColor((Color)in.readObject());
		setDisabledWarningZoneColor((Color)in.readObject());
		setDisabledAlarmZoneColor((Color)in.readObject());
		String[] s = (String[])in.readObject();
		setLicenseKey(s[0]);
	}

	/**
	 * Returns a string representing the state of this gauge. This method is
	 * intended to be used only for debugging purposes. Overrides
	 * {@link java.awt.Component#toString toString}.
	 *
	 * @return a string representation of this gauge.
	 */
	public String toString() {
		String buf = new String("");
		// For the default caption, minimum 0, maximum 10 and value 8 this yields [caption=Level
		// Gauge][minimum=0][maximum=10][value=8]].
		buf += "[caption=" + caption +
			"][minimum=" + minimum +
			"][maximum=" + maximum +
			"][value=" + value + "]]";
		return buf;
	}
}
