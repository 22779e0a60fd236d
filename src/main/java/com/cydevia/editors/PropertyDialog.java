package com.cydevia.editors;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditor;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * Shows the custom editor of a property editor at (x, y). The edited value reaches the caller
 * through the editor's own property change events; the Done button closes the dialog.
 */
public class PropertyDialog extends JDialog implements ActionListener
{
    /** constructor, which shows the dialog
     * @param owner -- owner frame, or null
     * @param editor -- editor whose custom editor is shown
     * @param x -- x position on the screen
     * @param y -- y position on the screen
     */
    public PropertyDialog(Frame owner, PropertyEditor editor, int x, int y)
    {
        super(owner, "Property Editor");
        getContentPane().add(editor.getCustomEditor(), BorderLayout.CENTER);
        JButton done = new JButton("Done");
        done.addActionListener(this);
        getContentPane().add(done, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocation(x, y);
        setVisible(true);
    }

    /** Done button callback: closes the dialog
     * @param event -- event pack
     */
    public void actionPerformed(ActionEvent event)
    {
        dispose();
    }
}
