package com.cydevia.gauges.thermo;

import com.cydevia.beaninfo.awt.ComponentBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

//  ThermometerGaugeBeanInfo class
//
public class ThermometerGaugeBeanInfo extends ComponentBeanInfo {
    /**
     * Cached by getBeanDescriptor so the class is looked up at most once.
     */
    static Class thermometerGaugeClass;
  public ThermometerGaugeBeanInfo() {
  }

  /**
   * Returns the inherited descriptors plus the gauge's own. On any exception it returns null,
   * which the java.beans Introspector treats as "use reflection instead".
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
        // get common property descriptors
        PropertyDescriptor[] result = super.getPropertyDescriptors();
        // define custom descriptors

        PropertyDescriptor licenseKey = getPropertyDescriptor("LicenseKey");
        PropertyDescriptor name = getPropertyDescriptor("Name");
        PropertyDescriptor caption = getPropertyDescriptor("Caption");
        PropertyDescriptor captionFont = getPropertyDescriptor("CaptionFont");
        PropertyDescriptor numbersFont = getPropertyDescriptor("NumbersFont");
        PropertyDescriptor panelColor = getPropertyDescriptor("PanelColor");
        PropertyDescriptor bulbColor = getPropertyDescriptor("BulbColor");
        PropertyDescriptor value = getPropertyDescriptor("Value");
        PropertyDescriptor minimum = getPropertyDescriptor("Minimum");
        PropertyDescriptor maximum = getPropertyDescriptor("Maximum");
        PropertyDescriptor indicatorWidth = getPropertyDescriptor("IndicatorWidth");
        PropertyDescriptor majorTick = getPropertyDescriptor("MajorTick");
        PropertyDescriptor minorTick = getPropertyDescriptor("MinorTick");

        // add new ones to default descriptors
        return super.add(result, new PropertyDescriptor[] {
                        licenseKey,
                        name,
                        caption,
                        captionFont,
                        numbersFont,
                        panelColor,
                        bulbColor,
                        value,
                        maximum,
                        minimum,
                        indicatorWidth,
                        majorTick,
                        minorTick
                        });
    } catch( Exception e ) {
        System.err.println("ThermometerGaugeBeanInfo: unexpected exeption: " + e);
        return null;
    }
  }

  public BeanDescriptor getBeanDescriptor() {
      BeanDescriptor beanDescriptor = new BeanDescriptor ( thermometerGaugeClass == null ? (thermometerGaugeClass = loadClass ("com.cydevia.gauges.thermo.ThermometerGauge")) : thermometerGaugeClass );
        beanDescriptor.setDisplayName("ThermometerGauge");
        return beanDescriptor;
    }
    /**
     * Converts the checked ClassNotFoundException into an error so it can be used inside an
     * expression.
     */
    static Class loadClass (String s) {
	try {
	    return Class.forName (s);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError (e.getMessage());
	}
    }
}
