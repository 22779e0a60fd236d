package com.cydevia.editors;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This panel edits the Point held by a LocationEditor; the editor's value must be a non-null
 * Point.
 */
class LocationEditorGUI extends JPanel implements KeyListener, FocusListener
{
    LocationEditor m_LocationEditor = null;
    /** Object Location X and Y Labels */
    JLabel m_labelX, m_labelY;
    /** Object Location X and Y Text Fields */
    JTextField m_textX, m_textY;
    /** Object Location X, Y Result Text Field */
    JTextField m_textResult;

    /**
     * A null editor is rejected up front. initTextValues runs last because it reads the editor's
     * Point, and the text fields must exist before it fills them.
     */
    public LocationEditorGUI(LocationEditor propertyEditor) throws NullPointerException
    {
        if(propertyEditor == null)
        {
            throw new NullPointerException();
        }

        m_LocationEditor = propertyEditor;

        /** Instantiate the GUI components */
        instantiateComponents();
        /** Place each component */
        putComponents();
        /** Add all listener */
        addListeners();
        /** Initialize enable component */
        initComponentStatus();
        /** Initialize text fields from the editor's point */
        initTextValues();

    }

    /**
     * This fits the absolute bounds in putComponents: the rightmost edge is at 135 and the bottom
     * at 90.
     */
    public Dimension getPreferredSize()
    {
        return new Dimension(150, 90);
    }

    /** Instantiate the GUI components */
    void instantiateComponents()
    {
        m_labelX = new JLabel("X");
        m_labelY = new JLabel("Y");
        m_textX = new JTextField();
        m_textY = new JTextField();
        m_textResult = new JTextField();
    }


    /** Place each component */
    void putComponents()
    {
        // Place components
        setLayout(null);

        // Add Text field to this object
        m_textX.setBounds(85, 40, 50, 20);
        this.add(m_textX);
        m_textY.setBounds(85, 70, 50, 20);
        this.add(m_textY);
        m_textResult.setBounds(15, 10, 120, 20);
        this.add(m_textResult);

        // Add Labels to this object
        m_labelX.setBounds(15, 40, 50, 20);
        this.add(m_labelX);
        m_labelY.setBounds(15, 70, 50, 20);
        this.add(m_labelY);
    }

    /** Initialize enable component */
    void initComponentStatus()
    {
        // Initialize components status
        m_textResult.setEditable(false);

        // Request focus on the X text field
        m_textX.requestFocus();
    }

    /** Add all listener */
    void addListeners()
    {
        // Add all listeners
        m_textX.addKeyListener(this);
        m_textY.addKeyListener(this);
        m_textX.addFocusListener(this);
        m_textY.addFocusListener(this);
    }

    /** Initialize text fields from the editor's point */
    void initTextValues()
    {
        // Initialize component values
        Point pt = (Point)m_LocationEditor.getValue();
        // Populate each text field value
        m_textX.setText(String.valueOf(pt.x));
        m_textY.setText(String.valueOf(pt.y));
        // The result field shows both values padded, e.g. " 10 , 20 ".
        m_textResult.setText(" " + m_textX.getText() + " , " + m_textY.getText() + " ");
    }

    /*****************************************************************
                   Location " KeyListener "
    *****************************************************************/
    /** Key pressed event handler
     * @param event event pack
     */
    public void keyPressed(KeyEvent event)
    {
        // Enter commits the same way as leaving a field: both fields are parsed and the editor's
        // value is set.
        if(event.getKeyCode() == KeyEvent.VK_ENTER)
            // Fake out a Focus Lost Event
            focusLost(new FocusEvent(event.getComponent(), event.getID()));
    }

    public void keyTyped(KeyEvent event)
    {}

    public void keyReleased(KeyEvent event)
    {}

    /*****************************************************************
                   Location " FocusListener "
    *****************************************************************/
    /** focus got callback
     * @param event event pack
     */
    public void focusGained(FocusEvent event)
    {}

    /** focus lost callback
     * @param event event pack
     */
    public void focusLost(FocusEvent event)
    {
        // Get current point of property editor
        Point pt = (Point)m_LocationEditor.getValue();

        // Check if textbox contains valid value for X
        int xpos = 0;
        // Any text that fails to parse becomes "0" and sets the coordinate to 0. This covers empty
        // text, "12a" and values beyond int range, so after this the field is never empty.
        try
        {
            xpos = Integer.parseInt(m_textX.getText());
        }
        catch(Exception e)
        {
            // Set default value for X
            m_textX.setText("0");
            xpos = 0;
        }

        // Check if textbox contains valid value for Y
        int ypos = 0;
        // The Y field follows the same rule as X.
        try
        {
            ypos = Integer.parseInt(m_textY.getText());
        }
        catch(Exception e)
        {
            // Set default value for Y
            m_textY.setText("0");
            ypos = 0;
        }

        // Check if textboxes are set to Nothing
        if(m_textX.getText().length() == 0)
            xpos = pt.x;
        if(m_textY.getText().length() == 0)
            ypos = pt.y;

        // Set result value
        m_textResult.setText(" " + m_textX.getText() + " , " + m_textY.getText() + " ");

        // Set current point into property editor
        m_LocationEditor.setValue(new Point(xpos, ypos));
    }
}
