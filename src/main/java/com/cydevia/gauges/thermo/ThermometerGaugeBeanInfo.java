/*
 * Describes ThermometerGauge to java.beans tools. The bean descriptor names the gauge class, and
 * the property list is the inherited component descriptors followed by thirteen of the gauge's
 * own. Each extra descriptor is looked up by property name, so these names must stay in step with
 * the gauge's getter and setter names.
 */
package com.cydevia.gauges.thermo;

import com.cydevia.beaninfo.awt.ComponentBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

//  ThermometerGaugeBeanInfo class
//
public class ThermometerGaugeBeanInfo extends ComponentBeanInfo {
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
        // Each name matches a get/set pair on ThermometerGauge, e.g. "MinorTick" for getMinorTick
        // and setMinorTick.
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
        // Every exception in the try ends here, so one failed lookup also drops the inherited
        // descriptors, not just the gauge's own.
        System.err.println("ThermometerGaugeBeanInfo: unexpected exeption: " + e);
        return null;
    }
  }

  public BeanDescriptor getBeanDescriptor() {
      // Built from the bean class alone, so no customizer class is named.
      BeanDescriptor beanDescriptor = new BeanDescriptor(ThermometerGauge.class);
        beanDescriptor.setDisplayName("ThermometerGauge");
        return beanDescriptor;
    }
}
