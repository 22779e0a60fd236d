package com.cydevia.gauges.dial;

import com.cydevia.editors.C1;
import com.cydevia.gauges.ChangeEvent;
import com.cydevia.gauges.ChangeListener;
import com.cydevia.gauges.GaugeBorder;
import com.cydevia.gauges.MeterZone;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A JavaBean dial gauge to display numeric data.<br><br>
 *
 * All the fields and operations that you would expect are
 * available to set and get the characteristics of the gauge
 * and code can be added to receive <code>PropertyChangeEvent</code>s.
 *
 */
public class NumericDialGauge extends Dial implements Externalizable{

	/** the value of the gauge */
	private double value = 0;
	private double min = 0;
	private double max = 100;
	private double minAngle = 0;
	private double maxAngle = 360;
	private boolean clockwise;
	private String name = "DialGauge";
	private static int counter = 0;
	private transient Vector listenerVector;
	private transient PropertyChangeSupport propertyChangeSupport;
	private boolean init_flag = true;
	private int size;
	private Vector zoneVectForCircle = new Vector();
	private int scaleGrad = 10;
	public transient C1 licenseChecker;

	/**
	 * the license key.
	 */
	private String m_licenseKey;

	/**
	 * Sets the license key.
	 * @param licenseKey The license key to assign.
	 * @see #getLicenseKey
	 */
	public void setLicenseKey( String licenseKey )
	{
		String oldValue = m_licenseKey;
		m_licenseKey = licenseKey;
		licenseChecker.z(licenseKey);
		firePropertyChange("LicenseKey", oldValue, licenseKey );
	}

	/**
	 * Gets the license key.
	 * @return the license key.
	 * @see #setLicenseKey
	 */
	public String getLicenseKey()
	{
		return m_licenseKey;
	}


	/**
	 * defines the number of decimal places to the value.
	 */
	private int fractionLength;

	/**
	 * defines the radius of the base dial graphic.
	 */
	private double baseRadius;

	/**
	 * defines the size of the dial.
	 */
	private double dialRadius;

	/**
	 * the value radius of the dial.
	 */
	private double valueRadius;

	/**
	 * the radius of the gradations.
	 */
	private double gradRadius;

	/**
	 * defines the bounds of the value display box.
	 */
	private Rectangle displayBoxBounds;

	/**
	 * Constructor - creates a default dial gauge
	 */
	public NumericDialGauge() {
		this("Dial Gauge", 320);
		// Only the no-argument constructor numbers the name, giving "DialGauge0", "DialGauge1" and
		// so on. The other constructors keep the field default "DialGauge".
		this.name = "DialGauge" + counter++;
	}

	/**
	 * Constructor - creates a default gauge
	 */
	public NumericDialGauge(String caption, int defaultWidthAndHeight) {
		this(caption, defaultWidthAndHeight,false);
	}

	/**
	 * Constructor - creates a default gauge
	 */
	public NumericDialGauge(String caption, int defaultWidthAndHeight, boolean clockwise) {
		this(caption,defaultWidthAndHeight,0,100,clockwise);
	}

	/**
	 * Constructor - creates a default gauge with caption text
	 */
	public NumericDialGauge(String caption, int defaultWidthAndHeight, double minimum, double maximum) {
		this(caption,defaultWidthAndHeight,minimum, maximum,0,360, false);
	}

	/**
	 * Constructor - creates a default gauge with caption text and orientation
	 */
	public NumericDialGauge(String caption, int defaultWidthAndHeight, double minimum, double maximum, boolean clockwise) {
		this(caption,defaultWidthAndHeight,minimum, maximum,0,360,clockwise);
	}

	/**
	 * Constructor - creates a caption gauge with all parameters, caption text, orientation,
	 * range and angles.
	 */
	public NumericDialGauge(String caption, int defaultWidthAndHeight, double minimum, double maximum, double minimumAngle, double maximumAngle, boolean clockwise) {
		super(defaultWidthAndHeight);

		// For an AWT Component, setSize reaches the overridden setBounds, which fires a property
		// event and calls resetDial before the support below is created. firePropertyChange creates
		// the support on demand in that case, and the line below then replaces it.
		this.setSize(defaultWidthAndHeight, defaultWidthAndHeight);

		propertyChangeSupport = new PropertyChangeSupport(this);
		listenerVector = new Vector();

		Vector zoneVector = new Vector();


		// Each entry is a Vector of the MeterZone, then the minimum and maximum as Doubles. The
		// default zone bounds 0/50/75/100 are fixed and do not follow the minimum and maximum
		// passed in.
		zoneVector.addElement(createMeterZone("normal zone", 0, 50, new Color(70,120,10),10,0,15));
		zoneVector.addElement(new Double(minimum));
		zoneVector.addElement(new Double(maximum));

		zoneVectForCircle.addElement(zoneVector);

		zoneVector = new Vector();
		zoneVector.addElement(createMeterZone("warning zone", 50, 75, Color.blue,5,2.5,15));
		zoneVector.addElement(new Double(minimum));
		zoneVector.addElement(new Double(maximum));

		zoneVectForCircle.addElement(zoneVector);

		zoneVector = new Vector();
		zoneVector.addElement(createMeterZone("alert zone", 75, 100, Color.red,5,1,15));
		zoneVector.addElement(new Double(minimum));
		zoneVector.addElement(new Double(maximum));

		zoneVectForCircle.addElement(zoneVector);


		// The circle is centred in the square and fills it. For example, 320 gives a centre of
		// (160,160) and a radius of 160. Note that the maximum comes before the minimum in this
		// argument list.
		circle = createCircle(defaultWidthAndHeight/2,defaultWidthAndHeight/2,defaultWidthAndHeight/2,zoneVectForCircle,maximum,minimum, minimumAngle, maximumAngle, clockwise);

		setBackground(Color.lightGray);
		setFont(new Font("TimesRoman",Font.BOLD, 12));
		setCaption(caption);


		// These fields cache what the circle reports after construction. Every setter below writes
		// to the circle first and reads back, so the cache and the events carry the circle's own
		// values.
		this.minAngle = circle.getMinimumAngle();
		this.maxAngle = circle.getMaximumAngle();
		this.min = circle.getMinimum();
		this.max = circle.getMaximum();
		this.clockwise = circle.isClockwise();
		this.value=circle.getValue();
		this.fractionLength = circle.getFraction();
		this.dialRadius = circle.getDialRadius();
		this.baseRadius = circle.getBaseRadius();
		this.valueRadius = circle.getValueRadius();
		this.gradRadius = circle.getGradRadius();
		this.displayBoxBounds = circle.getDisplayBoxBounds();
		this.zoneVectForCircle = circle.getZones();


		// setLicenseKey uses this object, so the key can only be set after construction has
		// reached this point.
		licenseChecker = new C1("NumericDialGauge");
		licenseChecker.u(":sJQYSVQelSIPXRUPdkbWeXQeWRTZSUQLgTSNWRmPOdKF");
	}


