package main;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Starts the program through InsideControl.main and answers its language dialog, as a user would.
 */
public class Start {

	/**
	 * langKey is LANG_ESP, LANG_ENG, LANG_DE or LANG_FR; returns once the main window is shown.
	 */
	public static void start(String langKey) throws Exception {
		final String label = ResourceBundle.getBundle("Messages", new Locale("en", "UK")).getString(langKey);
		Thread t = new Thread(() -> {
			try {
				InsideControl.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		t.start();
		JOptionPane pane = null;
		for (int i = 0; i < 200 && pane == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
					pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
			}
		}
		final JOptionPane found = pane;
		SwingUtilities.invokeAndWait(() -> {
			found.setInputValue(label);
			found.setValue(JOptionPane.OK_OPTION);
		});
		t.join(20000);
		SwingUtilities.invokeAndWait(() -> { });
	}

	/**
	 * Clicks a tile or label the way the mouse does, on the event thread.
	 */
	public static void click(final Component c) throws Exception {
		edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
	}

	/**
	 * Starts action on the event thread, answers the message or option dialog it opens with value
	 * (an option index, or for a message dialog any value) and waits for the action to end.
	 * Returns the dialog's message.
	 */
	public static Object answer(Runnable action, Object value) throws Exception {
		SwingUtilities.invokeLater(action);
		JOptionPane pane = null;
		for (int i = 0; i < 200 && pane == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
					pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
			}
		}
		final JOptionPane found = pane;
		edt(() -> found.setValue(value));
		edt(() -> { });
		return found.getMessage();
	}

	/**
	 * Runs r on the event thread and waits for it.
	 */
	public static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}
}
