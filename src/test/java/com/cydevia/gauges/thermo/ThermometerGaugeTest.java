/*
 * Checks ThermometerGauge the way the needle tests check their gauge: the picture its Thermometer
 * child paints, the clamping and change reports of its setters, and externalization of the gauge
 * with that child. Every test builds the gauge at its preferred size, and pixel assertions count
 * exact colours in the image of component 0.
 */
package com.cydevia.gauges.thermo;

import static org.junit.Assert.*;

import com.cydevia.gauges.TestKit;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.Test;

public class ThermometerGaugeTest {
    /** A gauge at its preferred size, as a container lays it out. */
    private static ThermometerGauge gauge() {
        ThermometerGauge gauge = new ThermometerGauge();
        gauge.setSize(gauge.getPreferredSize());
        return gauge;
    }

    /** The gauge's picture, drawn by its Thermometer. */
    private static BufferedImage picture(ThermometerGauge gauge) {
        return TestKit.paint(gauge.getComponent(0));
    }

    @Test
    public void drawsTubeBulbTicksAndColumn() {
        ThermometerGauge gauge = gauge();
        gauge.setBulbColor(Color.yellow);
        gauge.setIndicatorWidth(3);
        BufferedImage image = picture(gauge);
        assertTrue(TestKit.count(image, Color.yellow) > 500);
        assertTrue(TestKit.count(image, gauge.getPanelColor()) > 5000);
        // The red column count at the starting value is the baseline; at 80 the column must cover
        // more than twice as many pixels.
        int column = TestKit.count(image, Color.red);
        int text = TestKit.count(image, Color.black);
        assertTrue(column > 50);
        gauge.setValue(80);
        assertTrue(TestKit.count(picture(gauge), Color.red) > 2 * column);
        // With both tick spacings at 0 and an empty caption no black pixel is left, so the black
        // counted earlier came from tick numbers and caption. A caption alone then brings more
        // than 20 back.
        gauge.setMajorTick(0);
        gauge.setMinorTick(0);
        gauge.setCaption("");
        assertEquals(0, TestKit.count(picture(gauge), Color.black));
        gauge.setCaption("Oven");
        assertTrue(TestKit.count(picture(gauge), Color.black) > 20);
        // text was counted in the first picture, before the ticks and caption were removed.
        assertTrue(text > 200);
    }

    @Test
    public void settersClampAndFire() {
        ThermometerGauge gauge = gauge();
        List<String> heard = TestKit.record(gauge);
        // The fresh range is 0..100, so 150 is held at 100 and -3 at 0.
        gauge.setValue(150);
        assertEquals(100, gauge.getValue(), 0);
        gauge.setValue(-3);
        assertEquals(0, gauge.getValue(), 0);
        // A minimum of 150 becomes one under the maximum and lifts the value to 99. A maximum of
        // -5 against minimum 0 becomes 1 and lowers the value to 1.
        gauge.setMinimum(150);
        assertEquals(99, gauge.getMinimum(), 0);
        assertEquals(99, gauge.getValue(), 0);
        gauge.setMinimum(0);
        gauge.setMaximum(-5);
        assertEquals(1, gauge.getMaximum(), 0);
        assertEquals(1, gauge.getValue(), 0);
        // A negative major tick becomes 0, and a minor tick of 200 comes back as 1.
        gauge.setMajorTick(-1);
        gauge.setMinorTick(200);
        assertEquals(0, gauge.getMajorTick(), 0);
        assertEquals(1, gauge.getMinorTick(), 0);
        picture(gauge); // the tube is 12 wide at 100 by 200: the indicator is at most 10
        // The paint happens before the width is set, and the request for 50 is cut to the limit of
        // 10.
        gauge.setIndicatorWidth(50);
        assertEquals(10, gauge.getIndicatorWidth());
        gauge.setNumbersFont(new Font("Serif", Font.PLAIN, 9));
        // Each clamped value is reported ahead of the bound whose change moved it, and
        // IndicatorWidth is reported as the clamped 10, not the requested 50.
        assertEquals("[Value=100.0, Value=0.0, Value=99.0, Minimum=99.0, Minimum=0.0, Value=1.0, Maximum=1.0,"
                     + " MajorTick=0.0, MinorTick=1.0, IndicatorWidth=10, NumbersFont="
                     + gauge.getNumbersFont() + "]", heard.toString());
        // The Thermometer child mirrors the value and maximum, and its getWidthIndicator returns
        // the same clamped 10.
        Thermometer thermometer = (Thermometer) gauge.getComponent(0);
        assertEquals(1, thermometer.getValue(), 0);
        assertEquals(1, thermometer.getMaximum(), 0);
        assertEquals(10, thermometer.getWidthIndicator());
    }

    @Test
    public void externalizationRestoresTheGaugeAndItsThermometer() throws Exception {
        ThermometerGauge gauge = gauge();
        gauge.setMaximum(200);
        // 150 is accepted only because the maximum went to 200 first; against the fresh maximum of
        // 100 it would be held at 100.
        gauge.setValue(150);
        gauge.setCaption("Oven");
        gauge.setBulbColor(Color.yellow);
        gauge.setIndicatorWidth(5);
        gauge.setMajorTick(20);
        gauge.setMinorTick(5);
        ThermometerGauge copy = TestKit.roundTrip(gauge);
        assertEquals(200, copy.getMaximum(), 0);
        assertEquals(150, copy.getValue(), 0);
        assertEquals("Oven", copy.getCaption());
        assertEquals(Color.yellow, copy.getBulbColor());
        assertEquals(5, copy.getIndicatorWidth());
        assertEquals(20, copy.getMajorTick(), 0);
        assertEquals(5, copy.getMinorTick(), 0);
        Thermometer thermometer = (Thermometer) copy.getComponent(0);
        assertEquals(150, thermometer.getValue(), 0);
        assertEquals(200, thermometer.getMaximum(), 0);
        // Counting yellow in the copy's picture shows the bulb colour reached the child's painting
        // as well as the getter.
        assertTrue(TestKit.count(picture(copy), Color.yellow) > 500);
        // a range below the new gauge's 0..100
        gauge.setMinimum(-40);
        gauge.setMaximum(-10);
        copy = TestKit.roundTrip(gauge);
        assertEquals(-40, copy.getMinimum(), 0);
        assertEquals(-10, copy.getMaximum(), 0);
    }
}