	/**
	  * Creates an initialised circle object from an X,Y position, zones, maximum,
	  * minimum and minimum angle.
	  * A factory method is used instead of just stating 'new' so that
	  * this method can be overridden
	  */
	protected Circle createCircle(double x, double y, Vector zone, double maximum, double minimum, double minimumAngle) {
		return new Circle(x,y,zone,maximum,minimum,minimumAngle);
	}
	/**
	  * Creates an initialised circle object from an X,Y position, radius, zones, maximum,
	  * minimum and minimum angle.
	  * A factory method is used instead of just stating 'new' so that
	  * this method can be overridden
	  */
	protected Circle createCircle(double x, double y, double radius, Vector zone, double maximum, double minimum, double minimumAngle) {
		return new Circle(x,y,radius,zone,maximum,minimum,minimumAngle);
	}
	/**
	  * Creates an initialised circle object from an X,Y position, radius, zones, maximum,
	  * minimum, minimum and maximum angles.
	  * A factory method is used instead of just stating 'new' so that
	  * this method can be overridden
	  */
	protected Circle createCircle(double x, double y, double radius, Vector zone, double maximum, double minimum, double minimumAngle, double maximumAngle) {
		return new Circle(x,y,radius,zone,maximum,minimum,minimumAngle,maximumAngle);
	}
	/**
	  * Creates an initialised circle object from an X,Y position, radius, zones, maximum,
	  * minimum, minimum and maximum angles and orientation.
	  * A factory method is used instead of just stating 'new' so that
	  * this method can be overridden
	  */
	protected Circle createCircle(double x, double y, double radius, Vector zone, double maximum, double minimum, double minimumAngle, double maximumAngle, boolean clockwise) {
		return new Circle(x,y,radius,zone,maximum,minimum,minimumAngle,maximumAngle,clockwise);
	}
	/**
	  * Creates a meter zone.
	  * A factory method is used instead of just stating 'new' so that
	  * this method can be overridden
	  */
	protected MeterZone createMeterZone(String name, double low, double high, Color color) {
		return new MeterZone(name,low,high,color);
	}
	/**
	  * Creates a meter zone.
	  * A factory method is used instead of just stating 'new' so that
	  * this method can be overridden
	  */
	protected MeterZone createMeterZone(String name, double low, double high, Color color, double whichTick, double whichTickSize) {
		return new MeterZone(name,low,high,color,whichTick,whichTickSize);
	}
	/**
	  * Creates a meter zone.
	  * A factory method is used instead of just stating 'new' so that
	  * this method can be overridden
	  */
	protected MeterZone createMeterZone(String name, double low, double high, Color color,double whichTick, double whichTickSize, double length) {
		return new MeterZone(name,low,high,color,whichTick,whichTickSize,length);
	}


  	/**
	  * sets the bounds of the gauge and resizes the dial
	  */
	  public void setBounds(int x, int y, int width, int height) {
			Rectangle oldRect = getBounds();
			Rectangle newRect = new Rectangle(x,y,width,height);
			// The old bounds are taken before the move. The dial is re-fitted only after the
			// component has its new size.
			super.setBounds(x,y,width,height);
			firePropertyChange("Bounds",oldRect,newRect);
		  	resetDial();
			repaint();
	}


  	/**
	  * resizes the dial to fit the available area
	  */
	  public void resetDial() {
		    // The dial takes the smaller side of what remains after the extra width and height are
		    // removed. For example, a 320x400 area with extras of 0 and 40 leaves 320x360, so size
		    // becomes 320.
		    Dimension rect = getSize();
		    rect.width = rect.width - extraWidth();
			rect.height = rect.height - extraHeight();
			if(rect.width>rect.height) {
				setNewValues(rect.height);
				size = rect.height;
			} else {
				setNewValues(rect.width);
				size = rect.width;
			}

   			repaint();
	 }

	/**
	  * sets the name of the gauge
	  */
	public void setName(String s) {
		String oldString = name;
		name = s;
		firePropertyChange("Name",oldString,name);
		repaint();
	}

	/**
	  * returns the name of the gauge
	  */
	public String getName() {
		return name;
	}

	/**
	  * sets the background color of the dial
	  */
	public void setBaseColor(Color newBaseColor) {
		Color oldBaseColor = getBaseColor();
		super.setBaseColor(newBaseColor);
		firePropertyChange("BaseColor",oldBaseColor,newBaseColor);
		repaint();
	}

	/**
	  * sets the border of the base dial.
	  */
	public void setBaseDialBorder(GaugeBorder newBaseDialBorder) {
		GaugeBorder oldBaseDialBorder = getBaseDialBorder();
		super.setBaseDialBorder(newBaseDialBorder);
		firePropertyChange("BaseDialBorder",oldBaseDialBorder,newBaseDialBorder);
		repaint();
	}

	/**
	  * sets the needle visibility.
	  */
	public void setNeedleVisible(boolean value) {
		boolean oldNeedleVisible = isNeedleVisible();
		super.setNeedleVisible(value);
		firePropertyChange("NeedleVisible",new Boolean(oldNeedleVisible),new Boolean(value));
		repaint();
	}

	/**
	  * sets the needle color of dial
	  */
	public void setNeedleColor(Color newNeedleColor) {
		Color oldNeedleColor = getNeedleColor();
		super.setNeedleColor(newNeedleColor);
		firePropertyChange("NeedleColor",oldNeedleColor,newNeedleColor);
		repaint();
	}

