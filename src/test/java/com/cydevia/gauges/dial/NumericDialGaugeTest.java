/*
 * Tests NumericDialGauge and its Dial: how each part is painted, the direction of the scale, input
 * from setter, keyboard and mouse, zones given as text or a Vector, a serialisation round trip,
 * the ZoneEditor with its ZonePanel, and the dial's constant editors. Most checks paint the gauge
 * into an image with TestKit.paint and count or find pixels of a given colour. The gauge helper
 * must set a size first, because the image is made at the component's size and a zero size cannot
 * make one.
 */
package com.cydevia.gauges.dial;

import static org.junit.Assert.*;

import com.cydevia.gauges.ChangeEvent;
import com.cydevia.gauges.ChangeListener;
import com.cydevia.gauges.GaugeBorder;
import com.cydevia.gauges.MeterZone;
import com.cydevia.gauges.TestKit;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;

import org.junit.Test;

public class NumericDialGaugeTest {
    /**
     * One of the default zone colours, matched against pixels when the scale direction is tested.
     */
    private static final Color GREEN = new Color(70, 120, 10);

    /** The colour of the first zone pixel met from the left on the row through the centre. */
    private static int leftZoneColor(NumericDialGauge gauge, BufferedImage image) {
        // The centre row lies halfway down the dial area, which is the height less extraHeight,
        // pushed down by the header height.
        int y = (gauge.getHeight() - gauge.extraHeight()) / 2 + (int) gauge.getHeaderHeight();
        for (int x = 0; x < image.getWidth(); x++)
            if (image.getRGB(x, y) == GREEN.getRGB() || image.getRGB(x, y) == Color.red.getRGB())
                return image.getRGB(x, y);
        // Zero means no zone pixel lies on the row; it never equals either colour's getRGB,
        // because both carry a full alpha byte.
        return 0;
    }

    /** A gauge laid out at its preferred size, as a container does. */
    private static NumericDialGauge gauge() {
        NumericDialGauge gauge = new NumericDialGauge();
        // A new component is 0 by 0, and TestKit.paint cannot make an image of that size.
        gauge.setSize(gauge.getPreferredSize());
        return gauge;
    }

    @Test
    public void drawsEveryPartOfTheDial() {
        NumericDialGauge gauge = gauge();
        // Each part gets a colour of its own, so a pixel count above zero shows that this part was
        // drawn.
        Color[] parts = {Color.yellow, Color.cyan, Color.orange, Color.magenta, Color.pink,
                         new Color(1, 2, 3), new Color(4, 5, 6), new Color(7, 8, 9)};
        gauge.setHeaderBackground(parts[0]);
        gauge.setFooterBackground(parts[1]);
        gauge.setDisplayBoxColor(parts[2]);
        gauge.setUnitColor(parts[3]);
        gauge.setNeedleColor(parts[4]);
        gauge.setGradColor(parts[5]);
        gauge.setForeground(parts[6]);
        gauge.setInnerDialColor(parts[7]);
        gauge.setValue(60);
        BufferedImage image = TestKit.paint(gauge);
        for (Color part : parts)
            assertTrue(part.toString(), TestKit.count(image, part) > 0);
        // Each of the three default zone colours must cover more than 100 pixels.
        for (Color zone : new Color[] {GREEN, Color.blue, Color.red})
            assertTrue(TestKit.count(image, zone) > 100);
        // anticlockwise the scale runs up the left side; clockwise it is mirrored
        assertEquals(GREEN.getRGB(), leftZoneColor(gauge, image));
        gauge.setClockwise(true);
        assertEquals(Color.red.getRGB(), leftZoneColor(gauge, TestKit.paint(gauge)));
        // two decimals and a label below 0.1
        gauge.setFractionLength(2);
        gauge.setNewZoneValues("1,low,0.05,100,10,5,12,0,255,0,0,100");
        assertTrue(TestKit.count(TestKit.paint(gauge), parts[6]) > 0);
    }

    @Test
    public void aDialOfItsOwnTakesItsDiameterAndKeys() {
        // A Dial made with diameter 200 wants that width, and a height of 200 plus its extra rows.
        Dial dial = new Dial(200);
        assertEquals(new Dimension(200, 200 + dial.extraHeight()), dial.getPreferredSize());
        dial.setSize(dial.getPreferredSize());
        dial.setFooterBackground(Color.cyan);
        BufferedImage image = TestKit.paint(dial);
        // The bottom pixel row at x 100 lies in the footer, so it takes the footer colour.
        assertEquals(Color.cyan.getRGB(), image.getRGB(100, image.getHeight() - 1));
        // End moves the dial to the top of its range, 100.
        dial.processKeyEvent(new KeyEvent(dial, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_END,
                                          KeyEvent.CHAR_UNDEFINED));
        assertEquals(100, dial.circle.getValue(), 0);
    }

