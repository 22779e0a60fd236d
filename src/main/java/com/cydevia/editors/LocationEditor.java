package com.cydevia.editors;

import java.awt.Component;
import java.awt.Point;
import java.beans.PropertyEditorSupport;

/** editor of java.awt.Point properties, edited in a LocationEditorGUI */
public class LocationEditor extends PropertyEditorSupport
{
    /** if has its own editor
     * @return true -- has its own editor
     */
    public boolean supportsCustomEditor()
    {
        return true;
    }

    /** get custom editor component
     * @return a LocationEditorGUI showing the current Point
     */
    public Component getCustomEditor()
    {
        return new LocationEditorGUI(this);
    }

    /** get user variable creating code
     * @return code line, e.g. "new java.awt.Point(10, 20)"
     */
    public String getJavaInitializationString()
    {
        Point p = (Point)getValue();
        return "new java.awt.Point(" + p.x + ", " + p.y + ")";
    }
}
