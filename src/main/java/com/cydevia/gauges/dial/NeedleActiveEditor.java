/*
 * Supplies three parallel arrays that pair Dial's mouse modes for the needle with display labels
 * and constant names, so index i of display, init and values describes one mode.
 */
package com.cydevia.gauges.dial;

import com.cydevia.editors.IntegerEditor;

/** Property editor for needle active states.*/
public class NeedleActiveEditor extends IntegerEditor {
  private static final String[] display 
    = {"Move On Mouse Drag", "Move On Mouse Press", "Move Off"};
  private static final String[] init 
    = {"MOVE_ON_MOUSE_DRAG", "MOVE_ON_MOUSE_PRESS", "MOVE_OFF"};
  /**
   * The order must match display and init, or a label would select another mode's code.
   */
  private static final int[] values = {Dial.MOVE_ON_MOUSE_DRAG, Dial.MOVE_ON_MOUSE_PRESS, Dial.MOVE_OFF};

  public NeedleActiveEditor() {
    strJavaInitializationStringPrefix = Dial.class.getName() + '.';
  }

  public String[] getDisplayArray() {return display;}

  public String[] getInitArray() {return init;}

  public int[] getValueArray() {return values;}
}
