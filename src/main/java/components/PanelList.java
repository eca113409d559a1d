package components;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * Column of a tool bar (north) above a scrolled list (center).
 */
public class PanelList extends JPanel {

	private static final long serialVersionUID = 1L;

	public PanelList() {
		super(new BorderLayout());
		setOpaque(false);
		setPreferredSize(new Dimension(201, 660));
		// Maximum equal to preferred keeps a BoxLayout parent from widening this column beyond 201
		// pixels.
		setMaximumSize(getPreferredSize());
	}
}
