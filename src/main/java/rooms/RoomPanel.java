/*
 * Builds an 80-pixel-high room tile with a 45-pixel icon at the west and the room name above a
 * device-count label, starting unselected. selectPanel and unSelectPanel switch between an opaque
 * white background with black text and a see-through one with dark gray text. The count text is
 * the number followed by the localized STR_DEVICES string. Icons come either from a resource path
 * built from a base name and a colour suffix or from an image passed in directly.
 */
package rooms;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import main.InsideControl;

/**
 * One tile of the room list: icon, name and device count. The id is the room's index in the
 * house.
 */
public class RoomPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	/** Messages for House.setMessageToRoomPanelAt. */
	public static int DEVICEPRESENT = 0;
	public static int DEVICECOUNTER = 1;
	public JLabel num;
	public JLabel name;
	private JLabel label;
	private int id;

	public RoomPanel(int id, String image, String name, int deviceCount, int language) {
		this.id = id;
		setLayout(new BorderLayout(10, 0));
		setBorder(new EmptyBorder(5, 10, 5, 10));
		setPreferredSize(new Dimension(201, 80));
		setMaximumSize(getPreferredSize());
		label = new JLabel();
		setIconBlack(image);
		this.name = new JLabel(name);
		// Example: a deviceCount of 3 shows "3" directly followed by the STR_DEVICES text, with no
		// separator added here.
		num = new JLabel(deviceCount + InsideControl.mess.getString("STR_DEVICES"));
		JPanel texts = new JPanel(new BorderLayout());
		texts.setOpaque(false);
		texts.add(this.name, BorderLayout.CENTER);
		texts.add(num, BorderLayout.SOUTH);
		add(label, BorderLayout.WEST);
		add(texts, BorderLayout.CENTER);
		unSelectPanel();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void selectPanel() {
		setOpaque(true);
		setBackground(Color.white);
		name.setForeground(Color.black);
		num.setForeground(Color.black);
		repaint();
	}

	public void unSelectPanel() {
		setOpaque(false);
		name.setForeground(Color.darkGray);
		num.setForeground(Color.darkGray);
		repaint();
	}

	public void setRoomName(String n) {
		name.setText(n);
	}

	/**
	 * Shows the device count after a device named n is added to a room that held count devices.
	 */
	public void setNewDevice(String n, int count) {
		// One is added because the count passed in is taken before the new device, so a count of 4
		// shows 5.
		num.setText((count + 1) + InsideControl.mess.getString("STR_DEVICES"));
	}

	public void setIconWhite(String icon) {
		// Example: the base name "kitchen" loads /icons_rooms/kitchenwhite.png.
		setIcon("/icons_rooms/" + icon + "white.png");
	}

	public void setIconBlack(String icon) {
		setIcon("/icons_rooms/" + icon + "black.png");
	}

	void setIcon(String path) {
		Image img = Toolkit.getDefaultToolkit().getImage(InsideControl.class.getResource(path));
		label.setIcon(new ImageIcon(img.getScaledInstance(45, 45, Image.SCALE_SMOOTH)));
	}

	/**
	 * This is package-private so RoomsPanel can show a supplied image; an image of any size is
	 * squeezed to 45 by 45 without keeping its aspect ratio.
	 */
	void setIcon(Image img) {
		label.setIcon(new ImageIcon(img.getScaledInstance(45, 45, Image.SCALE_SMOOTH)));
	}
}
