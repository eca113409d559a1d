package main;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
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
		// The answer is the language's label text from the en_UK Messages bundle, not the key
		// itself.
		final String label = ResourceBundle.getBundle("Messages", new Locale("en", "UK")).getString(langKey);
		// Main runs on its own thread because it blocks while its modal language dialog is open,
		// and this thread must stay free to find and answer it.
		Thread t = new Thread(() -> {
			try {
				InsideControl.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		t.start();
		JOptionPane pane = null;
		// Polls for up to 200 × 50 ms = 10 s. If no pane shows, found stays null and the
		// invokeAndWait below fails.
		for (int i = 0; i < 200 && pane == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
					pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
			}
		}
		final JOptionPane found = pane;
		// The input value is set before setValue because setting the value closes the dialog.
		SwingUtilities.invokeAndWait(() -> {
			found.setInputValue(label);
			found.setValue(JOptionPane.OK_OPTION);
		});
		t.join(20000);
		// An empty event-thread task returns only after the events main queued have run.
		SwingUtilities.invokeAndWait(() -> { });
	}

	/**
	 * Clicks a tile or label the way the mouse does, on the event thread.
	 */
	public static void click(final Component c) throws Exception {
		edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
	}

	/**
	 * Starts action on the event thread and answers the dialog it opens with value; returns the
	 * dialog's message.
	 */
	public static Object answer(Runnable action, Object value) throws Exception {
		// invokeLater, not edt, because action may block in a modal dialog until next answers it.
		SwingUtilities.invokeLater(action);
		Object message = next(value);
		edt(() -> { });
		return message;
	}

	/**
	 * Waits for the next dialog and answers it: an option dialog with value (an option index; for a
	 * message dialog any value), a file chooser with value as the chosen file. Returns the
	 * message of an option dialog, or the chooser.
	 */
	public static Object next(final Object value) throws Exception {
		for (int i = 0; i < 200; i++) {
			Thread.sleep(50);
			for (final Window w : Window.getWindows()) {
				if (!(w instanceof JDialog) || !w.isShowing())
					continue;
				final Component c = ((JDialog) w).getContentPane().getComponent(0);
				if (c instanceof JOptionPane) {
					Object[] options = ((JOptionPane) c).getOptions();
					// With custom options, value must be an Integer index, e.g. 1 picks
					// options[1]. Otherwise value is set as is.
					edt(() -> ((JOptionPane) c).setValue(options != null ? options[(Integer) value] : value));
				} else if (c instanceof JFileChooser) {
					edt(() -> {
						((JFileChooser) c).setSelectedFile((File) value);
						((JFileChooser) c).approveSelection();
					});
				} else {
					continue;
				}
				while (w.isShowing()) Thread.sleep(20);
				return c instanceof JOptionPane ? ((JOptionPane) c).getMessage() : c;
			}
		}
		// Lists each window as class name plus showing flag, e.g. "JFrametrue JDialogfalse".
		StringBuilder seen = new StringBuilder();
		for (Window w : Window.getWindows()) seen.append(w.getClass().getSimpleName()).append(w.isShowing()).append(' ');
		throw new AssertionError("no dialog: " + seen);
	}

	/**
	 * Runs r on the event thread later, without waiting: r may open a modal dialog.
	 */
	public static void later(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	/**
	 * Runs r on the event thread and waits for it.
	 */
	public static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}
}
