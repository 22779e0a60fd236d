package com.cydevia.gauges.dial;

import com.cydevia.editors.PropertyDialog;
import com.cydevia.gauges.MeterZone;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The zone panel, the custom editor of the dial's and the needle's ZoneEditor. zoneVector holds
 * one entry per zone, a Vector of a MeterZone and two Doubles, and the ZoneEditor fills the fields
 * from it. Picking an index in choice shows that zone. Enter in a field, or leaving it, writes the
 * field into the selected zone's MeterZone; text that does not parse leaves the zone as it was.
 * The colour button edits the zone's colour with the Color editor. Each change fires a property
 * change, which the ZoneEditor hands on.
 */
public class ZonePanel extends JPanel
    implements ActionListener, FocusListener, PropertyChangeListener {

  public Vector zoneVector = new Vector();
  public int totalzones;
  public int selectedzone;
  public Double minimum, maximum;

  public JComboBox choice = new JComboBox();
  /** Name, low, high, grad, number of zones, sub-grad and depth of the selected zone. */
  public JTextField nameField = new JTextField(), lowField = new JTextField(),
    highField = new JTextField(), gradField = new JTextField(), zoneCountField = new JTextField(),
    subGradField = new JTextField(), depthField = new JTextField();
  /** Its background is the colour of the selected zone. */
  public JButton button = new JButton("");

  /** The shared Color editor. Its changes come back through propertyChange. */
  PropertyEditor colorEditor;

  public ZonePanel() {
    setLayout(new GridLayout(9, 2, 4, 4));
    colorEditor = PropertyEditorManager.findEditor(Color.class);
    colorEditor.addPropertyChangeListener(this);
    zoneCountField.setEditable(false);
    button.setOpaque(true);
    add(new JLabel("Zone")); add(choice);
    add(new JLabel("Zones")); add(zoneCountField);
    add(new JLabel("Name")); add(nameField);
    add(new JLabel("Low")); add(lowField);
    add(new JLabel("High")); add(highField);
    add(new JLabel("Grad")); add(gradField);
    add(new JLabel("Sub Grad")); add(subGradField);
    add(new JLabel("Depth")); add(depthField);
    add(new JLabel("Color")); add(button);
    choice.addActionListener(this);
    button.addActionListener(this);
    JTextField[] fields = {nameField, lowField, highField, gradField, subGradField, depthField};
    for (int i = 0; i < fields.length; i++) {
      fields[i].addActionListener(this);
      fields[i].addFocusListener(this);
    }
  }

  /** The MeterZone of the selected zone, or null while there is none. */
  private MeterZone selectedZone() {
    if (selectedzone >= zoneVector.size()) return null;
    return (MeterZone) ((Vector) zoneVector.elementAt(selectedzone)).elementAt(0);
  }

  /** Shows the selected zone's values in the fields and the button. */
  private void showZone() {
    MeterZone zone = selectedZone();
    if (zone == null) return;
    nameField.setText(zone.getZoneName());
    lowField.setText("" + zone.getZoneLow());
    highField.setText("" + zone.getZoneHigh());
    gradField.setText("" + zone.getZoneGrad());
    subGradField.setText("" + zone.getZoneSubGrad());
    depthField.setText("" + zone.getZoneDepth());
    button.setBackground(zone.getZoneColor());
  }

  /** Writes a field into the selected zone, then shows the zone again. */
  private void commit(JTextField field) {
    MeterZone zone = selectedZone();
    if (zone == null) return;
    try {
      if (field == nameField) zone.setZoneName(field.getText());
      else {
        double d = Double.parseDouble(field.getText());
        if (field == lowField) zone.setZoneLow(d);
        else if (field == highField) zone.setZoneHigh(d);
        else if (field == gradField) zone.setZoneGrad(d);
        else if (field == subGradField) zone.setZoneSubGrad(d);
        else zone.setZoneDepth(d);
      }
      firePropertyChange("zoneVector", null, zoneVector);
    } catch (NumberFormatException e) {
      // the zone keeps its value, which showZone puts back in the field
    }
    showZone();
  }

  public void actionPerformed(ActionEvent event) {
    if (event.getSource() == choice) {
      // -1 while the ZoneEditor empties the list to refill it
      if (choice.getSelectedIndex() < 0) return;
      selectedzone = choice.getSelectedIndex();
      showZone();
    } else if (event.getSource() == button) {
      colorEditor.setValue(button.getBackground());
      new PropertyDialog(JOptionPane.getFrameForComponent(this), colorEditor, 0, 0);
    } else commit((JTextField) event.getSource());
  }

  public void focusGained(FocusEvent event) {}

  public void focusLost(FocusEvent event) {
    commit((JTextField) event.getSource());
  }

  /** The Color editor changed: the colour goes to the button and the selected zone. */
  public void propertyChange(PropertyChangeEvent event) {
    MeterZone zone = selectedZone();
    if (zone == null) return;
    Color color = (Color) colorEditor.getValue();
    button.setBackground(color);
    zone.setZoneColor(color);
    firePropertyChange("zoneVector", null, zoneVector);
  }
}
