/*
 * Checks LevelGauge in three ways: what it paints, how its value follows the setter, keys and
 * mouse, and whether its settings survive an externalization round trip. Each test starts from the
 * gauge() helper, which gives a sized gauge with a fixed font and black foreground. The pixel
 * counts and positions the assertions compare against therefore come from a known layout. Pixel
 * checks match exact RGB values, so each part under test is given its own colour and a count of
 * that colour points to that part.
 */
package com.cydevia.gauges.level;

import static org.junit.Assert.*;

import com.cydevia.gauges.ChangeEvent;
import com.cydevia.gauges.ChangeListener;
import com.cydevia.gauges.GaugeBorder;
import com.cydevia.gauges.TestKit;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.Test;

public class LevelGaugeTest {
    /** A gauge at its preferred size with the font and colour a Frame would give it. */
    private static LevelGauge gauge() {
        LevelGauge gauge = new LevelGauge();
        gauge.setFont(new Font("SansSerif", Font.PLAIN, 12));
        gauge.setForeground(Color.black);
        // The tests read the bar's place from getIndicatorBounds after this sizing, so the mouse
        // positions and quarter limits below follow the preferred layout.
        gauge.setSize(gauge.getPreferredSize());
        return gauge;
    }

    /** The mean position of the pixels of a colour. */
    private static Point centre(BufferedImage image, Color color) {
        // The coordinate sums are longs because a sum of x over every matching pixel of a large
        // image could pass the int range; n counts the matches.
        long x = 0, y = 0, n = 0;
        for (int i = 0; i < image.getWidth(); i++)
            for (int j = 0; j < image.getHeight(); j++)
                if (image.getRGB(i, j) == color.getRGB()) { x += i; y += j; n++; }
        // A colour that is absent would divide by zero below, so the helper fails the test first.
        // Integer division truncates: matches at x 3 and 4 give a centre x of 3.
        assertTrue(n > 0);
        return new Point((int) (x / n), (int) (y / n));
    }

    @Test
    public void drawsTheBarInEachDirection() {
        LevelGauge gauge = gauge();
        // There is one colour per part, and both tick colours differ from Color.black, which the
        // tick values are counted by.
        Color[] parts = {Color.yellow, Color.cyan, Color.magenta, new Color(1, 2, 3), new Color(4, 5, 6)};
        gauge.setHeaderBackground(parts[0]);
        gauge.setFooterBackground(parts[1]);
        gauge.setCaptionColor(parts[2]);
        gauge.setMajorTickColor(parts[3]);
        gauge.setMinorTickColor(parts[4]);
        gauge.setValue(3);
        BufferedImage image = TestKit.paint(gauge);
        for (Color part : parts)
            assertTrue(part.toString(), TestKit.count(image, part) > 0);
        for (Color zone : new Color[] {gauge.getZoneColor(), gauge.getWarningZoneColor(), gauge.getAlarmZoneColor()})
            assertTrue(TestKit.count(image, zone) > 100);
        assertTrue(TestKit.count(image, Color.black) > 50); // the tick values
        // the active part, 0..3, lies at the end where the bar starts
        Rectangle bar = gauge.getIndicatorBounds();
        int[] types = {LevelGauge.LEFT_RIGHT_INDICATOR, LevelGauge.RIGHT_LEFT_INDICATOR,
                       LevelGauge.UP_DOWN_INDICATOR, LevelGauge.DOWN_UP_INDICATOR};
        for (int type : types) {
            gauge.setIndicatorType(type);
            Point active = centre(TestKit.paint(gauge), gauge.getActiveZoneColor());
            // Each assertEquals compares two booleans, so for every type exactly one of the four
            // quarter tests must hold. The active colour's centre lies in the outer quarter at the
            // starting end and in none of the others. For a bar 200 wide at x 0, LEFT_RIGHT needs
            // a centre x below 50 and RIGHT_LEFT one above 150.
            assertEquals(type == LevelGauge.LEFT_RIGHT_INDICATOR, active.x < bar.x + bar.width / 4);
            assertEquals(type == LevelGauge.RIGHT_LEFT_INDICATOR, active.x > bar.x + bar.width * 3 / 4);
            assertEquals(type == LevelGauge.UP_DOWN_INDICATOR, active.y < bar.y + bar.height / 4);
            assertEquals(type == LevelGauge.DOWN_UP_INDICATOR, active.y > bar.y + bar.height * 3 / 4);
        }
        gauge.setValue(10);
        // With the value at its top and the gauge disabled, the disabled zone colours must appear
        // and no pixel may keep the active colour.
        gauge.setEnabled(false);
        image = TestKit.paint(gauge);
        for (Color zone : new Color[] {gauge.getDisabledZoneColor(), gauge.getDisabledWarningZoneColor(),
                                       gauge.getDisabledAlarmZoneColor()})
            assertTrue(TestKit.count(image, zone) > 100);
        assertEquals(0, TestKit.count(image, gauge.getActiveZoneColor()));
    }

