package com.cydevia.gauges.needle;

import com.cydevia.beaninfo.awt.ComponentBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

/** BeanInfo description for <B>NeedleGauge</B>
 * provides <B>propertyDescriptor</B>s  and method <B>getBeanDescriptor</B> <BR>
 */
public class NeedleGaugeBeanInfo extends ComponentBeanInfo {

  /**
   * Retrieves BeanDescriptor for <B>NeedleGauge</B>
   * with <B>DisplayName</B> set to "NeedleGauge".
   * @return  <B>BeanDescriptor</B> for this <BR>
   */
  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bd = new BeanDescriptor(NeedleGauge.class);

    // keep the display name in its original case
    bd.setDisplayName("NeedleGauge");

    return bd;
}

  /**
   * Defines <B>PropertyDescriptor</B>s for <B>NeedleGauge</B><BR>
   * <B>NewZoneValues</B> uses the custom editor <B>ZoneEditor</B>. <BR>
   * @return component properties merged with the <B>NeedleGauge</B> properties, or null on error<BR>
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    // Any failure, including a missing property, makes the method return null instead of throwing.
    try {

      // get COMPONENT properties
      PropertyDescriptor propertyDESCRIPTORs[] = super.getPropertyDescriptors();

      // license key property
	PropertyDescriptor l = getPropertyDescriptor("LicenseKey");

    // NEEDLEGAUGE properties
    PropertyDescriptor n = getPropertyDescriptor("Name");
    PropertyDescriptor ct = getPropertyDescriptor("Caption");
	PropertyDescriptor cfnt = getPropertyDescriptor("CaptionFont");
	PropertyDescriptor lfnt = getPropertyDescriptor("NumbersFont");
	PropertyDescriptor pc = getPropertyDescriptor("PanelColor");
	PropertyDescriptor u = getPropertyDescriptor("Unit");
    PropertyDescriptor min = getPropertyDescriptor("Minimum");
 	PropertyDescriptor max = getPropertyDescriptor("Maximum");
	PropertyDescriptor   ndl = getPropertyDescriptor("NeedleValue");
	PropertyDescriptor sg = getPropertyDescriptor("ScaleGrad");
	PropertyDescriptor zc = getPropertyDescriptor("NewZoneValues");
	// Replaces the default editor for NewZoneValues with ZoneEditor.
	zc.setPropertyEditorClass(ZoneEditor.class);

      
      // merge component and NeedleGauge properties
      return add(propertyDESCRIPTORs, 
          new PropertyDescriptor[] {l,n,ct,cfnt,lfnt,pc,u,min,max,ndl,zc,sg});
      
    } catch (Exception e) {
      // Reports the failure on standard error before returning null, so the cause is not lost.
      System.err.println("NeedleGaugeBeanInfo: unexpected exeption: " + e);
      return null;
    }
  }
}