	/**
	  * sets the new Length of the needle from centered position
	  */
	public void setNeedleLength(double newNeedleLength) {
		double oldNeedleLength = getNeedleLength();
		super.setNeedleLength(newNeedleLength);
		firePropertyChange("NeedleLength",new Double(oldNeedleLength),new Double(newNeedleLength));
		repaint();
	}
	/**
	  * sets the new Width of the needle
	  */
	public void setNeedleWidth(double newNeedleWidth) {
		double oldNeedleWidth = getNeedleWidth();
		super.setNeedleWidth(newNeedleWidth);
		firePropertyChange("NeedleWidth",new Double(oldNeedleWidth),new Double(newNeedleWidth));
		repaint();
	}
	/**
	  * sets the new tail Length of the needle
	  */
	public void setNeedleTail(double newNeedleTail) {
		double oldNeedleTail = getNeedleTail();
		super.setNeedleTail(newNeedleTail);
		firePropertyChange("NeedleTail",new Double(oldNeedleTail),new Double(newNeedleTail));
		repaint();
	}
	/**
	  * sets the type of the needle
	  */
	public void setNeedleType(int newNeedleType) {
		int oldNeedleType = getNeedleType();
		super.setNeedleType(newNeedleType);
		firePropertyChange("NeedleType",new Integer(oldNeedleType),new Integer(newNeedleType));
		repaint();
	}
	/**
	  * sets the border of the needle
	  */
	public void setNeedleBorder(GaugeBorder newNeedleBorder) {
		GaugeBorder oldNeedleBorder = getNeedleBorder();
		super.setNeedleBorder(newNeedleBorder);
		firePropertyChange("NeedleBorder",oldNeedleBorder,newNeedleBorder);
		repaint();
	}
	/**
	  * sets the display box visibility
	  */
	public void setDisplayBoxVisible(boolean value) {
		boolean old = isDisplayBoxVisible();
		super.setDisplayBoxVisible(value);
		firePropertyChange("DisplayBoxVisible",new Boolean(old),new Boolean(value));
		repaint();
	}
	/**
	  * sets the display box Color
	  */
	public void setDisplayBoxColor(Color newDisplayBoxColor) {
		Color oldDisplayBoxColor = getDisplayBoxColor();
		super.setDisplayBoxColor(newDisplayBoxColor);
		firePropertyChange("DisplayBoxColor",oldDisplayBoxColor,newDisplayBoxColor);
		repaint();
	}
	/**
	  * sets the display Text Color
	  */
	public void setDisplayTextColor(Color newDisplayTextColor) {
		Color oldDisplayTextColor = getDisplayTextColor();
		super.setDisplayTextColor(newDisplayTextColor);
		firePropertyChange("DisplayTextColor",oldDisplayTextColor,newDisplayTextColor);
		repaint();
	}
	/**
	  * sets the display Text Font
	  */
	public void setDisplayTextFont(Font newDisplayTextFont) {
		Font oldDisplayTextFont = getDisplayTextFont();
		super.setDisplayTextFont(newDisplayTextFont);
		firePropertyChange("DisplayTextFont",oldDisplayTextFont,newDisplayTextFont);
		repaint();
	}
	/**
	  * sets the display text
	  */
	public void setDisplayText(String newDisplayText) {
		String oldDisplayText = getDisplayText();
		super.setDisplayText(newDisplayText);
		firePropertyChange("DisplayText",oldDisplayText,newDisplayText);
		repaint();
	}
	/**
	  * sets the display Border
	  */
	public void setDisplayBoxBorder(GaugeBorder newDisplayBoxBorder) {
		GaugeBorder oldDisplayBoxBorder = getDisplayBoxBorder();
		super.setDisplayBoxBorder(newDisplayBoxBorder);
		firePropertyChange("DisplayBoxBorder",oldDisplayBoxBorder,newDisplayBoxBorder);
		repaint();
	}
	/**
	  * sets the disabled colour
	  */
	public void setDisabledAreaColor(Color newDisabledAreaColor) {
		Color oldDisabledAreaColor = getDisabledAreaColor();
		super.setDisabledAreaColor(newDisabledAreaColor);
		firePropertyChange("DisabledAreaColor",oldDisabledAreaColor,newDisabledAreaColor);
		repaint();
	}
	/**
	  * sets the colour of the graduations
	  */
	public void setGradColor(Color newGradColor) {
		Color oldGradColor = getGradColor();
		super.setGradColor(newGradColor);
		firePropertyChange("GradColor",oldGradColor,newGradColor);
		repaint();
	}
	/**
	  * sets the length of the graduations
	  */
	public void setGradLength(double newGradLength) {
		double oldGradLength = getGradLength();
		super.setGradLength(newGradLength);
		firePropertyChange("GradLength",new Double(oldGradLength),new Double(newGradLength));
		repaint();
	}
	/**
	  * sets the width of the graduations
	  */
	public void setGradWidth(double newGradWidth) {
		double oldGradWidth = getGradWidth();
		super.setGradWidth(newGradWidth);
		firePropertyChange("GradWidth",new Double(oldGradWidth),new Double(newGradWidth));
		repaint();
	}
	/**
	  * sets the grads type
	  */
	public void setGradType(int newGradType) {
		int oldGradType = getGradType();
		super.setGradType(newGradType);
		firePropertyChange("GradType",new Integer(oldGradType),new Integer(newGradType));
		repaint();
	}
	/**
	  * sets the sub grads color
	  */
	public void setSubGradColor(Color newSubGradColor) {
		Color oldSubGradColor = getSubGradColor();
		super.setSubGradColor(newSubGradColor);
		firePropertyChange("SubGradColor",oldSubGradColor,newSubGradColor);
		repaint();
	}
	/**
	  * sets the sub length of the graduations
	  */
	public void setSubGradLength(double newSubGradLength) {
		double oldSubGradLength = getSubGradLength();
		super.setSubGradLength(newSubGradLength);
		firePropertyChange("SubGradLength",new Double(oldSubGradLength),new Double(newSubGradLength));
		repaint();
	}
	/**
	  * sets the sub grads width
	  */
	public void setSubGradWidth(double newSubGradWidth) {
		double oldSubGradWidth = getSubGradWidth();
		super.setSubGradWidth(newSubGradWidth);
		firePropertyChange("SubGradWidth",new Double(oldSubGradWidth),new Double(newSubGradWidth));
		repaint();
	}
	/**
	  * sets the sub grads type
	  */
	public void setSubGradType(int newSubGradType) {
		int oldSubGradType = getSubGradType();
		super.setSubGradType(newSubGradType);
		firePropertyChange("SubGradType",new Integer(oldSubGradType),new Integer(newSubGradType));
		repaint();
	}
	/**
	  * sets the colour of the inner dial
	  */
	public void setInnerDialColor(Color newInnerDialColor) {
		Color oldInnerDialColor = getInnerDialColor();
		super.setInnerDialColor(newInnerDialColor);
		firePropertyChange("InnerDialColor",oldInnerDialColor,newInnerDialColor);
		repaint();
	}

