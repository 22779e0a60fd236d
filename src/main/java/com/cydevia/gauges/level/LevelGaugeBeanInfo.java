/*
 * Describes the LevelGauge bean's properties and its display name to bean-aware tools.
 * getPropertyDescriptors takes the parent ComponentBeanInfo's descriptors, looks up each gauge
 * property by name through the inherited getPropertyDescriptor, gives five of them custom editors,
 * and merges the result with the parent's list through add. Any exception on the way is printed
 * and turns the whole answer into null rather than a partial list.
 */
package com.cydevia.gauges.level;

import com.cydevia.beaninfo.awt.ComponentBeanInfo;
import com.cydevia.editors.LocationEditor;
import com.cydevia.gauges.GaugeBorderEditor;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

/**
 * Both methods build fresh objects on every call; nothing is cached in fields.
 */
public class LevelGaugeBeanInfo extends ComponentBeanInfo {
    public PropertyDescriptor[] getPropertyDescriptors() {
	// One try block covers every lookup, every editor assignment and the merge, so a failure on
	// any single property loses all descriptors, the parent's included.
	try {
	    // Grab the descriptors from the parent class
	    PropertyDescriptor[] pdsParent = super.getPropertyDescriptors();

	    // Build the properties from the standard Java Bean classes.
	    PropertyDescriptor pdLicenseKey       = getPropertyDescriptor("LicenseKey");
	    PropertyDescriptor pdName             = getPropertyDescriptor("Name");
	    // IndicatorType later gets the editor whose arrays list the four orientation constants
	    // LEFT_RIGHT, RIGHT_LEFT, UP_DOWN and DOWN_UP; a new orientation in LevelGauge needs
	    // entries in all three of that editor's arrays.
	    PropertyDescriptor pdIndicatorType    = getPropertyDescriptor("IndicatorType");
	    PropertyDescriptor pdIndicatorGap     = getPropertyDescriptor("IndicatorGap");
	    PropertyDescriptor pdInnerBorder      = getPropertyDescriptor("InnerBorder");
	    PropertyDescriptor pdOuterBorder      = getPropertyDescriptor("OuterBorder");
	    PropertyDescriptor pdBorderGap        = getPropertyDescriptor("BorderGap");
	    // ActiveIndicatorOn later gets the editor listing MOVE_ON_MOUSE_DRAG, MOVE_ON_MOUSE_PRESS
	    // and MOVE_OFF, in that order in each of its three arrays.
	    PropertyDescriptor pdActiveIndicatorOn= getPropertyDescriptor("ActiveIndicatorOn");
	    PropertyDescriptor pdKeyboardEnabled   = getPropertyDescriptor("KeyboardEnabled");
	    PropertyDescriptor pdTickZoneGap      = getPropertyDescriptor("TickZoneGap");
	    PropertyDescriptor pdValuesZoneGap    = getPropertyDescriptor("ValuesZoneGap");
	    PropertyDescriptor pdCaption          = getPropertyDescriptor("Caption");
	    PropertyDescriptor pdCaptionFont      = getPropertyDescriptor("CaptionFont");
	    PropertyDescriptor pdCaptionColor     = getPropertyDescriptor("CaptionColor");
	    PropertyDescriptor pdCaptionLocation  = getPropertyDescriptor("CaptionLocation");
	    PropertyDescriptor pdMajorTickSpacing = getPropertyDescriptor("MajorTickSpacing");
	    PropertyDescriptor pdMajorTickColor   = getPropertyDescriptor("MajorTickColor");

	    PropertyDescriptor pdMajorTickLength  = getPropertyDescriptor("MajorTickLength");
	    PropertyDescriptor pdMajorTickWidth   = getPropertyDescriptor("MajorTickWidth");
	    PropertyDescriptor pdTickValuesVisible = getPropertyDescriptor("TickValuesVisible");
	    PropertyDescriptor pdMinorTickSpacing = getPropertyDescriptor("MinorTickSpacing");
	    PropertyDescriptor pdMinorTickColor   = getPropertyDescriptor("MinorTickColor");

	    PropertyDescriptor pdMinorTickLength  = getPropertyDescriptor("MinorTickLength");
	    PropertyDescriptor pdMinorTickWidth   = getPropertyDescriptor("MinorTickWidth");

	    PropertyDescriptor pdHeaderVisible    = getPropertyDescriptor("HeaderVisible");
	    PropertyDescriptor pdHeaderText       = getPropertyDescriptor("HeaderText");
	    PropertyDescriptor pdHeaderFont       = getPropertyDescriptor("HeaderFont");
	    PropertyDescriptor pdHeaderBackground = getPropertyDescriptor("HeaderBackground");
	    PropertyDescriptor pdHeaderForeground = getPropertyDescriptor("HeaderForeground");
	    PropertyDescriptor pdHeaderSpacing    = getPropertyDescriptor("HeaderSpacing");

	    PropertyDescriptor pdFooterVisible    = getPropertyDescriptor("FooterVisible");
	    PropertyDescriptor pdFooterText       = getPropertyDescriptor("FooterText");
	    PropertyDescriptor pdFooterFont       = getPropertyDescriptor("FooterFont");
	    PropertyDescriptor pdFooterBackground = getPropertyDescriptor("FooterBackground");
	    PropertyDescriptor pdFooterForeground = getPropertyDescriptor("FooterForeground");
	    PropertyDescriptor pdFooterSpacing    = getPropertyDescriptor("FooterSpacing");

	    // Minimum, Maximum, Value, Warning and Alarm keep plain descriptors with no custom editor.
	    PropertyDescriptor pdMinimum          = getPropertyDescriptor("Minimum");
	    PropertyDescriptor pdMaximum          = getPropertyDescriptor("Maximum");
	    PropertyDescriptor pdValue            = getPropertyDescriptor("Value");
	    PropertyDescriptor pdWarning    = getPropertyDescriptor("Warning");
	    PropertyDescriptor pdAlarm      = getPropertyDescriptor("Alarm");
	    // Nine zone colours follow: normal, warning and alarm, each in a plain, an active and a
	    // disabled variant.
	    PropertyDescriptor pdZoneColor         = getPropertyDescriptor("ZoneColor");
	    PropertyDescriptor pdWarningZoneColor   = getPropertyDescriptor("WarningZoneColor");
	    PropertyDescriptor pdAlarmZoneColor     = getPropertyDescriptor("AlarmZoneColor");
	    PropertyDescriptor pdActiveZoneColor   = getPropertyDescriptor("ActiveZoneColor");
	    PropertyDescriptor pdActiveWarningZoneColor = getPropertyDescriptor("ActiveWarningZoneColor");
	    PropertyDescriptor pdActiveAlarmZoneColor = getPropertyDescriptor("ActiveAlarmZoneColor");
	    PropertyDescriptor pdDisabledZoneColor          = getPropertyDescriptor("DisabledZoneColor");
	    PropertyDescriptor pdDisabledWarningZoneColor    = getPropertyDescriptor("DisabledWarningZoneColor");
	    PropertyDescriptor pdDisabledAlarmZoneColor     = getPropertyDescriptor("DisabledAlarmZoneColor");

	    // Add in GUI Editor classes here.
	    pdIndicatorType.setPropertyEditorClass(IndicatorTypeEditor.class);
	    // Inner and outer borders share one editor class.
	    pdInnerBorder.setPropertyEditorClass(GaugeBorderEditor.class);
	    // Both border properties use GaugeBorderEditor, whose getValue rebuilds a GaugeBorder from
	    // the base editor's type, width and colour, so the gauge is handed a GaugeBorder rather
	    // than a bare AWTBorder.
	    pdOuterBorder.setPropertyEditorClass(GaugeBorderEditor.class);
	    pdActiveIndicatorOn.setPropertyEditorClass(IndicatorActiveEditor.class);
	    // CaptionLocation uses the shared LocationEditor from the editors package.
	    pdCaptionLocation.setPropertyEditorClass(LocationEditor.class);

	    // Currently no updates to pdsParent.
	    PropertyDescriptor[] pds = {
		pdLicenseKey,         pdName,              pdKeyboardEnabled,
		pdIndicatorType,      pdIndicatorGap,      pdTickValuesVisible,
		pdInnerBorder,        pdOuterBorder,       pdBorderGap,         pdActiveIndicatorOn,
		pdTickZoneGap,        pdValuesZoneGap,
		pdCaption,            pdCaptionFont,       pdCaptionColor,      pdCaptionLocation,
		pdMajorTickSpacing,   pdMajorTickColor,    pdMajorTickLength,   pdMajorTickWidth,
		pdMinorTickSpacing,   pdMinorTickColor,    pdMinorTickLength,   pdMinorTickWidth,
		pdHeaderVisible,      pdHeaderText,        pdHeaderFont,        pdHeaderBackground,  pdHeaderForeground,  pdHeaderSpacing,
		pdFooterVisible,      pdFooterText,        pdFooterFont,        pdFooterBackground,  pdFooterForeground,  pdFooterSpacing,
		pdMinimum,            pdMaximum,           pdValue,
		pdWarning,      pdAlarm,       pdZoneColor, pdWarningZoneColor,   pdAlarmZoneColor, pdActiveZoneColor,
		pdActiveWarningZoneColor, pdActiveAlarmZoneColor, pdDisabledZoneColor, pdDisabledWarningZoneColor, pdDisabledAlarmZoneColor
	    };
	    // pds holds all fifty descriptors looked up above; adding a property takes both a lookup
	    // line and an entry in the array, whose order need not match the lookup order.
	    PropertyDescriptor[] pdsAll = add(pdsParent, pds);

	    // Return all properties
	    return pdsAll;
	} catch (Exception e) {
	    // If a lookup for one of the five edited properties yields null, its
	    // setPropertyEditorClass call throws and ends up here.
	    System.err.println("LevelGaugeBeanInfo: unexpected exeption: " + e);
	    // A null result from a BeanInfo method makes introspection fall back to its own analysis,
	    // so the custom editors and the chosen property list are then lost.
	    return null;
	}
    }

    /**
     * The descriptor names LevelGauge as the bean class and passes no customizer class.
     */
    public BeanDescriptor getBeanDescriptor() {
	// Only the display name is set on the descriptor.
	BeanDescriptor beandescriptor = new BeanDescriptor(LevelGauge.class);
	beandescriptor.setDisplayName("LevelGauge");
	return beandescriptor;
    }
}
