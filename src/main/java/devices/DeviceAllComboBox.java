package devices;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.JPanel;

import main.InsideControl;

/**
 * Panel wrapping one combo box of device types; row i shows the type types[i]. This one lists
 * every type; the category combos pass their own list.
 */
public class DeviceAllComboBox extends JPanel {

	private static final long serialVersionUID = 1L;
	/** ComboBox Of the Device type */
	JComboBox deviceIcons;
	private int[] types;
	private String[] names;
	private ImageIcon[] imagesLong;
	private String[] descriptions;

	public DeviceAllComboBox(int lang) {
		this(lang, allTypes());
	}

	protected DeviceAllComboBox(int lang, int[] types) {
		super(new BorderLayout());
		setOpaque(false);
		this.types = types;
		names = new String[types.length];
		imagesLong = new ImageIcon[types.length];
		descriptions = new String[types.length];
		// The combo holds row indices, not type codes; the renderer looks up icon and text by
		// index, and getType maps it back.
		Integer[] intArray = new Integer[types.length];
		for (int i = 0; i < types.length; i++) {
			intArray[i] = i;
			names[i] = DeviceDescription.getDeviceIcon(types[i]);
			descriptions[i] = DeviceDescription.getDeviceDescription(types[i], lang);
			Image img = Toolkit.getDefaultToolkit().getImage(
					InsideControl.class.getResource("/icons_devices/" + names[i] + "long.png"));
			// Scaled once here to 120 by 33; every repaint of the popup reuses these icons.
			imagesLong[i] = new ImageIcon(img.getScaledInstance(120, 33, Image.SCALE_SMOOTH));
		}
		deviceIcons = new JComboBox(intArray);
		// The popup shows at most five rows and scrolls for the rest.
		deviceIcons.setMaximumRowCount(5);
		deviceIcons.setOpaque(true);
		deviceIcons.setBackground(Color.white);
		ComboBoxRenderer renderer = new ComboBoxRenderer();
		// Every row is 450 by 54 pixels, taller than the 33-pixel icons.
		renderer.setPreferredSize(new Dimension(450, 54));	//tamaño item list
		deviceIcons.setFocusable(false);
		deviceIcons.setRenderer(renderer);
		add(deviceIcons);
	}

	/**
	 * Every type of the description table, in its order.
	 */
	private static int[] allTypes() {
		int[] all = new int[DeviceDescription.TYPES.length];
		for (int i = 0; i < all.length; i++) {
			// Only the first field, the type code, is used; a code that is not an integer makes
			// parseInt throw.
			all[i] = Integer.parseInt(DeviceDescription.TYPES[i].split("\\|")[0]);
		}
		return all;
	}

	public JComboBox getComboBox() {
		return deviceIcons;
	}

	/**
	 * Maps a row to its device type.
	 */
	public int getType(int pos) {
		// A pos outside the rows throws, including -1 from an empty selection.
		return types[pos];
	}

	/**
	 * Maps a device type to its row; 99 means "not found".
	 */
	public int getPosition(int type) {
		// First match wins, so a type listed twice always maps to its first row.
		for (int i = 0; i < types.length; i++) {
			if (types[i] == type)
				return i;
		}
		// Check for 99 before passing the result to setItemSelected; setSelectedIndex throws for
		// an index past the last row.
		return 99;
	}

	public String getItemName(int pos) {
		return names[pos];
	}

	public void setItemSelected(int pos) {
		deviceIcons.setSelectedIndex(pos);
	}

	/**
	 * One label reused for every row; each call overwrites its icon and text.
	 */
	class ComboBoxRenderer extends JLabel implements ListCellRenderer {
		private static final long serialVersionUID = 1L;

		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index,
				boolean isSelected, boolean cellHasFocus) {
			// value is the row index stored in the combo, not the type code.
			int selectedIndex = ((Integer) value).intValue();
			setIcon(imagesLong[selectedIndex]);
			setText(descriptions[selectedIndex]);
			setFont(list.getFont());
			return this;
		}
	}
}
