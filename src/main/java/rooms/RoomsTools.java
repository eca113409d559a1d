package rooms;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import main.InsideControl;

/**
 * Tool bar above the room list, with the rooms counter; the buttons get their listeners in
 * InsideControl.initTools.
 */
public class RoomsTools extends JPanel {

	private static final long serialVersionUID = 1L;
	public JButton duplicate, up, down;

	public RoomsTools(int language) {
		super(new BorderLayout());
		setOpaque(false);
		// One row with as many equal-width columns as there are buttons.
		JPanel buttons = new JPanel(new GridLayout(1, 0));
		duplicate = new JButton(InsideControl.mess.getString("TOOLS_DUPLICATE"));
		up = new JButton(InsideControl.mess.getString("TOOLS_UP"));
		down = new JButton(InsideControl.mess.getString("TOOLS_DOWN"));
		buttons.add(duplicate);
		buttons.add(up);
		buttons.add(down);
		// InsideControl.roomspanel must be built before this runs. A Swing component has only one
		// parent, so the counter leaves any container it was in.
		add(InsideControl.roomspanel.roomscount, BorderLayout.NORTH);
		add(buttons);
	}
}
