package devices;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import main.InsideControl;
import model.Device;

/**
 * The device list of the selected room: one DevicePanel a device, in the room's order.
 */
public class DevicesPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public DevicesPanel() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setOpaque(false);
	}

	/**
	 * Appends the tile, makes a click on it select its device, and returns its index.
	 */
	public int addDevicePanel(final DevicePanel p) {
		p.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent arg0) {
				// p is final, so the listener reports this exact tile.
				InsideControl.deviceListenerFunction(p);
			}
		});
		add(p);
		// Height grows 80 pixels a tile, matching DevicePanel; three tiles give 240.
		setPreferredSize(new Dimension(201, getComponentCount() * 80));
		revalidate();
		// The new tile is last, so its index is the count minus one.
		return getComponentCount() - 1;
	}

	/**
	 * Appends a copy of device, named name, to the selected room of the house and a tile for it,
	 * showing imgBlack when it is given.
	 */
	public void addDevicePanel(BufferedImage imgBlack, String name, Device device, boolean real) {
		Device copy = new Device(device);
		copy.setName(name);
		// roomselected must be a valid room index, or ArrayList.get throws.
		InsideControl.house.getRoomAt(InsideControl.roomselected).add(copy);
		// The id is the tile count before appending, which equals the device's new index only
		// while tiles and devices stay in step.
		DevicePanel p = new DevicePanel(getComponentCount(), name, copy.getType(), InsideControl.language);
		if (imgBlack != null) {
			p.label.setIcon(new ImageIcon(imgBlack.getScaledInstance(45, 45, Image.SCALE_SMOOTH)));
		}
		addDevicePanel(p);
	}

	/**
	 * Highlights the tile at index only; 99 highlights none.
	 */
	public void setDevicePanelAt(int index) {
		// Every child must be a DevicePanel or the cast throws; any index outside the tiles, not
		// only 99, leaves them all unselected.
		for (int i = 0; i < getComponentCount(); i++) {
			DevicePanel z = (DevicePanel) getComponent(i);
			if (i == index)
				z.selectPanel();
			else
				z.unSelectPanel();
		}
	}
}
