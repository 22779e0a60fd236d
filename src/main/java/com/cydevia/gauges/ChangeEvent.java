package com.cydevia.gauges;

import java.util.EventObject;

/**
 * This is a straightforward implementation of a generic object change event for
 * the most basic gauges.
 */

public class ChangeEvent extends EventObject {
    /**
     * Set only in the constructor and never changed afterwards, so every listener sees the same
     * values.
     */
    private double  oldValue;
    private double  newValue;
    private int     oldZoneValue;
    private int     newZoneValue;

    /** Triggered when the value of the gauge changes. */
    public final static int VALUE_CHANGED = 0;
    /** Triggered when the zone of the gauge changes between alarm, warning
	and normal. */
    public final static int ZONE_CHANGED  = 1;

    /** Constructs a <code>ChangeEvent</code>. */
    public ChangeEvent(Object source, double oldValue, double newValue,
		       int oldZoneValue, int newZoneValue) {
	// EventObject rejects a null source with IllegalArgumentException.
	super(source);
	this.oldValue = oldValue; this.newValue = newValue;
	this.oldZoneValue = oldZoneValue; this.newZoneValue = newZoneValue;
    }

    /** Gets the old value. */
    public double getOldValue() { return oldValue; }
    /** Gets the new value. */
    public double getNewValue() { return newValue; }
    /** Gets the old zone. */
    public int getOldZoneValue() { return oldZoneValue; }
    /** Gets the new zone. */
    public int getNewZoneValue() { return newZoneValue; }

    /** Returns a <code>String</code> describing the event and its old and
	new values and zones. */
    public String toString() {
	// Appends to the EventObject text, giving for example ...[OldValue = 1.0][NewValue =
	// 2.5][OldZoneValue = 0][NewZoneValue = 1].
	String string = super.toString();
	string = string + "[OldValue = " + oldValue + "]";
	string = string + "[NewValue = " + newValue + "]";
	string = string + "[OldZoneValue = " + oldZoneValue + "]";
	string = string + "[NewZoneValue = " + newZoneValue + "]";
	return string;
    }
}
