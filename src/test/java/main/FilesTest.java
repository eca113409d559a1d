/*
 * Drives the project and installation file features through the menu bar and answers the dialogs
 * they open. A test starts a menu action with Start.later, then answers each file chooser or
 * option dialog in turn with Start.next, whose return value is the dialog's message; an empty
 * Start.edt task afterwards lets the action end before the file is read. buildHouse gives each
 * test the same three-room house, and SHB holds the project file that house produces, line for
 * line. InsideControl.openpath, the file a plain save writes to, and the integrator fields are
 * shared static state that the tests set and check.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import components.IntegratorDataDialog;
import components.MenuBar;
import model.Device;
import model.House;

/**
 * The file jobs, through the menu bar as main joins it, answering its dialogs.
 */
public class FilesTest {

	/**
	 * Each test gets a new empty folder for its files, removed after the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startProgram() throws Exception {
		Start.start("LANG_ENG");
	}

	/**
	 * Rooms: Room 0 with a favourite light 1/2/3 and 4/5/6, an empty Room 1, Room 2 with a fan
	 * coil (type 48) and an IP camera (type 53). Installation "Home", MAC 0011AABBCCDD.
	 */
	private static void buildHouse() throws Exception {
		Start.edt(() -> {
			InsideControl.newHome();
			// An empty openpath makes the first save ask for a file; unticking integrator_include
			// keeps the integrator line out of the files.
			InsideControl.openpath = "";
			MenuBar.integrator_include.setSelected(false);
			for (int i = 0; i < 3; i++) InsideControl.menubar.newroom.doClick();
			// Selecting room 0 makes the next new device go into it, and the favourite tick lands
			// on that new, selected device.
			InsideControl.roomListenerFunction((rooms.RoomPanel) InsideControl.roomspanel.getComponent(0));
			InsideControl.menubar.newdevice.doClick();
			InsideControl.deviceinfo.devicefav.doClick();
			// Room 2 gets two devices, which the files list as $1 and $2 after room 0's $0.
			InsideControl.roomListenerFunction((rooms.RoomPanel) InsideControl.roomspanel.getComponent(2));
			InsideControl.menubar.newdevice.doClick();
			InsideControl.menubar.newdevice.doClick();
			InsideControl.roomListenerFunction((rooms.RoomPanel) InsideControl.roomspanel.getComponent(0));
			InsideControl.topbar.getHousename().setText("Home");
			InsideControl.topbar.getHousemacfield().setText("0011AABBCCDD");
			Device light = InsideControl.house.getRoomAt(0).getDeviceAt(0);
			light.setAddressAt(0, new int[] { 4, 5, 6 });
			light.setAddressAt(1, new int[] { 1, 2, 3 });
			Device fan = InsideControl.house.getRoomAt(2).getDeviceAt(0);
			fan.setType(48);
			// Rows 0 and 1 get 2/0/10 and 2/1/11; rows 2 to 4 get 40, 60 and 80 in all three
			// parts.
			for (int k = 0; k < 5; k++) fan.setAddressAt(k, k < 2 ? new int[] { 2, k, 10 + k } : new int[] { 20 * k, 20 * k, 20 * k });
			// The camera is built with id 1, yet SHB lists it as $2, so the file numbers devices
			// by their order in the house.
			InsideControl.house.getRoomAt(2).getDevices().set(1, new Device(1, "Cam", 53, "ipcamera", new String[] { "cam.local", "8080" }));
		});
	}

	private List<String> lines(File f) throws Exception {
		return Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
	}

	/**
	 * The header holds name, number of rooms and MAC; a room line holds id, name, icon and device
	 * count; a device line holds id, name, type and its addresses joined by "=", each a/b/c
	 * written as (8a+b):c, e.g. 4/5/6 gives 37:6 and 1/2/3 gives 10:3. The camera's parameters
	 * take the place of addresses, and the trailing Favs room repeats the favourite devices
	 * without being counted in the header.
	 */
	private static final List<String> SHB = Arrays.asList("#Home_3_0011AABBCCDD", "@0_Room 0_house_1",
			"$0_Device 0_1_37:6=10:3", "@1_Room 1_house_0", "@2_Room 2_house_2",
			"$1_Device 0_48_16:10=17:11=0:102=0:153=0:204", "$2_Cam_53_cam.local=8080", "@3_Favs_parking_1",
			"$0_Device 0_1_37:6=10:3");

