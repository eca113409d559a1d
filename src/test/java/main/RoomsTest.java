/*
 * Exercises adding, selecting, editing, removing, duplicating and moving rooms through the menu
 * bar, the room tools and the room information panel of the running program. Each test rebuilds
 * the house with newHouse, acts on the event thread, and compares the house model, the tiles in
 * roomspanel and InsideControl.roomselected; assertListMatchesModel checks that model and tiles
 * agree after each change.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import model.Room;
import rooms.RoomPanel;

/**
 * The room jobs, through the program as main builds it. One program serves every test: each test
 * starts from an empty house.
 */
public class RoomsTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		Start.start("LANG_ENG");
	}

	private static void newHouse(int rooms) throws Exception {
		// newHome empties the house; each new room is appended, named "Room n" after its position,
		// and selected.
		Start.edt(() -> InsideControl.newHome());
		for (int i = 0; i < rooms; i++) {
			Start.edt(() -> InsideControl.menubar.newroom.doClick());
		}
	}

	private static RoomPanel tile(int i) {
		return (RoomPanel) InsideControl.roomspanel.getComponent(i);
	}

	/** Every tile shows its room, and ids follow positions. */
	private static void assertListMatchesModel() {
		assertEquals(InsideControl.house.getRooms().size(), InsideControl.roomspanel.getComponentCount());
		for (int i = 0; i < InsideControl.house.getRooms().size(); i++) {
			Room r = InsideControl.house.getRoomAt(i);
			assertEquals(i, r.getId());
			assertEquals(i, tile(i).getId());
			assertEquals(r.getName(), tile(i).name.getText());
			// The counter is the device count followed by " devices", also for 0 or 1.
			assertEquals(r.getDevices().size() + " devices", tile(i).num.getText());
		}
	}

	private static void select(int i) throws Exception {
		Start.click(tile(i));
	}

	private static void rename(int i, String name) throws Exception {
		// Selecting first makes the typed name and applychanges go to room i.
		select(i);
		Start.edt(() -> InsideControl.roominfo.roomname.setText(name));
		Start.edt(() -> InsideControl.roominfo.applychanges.doClick());
	}

	@Test
	public void newRoomIsAddedAndSelectedUpToTwenty() throws Exception {
		newHouse(1);
		assertEquals("Room 0", InsideControl.house.getRoomAt(0).getName());
		assertEquals("house", InsideControl.house.getRoomAt(0).getImage());
		assertEquals(0, InsideControl.roomselected);
		assertEquals("Room 0", InsideControl.roominfo.roomname.getText());
		for (int i = 1; i < 20; i++) {
			Start.edt(() -> InsideControl.menubar.newroom.doClick());
		}
		// Each new room is selected, so the twentieth sits at index 19.
		assertEquals(19, InsideControl.roomselected);
		// The twenty-first is refused with the MAX_ROOMS message, answered with 0, and the house
		// keeps 20 rooms.
		Object message = Start.answer(() -> InsideControl.menubar.newroom.doClick(), 0);
		assertEquals(InsideControl.mess.getString("MAX_ROOMS"), message);
		assertEquals(20, InsideControl.house.getRooms().size());
		assertListMatchesModel();
	}

	@Test
	public void selectingARoomKeepsTheEditsOfTheRoomLeft() throws Exception {
		newHouse(2);
		// The device goes into room 1, the last one added and so the selected one.
		Start.edt(() -> InsideControl.menubar.newdevice.doClick());
		select(0);
		Start.edt(() -> InsideControl.roominfo.roomname.setText("Hall"));
		// Leaving room 0 stores the typed name in its model and tile without applychanges.
		select(1);
		assertEquals("Hall", InsideControl.house.getRoomAt(0).getName());
		assertEquals("Hall", tile(0).name.getText());
		assertEquals(1, InsideControl.roomselected);
		assertEquals("Room 1", InsideControl.roominfo.roomname.getText());
		// The devices panel shows the selected room's devices: one for room 1, none for room 0.
		assertEquals(1, InsideControl.devicespanel.getComponentCount());
		select(0);
		assertEquals(0, InsideControl.devicespanel.getComponentCount());
	}

	@Test
	public void editingARoomAppliesNameAndIcon() throws Exception {
		newHouse(1);
		// changeicon shows the icon list; donechangeicon hides it and stores the picked icon,
		// which a later name change keeps.
		Start.click(InsideControl.roominfo.changeicon);
		assertTrue(InsideControl.roominfo.roomcombo.isShowing());
		Start.edt(() -> InsideControl.roominfo.roomcombo.selectIcon("kitchen"));
		Start.click(InsideControl.roominfo.donechangeicon);
		assertFalse(InsideControl.roominfo.roomcombo.isShowing());
		assertEquals("kitchen", InsideControl.house.getRoomAt(0).getImage());
		Start.edt(() -> InsideControl.roominfo.roomname.setText("Cuisine"));
		Start.edt(() -> InsideControl.roominfo.applychanges.doClick());
		assertEquals("Cuisine", InsideControl.house.getRoomAt(0).getName());
		assertEquals("kitchen", InsideControl.house.getRoomAt(0).getImage());
	}

	@Test
	public void removingRoomsShiftsIdsAndSelectsTheOneBefore() throws Exception {
		newHouse(4);
		select(2);
		// Removing index 2 of four selects index 1, and "Room 3" moves to index 2.
		Start.edt(() -> InsideControl.menubar.removeroom.doClick());
		assertEquals(1, InsideControl.roomselected);
		assertEquals("Room 3", InsideControl.house.getRoomAt(2).getName());
		assertListMatchesModel();
		select(0);
		Start.edt(() -> InsideControl.menubar.removeroom.doClick());
		assertEquals(0, InsideControl.roomselected);
		assertEquals("Room 1", InsideControl.roominfo.roomname.getText());
		assertListMatchesModel();
		Start.edt(() -> InsideControl.menubar.removeroom.doClick());
		Start.edt(() -> InsideControl.menubar.removeroom.doClick());
		// 99 marks that no room is selected once the house is empty.
		assertEquals(99, InsideControl.roomselected);
		assertEquals(0, InsideControl.house.getRooms().size());
	}

	@Test
	public void duplicateMakesAnIndependentCopyNamedByTheRule() throws Exception {
		newHouse(3);
		select(1);
		Start.edt(() -> InsideControl.menubar.newdevice.doClick());
		// Room 1 holds a device, so the copy's device must be a separate object.
		Start.edt(() -> InsideControl.roomtools.duplicate.doClick());
		// a middle room: the copy goes right after it and is selected
		assertEquals(4, InsideControl.house.getRooms().size());
		Room source = InsideControl.house.getRoomAt(1);
		Room copy = InsideControl.house.getRoomAt(2);
		assertEquals("Room 1", source.getName());
		assertEquals("Room 1 (2)", copy.getName());
		assertEquals(2, InsideControl.roomselected);
		assertNotSame(source.getDeviceAt(0), copy.getDeviceAt(0));
		assertListMatchesModel();
		assertEquals("Total: 4 /50", InsideControl.roomspanel.roomscount.getText());
		// Renaming the copy leaves the source's name unchanged.
		rename(2, "Bath");
		assertEquals("Room 1", source.getName());
		// a short name, and the first room: the copy is appended, the first stays selected
		rename(0, "Hall");
		Start.edt(() -> InsideControl.roomtools.duplicate.doClick());
		assertEquals("Hall (2)", InsideControl.house.getRoomAt(4).getName());
		assertEquals(0, InsideControl.roomselected);
		assertEquals("Hall", InsideControl.roominfo.roomname.getText());
		assertListMatchesModel();
		// the rule looks for '(' four from the end, so a name ending in " (2)" gets " (2)" again
		select(4);
		Start.edt(() -> InsideControl.roomtools.duplicate.doClick());
		assertEquals("Hall (2) (2)", InsideControl.house.getRoomAt(5).getName());
		assertListMatchesModel();
		// device ids stay apart when a later room holds three devices
		newHouse(3);
		select(2);
		for (int i = 0; i < 3; i++) Start.edt(() -> InsideControl.menubar.newdevice.doClick());
		select(1);
		Start.edt(() -> InsideControl.menubar.newdevice.doClick());
		Start.edt(() -> InsideControl.roomtools.duplicate.doClick());
		java.util.Set<Integer> ids = new java.util.HashSet<>();
		for (Room r : InsideControl.house.getRooms())
			for (model.Device d : r.getDevices()) assertTrue(ids.add(d.getId()));
		// Four devices plus the copy's one give five distinct ids.
		assertEquals(5, ids.size());
	}

	@Test
	public void upAndDownMoveTheSelectedRoom() throws Exception {
		newHouse(3);
		// The device goes into room 2, the selected one, and moves with it.
		Start.edt(() -> InsideControl.menubar.newdevice.doClick());
		Start.edt(() -> InsideControl.roomtools.up.doClick());
		// Two ups take room 2 from index 2 to 0; a third up leaves it there.
		Start.edt(() -> InsideControl.roomtools.up.doClick());
		assertEquals(0, InsideControl.roomselected);
		assertEquals("Room 2", InsideControl.house.getRoomAt(0).getName());
		assertListMatchesModel();
		Start.edt(() -> InsideControl.roomtools.up.doClick());
		assertEquals(0, InsideControl.roomselected);
		// Index 1 now holds Room 0; down moves it to the end, selected and shown, and a second
		// down leaves it there.
		select(1);
		Start.edt(() -> InsideControl.roomtools.down.doClick());
		assertEquals(2, InsideControl.roomselected);
		assertEquals("Room 0", InsideControl.house.getRoomAt(2).getName());
		assertEquals("Room 0", InsideControl.roominfo.roomname.getText());
		Start.edt(() -> InsideControl.roomtools.down.doClick());
		assertEquals(2, InsideControl.roomselected);
		assertListMatchesModel();
	}
}
