/*
 * Runs the program through Start.start with the German choice, then checks the shown main window:
 * its language index, its title and new-room menu text from the German Messages bundle, and that
 * six static parts all sit somewhere inside its content pane.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class StartTest {

	/**
	 * Depth-first search by identity that descends into every nested container; an empty container
	 * yields false.
	 */
	private static boolean contains(Container c, Component x) {
		for (Component k : c.getComponents()) {
			if (k == x || (k instanceof Container && contains((Container) k, x)))
				return true;
		}
		return false;
	}

	@Test
	public void choosingGermanShowsTheGermanMainWindow() throws Exception {
		Start.start("LANG_DE");
		ResourceBundle de = ResourceBundle.getBundle("Messages", new Locale("de", "DE"));
		assertTrue(InsideControl.mainframe.isShowing());
		assertEquals(2, InsideControl.language);
		assertEquals(de.getString("APP_NAME") + " " + de.getString("APP_VERSION"), InsideControl.mainframe.getTitle());
		List<Component> parts = Arrays.asList(InsideControl.menubar, InsideControl.roomscontainer,
				InsideControl.devicescontainer, InsideControl.roomtools, InsideControl.devicetools, InsideControl.topbar);
		for (Component part : parts) {
			// The part's class name is the failure message, so a failing run names the part that
			// is missing.
			assertTrue(part.getClass().getName(), contains(InsideControl.mainframe.getContentPane(), part));
		}
		assertEquals(de.getString("MENU_NEWROOM"), InsideControl.menubar.newroom.getText());
	}
}