	private static final String SAVED = "The project has been saved to ";

	@Test
	public void saveAsksWhereOnceThenSavesToTheSameFile() throws Exception {
		buildHouse();
		File shb = new File(folder.getRoot(), "home.shb");
		Start.later(() -> InsideControl.menubar.savehome.doClick());
		// The chosen name has no extension; the file written is home.shb.
		Start.next(new File(folder.getRoot(), "home"));
		Start.edt(() -> { });
		assertEquals(SHB, lines(shb));
		// The chosen path is kept, so the next save writes there without asking.
		assertEquals(shb.getAbsolutePath(), InsideControl.openpath);
		Start.edt(() -> InsideControl.house.getRoomAt(1).setName("Hall"));
		// Model, selection and panel all agree on "Hall", so the file shows it whichever of them
		// the save reads.
		InsideControl.roomselected = 1;
		Start.edt(() -> InsideControl.roominfo.roomname.setText("Hall"));
		// Start.answer clicks and answers the one message with 0; its text names the file written.
		assertEquals(SAVED + shb.getAbsolutePath(), Start.answer(() -> InsideControl.menubar.savehome.doClick(), 0));
		assertEquals("@1_Hall_house_0", lines(shb).get(3));
		// save as always asks, and asks before overwriting
		Start.later(() -> InsideControl.menubar.saveashome.doClick());
		Start.next(shb);
		// Answering 0 to the overwrite question writes over home.shb; its fourth line still reads
		// Hall since nothing else changed.
		assertEquals(InsideControl.mess.getString("SAVEFILE_MESSAGE_ALREADYEXISTS"), Start.next(0));
		Start.edt(() -> { });
		assertEquals("@1_Hall_house_0", lines(shb).get(3));
		// change name keeps the file and asks again where to save
		Start.edt(() -> InsideControl.roominfo.roomname.setText("Yard"));
		File other = new File(folder.getRoot(), "other.shb");
		Start.later(() -> InsideControl.menubar.saveashome.doClick());
		Start.next(shb);
		// Answering 1 to the overwrite question brings the chooser back, where other.shb is
		// picked; home.shb keeps Hall and other.shb gets the typed Yard.
		Start.next(1);
		Start.next(other);
		Start.edt(() -> { });
		assertEquals("@1_Hall_house_0", lines(shb).get(3));
		assertEquals("@1_Yard_house_0", lines(other).get(3));
		// a known file that cannot be written is told as an error, not as saved
		InsideControl.openpath = new File(folder.getRoot(), "gone/home.shb").getAbsolutePath();
		assertEquals(InsideControl.mess.getString("ERROR"), Start.answer(() -> InsideControl.menubar.savehome.doClick(), 0));
	}

	@Test
	public void generateWritesTheInstallationFileWithoutEmptyRooms() throws Exception {
		buildHouse();
		File knx = new File(folder.getRoot(), "home.knx");
		Start.later(() -> InsideControl.menubar.generatefile.doClick());
		Start.next(knx);
		// The empty-rooms warning is answered with 0 and the file is still written.
		assertEquals(InsideControl.mess.getString("SAVEFILE_MESSAGE_EMPTYROOMS"), Start.next(0));
		Start.edt(() -> { });
		// Empty Room 1 is left out and the rest renumbered: Room 2 becomes @1 and the header
		// counts 2 rooms.
		assertEquals(Arrays.asList("#Home_2_0011AABBCCDD", "@0_Room 0_house_1", "$0_Device 0_1_37:6=10:3",
				"@1_Room 2_house_2", "$1_Device 0_48_16:10=17:11=0:102=0:153=0:204", "$2_Cam_53_cam.local=8080",
				"@2_Favs_parking_1", "$0_Device 0_1_37:6=10:3"), lines(knx));
		// Exporting leaves openpath empty, so a later save still asks where to put the project.
		assertEquals("", InsideControl.openpath);
		// a favourite fan coil is repeated with its values
		InsideControl.house.getRoomAt(2).getDeviceAt(0).setFavourite(true);
		File favs = new File(folder.getRoot(), "favs.knx");
		Start.later(() -> InsideControl.menubar.generatefile.doClick());
		Start.next(favs);
		Start.next(0);
		Start.edt(() -> { });
		assertEquals(Arrays.asList("@2_Favs_parking_2", "$0_Device 0_1_37:6=10:3", "$1_Device 0_48_16:10=17:11=0:102=0:153=0:204"),
				lines(favs).subList(6, 9));
	}

