package com.cydevia.gauges;

import java.io.Serializable;

/**
 * A static class full of useful functions for the
 * <b>cydeVia</b> gauges.
 */
public abstract class Kit implements Serializable {
    /**
     * Only subclasses can call this, and the class holds no state.
     */
    protected Kit() {}
}
