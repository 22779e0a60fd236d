/*
 * Supplies three parallel arrays that pair Dial's five needle shapes with display labels and
 * constant names, and each index refers to one shape across all three arrays.
 */
package com.cydevia.gauges.dial;

import com.cydevia.editors.IntegerEditor;

/** Property editor for needle types.*/
public class NeedleTypeEditor extends IntegerEditor {
  private static final String[] display = {"Arrow Needle", "Linear Needle", "Linear Arrow Needle",
  "Linear Circle Needle", "Balls Needle"};

  private static final String[] init = {"ARROW_NEEDLE", "LINEAR_NEEDLE", "LINEAR_ARROW_NEEDLE",
  "LINEAR_CIRCLE_NEEDLE", "BALLS_NEEDLE"};
  /**
   * The codes run from 0 to 4 in this order, so here an entry's index equals its code, e.g. index
   * 2 is LINEAR_ARROW_NEEDLE.
   */
  private static final int[] values = {Dial.ARROW_NEEDLE, Dial.LINEAR_NEEDLE, Dial.LINEAR_ARROW_NEEDLE,
  Dial.LINEAR_CIRCLE_NEEDLE, Dial.BALLS_NEEDLE};

  public NeedleTypeEditor() {
    strJavaInitializationStringPrefix = Dial.class.getName() + '.';
  }

  public String[] getDisplayArray() {return display;}

  public String[] getInitArray() {return init;}

  public int[] getValueArray() {return values;}
}