	@Test
	public void generateWarnsAndRefusesAHouseWithoutDevices() throws Exception {
		buildHouse();
		Start.edt(() -> {
			// 16 is over 15 in the first part, so the address is written as 0:0 and brings the
			// invalid-address warning.
			InsideControl.house.getRoomAt(0).getDeviceAt(0).setAddressAt(1, new int[] { 16, 2, 3 });
			InsideControl.topbar.getHousename().setText("");
			InsideControl.topbar.getHousemacfield().setText("FFFFFFFFFFFF");
			// the empty room first: it is left out without leaving a blank line
			InsideControl.house.getRooms().add(0, InsideControl.house.getRooms().remove(1));
			// a type 8 device with an invalid first address keeps its second in order
			Device pulse = InsideControl.house.getRoomAt(2).getDeviceAt(0);
			pulse.setType(8);
			pulse.setAddressAt(0, new int[] { 16, 0, 0 });
			pulse.setAddressAt(1, new int[] { 0, 5, 9 });
		});
		File knx = new File(folder.getRoot(), "bad.knx");
		Start.later(() -> InsideControl.menubar.generatefile.doClick());
		Start.next(knx);
		// The four warnings come in this order, each answered with 0, and the file is still
		// written.
		assertEquals(InsideControl.mess.getString("SAVEFILE_MESSAGE_INVALIDADDRESSES"), Start.next(0));
		assertEquals(InsideControl.mess.getString("SAVEFILE_MESSAGE_EMPTYROOMS"), Start.next(0));
		assertEquals(InsideControl.mess.getString("SAVEFILE_MESSAGE_NOINSTALLNAME"), Start.next(0));
		assertEquals(InsideControl.mess.getString("SAVEFILE_MESSAGE_NOMAC"), Start.next(0));
		Start.edt(() -> { });
		// The empty name is written as House and the rejected MAC as twelve Z's.
		assertEquals("#House_2_ZZZZZZZZZZZZ", lines(knx).get(0));
		assertEquals("@0_Room 0_house_1", lines(knx).get(1));
		assertEquals("$0_Device 0_1_37:6=0:0", lines(knx).get(2));
		// Type 8 keeps its two addresses in order: the invalid first as 0:0, then 0/5/9 as 5:9.
		assertEquals("$1_Device 0_8_0:0=5:9", lines(knx).get(4));
		Start.edt(() -> {
			InsideControl.newHome();
			InsideControl.menubar.newroom.doClick();
		});
		File none = new File(folder.getRoot(), "none.knx");
		Start.later(() -> InsideControl.menubar.generatefile.doClick());
		Start.next(none);
		// A house with a room but no device stops at this warning, and no file is created.
		assertEquals(InsideControl.mess.getString("SAVEFILE_MESSAGE_NODEVICES"), Start.next(0));
		assertFalse(none.exists());
	}

