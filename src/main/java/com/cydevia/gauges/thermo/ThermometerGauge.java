package com.cydevia.gauges.thermo;

import com.cydevia.editors.C1;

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

//
// ThermometerGauge component
//
public class ThermometerGauge extends Panel implements Externalizable {


    // transient causes property change support to be null in the externalized 
    // (serialized) object
    private transient PropertyChangeSupport propertyChangeSupport;
    private Thermometer thermometer;
    private String caption = "Thermometer Gauge";
    private double value; 
    private double minimum; 
    private double maximum;
    private String name = "";
    /**
     * Shared by all instances and used to give each new gauge a distinct default name.
     * readExternal moves it on to the saved count, never back.
     */
    private static int counter = 0;
    private int indicatorWidth = 1;
    private Color panelColor;
    private Color bulbColor;
    private Font captionFont = new Font("SansSerif", Font.PLAIN, 12);
    private Font numbersFont = new Font("SansSerif", Font.PLAIN, 10);

    public transient C1 licenseChecker;  

    private String m_licenseKey;

    public ThermometerGauge(){
        super();
        name = "ThermometerGauge" + counter++;
        init();
    }

    private void init() {
        propertyChangeSupport = new PropertyChangeSupport(this);
        setLayout(new BorderLayout());
        thermometer = new Thermometer(0.0, 100.0, 10.0, 0.0);
        add(thermometer);
        setCaption("Thermometer Gauge"); 
        setPanelColor(Color.lightGray);
        setBulbColor(Color.white);
        
        // Maximum must be set before minimum. Both fields start at 0.0, so setMinimum(0.0) would
        // first see min >= maximum and store -1.0.
        setMaximum(100.0); 
        setMinimum(0.0); 
        setValue(20.0);

        setEnabled(true);
        setVisible(true);

        Font f = new Font("SansSerif", Font.PLAIN, 12); 
	if(f!=null)
            setFont(f);
	else
            System.out.println( "sansFont = null" );
        setBackground(Color.lightGray);
        setForeground(Color.black);

        licenseChecker = new C1("ThermometerGauge");
        licenseChecker.u(":sJQYSVQelSIPXRUPdkbcRPdZcbUkWaQLgTSNWRmPOdKk");
    }

    public void setLicenseKey( String s ) {
        String old = m_licenseKey;
        m_licenseKey = s;
        licenseChecker.z( s );
        firePropertyChange("LicenseKey", old, m_licenseKey);
    }
        
    public String getLicenseKey() {
        return m_licenseKey;
    }

    /**
     * Clamps to the range 0 to maximum. When the value is clamped, the event's old value is the
     * requested value, not the previous one, so listeners see requested versus applied. Zero turns
     * minor ticks off.
     */
    public void setMinorTick( double val ) {
        double old = getMinorTick();
        if (val > maximum) {
            old = val;
            val = maximum;
        }
        if (val < 0) {
            old = val;
            val = 0;
        }
        thermometer.setMinorTick(val);
        thermometer.repaint();
        firePropertyChange("MinorTick", 
            new Double(old), new Double(val));
        repaint();
    }
        
    public double getMinorTick() {
       return thermometer.getMinorTick();
    }

    public void setMajorTick( double val ) {
        double old = getMajorTick();
        // Same clamping and event rule as setMinorTick. Zero turns the major ticks and labels off.
        if (val > maximum) {
            old = val;
            val = maximum;
        }
        if (val < 0) {
            old = val;
            val = 0;
        }
        thermometer.setScaleGrad(val);
        thermometer.repaint();
        firePropertyChange("MajorTick", 
            new Double(old), new Double(val));
        repaint();
    }
        
    public double getMajorTick() {
       return thermometer.getScaleGrad();
    }

    public void setIndicatorWidth( int val ) {
        int old = indicatorWidth;
        // Caps the indicator at 2 px narrower than the bulb width. After the first paint that is
        // the tube width, e.g. 12 px allows at most 10. Before it, the cap is 98.
        if ( val > thermometer.getBulbWidth() - 2) {
            old = val;
            val = thermometer.getBulbWidth() - 2;
        }
        else
        if (val < 0) {
            old = val;
            val = 0;
        }
        indicatorWidth = val;
        thermometer.setWidthIndicator(indicatorWidth);
        thermometer.repaint();
        firePropertyChange("IndicatorWidth", 
            new Integer(old), new Integer(val));
        repaint();
    }
        