    @Test
    public void valueFollowsSetterKeyboardAndMouse() {
        NumericDialGauge gauge = gauge();
        final List<String> heard = TestKit.record(gauge);
        gauge.addChangeListener(new ChangeListener() {
            public void valueChanged(ChangeEvent event) { heard.add("valueChanged"); }
            public void zoneChanged(ChangeEvent event) { heard.add("zoneChanged " + event.getNewZoneValue()); }
        });
        // 150 is above the maximum, so the value is held at 100, and the listeners hear the
        // property change, then valueChanged, then zoneChanged with zone value 2.
        gauge.setValue(150);
        assertEquals(100, gauge.getValue(), 0);
        assertEquals("[Value=100.0, valueChanged, zoneChanged 2]", heard.toString());
        // The keys below step by degrees of the laid-out zones, so the gauge is painted once
        // before they are sent.
        TestKit.paint(gauge); // lays the zones out on the dial
        int[] keys = {KeyEvent.VK_HOME, KeyEvent.VK_UP, KeyEvent.VK_PAGE_UP, KeyEvent.VK_PAGE_DOWN,
                      KeyEvent.VK_DOWN, KeyEvent.VK_END};
        double[] values = new double[keys.length];
        for (int i = 0; i < keys.length; i++) {
            gauge.processKeyEvent(new KeyEvent(gauge, KeyEvent.KEY_PRESSED, 0, 0, keys[i],
                                               KeyEvent.CHAR_UNDEFINED));
            values[i] = gauge.getValue();
        }
        // the first zone, 0..50, takes 120 of the 360 degrees: 1 degree a unit, 36 a block
        assertEquals(0, values[0], 0);
        assertEquals(50.0 / 120, values[1], 1e-9);
        assertEquals(values[1] + 15, values[2], 1e-9);
        assertEquals(values[1], values[3], 1e-9);
        assertEquals(0, values[4], 1e-9);
        assertEquals(100, values[5], 0);
        // With the keyboard turned off, Home leaves the value at 100.
        gauge.setKeyboardEnabled(false);
        gauge.processKeyEvent(new KeyEvent(gauge, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_HOME,
                                           KeyEvent.CHAR_UNDEFINED));
        assertEquals(100, gauge.getValue(), 0);
        // left of the centre lies 3/4 into the first zone (0..50) of the 360 degree scale
        int y = (gauge.getHeight() - gauge.extraHeight()) / 2 + (int) gauge.getHeaderHeight();
        MouseEvent press = new MouseEvent(gauge, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK,
                                          100, y, 1, false);
        gauge.dispatchEvent(press); // MOVE_ON_MOUSE_DRAG: a press does nothing
        assertEquals(100, gauge.getValue(), 0);
        // A drag moves the needle to the point under the mouse.
        gauge.dispatchEvent(new MouseEvent(gauge, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_MASK,
                                           100, y, 1, false));
        assertEquals(37.5, gauge.getValue(), 1);
        // Once the value is set back to 90, the mode that acts on a press makes the same press
        // move the needle to 37.5.
        gauge.setValue(90);
        gauge.setActiveNeedleOn(Dial.MOVE_ON_MOUSE_PRESS);
        gauge.dispatchEvent(press);
        assertEquals(37.5, gauge.getValue(), 1);
    }

