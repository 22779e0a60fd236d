/*
 * A java.awt Panel that holds a Needle child and copies each gauge property into it: range, needle
 * value, scale step, caption, unit, fonts, colors and zones. Every setter stores its value, passes
 * it to the needle, repaints, and fires a bound property change through a lazily created
 * PropertyChangeSupport. Zones are kept as rows of [zone, minimum, maximum]; setMinimum and
 * setMaximum rewrite those bounds in every row, and a comma-separated string can be parsed into
 * such rows. The Externalizable methods write and read the state in one fixed order, and both
 * methods must keep that order.
 */
package com.cydevia.gauges.needle;

import com.cydevia.editors.C1;
import com.cydevia.gauges.MeterZone;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.IllegalComponentStateException;
import java.awt.Panel;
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

public class NeedleGauge extends Panel implements Externalizable {   
    /**
     * Transient, so it is not written out; init builds it in the constructor, and the listener
     * methods recreate it if it is still missing.
     */
    private transient PropertyChangeSupport propertyChangeSupport;
    private Needle needle;
    private String caption = "Needle Gauge";
    private double minimum = 0.0;
    private double maximum = 300.0;
    private double scaleGrad = 50.0;
    private double needleValue = 30.0;
	private Color panelColor;
	private String unit = "";
	private Font captionFont = new Font("TimesRoman", Font.PLAIN, 14);
	private Font numbersFont = new Font("TimesRoman", Font.PLAIN, 10);

    /**
     * Static and shared by all gauges; each constructor takes the next number for the default
     * name.
     */
    private static int counter = 0;

    /**
     * Each row is a Vector of [zone object, Double minimum, Double maximum], and slot 0 must be a
     * MeterZone for setNewZoneValues to accept it.
     */
    private Vector zoneVector = new Vector();

	//Property: Name
	private String name = "";	

    // Component License Manager
	public transient C1 licenseChecker;