    @Test
    public void valueFollowsSetterKeyboardAndMouse() {
        LevelGauge gauge = gauge();
        // The recorder is attached before the listener, and the expected string shows its entry
        // ahead of the listener's two calls for a single change.
        final List<String> heard = TestKit.record(gauge);
        gauge.addChangeListener(new ChangeListener() {
            public void valueChanged(ChangeEvent event) { heard.add("valueChanged"); }
            public void zoneChanged(ChangeEvent event) {
                heard.add("zoneChanged " + event.getOldZoneValue() + ">" + event.getNewZoneValue());
            }
        });
        gauge.setValue(15);
        // 15 is outside the range, so the gauge holds 10. That move crosses from zone 1 into zone
        // 2, so one setValue fires both listener methods.
        assertEquals("[Value=10, valueChanged, zoneChanged 1>2]", heard.toString());
        int[] keys = {KeyEvent.VK_HOME, KeyEvent.VK_UP, KeyEvent.VK_PAGE_UP, KeyEvent.VK_PAGE_DOWN,
                      KeyEvent.VK_DOWN, KeyEvent.VK_END};
        // The expected value after each key in turn: HOME goes to 0, UP adds 1, PAGE_UP adds 2 (1
        // to 3), PAGE_DOWN takes 2 back, DOWN takes 1 and END goes to 10.
        int[] values = {0, 1, 3, 1, 0, 10};
        for (int i = 0; i < keys.length; i++) {
            // processKeyEvent is called directly, so the keys reach the gauge without it holding
            // focus.
            gauge.processKeyEvent(new KeyEvent(gauge, KeyEvent.KEY_PRESSED, 0, 0, keys[i],
                                               KeyEvent.CHAR_UNDEFINED));
            assertEquals(values[i], gauge.getValue());
        }
        gauge.setKeyboardEnabled(false);
        gauge.processKeyEvent(new KeyEvent(gauge, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_HOME,
                                           KeyEvent.CHAR_UNDEFINED));
        assertEquals(10, gauge.getValue());
        // DOWN_UP: a point a quarter down the bar is at 10 - 1 - 10 / 4 = 7
        Rectangle bar = gauge.getIndicatorBounds();
        // x is the bar's middle and y a quarter of its height from the top. The fresh gauge runs
        // DOWN_UP, so the value is read from y.
        int x = bar.x + bar.width / 2, y = bar.y + bar.height / 4;
        gauge.dispatchEvent(new MouseEvent(gauge, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK,
                                           x, y, 1, false));
        assertEquals(10, gauge.getValue()); // MOVE_ON_MOUSE_DRAG: a press does nothing
        gauge.dispatchEvent(new MouseEvent(gauge, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_MASK,
                                           x, y, 1, false));
        assertEquals(7, gauge.getValue());
        // RIGHT_LEFT measures along x only: the height of the press does not count
        gauge.setActiveIndicatorOn(LevelGauge.MOVE_ON_MOUSE_PRESS);
        gauge.setIndicatorType(LevelGauge.RIGHT_LEFT_INDICATOR);
        for (int dy = 0; dy < 10; dy += 5) {
            gauge.dispatchEvent(new MouseEvent(gauge, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK,
                                               x, bar.y + dy, 1, false));
            assertEquals(4, gauge.getValue());
        }
    }

    @Test
    public void externalizationRestoresTheSettings() throws Exception {
        LevelGauge gauge = gauge();
        gauge.setMaximum(50);
        gauge.setMinimum(20);
        gauge.setValue(30);
        gauge.setWarning(35);
        gauge.setAlarm(45);
        gauge.setMajorTickSpacing(15);
        gauge.setIndicatorType(LevelGauge.LEFT_RIGHT_INDICATOR);
        gauge.setCaption("Tank");
        gauge.setCaptionLocation(new Point(10, 20));
        gauge.setHeaderVisible(false);
        gauge.setAlarmZoneColor(Color.orange);
        gauge.setOuterBorder(new GaugeBorder(LevelGauge.SIMPLE, 3, Color.blue));
        LevelGauge copy = TestKit.roundTrip(gauge);
        assertEquals(20, copy.getMinimum());
        assertEquals(50, copy.getMaximum());
        assertEquals(30, copy.getValue());
        assertEquals(35, copy.getWarning());
        assertEquals(45, copy.getAlarm());
        assertEquals(15, copy.getMajorTickSpacing());
        assertEquals(LevelGauge.LEFT_RIGHT_INDICATOR, copy.getIndicatorType());
        assertEquals("Tank", copy.getCaption());
        assertEquals(new Point(10, 20), copy.getCaptionLocation());
        assertFalse(copy.isHeaderVisible());
        assertEquals(Color.orange, copy.getAlarmZoneColor());
        assertEquals(3, copy.getOuterBorder().getBorderWidth());
        // Bounds and font are compared as well, so restoring must bring back the component's size,
        // place and font along with the gauge's own settings.
        assertEquals(gauge.getBounds(), copy.getBounds());
        assertEquals(gauge.getFont(), copy.getFont());
    }
}
