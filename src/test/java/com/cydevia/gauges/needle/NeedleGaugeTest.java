/*
 * Checks NeedleGauge in five ways: what its Needle child paints, how its setters clamp and report
 * changes, and how zones are read from comma-separated text. It also checks how externalization
 * restores the gauge together with that child, and how ZoneEditor edits zones and writes them back
 * as initialization code. The gauge paints through component 0, so picture() renders that child,
 * and the needle-side getters are checked alongside the gauge's own. Zone text starts with a
 * count, then gives eight fields per zone: name, low, high, red, green, blue and two numbers that
 * the shown strings set to the scale's ends.
 */
package com.cydevia.gauges.needle;

import static org.junit.Assert.*;

import com.cydevia.gauges.MeterZone;
import com.cydevia.gauges.TestKit;
import com.cydevia.gauges.dial.ZonePanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class NeedleGaugeTest {
    /** A gauge at its preferred size, as a container lays it out. */
    private static NeedleGauge gauge() {
        NeedleGauge gauge = new NeedleGauge();
        // This size fixes the pixel positions used below, such as the needle's pivot at (100, 78).
        gauge.setSize(gauge.getPreferredSize());
        return gauge;
    }

    /** The gauge's picture, drawn by its Needle. */
    private static BufferedImage picture(NeedleGauge gauge) {
        return TestKit.paint(gauge.getComponent(0));
    }

    @Test
    public void drawsScaleZonesAndNeedle() {
        NeedleGauge gauge = gauge();
        BufferedImage image = picture(gauge);
        // The fresh gauge's three zones are cyan, blue and red, and its panel is light grey.
        for (Color zone : new Color[] {Color.cyan, Color.blue, Color.red})
            assertTrue(TestKit.count(image, zone) > 20);
        assertTrue(TestKit.count(image, Color.lightGray) > 5000);
        // the needle runs from the centre (100, 78) toward the value: left at the minimum
        gauge.setNeedleValue(0);
        image = picture(gauge);
        // (70, 78) and (130, 78) lie 30 pixels left and right of the pivot on the same row. A
        // black pixel on one side and none on the other shows which way the needle points.
        assertEquals(Color.black.getRGB(), image.getRGB(70, 78));
        assertNotEquals(Color.black.getRGB(), image.getRGB(130, 78));
        gauge.setMaximum(100);
        gauge.setNeedleValue(100);
        gauge.setPanelColor(Color.yellow);
        // One green (0, 255, 0) zone over 0..100 replaces the old set, so no cyan remains.
        gauge.setNewZoneValues("1,all,0,100,0,255,0,0,100");
        image = picture(gauge);
        assertEquals(Color.black.getRGB(), image.getRGB(130, 78));
        assertNotEquals(Color.black.getRGB(), image.getRGB(70, 78));
        assertTrue(TestKit.count(image, Color.yellow) > 5000);
        assertTrue(TestKit.count(image, Color.green) > 100);
        assertEquals(0, TestKit.count(image, Color.cyan));
        // a plane keeps its scale when another one is built
        ScalablePlane twice = new ScalablePlane(200, 100, 400, 200);
        new ScalablePlane(200, 100, 100, 50);
        assertEquals(200, twice.x(100));
    }

    @Test
    public void settersClampAndFire() {
        NeedleGauge gauge = gauge();
        List<String> heard = TestKit.record(gauge);
        // The fresh range is 0..300, so 420 is held at 300 and -5 at 0.
        gauge.setNeedleValue(420);
        assertEquals(300, gauge.getNeedleValue(), 0);
        gauge.setNeedleValue(-5);
        assertEquals(0, gauge.getNeedleValue(), 0);
        // A minimum above the maximum becomes one below it (350 gives 299) and lifts the value
        // with it. A maximum not above the minimum becomes one above it (0 gives 1) and lowers the
        // value to match.
        gauge.setMinimum(350);
        assertEquals(299, gauge.getMinimum(), 0);
        assertEquals(299, gauge.getNeedleValue(), 0);
        gauge.setMinimum(0);
        gauge.setMaximum(0);
        assertEquals(1, gauge.getMaximum(), 0);
        assertEquals(1, gauge.getNeedleValue(), 0);
        gauge.setScaleGrad(0);
        assertEquals(0.1, gauge.getScaleGrad(), 0);
        gauge.setNumbersFont(new Font("Serif", Font.PLAIN, 9));
        // In the recorded order, a clamped value is reported before the bound that moved it, for
        // example NeedleValue=299.0 ahead of Minimum=299.0.
        assertEquals("[NeedleValue=300.0, NeedleValue=0.0, NeedleValue=299.0, Minimum=299.0, Minimum=0.0,"
                     + " NeedleValue=1.0, Maximum=1.0, ScaleGrad=0.1, NumbersFont=" + gauge.getNumbersFont()
                     + "]", heard.toString());
        // The Needle child must hold the same value, maximum and grading as the gauge after these
        // changes.
        Needle needle = (Needle) gauge.getComponent(0);
        assertEquals(1, needle.getValue(), 0);
        assertEquals(1, needle.getMaximum(), 0);
        assertEquals(0.1, needle.getScaleGrad(), 0);
    }

    @Test
    public void zonesComeFromText() {
        NeedleGauge gauge = gauge();
        // There are two zones: cold in blue over 0..100 and hot in red over 250..300, each ending
        // with the scale's ends 0 and 300.
        gauge.setNewZoneValues("2,cold,0,100,0,0,255,0,300,hot,250,300,255,0,0,0,300");
        Vector zones = ((Needle) gauge.getComponent(0)).getZones();
        assertEquals(2, zones.size());
        assertEquals("hot", ((MeterZone) zones.elementAt(1)).getZoneName());
        assertEquals(Color.red, ((MeterZone) zones.elementAt(1)).getZoneColor());
        try {
            // A colour part of 256 is outside 0..255, and parsing must throw instead of accepting
            // it.
            gauge.setNewZoneValues("1,hot,250,300,256,0,0,0,300");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void externalizationRestoresTheGaugeAndItsNeedle() throws Exception {
        NeedleGauge gauge = gauge();
        gauge.setMaximum(500);
        gauge.setNeedleValue(420);
        gauge.setCaption("Pressure");
        gauge.setUnit("kPa");
        gauge.setPanelColor(Color.yellow);
        // One red zone over 400..500 on a 0..500 scale. Counting red in the copy's picture shows
        // the zone was restored and drawn.
        gauge.setNewZoneValues("1,high,400,500,255,0,0,0,500");
        NeedleGauge copy = TestKit.roundTrip(gauge);
        assertEquals(500, copy.getMaximum(), 0);
        assertEquals(420, copy.getNeedleValue(), 0);
        assertEquals("Pressure", copy.getCaption());
        assertEquals("kP", copy.getUnit());
        assertEquals(Color.yellow, copy.getPanelColor());
        Needle needle = (Needle) copy.getComponent(0);
        assertEquals(420, needle.getValue(), 0);
        assertEquals(500, needle.getMaximum(), 0);
        assertEquals("high", ((MeterZone) needle.getZones().elementAt(0)).getZoneName());
        assertTrue(TestKit.count(picture(copy), Color.red) > 20);
        // a range below the new gauge's 0..300
        gauge.setMinimum(-100);
        gauge.setMaximum(-50);
        copy = TestKit.roundTrip(gauge);
        assertEquals(-100, copy.getMinimum(), 0);
        assertEquals(-50, copy.getMaximum(), 0);
    }

    @Test
    public void zoneEditorEditsTheGaugesZones() {
        NeedleGauge gauge = gauge();
        ZoneEditor editor = new ZoneEditor();
        // The editor starts from the fresh gauge's zones, and the first zone's low bound, 100,
        // appears in the low field as text.
        editor.setValue(gauge.getNewZoneValues());
        ZonePanel panel = (ZonePanel) editor.getCustomEditor();
        assertEquals("100.0", panel.lowField.getText());
        panel.lowField.setText("150");
        // postActionEvent fires the field's action listeners as Enter would, and that carries the
        // 150 into the editor's value.
        panel.lowField.postActionEvent();
        // the builder hands the edited zones to the gauge, then writes the code
        gauge.setNewZoneValues((Vector) editor.getValue());
        // The code is a quoted string in the same zone text format, with zones named 0zone, 1zone
        // and 2zone and numbers written as doubles.
        String code = editor.getJavaInitializationString();
        assertEquals("\"3,0zone,150.0,200.0,0,255,255,0.0,300.0,1zone,200.0,250.0,0,0,255,0.0,300.0,"
                     + "2zone,250.0,300.0,255,0,0,0.0,300.0\"", code);
        NeedleGauge built = gauge();
        // With the quotes stripped, the text is fed to a fresh gauge to show that the written code
        // builds the same first zone as the edited gauge.
        built.setNewZoneValues(code.substring(1, code.length() - 1));
        for (NeedleGauge g : new NeedleGauge[] {gauge, built})
            assertEquals(150, ((MeterZone) ((Needle) g.getComponent(0)).getZones().elementAt(0)).getZoneLow(), 0);
        // a gauge left with no zones
        editor.setValue(new Vector());
        // With no zones, the code holds only the count 0.
        assertEquals("\"0\"", editor.getJavaInitializationString());
    }
}
