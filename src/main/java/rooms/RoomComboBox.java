package rooms;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import main.InsideControl;

/**
 * Room icon picker: a list of the room icons, each item an icon whose description is its base
 * name, as in "/icons_rooms/" + name + "black.png".
 */
public class RoomComboBox extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * Index 0 is house and the ten kinds follow in Room's order, so a kind's index here is its
	 * code plus one, e.g. kitchen at 7.
	 */
	private static final String[] ICONS = { "house", "livingroom", "entrance", "atic", "bathroom",
			"bedroom", "corridor", "kitchen", "basement", "garden", "patio" };
	public JList roomIcons;

	public RoomComboBox() {
		super(new BorderLayout());
		ImageIcon[] images = new ImageIcon[ICONS.length];
		for (int i = 0; i < ICONS.length; i++) {
			Image img = Toolkit.getDefaultToolkit().getImage(
					InsideControl.class.getResource("/icons_rooms/" + ICONS[i] + "black.png"));
			// The description holds the base name, so the name can be read back from the selected
			// icon.
			images[i] = new ImageIcon(img.getScaledInstance(65, 65, Image.SCALE_SMOOTH), ICONS[i]);
		}
		roomIcons = new JList(images);
		roomIcons.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		roomIcons.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		// -1 with HORIZONTAL_WRAP fills each row as far as the width allows before wrapping.
		roomIcons.setVisibleRowCount(-1);
		// Starts on house, so a selection exists until the user clears it.
		roomIcons.setSelectedIndex(0);
		add(new JScrollPane(roomIcons));
	}

	/**
	 * Selects by icon name; no match leaves the selection as it was.
	 */
	public void selectIcon(String s) {
		for (int i = 0; i < ICONS.length; i++) {
			if (ICONS[i].equals(s)) {
				roomIcons.setSelectedIndex(i);
			}
		}
	}

	public int getItemSelectedIndex() {
		return roomIcons.getSelectedIndex();
	}

	public String getItemName(int pos) {
		// pos -1, returned when nothing is selected, throws.
		return ICONS[pos];
	}
}