	/**
	  * sets the inner dial border
	  */
	public void setInnerDialBorder(GaugeBorder newInnerDialBorder) {
		GaugeBorder oldInnerDialBorder = getInnerDialBorder();
		super.setInnerDialBorder(newInnerDialBorder);
		firePropertyChange("InnerDialBorder",oldInnerDialBorder,newInnerDialBorder);
		repaint();
	}
	/**
	  * sets the unit text
	  */
	public void setUnit(String newUnit) {
		String oldUnit = getUnit();
		super.setUnit(newUnit);
		firePropertyChange("Unit",oldUnit,newUnit);
		repaint();
	}
	/**
	  * sets the unit colour
	  */
	public void setUnitColor(Color value) {
		Color old = getUnitColor();
		super.setUnitColor(value);
		firePropertyChange("UnitColor",old,value);
		repaint();
	}
	/**
	  * sets the unit font
	  */
	public void setUnitFont(Font value) {
		Font old = getUnitFont();
		super.setUnitFont(value);
		firePropertyChange("UnitFont",old,value);
		repaint();
	}
	/**
	  * sets the unit location
	  */
	public void setUnitLocation(Point value) {
		Point old = getUnitLocation();
		super.setUnitLocation(value);
		firePropertyChange("UnitLocation",old,value);
		repaint();
	}
	/**
	  * sets the caption text
	  */
	public void setCaption(String newCaption) {
		// Caption and display text are one property, so changing the caption fires "DisplayText".
		setDisplayText(newCaption);
	}
	/**
	  * gets the caption text
	  */
	public String getCaption() {
		return getDisplayText();
	}
	/**
	  * sets the grads Values visibility
	  */
	public void setGradValuesVisible(boolean value) {
		boolean old = isGradValuesVisible();
		super.setGradValuesVisible(value);
		firePropertyChange("GradValuesVisible",new Boolean(old),new Boolean(value));
		repaint();
	}
	/**
	  * sets the dial object minimum angle
	  */
	public void setMinimumAngle(double newAngle) {
		double oldAngle = this.minAngle;
		circle.setMinimumAngle(newAngle);
		this.minAngle = circle.getMinimumAngle();
		firePropertyChange("MinimumAngle",new Double(oldAngle),new Double(this.minAngle));
		repaint();
	}


	/**
	  * Gets the dial object's minimum angle
	  */
	public double getMinimumAngle() {
		return this.minAngle;
	}
	/**
	  * sets the dial object's maximum angle
	  */
	public void setMaximumAngle(double newAngle) {
		double oldAngle = this.maxAngle;
		circle.setMaximumAngle(newAngle);
		this.maxAngle = circle.getMaximumAngle();
		firePropertyChange("MaximumAngle", new Double(oldAngle), new Double(this.maxAngle));
		repaint();
	}


	/**
	  * gets the dial object's maximum angle
	  */
	public double getMaximumAngle() {
		return this.maxAngle;
	}
	/**
	  * sets the dial object's minimum
	  */
	public void setMinimum(double newMin) {
		double oldMin = this.min;
		circle.setMinimum(newMin);
		this.min = circle.getMinimum();
		//the circle may change the value when the minimum changes
		this.value = circle.getValue();
		//the zones may change along with the minimum
		this.zoneVectForCircle = circle.getZones();
		firePropertyChange("Minimum", new Double(oldMin), new Double(this.min));
		firePropertyChange("Value", null, new Double(this.value));
		// A null old value forces the zone event out even when the zones are unchanged.
		firePropertyChange("NewZoneValues", null, getNewZoneValues() );
		repaint();
	}

	/**
	  * gets the dial object's minimum
	  */
	public double getMinimum(){
		return this.min;
	}
	/**
	  * sets the dial object's maximum
	  */
	public void setMaximum(double newMax){
		double oldMax = this.max;
		circle.setMaximum(newMax);
		this.max = circle.getMaximum();
		//the circle may change the value when the maximum changes
		this.value = circle.getValue();
		//the zones may change along with the maximum
		this.zoneVectForCircle = circle.getZones();
		firePropertyChange("Maximum", new Double(oldMax), new Double(this.max));
		firePropertyChange("Value", null, new Double(this.value));
		firePropertyChange("NewZoneValues", null, getNewZoneValues() );
		repaint();
	}
	/**
	  * gets the dial object's maximum
	  */
	public double getMaximum(){
		return this.max;
	}

	/**
	  * sets the dial object's fraction length
	  */
	public void setFractionLength( int newFraction ) {
		int oldFraction = this.fractionLength;
	 	circle.setFraction(newFraction);
		this.fractionLength = circle.getFraction();
		firePropertyChange("FractionLength", new Integer(oldFraction), new Integer(this.fractionLength));
		repaint();
	}

	/**
	  * gets the dial object's fraction length
	  */
	public int getFractionLength(){
		return this.fractionLength;
	}
	/**
	  * sets the dial object's base radius
	  */
	public void setBaseRadius( double newBaseRadius ) {
		double oldBaseRadius = this.baseRadius;
		circle.setBaseRadius(newBaseRadius);
		this.baseRadius = circle.getBaseRadius();
		firePropertyChange("BaseRadius", new Double(oldBaseRadius), new Double(this.baseRadius));
		repaint();
	}

	/**
	  * gets the dial object's base radius
	  */
	public double getBaseRadius() {
		return this.baseRadius;
	}
	/**
	  * sets the dial object's value radius
	  */
	public void setValueRadius( double valueRadius ) {
		double oldRadius = this.valueRadius;
		circle.setValueRadius( valueRadius );
		this.valueRadius = circle.getValueRadius( );
		firePropertyChange("ValueRadius", new Double(oldRadius), new Double(this.valueRadius));
		repaint();
	}
	/**
	  * gets the dial object's value radius
	  */
	public double getValueRadius( ){
		return this.valueRadius;
	}
	/**
	  * sets the dial object's grad radius
	  */
	public void setGradRadius( double newGradRadius ){
		double oldGradRadius = this.gradRadius;
		circle.setGradRadius( newGradRadius );
		this.gradRadius = circle.getGradRadius( );
		firePropertyChange("GradRadius", new Double(oldGradRadius), new Double(this.gradRadius));
		repaint();
	}
	/**
	  * gets the dial object's grad radius
	  */
	public double getGradRadius( ){
		return this.gradRadius;
	}
	/**
	* sets the dial object's dial radius and resizes the dial to match
	*/
	public void setDialRadius( double newRadius ) {
		double oldRadius = this.dialRadius;
		circle.setDialRadius(newRadius);
		this.dialRadius = circle.getDialRadius();
		// The dial is re-fitted to the new diameter. A radius of 150.7 gives (int) 301.4, which is
		// 301.
		setNewValues((int) (2 * this.dialRadius), false);
		firePropertyChange("DialRadius", new Double(oldRadius), new Double(this.dialRadius));
		repaint();
	}
	/**
	  * gets the dial object's dial radius
	  */
	public double getDialRadius( ) {
		return this.dialRadius;	}
	/**
	  * sets the dial object's outer dial Border
	  */
	public void setOuterDialBorder( GaugeBorder newBaseDialBorder ) {
		GaugeBorder old = getOuterDialBorder();
		super.setOuterDialBorder( newBaseDialBorder);
		firePropertyChange("OuterDialBorder", old, newBaseDialBorder );
		repaint();
	}

