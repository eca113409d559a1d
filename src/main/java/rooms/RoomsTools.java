package rooms;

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
		setLayout(new GridLayout(1, 0));
		setOpaque(false);
		duplicate = new JButton(InsideControl.mess.getString("TOOLS_DUPLICATE"));
		up = new JButton(InsideControl.mess.getString("TOOLS_UP"));
		down = new JButton(InsideControl.mess.getString("TOOLS_DOWN"));
		add(InsideControl.roomspanel.roomscount);
		add(duplicate);
		add(up);
		add(down);
	}
}
