/*
 * Builds the vertical action column of ten buttons and one check box, each labelled from
 * InsideControl.mess by key and stacked top to bottom in the order they are added. Only the
 * integrator button gets its listener here; the public fields let other code wire the rest.
 */
package components;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import main.InsideControl;

/**
 * Column of the house, room, device and file actions. Their listeners are set in
 * InsideControl.initListeners; the integrator button opens IntegratorDataDialog here.
 */
public class MenuBar extends JPanel {

	private static final long serialVersionUID = 1L;
	public JButton newhome, openhome, savehome, saveashome, generatefile, newroom, removeroom,
			newdevice, removedevice, integrator, exit;
	/** When selected, saving writes the integrator line first. */
	public static JCheckBox integrator_include;

	public MenuBar(final int language) {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setOpaque(false);
		// A fixed 150 by 660 size, with the maximum equal to the preferred size, keeps a
		// horizontal BoxLayout parent from widening the column.
		setPreferredSize(new Dimension(150, 660));
		setMaximumSize(getPreferredSize());
		newhome = addButton("MENU_NEWHOME");
		openhome = addButton("MENU_OPENHOME");
		savehome = addButton("MENU_SAVEHOME");
		saveashome = addButton("MENU_SAVEASHOME");
		generatefile = addButton("MENU_GENERATEFILE");
		newroom = addButton("MENU_NEWROOM");
		removeroom = addButton("MENU_REMOVEROOM");
		newdevice = addButton("MENU_NEWDEVICE");
		removedevice = addButton("MENU_REMOVEDEVICE");
		integrator = addButton("MENU_INTEGRATOR");
		// The check box sits between the integrator and exit buttons because the column's order is
		// the add order; since the field is static, each new MenuBar replaces the shared box.
		integrator_include = new JCheckBox(InsideControl.mess.getString("MENU_INTEGRATOR_INCLUDE"));
		integrator_include.setOpaque(false);
		add(integrator_include);
		exit = addButton("MENU_EXIT");
		integrator.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new IntegratorDataDialog(InsideControl.mainframe, true, language);
			}
		});
	}

	/**
	 * Left alignment keeps all rows flush in the Y_AXIS layout, zero margins leave the label the
	 * full 150-pixel width, and the 40-pixel maximum height keeps BoxLayout from stretching the
	 * buttons.
	 */
	private JButton addButton(String key) {
		JButton b = new JButton(InsideControl.mess.getString(key));
		b.setAlignmentX(Component.LEFT_ALIGNMENT);
		b.setMargin(new Insets(0, 0, 0, 0));
		b.setMaximumSize(new Dimension(150, 40));
		add(b);
		return b;
	}
}
