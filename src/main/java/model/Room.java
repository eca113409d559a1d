package model;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

import devices.DeviceDescription;
import devices.DevicePanel;
import main.InsideControl;

/**
 * One room of the house: its id (kept equal to its index in the house), name, icon name and
 * devices.
 */
public class Room {
	/**
	 * Icon names of the ten room kinds; the index is the kind's code in House.type.
	 */
	private static final String[] KINDS = { "livingroom", "entrance", "atic", "bathroom", "bedroom",
			"corridor", "kitchen", "basement", "garden", "patio" };
	private int id;
	private String name;
	private String image;
	private BufferedImage tileimage;
	private ArrayList<Device> devices;
	private boolean real = true;

	public Room(int id, String name, String image, ArrayList<Device> devices) {
		this.id = id;
		this.name = name;
		this.image = image;
		// The list is kept as given, so the caller's list and this room share the same devices.
		this.devices = devices;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Icon base name, e.g. "house".
	 */
	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * Keeps the image drawn on the room's tile; getImage still returns the icon name.
	 */
	public void setImage(BufferedImage img) {
		// Kept apart from the icon name, so getImage and getType do not change.
		this.tileimage = img;
	}

	/**
	 * Returns the live list, so callers can change this room's devices.
	 */
	public ArrayList<Device> getDevices() {
		return devices;
	}

	public Device getDeviceAt(int i) {
		return devices.get(i);
	}

	public void add(Device d) {
		devices.add(d);
	}

	public void removeAt(int i) {
		devices.remove(i);
	}

	/**
	 * Appends a new device with nine unset addresses and the first type of the All combo, and
	 * returns its panel.
	 */
	public DevicePanel addDevicetoRoom() {
		// The first row of that combo is the default type of a new device.
		int type = InsideControl.deviceinfo.devicecombo.getType(0);
		ArrayList<int[]> address = new ArrayList<int[]>();
		for (int i = 0; i < 9; i++) {
			// 999 marks an unset part; each of the nine addresses has three parts.
			address.add(new int[] { 999, 999, 999 });
		}
		// The id and the number in the name are the device count before adding, e.g. 2 for a room
		// that held two devices.
		Device d = new Device(devices.size(), InsideControl.mess.getString("NEW_DEVICE") + devices.size(), type,
				DeviceDescription.getDeviceIcon(type), address);
		devices.add(d);
		return new DevicePanel(d.getId(), d.getName(), type, InsideControl.language);
	}

	public boolean isReal() {
		return real;
	}

	public void setReal(boolean real) {
		this.real = real;
	}

	/**
	 * Code of the room kind, the index of the icon name among the ten kinds; 99 for other icons.
	 */
	public int getType() {
		// The index is the kind code, matching House.type; e.g. kitchen is 6.
		for (int i = 0; i < KINDS.length; i++) {
			// Exact match; "house" and any other icon fall through to 99.
			if (KINDS[i].equals(image))
				return i;
		}
		return 99;
	}

	/**
	 * 99 when the room's icon is none of the ten kinds.
	 */
	public int getRoomIcon() {
		return getType();
	}

	public boolean isNameDuplicated(String n) {
		// Exact, case-sensitive match.
		for (Device d : devices) {
			if (d.getName().equals(n))
				return true;
		}
		return false;
	}
}