	//Property: License Key
    private String m_licenseKey;

     

public NeedleGauge() {
	super();	
	// The first gauge is named "NeedleGauge0", and counter then becomes 1.
	name = "NeedleGauge"+counter++;            		
	init();
}

private void init()
{
	propertyChangeSupport = new PropertyChangeSupport(this);                  		
	setLayout(new BorderLayout());		            	
	needle = new Needle(0.0, 300.0, 50.0, 45.0, unit);	

	// Three default zones cover 100 to 300 of the 0 to 300 scale.
	needle.setZone("0zone", 100.0,200.0, Color.cyan);			
	needle.setZone("1zone", 200.0,250.0, Color.blue);	
	needle.setZone("2zone", 250.0,300.0, Color.red);
	needle.setNumbersFont( new Font("Helvetica", Font.PLAIN, 9));	
	this.add(needle);
	
	setEnabled(true);
	setVisible(true);
	setBackground(Color.lightGray);
	setForeground(Color.black);	
	Font sansFont =  new Font("SansSerif", Font.PLAIN, 12);
	if (sansFont != null)
		setFont(sansFont);
	else
		System.out.println("sansFont = null");	

	setPanelColor(Color.lightGray);
   	setMinimum(0.0);
    setMaximum(300.0);
	setCaption("Needle Gauge");     
	setScaleGrad(50.0);   
	setNeedleValue(30.0);	
	setUnit("K");
	// setMinimum and setMaximum ran while zoneVector was still empty, so the rows are built here
	// with the final bounds 0 and 300.
	Vector zoneNames = needle.getZones();	   
	for(int i=0; i < zoneNames.size(); i++) {
		Vector element = new Vector();
		element.addElement(zoneNames.elementAt(i));
		element.addElement(new Double(minimum));
		element.addElement(new Double(maximum));
		zoneVector.addElement(element);			
	}                  		
	licenseChecker = new C1("NeedleGauge");	
	licenseChecker.u(":sJQYSVQelSIPXRUPdkbWOPPYSVQlYNIRMhUTiPN");
}
    
public void setLicenseKey(String s) {        
	String oldVal = m_licenseKey;        
	m_licenseKey = s; 
	licenseChecker.z(s); 
    firePropertyChange("LicenseKey", oldVal, s);
}

public String getLicenseKey() {
	return (m_licenseKey);
}    	

public void setPanelColor(Color s) {      
	Color oldVal = panelColor;
	panelColor = s;
	needle.setPanelColor(s);
	needle.repaint();
	firePropertyChange("PanelColor", oldVal, s);
}

public Color getPanelColor()
{
	return panelColor;
}

public void setUnit(String s){
	String oldVal = unit;
	// Keeps at most the first two characters, so "km/h" becomes "km" and a one-letter unit such as
	// "K" is unchanged.
	if ((s != "") && (s.length() > 1)) s = s.substring(0,2);
	unit = s;
    needle.setUnit(unit);
	needle.repaint();
	firePropertyChange("Unit", oldVal, s);
}

public String getUnit(){
	return unit;
}

public void setCaptionFont(Font s) {
	Font oldVal = captionFont;
	captionFont = s;
	needle.setCaptionFont(s);
	needle.repaint();
	firePropertyChange("CaptionFont", oldVal, s);	
}

public Font getCaptionFont()
{
	return captionFont;	
}

public void setNumbersFont(Font s) {
	Font oldVal = numbersFont;
	numbersFont = s;
	needle.setNumbersFont(s);	
	needle.repaint();
	firePropertyChange("NumbersFont", oldVal, s);
}

public Font getNumbersFont()
{	
	return numbersFont;
}

/**
 * A minimum above the current maximum becomes maximum - 1, so with maximum 300 a request of 500
 * gives 299. The needle value is raised first, and then slot 1 of every zone row is set to the new
 * minimum.
 */
public void setMinimum(double minimum)
{   	
	double oldVal = needle.getMinimum();	
	if (minimum > maximum) {
		oldVal = minimum;
		minimum = maximum-1;
	}
	if (needleValue < minimum ) {
		setNeedleValue(minimum);
	}		
	this.minimum = minimum;
	needle.setMinimum(this.minimum);	

	int numberOfZones = zoneVector.size();
	for (int i=0; i < numberOfZones; i++) {
		Vector values =(Vector)zoneVector.elementAt(i);
		values.setElementAt(new Double(this.minimum), 1);
		zoneVector.setElementAt(values, i);
	}
	repaint();				
	firePropertyChange("Minimum", new Double(oldVal), new Double(minimum));	
}

/**
 * A maximum at or below the minimum becomes minimum + 1, so with minimum 0 a request of 0 gives 1.
 * A needle value above the new maximum is lowered first, and then slot 2 of every zone row is
 * updated.
 */
public void setMaximum(double maximum)
{
	double oldVal = needle.getMaximum();
	if (maximum <= minimum) {
		oldVal = maximum;
		maximum = minimum+1;
	}
	if(needleValue > maximum) {
		setNeedleValue( maximum);
	}
	this.maximum = maximum;
	needle.setMaximum( this.maximum);

	int numberOfZones = zoneVector.size();
	for (int i=0; i < numberOfZones; i++) {
		Vector values =(Vector)zoneVector.elementAt(i);
		values.setElementAt(new Double(this.maximum), 2);
		zoneVector.setElementAt(values, i);
	}
	repaint();
	firePropertyChange("Maximum", new Double(oldVal), new Double(maximum));
}

public void setCaption(String caption){
	String oldVal = this.caption;
    this.caption = caption;
	needle.setCaption(caption);
	repaint();
	firePropertyChange("Caption", oldVal, this.caption);   
} 

/**
 * The step has a floor of 0.1, so a request of 0 or 0.05 is stored as 0.1.
 */
public void setScaleGrad(double scaleGrad) {	
	double oldVal = needle.getScaleGrad();
	if (scaleGrad <= 0.1) {
		scaleGrad = 0.1;
	}
	this.scaleGrad = scaleGrad;
	needle.setScaleGrad(scaleGrad);
	repaint();
	firePropertyChange("ScaleGrad",  new Double(oldVal),  new Double(scaleGrad));		
}	

/**
 * Clamps to the current range, so with a 0 to 300 scale a request of 350 stores 300 and a request
 * of -5 stores 0.
 */
public void setNeedleValue(double value)
{	
	double oldVal	= needle.getValue( );		
	double newVal = value;					
	if (newVal > maximum){
		oldVal = newVal;	
		newVal = maximum;		
	} else if (newVal < minimum){
		oldVal = newVal;
		newVal = minimum;			
	}				
	needleValue = newVal;
	needle.setValue(needleValue);
	repaint();
	firePropertyChange("NeedleValue", new Double(oldVal), new Double( needleValue));
}

/**
 * The caller's Vector becomes the zone table itself. The copy taken first lets the event carry a
 * distinct old list, and the needle receives only the zone objects from slot 0 of each row.
 */
public void setNewZoneValues(Vector newList)
{
    Vector oldVector = getNewZoneValues();
    this.zoneVector = newList;
    Vector zoneNames = new Vector();
    for(int i=0; i < zoneVector.size(); i++){
         Vector element =(Vector)zoneVector.elementAt(i);
         zoneNames.addElement((MeterZone)element.elementAt(0));
    }        
    needle.setZones(zoneNames);           	
    needle.repaint();
    invalidate();
    repaint();
    firePropertyChange("NewZoneValues", oldVector, this.zoneVector);
}

/**
 * Copies only the outer list, so the caller gets the same row Vectors that the gauge holds.
 */
public Vector getNewZoneValues()
{
	Vector gaugeZoneVector = new Vector();
	for(int i=0; i < zoneVector.size(); i++){
		gaugeZoneVector.addElement(zoneVector.elementAt(i));}

	 return gaugeZoneVector;
}

public void setNewZoneValues(String s)
{
	Vector vector = createVector(s);
	setNewZoneValues(vector);
}

//Parses a comma-separated list: zone count, then per zone name, start, end, red, green, blue, minimum, maximum
public static Vector createVector(String s){
   // For example, "1,low,0,100,0,255,0,0,300" gives one row with MeterZone("low", 0, 100, green)
   // and the bounds 0.0 and 300.0. The tokenizer skips empty fields. Too few tokens throw
   // NoSuchElementException, and non-numeric tokens throw NumberFormatException.
   StringTokenizer tokenizer = new StringTokenizer(s,",");   
   Vector gaugeVector = new Vector();
   int numberOfZones = Integer.parseInt(tokenizer.nextToken());
   for(int i = 0; i < numberOfZones ; i++){
	   
	   String name = tokenizer.nextToken();
	   Double startValue = Double.valueOf(tokenizer.nextToken());
	   Double endValue = Double.valueOf(tokenizer.nextToken());
	   Color  fillColor = new Color(Integer.parseInt(tokenizer.nextToken()),
									Integer.parseInt(tokenizer.nextToken()),
									Integer.parseInt(tokenizer.nextToken()));
	   Double minimum = Double.valueOf(tokenizer.nextToken());
	   Double maximum = Double.valueOf(tokenizer.nextToken());

	   Vector zoneElement = new Vector();	   	 
	   zoneElement.addElement(new MeterZone(name, startValue.doubleValue(), endValue.doubleValue(), fillColor));
	   zoneElement.addElement(minimum);
	   zoneElement.addElement(maximum);	
       gaugeVector.addElement(zoneElement);
 }
 return gaugeVector;
}

public void setName(String s){
	String oldVal = name;
	name = s;
	firePropertyChange("Name", oldVal, name);
}

public String getName() {
	return name;
}

public double getMinimum(){ return minimum;}
public double getMaximum(){ return maximum;}
public String getCaption(){ return caption;}
public double getScaleGrad(){ return scaleGrad;}
public double getNeedleValue(){ return needleValue;}

/**
 * Each Panel override checks needle because needle is null until init creates it. Here the child
 * is resized to fill the whole panel.
 */
public void setBounds(int x, int y, int w, int h)
{
	Rectangle oldV = getBounds();
	Rectangle newV = new Rectangle(x, y, w, h);
	super.setBounds(x, y, w, h);
	firePropertyChange("Bounds", oldV, newV);   
	if (needle != null){ 		
	  needle.setSize(w, h);
	}
}

public void setForeground(Color s) {    
	Color oldVal = getForeground();
	super.setForeground(s);
	if (needle != null){ 		
	  needle.setForeground(s);	
	}
	firePropertyChange("Foreground", oldVal, s);
}

public void setBackground(Color s) {        		
	Color oldVal = getBackground();
	super.setBackground(s);
	firePropertyChange("Background", oldVal, s);
	if (needle != null) {
	   needle.repaint();
	}
}

public void setFont(Font s) {   
	Font oldVal = getFont();
	super.setFont(s);
	if (needle != null) {
	   setCaptionFont(s);
	   setNumbersFont(s);
	}
	firePropertyChange("Font", oldVal, s);
}

public void setVisible(boolean s) {    
	boolean oldVal = isVisible();
	super.setVisible(s);
	firePropertyChange("Visible", new Boolean(oldVal), new Boolean(s));   
}

/**
 * When the state is already the requested one, the method returns at once, with no event and no
 * repaint.
 */
public void setEnabled(boolean s) {
	if (s == isEnabled())
		return;
	boolean oldVal = isEnabled();
	super.setEnabled(s);
	firePropertyChange("Enabled", new Boolean(oldVal), new Boolean(s));
	repaint();
}

public void setLocale(Locale s) {
  Locale oldVal =  getLocale();
  super.setLocale(s);
  firePropertyChange("Locale", oldVal, s);
  repaint();
}

/**
 * When the superclass throws, for instance IllegalComponentStateException while no locale is set
 * and there is no parent, this returns null, and writeExternal then writes that null.
 */
public Locale getLocale() {
	try {
		return super.getLocale();
	} 
	catch (Exception e) {
    }
    return null;
}

public void setCursor(Cursor s) {
	Cursor oldVal =  getCursor();
	super.setCursor(s);
	firePropertyChange("Cursor", oldVal, s);
	repaint();
}

/**
 * The gauge always reports itself as focus traversable and always prefers a size of 200 by 100.
 */
public boolean isFocusTraversable() {return true;}

public Dimension getPreferredSize(){return new Dimension(200, 100);}

/**
 * Null listeners are ignored, both when adding and when removing.
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener l) { 
    if (l == null) return;
    if (propertyChangeSupport == null) propertyChangeSupport = new PropertyChangeSupport(this); 
    propertyChangeSupport.addPropertyChangeListener(l); 
}

public synchronized void removePropertyChangeListener(PropertyChangeListener l) { 
    if (l == null) return;
    if (propertyChangeSupport == null) propertyChangeSupport = new PropertyChangeSupport(this); 
    propertyChangeSupport.removePropertyChangeListener(l);
}

/**
 * PropertyChangeSupport sends nothing when the old and new values are equal and non-null, so
 * setting an unchanged value does not notify listeners.
 */
protected void firePropertyChange(String prop, Object oldV, Object newV) { 
    if (propertyChangeSupport == null) propertyChangeSupport = new PropertyChangeSupport(this); 
    propertyChangeSupport.firePropertyChange(prop, oldV, newV); 
}

/**
 * The order of writes here must match the order of reads in readExternal. The needle and the panel
 * settings come first, then the counter, the strings, the fonts, the four doubles and the zone
 * rows, and the license key goes last inside a one-element String array.
 */
public void writeExternal(ObjectOutput out) throws IOException {
	out.writeObject(needle);				
	out.writeObject(getBounds());
    out.writeObject(getForeground());
    out.writeObject(getBackground());	
	Font oldFont = getFont();  	
    // A missing font is replaced by SansSerif 12, so a null font is never written.
    if (oldFont == null) oldFont = new Font("SansSerif", Font.PLAIN, 12);  	
	if (oldFont != null) out.writeObject(oldFont); 
	else throw (new IllegalComponentStateException("Font is null"));   
    out.writeBoolean(isEnabled());
	out.writeBoolean(isVisible());	
    out.writeObject(getLocale());
    out.writeObject(getCursor());	
	out.writeInt(counter);
	out.writeUTF(getName());
	out.writeUTF(getCaption());	
	out.writeObject(getCaptionFont());
	out.writeObject(getNumbersFont());			
	out.writeObject(getPanelColor());	
	out.writeUTF(getUnit());	   	
	//Double Values	
    out.writeDouble(getMaximum());					
    out.writeDouble(getMinimum());					
	out.writeDouble(getNeedleValue());		
	out.writeDouble(getScaleGrad());
	out.writeObject(getNewZoneValues());
    //string obj
    String[] StringObj = new String[1];
	StringObj[0] = getLicenseKey();
    out.writeObject(StringObj);
}

/**
 * Externalizable calls the public no-arg constructor first, so init has already added a default
 * needle, which is removed here before the saved one is added.
 */
public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {		
	if (needle != null)
		remove(needle);
	needle = (Needle)in.readObject();
	add(needle);
	setBounds((Rectangle)in.readObject());
	setForeground((Color)in.readObject());
	setBackground((Color)in.readObject());    
	setFont((Font)in.readObject());
	setEnabled(in.readBoolean());
	setVisible(in.readBoolean());	
	setLocale((Locale)in.readObject());
	setCursor((Cursor)in.readObject());		
	// The shared static counter used for default names of later instances moves on to the saved
	// one, never back.
	counter = Math.max(counter, in.readInt());
	setName(in.readUTF());
	setCaption(in.readUTF());
	setCaptionFont((Font)in.readObject());
	setNumbersFont((Font)in.readObject());	
	setPanelColor((Color)in.readObject());
	setUnit(in.readUTF());			
	//Double Values
	// The maximum goes first, so that the minimum is not clamped to the maximum of a new gauge,
	// unless the minimum of a new gauge would clamp it, as for a range below zero.
	double newMaximum = in.readDouble();
	double newMinimum = in.readDouble();
	if (newMaximum > minimum) {
		setMaximum(newMaximum);
		setMinimum(newMinimum);
	} else {
		setMinimum(newMinimum);
		setMaximum(newMaximum);
	}
	// The needle value is read after the range, so it is clamped to the restored bounds.
	setNeedleValue(in.readDouble());
	setScaleGrad(in.readDouble());
	// The saved rows replace the table whose bounds setMinimum and setMaximum just rewrote.
	setNewZoneValues((Vector)in.readObject());    
    //string obj
    String[] StringObj = (String[])in.readObject();
    setLicenseKey(StringObj[0]);
}

}
