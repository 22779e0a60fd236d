/*
 * Checks, through the java.beans Introspector, that each gauge class reports its display name, its
 * number of properties and the editor class set on chosen properties. The helper editors turns a
 * class's property descriptors into a map from property name to editor class name, and the single
 * test reads that map for four gauges.
 */
package com.cydevia.beaninfo.awt;

import static org.junit.Assert.*;

import com.cydevia.gauges.dial.NumericDialGauge;
import com.cydevia.gauges.level.LevelGauge;
import com.cydevia.gauges.needle.NeedleGauge;
import com.cydevia.gauges.thermo.ThermometerGauge;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Property names are unique keys in the map, so it holds one entry for each descriptor name.
 */
public class BeanInfoTest {
    /** The editor class of each property, by name ("" for none). */
    private static Map<String, String> editors(Class<?> gauge, String displayName, int count)
        throws Exception {
        // The bean descriptor's display name must equal the name passed in for that gauge.
        BeanInfo info = Introspector.getBeanInfo(gauge);
        assertEquals(displayName, info.getBeanDescriptor().getDisplayName());
        Map<String, String> editors = new HashMap<String, String>();
        for (PropertyDescriptor pd : info.getPropertyDescriptors())
            editors.put(pd.getName(), pd.getPropertyEditorClass() == null ? ""
                        : pd.getPropertyEditorClass().getSimpleName());
        // Two descriptors with the same name would share one map entry and lower this count.
        assertEquals(count, editors.size());
        // These shared component properties must be present with no editor, since a missing name
        // gives null from get and null does not equal the empty string.
        for (String name : new String[] {"Background", "Foreground", "Font", "Enabled", "Visible",
                                         "LicenseKey", "Name"})
            assertEquals(name, "", editors.get(name));
        return editors;
    }

    @Test
    public void introspectorGivesEachGaugesPropertiesAndEditors() throws Exception {
        Map<String, String> level = editors(LevelGauge.class, "LevelGauge", 55);
        assertEquals("IndicatorTypeEditor", level.get("IndicatorType"));
        assertEquals("GaugeBorderEditor", level.get("OuterBorder"));
        assertEquals("LocationEditor", level.get("CaptionLocation"));
        Map<String, String> dial = editors(NumericDialGauge.class, "NumericDialGauge", 66);
        assertEquals("ZoneEditor", dial.get("NewZoneValues"));
        assertEquals("BoundsEditor", dial.get("DisplayBoxBounds"));
        assertEquals("SimpleGaugeBorderEditor", dial.get("NeedleBorder"));
        assertEquals("NeedleActiveEditor", dial.get("ActiveNeedleOn"));
        Map<String, String> needle = editors(NeedleGauge.class, "NeedleGauge", 17);
        assertEquals("ZoneEditor", needle.get("NewZoneValues"));
        // The empty string means BulbColor has no editor class of its own.
        assertEquals("", editors(ThermometerGauge.class, "ThermometerGauge", 18).get("BulbColor"));
    }
}