    @Test
    public void zonesComeFromTextOrAVector() {
        NumericDialGauge gauge = gauge();
        // After the zone count, each zone takes eleven fields: name, low, high, then eight
        // numbers; in these checks the first is the grad, the third the depth and the next three
        // the red, green and blue parts.
        gauge.setNewZoneValues("2,low,0,60,10,5,12,0,255,0,0,100,high,60,100,20,0,8,255,0,0,0,100");
        Vector zones = gauge.getNewZoneValues();
        assertEquals(2, zones.size());
        MeterZone high = (MeterZone) ((Vector) zones.elementAt(1)).elementAt(0);
        assertEquals("high", high.getZoneName());
        assertEquals(60, high.getZoneLow(), 0);
        assertEquals(20, high.getZoneGrad(), 0);
        assertEquals(8, high.getZoneDepth(), 0);
        assertEquals(Color.red, high.getZoneColor());
        gauge.setNewZoneValues(NumericDialGauge.createVector("1,all,0,100,25,5,10,0,0,255,0,100"));
        assertEquals(1, gauge.getNewZoneValues().size());
        // A zone with only three fields after the count runs out of fields and throws
        // NoSuchElementException.
        try {
            gauge.setNewZoneValues("1,short,0,50");
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void externalizationRestoresTheSettings() throws Exception {
        // Each setting below is changed from its default so that the copy can prove it survived
        // writing and reading.
        NumericDialGauge gauge = gauge();
        gauge.setMaximum(200);
        gauge.setNewZoneValues("2,low,0,120,20,5,12,0,255,0,0,200,high,120,200,20,0,8,255,0,0,0,200");
        gauge.setValue(150);
        gauge.setClockwise(true);
        gauge.setMinimumAngle(45);
        gauge.setHeaderText("Speed");
        gauge.setUnit("rpm");
        gauge.setNeedleType(Dial.BALLS_NEEDLE);
        gauge.setNeedleBorder(new GaugeBorder(Dial.RAISED, 2, Color.blue));
        gauge.setDisplayBoxBounds(new Rectangle(10, 20, 100, 30));
        gauge.setActiveNeedleOn(Dial.MOVE_OFF);
        // roundTrip writes the gauge with ObjectOutputStream and reads back a new instance.
        NumericDialGauge copy = TestKit.roundTrip(gauge);
        assertEquals(200, copy.getMaximum(), 0);
        assertEquals(150, copy.getValue(), 0);
        MeterZone high = (MeterZone) ((Vector) copy.getNewZoneValues().elementAt(1)).elementAt(0);
        assertEquals(120, high.getZoneLow(), 0);
        assertEquals(200, high.getZoneHigh(), 0);
        assertTrue(copy.isClockwise());
        assertEquals(45, copy.getMinimumAngle(), 0);
        assertEquals("Speed", copy.getHeaderText());
        assertEquals("rpm", copy.getUnit());
        assertEquals(Dial.BALLS_NEEDLE, copy.getNeedleType());
        assertEquals(Color.blue, copy.getNeedleBorder().getBorderColor());
        assertEquals(new Rectangle(10, 20, 100, 30), copy.getDisplayBoxBounds());
        assertEquals(Dial.MOVE_OFF, copy.getActiveNeedleOn());
        // Position and size of the copy must also match.
        assertEquals(gauge.getBounds(), copy.getBounds());
    }

    @Test
    public void zoneEditorEditsTheGaugesZonesInItsPanel() {
        NumericDialGauge gauge = gauge();
        ZoneEditor editor = new ZoneEditor();
        final int[] changes = {0};
        editor.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) { changes[0]++; }
        });
        // Loading the gauge's zones shows three zones in the count field.
        editor.setValue(gauge.getNewZoneValues());
        ZonePanel panel = (ZonePanel) editor.getCustomEditor();
        assertEquals("3", panel.zoneCountField.getText());
        // Choosing the second entry shows that zone, the warning zone, in the panel fields.
        panel.choice.setSelectedIndex(1);
        assertEquals("warning zone", panel.nameField.getText());
        panel.highField.setText("80");
        // Each postActionEvent commits its field as Enter would; "fifty" cannot be read, so the
        // field shows 50.0 again and the zone keeps that low bound.
        panel.highField.postActionEvent();
        panel.lowField.setText("fifty");
        panel.lowField.postActionEvent();
        assertEquals("50.0", panel.lowField.getText());
        // The button opens the colour dialog, and the colour picked there becomes the button's
        // background.
        panel.button.doClick();
        TestKit.pickColor(Color.magenta);
        assertEquals(Color.magenta, panel.button.getBackground());
        // The panel's edits must reach the editor's own listeners at least twice.
        assertTrue(changes[0] >= 2);
        MeterZone zone = (MeterZone) ((Vector) ((Vector) editor.getValue()).elementAt(1)).elementAt(0);
        assertEquals(50, zone.getZoneLow(), 0);
        assertEquals(80, zone.getZoneHigh(), 0);
        assertEquals(Color.magenta, zone.getZoneColor());
        // The quoted initialization string, with the quotes stripped by substring, must build the
        // same edited zone when a new gauge reads it.
        String code = editor.getJavaInitializationString();
        assertTrue(code, code.contains(",warning zone,50.0,80.0,5.0,2.5,15.0,255,0,255,0.0,100.0,"));
        NumericDialGauge built = gauge();
        built.setNewZoneValues(code.substring(1, code.length() - 1));
        zone = (MeterZone) ((Vector) built.getNewZoneValues().elementAt(1)).elementAt(0);
        assertEquals(80, zone.getZoneHigh(), 0);
        assertEquals(Color.magenta, zone.getZoneColor());
        // a gauge left with no zones
        editor.setValue(new Vector());
        assertEquals("\"0\"", editor.getJavaInitializationString());
    }

    @Test
    public void dialEditorsNameTheirConstants() {
        // The dial's constant editors turn ints into display names and into constant expressions
        // of Dial.
        GradTypeEditor grad = new GradTypeEditor();
        grad.setValue(Integer.valueOf(Dial.CIRCULAR_GRAD));
        assertEquals("Circular Grad", grad.getAsText());
        NeedleTypeEditor needle = new NeedleTypeEditor();
        assertEquals(5, needle.getTags().length);
        needle.setAsText("Linear Arrow Needle");
        assertEquals("com.cydevia.gauges.dial.Dial.LINEAR_ARROW_NEEDLE", needle.getJavaInitializationString());
        NeedleActiveEditor active = new NeedleActiveEditor();
        active.setValue(Integer.valueOf(Dial.MOVE_ON_MOUSE_PRESS));
        assertEquals("com.cydevia.gauges.dial.Dial.MOVE_ON_MOUSE_PRESS", active.getJavaInitializationString());
    }
}
