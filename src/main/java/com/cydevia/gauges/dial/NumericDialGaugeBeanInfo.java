/*
 * Supplies bean-builder metadata for NumericDialGauge: a display name, and a property list that
 * joins the inherited descriptors with about seventy named ones, some of which get custom property
 * editors. getPropertyDescriptors first builds the named descriptors, then attaches editors to the
 * ones it kept in locals, and only then passes both arrays to the inherited add. Any exception on
 * that path is printed, and null is returned in place of a list.
 */
package com.cydevia.gauges.dial;

import com.cydevia.beaninfo.awt.ComponentBeanInfo;
import com.cydevia.editors.BoundsEditor;
import com.cydevia.editors.LocationEditor;
import com.cydevia.gauges.GaugeBorderEditor;
import com.cydevia.gauges.SimpleGaugeBorderEditor;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

public class NumericDialGaugeBeanInfo extends ComponentBeanInfo
{
    public PropertyDescriptor getPropertyDescriptors()[]
    {
        try
        {
            PropertyDescriptor wholeClass[];
            PropertyDescriptor partialClass[];
            // Each of these locals is assigned inside the array initializer below, so one
            // descriptor object is both an array element and reachable here for the editor set-up
            // that follows.
            PropertyDescriptor _activeNeedleOnDescriptor,
                _DisplayBoxBoundsDescriptor, 
                _DisplayBoxBorderDescriptor, 
                _NeedleType,
                _UnitLocation,
                _GradType,
                _SubGradType,
                _NeedleBorder,
                _InnerDialBorder,
                _OuterDialBorder,
                _BaseDialBorder,
                _NewZoneValues;
            
            // Taken before the named list so that the inherited add receives the base descriptors
            // as its first argument.
            wholeClass = super.getPropertyDescriptors();
            
            // Entries are listed in property-sheet groups (display box, grads, needle, subgrads,
            // header, footer, range, units, dial parts, zones). Each assignment expression
            // evaluates to the descriptor it stores, which is how the locals get filled.
            partialClass = new PropertyDescriptor[] 
            {
                getPropertyDescriptor("LicenseKey"),
                getPropertyDescriptor("Name"),
                getPropertyDescriptor("Clockwise"),             
                _activeNeedleOnDescriptor = getPropertyDescriptor("ActiveNeedleOn"),
                getPropertyDescriptor("KeyboardEnabled"),
                getPropertyDescriptor("DisplayBoxVisible"),              
                _DisplayBoxBoundsDescriptor = getPropertyDescriptor("DisplayBoxBounds"),
                getPropertyDescriptor("DisplayBoxColor"),
                getPropertyDescriptor("DisplayTextColor"),
                getPropertyDescriptor("DisplayText"),
                getPropertyDescriptor("DisplayTextFont"),               
                
                _DisplayBoxBorderDescriptor = getPropertyDescriptor("DisplayBoxBorder"),
                getPropertyDescriptor("DisabledAreaColor"),
                
                // Color, Length,Width,Special
                getPropertyDescriptor("GradColor"),
                getPropertyDescriptor("GradLength"),
                getPropertyDescriptor("GradWidth"),                       
                _GradType = getPropertyDescriptor("GradType"),

                // Needle:NeedleVisible,NeedleColor,NeedleLength,NeedleWidth,
                // NeedleTail,NeedleType,NeedleBorder
                getPropertyDescriptor("NeedleVisible"),
                getPropertyDescriptor("NeedleColor"),
                getPropertyDescriptor("NeedleLength"),
                getPropertyDescriptor("NeedleWidth"),
                getPropertyDescriptor("NeedleTail"),
                _NeedleType = getPropertyDescriptor("NeedleType"),
                _NeedleBorder = getPropertyDescriptor("NeedleBorder"),
                
                // Subgrads:color, length, width and type
                getPropertyDescriptor("SubGradColor"),
                getPropertyDescriptor("SubGradLength"),
                getPropertyDescriptor("SubGradWidth"),
                _SubGradType = getPropertyDescriptor("SubGradType"),
              
                // InnerDial Color and border
                getPropertyDescriptor("InnerDialColor"),
                _InnerDialBorder = getPropertyDescriptor("InnerDialBorder"),
                
                // Header
                getPropertyDescriptor("HeaderVisible"),
                getPropertyDescriptor("HeaderText"),
                getPropertyDescriptor("HeaderFont"),
                getPropertyDescriptor("HeaderBackground"),
                getPropertyDescriptor("HeaderForeground"),
                getPropertyDescriptor("HeaderSpacing"),
                
                // Footer
                getPropertyDescriptor("FooterVisible"),
                getPropertyDescriptor("FooterText"),
                getPropertyDescriptor("FooterFont"),
                getPropertyDescriptor("FooterBackground"),
                getPropertyDescriptor("FooterForeground"),
                getPropertyDescriptor("FooterSpacing"),
                
                // min and max angle
                getPropertyDescriptor("MinimumAngle"),
                getPropertyDescriptor("MaximumAngle"),
                
                // Minmum,Maximum,Value
                getPropertyDescriptor("Minimum"),
                getPropertyDescriptor("Maximum"),
                getPropertyDescriptor("Value"),
                
                // Units:Units,Color ,font,location
                getPropertyDescriptor("Unit"),
                getPropertyDescriptor("UnitColor"),
                getPropertyDescriptor("UnitFont"),
                _UnitLocation = getPropertyDescriptor("UnitLocation"),

                getPropertyDescriptor("FractionLength"),
                getPropertyDescriptor("ValueRadius"),
                getPropertyDescriptor("DialRadius"),
                _OuterDialBorder = getPropertyDescriptor("OuterDialBorder"),
                getPropertyDescriptor("BaseColor"),
                getPropertyDescriptor("BaseRadius"),               
                _BaseDialBorder = getPropertyDescriptor("BaseDialBorder"),
                getPropertyDescriptor("GradRadius"),
                getPropertyDescriptor("GradValuesVisible"),
                _NewZoneValues = getPropertyDescriptor("NewZoneValues")
            };
            
            
            // Editors are attached after the array is built because the locals are only set during
            // its initialization. If any captured descriptor is null, the first call on it throws
            // and the catch below returns null.
            _activeNeedleOnDescriptor.setPropertyEditorClass(NeedleActiveEditor.class);
            
            _NewZoneValues.setPropertyEditorClass(ZoneEditor.class);

            // This label, rather than the property name, is what a builder shows for the zone
            // list. ZoneEditor paints its own "Click To Edit" box there.
            _NewZoneValues.setDisplayName("Edit Zone Values ");
           
            // DisplayBoxBounds and UnitLocation use the shared BoundsEditor and LocationEditor
            // from the editors package. The needle and grad types use editors from this package.
            _DisplayBoxBoundsDescriptor.setPropertyEditorClass(BoundsEditor.class);
            
            // The display box gets GaugeBorderEditor, while the four dial and needle borders below
            // get SimpleGaugeBorderEditor.
            _DisplayBoxBorderDescriptor.setPropertyEditorClass(GaugeBorderEditor.class);

            _NeedleType.setPropertyEditorClass(NeedleTypeEditor.class);
          
            _UnitLocation.setPropertyEditorClass(LocationEditor.class);

            _GradType.setPropertyEditorClass(GradTypeEditor.class);
          
            // Both grad type properties get the same editor.
            _SubGradType.setPropertyEditorClass(GradTypeEditor.class);
            
            // One border editor class is shared by NeedleBorder, InnerDialBorder, OuterDialBorder
            // and BaseDialBorder.
            _NeedleBorder.setPropertyEditorClass(SimpleGaugeBorderEditor.class);
           
            _InnerDialBorder.setPropertyEditorClass(SimpleGaugeBorderEditor.class);
            
            _OuterDialBorder.setPropertyEditorClass(SimpleGaugeBorderEditor.class);
            
            _BaseDialBorder.setPropertyEditorClass(SimpleGaugeBorderEditor.class);
                      
            
            // The value the inherited add builds from the base and named arrays is the list the
            // builder sees.
            return super.add(wholeClass,partialClass);
        }
        catch(Exception e)
        {
            // Any failure, whether from a lookup or from a null descriptor, is only logged. The
            // caller gets null instead of an exception.
            System.err.println("NumericDialGaugeBeanInfo: unexpected exeption: "+e);
            return null;
        }
    }

    public BeanDescriptor getBeanDescriptor()
    {
        // No customizer class is passed, so only the bean class and its display name are
        // described.
        BeanDescriptor myBD = new BeanDescriptor(NumericDialGauge.class);
        myBD.setDisplayName("NumericDialGauge");
        return myBD;
    }
}