	/**
	  * sets the dial object's box Bounds
	  */
	public void setDisplayBoxBounds( Rectangle rect ) {
		Rectangle old = getDisplayBoxBounds();
		circle.setDisplayBoxBounds( rect );
		this.displayBoxBounds = circle.getDisplayBoxBounds();
		firePropertyChange("DisplayBoxBounds", old, this.displayBoxBounds );
		repaint();
	}

	/**
	  * gets the dial object's box Bounds
	  */
	public Rectangle getDisplayBoxBounds() {
		return this.displayBoxBounds;
	}
	/**
	  * sets the header visibility
	  */
	public void setHeaderVisible(boolean value) {
		boolean oldHeaderVisible = isHeaderVisible();
		super.setHeaderVisible(value);
		firePropertyChange("HeaderVisible",new Boolean(oldHeaderVisible),new Boolean(value));
		// This re-fits the dial after the header setting changes.
		resetDial();
		repaint();
	}
	/**
	  * sets the header text
	  */
	public void setHeaderText(String headerText) {
		String oldHeaderText = getHeaderText();
		super.setHeaderText(headerText);
		firePropertyChange("HeaderText", oldHeaderText, headerText);
		repaint();
	}
	/**
	  * sets the Header Background
	  */
	public void setHeaderBackground(Color newHeaderBackground) {
		Color oldHeaderBackground = getHeaderBackground();
		super.setHeaderBackground(newHeaderBackground);
		firePropertyChange("HeaderBackground", oldHeaderBackground, newHeaderBackground);
		repaint();
	}
	/**
	  * sets the Header Foreground
	  */
	public void setHeaderForeground(Color newHeaderForeground) {
		Color oldHeaderForeground = getHeaderForeground();
		super.setHeaderForeground(newHeaderForeground);
		firePropertyChange("HeaderForeground", oldHeaderForeground, newHeaderForeground);
		repaint();
	}
	/**
	  * sets the Header font
	  */
	public void setHeaderFont(Font newHeaderFont) {
		Font oldHeaderFont = getHeaderFont();
		super.setHeaderFont(newHeaderFont);
		firePropertyChange("HeaderFont", oldHeaderFont, newHeaderFont);
		repaint();
	}
	/**
	  * sets the Header spacing
	  */
	public void setHeaderSpacing(double newHeaderSpacing) {
		double oldHeaderSpacing = getHeaderSpacing();
		super.setHeaderSpacing(newHeaderSpacing);
		firePropertyChange("HeaderSpacing", new Double(oldHeaderSpacing), new Double(newHeaderSpacing));
		resetDial();
		repaint();
	}
	/**
	  * sets the footer visibility
	  */
	public void setFooterVisible(boolean value) {
		boolean oldFooterVisible = isFooterVisible();
		super.setFooterVisible(value);
		firePropertyChange("FooterVisible",new Boolean(oldFooterVisible),new Boolean(value));
		// This re-fits the dial after the footer setting changes.
		resetDial();
		repaint();
	}
	/**
	  * sets the footer text
	  */
	public void setFooterText(String footerText) {
		String oldFooterText = getFooterText();
		super.setFooterText(footerText);
		firePropertyChange("FooterText", oldFooterText, footerText);
		repaint();
	}
	/**
	  * sets the footer Background
	  */
	public void setFooterBackground(Color newFooterBackground) {
		Color oldFooterBackground = getFooterBackground();
		super.setFooterBackground(newFooterBackground);
		firePropertyChange("FooterBackground", oldFooterBackground, newFooterBackground);
		repaint();
	}
	/**
	  * sets the footer Foreground
	  */
	public void setFooterForeground(Color newFooterForeground) {
		Color oldFooterForeground = getFooterForeground();
		super.setFooterForeground(newFooterForeground);
		firePropertyChange("FooterForeground", oldFooterForeground, newFooterForeground);
		repaint();
	}
	/**
	  * sets the footer font
	  */
	public void setFooterFont(Font newFooterFont) {
		Font oldFooterFont = getFooterFont();
		super.setFooterFont(newFooterFont);
		firePropertyChange("FooterFont", oldFooterFont, newFooterFont);
		repaint();
	}
	/**
	  * sets the footer spacing
	  */
	public void setFooterSpacing(double newFooterSpacing) {
		double oldFooterSpacing = getFooterSpacing();
		super.setFooterSpacing(newFooterSpacing);
		firePropertyChange("FooterSpacing", new Double(oldFooterSpacing), new Double(newFooterSpacing));
		resetDial();
		repaint();
	}
	/**
	  * sets the active needle
	  */
	public void setActiveNeedleOn(int newActiveNeedleOn) {
		int oldActiveNeedleOn = getActiveNeedleOn();
		super.setActiveNeedleOn(newActiveNeedleOn);
		firePropertyChange("ActiveNeedleOn", new Integer(oldActiveNeedleOn), new Integer(newActiveNeedleOn));
		repaint();
	}
	/**
	  * sets whether the keyboard is enabled
	  */
	public void setKeyboardEnabled(boolean newKeyboardEnabled) {
		boolean oldKeyboardEnabled = isKeyboardEnabled();
		super.setKeyboardEnabled(newKeyboardEnabled);
		firePropertyChange("KeyboardEnabled", new Boolean(oldKeyboardEnabled), new Boolean(newKeyboardEnabled));
		repaint();
	}
	/**
	  * sets the value from a point on the dial
	  */
	public void setPointValue(int x, int y) {
		double oldVal = this.value;
		super.setPointValue(x,y);
		// The value is read back from the circle after the point has been mapped, so the events
		// carry what the circle settled on.
		this.value = circle.getValue();
		firePropertyChange("Value", new Double(oldVal), new Double(this.value));
		fireValueChange(oldVal,this.value);
		repaint();
	}
	/**
	  * Changes the angle of the dial by the given increment.
	  * @param increment is the integer angle increment to use.
	  */
	public void adjustAngle(int increment) {
		double oldVal = this.value;
		super.adjustAngle(increment);
		// The value is read back from the circle after the angle change.
		this.value = circle.getValue();
		firePropertyChange("Value", new Double(oldVal), new Double(this.value));
		fireValueChange(oldVal,this.value);
		repaint();
	}
	/**
	  * sets the value of the gauge
	  */
	public void setValue( double newVal ) {
		double oldVal = this.value;
		circle.setValue( newVal );
		// The circle may hold a value other than newVal, so events and the cache use what it
		// reports.
		this.value = circle.getValue( );
		firePropertyChange("Value", new Double(oldVal), new Double(this.value));
		fireValueChange(oldVal,this.value);
		repaint();
	}

