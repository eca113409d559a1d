/*
 * Builds an 80-pixel-high tile with a 45-pixel icon at the west and the device name above its
 * short description, starting unselected. selectPanel and unSelectPanel switch between a white
 * opaque background with black text and a see-through one with dark gray text. The icon setters
 * load the black or white PNG variant of a base name.
 */
package devices;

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
 * One tile of the device list: icon, name and short description. The id is the device's index
 * in its room.
 */
public class DevicePanel extends JPanel {

	private static final long serialVersionUID = 1L;
	public JLabel name;
	public JLabel num;
	public JLabel label;
	/**
	 * setId lets callers renumber a tile when its device's index in the room changes.
	 */
	private int id;

	public DevicePanel(int id, String name, int type, int language) {
		this.id = id;
		setLayout(new BorderLayout(10, 0));
		setBorder(new EmptyBorder(5, 10, 5, 10));
		setPreferredSize(new Dimension(201, 80));
		setMaximumSize(getPreferredSize());
		label = new JLabel();
		// The black variant is used at build time; an unknown type falls back to the light icon.
		setIconBlack(DeviceDescription.getDeviceIcon(type));
		this.name = new JLabel(name);
		num = new JLabel(DeviceDescription.getShortDescription(type, language));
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
		// A JPanel paints its background only when opaque, so setOpaque(true) is what makes the
		// white show.
		setOpaque(true);
		setBackground(Color.white);
		name.setForeground(Color.black);
		num.setForeground(Color.black);
		repaint();
	}

	public void unSelectPanel() {
		// The white background colour stays set but is no longer painted, so the parent shows
		// through.
		setOpaque(false);
		name.setForeground(Color.darkGray);
		num.setForeground(Color.darkGray);
		repaint();
	}

	public void setDeviceName(String n) {
		name.setText(n);
	}

	/**
	 * Sets the short description shown under the name.
	 */
	public void setNum(String s) {
		num.setText(s);
	}

	public void setIconWhite(String icon) {
		// Example: the base name "dimmer" loads /icons_devices/dimmerwhite.png.
		setIcon("/icons_devices/" + icon + "white.png");
	}

	public void setIconBlack(String icon) {
		setIcon("/icons_devices/" + icon + "black.png");
	}

	private void setIcon(String path) {
		Image img = Toolkit.getDefaultToolkit().getImage(InsideControl.class.getResource(path));
		label.setIcon(new ImageIcon(img.getScaledInstance(45, 45, Image.SCALE_SMOOTH)));
	}
}
