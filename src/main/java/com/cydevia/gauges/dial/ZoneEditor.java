/*
 * Edits a gauge's zone list through the ZonePanel it returns as its custom editor. setValue puts
 * the given Vector into the panel and refreshes the panel's zone chooser and fields. getValue
 * rebuilds a separate Vector from whatever the panel holds. Both methods also recompute a
 * comma-separated string that getJavaInitializationString wraps in quotes. Edits made in the panel
 * reach this editor as property-change events, and it passes them on to its own listeners.
 */
package com.cydevia.gauges.dial;

import com.cydevia.gauges.MeterZone;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;
import java.io.Serializable;
import java.util.Vector;

/**
 * Editor for the gauge's zone list. The value is a Vector with one inner Vector per zone, holding
 * a MeterZone at index 0 and Doubles at 1 and 2. Editing happens in ZonePanel.
 */
public class ZoneEditor extends PropertyEditorSupport
    implements PropertyChangeListener,Serializable
{
     /**
      * One panel per editor instance. setValue and getValue read and write its fields directly, so
      * the panel carries all of the editor's state.
      */
     ZonePanel dialog;
     PropertyChangeEvent changeEvent;
     // comma-separated encoding of the zones, used as the Java initialization string
     String code=new String("");       
  
 /**
  * Registering here sends every change the panel fires into propertyChange, and from there to the
  * builder.
  */
 public ZoneEditor()
 {
     dialog = new ZonePanel();
     dialog.addPropertyChangeListener(this);
 }
        
 /**
  * Requires a non-null Vector; null fails at size(). An empty Vector leaves no zone to select or
  * show. super.setValue is never called, so the dialog alone holds the state.
  */
 public void setValue(Object o)
 {
     // The caller's Vector itself is kept, not a copy.
     dialog.zoneVector=(Vector)o;           
               
     code=""; 
     // The format is the zone count, then twelve fields per zone: name, low, high, grad, subgrad,
     // depth, red, green, blue and the two Doubles. For example, two zones give 1 + 24 = 25
     // fields.
     code=code+dialog.zoneVector.size();    
     for(int i=0;i<dialog.zoneVector.size();i++)
     {
         Vector vec=(Vector)dialog.zoneVector.elementAt(i);
         code=code+","+((MeterZone)vec.elementAt(0)).getZoneName();
         code=code+","+((MeterZone)vec.elementAt(0)).getZoneLow();
         code=code+","+((MeterZone)vec.elementAt(0)).getZoneHigh();
         code=code+","+((MeterZone)vec.elementAt(0)).getZoneGrad();
         code=code+","+((MeterZone)vec.elementAt(0)).getZoneSubGrad();
         code=code+","+((MeterZone)vec.elementAt(0)).getZoneDepth();
                   
           Color color =((MeterZone)vec.elementAt(0)).getZoneColor();
         code=code+","+color.getRed()+","+color.getGreen()+","+color.getBlue();
         
         code=code+","+(Double)vec.elementAt(1);
         code=code+","+(Double)vec.elementAt(2);
     }  
     
    // The chooser is rebuilt only when the zone count changes. Its items are the indices "0" to
    // "n-1".
    if(dialog.totalzones!=dialog.zoneVector.size())
    {
          dialog.totalzones=dialog.zoneVector.size();  
          dialog.choice.removeAllItems();
          for(int i=0;i<dialog.zoneVector.size();i++)
              dialog.choice.addItem(""+i);
    }       
    
    dialog.zoneCountField.setText(""+dialog.totalzones);
    // A selection that is out of range falls back to zone 0. For example, if zone 3 was selected
    // and only 2 zones remain, zone 0 is selected.
    if(dialog.selectedzone>dialog.totalzones-1)
               dialog.selectedzone=0;
    // With no zones, the count field shows 0 and the method stops before it indexes into the empty
    // Vector.
    if(dialog.totalzones==0)
               return;
    dialog.choice.setSelectedIndex(dialog.selectedzone);
   
    
    Vector vec=(Vector)dialog.zoneVector.elementAt(dialog.selectedzone);    
    dialog.nameField.setText(((MeterZone)vec.elementAt(0)).getZoneName()); 
    dialog.lowField.setText(""+((MeterZone)vec.elementAt(0)).getZoneLow()); 
    dialog.highField.setText(""+((MeterZone)vec.elementAt(0)).getZoneHigh()); 
    dialog.gradField.setText(""+((MeterZone)vec.elementAt(0)).getZoneGrad());
    dialog.subGradField.setText(""+((MeterZone)vec.elementAt(0)).getZoneSubGrad());
    dialog.depthField.setText(""+((MeterZone)vec.elementAt(0)).getZoneDepth());
    dialog.button.setBackground(((MeterZone)vec.elementAt(0)).getZoneColor());
 }
   
 public Object getValue()
 {
     // The string is rebuilt from the panel's current Vector, so the initialization string follows
     // edits made since setValue.
     code="";    
     code=code+dialog.zoneVector.size();            
     for(int i=0;i<dialog.zoneVector.size();i++)
     {                      
         Vector vec=(Vector)dialog.zoneVector.elementAt(i);
         code=code+","+((MeterZone)vec.elementAt(0)).getZoneName();
         code=code+","+((MeterZone)vec.elementAt(0)).getZoneLow();
         code=code+","+((MeterZone)vec.elementAt(0)).getZoneHigh();
         code=code+","+((MeterZone)vec.elementAt(0)).getZoneGrad();
         code=code+","+((MeterZone)vec.elementAt(0)).getZoneSubGrad();
         code=code+","+((MeterZone)vec.elementAt(0)).getZoneDepth();
                   
           Color color =((MeterZone)vec.elementAt(0)).getZoneColor();
         code=code+","+color.getRed()+","+color.getGreen()+","+color.getBlue();
        
         
         code=code+","+(Double)vec.elementAt(1);
         code=code+","+(Double)vec.elementAt(2);      
         
         // minimum and maximum always come from zone 0, not zone i. With no zones they keep their
         // earlier values.
         vec=(Vector)dialog.zoneVector.elementAt(0);
         dialog.minimum =(Double)vec.elementAt(1); 
         dialog.maximum =(Double)vec.elementAt(2); 
     } 
     
          
     // A new MeterZone and new Doubles are built for each zone, so the returned Vector shares none
     // of those objects with the panel's Vector. The constructor takes color before grad, subgrad
     // and depth.
     Vector zone=new Vector();
     for(int i=0;i<dialog.zoneVector.size();i++)
     {                      
         Vector vec=(Vector)dialog.zoneVector.elementAt(i);
         Vector miniVec=new Vector();
            miniVec.addElement(new MeterZone(((MeterZone)vec.elementAt(0)).getZoneName(),((MeterZone)vec.elementAt(0)).getZoneLow() , ((MeterZone)vec.elementAt(0)).getZoneHigh(), ((MeterZone)vec.elementAt(0)).getZoneColor(), ((MeterZone)vec.elementAt(0)).getZoneGrad(),((MeterZone)vec.elementAt(0)).getZoneSubGrad(),((MeterZone)vec.elementAt(0)).getZoneDepth()  ));
            miniVec.addElement(new Double(((Double)vec.elementAt(1)).doubleValue()));
            miniVec.addElement(new Double(((Double)vec.elementAt(2)).doubleValue()));
            zone.addElement(miniVec);
     }    
      
     return zone;
 }
 
 public String[] getTags()
 {
    // No fixed set of values exists, so no choice list is offered.
    return null;
 }

 public boolean isPaintable()
 {
    // true makes builders call paintValue instead of showing text.
    return true;
 }
 
 public Component getCustomEditor()
 {
     return dialog;
 }
 
 /**
  * Quotes whatever code the last setValue or getValue produced, with its backslashes and quotes
  * escaped so that it stays one Java string literal.
  */
 public String getJavaInitializationString()
 {       
     return "\""+code.replace("\\", "\\\\").replace("\"", "\\\"")+"\"";
 }
      
 public void paintValue(Graphics gfx, Rectangle box)
    {
        gfx.setColor(Color.red);
        // The translation stays on gfx, which lets the drawing use coordinates relative to the box
        // corner.
        gfx.translate(box.x, box.y); 
        gfx.draw3DRect(0, 0,box.width  - 1, box.height - 1, true);        
        gfx.setColor(Color.black);
        gfx.setFont(new Font("SansSerif", Font.PLAIN, 10));
        gfx.drawString("Click To Edit ", 8, 10);
    }

 public boolean supportsCustomEditor()
 {
    return true;
 }

        public String getAsText()
        {
            // Under the PropertyEditor contract, null means the value cannot be shown or set as
            // text, so only the custom editor is usable.
            return null;
        }

        public void propertyChange(PropertyChangeEvent evt)
        {
            // The no-argument fire carries no old or new value, so listeners must call getValue to
            // read the edited zones.
            firePropertyChange();
        }
   
}
