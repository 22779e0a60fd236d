package com.cydevia.editors;

import java.beans.PropertyEditorSupport;

/**
 * Editor of an int property whose values are named constants. Entry i of the display, init and
 * value arrays describes the same constant. A subclass either passes the arrays to the
 * constructor or overrides the three getters.
 */
public class IntegerEditor extends PropertyEditorSupport
{
    /** written before the init name, e.g. "com.cydevia.gauges.level.LevelGauge." */
    protected String strJavaInitializationStringPrefix = "";

    private String[] init;
    private String[] display;
    private int[]    values;

    /** constructor for subclasses that override the array getters */
    public IntegerEditor()
    {
    }

    /** constructor
     * @param init symbolic names, as written into Java code
     * @param display names shown to the user
     * @param values the values of the constants
     */
    public IntegerEditor(String[] init, String[] display, int[] values)
        throws IntegerEditorInvalidArraysException
    {
        if(init == null || display == null || values == null)
            throw new IntegerEditorInvalidArraysException("missing array");
        if(init.length != display.length || init.length != values.length)
            throw new IntegerEditorInvalidArraysException("arrays differ in length");
        this.init = init;
        this.display = display;
        this.values = values;
    }

    /** get the displayable names */
    public String[] getDisplayArray()
    {
        return display;
    }

    /** get the symbolic names */
    public String[] getInitArray()
    {
        return init;
    }

    /** get the values */
    public int[] getValueArray()
    {
        return values;
    }

    /** get editor's all tags */
    public String[] getTags()
    {
        return getDisplayArray();
    }

    /** get the display name of the current value */
    public String getAsText()
    {
        int i = indexOfValue();
        return i < 0 ? super.getAsText() : getDisplayArray()[i];
    }

    /** set the value of the given display name */
    public void setAsText(String text)
    {
        String[] names = getDisplayArray();
        for(int i = 0; i < names.length; i++)
        {
            if(names[i].equals(text))
            {
                setValue(Integer.valueOf(getValueArray()[i]));
                return;
            }
        }
        throw new IllegalArgumentException(text);
    }

    /** get the prefix and the symbolic name of the current value */
    public String getJavaInitializationString()
    {
        int i = indexOfValue();
        return i < 0 ? String.valueOf(getValue()) : strJavaInitializationStringPrefix + getInitArray()[i];
    }

    /** index of the current value in the value array, or -1 */
    private int indexOfValue()
    {
        int[] v = getValueArray();
        for(int i = 0; i < v.length; i++)
        {
            if(Integer.valueOf(v[i]).equals(getValue()))
                return i;
        }
        return -1;
    }
}
