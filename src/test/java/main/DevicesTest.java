/*
 * Drives the device features of the running program through its menu bar, device tools and device
 * information panel, and checks the house model and the tiles in devicespanel against each other.
 * Each test builds a house with newRoomWithDevices, acts on the event thread through Start.edt or
 * Start.click, then reads InsideControl's shared static state: house, deviceselected, deviceinfo
 * and devicespanel. Text typed into deviceinfo reaches the model only when the program stores it,
 * so several tests type into a field and then trigger another action to check that the edit was
 * kept.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.Arrays;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import devices.DeviceDescription;
import devices.DevicePanel;
import model.Device;
import model.House;
import model.Room;

/**
 * The device jobs, through the program as main builds it. Each test starts from a new house.
 */
public class DevicesTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		// The program starts once for the whole class in English, so texts such as "2 devices" and
		// "Dome cam" match; every test then shares its static state and rebuilds the house.
		Start.start("LANG_ENG");
	}

	/** A house of one room holding the given number of new devices, the last one selected. */
	private static Room newRoomWithDevices(int devices) throws Exception {
		// newHome empties the house; the new room becomes selected, and each added device goes
		// into it and becomes the selected device.
		Start.edt(() -> InsideControl.newHome());
		Start.edt(() -> InsideControl.menubar.newroom.doClick());
		for (int i = 0; i < devices; i++) {
			Start.edt(() -> InsideControl.devicetools.adddevice.doClick());
		}
		// Returns the live model room, so later checks see the changes the program makes.
		return InsideControl.house.getRoomAt(0);
	}

	private static DevicePanel tile(int i) {
		// Every child of devicespanel is cast to a DevicePanel tile, one per device in list order.
		return (DevicePanel) InsideControl.devicespanel.getComponent(i);
	}

	private static void select(int i) throws Exception {
		Start.click(tile(i));
	}

	private static JTextField[] fields() {
		information.DeviceInformation i = InsideControl.deviceinfo;
		// The eighteen address fields in six rows of three parts; aW1b1..3 show address 1 and
		// aR1b1..3 show address 0, as the selection test confirms.
		return new JTextField[] { i.aW1b1, i.aW1b2, i.aW1b3, i.aR1b1, i.aR1b2, i.aR1b3, i.aW1B1, i.aW1B2, i.aW1B3,
				i.aR1B1, i.aR1B2, i.aR1B3, i.aW2B1, i.aW2B2, i.aW2B3, i.aR2B1, i.aR2B2, i.aR2B3 };
	}

	/** Every tile shows its device, and ids follow positions. */
	private static void assertListMatchesModel(Room room) {
		assertEquals(room.getDevices().size(), InsideControl.devicespanel.getComponentCount());
		for (int i = 0; i < room.getDevices().size(); i++) {
			assertEquals(i, tile(i).getId());
			assertEquals(room.getDeviceAt(i).getName(), tile(i).name.getText());
			// The tile's num label holds getShortDescription(type, 1) of its device.
			assertEquals(DeviceDescription.getShortDescription(room.getDeviceAt(i).getType(), 1), tile(i).num.getText());
		}
	}

	@Test
	public void newDeviceIsSelectedAndTheDeviceBeforeKeepsItsEdits() throws Exception {
		Room room = newRoomWithDevices(1);
		Start.edt(() -> InsideControl.deviceinfo.devicename.setText("Lamp"));
		Start.edt(() -> InsideControl.deviceinfo.aW1b1.setText("3"));
		// Adding a device while device 0 is shown first stores its typed name and part into the
		// model; 999 in the new device is the stored value of a part nobody filled.
		Start.edt(() -> InsideControl.menubar.newdevice.doClick());
		assertEquals(2, room.getDevices().size());
		assertEquals(1, InsideControl.deviceselected);
		assertEquals("Device 1", InsideControl.deviceinfo.devicename.getText());
		assertTrue(InsideControl.deviceinfo.isShowing());
		assertEquals("Lamp", room.getDeviceAt(0).getName());
		assertEquals(3, room.getDeviceAt(0).getAddressAt(1)[0]);
		// 999 is the value stored for an address part that was never filled.
		assertEquals(999, room.getDeviceAt(1).getAddressAt(1)[0]);
		assertEquals("2 devices", ((rooms.RoomPanel) InsideControl.roomspanel.getComponent(0)).num.getText());
		assertListMatchesModel(room);
	}

	@Test
	public void selectingADeviceFillsItsPanelAndColoursOutOfRangeParts() throws Exception {
		Room room = newRoomWithDevices(2);
		// Written to the model directly, so the values reach the fields only through select(0).
		room.getDeviceAt(0).setAddressAt(1, new int[] { 16, 2, 17 });
		room.getDeviceAt(0).setAddressAt(0, new int[] { 3, 999, 255 });
		select(0);
		assertEquals(0, InsideControl.deviceselected);
		assertEquals("Device 0", InsideControl.deviceinfo.devicename.getText());
		assertEquals(InsideControl.deviceinfo.devicecombo.getPosition(1),
				InsideControl.deviceinfo.devicecombo.getComboBox().getSelectedIndex());
		// 16 is shown as typed but red, since the first part is checked against 15; 999 shows as
		// an empty field, and 255 in the third part is in range, so it is not red.
		assertEquals("16", InsideControl.deviceinfo.aW1b1.getText());
		assertEquals(Color.red, InsideControl.deviceinfo.aW1b1.getForeground());
		assertEquals("", InsideControl.deviceinfo.aR1b2.getText());
		assertEquals("255", InsideControl.deviceinfo.aR1b3.getText());
		assertFalse(Color.red.equals(InsideControl.deviceinfo.aR1b3.getForeground()));
	}

	@Test
	public void changingTheTypeStoresItAndRebuildsTheAddressRows() throws Exception {
		Room room = newRoomWithDevices(1);
		// persianas picks a type list, and the first type in that list is stored in the device at
		// once.
		Start.edt(() -> InsideControl.deviceinfo.persianas.doClick());
		int first = InsideControl.deviceinfo.devicepersianas.getType(0);
		assertEquals(first, room.getDeviceAt(0).getType());
		assertListMatchesModel(room);
		Start.edt(() -> InsideControl.deviceinfo.todos.doClick());
		// Picking type 50 by its combo position stores it, updates the tile's description and
		// rebuilds the address rows with that type's labels.
		Start.edt(() -> InsideControl.deviceinfo.devicecombo.setItemSelected(InsideControl.deviceinfo.devicecombo.getPosition(50)));
		assertEquals(50, room.getDeviceAt(0).getType());
		assertEquals("Dome cam", tile(0).num.getText());
		assertTrue(labels(InsideControl.deviceinfo.addresspanel).contains(InsideControl.mess.getString("DEVICEINFO_DEVICETEXT_29")));
		// after a type 48, the blue row of a type 3 checks its first part against 15 again
		Start.edt(() -> InsideControl.deviceinfo.devicecombo.setItemSelected(InsideControl.deviceinfo.devicecombo.getPosition(48)));
		Start.edt(() -> InsideControl.deviceinfo.devicecombo.setItemSelected(InsideControl.deviceinfo.devicecombo.getPosition(3)));
		Start.edt(() -> {
			InsideControl.deviceinfo.aW2B1.setText("16");
			// keyReleased gets a null event, so the field's key listeners must not read the event;
			// the range check they run is what colours the field.
			for (java.awt.event.KeyListener l : InsideControl.deviceinfo.aW2B1.getKeyListeners()) l.keyReleased(null);
		});
		assertEquals(Color.red, InsideControl.deviceinfo.aW2B1.getForeground());
		// a type the HVAC list does not hold leaves its selection alone
		int selected = InsideControl.deviceinfo.deviceclima.getItemSelectedIndex();
		Start.edt(() -> InsideControl.deviceinfo.deviceclima.setIconType(1));
		assertEquals(selected, InsideControl.deviceinfo.deviceclima.getItemSelectedIndex());
	}

	/**
	 * Joins the text of every JLabel in the container tree with '|', so a test can look for one
	 * label anywhere in a panel.
	 */
	private static String labels(java.awt.Container c) {
		StringBuilder s = new StringBuilder();
		for (java.awt.Component k : c.getComponents()) {
			if (k instanceof javax.swing.JLabel) s.append(((javax.swing.JLabel) k).getText()).append('|');
			if (k instanceof java.awt.Container) s.append(labels((java.awt.Container) k));
		}
		return s.toString();
	}

	/**
	 * What saveDeviceAddress stores from the fields, addAddressToFields shows in the same fields,
	 * for each address layout; fields of rows the type has not stay empty.
	 */
	@Test
	public void savedAddressesComeBackInTheSameFieldsForEveryLayout() throws Exception {
		newRoomWithDevices(1);
		// type -> number of fields it shows: two, four, six and eight addresses, type 8, type 48,
		// the cameras
		int[][] layouts = { { 1, 6 }, { 2, 12 }, { 3, 18 }, { 5, 18 }, { 8, 4 }, { 48, 9 }, { 50, 4 }, { 53, 2 } };
		for (int[] layout : layouts) {
			final int type = layout[0];
			// A one-element array, since the lambda may only change an effectively final local.
			final int[] shown = new int[1];
			Start.edt(() -> {
				InsideControl.house.getRoomAt(0).getDeviceAt(0).setType(type);
				JTextField[] f = fields();
				// Each value tells its position: first and second parts k/3+1, third part 30+k,
				// e.g. k=0 gives "1", k=2 gives "32", k=5 gives "35".
				for (int k = 0; k < f.length; k++) f[k].setText(String.valueOf(k % 3 == 2 ? 30 + k : k / 3 + 1));
				// setFieldsBlank clears every field between the save and the load, so any text
				// left afterwards came from addAddressToFields.
				InsideControl.saveDeviceAddress(type, 0, 0);
				InsideControl.deviceinfo.setFieldsBlank();
				InsideControl.addAddressToFields(type, 0, 0);
				for (int k = 0; k < f.length; k++) {
					// Empty fields belong to rows the type does not use; each filled one must hold
					// the value written into it, and is counted.
					if (!f[k].getText().isEmpty()) {
						assertEquals("type " + type + " field " + k, String.valueOf(k % 3 == 2 ? 30 + k : k / 3 + 1), f[k].getText());
						shown[0]++;
					}
				}
			});
			// The count must equal the number of fields the type shows, e.g. 6 for type 1 (two
			// rows of three) and 2 for type 53.
			assertEquals("type " + type, layout[1], shown[0]);
		}
		// text that is not a whole number, as pasted, is kept as 999 like an empty part, and the
		// rest of the device is still saved
		Start.edt(() -> {
			InsideControl.house.getRoomAt(0).getDeviceAt(0).setType(1);
			InsideControl.deviceinfo.setFieldsBlank();
			InsideControl.deviceinfo.aW1b1.setText("4");
			InsideControl.deviceinfo.aW1b2.setText("a b");
			InsideControl.deviceinfo.aR1b1.setText("6");
			InsideControl.saveDeviceAddress(1, 0, 0);
		});
		// The empty aW1b3 also becomes 999, and address 0 is still stored with its 6.
		assertTrue(Arrays.equals(new int[] { 4, 999, 999 }, InsideControl.house.getRoomAt(0).getDeviceAt(0).getAddressAt(1)));
		assertEquals(6, InsideControl.house.getRoomAt(0).getDeviceAt(0).getAddressAt(0)[0]);
	}

	@Test
	public void favouritesStopAtTheLimitButAFavouriteCanBeUnticked() throws Exception {
		// One device more than the limit, so a device that is not a favourite remains once the
		// limit is reached.
		Room room = newRoomWithDevices(House.MAX_FAVOURITES + 1);
		select(0);
		Start.edt(() -> InsideControl.deviceinfo.devicefav.doClick());
		assertTrue(room.getDeviceAt(0).isFavourite());
		// The other favourites are set in the model only; the panel sees them when device
		// MAX_FAVOURITES is selected next.
		for (int i = 1; i < House.MAX_FAVOURITES; i++) room.getDeviceAt(i).setFavourite(true);
		select(House.MAX_FAVOURITES);
		// With the limit reached a non-favourite cannot be ticked, yet a favourite's box stays
		// enabled; unticking it frees a place again.
		assertFalse(InsideControl.deviceinfo.devicefav.isEnabled());
		select(0);
		assertTrue(InsideControl.deviceinfo.devicefav.isEnabled());
		Start.edt(() -> InsideControl.deviceinfo.devicefav.doClick());
		assertFalse(room.getDeviceAt(0).isFavourite());
		select(House.MAX_FAVOURITES);
		assertTrue(InsideControl.deviceinfo.devicefav.isEnabled());
	}

	@Test
	public void removingDevicesShiftsIdsAndSelectsTheOneBefore() throws Exception {
		Room room = newRoomWithDevices(4);
		select(2);
		// Deleting index 2 of four selects index 1; the device that was at 3 moves to 2, keeping
		// its name "Device 3" but taking id 2.
		Start.edt(() -> InsideControl.devicetools.deletedevice.doClick());
		assertEquals(1, InsideControl.deviceselected);
		assertEquals("Device 3", room.getDeviceAt(2).getName());
		assertEquals(2, room.getDeviceAt(2).getId());
		assertEquals("Device 1", InsideControl.deviceinfo.devicename.getText());
		assertListMatchesModel(room);
		select(0);
		// At index 0 there is no device before it, so index 0 stays selected and now shows the
		// former device 1.
		Start.edt(() -> InsideControl.menubar.removedevice.doClick());
		assertEquals(0, InsideControl.deviceselected);
		assertEquals("Device 1", InsideControl.deviceinfo.devicename.getText());
		Start.edt(() -> InsideControl.menubar.removedevice.doClick());
		Start.edt(() -> InsideControl.menubar.removedevice.doClick());
		// With the room's last device gone, deviceselected holds 99 for none, and the room panel
		// replaces the device panel.
		assertEquals(99, InsideControl.deviceselected);
		assertTrue(InsideControl.roominfo.isShowing());
		assertEquals("0 devices", ((rooms.RoomPanel) InsideControl.roomspanel.getComponent(0)).num.getText());
	}

	@Test
	public void duplicateMakesAnIndependentCopyNamedByTheRule() throws Exception {
		Room room = newRoomWithDevices(2);
		select(0);
		// Type, favourite and the part 4 are only in the panel when duplicate is clicked, yet the
		// copy and the source both carry them.
		Start.edt(() -> InsideControl.deviceinfo.devicecombo.setItemSelected(InsideControl.deviceinfo.devicecombo.getPosition(2)));
		Start.edt(() -> InsideControl.deviceinfo.aW1b1.setText("4"));
		Start.edt(() -> InsideControl.deviceinfo.devicefav.doClick());
		Start.edt(() -> InsideControl.devicetools.duplicate.doClick());
		Device source = room.getDeviceAt(0);
		// With two devices, the copy lands at index 2 and becomes the selected one.
		Device copy = room.getDeviceAt(2);
		assertEquals("Device 0 (2)", copy.getName());
		assertEquals(2, InsideControl.deviceselected);
		assertEquals(2, copy.getType());
		assertTrue(copy.isFavourite());
		assertEquals(4, source.getAddressAt(1)[0]);
		assertTrue(Arrays.equals(source.getAddressAt(1), copy.getAddressAt(1)));
		// Equal contents in different arrays, so editing one device's address cannot change the
		// other's.
		assertNotSame(source.getAddressAt(1), copy.getAddressAt(1));
		assertEquals("4", InsideControl.deviceinfo.aW1b1.getText());
		assertTrue(labels(InsideControl.deviceinfo.containerpanel).contains(InsideControl.mess.getString("DEVICEINFO_DEVICETEXT_44")));
		assertEquals("3 devices", ((rooms.RoomPanel) InsideControl.roomspanel.getComponent(0)).num.getText());
		// The copy is renamed in the panel; selecting device 1 stores it, while the source keeps
		// "Device 0".
		Start.edt(() -> InsideControl.deviceinfo.devicename.setText("TV"));
		select(1);
		assertEquals("Device 0", source.getName());
		assertListMatchesModel(room);
		// a short name gets " (2)"; a name ending in " (2)" takes " (1)"
		select(2);
		Start.edt(() -> InsideControl.devicetools.duplicate.doClick());
		assertEquals("TV (2)", room.getDeviceAt(3).getName());
		// The first duplicate selected "TV (2)", so the second copies that name and the rule gives
		// "TV (1)".
		Start.edt(() -> InsideControl.devicetools.duplicate.doClick());
		assertEquals("TV (1)", room.getDeviceAt(4).getName());
		assertListMatchesModel(room);
	}

	@Test
	public void upAndDownMoveTheSelectedDeviceWithItsEdits() throws Exception {
		Room room = newRoomWithDevices(3);
		Start.edt(() -> InsideControl.deviceinfo.devicename.setText("Lamp"));
		Start.edt(() -> InsideControl.deviceinfo.aW1b1.setText("5"));
		// The unsaved "Lamp" and 5 must move with the last of three devices from index 2 to 1,
		// which stays selected.
		Start.edt(() -> InsideControl.devicetools.up.doClick());
		assertEquals(1, InsideControl.deviceselected);
		assertEquals("Lamp", room.getDeviceAt(1).getName());
		assertEquals(5, room.getDeviceAt(1).getAddressAt(1)[0]);
		assertEquals("5", InsideControl.deviceinfo.aW1b1.getText());
		Start.edt(() -> InsideControl.devicetools.up.doClick());
		// Up to 0 and down back to 1; the two other devices keep their order around it.
		Start.edt(() -> InsideControl.devicetools.down.doClick());
		assertEquals(1, InsideControl.deviceselected);
		assertEquals("Lamp", InsideControl.deviceinfo.devicename.getText());
		assertEquals("Device 0", room.getDeviceAt(0).getName());
		assertEquals("Device 1", room.getDeviceAt(2).getName());
		assertListMatchesModel(room);
		// at either end the device stays, and so do its shown and saved addresses
		Start.edt(() -> InsideControl.devicetools.up.doClick());
		// The second up at index 0 leaves the device where it is.
		Start.edt(() -> InsideControl.devicetools.up.doClick());
		assertEquals(0, InsideControl.deviceselected);
		assertEquals("5", InsideControl.deviceinfo.aW1b1.getText());
		select(2);
		Start.edt(() -> InsideControl.deviceinfo.aW1b1.setText("7"));
		// Down on the last device leaves it in place with the typed 7 still shown, and the 7 is
		// stored at index 2 once device 0 is selected.
		Start.edt(() -> InsideControl.devicetools.down.doClick());
		assertEquals("7", InsideControl.deviceinfo.aW1b1.getText());
		select(0);
		assertEquals("5", InsideControl.deviceinfo.aW1b1.getText());
		assertEquals(5, room.getDeviceAt(0).getAddressAt(1)[0]);
		assertEquals(7, room.getDeviceAt(2).getAddressAt(1)[0]);
		assertEquals("Lamp", room.getDeviceAt(0).getName());
		// with no room, down does nothing
		Start.edt(() -> InsideControl.newHome());
		// After newHome there is no room; the click must end without an exception.
		Start.edt(() -> InsideControl.devicetools.down.doClick());
	}
}
