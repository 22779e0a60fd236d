package com.cydevia.gauges;

import java.util.EventListener;

/** The listener interface for monitoring a gauge. */
public interface ChangeListener extends EventListener {
    /** Invoked when the value of the gauge changes. */
    void valueChanged(ChangeEvent event);
    /** Invoked when the zone of the gauge changes between alarm, warning
	and normal. */
    void zoneChanged(ChangeEvent event);
}