	@Test
	public void openReadsProjectsInstallationFilesAndTheOldFormat() throws Exception {
		File old = new File(folder.getRoot(), "old.shb");
		// A header without MAC, and a room line with its own icon; it opens as one room with an
		// empty MAC field.
		Files.write(old.toPath(), Arrays.asList("#Old_1", "@0_Hall_kitchen_1", "$0_Lamp_1_37:6=10:3"), StandardCharsets.UTF_8);
		Start.edt(() -> InsideControl.newHome());
		// With an empty house, open goes straight to the chooser without asking to save.
		Start.later(() -> InsideControl.menubar.openhome.doClick());
		Start.next(old);
		Start.edt(() -> { });
		assertEquals(1, InsideControl.house.getRooms().size());
		assertEquals("Hall", InsideControl.roominfo.roomname.getText());
		assertEquals("", InsideControl.topbar.getHousemacfield().getText());
		assertEquals("Lamp", InsideControl.house.getRoomAt(0).getDeviceAt(0).getName());
		buildHouse();
		File shb = new File(folder.getRoot(), "home.shb");
		Files.write(shb.toPath(), SHB, StandardCharsets.UTF_8);
		File knx = new File(folder.getRoot(), "home.knx");
		// An installation file: the project's header, room 0 with its device, and an empty Favs
		// room.
		Files.write(knx.toPath(), Arrays.asList(SHB.get(0), SHB.get(1), SHB.get(2), "@1_Favs_parking_0"), StandardCharsets.UTF_8);
		Start.later(() -> InsideControl.menubar.openhome.doClick());
		// Answering 1 declines to save the house built before.
		assertEquals(InsideControl.mess.getString("MESS_OPEN_SAVE"), Start.next(1));
		Start.next(shb);
		Start.edt(() -> { });
		House h = InsideControl.house;
		assertEquals(3, h.getRooms().size());
		assertEquals("Room 1", h.getRoomAt(1).getName());
		assertEquals(0, h.getRoomAt(1).getDevices().size());
		assertTrue(h.getRoomAt(0).getDeviceAt(0).isFavourite());
		// No device line holds a favourite flag; the light, listed in Favs, is favourite again,
		// and the fan is not.
		assertFalse(h.getRoomAt(2).getDeviceAt(0).isFavourite());
		assertTrue(Arrays.equals(new int[] { 1, 2, 3 }, h.getRoomAt(0).getDeviceAt(0).getAddressAt(1)));
		// The fan's row 3, written as 0:153, is read back as 60.
		assertEquals(60, h.getRoomAt(2).getDeviceAt(0).getAddressAt(3)[2]);
		assertEquals("8080", h.getRoomAt(2).getDeviceAt(1).getParamAt(1));
		assertEquals("Home", InsideControl.topbar.getHousename().getText());
		assertEquals("0011AABBCCDD", InsideControl.topbar.getHousemacfield().getText());
		// The tiles are rebuilt: three rooms, and the selected room 0 shows its one device.
		assertEquals(3, InsideControl.roomspanel.getComponentCount());
		assertEquals(1, InsideControl.devicespanel.getComponentCount());
		// saved again without an edit, the project is the same file
		File again = new File(folder.getRoot(), "again.shb");
		Start.later(() -> InsideControl.menubar.saveashome.doClick());
		Start.next(again);
		Start.edt(() -> { });
		// Reading the project and writing it back gives the same lines.
		assertEquals(SHB, lines(again));
		// an installation file points later saves at the project beside it
		Start.later(() -> InsideControl.menubar.openhome.doClick());
		Start.next(1);
		Start.next(knx);
		Start.edt(() -> { });
		// Opening home.knx loads only its one real room and points openpath at home.shb in the
		// same folder.
		assertEquals(shb.getAbsolutePath(), InsideControl.openpath);
		assertEquals(1, InsideControl.house.getRooms().size());
		// a project opened after it is not saved over the project beside the installation file
		Start.later(() -> InsideControl.menubar.openhome.doClick());
		Start.next(1);
		Start.next(again);
		Start.edt(() -> { });
		// An empty openpath makes the next save ask for a file.
		assertEquals("", InsideControl.openpath);
		// a file that holds no room opens as an empty house
		File empty = folder.newFile("empty.shb");
		Start.later(() -> InsideControl.menubar.openhome.doClick());
		Start.next(1);
		Start.next(empty);
		Start.edt(() -> { });
		assertEquals(0, InsideControl.house.getRooms().size());
		assertEquals(0, InsideControl.roomspanel.getComponentCount());
		// 99 means no room is selected.
		assertEquals(99, InsideControl.roomselected);
	}

	@Test
	public void newHouseOffersToSaveToTheKnownFile() throws Exception {
		buildHouse();
		// an export before it does not make the project leave out its empty room
		Start.later(() -> InsideControl.menubar.generatefile.doClick());
		Start.next(new File(folder.getRoot(), "first.knx"));
		// The empty-rooms warning is answered with 0.
		Start.next(0);
		// a known file that cannot be written keeps the house
		InsideControl.openpath = new File(folder.getRoot(), "gone/known.shb").getAbsolutePath();
		Start.later(() -> InsideControl.menubar.newhome.doClick());
		// Answering 0 saves first; the write fails, the error is acknowledged and the house keeps
		// its three rooms.
		Start.next(0);
		assertEquals(InsideControl.mess.getString("ERROR"), Start.next(0));
		Start.edt(() -> { });
		assertEquals(3, InsideControl.house.getRooms().size());
		File shb = new File(folder.getRoot(), "known.shb");
		InsideControl.openpath = shb.getAbsolutePath();
		Start.later(() -> InsideControl.menubar.newhome.doClick());
		// With a writable known path the project is written there without a chooser, then the
		// house is emptied and openpath cleared.
		assertEquals(InsideControl.mess.getString("MESS_NEW_SAVE"), Start.next(0));
		assertEquals(SAVED + shb.getAbsolutePath(), Start.next(0));
		Start.edt(() -> { });
		assertEquals(SHB, lines(shb));
		assertEquals(0, InsideControl.house.getRooms().size());
		assertEquals("", InsideControl.openpath);
		assertEquals(0, InsideControl.roomspanel.getComponentCount());
	}

