package com.cydevia.editors;

import java.awt.Rectangle;
import java.beans.PropertyEditorSupport;
import java.util.StringTokenizer;

/** editor of java.awt.Rectangle properties, as the text "x, y, width, height" */
public class BoundsEditor extends PropertyEditorSupport
{
    /** get the bounds as text
     * @return e.g. "10, 20, 100, 30"
     */
    public String getAsText()
    {
        Rectangle r = (Rectangle)getValue();
        return r.x + ", " + r.y + ", " + r.width + ", " + r.height;
    }

    /** set the bounds from text
     * @param text four whole numbers separated by commas
     */
    public void setAsText(String text)
    {
        StringTokenizer st = new StringTokenizer(text, ",");
        if(st.countTokens() != 4)
            throw new IllegalArgumentException(text);
        int[] v = new int[4];
        // NumberFormatException is an IllegalArgumentException.
        for(int i = 0; i < 4; i++)
            v[i] = Integer.parseInt(st.nextToken().trim());
        setValue(new Rectangle(v[0], v[1], v[2], v[3]));
    }

    /** get user variable creating code
     * @return code line, e.g. "new java.awt.Rectangle(10, 20, 100, 30)"
     */
    public String getJavaInitializationString()
    {
        return "new java.awt.Rectangle(" + getAsText() + ")";
    }
}
