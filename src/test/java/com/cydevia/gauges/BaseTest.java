/*
 * Covers behaviour shared by the gauges: a refused licence key that still leaves a working gauge,
 * text centring in GfxKit, the thickness of a polygonal GaugeBorder, and gauges with an inner
 * panel drawn on screen. The first three tests draw into a BufferedImage and read its pixels. The
 * last one shows a Frame and captures the screen with Robot, so it needs a real display.
 */
package com.cydevia.gauges;

import static org.junit.Assert.*;

import com.cydevia.gauges.level.LevelGauge;
import com.cydevia.gauges.needle.NeedleGauge;
import com.cydevia.gauges.thermo.ThermometerGauge;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class BaseTest {
    @Test
    public void refusedLicenceKeyLeavesTheGaugeWorking() {
        // System.err is swapped for a buffer to catch the refusal message, and the finally block
        // restores it even if setLicenseKey throws.
        PrintStream err = System.err;
        ByteArrayOutputStream said = new ByteArrayOutputStream();
        System.setErr(new PrintStream(said, true));
        LevelGauge gauge = new LevelGauge();
        try {
            gauge.setLicenseKey("ANY-KEY-1234");
        } finally {
            System.setErr(err);
        }
        assertTrue(said.toString().contains("LevelGauge: licence key refused"));
        // After the refusal, value, font and size still work, and the painted gauge must contain
        // pixels of its active zone colour.
        gauge.setValue(3);
        assertEquals(3, gauge.getValue());
        gauge.setFont(new Font("SansSerif", Font.PLAIN, 12));
        gauge.setSize(250, 350);
        assertTrue(TestKit.count(TestKit.paint(gauge), gauge.getActiveZoneColor()) > 0);
    }

    @Test
    public void drawCenteredStringCentresOnTheArea() {
        // A new TYPE_INT_RGB image is all black, so every pixel that is not black belongs to the
        // drawn text and the loops find its bounding box.
        BufferedImage image = new BufferedImage(100, 80, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setFont(new Font("SansSerif", Font.BOLD, 14));
        GfxKit.drawCenteredString(g, "HHHH", 100, 80, g.getFontMetrics());
        int left = 100, right = 0, top = 80, bottom = 0;
        for (int x = 0; x < 100; x++)
            for (int y = 0; y < 80; y++)
                if (image.getRGB(x, y) != Color.black.getRGB()) {
                    left = Math.min(left, x); right = Math.max(right, x);
                    top = Math.min(top, y); bottom = Math.max(bottom, y);
                }
        // The box's middle must lie within 2 pixels of x 50 and 3 of y 40, the centre of the 100
        // by 80 area; for example, left 30 and right 70 give 50.
        assertEquals(50, (left + right) / 2, 2);
        assertEquals(40, (top + bottom) / 2, 3);
    }

    @Test
    public void polygonalBorderIsAsWideAsItsWidth() {
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        // A white SIMPLE border of width 2 around the square with corners at (5,5) and (30,30).
        new GaugeBorder(GaugeBorder.SIMPLE, 2, Color.white).paintPolygonalBorder(
            image.getGraphics(), new int[] {5, 30, 30, 5}, new int[] {5, 5, 30, 30}, 4);
        // the right edge is drawn at x 30, then shifted by one to 31
        assertEquals(Color.white.getRGB(), image.getRGB(30, 20));
        // Pixels at x 30 and 31 are white and x 32 stays black, so the right edge is exactly two
        // pixels thick.
        assertEquals(Color.white.getRGB(), image.getRGB(31, 20));
        assertEquals(Color.black.getRGB(), image.getRGB(32, 20));
    }

    @Test
    public void gaugesWithAnInnerPanelDrawInAFrame() throws Exception {
        NeedleGauge needle = new NeedleGauge();
        needle.setPanelColor(Color.yellow);
        ThermometerGauge thermometer = new ThermometerGauge();
        thermometer.setPanelColor(Color.yellow);
        Frame frame = new Frame();
        // The 60 pixel gaps keep the two gauges apart, and pack sizes the frame to fit them.
        frame.setLayout(new FlowLayout(FlowLayout.LEFT, 60, 60));
        frame.add(needle);
        frame.add(thermometer);
        frame.pack();
        frame.setVisible(true);
        try {
            Robot robot = new Robot();
            // Waiting for the event queue to go idle and then one more second gives the window
            // time to paint before the capture.
            robot.waitForIdle();
            Thread.sleep(1000);
            for (java.awt.Component gauge : new java.awt.Component[] {needle, thermometer}) {
                Rectangle area = new Rectangle(gauge.getLocationOnScreen(), gauge.getSize());
                int yellow = TestKit.count(robot.createScreenCapture(area), Color.yellow);
                // More than half of each gauge's captured pixels must be yellow, so the panel
                // colour fills most of the gauge; the message gives the name and the yellow count.
                assertTrue(gauge.getName() + " " + yellow, yellow > area.width * area.height / 2);
            }
        } finally {
            frame.dispose();
        }
    }
}
