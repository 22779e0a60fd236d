/*
 * Edits a list of gauge zones, each stored as a Vector holding a MeterZone followed by two
 * Doubles. setValue loads the list into a shared ZonePanel and syncs its zone count, choice list
 * and fields to the selected zone. getValue returns new MeterZone and Double objects built from
 * the panel's list. Both methods rebuild a comma-separated text form, which
 * getJavaInitializationString returns as a quoted literal. Changes reported by the panel are
 * re-fired as changes of this editor.
 */
package com.cydevia.gauges.needle;

import com.cydevia.gauges.dial.ZonePanel;

public  class ZoneEditor extends java.beans.PropertyEditorSupport
implements java.beans.PropertyChangeListener,java.io.Serializable{

/**
 * The panel is both the custom editor component and the holder of the zone list, so setValue and
 * getValue share state through it.
 */
ZonePanel dialog;
java.beans.PropertyChangeEvent pce;
/**
 * Holds the zone count, then each zone's name, low, high, red, green, blue and its two Doubles,
 * comma-joined; one red zone "A" from 0.0 to 50.0 with Doubles 0.0 and 100.0 gives
 * "1,A,0.0,50.0,255,0,0,0.0,100.0".
 */
String code = "";

public ZoneEditor()
{
  dialog = new ZonePanel();
  // Registering here lets propertyChange pass panel edits on to this editor's listeners.
  dialog.addPropertyChangeListener(this);
}


public void setValue(Object obj) {

  // The given Vector is stored as is, so panel edits act on the caller's list.
  dialog.zoneVector = (java.util.Vector) obj;
  code = "";
  // build the initialization string
  code = code+dialog.zoneVector.size();

  for(int i = 0; i<dialog.zoneVector.size();i++)
    {
      java.util.Vector v = (java.util.Vector) dialog.zoneVector.elementAt(i);
      code = code+","+((com.cydevia.gauges.MeterZone)v.elementAt(0)).getZoneName();
      code = code+","+((com.cydevia.gauges.MeterZone)v.elementAt(0)).getZoneLow();
      code = code+","+((com.cydevia.gauges.MeterZone)v.elementAt(0)).getZoneHigh();
      java.awt.Color c = ((com.cydevia.gauges.MeterZone)v.elementAt(0)).getZoneColor();
      code = code+","+c.getRed()+","+c.getGreen()+","+c.getBlue();
      code = code+","+((Double)v.elementAt(1)).doubleValue();
      code = code+","+((Double)v.elementAt(2)).doubleValue();
    }

  // The choice items, one per index, are rebuilt only when the zone count changed.
  if(dialog.totalzones != dialog.zoneVector.size())
    {
      dialog.totalzones = dialog.zoneVector.size();
      dialog.choice.removeAllItems();
      for(int i = 0; i<dialog.zoneVector.size();i++)
	dialog.choice.addItem(""+i);
    }
  //loading the dialog with the zone vector

  dialog.zoneCountField.setText(dialog.totalzones+""); //total zones
  // An index past the end falls back to zone 0, for example selectedzone 2 after the list shrinks
  // to one zone.
  if(dialog.selectedzone > dialog.totalzones-1)
    dialog.selectedzone = 0;
  // With no zones there is no entry to show, and reading element 0 would throw.
  if(dialog.totalzones == 0)
    return;
  dialog.choice.setSelectedIndex(dialog.selectedzone);
  
  java.util.Vector v = (java.util.Vector) dialog.zoneVector.elementAt(dialog.selectedzone);
  
  dialog.lowField.setText(""+((com.cydevia.gauges.MeterZone)v.elementAt(0)).getZoneLow());
  dialog.highField.setText(""+((com.cydevia.gauges.MeterZone)v.elementAt(0)).getZoneHigh());
  dialog.button.setBackground(((com.cydevia.gauges.MeterZone)v.elementAt(0)).getZoneColor());

}

public Object getValue(){

  code = "";
  // build the initialization string
  code = code+dialog.zoneVector.size();

  for(int i = 0; i<dialog.zoneVector.size();i++)
    {
      java.util.Vector v = (java.util.Vector) dialog.zoneVector.elementAt(i);
      code = code+","+((com.cydevia.gauges.MeterZone)v.elementAt(0)).getZoneName();
      code = code+","+((com.cydevia.gauges.MeterZone)v.elementAt(0)).getZoneLow();
      code = code+","+((com.cydevia.gauges.MeterZone)v.elementAt(0)).getZoneHigh();
      java.awt.Color c = ((com.cydevia.gauges.MeterZone)v.elementAt(0)).getZoneColor();
      code = code+","+c.getRed()+","+c.getGreen()+","+c.getBlue();
      code = code+","+((Double)v.elementAt(1)).doubleValue();
      code = code+","+((Double)v.elementAt(2)).doubleValue();
      
      // Copies the first zone's two Doubles into the panel's minimum and maximum.
      java.util.Vector zv = (java.util.Vector) dialog.zoneVector.elementAt(0);
      dialog.minimum = (Double)zv.elementAt(1);
      dialog.maximum = (Double)zv.elementAt(2);

    }

  // return a copy of the zone vector
  java.util.Vector zoneV = new java.util.Vector();
  for(int i =0;i<dialog.zoneVector.size();i++)
    {
      java.util.Vector ranges= (java.util.Vector)dialog.zoneVector.elementAt(i);
      java.util.Vector v = new java.util.Vector();
      v.addElement(new com.cydevia.gauges.MeterZone(
					((com.cydevia.gauges.MeterZone)ranges.elementAt(0)).getZoneName(),
					((com.cydevia.gauges.MeterZone)ranges.elementAt(0)).getZoneLow(),
					((com.cydevia.gauges.MeterZone)ranges.elementAt(0)).getZoneHigh(),
					((com.cydevia.gauges.MeterZone)ranges.elementAt(0)).getZoneColor()));
      v.addElement(new Double(((Double)ranges.elementAt(1)).doubleValue()));
      v.addElement(new Double(((Double)ranges.elementAt(2)).doubleValue()));
      zoneV.addElement(v);
    }

  return zoneV;
}
 
 public java.lang.String[] getTags(){
   // Null means the value has no fixed list of text choices.
   return null;
 }
 public boolean isPaintable(){ 
   return true;
 } 
 public java.awt.Component getCustomEditor(){
   return dialog;
 } 
  public java.lang.String getJavaInitializationString(){
    // The built string is wrapped in double quotes, its backslashes and quotes escaped.
    return "\""+code.replace("\\", "\\\\").replace("\"", "\\\"")+"\"";
  } 
  public void paintValue(java.awt.Graphics g,java.awt.Rectangle box){
    g.setColor(java.awt.Color.red);
    java.awt.Rectangle r = box;
    int x1 = r.width;
    int y1 = r.height;
    // Shifting the origin to the box corner lets the frame and label use box-relative coordinates.
    g.translate(r.x,r.y);
    g.draw3DRect(0,0,x1-1,y1-1,true);
    g.setColor(java.awt.Color.black);
    java.awt.Font f = new java.awt.Font("SansSerif",java.awt.Font.PLAIN,10);
    g.setFont(f);
    
    g.drawString("Click To Edit ",8,10);
  } 
  
  public boolean supportsCustomEditor(){ 
   return true;
 }
  public void propertyChange(java.beans.PropertyChangeEvent p){
    // Without this re-fire, edits made in the panel would not reach the editor's listeners.
    firePropertyChange();
  } 
 


}
