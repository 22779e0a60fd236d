/*
 * Exercises the gauges' property editors: editors that turn display names into int constants and
 * Java constant expressions, the border editor with its combo box and colour dialog, the point
 * editor's text-field panel, and the rectangle editor's text form. TestKit records the property
 * changes an editor sends and picks a colour in the PropertyDialog that a button opens.
 */
package com.cydevia.editors;

import static org.junit.Assert.*;

import com.cydevia.gauges.GaugeBorder;
import com.cydevia.gauges.GaugeBorderEditor;
import com.cydevia.gauges.TestKit;
import com.cydevia.gauges.level.IndicatorActiveEditor;
import com.cydevia.gauges.level.IndicatorTypeEditor;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.Test;

public class EditorsTest {
    @Test
    public void integerEditorsNameTheirConstants() throws Exception {
        // array constructor
        IndicatorTypeEditor type = new IndicatorTypeEditor();
        // Tags are the display names, and the one at index 2 is the up-to-down vertical type.
        assertEquals("Vertical: Up to Down", type.getTags()[2]);
        type.setAsText("Horizontal: Right to Left");
        // Setting the text stores the matching int, here 1, and the initialization string names
        // the LevelGauge constant instead of the number.
        assertEquals(Integer.valueOf(1), type.getValue());
        assertEquals("Horizontal: Right to Left", type.getAsText());
        assertEquals("com.cydevia.gauges.level.LevelGauge.RIGHT_LEFT_INDICATOR",
                     type.getJavaInitializationString());
        // overridden getters
        IndicatorActiveEditor active = new IndicatorActiveEditor();
        active.setValue(Integer.valueOf(2));
        assertEquals("Move Off", active.getAsText());
        assertEquals("com.cydevia.gauges.level.LevelGauge.MOVE_OFF", active.getJavaInitializationString());
        // The editor offers three names, and text that matches none of them is refused.
        assertEquals(3, active.getTags().length);
        try {
            active.setAsText("Move Sideways");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // Two names against one constant name and one value do not line up, so the constructor
            // throws.
            new IntegerEditor(new String[] {"A", "B"}, new String[] {"a"}, new int[] {0});
            fail();
        } catch (IntegerEditorInvalidArraysException expected) {
        }
        try {
            // A null names array is refused in the same way.
            new IntegerEditor(null, new String[] {"a"}, new int[] {0});
            fail();
        } catch (IntegerEditorInvalidArraysException expected) {
        }
    }

    @Test
    public void gaugeBorderEditorEditsABorderAndItsColour() {
        GaugeBorderEditor editor = new GaugeBorderEditor();
        // The editor takes a GaugeBorder and hands back one with the same type and width.
        editor.setValue(new GaugeBorder(AWTBorder.RAISED, AWTBorder.POINT2, Color.red));
        GaugeBorder border = (GaugeBorder) editor.getValue();
        assertEquals(AWTBorder.RAISED, border.getBorderType());
        assertEquals(AWTBorder.POINT2, border.getBorderWidth());
        // The initialization string gives type and width as plain ints and the colour as a Color
        // constructor call.
        assertEquals("new com.cydevia.gauges.GaugeBorder(8, 2, new java.awt.Color(255, 0, 0))",
                     editor.getJavaInitializationString());
        // each edit in the panel tells the listeners, who read the border with getValue
        List<String> heard = TestKit.record(editor);
        ((AWTBorderEditor) editor).borderWidthComboBox.setSelectedItem("POINT4");
        // A single change of the width combo box sends exactly one event.
        assertEquals(1, heard.size());
        assertEquals(AWTBorder.POINT4, ((GaugeBorder) editor.getValue()).getBorderWidth());
        // the colour button opens the Color editor in a PropertyDialog
        ((AWTBorderEditor) editor).borderColorButton.doClick();
        TestKit.pickColor(Color.green);
        assertEquals(Color.green, ((GaugeBorder) editor.getValue()).getBorderColor());
        assertTrue(heard.size() > 1);
    }

    @Test
    public void locationEditorTakesTheFieldsOfItsPanel() {
        LocationEditor editor = new LocationEditor();
        editor.setValue(new Point(10, 20));
        // The custom editor is the panel, and its X field already shows the point's x.
        LocationEditorGUI gui = (LocationEditorGUI) editor.getCustomEditor();
        assertEquals("10", gui.m_textX.getText());
        gui.m_textX.setText("15");
        gui.m_textY.setText("abc");
        // Enter in the X field, as AWT hands it to the panel's KeyListener
        gui.keyPressed(new KeyEvent(gui.m_textX, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        assertEquals(new Point(15, 0), editor.getValue());
        assertEquals("0", gui.m_textY.getText());
        assertEquals("new java.awt.Point(15, 0)", editor.getJavaInitializationString());
    }

    @Test
    public void boundsEditorReadsAndWritesText() {
        BoundsEditor editor = new BoundsEditor();
        // The text holds x, y, width and height, separated by commas, and getAsText returns the
        // same form.
        editor.setAsText("10, 20, 100, 30");
        assertEquals(new Rectangle(10, 20, 100, 30), editor.getValue());
        assertEquals("10, 20, 100, 30", editor.getAsText());
        assertEquals("new java.awt.Rectangle(10, 20, 100, 30)", editor.getJavaInitializationString());
        // Three numbers are too few and a non-number cannot be read, and both cases must throw
        // IllegalArgumentException.
        for (String bad : new String[] {"10, 20, 100", "10, 20, x, 30"}) {
            try {
                editor.setAsText(bad);
                fail(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
