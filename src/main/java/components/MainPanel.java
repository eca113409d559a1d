package components;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Row below the top bar: menu bar, rooms column, devices column and one information panel.
 */
public class MainPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public MainPanel() {
		// Children are laid out left to right in the order they are added.
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setOpaque(false);
	}
}