	@SuppressWarnings("removal")
	@Test
	public void exitOffersToSaveThenEnds() throws Exception {
		buildHouse();
		final int[] status = { -1 };
		// The manager records the status handed to System.exit and throws, so the test's JVM keeps
		// running; the empty checkPermission lets every other action through, and finally removes
		// the manager for later tests.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int s) {
				status[0] = s;
				throw new SecurityException("exit");
			}
		});
		try {
			Start.later(() -> InsideControl.menubar.exit.doClick());
			// Answering 1 declines to save, and the program asks to exit with status 0.
			assertEquals(InsideControl.mess.getString("MESS_EXIT_SAVE"), Start.next(1));
			Start.edt(() -> { });
			assertEquals(0, status[0]);
		} finally {
			System.setSecurityManager(null);
		}
	}

	@Test
	public void integratorDataIsKeptWrittenFirstAndReadBack() throws Exception {
		buildHouse();
		Start.later(() -> InsideControl.menubar.integrator.doClick());
		IntegratorDataDialog dialog = null;
		// Polls every 50 ms, up to 100 times, for the integrator dialog to show, since Start.later
		// does not wait for it.
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(50);
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof IntegratorDataDialog && w.isShowing()) dialog = (IntegratorDataDialog) w;
		}
		final List<java.awt.Component> parts = components(dialog.getContentPane());
		Start.edt(() -> {
			String[] values = { "Acme 2", "acme.example", "info@acme.example" };
			int f = 0;
			// Fills the text fields in tree order (name, website, email), then clicks every
			// button, after which the dialog is hidden and IntegratorDataDialog.name holds the
			// value.
			for (java.awt.Component c : parts) if (c instanceof JTextField) ((JTextField) c).setText(values[f++]);
			for (java.awt.Component c : parts) if (c instanceof javax.swing.JButton) ((javax.swing.JButton) c).doClick();
		});
		assertFalse(dialog.isShowing());
		assertEquals("Acme 2", IntegratorDataDialog.name);
		Start.edt(() -> MenuBar.integrator_include.setSelected(true));
		File shb = new File(folder.getRoot(), "integrator.shb");
		Start.later(() -> InsideControl.menubar.saveashome.doClick());
		Start.next(shb);
		Start.edt(() -> { });
		// With integrator_include ticked, the integrator line, '%' and the three fields joined by
		// '<', comes before the header.
		assertEquals("%Acme 2<acme.example<info@acme.example", lines(shb).get(0));
		assertEquals(SHB.get(0), lines(shb).get(1));
		// Cleared, so the values checked below come only from opening the file.
		IntegratorDataDialog.name = IntegratorDataDialog.website = IntegratorDataDialog.email = "";
		Start.later(() -> InsideControl.menubar.openhome.doClick());
		Start.next(1);
		Start.next(shb);
		Start.edt(() -> { });
		assertEquals("Acme 2", IntegratorDataDialog.name);
		assertEquals("acme.example", IntegratorDataDialog.website);
		assertEquals("info@acme.example", IntegratorDataDialog.email);
		// The integrator line is not read as a room.
		assertEquals(3, InsideControl.house.getRooms().size());
	}

	/**
	 * Lists the whole component tree depth first, each container before its children.
	 */
	private static List<java.awt.Component> components(java.awt.Container c) {
		List<java.awt.Component> all = new java.util.ArrayList<>();
		for (java.awt.Component k : c.getComponents()) {
			all.add(k);
			if (k instanceof java.awt.Container) all.addAll(components((java.awt.Container) k));
		}
		return all;
	}
}