    public int getIndicatorWidth() {
       return indicatorWidth;
    }

    public void setPanelColor(Color c){
        Color old = panelColor;
        panelColor = c;
        thermometer.setPanelColor(c);
        thermometer.repaint();
        firePropertyChange("PanelColor", old, c);
        repaint();
    }
    public Color getPanelColor() {return panelColor;}

    public void setBulbColor(Color c){
        Color old = bulbColor;
        bulbColor = c;
        thermometer.setBulbColor(c);
        thermometer.repaint();
        firePropertyChange("BulbColor", old, c);
        repaint();
    }
    public Color getBulbColor() {return bulbColor;}

    /**
     * Sets the caption font
     * @param f The new font
     */
    public void setCaptionFont(Font f){
        Font old = captionFont;
        captionFont = f;
        thermometer.setCaptionFont(f);
        thermometer.repaint();
        firePropertyChange("CaptionFont",old, f);
        repaint();
    }

    /**
     * get the caption font
     * @return The font
     */
    public Font getCaptionFont(){
        return captionFont;
    }

    /**
     * Sets the numbers font
     * @param f The new font
     */
    public void setNumbersFont(Font f){
        Font old = numbersFont;
        numbersFont = f;
        thermometer.setNumbersFont(f);
        thermometer.repaint();
        firePropertyChange("NumbersFont",old, f);
        repaint();
    }

    /**
     * get the numbers font
     * @return The font
     */
    public Font getNumbersFont(){
        return numbersFont;
    }

    /**
     * name
     * @param name The name of this component.
     */
    public void setName(String name){
        String old = this.name;
        this.name = name;
        firePropertyChange("Name", old, this.name); 
    }

    /**
     * get the name of this component.
     * @return name value
     */
    public String getName(){
        return name;
    }

    /**
     * caption
     * @param cap The caption.
     */
    public void setCaption(String cap){
        String old = caption;
        caption = cap;
        thermometer.setCaption(caption);
        thermometer.repaint();
        firePropertyChange("Caption", old, caption); 
        repaint();
    }

    /**
     * get the caption.
     * @return caption value
     */
    public String getCaption(){
        return caption;
    }

    /**
     * value
     * @param v the new value
     */
    public void setValue(double v) {
        double old = value;
        // Clamped into minimum..maximum. A clamped call reports the requested value as old.
        if ( v > maximum) {
            old = v;
            v = maximum;
        }
        else
        if ( v < minimum) { 
            old = v;
            v = minimum;
        }
        value = v;
        thermometer.setValue(value);
        thermometer.repaint();
        firePropertyChange("Value", new Double(old), new Double(value)); 
        repaint();
    }

    /**
     * get the value
     * @return current value
     */
    public double getValue(){
        return value;
    }

    /**
     * set minimum value
     */
    public void setMinimum(double min) {
        double old = minimum;
        // Keeps minimum strictly below maximum. With maximum 100, a request of 150 stores 99.
        if (min >= maximum) {
           old = min;
           min = maximum - 1.0;
        }
        // Pulls the value up before the new minimum is stored. The thermometer's own setMinimum
        // does not clamp.
        if (value < min)
           setValue(min);
        minimum = min;
        thermometer.setMinimum(minimum);
        thermometer.repaint();
        if (value < minimum)
           thermometer.setValue(value);
        thermometer.repaint();
        firePropertyChange("Minimum", new Double(old), new Double(min)); 
        repaint();
    }

   /**
    * set maximum value
    */
    public void setMaximum(double max) {
        double old = maximum;
        // Keeps maximum strictly above minimum. With minimum 0, a request of -5 stores 1.
        if (max <= minimum) {
           old = max;
           max = minimum + 1.0;
        }
        if (value > max)
           setValue(max);
        maximum = max;
        thermometer.setMaximum(max);
        thermometer.repaint();
        if (value > maximum)
           thermometer.setValue(maximum);
        thermometer.repaint();
        firePropertyChange("Maximum", new Double(old), new Double(max)); 
        repaint();
    }

