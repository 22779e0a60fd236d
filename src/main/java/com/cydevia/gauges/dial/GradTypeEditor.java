/*
 * Supplies three parallel arrays that pair Dial's two graduation type codes with display labels
 * and constant names, where entry i of each array describes the same choice.
 */
package com.cydevia.gauges.dial;

import com.cydevia.editors.IntegerEditor;

/** Property editor for grad types.*/
public class GradTypeEditor extends IntegerEditor {
  private static final String[] display = {"Linear Grad", "Circular Grad"};
  private static final String[] init = {"LINEAR_GRAD", "CIRCULAR_GRAD"};
  private static final int[] values = {Dial.LINEAR_GRAD, Dial.CIRCULAR_GRAD};

  public GradTypeEditor() {
    // Prefixing an init entry with this gives a full constant reference, e.g.
    // com.cydevia.gauges.dial.Dial.CIRCULAR_GRAD.
    strJavaInitializationStringPrefix = Dial.class.getName() + '.';
  }

  public String[] getDisplayArray() {return display;}

  public String[] getInitArray() {return init;}

  public int[] getValueArray() {return values;}
}
