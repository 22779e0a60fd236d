package com.cydevia.gauges;

import com.cydevia.editors.PropertyDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

/** Helpers of the tests: pictures of components, a serialisation round trip, the colour dialog. */
public class TestKit {
    /** Paints the component at its size into a new image. */
    public static BufferedImage paint(Component component) {
	BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(),
						BufferedImage.TYPE_INT_RGB);
	component.paint(image.getGraphics());
	return image;
    }

    /** Counts the pixels of the image in the given colour. */
    public static int count(BufferedImage image, Color color) {
	int n = 0;
	for (int x = 0; x < image.getWidth(); x++)
	    for (int y = 0; y < image.getHeight(); y++)
		if (image.getRGB(x, y) == color.getRGB()) n++;
	return n;
    }

    /** Records each property change of the component as "Name=new value". */
    public static List<String> record(Component component) {
	final List<String> heard = new ArrayList<String>();
	component.addPropertyChangeListener(new PropertyChangeListener() {
	    public void propertyChange(PropertyChangeEvent event) {
		heard.add(event.getPropertyName() + "=" + event.getNewValue());
	    }
	});
	return heard;
    }

    /** Writes the object and reads it back, as a bean builder saves and loads a bean. */
    @SuppressWarnings("unchecked")
    public static <T> T roundTrip(T object) throws Exception {
	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	ObjectOutputStream out = new ObjectOutputStream(bytes);
	out.writeObject(object);
	out.close();
	return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    /** Picks a colour in the open PropertyDialog's Color editor and closes it with Done. */
    public static void pickColor(Color color) {
	for (Window window : Window.getWindows()) {
	    if (window instanceof PropertyDialog && window.isShowing()) {
		PropertyDialog dialog = (PropertyDialog) window;
		((PropertyEditor) dialog.getContentPane().getComponent(0)).setValue(color);
		((JButton) dialog.getContentPane().getComponent(1)).doClick();
		return;
	    }
	}
	throw new AssertionError("no PropertyDialog open");
    }
}
