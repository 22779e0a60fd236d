package com.cydevia.editors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** border properties editor */
public class AWTBorderEditor extends JPanel implements
                                               ItemListener,
                                               ActionListener,
                                               PropertyEditor,
                                               PropertyChangeListener
{
    /**
     * This is the shared Color editor. Its changes come back through propertyChange and recolor
     * the button.
     */
    PropertyEditor    borderColorEditor;

    JLabel            borderTypeLabel;
    JLabel            borderWidthLabel;
    JLabel            borderColorLabel;
    JComboBox         borderTypeComboBox;
    JComboBox         borderWidthComboBox;
    JButton           borderColorButton;

    PropertyChangeSupport m_propertyChange;

    /** constructor */
    public AWTBorderEditor()
    {
        /** property panel layout */
        this.setLayout(new GridLayout(3, 2, 4, 4));
        /** create change support */
        m_propertyChange = new PropertyChangeSupport(this);
        /** get color property editor */
        borderColorEditor = PropertyEditorManager.findEditor(Color.class);
        // Construction needs an editor registered for Color. findEditor returns null when there is
        // none.
        borderColorEditor.addPropertyChangeListener(this);

        // Create editor panel
        borderTypeLabel = new JLabel("Border Type");
        borderWidthLabel = new JLabel("Border Width");
        borderColorLabel = new JLabel("Border Color");

        borderTypeComboBox = new JComboBox();
        // The listener is attached before the items. The first addItem selects "NONE" and calls
        // itemStateChanged while the width combo and the button are still null.
        borderTypeComboBox.addItemListener(this);
        // These strings must match the ones compared in setValue, getValue, paintValue and
        // itemStateChanged.
        borderTypeComboBox.addItem("NONE");
        borderTypeComboBox.addItem("SIMPLE");
        borderTypeComboBox.addItem("RAISED");
        borderTypeComboBox.addItem("LOWERED");

        borderWidthComboBox = new JComboBox();
        borderWidthComboBox.addItem("POINT1");
        borderWidthComboBox.addItem("POINT2");
        borderWidthComboBox.addItem("POINT3");
        borderWidthComboBox.addItem("POINT4");
        borderWidthComboBox.addItem("POINT5");
        // Added after the items, so filling the list reaches no listener.
        borderWidthComboBox.addItemListener(this);

        // The button background holds the color value, and getValue reads it back. Opaque is set
        // so the background is actually painted.
        borderColorButton = new JButton("");
        borderColorButton.addActionListener(this);
        borderColorButton.setOpaque(true);

        add(borderTypeLabel);
        add(borderTypeComboBox);
        add(borderWidthLabel);
        add(borderWidthComboBox);
        add(borderColorLabel);
        add(borderColorButton);
        // "NONE" was selected before the width combo and the button existed, so they are
        // disabled here.
        borderWidthComboBox.setEnabled(false);
        borderColorButton.setEnabled(false);
    }

    /** if support paint value 
     * @return true -- support paint
     */
    public boolean isPaintable()
    {
        return true;
    }

    /** paint current value
     * @param gfx paint graphics
     * @param box paint area
     */
    public void paintValue(Graphics gfx, Rectangle box)
    {
        gfx.setColor(Color.black);
        gfx.drawRect(box.x, box.y, box.width, box.height);

        FontMetrics fm = gfx.getFontMetrics();
        // The baseline is placed to center the text vertically. With ascent 12 and descent 3,
        // yoffset is 9, so a box 20 high gets its baseline at 14.
        int yoffset = (fm.getMaxAscent() - fm.getMaxDescent());

        if(getValue() == null)
            gfx.drawString("null", 2, (box.height + yoffset) / 2);
        else
        {
            AWTBorder b = (AWTBorder)getValue();
            int bt = b.getBorderType();
            String bp = "";
            if(bt == AWTBorder.NONE)
                bp = "NONE";
            if(bt == AWTBorder.SIMPLE)
                bp = "SIMPLE";
            if(bt == AWTBorder.RAISED)
                bp = "RAISED";
            if(bt == AWTBorder.LOWERED)
                bp = "LOWERED";
            // The width is shown as its number, e.g. "RAISED, 3".
            gfx.drawString(bp + ", " + b.getBorderWidth(), box.x + 2, box.y + ((box.height + yoffset) / 2));
        }

    }

    /** if has its own editor 
     * @return true -- has its own editor
     */
    public boolean supportsCustomEditor()
    {
        return true;
    }

    /** get custom editor component
     * @return editor component
     */
    public Component getCustomEditor()
    {
        // The panel itself serves as the custom editor.
        return this;
    }

    /** get editor's all tags */
    public String[] getTags()
    {
        // Returning null means there is no fixed tag list.
        return null;
    }

    /** get editor's all text */
    public String getAsText()
    {
        // Returning null means the value has no text form, and setAsText ignores its input.
        return null;
    }

    /** set editor's all text */
    public void setAsText(String text)
    {}

    /** set editor's value
     * @param object -- new value
     */
    public void setValue(Object object)
    {
        // The argument must be a non-null AWTBorder. A widget whose selection changes fires a
        // property change, as an edit in the panel does, so the color is shown first and each
        // getValue on such a change already has it.
        AWTBorder b = (AWTBorder)object;

        // Display current border color
        Color c = b.getBorderColor();
        // The color is kept as the button background, not in a field.
        borderColorButton.setBackground(c);

        // Display current border type
        int t = b.getBorderType();
        if(t == AWTBorder.NONE)
            borderTypeComboBox.setSelectedItem("NONE");
        if(t == AWTBorder.SIMPLE)
            borderTypeComboBox.setSelectedItem("SIMPLE");
        if(t == AWTBorder.RAISED)
            borderTypeComboBox.setSelectedItem("RAISED");
        if(t == AWTBorder.LOWERED)
            borderTypeComboBox.setSelectedItem("LOWERED");

        // Display current border width
        int w = b.getBorderWidth();
        if(w == AWTBorder.POINT1)
            borderWidthComboBox.setSelectedItem("POINT1");
        if(w == AWTBorder.POINT2)
            borderWidthComboBox.setSelectedItem("POINT2");
        if(w == AWTBorder.POINT3)
            borderWidthComboBox.setSelectedItem("POINT3");
        if(w == AWTBorder.POINT4)
            borderWidthComboBox.setSelectedItem("POINT4");
        if(w == AWTBorder.POINT5)
            borderWidthComboBox.setSelectedItem("POINT5");
    }

    /** get editor's value
     * @return value
     */
    public Object getValue()
    {
        // A new AWTBorder is built on each call from the current widget state. It is never the
        // object passed to setValue.
        AWTBorder b = new AWTBorder();

        // Get current border type
        int t = 0;
        // If a string matches none of the names, t stays 0 and setBorderType below throws.
        String ts = borderTypeComboBox.getSelectedItem().toString();
        if(ts.equals("NONE"))
            t = AWTBorder.NONE;
        if(ts.equals("SIMPLE"))
            t = AWTBorder.SIMPLE;
        if(ts.equals("RAISED"))
            t = AWTBorder.RAISED;
        if(ts.equals("LOWERED"))
            t = AWTBorder.LOWERED;

        // Get current border width
        int w = 0;
        String ws = borderWidthComboBox.getSelectedItem().toString();
        if(ws.equals("POINT1"))
            w = AWTBorder.POINT1;
        if(ws.equals("POINT2"))
            w = AWTBorder.POINT2;
        if(ws.equals("POINT3"))
            w = AWTBorder.POINT3;
        if(ws.equals("POINT4"))
            w = AWTBorder.POINT4;
        if(ws.equals("POINT5"))
            w = AWTBorder.POINT5;

        // Get current border color
        Color c = borderColorButton.getBackground();

        // The width is applied even for NONE, because the disabled width combo keeps its
        // selection.
        b.setBorderType(t);
        b.setBorderWidth(w);
        b.setBorderColor(c);

        return b;
    }

    /** get user variable creating code
     * @return code line
     */
    public String getJavaInitializationString()
    {
        // This emits the raw int codes. Only red, green and blue are written, e.g. "new
        // com.cydevia.editors.AWTBorder(8, 2, new java.awt.Color(255, 0, 0))".
        AWTBorder object = (AWTBorder)getValue();
        int t = object.getBorderType();
        int w = object.getBorderWidth();
        Color c = object.getBorderColor();

        return "" +
               "new com.cydevia.editors.AWTBorder(" +
               t +
               ", " +
               w +
               ", " +
               "new java.awt.Color(" +
               c.getRed() +
               ", " +
               c.getGreen() +
               ", " +
               c.getBlue() +
               "))";
    }

    /** add property change listener
     * @param listener -- listener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // A null listener is ignored.
        if(listener == null)
            return;
        if(m_propertyChange == null)
            m_propertyChange = new PropertyChangeSupport(this);
        m_propertyChange.addPropertyChangeListener(listener);
    }

    /** remove property change listener
     * @param listener -- listener
     */
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        if(listener == null)
            return;
        if(m_propertyChange == null)
            m_propertyChange = new PropertyChangeSupport(this);
        m_propertyChange.removePropertyChangeListener(listener);
    }

    /*****************************************************************
                   Border Interface " PropertyChangeListener "
    *****************************************************************/
    /** property change fired callback
     * @param event -- event pack
     */
    public void propertyChange(PropertyChangeEvent event)
    {
        // Only events from the color editor are handled. A source that is not a PropertyEditor
        // throws ClassCastException.
        if(((PropertyEditor)event.getSource()) == borderColorEditor)
        {
            // Update color button background
            borderColorButton.setBackground((Color)borderColorEditor.getValue());
            // Listeners read the new border with getValue.
            firePropertyChange(null, null, null);
        }
    }

    /** dispatch property change event
     * @param name -- property's name
     * @param old_value -- old value
     * @param new_value -- new value
     */
    public void firePropertyChange(String name, Object old_value, Object new_value)
    {
        if(m_propertyChange == null)
            m_propertyChange = new PropertyChangeSupport(this);
        m_propertyChange.firePropertyChange(name, old_value, new_value);
    }

    /*****************************************************************
                   Border Interface " ActionListener "
    *****************************************************************/
    /** action perform callback
     * @param event -- event pack
     */
    public void actionPerformed(ActionEvent event)
    {
        // findFrame returns null when no Frame encloses this panel, and that null is passed on.
        // The editor is seeded from the button so the dialog starts on the current color.
        if(event.getSource() == borderColorButton)
        {
            // Show color dialog
            Frame frame = findFrame(this.getParent());
            // Initialize property editor with current button value
            borderColorEditor.setValue(borderColorButton.getBackground());
            // Create dialog box
            new PropertyDialog(frame, borderColorEditor, 0, 0);
        }
    }

    /*****************************************************************
                   Border Interface " ItemListener "
    *****************************************************************/
    /** item selection change callback
     * @param event -- event pack
     */
    public void itemStateChanged(ItemEvent event)
    {
        // Update status of remaining widgets
        if(borderTypeComboBox.getSelectedItem().toString().equals("NONE"))
        {
            // These null checks cover the call made during construction, before these widgets
            // exist.
            if(borderWidthComboBox != null)
                borderWidthComboBox.setEnabled(false);
            if(borderColorButton != null)
                borderColorButton.setEnabled(false);
        }
        else
        {
            if(borderWidthComboBox != null)
                borderWidthComboBox.setEnabled(true);
            if(borderColorButton != null)
                borderColorButton.setEnabled(true);
        }
        // Each new selection changes the border, and listeners read it with getValue.
        if(event.getStateChange() == ItemEvent.SELECTED)
            firePropertyChange(null, null, null);
    }

    /** find top level window
     * @param c -- component
     * @return enclosing Frame, or null if there is none
     */
    private static Frame findFrame(Component c)
    {
        Component current = c;

        // This walks up the parents to the first Frame and returns null if there is none.
        while(current != null && !(current instanceof Frame))
        {
            current = current.getParent();
        }

        // Return current Frame
        return(Frame)current;
    }

    /** get right number blank space
     * @return Insets
     */
    public Insets getInsets()
    {
        // Fixed 15-pixel margins on all sides.
        return new Insets(15, 15, 15, 15);
    }

    /** get preferred size
     * @return Dimension
     */
    public Dimension getPreferredSize()
    {
        return new Dimension(400, 100);
    }
}