	/**
	  * gets the value of the gauge
	  */
	public double getValue() {
		return this.value;
	}
	/**
	  * sets whether the object is clockwise
	  */
	public void setClockwise( boolean value ) {
		boolean old = this.clockwise;
		circle.setClockwise( value );
		this.clockwise = circle.isClockwise( );
		firePropertyChange( "Clockwise", new Boolean(old), new Boolean(this.clockwise) );
		repaint();
	}

	/**
	  * gets whether the object is clockwise
	  */
	public boolean isClockwise() {
		return this.clockwise;
	}
	/**
	  * sets the dial zone vector
	  */
  	public void setNewZoneValues( Vector newZoneVect) {
		// Capture the copy before the circle replaces its zones, so old and new are separate
		// Vectors.
		Vector old = getNewZoneValues();
		circle.setZonesToNewValue(newZoneVect);
		// The field mirrors the circle's zones rather than the argument.
		zoneVectForCircle = circle.getZones();
		firePropertyChange( "NewZoneValues", old, zoneVectForCircle);
		repaint();
  	}

	/**
	  * gets a copy of the dial zone vector
	  */
  	public Vector getNewZoneValues() {
  		// This is a shallow copy. The inner zone Vectors and MeterZones are shared with the gauge,
  		// and only the outer list is new.
  		Vector vect = new Vector();
		for(int n=0;n<zoneVectForCircle.size();n++) {
			vect.addElement(zoneVectForCircle.elementAt(n));
  		}
		return vect;
  	}



  	/**
	  * sets the dial zone vector from a comma separated string
	  */
  	public void setNewZoneValues( String string) {
		setNewZoneValues( createVector(string) );
  	}
	/**
	  * sets the foreground color
	  */
	public void setForeground(Color value) {
		Color old = getForeground();
		super.setForeground(value);
		firePropertyChange("Foreground",old,value);
		repaint();
	}
	/**
	  * sets the background color
	  */
	public void setBackground(Color value) {
		Color old = getBackground();
		super.setBackground(value);
		firePropertyChange("Background",old,value);
		repaint();
	}
	/**
	  * sets the font
	  */
	public void setFont(Font value) {
		Font old = getFont();
		super.setFont(value);
		firePropertyChange("Font",old,value);
		repaint();
	}
	/**
	  * sets the visibility of the dial gauge
	  */
	public void setVisible(boolean value) {
		boolean old = isVisible();
		super.setVisible(value);
		firePropertyChange("Visible",new Boolean(old),new Boolean(value));
		repaint();
	}

	/**
	  * sets the dial gauge's enabled status
	  */
	public void setEnabled(boolean value) {
		// An unchanged state fires no event and causes no repaint.
		if(value==isEnabled()) {
	  		/// do nothing
		} else {
			boolean old = isEnabled();
			super.setEnabled(value);
			firePropertyChange("Enabled",new Boolean(old),new Boolean(value));
			repaint();
	  	}
	}

	/**
	  * sets the dial gauge's locale
	  */
	public void setLocale(Locale value) {
		Locale old = getLocale();
		super.setLocale(value);
		firePropertyChange("Locale",old,value);
		repaint();
	}

	/**
	  * gets the dial gauge's locale, or null if it cannot be determined
	  */
	public Locale getLocale() {
		// An AWT Component throws IllegalComponentStateException when it has no locale and no
		// parent. In that case null is returned here, and writeExternal stores that null.
		try {
			return super.getLocale();
		} catch(Exception e) {
			return null;
		}
	}

	/**
	  * sets the dial gauge's cursor
	  */
	public void setCursor(Cursor value) {
		Cursor old = getCursor();
		super.setCursor(value);
		firePropertyChange("Cursor",old,value);
		repaint();
	}
	// Listeners
	/**
	 * adds a change listener to the dial gauge.
	 */
	public void addChangeListener(ChangeListener l)
	{
		// A null listener is stored as given. fireValueChange would then fail on it.
		if( listenerVector == null )
		{
			listenerVector = new Vector();
		}
		listenerVector.addElement( l );
	}

	/**
	 * removes a change listener from the dial gauge.
	 */
	public void removeChangeListener( ChangeListener l )
	{
		if( listenerVector == null )
		{
			return;
		}
		listenerVector.removeElement( l );
	}

	/**
	 * notifies the change listeners of a value change and, when the
	 * value moved into another zone, of a zone change.
	 */
	public void fireValueChange(double oldValue, double newValue) {
		// Returning early means ChangeListeners hear nothing when the value is unchanged. The
		// "Value" property event has already gone out before this call, but PropertyChangeSupport
		// drops it when old and new are equal.
		if(oldValue == newValue) return;

		int oldZone = -1;
		int newZone = -1;
		for(int n = 0; n< zoneVectForCircle.size(); n++) {
			// Each zone entry must be a Vector whose element 0 is a MeterZone. The constructor and
			// createVector both build that layout: the zone, then two Doubles.
			MeterZone mz = (MeterZone) (((Vector)zoneVectForCircle.elementAt(n)).elementAt(0));
			double zoneLow = mz.getZoneLow();
			double zoneHigh = mz.getZoneHigh();
			// Zone membership is half-open, low < v <= high. With the default zones, 50 falls in
			// zone 0 and 75 in zone 1. A value equal to the lowest zone's low bound, such as 0,
			// matches no zone and gives -1. If zones overlap, the later zone wins because the loop
			// keeps going.
			if( (zoneLow < oldValue) && (oldValue <= zoneHigh) ) {
				oldZone = n;
			}
			if( (zoneLow < newValue) && (newValue <= zoneHigh) ) {
				newZone = n;
			}
		}

		if( listenerVector == null )
		{
			return;
		}
		ChangeListener listener;

		for(int index=0; index<listenerVector.size(); index++)
		{
			listener = (ChangeListener)listenerVector.elementAt(index);
			// A fresh event is built for each listener, so one listener cannot alter the event
			// another one receives.
			ChangeEvent event = new ChangeEvent(this, oldValue, newValue, oldZone, newZone );
			listener.valueChanged(event);
			// zoneChanged goes out in addition to valueChanged and shares the same event. It also
			// fires when the value moves into or out of "no zone" (-1).
			if(oldZone!=newZone) {
				listener.zoneChanged(event);
			}
		}
	}

