package model;

import java.util.ArrayList;

import main.InsideControl;
import rooms.RoomPanel;

/**
 * Holds the rooms of one installation, its name and its MAC.
 */
public class House {
	/**
	 * At most this many devices can be marked as favourites; they are written to the Favs room.
	 */
	public static final int MAX_FAVOURITES = 20;
	/**
	 * Codes of the ten room kinds, in the order livingroom, entrance, atic, bathroom, bedroom,
	 * corridor, kitchen, basement, garden, patio. Room.getType() returns one of them.
	 */
	public int[] type = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
	/** Number of rooms, kept by add and removeAt; shown on the rooms counter. */
	public int numrooms = 0;
	private ArrayList<Room> rooms;
	private String name;
	private String mac;

	public House() {
		rooms = new ArrayList<Room>();
		name = "";
		// Name and MAC start empty, never null.
		mac = "";
	}

	/**
	 * Returns the live list, so callers can change this house's rooms.
	 */
	public ArrayList<Room> getRooms() {
		return rooms;
	}

	public Room getRoomAt(int i) {
		return rooms.get(i);
	}

	public void add(Room r) {
		rooms.add(r);
		// Only add and removeAt change numrooms; addRoom does not, so mixing them makes numrooms
		// differ from rooms.size().
		numrooms++;
	}

	/**
	 * Appends a room and leaves numrooms to the caller.
	 */
	public void addRoom(Room r) {
		rooms.add(r);
	}

	public void removeAt(int i) {
		rooms.remove(i);
		numrooms--;
	}

	/**
	 * True when MAX_FAVOURITES devices are already favourites.
	 */
	public boolean checkFavouriteFull() {
		int favs = 0;
		for (Room r : rooms) {
			for (Device d : r.getDevices()) {
				if (d.isFavourite())
					favs++;
			}
		}
		// >= so a house already past the limit also counts as full.
		return favs >= MAX_FAVOURITES;
	}

	/**
	 * True when no room holds a device.
	 */
	public boolean checkEmptyHouse() {
		// A house with no rooms also counts as empty.
		for (Room r : rooms) {
			if (r.getDevices().size() > 0)
				return false;
		}
		return true;
	}

	public boolean isNameDuplicated(String n) {
		for (Room r : rooms) {
			// Exact, case-sensitive match.
			if (r.getName().equals(n))
				return true;
		}
		return false;
	}

	/**
	 * Shows the model on the room tiles: DEVICECOUNTER rewrites every tile's device count,
	 * DEVICEPRESENT the count of the tile of the selected room.
	 */
	public void setMessageToRoomPanelAt(int index, int message) {
		for (int i = 0; i < rooms.size(); i++) {
			// With DEVICECOUNTER every tile is rewritten, otherwise only the selected room's. Tile
			// i must show room i, and every child of roomspanel must be a RoomPanel.
			if (message == RoomPanel.DEVICECOUNTER || i == InsideControl.roomselected) {
				RoomPanel z = (RoomPanel) InsideControl.roomspanel.getComponent(i);
				// Count followed by the localized suffix, e.g. 3 then STR_DEVICES.
				z.num.setText(rooms.get(i).getDevices().size() + InsideControl.mess.getString("STR_DEVICES"));
			}
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}
}
