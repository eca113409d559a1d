package devices;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import main.InsideControl;

/**
 * Tool bar above the device list. adddevice and deletedevice do what the menu bar's new device
 * and remove device do; the other buttons get their listeners in InsideControl.initTools.
 */
public class DevicesTools extends JPanel {

	private static final long serialVersionUID = 1L;
	public JButton up, down, duplicate, adddevice, deletedevice;

	public DevicesTools(int language) {
		// One row with as many equal-width columns as buttons.
		setLayout(new GridLayout(1, 0));
		setOpaque(false);
		adddevice = new JButton(InsideControl.mess.getString("TOOLS_ADD"));
		deletedevice = new JButton(InsideControl.mess.getString("TOOLS_DELETE"));
		duplicate = new JButton(InsideControl.mess.getString("TOOLS_DUPLICATE"));
		up = new JButton(InsideControl.mess.getString("TOOLS_UP"));
		down = new JButton(InsideControl.mess.getString("TOOLS_DOWN"));
		adddevice.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// doClick runs the menu button's listeners, so this button needs none of its own
				// logic.
				InsideControl.menubar.newdevice.doClick();
			}
		});
		deletedevice.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				InsideControl.menubar.removedevice.doClick();
			}
		});
		// The order of add is the left-to-right order of the buttons.
		add(adddevice);
		add(deletedevice);
		add(duplicate);
		add(up);
		add(down);
		// Every child here is a JButton; adding another kind of component before this loop makes
		// the cast throw.
		for (Component c : getComponents()) {
			((JButton) c).setMargin(new Insets(0, 0, 0, 0));
		}
	}
}