    public double getMinimum() {return minimum;}
    public double getMaximum() {return maximum;}

    /**
     * set the bounds
     * @param x x position
     * @param y y position
     * @param w width
     * @param h height
     */
    public void setBounds(int x, int y, int w, int h){
        Rectangle old = getBounds();
        Rectangle c = new Rectangle(x,y,w,h);
        // The inner thermometer is resized to the full new size so its drawing scales immediately.
        super.setBounds(x,y,w,h);
        firePropertyChange("Bounds",old, c);
        // The null checks in these overrides cover calls made before init creates the thermometer.
        if (thermometer != null) {
            thermometer.setSize(w,h);
        }
    }

    public void setForeground( Color c ) {
        Color old = getForeground();
        super.setForeground(c);
        if (thermometer != null) {
            thermometer.setForeground(c);
        }
        firePropertyChange("Foreground", old, c);
    }                     

    /**
     * The actual rendering is done elsewhere. All we do here is call
     * repaint to set off a call to the component's update method. 
     */
    public void setBackground( Color c ) {
        Color old = getBackground();
        // Not passed to the thermometer. It has no background of its own, so AWT gives it this
        // panel's background, which drawMeter then fills.
        super.setBackground(c);
        firePropertyChange("Background", old, c);
        if (thermometer != null) {
            thermometer.repaint();
        }
    }

    public void setFont( Font f ) {
        Font old = getFont();
        super.setFont(f);
        if (thermometer != null) {
            // A component font also replaces both the caption and the numbers fonts.
            setCaptionFont(f);
            setNumbersFont(f);
        }
        firePropertyChange("Font", old, f);
    }

    /**
     * set the visible property
     * @param v visible value
     */
    public void setVisible( boolean v ) {
        boolean old = isVisible();
        super.setVisible(v);
        firePropertyChange("Visible", new Boolean(old), new Boolean(v));
    }

    /**
     * set the enabled property
     * @param e enabled value
     */
    public void setEnabled( boolean e ) {
        // Returns early when nothing changes, so no event or repaint is sent.
        if ( e == isEnabled() )
            return;
        boolean old = isEnabled();
        super.setEnabled(e);
        firePropertyChange("Enabled", new Boolean(old), new Boolean(e));
        repaint();
    }

    public void setLocale(Locale value) {
        Locale old = getLocale();
        super.setLocale(value);
        firePropertyChange("Locale", old, value);
        repaint();
    }

    public Locale getLocale() {
        // Component.getLocale throws when no locale is set and there is no parent. In that case
        // this returns null, and that null is what gets serialized.
        try {
            return super.getLocale();
        } catch(Exception e) {
            return null;
        }
    }

    public void setCursor( Cursor value ) {
        Cursor c = getCursor();
        super.setCursor(value);
        firePropertyChange("Cursor", c, value);
        repaint();
    }

    public boolean isFocusTraversable() {
        return true;
    }

    public Dimension getPreferredSize() {
        return new Dimension(100,200);
    }
    

