package com.cydevia.gauges;

/** The <code>SimpleGaugeBorderEditor</code> is the <code>GaugeBorderEditor</code>
    under the name that the dial gauge's BeanInfo gives its borders. */
public class SimpleGaugeBorderEditor extends GaugeBorderEditor {
}
