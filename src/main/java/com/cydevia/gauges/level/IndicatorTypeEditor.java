package com.cydevia.gauges.level;

import com.cydevia.editors.IntegerEditor;
import com.cydevia.editors.IntegerEditorInvalidArraysException;

/** The <code>IndicatorTypeEditor</code> class provides a convenient editor for
    the type properties. */
public class IndicatorTypeEditor extends IntegerEditor {
    /**
     * The arrays are static finals, so they are already set when passed up. The superclass may
     * reject them with IntegerEditorInvalidArraysException.
     */
    public IndicatorTypeEditor() throws IntegerEditorInvalidArraysException {
	// The argument order is init, display, values. Entries pair by index, so index 2 is
	// UP_DOWN_INDICATOR, "Vertical: Up to Down", with value 2.
	super(init, display, values);

	// Generated code refers to the constants as LevelGauge.NAME.
	strJavaInitializationStringPrefix = LevelGauge.class.getName() + ".";
    }

    /** These arrays contain the symbolic names of the Variables
        (as written into Java code). */
    private static final String init[] = {
        "LEFT_RIGHT_INDICATOR", "RIGHT_LEFT_INDICATOR",
	"UP_DOWN_INDICATOR",    "DOWN_UP_INDICATOR"
    };

    /** These arrays contain the values. */
    private static final int values[] = {
        LevelGauge.LEFT_RIGHT_INDICATOR, LevelGauge.RIGHT_LEFT_INDICATOR,
	LevelGauge.UP_DOWN_INDICATOR,    LevelGauge.DOWN_UP_INDICATOR
    };

    /** These arrays contain the displayable names. */
    private static final String display[] = {
        "Horizontal: Left to Right", "Horizontal: Right to Left",
	"Vertical: Up to Down",      "Vertical: Down to Up"
    };
}