    /**
     * Register a property change listener.
     * The listener will be invoked whenever firePropertyChange is called.
     * @param listener the PropertyChangeListener to add
     * @see #removePropertyChangeListener
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener listener) { 
        if (listener == null) 
            return; 
        // The support field is transient and is also created lazily here, so listener calls and
        // events still work if it is absent.
        if (propertyChangeSupport == null) {
            propertyChangeSupport = new PropertyChangeSupport(this); 
        }
        propertyChangeSupport.addPropertyChangeListener(listener); 
    }
                                
    /**
     * Remove a property change listener.
     * @param listener the PropertyChangeListener to remove
     * @see #addPropertyChangeListener
     */
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) { 
        if (listener == null) 
            return; 
        if (propertyChangeSupport == null) {
            propertyChangeSupport = new PropertyChangeSupport(this); 
        }
        propertyChangeSupport.removePropertyChangeListener(listener); 
    }

    /**
     * Report a bound property update to any registered listeners.
     * No event is fired if old and new are equal and non-null.
     * @param name The programmatic name of the property.
     * @param oldValue The old value of the property.
     * @param newValue The new value of the property.
     */
    protected void firePropertyChange(String name, Object oldValue, Object newValue) {
        if (propertyChangeSupport == null) {
            propertyChangeSupport = new PropertyChangeSupport(this); 
        }
        propertyChangeSupport.firePropertyChange(name, oldValue, newValue); 
    }

    /** externalize, for serialization */
    public void writeExternal(ObjectOutput out) throws IOException {
          // Field order here must match readExternal exactly. Deserializing runs the public no-arg
          // constructor first, so init defaults exist before the stream values are applied. The
          // thermometer's image and graphics are transient and are rebuilt on its next paint.
          out.writeObject(thermometer);
          out.writeObject(getBounds());
          out.writeObject(getForeground());
          out.writeObject(getBackground());
          Font f = getFont();
          if (f == null) {
              f =  new Font("SansSerif", Font.PLAIN, 12);
          }
          if (f == null) {
             throw new IllegalComponentStateException("Font is null");
          }
          out.writeObject(f);
          out.writeBoolean(isEnabled());
          out.writeBoolean(isVisible());
          out.writeObject(getLocale());
          out.writeObject(getCursor());
          out.writeInt(thermometer.getBulbWidth());
          out.writeDouble(thermometer.getMinorTick());
          out.writeDouble(thermometer.getScaleGrad());
          out.writeInt(counter);
          // writeUTF throws on null, so name and caption must be non-null here.
          out.writeUTF(getName());
          out.writeUTF(getCaption());
          out.writeObject(getCaptionFont());
          out.writeObject(getNumbersFont());
          out.writeObject(getPanelColor());
          out.writeObject(getBulbColor());
          out.writeDouble(getValue());
          out.writeDouble(getMaximum());
          out.writeDouble(getMinimum());
          out.writeInt(getIndicatorWidth());
          out.writeDouble(getMajorTick());
          out.writeDouble(getMinorTick());
          // The key is wrapped in an array and written with writeObject, so a null key still
          // round-trips.
          String[] s = new String[1];
          s[0] = getLicenseKey();
          out.writeObject(s);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
          if (thermometer != null) {
              // Drops the thermometer built by init before adding the one read from the stream.
              remove(thermometer);
          }
          thermometer = (Thermometer)in.readObject();
          add(thermometer);
          setBounds((Rectangle)in.readObject());
          setForeground((Color)in.readObject());
          setBackground((Color)in.readObject());
          setFont((Font)in.readObject());
          setEnabled(in.readBoolean());
          setVisible(in.readBoolean());
          setLocale((Locale)in.readObject());
          setCursor((Cursor)in.readObject());
          thermometer.setBulbWidth((int)in.readInt());
          // The raw tick values go to the thermometer first. The clamped gauge setters at the end
          // then apply the gauge's copies.
          thermometer.setMinorTick(in.readDouble());
          thermometer.setScaleGrad(in.readDouble());
          counter = Math.max(counter, in.readInt());
          setName(in.readUTF());
          setCaption(in.readUTF());
          setCaptionFont((Font)in.readObject());
          setNumbersFont((Font)in.readObject());
          setPanelColor((Color)in.readObject());
          setBulbColor((Color)in.readObject());
          // The setters re-fire property events and re-sync the thermometer as each value is
          // restored.
          // The value is set after the range, so it is not clamped to the range of a new gauge.
          // The maximum goes first, so that the minimum is not clamped to the maximum of a new
          // gauge, unless the minimum of a new gauge would clamp it, as for a range below zero.
          double newValue = in.readDouble();
          double newMaximum = in.readDouble();
          double newMinimum = in.readDouble();
          if (newMaximum > minimum) {
              setMaximum(newMaximum);
              setMinimum(newMinimum);
          } else {
              setMinimum(newMinimum);
              setMaximum(newMaximum);
          }
          setValue(newValue);
          setIndicatorWidth(in.readInt());
          setMajorTick(in.readDouble());
          setMinorTick(in.readDouble());
          String[] s = (String[]) in.readObject();
          setLicenseKey(s[0]);
    }

}
