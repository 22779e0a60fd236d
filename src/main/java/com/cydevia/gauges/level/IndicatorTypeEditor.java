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

	// Generated code refers to the constants as LevelGauge.NAME; the class reference is cached
	// after its first lookup.
	strJavaInitializationStringPrefix = new StringBuffer().append((class$com$cydevia$gauges$level$LevelGauge == null ? (class$com$cydevia$gauges$level$LevelGauge = class$("com.cydevia.gauges.level.LevelGauge")) : class$com$cydevia$gauges$level$LevelGauge).getName()).append(".").toString();
    }

    /** These arrays contain the symbolic names of the Variables
        (as written into Java code). */
    private static final String init[] = {
        "LEFT_RIGHT_INDICATOR", "RIGHT_LEFT_INDICATOR",
	"UP_DOWN_INDICATOR",    "DOWN_UP_INDICATOR"
    };

    /** These arrays contain the values. */
    private static final int values[] = {
        0, 1,
	2, 3
    };

    /** These arrays contain the displayable names. */
    private static final String display[] = {
        "Horizontal: Left to Right", "Horizontal: Right to Left",
	"Vertical: Up to Down",      "Vertical: Down to Up"
    };


    /** Resolves a class by name for the cached class reference below. */
    static Class class$(String string) 
    {
	// A missing class becomes NoClassDefFoundError, so the constructor declares only the array
	// exception.
	try 
	{
	    return Class.forName(string);
	}
	catch (ClassNotFoundException classnotfoundexception) 
	{
	    throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	}
    }

    /** Cached class reference, resolved on first use. */
    static Class class$com$cydevia$gauges$level$LevelGauge;
}