	/**
	 * adds a property change listener to this class.
	 * @see java.beans.PropertyChangeListener
	 */
	public synchronized void addPropertyChangeListener( PropertyChangeListener listener )
	{
		// Null listeners are ignored on both add and remove.
		if( listener == null ) return;
		if( propertyChangeSupport == null )
		{
			propertyChangeSupport = new PropertyChangeSupport(this);
		}
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * removes a property change listener from this class.
	 * @see java.beans.PropertyChangeListener
	 */
	public synchronized void removePropertyChangeListener( PropertyChangeListener listener )
	{
		if( listener == null ) return;
		if( propertyChangeSupport == null )
		{
			propertyChangeSupport = new PropertyChangeSupport(this);
		}
		propertyChangeSupport.removePropertyChangeListener( listener );
	}

	/**
	 * fires a property change event to the registered listeners.
	 */
	protected void firePropertyChange(String property, Object oldValue, Object newValue)
	{
		if(propertyChangeSupport == null)
		{
			propertyChangeSupport = new PropertyChangeSupport(this);
		}
		propertyChangeSupport.firePropertyChange(property,oldValue,newValue);
	}


	/**
	 * writes the state of the gauge.
	 */
	public void writeExternal(ObjectOutput out) throws java.io.IOException
	{
			out.writeObject(getBounds());
			out.writeObject(getForeground());
			out.writeObject(getBackground());
			// A missing font is written as a 12-point plain SansSerif font, so readExternal always
			// receives a Font.
			Font f = getFont();
			if(f == null) f = new Font("SansSerif",Font.PLAIN,12);
			if(f==null) { throw new IllegalComponentStateException("Font is null"); }
			out.writeObject(f);
			out.writeBoolean(isEnabled());
			out.writeBoolean(isVisible());
			out.writeObject(getLocale());
			out.writeObject(getCursor());

		// Every field below must be read back in exactly this order and with the same primitive or
		// object kind. Adding a property means adding it at the same position in both methods.
		// writeUTF throws NullPointerException on a null string, so name, unit, display text,
		// header text and footer text must be non-null here.
		out.writeInt( counter ); // static
		out.writeUTF( getName() );
		out.writeUTF( getUnit() );
		out.writeObject( getUnitColor() );
		out.writeObject( getUnitFont() );
		out.writeObject( getUnitLocation() );
		out.writeBoolean( isClockwise() );
		out.writeBoolean( isNeedleVisible() );
		out.writeObject( getNeedleColor() );
		out.writeDouble( getNeedleLength() );
		out.writeDouble( getNeedleWidth() );
		out.writeDouble( getNeedleTail() );
		out.writeInt( getNeedleType() );
		out.writeObject( getNeedleBorder() );
		out.writeBoolean( isDisplayBoxVisible() );
		out.writeObject( getDisplayBoxColor() );
		out.writeObject( getDisplayTextColor() );
		out.writeUTF( getDisplayText() );
		out.writeObject( getDisplayTextFont() );
		out.writeObject( getDisplayBoxBorder() );
		out.writeObject( getDisplayBoxBounds() );
		out.writeObject( getDisabledAreaColor() );
		out.writeObject( getGradColor() );
		out.writeDouble( getGradLength() );
		out.writeDouble( getGradWidth() );
		out.writeInt( getGradType() );
		out.writeObject( getSubGradColor() );
		out.writeDouble( getSubGradLength() );
		out.writeDouble( getSubGradWidth() );
		out.writeInt( getSubGradType() );
		out.writeObject( getInnerDialColor() );
		out.writeObject( getInnerDialBorder() );
		out.writeObject( getNewZoneValues() );
		out.writeDouble( getValue() );
		out.writeDouble( getMinimum() );
		out.writeDouble( getMaximum() );
		out.writeDouble( getMinimumAngle() );
		out.writeDouble( getMaximumAngle() );
		out.writeBoolean( isGradValuesVisible() );
		out.writeInt( getFractionLength() );
		out.writeObject( getBaseColor() );
		out.writeDouble( getBaseRadius() );
		out.writeObject( getBaseDialBorder() );
		out.writeDouble( getDialRadius() );
		out.writeObject( getOuterDialBorder() );
		out.writeDouble( getValueRadius() );
		out.writeDouble( getGradRadius() );
		out.writeBoolean( isHeaderVisible() );
		out.writeUTF( getHeaderText() );
		out.writeObject( getHeaderBackground() );
		out.writeObject( getHeaderForeground() );
		out.writeObject( getHeaderFont() );
		out.writeDouble( getHeaderSpacing() );
		out.writeBoolean( isFooterVisible() );
		out.writeUTF( getFooterText() );
		out.writeObject( getFooterBackground() );
		out.writeObject( getFooterForeground() );
		out.writeObject( getFooterFont() );
		out.writeDouble( getFooterSpacing() );
		out.writeInt( getActiveNeedleOn() );
		out.writeBoolean( isKeyboardEnabled() );
		// The key is wrapped in an array because writeObject accepts a null element while writeUTF
		// does not. readExternal must unwrap it the same way.
		out.writeObject( new String[] { getLicenseKey() } );

	}


	/**
	 * reads the state of the gauge in the order written by writeExternal.
	 */

	public void readExternal( ObjectInput in ) throws ClassNotFoundException, IOException
	{
			// State is restored through the public setters, so each step fires its property event
			// and repaints. setBounds also re-fits the dial.
			setBounds((Rectangle)in.readObject());
			setForeground((Color)in.readObject());
			setBackground((Color)in.readObject());

			setFont((Font)in.readObject());
			setEnabled(in.readBoolean());
			setVisible(in.readBoolean());

			setLocale((Locale)(in.readObject()));
			setCursor((Cursor)(in.readObject()));

			// The static counter shared by every instance moves on to the saved one, never back,
			// so later no-argument constructors give no name twice.
			counter = Math.max(counter, in.readInt()); // static
			setName( in.readUTF() );
			setUnit( in.readUTF() );
			setUnitColor( (Color) in.readObject() );
			setUnitFont( (Font) in.readObject() );
			setUnitLocation( (Point) in.readObject() );

			setClockwise( in.readBoolean() );
			setNeedleVisible( in.readBoolean() );
			setNeedleColor( (Color) in.readObject() );
			setNeedleLength( in.readDouble() );
			setNeedleWidth( in.readDouble() );
			setNeedleTail( in.readDouble() );
			setNeedleType( in.readInt() );
			setNeedleBorder( (GaugeBorder) in.readObject() );
			setDisplayBoxVisible( in.readBoolean() );
			setDisplayBoxColor( (Color) in.readObject() );
			setDisplayTextColor( (Color) in.readObject() );
			setDisplayText( in.readUTF() );
			setDisplayTextFont( (Font) in.readObject() );
			setDisplayBoxBorder((GaugeBorder) in.readObject());
			setDisplayBoxBounds( (Rectangle) in.readObject() );
			setDisabledAreaColor( (Color) in.readObject() );
			setGradColor( (Color) in.readObject() );
			setGradLength( in.readDouble() );
			setGradWidth( in.readDouble() );
			setGradType( in.readInt() );
			setSubGradColor( (Color) in.readObject() );
			setSubGradLength( in.readDouble() );
			setSubGradWidth( in.readDouble() );
			setSubGradType( in.readInt() );
			setInnerDialColor( (Color) in.readObject() );
			setInnerDialBorder( (GaugeBorder) in.readObject() );

			// Zones, value and range come in the order written, but the range goes to the circle
			// first, maximum before minimum, so that the circle does not clamp the zones and the
			// value to the range of a new gauge. Each setter reads back what the circle holds.
			Vector zones = (Vector) in.readObject();
			double newValue = in.readDouble();
			double newMin = in.readDouble();
			setMaximum( in.readDouble() );
			setMinimum( newMin );
			setNewZoneValues( zones );
			setValue( newValue );
			setMinimumAngle( in.readDouble() );
			setMaximumAngle( in.readDouble() );
			setGradValuesVisible( in.readBoolean() );
			setFractionLength( in.readInt() );
			setBaseColor( (Color) in.readObject() );
			setBaseRadius( in.readDouble() );
			setBaseDialBorder( (GaugeBorder) in.readObject() );
			setDialRadius( in.readDouble() );
			setOuterDialBorder( (GaugeBorder) in.readObject() );
			setValueRadius( in.readDouble() );
			setGradRadius( in.readDouble() );
			setHeaderVisible( in.readBoolean() );
			setHeaderText( in.readUTF() );
			setHeaderBackground( (Color) in.readObject() );
			setHeaderForeground( (Color) in.readObject() );
			setHeaderFont( (Font) in.readObject() );
			setHeaderSpacing( in.readDouble() );
			setFooterVisible( in.readBoolean() );
			setFooterText( in.readUTF() );
			setFooterBackground( (Color) in.readObject() );
			setFooterForeground( (Color) in.readObject() );
			setFooterFont( (Font) in.readObject() );
			setFooterSpacing( in.readDouble() );
			setActiveNeedleOn( in.readInt() );
			setKeyboardEnabled( in.readBoolean() );

			// The element may be null if no key was set when the gauge was written. It is passed
			// on to setLicenseKey unchanged.
			String[] strArray = (String[]) in.readObject();
			setLicenseKey(strArray[0]);
	}


	/**
	  * String representation of the gauge
	  * @return String
	  */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("NumericDialGauge (val = "+this.value+", ");
		sb.append("min/max = ("+this.min+","+this.max+"), ");
		sb.append((this.clockwise?"Clockwise":"Anti-Clockwise")+" incrementing)");
		return sb.toString();
	}

