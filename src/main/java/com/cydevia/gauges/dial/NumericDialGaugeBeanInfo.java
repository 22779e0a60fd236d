package com.cydevia.gauges.dial;

import com.cydevia.beaninfo.awt.ComponentBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

/**
 * Bean info for NumericDialGauge: starts from the superclass property list, adds a chosen set of
 * gauge properties and attaches custom editors to those that need one.
 */
public class NumericDialGaugeBeanInfo extends ComponentBeanInfo
{
    /**
     * Editor and bean classes are cached here on first use by class$ and shared by all instances.
     * gradTypeEditorClass serves both grad type properties, and simpleGaugeBorderEditorClass
     * serves all four dial and needle borders.
     */
    static Class needleActiveEditorClass, zoneEditorClass, boundsEditorClass,
        gaugeBorderEditorClass, needleTypeEditorClass, locationEditorClass, 
        gradTypeEditorClass, simpleGaugeBorderEditorClass, 
        numericDialGaugeClass;
    
    /**
     * Returns null if any Exception is thrown. Under java.beans.BeanInfo, null means the
     * properties are found by automatic analysis instead.
     */
    public PropertyDescriptor getPropertyDescriptors()[]
    {
        try
        {
            PropertyDescriptor wholeClass[];
            PropertyDescriptor partialClass[];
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
            
            wholeClass = super.getPropertyDescriptors();
            
            // Each assignment inside the initializer keeps a reference to the same descriptor
            // object that goes into the array. So the editor and display name set below reach the
            // array entries. If any of these captured descriptors were null, the calls below would
            // throw and the method would return null.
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
            
            
            // On the first call the class is loaded by name and cached. If it cannot be found,
            // class$ throws NoClassDefFoundError. That is an Error, not an Exception, so it passes
            // through the catch below instead of producing null.
            _activeNeedleOnDescriptor.setPropertyEditorClass
                (needleActiveEditorClass == null ? 
                 (needleActiveEditorClass = class$
                  ("com.cydevia.gauges.dial.NeedleActiveEditor")) :
                 needleActiveEditorClass );
            
            _NewZoneValues.setPropertyEditorClass
                (zoneEditorClass == null ? 
                 (zoneEditorClass = class$
                  ("com.cydevia.gauges.dial.ZoneEditor")) :
                 zoneEditorClass );

            // The display name replaces the property name shown in a builder's property sheet.
            _NewZoneValues.setDisplayName("Edit Zone Values ");
           
            _DisplayBoxBoundsDescriptor.setPropertyEditorClass
                (boundsEditorClass == null ? 
                 (boundsEditorClass = class$
                  ("com.cydevia.editors.BoundsEditor")) :
                 boundsEditorClass );
            
            _DisplayBoxBorderDescriptor.setPropertyEditorClass
                (gaugeBorderEditorClass == null ? 
                 (gaugeBorderEditorClass = class$
                  ("com.cydevia.gauges.GaugeBorderEditor")) :
                 gaugeBorderEditorClass );

            _NeedleType.setPropertyEditorClass
                (needleTypeEditorClass == null ? 
                 (needleTypeEditorClass = class$
                  ("com.cydevia.gauges.dial.NeedleTypeEditor")) :
                 needleTypeEditorClass );
          
            _UnitLocation.setPropertyEditorClass
                (locationEditorClass == null ? 
                 (locationEditorClass = class$
                  ("com.cydevia.editors.LocationEditor")) :
                 locationEditorClass );

            _GradType.setPropertyEditorClass
                (gradTypeEditorClass == null ? 
                 (gradTypeEditorClass = class$
                  ("com.cydevia.gauges.dial.GradTypeEditor")) :
                 gradTypeEditorClass );
          
            // Reuses the class cached by the GradType call just above, so both properties always
            // get the same editor.
            _SubGradType.setPropertyEditorClass
                (gradTypeEditorClass == null ? 
                 (gradTypeEditorClass = class$
                  ("com.cydevia.gauges.dial.GradTypeEditor")) :
                 gradTypeEditorClass );
            
            // One border editor class is shared by NeedleBorder, InnerDialBorder, OuterDialBorder
            // and BaseDialBorder. Only this first call can load it.
            _NeedleBorder.setPropertyEditorClass
                (simpleGaugeBorderEditorClass == null ?
                 (simpleGaugeBorderEditorClass = class$
                  ("com.cydevia.gauges.SimpleGaugeBorderEditor")) : 
                 simpleGaugeBorderEditorClass );
           
            _InnerDialBorder.setPropertyEditorClass
                (simpleGaugeBorderEditorClass == null ? 
                 (simpleGaugeBorderEditorClass = class$
                  ("com.cydevia.gauges.SimpleGaugeBorderEditor")) : 
                 simpleGaugeBorderEditorClass );
            
            _OuterDialBorder.setPropertyEditorClass
                (simpleGaugeBorderEditorClass == null ? 
                 (simpleGaugeBorderEditorClass = class$
                  ("com.cydevia.gauges.SimpleGaugeBorderEditor")) : 
                 simpleGaugeBorderEditorClass );
            
            _BaseDialBorder.setPropertyEditorClass
                (simpleGaugeBorderEditorClass == null ? 
                 (simpleGaugeBorderEditorClass = class$
                  ("com.cydevia.gauges.SimpleGaugeBorderEditor")) : 
                 simpleGaugeBorderEditorClass );
                      
            
            // The superclass descriptors and this list are combined by add. Both are fully built
            // before this point.
            return super.add(wholeClass,partialClass);
        }
        catch(Exception e)
        {
            // Reports the failure and falls back to automatic analysis by returning null.
            System.err.println("NumericDialGaugeBeanInfo: unexpected exeption: "+e);
            return null;
        }
    }

    /**
     * Describes the bean class only. No customizer class is given.
     */
    public BeanDescriptor getBeanDescriptor()
    {
        BeanDescriptor myBD = new BeanDescriptor(numericDialGaugeClass == null ? 
            (numericDialGaugeClass = class$ 
             ("com.cydevia.gauges.dial.NumericDialGauge")) :
                     numericDialGaugeClass );
        myBD.setDisplayName("NumericDialGauge");
        return myBD;
    }
    
    /**
     * Converts the checked ClassNotFoundException into an unchecked error so the lookup can sit
     * inside the conditional expressions above. The original message is kept.
     */
    static Class class$(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
