/*
 * Shows four gauges in one AWT frame and prints each change event from the level and dial gauges,
 * which share one listener; the needle and thermometer report nothing.
 */
import com.cydevia.gauges.ChangeEvent;
import com.cydevia.gauges.ChangeListener;
import com.cydevia.gauges.dial.NumericDialGauge;
import com.cydevia.gauges.level.LevelGauge;
import com.cydevia.gauges.needle.NeedleGauge;
import com.cydevia.gauges.thermo.ThermometerGauge;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Opens a Frame with the four gauges and prints the level and dial gauges' ChangeEvents. */
public class GaugesExample {
    public static void main(String[] args) {
        Frame frame = new Frame("cydeVia gauges");
        frame.setLayout(new FlowLayout());
        // Both callbacks print the event, so value and zone changes look the same in the output.
        ChangeListener printer = new ChangeListener() {
            public void valueChanged(ChangeEvent event) { System.out.println(event); }
            public void zoneChanged(ChangeEvent event) { System.out.println(event); }
        };
        LevelGauge level = new LevelGauge();
        level.addChangeListener(printer);
        NumericDialGauge dial = new NumericDialGauge();
        dial.addChangeListener(printer);
        frame.add(level);
        frame.add(dial);
        frame.add(new NeedleGauge());
        frame.add(new ThermometerGauge());
        frame.addWindowListener(new WindowAdapter() {
            // Without this handler the close box does nothing, since a Frame does not close
            // itself.
            public void windowClosing(WindowEvent event) { frame.dispose(); }
        });
        // Packing before showing sizes the frame to the gauges' preferred sizes under FlowLayout.
        frame.pack();
        frame.setVisible(true);
    }
}
