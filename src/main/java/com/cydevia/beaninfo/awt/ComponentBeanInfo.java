package com.cydevia.beaninfo.awt;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * The base of the gauges' BeanInfo classes. It describes the java.awt.Component properties that
 * every gauge overrides, and gives its subclasses the helpers that build their own descriptors.
 * The bean class is the one named by the subclass's getBeanDescriptor.
 */
public class ComponentBeanInfo extends SimpleBeanInfo {
    /** Gives the Component properties, under capitalised names as the gauges report them. */
    public PropertyDescriptor[] getPropertyDescriptors() {
	try {
	    return new PropertyDescriptor[] {
		getPropertyDescriptor("Background"), getPropertyDescriptor("Foreground"),
		getPropertyDescriptor("Font"), getPropertyDescriptor("Enabled"),
		getPropertyDescriptor("Visible")
	    };
	} catch (IntrospectionException e) {
	    System.err.println("ComponentBeanInfo: unexpected exception: " + e);
	    return null;
	}
    }

    /** Makes the descriptor of the property with this capitalised name, such as "LicenseKey",
	on the bean class. */
    protected PropertyDescriptor getPropertyDescriptor(String name) throws IntrospectionException {
	return new PropertyDescriptor(name, getBeanDescriptor().getBeanClass());
    }

    /** Gives the descriptors of a followed by those of b in one array. */
    protected PropertyDescriptor[] add(PropertyDescriptor[] a, PropertyDescriptor[] b) {
	PropertyDescriptor[] all = new PropertyDescriptor[a.length + b.length];
	System.arraycopy(a, 0, all, 0, a.length);
	System.arraycopy(b, 0, all, a.length, b.length);
	return all;
    }
}
