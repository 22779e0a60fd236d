package com.cydevia.gauges.level;

import com.cydevia.editors.IntegerEditor;

/** The <code>IndicatorActiveEditor</code> class provides a convenient editor
    for the ActiveIndicatorOn property. */
public class IndicatorActiveEditor extends IntegerEditor {
    /**
     * The display, init and values arrays match by index: entry 1 is "Move On Mouse Press",
     * written as MOVE_ON_MOUSE_PRESS, with value 1. Here the arrays are supplied through the
     * getters below, not through the constructor.
     */
    public IndicatorActiveEditor() {
	// The prefix makes generated code write LevelGauge.MOVE_OFF and the like.
	strJavaInitializationStringPrefix = LevelGauge.class.getName() + ".";
    }

    /** These arrays contain the displayable names. */
    private static final String display[] = 
    {
	"Move On Mouse Drag", "Move On Mouse Press", "Move Off"
    };

    /** These arrays contain the symbolic names of the Variables
        (as written into Java code). */
    private static final String init[] = 
    {
	"MOVE_ON_MOUSE_DRAG", "MOVE_ON_MOUSE_PRESS", "MOVE_OFF"
    };

    /** These arrays contain the values. */
    private static final int values[] = 
    {
	LevelGauge.MOVE_ON_MOUSE_DRAG, LevelGauge.MOVE_ON_MOUSE_PRESS, LevelGauge.MOVE_OFF
    };


    /* ========== Inherited Methods ========== */

    /* The following methods overide those in the IntegerEditor class. */

    /** Gets the java display array. */
    public String[] getDisplayArray() { return display; }

    /** Gets the java Init array. */
    public String[] getInitArray() { return init; }

    /** Gets the java value array. */
    public int[] getValueArray() { return values; }
}