	/**
	 * builds a zone vector from a comma separated string: the zone count, then per zone
	 * its name, five numbers, red, green, blue and two further numbers.
	 */
	public static Vector createVector(String arg) {

		StringTokenizer st = new StringTokenizer(arg,",");
		String nameString;
		double high,low,tickSpacing,tickLength,tickWidth;
		int red,green,blue;
		Double d1,d2;
		Vector returnArray = new Vector();
		// The format is the zone count, then eleven tokens per zone: name, low, high, tick
		// spacing, tick length, tick width, red, green, blue, and two Doubles stored after the
		// zone. For example, "1,normal zone,0,50,10,0,15,70,120,10,0,100" gives one zone from 0 to
		// 50 coloured (70,120,10), followed by 0.0 and 100.0. A count of 0 returns an empty
		// Vector. Surplus tokens are ignored.
		int count = Integer.parseInt(st.nextToken());
		for(int n=0;n<count;n++) {
			// StringTokenizer skips empty fields, so consecutive commas shift every later field. A
			// name cannot contain a comma.
			nameString = st.nextToken();
			// Too few tokens throw NoSuchElementException. Double.valueOf tolerates surrounding
			// spaces.
			low = Double.valueOf(st.nextToken()).doubleValue();
			high = Double.valueOf(st.nextToken()).doubleValue();
			tickSpacing = Double.valueOf(st.nextToken()).doubleValue();
			tickLength = Double.valueOf(st.nextToken()).doubleValue();
			tickWidth = Double.valueOf(st.nextToken()).doubleValue();
			// Integer.parseInt rejects surrounding spaces, so " 70" throws NumberFormatException.
			red = Integer.parseInt(st.nextToken());
			green = Integer.parseInt(st.nextToken());
			blue = Integer.parseInt(st.nextToken());
			d1 = Double.valueOf(st.nextToken());
			d2 = Double.valueOf(st.nextToken());
			Vector vect = new Vector();
			// Components outside 0 to 255 make the Color constructor throw
			// IllegalArgumentException.
			Color color = new Color(red, green, blue);
			MeterZone mz = new MeterZone(nameString,low, high, color,tickSpacing,tickLength, tickWidth);
			vect.addElement(mz);
			vect.addElement(d1);
			vect.addElement(d2);

			returnArray.addElement(vect);
		}
		return returnArray;
		}
}
