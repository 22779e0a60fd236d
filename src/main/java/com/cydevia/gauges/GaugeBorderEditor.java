package com.cydevia.gauges;

import com.cydevia.editors.AWTBorder;
import com.cydevia.editors.AWTBorderEditor;

import java.awt.Color;

/** The <code>GaugeBorderEditor</code> class provides a convenient editor for
    the GaugeBorder properties. */
public class GaugeBorderEditor extends AWTBorderEditor {
    /** Gets a <code>GaugeBorder</code> object whose type, width and
	color correspond to the values held in the editor class. */
    public Object getValue() {
	// The parent editor holds a plain AWTBorder. Its type, width and colour are copied into a new
	// GaugeBorder, so each call returns a fresh object.
	AWTBorder border = (AWTBorder) super.getValue();
	return new GaugeBorder(
	    border.getBorderType(), border.getBorderWidth(),
	    border.getBorderColor());
    }


    /* ========== Java Code Generator Helper ========== */

    /** Prepares the <code>String</code> inserted in the Java initialisation
	code. */
    public String getJavaInitializationString() {
	GaugeBorder border = (GaugeBorder) getValue();
	int borderType = border.getBorderType();
	int borderWidth = border.getBorderWidth();
	Color borderColor = border.getBorderColor();

	// Produces for example: new com.cydevia.gauges.GaugeBorder(7, 1, new java.awt.Color(0, 0,
	// 0)). Only red, green and blue are written out.
	return "new " + border.getClass().getName() + "(" + borderType + ", " + borderWidth
	    + ", new " + borderColor.getClass().getName() + "(" + borderColor.getRed() + ", "
	    + borderColor.getGreen() + ", " + borderColor.getBlue() + "))";
    }
}
