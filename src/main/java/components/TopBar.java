/*
 * Shows two labelled text fields, the installation name (20 columns) and the MAC (12 columns),
 * flowed left in a fixed bar; callers read or fill them through the getters, which return the live
 * fields.
 */
package components;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import main.InsideControl;

/**
 * Bar above the columns with the installation name and the 12-character MAC.
 */
public class TopBar extends JPanel {

	private static final long serialVersionUID = 1L;
	private JTextField housename;
	private JTextField housemacfield;

	public TopBar(int language) {
		setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));
		setOpaque(false);
		// Setting the maximum size equal to the preferred size keeps a BoxLayout parent from
		// growing the bar past 1024 by 50.
		setPreferredSize(new Dimension(1024, 50));
		setMaximumSize(getPreferredSize());
		housename = new JTextField(20);
		housemacfield = new JTextField(12);
		add(new JLabel(InsideControl.mess.getString("TOPBAR_NAME")));
		add(housename);
		add(new JLabel(InsideControl.mess.getString("TOPBAR_MAC")));
		add(housemacfield);
	}

	public JTextField getHousename() {
		return housename;
	}

	public JTextField getHousemacfield() {
		return housemacfield;
	}
}
