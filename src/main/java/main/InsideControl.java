/*
 * Runs a Swing editor for a house model made of rooms, each holding devices, and keeps the
 * on-screen lists and forms in step with that model. main asks for a language, builds the frame,
 * and then calls initTools and initListeners, which need the tool bars, menu bar and information
 * panels to exist already. All state lives in static fields: the house, two list panels of
 * clickable tiles, and roomselected and deviceselected, which index both the model and the tile
 * lists, with 99 meaning nothing is selected. Before any change of selection, reorder or save, the
 * typed form contents are written back into the model through saveRoomInfo, saveDeviceInfo or
 * saveDeviceAddress, and addAddressToFields then refills the device form from the model. Tile ids
 * are kept equal to list positions, which is why removals and moves renumber both the model and
 * the tiles.
 */
package main;

import components.BackgroundPanel;
import components.MainPanel;
import components.MenuBar;
import components.PanelList;
import components.TopBar;

import devices.DeviceDescription;
import devices.DevicePanel;
import devices.DevicesPanel;
import devices.DevicesTools;

import information.DeviceInformation;
import information.RoomInformation;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import model.Device;
import model.House;
import model.Room;

import rooms.RoomPanel;
import rooms.RoomsPanel;
import rooms.RoomsTools;

import utils.KNXFilter;
import utils.ReadFile;
import utils.SHBFilter;
import utils.SaveFile;
import utils.Utils;

/**
 * Has no instance state: every field and method is static, so all handlers registered in initTools
 * and initListeners read and write the same model, selection indices and panels.
 */
public class InsideControl {
	/**
	 * Read from the chosen message bundle in main; the frame title is set again once this and
	 * APP_VERSION have been filled.
	 */
	public static String APP_NAME;
	private static String APP_VERSION;
	public static JFrame mainframe;
	public static MainPanel mainpanel;
	public static BackgroundPanel bigpanel;
	public static MenuBar menubar;
	public static TopBar topbar;
	/**
	 * Reader used by the open handlers; it is given the chosen file's path only after house has
	 * been replaced by a fresh House.
	 */
	public static ReadFile readknxfile;
	/**
	 * Writer shared by the save, save-as, export, exit and new-home handlers; created once in
	 * main.
	 */
	private static SaveFile save;
	/**
	 * Starting location for file dialogs and save calls. It begins as the user's home folder and
	 * becomes the absolute path of the last opened file; JFileChooser uses the parent folder when
	 * it is given a file.
	 */
	public static String lastpath;
	/**
	 * Target of a plain save. Empty means no target is known, so saving goes through the save
	 * dialog; after a .knx file is opened it holds the same path with .shb in place of .knx, and a
	 * plain save writes straight to it.
	 */
	public static String openpath = "";
	/**
	 * The model every handler edits. newHome and the open handlers replace it with a fresh House,
	 * so code must read this field each time rather than keep a reference to an older house.
	 */
	public static House house;
	/**
	 * Scroll pane around roomspanel; its preferred height is kept equal to roomspanel's, at rows
	 * times 80, whenever the list is rebuilt.
	 */
	public static JScrollPane RoomsScroll;
	public static RoomsTools roomtools;
	/**
	 * Holds one RoomPanel per room, in model order; handlers cast its components to RoomPanel by
	 * index, so nothing else may be added to it.
	 */
	public static RoomsPanel roomspanel;
	public static RoomInformation roominfo;
	public static PanelList roomscontainer;
	public static JScrollPane DevicesScroll;
	public static DevicesTools devicetools;
	/**
	 * Holds one DevicePanel per device of the selected room only; it is emptied and rebuilt
	 * whenever a different room becomes selected.
	 */
	public static DevicesPanel devicespanel;
	public static PanelList devicescontainer;
	public static DeviceInformation deviceinfo;
	/**
	 * Index of the selected room, used both in house.getRoomAt and in roomspanel.getComponent, so
	 * rooms and tiles must stay in the same order. 99 means no room is selected, and most handlers
	 * check for it first.
	 */
	public static int roomselected = 99;
	/**
	 * Index of the selected device within the selected room and within devicespanel's tiles; 99
	 * means none. Room clicks, room duplicates and the last device removal reset it to 99.
	 */
	public static int deviceselected = 99;
	/**
	 * Set from the language dialog: 0 Spanish, 1 English, 2 German, 3 French. main exits when no
	 * language is chosen, so after start-up it holds one of these four values; it is passed to
	 * every panel that shows text.
	 */
	public static int language = 99;
	public static Locale loc;
	/**
	 * Bundle that every visible string comes from; main loads it twice, first in English for the
	 * language dialog and then in the chosen locale.
	 */
	public static ResourceBundle mess;

	/**
	 * Start-up order: language dialog, bundle reload, model and component creation, listener
	 * registration, layout, and only then setVisible, so no handler can fire before the static
	 * fields it uses are set.
	 */
	public static void main(String[] args) throws IOException {
		// Creating the frame
		// First of all, choose the language
		loc = new Locale("en", "UK"); // initial message, while system is asking for language
		// The English bundle is loaded first because the language is not known yet; its labels
		// fill the dialog and are also the strings the answer is compared with below.
		mess = ResourceBundle.getBundle("Messages", loc);
		// Create frame
		mainframe = new JFrame(APP_NAME + " " + APP_VERSION);
		mainframe.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		// Window.setMinimumSize also enlarges a smaller window, so the frame is 1024 by 748 from
		// here on, which the background panel's preferred size below relies on.
		mainframe.setMinimumSize(new Dimension(1024, 748));
		mainframe.setResizable(false);
		mainframe.setLocation(Utils.getXPosition(mainframe), Utils.getYPosition(mainframe));
		// Send message asking for language
		Object[] possibilities = { mess.getString("LANG_ENG"), mess.getString("LANG_ESP"), mess.getString("LANG_DE"), mess.getString("LANG_FR") };
		// showInputDialog returns the chosen entry of possibilities as an Object, or null when the
		// dialog is cancelled or closed.
		String s = (String) JOptionPane.showInputDialog(
				mainframe,
				mess.getString("CHOOSE_LANG_MESS"),
				mess.getString("CHOOSE_LANG_OPT"),
				JOptionPane.PLAIN_MESSAGE,
				new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")),
				possibilities, mess.getString("LANG_ENG"));
		// Establish language
		if (s != null) {
			// Each English label maps to a locale and a language index; the labels are compared
			// exactly, so the order of these checks does not change the result.
			if (s.equals(mess.getString("LANG_ESP"))) {
				loc = new Locale("es", "ES");
				language = 0;
			} else {
				if (s.equals(mess.getString("LANG_ENG"))) {
					loc = new Locale("en", "UK");
					language = 1;
				} else {
					if (s.equals(mess.getString("LANG_DE"))) {
						loc = new Locale("de", "DE");
						language = 2;
					} else {
						if (s.equals(mess.getString("LANG_FR"))) {
							loc = new Locale("fr", "FR");
							language = 3;
						} else {
							// Reached only when the returned string matches none of the four
							// labels; the program ends rather than run without a language.
							System.exit(0);
						}
					}
				}
			}
		} else {
			// Cancelling or closing the language dialog ends the program with status 0 before any
			// window is shown.
			System.exit(0);
		}
		// From here on every message comes from the chosen locale's bundle, including the default
		// names and texts given to the panels created below.
		mess = ResourceBundle.getBundle("Messages", loc);
		// Set application name and version
		APP_VERSION = mess.getString("APP_VERSION");
		APP_NAME = mess.getString("APP_NAME");
		mainframe.setTitle(APP_NAME + " " + APP_VERSION);
		// Creating House
		lastpath = System.getProperty("user.home");
		house = new House();
		// Creating components
		readknxfile = new ReadFile();
		save = new SaveFile();
		roomspanel = new RoomsPanel();
		roomtools = new RoomsTools(language);
		// Adding components to panels
		URL url = InsideControl.class.getResource("/icons/merten_insidecontrol_builder_background.png");
		// Toolkit.getImage loads the background image from the class path; the BackgroundPanel
		// built from it forms the window's content.
		Image img = Toolkit.getDefaultToolkit().getImage(url);
		bigpanel = new BackgroundPanel(img);
		bigpanel.setLayout(new BoxLayout(bigpanel, BoxLayout.Y_AXIS));
		// Uses the frame size forced by the minimum size above, so the background panel starts at
		// 1024 by 748.
		bigpanel.setPreferredSize(new Dimension(mainframe.getWidth(), mainframe.getHeight()));
		bigpanel.setMaximumSize(new Dimension(1280, 748));
		bigpanel.setOpaque(false);
		// Main panel
		mainpanel = new MainPanel();
		menubar = new MenuBar(language);
		topbar = new TopBar(language);
		// Pane for rooms
		roomscontainer = new PanelList();
		// Pane for devices
		devicescontainer = new PanelList();
		// Room scroll
		RoomsScroll = new JScrollPane(roomspanel);
		RoomsScroll.setAlignmentX(Component.LEFT_ALIGNMENT);
		RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
		RoomsScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		RoomsScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		// Both list columns are fixed at 201 pixels wide; this height is replaced by rows times 80
		// whenever a list is rebuilt. Setting the maximum to the preferred size caps the column at
		// that size.
		RoomsScroll.setPreferredSize(new Dimension(201, 2000));
		RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
		RoomsScroll.setOpaque(false);
		RoomsScroll.getViewport().setOpaque(false);
		RoomsScroll.setViewportBorder(null);
		RoomsScroll.setBorder(null);
		// Panel where devices are placed
		devicespanel = new DevicesPanel();
		devicetools = new DevicesTools(language);
		// Must run after roomtools and devicetools exist, since it adds listeners to their
		// buttons; it only registers handlers and does not use the scroll panes made below.
		initTools();
		// Devices scroll
		DevicesScroll = new JScrollPane(devicespanel);
		DevicesScroll.setAlignmentX(Component.LEFT_ALIGNMENT);
		DevicesScroll.setMaximumSize(DevicesScroll.getPreferredSize());
		DevicesScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		DevicesScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		DevicesScroll.setPreferredSize(new Dimension(201, 2000));
		DevicesScroll.setMaximumSize(DevicesScroll.getPreferredSize());
		DevicesScroll.setOpaque(false);
		DevicesScroll.getViewport().setOpaque(false);
		DevicesScroll.setViewportBorder(null);
		DevicesScroll.setBorder(null);
		// Room and device info
		roominfo = new RoomInformation(mess.getString("NEW_ROOM"), "house", language);
		deviceinfo = new DeviceInformation(mess.getString("NEW_DEVICE"), "light", 1, language);
		// Calling listeners
		initListeners();
		// Adding components to the window
		bigpanel.add(topbar, BorderLayout.NORTH);
		mainpanel.add(menubar);
		// mainpanel's children run left to right in add order: menu bar, room column, device
		// column, and later whichever information form is added, with 10 pixel gaps between them.
		mainpanel.add(Box.createRigidArea(new Dimension(10, 0)));
		roomscontainer.add(roomtools, BorderLayout.NORTH);
		roomscontainer.add(RoomsScroll);
		mainpanel.add(roomscontainer);
		mainpanel.add(Box.createRigidArea(new Dimension(10, 0)));
		devicescontainer.add(devicetools, BorderLayout.NORTH);
		devicescontainer.add(DevicesScroll);
		mainpanel.add(devicescontainer);
		mainpanel.add(Box.createRigidArea(new Dimension(10, 0)));
		bigpanel.add(mainpanel, BorderLayout.SOUTH);
		mainframe.add(bigpanel);
		// Show frame
		mainframe.setVisible(true);
	}

	public static void setHouse(House h) {
		house = h;
	}

	/**
	 * Rebuilds both tile lists and the forms from the current house, as after a file has been read
	 * into it. A tile is made for each room, the first room and its first device are marked
	 * selected, and the room form is the one left in mainpanel.
	 */
	public static void initHome() {
		// Rebuild the room list from the house
		devicespanel.removeAll();
		roomspanel.removeAll();
		for (int i = 0; i < house.getRooms().size(); i++) {
			// Tile ids come from the model's room ids, and roomListenerFunction uses a tile's id
			// as a position, so loaded ids must run from 0 in list order.
			final RoomPanel room = new RoomPanel(house.getRoomAt(i).getId(), house
					.getRoomAt(i).getImage(),
					house.getRoomAt(i).getName(), house.getRoomAt(i).getDevices()
							.size(), language);
			// A click selects this tile through roomListenerFunction, which first stores the form
			// of the room being left; the other mouse events are ignored.
			room.addMouseListener(new MouseListener() {
				@Override
				public void mouseReleased(MouseEvent arg0) {
				}

				@Override
				public void mousePressed(MouseEvent arg0) {
				}

				@Override
				public void mouseExited(MouseEvent arg0) {
				}

				@Override
				public void mouseEntered(MouseEvent arg0) {
				}

				@Override
				public void mouseClicked(MouseEvent arg0) {
					roomListenerFunction(room);
				}
			});
			roomspanel.add(room);
		}
		// Deselect all rooms and select the first one
		if (house.getRooms().size() > 0) {
			// Clears any selected look the new tiles may start with, so that only the first tile
			// is marked below.
			for (int i = 0; i < house.getRooms().size(); i++) {
				RoomPanel z = (RoomPanel) roomspanel.getComponent(i);
				z.unSelectPanel();
			}
		}
		// A house without rooms, such as one read from a file that holds none, is shown empty with
		// nothing selected, as after newHome.
		if (house.getRooms().size() == 0) {
			roomselected = 99;
			deviceselected = 99;
			mainpanel.remove(deviceinfo);
			mainpanel.remove(roominfo);
			mainpanel.repaint();
			mainpanel.revalidate();
			roomspanel.repaint();
			roomspanel.revalidate();
			devicespanel.repaint();
			devicespanel.revalidate();
			return;
		}
		// From here on the house holds at least one room.
		RoomPanel y = (RoomPanel) roomspanel.getComponent(0);
		y.selectPanel();
		roomselected = 0;
		// Rows are 80 pixels high, so three rooms give a 240 pixel list; the scroll pane gets the
		// same height and both maxima are pinned to it.
		roomspanel.setPreferredSize(new Dimension(201, house.getRooms()
				.size() * 80));
		RoomsScroll.setPreferredSize(new Dimension(201, house.getRooms().size() * 80));
		roomspanel.setMaximumSize(roomscontainer.getPreferredSize());
		RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
		// The room form is filled for room 0 and placed in mainpanel; the device form is taken out
		// even though it is filled further down for the first device.
		roominfo.roomcombo.selectIcon(house.getRoomAt(0).getImage());
		roominfo.setIcon(house.getRoomAt(0).getImage());
		roominfo.setRoomName(house.getRoomAt(0).getName());
		mainpanel.remove(deviceinfo);
		mainpanel.add(roominfo);
		roomscontainer.repaint();
		roomscontainer.revalidate();
		RoomsScroll.revalidate();
		RoomsScroll.repaint();
		roomspanel.repaint();
		mainpanel.repaint();
		roomspanel.revalidate();
		mainpanel.revalidate();
		// Show devices if this room has any
		for (int j = 0; j < house.getRoomAt(0).getDevices().size(); j++) {
			// Device tile ids are their positions in room 0, from 0 upwards, matching how
			// deviceselected indexes both the room's devices and devicespanel.
			final DevicePanel device = new DevicePanel(j, house
					.getRoomAt(0).getDeviceAt(j).getName(), house
					.getRoomAt(0).getDeviceAt(j).getType(), language);
			device.addMouseListener(new MouseListener() {
				@Override
				public void mouseReleased(MouseEvent arg0) {
				}

				@Override
				public void mousePressed(MouseEvent arg0) {
				}

				@Override
				public void mouseExited(MouseEvent arg0) {
				}

				@Override
				public void mouseEntered(MouseEvent arg0) {
				}

				@Override
				public void mouseClicked(MouseEvent arg0) {
					deviceListenerFunction(device);
				}
			});
			devicespanel.add(device);
		}
		// Same 80 pixels per row; a room with no devices gets a zero-height device list.
		devicespanel.setPreferredSize(new Dimension(201, house.getRoomAt(0)
				.getDevices().size() * 80));
		DevicesScroll.setPreferredSize(new Dimension(201, house.getRoomAt(0)
				.getDevices().size() * 80));
		devicespanel.setMaximumSize(devicescontainer.getPreferredSize());
		DevicesScroll.setMaximumSize(DevicesScroll.getPreferredSize());
		// Set selected the first device of this room
		if (house.getRoomAt(0).getDevices().size() != 0) {
			deviceinfo.devicename.setText(house.getRoomAt(0).getDeviceAt(0).getName());
			// Fills the address fields for room 0, device 0, with the row layout chosen by that
			// device's type.
			addAddressToFields(house.getRoomAt(0).getDeviceAt(0).getType(), 0, 0);
			// The favourite box is disabled when the house's favourites are full and this device
			// is not already one, so a full set can be reduced but not enlarged.
			if (house.checkFavouriteFull()
					&& house.getRoomAt(0).getDeviceAt(0).isFavourite() == false) {
				deviceinfo.devicefav.setEnabled(false);
			} else {
				deviceinfo.devicefav.setEnabled(true);
			}
			deviceinfo.devicefav.setSelected(house.getRoomAt(0).getDeviceAt(0).isFavourite());
			deviceselected = 0;
			deviceinfo.comboselected = 1;
			deviceinfo.setTodosIcon();
			// The info column is emptied before addComponentsToInfoPanel adds its parts again, and
			// the type combo is set to this device's type only after that.
			deviceinfo.containerpanel.removeAll();
			addComponentsToInfoPanel();
			deviceinfo.devicecombo.setItemSelected(deviceinfo.devicecombo
					.getPosition(house.getRoomAt(0).getDeviceAt(0).getType()));
			deviceinfo.containerpanel.revalidate();
			deviceinfo.containerpanel.repaint();
			for (int i = 0; i < house.getRoomAt(0).getDevices().size(); i++) {
				DevicePanel z = (DevicePanel) devicespanel.getComponent(i);
				z.unSelectPanel();
			}
			DevicePanel x = (DevicePanel) devicespanel.getComponent(0);
			x.selectPanel();
			// The first tile is given the selected look by hand: white background, black texts and
			// the dark grey variant of its type icon, scaled to 45 by 45.
			x.setBackground(Color.white);
			x.name.setForeground(Color.black);
			x.num.setForeground(Color.black);
			// The icon path joins the icon name DeviceDescription gives for the device's type with
			// the darkgray suffix, and the image is read from the class path.
			final String auxpath = "/icons_devices/" + DeviceDescription.getDeviceIcon(house.getRoomAt(0).getDeviceAt(0).getType()) + "darkgray.png";
			URL url = InsideControl.class.getResource(auxpath);
			Image image = Toolkit.getDefaultToolkit().getImage(url);
			final Image imgresized = image.getScaledInstance(45, 45,
					Image.SCALE_SMOOTH);
			x.label.setIcon(new ImageIcon(imgresized));
		}
		deviceinfo.repaint();
		deviceinfo.revalidate();
		roominfo.repaint();
		roominfo.revalidate();
		devicespanel.repaint();
		devicespanel.revalidate();
		roomspanel.revalidate();
		roomspanel.repaint();
	}

	/**
	 * Scrolls the room list to its end by asking for a 10 by 10 rectangle at the list's preferred
	 * height to be visible; scrollRectToVisible passes the request up to the enclosing viewport.
	 * newRoom calls it after appending a tile.
	 */
	public static void scrollRoomsToBottom() {
		int height = (int) roomspanel.getPreferredSize().getHeight();
		Rectangle rect = new Rectangle(0, height, 10, 10);
		roomspanel.scrollRectToVisible(rect);
	}

	/**
	 * Same as scrollRoomsToBottom, for the device list.
	 */
	public static void scrollDevicesToBottom() {
		int height = (int) devicespanel.getPreferredSize().getHeight();
		Rectangle rect = new Rectangle(0, height, 10, 10);
		devicespanel.scrollRectToVisible(rect);
	}

	/**
	 * Starts an empty project: a new House, no selection, empty name and MAC fields in the top
	 * bar, both forms removed from mainpanel and both tile lists cleared. openpath is not touched
	 * here; the new-home handler clears it itself.
	 */
	public static void newHome() {
		house = new House();
		roomselected = 99;
		deviceselected = 99;
		topbar.getHousename().setText("");
		topbar.getHousemacfield().setText("");
		mainpanel.remove(deviceinfo);
		mainpanel.remove(roominfo);
		// Heights are rows times 80 from the new house's room count; the device list height is
		// taken from the room count as well.
		roomspanel
				.setPreferredSize(new Dimension(201, house.getRooms().size() * 80));
		RoomsScroll.setPreferredSize(new Dimension(201,
				house.getRooms().size() * 80));
		roomspanel.setMaximumSize(roomscontainer.getPreferredSize());
		RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
		devicespanel.setPreferredSize(new Dimension(201,
				house.getRooms().size() * 80));
		DevicesScroll.setPreferredSize(new Dimension(201,
				house.getRooms().size() * 80));
		devicespanel.setMaximumSize(roomscontainer.getPreferredSize());
		DevicesScroll.setMaximumSize(RoomsScroll.getPreferredSize());
		// Tiles are removed after the sizes are set; both lists are then repainted empty.
		devicespanel.removeAll();
		roomspanel.removeAll();
		devicespanel.repaint();
		devicespanel.revalidate();
		deviceinfo.repaint();
		deviceinfo.revalidate();
		roominfo.repaint();
		roominfo.revalidate();
		roomspanel.revalidate();
		roomspanel.repaint();
		mainpanel.repaint();
		mainpanel.revalidate();
	}

	/**
	 * Deletes the selected room from the model and the tile list, renumbers what follows, picks a
	 * neighbour as the new selection and rebuilds the device tiles for it. Does nothing when no
	 * room is selected.
	 */
	public static void removeRoom() {
		if (roomselected != 99) {
			// Tile and model entry are removed at the same index, which keeps the two lists
			// aligned.
			roomspanel.remove(roomselected);
			// Delete the room. Also, delete the devices
			devicespanel.removeAll();
			house.removeAt(roomselected);
			// Ids after the removed position drop by one so that id equals position again:
			// removing index 1 of four rooms turns ids 2 and 3 into 1 and 2. The tiles get the
			// same treatment in the next loop.
			for (int i = roomselected; i < house.getRooms().size(); i++) {
				house.getRoomAt(i).setId((house.getRoomAt(i).getId()) - 1);
			}
			for (int i = roomselected; i < roomspanel.getComponents().length; i++) {
				RoomPanel z = (RoomPanel) roomspanel.getComponent(i);
				z.setId(z.getId() - 1);
			}
			// Select another room, or remove the information panel if none is left
			if (roomselected == 0 && roomspanel.getComponents().length == 0
					&& house.getRooms().size() == 0) {
				roomselected = 99;
				mainpanel.remove(roominfo);
			} else {
				if (roomselected == 0 && roomspanel.getComponents().length >= 0
						&& house.getRooms().size() > 0) {
					RoomPanel z = (RoomPanel) roomspanel.getComponent(0);
					z.selectPanel();
					roomselected = 0;
					roominfo.setIcon(house.getRoomAt(0).getImage());
					roominfo.setRoomName(house.getRoomAt(0).getName());
					// The icon list is moved to this room's icon only when the combo is on screen,
					// that is while the icon picker is open.
					if (roominfo.roomcombo.isShowing()) {
						roominfo.roomcombo.selectIcon(house.getRoomAt(0).getImage());
						roominfo.roomcombo.roomIcons.ensureIndexIsVisible(roominfo.roomcombo.roomIcons.getSelectedIndex());
					}
					mainpanel.add(roominfo);
				} else {
					if (roomspanel.getComponents().length >= 0
							&& roomselected > 0) {
						RoomPanel z = (RoomPanel) roomspanel
								.getComponent(roomselected - 1);
						z.selectPanel();
						roomselected--;
						if (roominfo.roomcombo.isShowing()) {
							roominfo.roomcombo.selectIcon(house.getRoomAt(roomselected).getImage());
						}
						roominfo.setIcon(house.getRoomAt(roomselected).getImage());
						roominfo.setRoomName(house.getRoomAt(roomselected).getName());
						mainpanel.add(roominfo);
					} else {
						mainpanel.remove(roominfo);
						roomselected = 99;
					}
				}
			}
			mainpanel.repaint();
			mainpanel.revalidate();
			// Guard so that an empty house always ends with no room selected before the device
			// list is rebuilt.
			if (house.getRooms().size() <= 0) {
				roomselected = 99;
			}
			// Show devices if this room has any
			devicespanel.removeAll();
			if (roomselected != 99) {
				for (int i = 0; i < house.getRoomAt(roomselected).getDevices()
						.size(); i++) {
					final DevicePanel device = new DevicePanel(i, house
							.getRoomAt(roomselected).getDeviceAt(i).getName(),
							house.getRoomAt(roomselected).getDeviceAt(i)
									.getType(), language);
					devicespanel.add(device);
					device.unSelectPanel();
					device.addMouseListener(new MouseListener() {
						@Override
						public void mouseReleased(MouseEvent arg0) {
						}

						@Override
						public void mousePressed(MouseEvent arg0) {
						}

						@Override
						public void mouseExited(MouseEvent arg0) {
						}

						@Override
						public void mouseEntered(MouseEvent arg0) {
						}

						@Override
						public void mouseClicked(MouseEvent arg0) {
							deviceListenerFunction(device);
						}
					});
				}
				devicespanel.setPreferredSize(new Dimension(201, house
						.getRoomAt(roomselected).getDevices().size() * 80));
				DevicesScroll.setPreferredSize(new Dimension(201, house
						.getRoomAt(roomselected).getDevices().size() * 80));
				devicespanel.setMaximumSize(devicescontainer
						.getPreferredSize());
				DevicesScroll.setMaximumSize(DevicesScroll
						.getPreferredSize());
			}
			devicespanel.repaint();
			devicespanel.revalidate();
			// With the device tiles replaced, the device form no longer matches any tile, so it is
			// taken out of mainpanel if it is shown.
			if (deviceinfo.isShowing()) {
				mainpanel.remove(deviceinfo);
			}
			// The room list height shrinks to rows times 80 for the rooms that are left.
			roomspanel.setPreferredSize(new Dimension(201, house
					.getRooms().size() * 80));
			RoomsScroll.setPreferredSize(new Dimension(201, house.getRooms()
					.size() * 80));
			roomspanel.setMaximumSize(roomscontainer.getPreferredSize());
			RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
			roomscontainer.repaint();
			roomscontainer.revalidate();
			RoomsScroll.revalidate();
			RoomsScroll.repaint();
			roomspanel.repaint();
			mainpanel.repaint();
			roomspanel.revalidate();
			mainpanel.revalidate();
		}
	}


	/**
	 * Registers the handlers of the room and device tool bars: room duplicate, room up and down,
	 * device up and down, and device duplicate. Each handler works on roomselected and
	 * deviceselected and refreshes the tiles and forms it touches itself.
	 */
	public static void initTools() {

		
		roomtools.duplicate.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Needs a selected room and allows at most 50 rooms; the total label at the end of
				// the handler shows the same limit.
				if (roomselected != 99 && house.getRooms().size() < 50)
				{
					// The copy gets its own devices, so editing either room leaves the other as it is.
					Room auxroom = new Room(0, house.getRoomAt(roomselected).getName(), house.getRoomAt(roomselected).getImage(), new ArrayList<Device>());
					for (Device d : house.getRoomAt(roomselected).getDevices()) auxroom.add(new Device(d));
				
					// idroom is the room count before the copy is added; it is the copy's first id
					// and the upper bound of the renaming loop below.
					int idroom = house.getRooms().size();
					int iddevice;
					int idreal = 1;
					auxroom.setId(idroom);
					// The copy is marked real, so it takes part in the real-room count that
					// numbers its tile.
					auxroom.setReal(true);
					
					// Picks one of three renaming rules from the characters near the end of the
					// name. Names shorter than 5 characters, and names without '-' five from the
					// end and without '(' four from the end, just get " (2)" appended.
					if (auxroom.getName().length() < 5 || auxroom.getName().charAt(auxroom.getName().length()-5) != '-' &&auxroom.getName().charAt(auxroom.getName().length() - 4) != '(')
					{
						auxroom.setName(auxroom.getName() + " (2)");
					}
					else if (auxroom.getName().charAt(auxroom.getName().length()-5) == '-')
					{
						// For names with '-' five characters from the end, the last four
						// characters are replaced by " (i)" for i from 1 up to idroom, and each
						// result not reported by house.isNameDuplicated becomes the name, so the
						// last such i wins. With one room or none the loop does not run and the
						// copy keeps the original name.
						int i = 1;
						while (idroom > 1 && idroom >= i)
						{
							while(!house.isNameDuplicated(auxroom.getName().substring(0, auxroom.getName().length()-4) + " (" + String.valueOf(i) + ")"))
							{
								auxroom.setName(auxroom.getName().substring(0, auxroom.getName().length()-4) + " (" + String.valueOf(i) + ")");
								break;
							}
							i++;
						}
						
					}
					else
					{
						// For names with '(' four characters from the end, the last four
						// characters are replaced once by " (1)" unless house.isNameDuplicated
						// reports that name; "Room(12)" becomes "Room (1)". The while with a break
						// runs at most once and acts as an if.
						while (!house.isNameDuplicated(auxroom.getName().substring(0,auxroom.getName().length()-4)+
								" ("+String.valueOf(idreal)+")"))
						{
							auxroom.setName(auxroom.getName().substring(0,auxroom.getName().length()-4)+" ("+String.valueOf(idreal)+")");
							break;
						}

					}
				
					// Both images stay null when the room's type matches none of the ten entries
					// checked below or its icon number is 99.
					BufferedImage aux = null;
					BufferedImage auxblack = null;
					
					try {
						// The first entry of house.type that the room's type matches with == picks
						// a pair of files, read with ImageIO relative to the working directory. An
						// IOException from any read jumps to the catch, skipping tile creation and
						// model insertion, while the device tools after the catch are still reset.
						if(auxroom.getType() == house.type[0] && auxroom.getRoomIcon() != 99)
						{
							aux = ImageIO.read(new File("img/roomsIcon/livingroom.png"));
							auxblack = ImageIO.read(new File("img/roomsIconBlack/livingroom.png"));
						}
						else if(auxroom.getType() == house.type[1] && auxroom.getRoomIcon() != 99)
						{
							aux = ImageIO.read(new File("img/roomsIcon/entrance.png"));
							auxblack = ImageIO.read(new File("img/roomsIconBlack/entrance.png"));
						}
						else if(auxroom.getType() == house.type[2] && auxroom.getRoomIcon() != 99)
						{
							aux = ImageIO.read(new File("img/roomsIcon/atic.png"));
							auxblack = ImageIO.read(new File("img/roomsIconBlack/atic.png"));
						}
						else if(auxroom.getType() == house.type[3] && auxroom.getRoomIcon() != 99)
						{
							aux = ImageIO.read(new File("img/roomsIcon/bathroom.png"));
							auxblack = ImageIO.read(new File("img/roomsIconBlack/bathroom.png"));
						}
						else if(auxroom.getType() == house.type[4] && auxroom.getRoomIcon() != 99)
						{
							aux = ImageIO.read(new File("img/roomsIcon/bedroom.png"));
							auxblack = ImageIO.read(new File("img/roomsIconBlack/bedroom.png"));
						}
						else if(auxroom.getType() == house.type[5] && auxroom.getRoomIcon() != 99)
						{
							aux = ImageIO.read(new File("img/roomsIcon/corridor.png"));
							auxblack = ImageIO.read(new File("img/roomsIconBlack/corridor.png"));
						}
						else if(auxroom.getType() == house.type[6] && auxroom.getRoomIcon() != 99)
						{
							aux = ImageIO.read(new File("img/roomsIcon/kitchen.png"));
							auxblack = ImageIO.read(new File("img/roomsIconBlack/kitchen.png"));
						}
						else if(auxroom.getType() == house.type[7] && auxroom.getRoomIcon() != 99)
						{
							aux = ImageIO.read(new File("img/roomsIcon/basement.png"));
							auxblack = ImageIO.read(new File("img/roomsIconBlack/basement.png"));
						}
						else if(auxroom.getType() == house.type[8] && auxroom.getRoomIcon() != 99)
						{
							aux = ImageIO.read(new File("img/roomsIcon/garden.png"));
							auxblack = ImageIO.read(new File("img/roomsIconBlack/garden.png"));
						}
						else if(auxroom.getType() == house.type[9] && auxroom.getRoomIcon() != 99)
						{
							aux = ImageIO.read(new File("img/roomsIcon/patio.png"));
							auxblack = ImageIO.read(new File("img/roomsIconBlack/patio.png"));
						}
						auxroom.setImage(aux);
						
						// countreal starts at 1 and adds one per real room, so with three real
						// rooms the copy's tile is numbered 4.
						int countreal = 1;
						for (int j = 0; j < house.getRooms().size(); j++)
						{
							if(house.getRoomAt(j).isReal() == true)
							{
								countreal++;
							}				
						}
						
						// addRoomPanel adds the copy's tile to the list; the branches below place
						// the copy in the model and rewrite tiles from it.
						roomspanel.addRoomPanel(aux, auxblack, auxroom.getName(), countreal);
						
						
						roomspanel.revalidate();
						roomspanel.repaint();
						
						// numrooms is the count shown in the total label at the end of the
						// handler; it is raised here for the copy.
						house.numrooms++;
						// When a room other than the first is selected, the copy is inserted right
						// after it; when the first is selected, the copy goes through
						// house.addRoom and the first tile stays selected.
						if(roomselected != 0)
						{
							// Shifts the ids of every room after the selected one up by one before
							// the insertion, so ids keep following positions.
							for(int i = roomselected+1; i < house.getRooms().size(); i++)
							{
								house.getRoomAt(i).setId(house.getRoomAt(i).getId()+1);
								
							}
							// The copy takes the id of its new position, keeping id equal to
							// position after the shift above.
							auxroom.setId(roomselected+1);
							house.getRooms().add(roomselected+1,auxroom);
							// The new tile was appended at the end, so every tile is rewritten
							// from the reordered model and unselected.
							for (int i = 0; i < house.getRooms().size(); i++)
							{
								RoomPanel z = (RoomPanel) roomspanel.getComponent(i);
								z.setRoomName(house.getRoomAt(i).getName());
								z.setIconBlack(house.getRoomAt(i).getImage());
								z.num.setText(String.valueOf(house.getRoomAt(i).getDevices().size())+mess.getString("STR_DEVICES"));
								z.unSelectPanel();
							}
							for (int i = roomselected+1; i < house.getRooms().size(); i++)
							{
								for (int k = 0; k < house.getRoomAt(i).getDevices().size(); k++)
								{
									iddevice = idroom * 100;
									house.getRoomAt(i).getDeviceAt(k).setId(iddevice);
								}
								
							}
							// The selection moves to the copy, one position past the original.
							roomselected++;
							RoomPanel auxpanel = (RoomPanel) roomspanel.getComponent(roomselected);
							auxpanel.selectPanel();
							roominfo.setIcon(auxroom.getImage());
							roominfo.roomname.setText(auxroom.getName());
							roominfo.setEnabled(true);
							roominfo.roomiconpanel.revalidate();
							roominfo.roomiconpanel.repaint();
							
							deviceinfo.roomneededselected = roomselected;
							
							
							// Device id renumbering. Each room starts at roomCount*100 plus the
							// device counts of all later rooms, then adds j, so the ids of the
							// rooms never meet. With 3 rooms holding 2, 1 and 0 devices, room 0
							// gets 301, 302; room 1 gets 300; room 2 has none.
							for(int i = 0; i < house.getRooms().size(); i++)
							{
								iddevice = house.getRooms().size() * 100;
								for (int k = i+1; k < house.getRooms().size(); k++)
								{
									iddevice+=house.getRoomAt(k).getDevices().size();
								}
								for(int j = 0; j < house.getRoomAt(i).getDevices().size(); j++)
								{	
									house.getRoomAt(i).getDeviceAt(j).setId(iddevice + j);
								}
								
							}
							
						}
						else
						{
							// Here roomselected stays 0: the first tile is selected again and the
							// form shows room 0. Up ends disabled, down is enabled and then
							// disabled again, and duplicate stays enabled; roomListenerFunction
							// turns the moves back on.
							house.addRoom(auxroom);
							roomtools.up.setEnabled(false);
							roomtools.down.setEnabled(true);
							roomtools.duplicate.setEnabled(true);
							
							RoomPanel auxpanel = (RoomPanel) roomspanel.getComponent(0);
							auxpanel.selectPanel();
							roominfo.roomname.setText(house.getRoomAt(roomselected).getName());
							roominfo.setIcon(auxroom.getImage());
							roominfo.setEnabled(true);
							roomtools.down.setEnabled(false);
							
							deviceinfo.roomneededselected = roomselected;
							
							
							// Device ids start at the room count times 100; in this loop iddevice
							// carries over from room to room, adding each later room's device
							// count and then j at every step.
							iddevice = house.getRooms().size() *100;
							for(int i = 0; i < house.getRooms().size(); i++)
							{
								
								for (int k = i+1; k < house.getRooms().size(); k++)
								{
									iddevice+=house.getRoomAt(k).getDevices().size();
								}
								for(int j = 0; j < house.getRoomAt(i).getDevices().size(); j++)
								{
									iddevice = iddevice + j;
									house.getRoomAt(i).getDeviceAt(j).setId(iddevice);
								}
								
							}
						}
					} catch (IOException e1) 
					{
						e1.printStackTrace();
					}
					
					// After a room duplicate no device is selected: adding a device stays
					// possible, the other device tools stay off until a device tile is clicked,
					// and the device form is emptied.
					devicetools.setEnabled(true);
					devicetools.adddevice.setEnabled(true);
					devicetools.deletedevice.setEnabled(false);
					devicetools.duplicate.setEnabled(false);
					devicetools.up.setEnabled(false);
					devicetools.down.setEnabled(false);
					
					deviceselected = 99;
					
					deviceinfo.devicename.setText("");
					deviceinfo.devicecombo.setEnabled(false);
					deviceinfo.setTodosIcon();
					deviceinfo.devicefav.setSelected(false);
					deviceinfo.devicefav.setEnabled(false);
					deviceinfo.containerpanel.removeAll();
					
					
					deviceinfo.repaint();
					deviceinfo.revalidate();
					deviceinfo.containerpanel.revalidate();
					deviceinfo.containerpanel.repaint();
					devicespanel.setDevicePanelAt(deviceselected);
					devicespanel.revalidate();
					devicespanel.repaint();
					
					roomspanel.revalidate();
					roomspanel.repaint();
					roominfo.revalidate();
					roominfo.repaint();
					
					// Shows the total against the limit of 50, as the bundle's STR_TOTAL text
					// followed for example by 12 /50.
					roomspanel.roomscount.setText(mess.getString("STR_TOTAL")+house.numrooms+" /50");
					
				}
				
				
			}
			
			
		});
		
		roomtools.down.addActionListener(new ActionListener () {

		    @Override
		    public void actionPerformed(ActionEvent e) {
		    	// Needs a selected room that is not the last one. The room is swapped with the
		    	// next one in the model; tiles stay where they are and are rewritten from the
		    	// model.
		    	if (roomselected < house.getRooms().size()-1 && roomselected != 99)
		    	{
					Room auxroom,auxroom2;
					
					auxroom = house.getRoomAt(roomselected);
					auxroom2 = house.getRoomAt(roomselected+1);
					
					// List.set exchanges the two rooms in place, and the id swap right after gives
					// each room the id of its new position: rooms A with id 2 and B with id 3 end
					// as B with id 2 and A with id 3.
					house.getRooms().set(roomselected, auxroom2);
					house.getRooms().set(roomselected+1, auxroom);
					
					
					int aux2 = house.getRoomAt(roomselected).getId();
					house.getRoomAt(roomselected).setId(house.getRoomAt(roomselected+1).getId());
					house.getRoomAt(roomselected+1).setId(aux2);
		    		
		    		
		    		// The form keeps showing the moved room, which now sits one position lower.
		    		roominfo.roomname.setText(house.getRoomAt(roomselected+1).getName());
					roominfo.setIcon(house.getRoomAt(roomselected+1).getImage());
					// Tiles do not move, so each tile takes the name, icon and device count of the
					// room now at its position.
					for (int i = 0; i < house.getRooms().size(); i++)
					{
						RoomPanel auxpanel = (RoomPanel) roomspanel.getComponent(i);
						auxpanel.setRoomName(house.getRoomAt(i).getName());
						auxpanel.setIconBlack(house.getRoomAt(i).getImage());
						auxpanel.num.setText(String.valueOf(house.getRoomAt(i).getDevices().size())+mess.getString("STR_DEVICES"));
					}
					
		    	    
		    	    for (int i = 0; i < house.getRooms().size(); i++)
		    	    {
		    	    	RoomPanel z = (RoomPanel) roomspanel.getComponent(i);
		    	    	z.unSelectPanel();
		    	    }
		    	    // The tile one below becomes selected, and since tile ids equal positions
		    	    // roomselected becomes one higher.
		    	    RoomPanel selectedpanel = (RoomPanel) roomspanel.getComponent(roomselected + 1);
					selectedpanel.selectPanel();
					roomselected = selectedpanel.getId();
					roominfo.roomiconpanel.revalidate();
					roominfo.roomiconpanel.repaint();
					
					roomspanel.revalidate();
					roomspanel.repaint();
		    	}
		    }      
		});
		
		roomtools.up.addActionListener(new ActionListener () {

		    @Override
		    public void actionPerformed(ActionEvent e) {
		    	// Mirror of the down handler: needs a selected room that is not the first, swaps
		    	// it with the previous one and moves the selection up by one. Device tiles are
		    	// left alone, since the selected room keeps its devices when it moves.
		    	if (roomselected > 0 && roomselected != 99)
		    	{
					Room auxroom,auxroom2;
					
					auxroom = house.getRoomAt(roomselected);
					auxroom2 = house.getRoomAt(roomselected-1);
					
					house.getRooms().set(roomselected, auxroom2);
					house.getRooms().set(roomselected-1, auxroom);
					
					int aux2 = house.getRoomAt(roomselected).getId();
					house.getRoomAt(roomselected).setId(house.getRoomAt(roomselected-1).getId());
					house.getRoomAt(roomselected-1).setId(aux2);
		    		
		    		
		    		roominfo.roomname.setText(house.getRoomAt(roomselected-1).getName());
					roominfo.setIcon(house.getRoomAt(roomselected-1).getImage());
					for (int i = 0; i < house.getRooms().size(); i++)
					{
						RoomPanel auxpanel = (RoomPanel) roomspanel.getComponent(i);
						auxpanel.setRoomName(house.getRoomAt(i).getName());
						auxpanel.setIconBlack(house.getRoomAt(i).getImage());
						auxpanel.num.setText(String.valueOf(house.getRoomAt(i).getDevices().size())+mess.getString("STR_DEVICES"));
					}
					
		    	    
		    	    for (int i = 0; i < house.getRooms().size(); i++)
		    	    {
		    	    	RoomPanel z = (RoomPanel) roomspanel.getComponent(i);
		    	    	z.unSelectPanel();
		    	    }
		    	    RoomPanel selectedpanel = (RoomPanel) roomspanel.getComponent(roomselected - 1);
					selectedpanel.selectPanel();
					roomselected = selectedpanel.getId();
					roominfo.roomiconpanel.revalidate();
					roominfo.roomiconpanel.repaint();
					
					roomspanel.revalidate();
					roomspanel.repaint();
		    	}
		    }      
		});
		
		// Before moving, saves the edited name and address fields into the selected device. A move
		// blanks the fields and refills them for the moved device; at either end they stay as shown.
		devicetools.up.addActionListener(new ActionListener () {

		    @Override
		    public void actionPerformed(ActionEvent e) {
		    	// The form contents are stored in the selected device and its tile even when the
		    	// device is already at the top and no move follows.
		    	if(deviceselected != 99)
		    	{
		    			house.getRoomAt(roomselected).
					getDeviceAt(deviceselected).setName(deviceinfo.devicename.getText());
		    			saveDeviceAddress(house.getRoomAt(roomselected).
		    					getDeviceAt(deviceselected).getType(), roomselected, deviceselected);
		    		/*Modificar el nombre*/
		    	    
		    	    DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected);
		    	    z.setDeviceName(deviceinfo.devicename.getText());
		    	}
				
		    	if (deviceselected > 0 && deviceselected != 99 )
		    	{
		    		// addAddressToFields only ever turns fields red and never back, so the fields
		    		// are blanked before being refilled for the moved device.
		    		deviceinfo.setFieldsBlank();
		    		
					Device auxdevice,auxdevice2;
					auxdevice = house.getRoomAt(roomselected).getDeviceAt(deviceselected);
					auxdevice2 = house.getRoomAt(roomselected).getDeviceAt(deviceselected-1);
					
					// Works like the room move: List.set exchanges the two devices, then their ids
					// are exchanged so each id equals its new position.
					house.getRoomAt(roomselected).getDevices().set(deviceselected, auxdevice2);
					house.getRoomAt(roomselected).getDevices().set(deviceselected-1, auxdevice);
					
					
					int aux2 = house.getRoomAt(roomselected).getDeviceAt(deviceselected).getId();
					house.getRoomAt(roomselected).getDeviceAt(deviceselected).setId(house.getRoomAt(roomselected).getDeviceAt(deviceselected-1).getId());
					house.getRoomAt(roomselected).getDeviceAt(deviceselected-1).setId(aux2);
		    		
		    		
					// Every tile in the room is rewritten from the model: short type description,
					// name, and black icon looked up through the type combo.
					for (int i = 0; i < house.getRoomAt(roomselected).getDevices().size(); i++)
					{
						DevicePanel auxpanel = (DevicePanel) devicespanel.getComponent(i);
						auxpanel.setNum(DeviceDescription.getShortDescription(
								house.getRoomAt(roomselected).getDeviceAt(i).getType(), language));
						auxpanel.setDeviceName(house.getRoomAt(roomselected).getDeviceAt(i).getName());
						auxpanel.setIconBlack(deviceinfo.devicecombo.getItemName(
								deviceinfo.devicecombo.getPosition(house.getRoomAt(roomselected).getDeviceAt(i).getType())));						
					}
					
		    	    
		    	    
		    	   
		    	    for (int i = 0; i < house.getRoomAt(roomselected).getDevices().size(); i++)
		    	    {
		    	    	DevicePanel z = (DevicePanel) devicespanel.getComponent(i);
		    	    	z.unSelectPanel();
		    	    }
		    	    // The tile one above becomes selected; its id, unchanged by the swap, is the
		    	    // moved device's new position.
		    	    DevicePanel selectedpanel = (DevicePanel) devicespanel.getComponent(deviceselected-1);
					selectedpanel.selectPanel();
					deviceselected = selectedpanel.getId();
					deviceinfo.devicename.setText(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
					deviceinfo.devicefav.setSelected(house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());
					if(house.checkFavouriteFull() == true && !house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite())
					{
						deviceinfo.devicefav.setEnabled(false);
					}
					else
					{
						deviceinfo.devicefav.setEnabled(true);
					}
					// The form is refilled from the moved device, so it shows what was stored into
					// it before the move.
					addAddressToFields(house.getRoomAt(roomselected).
							getDeviceAt(deviceselected).getType(), roomselected, deviceselected);
					deviceinfo.comboselected = 1;
					deviceinfo.setTodosIcon();
					deviceinfo.containerpanel.removeAll();
					addComponentsToInfoPanel();
					deviceinfo.devicecombo.setItemSelected(deviceinfo.devicecombo.getPosition(
					house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType()));
					
					deviceinfo.containerpanel.revalidate();
					deviceinfo.containerpanel.repaint();
					deviceinfo.repaint();
					deviceinfo.revalidate();
					devicespanel.revalidate();
					devicespanel.repaint();
		    	}
		    }      
		});

		devicetools.down.addActionListener(new ActionListener () {

		    @Override
		    public void actionPerformed(ActionEvent e) {
		    	// Same save step as the up handler, so edits are kept even when the device is
		    	// already last and no move follows.
		    	if(deviceselected != 99)
		    	{
		    			house.getRoomAt(roomselected).
					getDeviceAt(deviceselected).setName(deviceinfo.devicename.getText());
		    			saveDeviceAddress(house.getRoomAt(roomselected).
		    					getDeviceAt(deviceselected).getType(), roomselected, deviceselected);
		    		/*Modificar el nombre*/
		    	    
		    	    DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected);
		    	    z.setDeviceName(deviceinfo.devicename.getText());
		    	}
		    	// Needs a selected device that is not the last in the room; deviceselected is
		    	// tested first, so the size lookup runs only with a selection.
		    	if (deviceselected != 99 && deviceselected < house.getRoomAt(roomselected).getDevices().size()-1)
		    	{
		    		deviceinfo.setFieldsBlank();
		    		
					Device auxdevice,auxdevice2;
					auxdevice = house.getRoomAt(roomselected).getDeviceAt(deviceselected);
					auxdevice2 = house.getRoomAt(roomselected).getDeviceAt(deviceselected+1);
					
					house.getRoomAt(roomselected).getDevices().set(deviceselected, auxdevice2);
					house.getRoomAt(roomselected).getDevices().set(deviceselected+1, auxdevice);
					
					int aux2 = house.getRoomAt(roomselected).getDeviceAt(deviceselected).getId();
					house.getRoomAt(roomselected).getDeviceAt(deviceselected).setId(house.getRoomAt(roomselected).getDeviceAt(deviceselected+1).getId());
					house.getRoomAt(roomselected).getDeviceAt(deviceselected+1).setId(aux2);
		    		
		    		
					for (int i = 0; i < house.getRoomAt(roomselected).getDevices().size(); i++)
					{
						DevicePanel auxpanel = (DevicePanel) devicespanel.getComponent(i);
						auxpanel.setDeviceName(house.getRoomAt(roomselected).getDeviceAt(i).getName());
						auxpanel.setNum(DeviceDescription.getShortDescription(
								house.getRoomAt(roomselected).getDeviceAt(i).getType(), language));
						auxpanel.setIconBlack(deviceinfo.devicecombo.getItemName(
								deviceinfo.devicecombo.getPosition(house.getRoomAt(roomselected).getDeviceAt(i).getType())));						
					}
					
		    	    
		    	    
		    	   
		    	    for (int i = 0; i < house.getRoomAt(roomselected).getDevices().size(); i++)
		    	    {
		    	    	DevicePanel z = (DevicePanel) devicespanel.getComponent(i);
		    	    	z.unSelectPanel();
		    	    }
		    	    // The tile one below becomes selected and deviceselected becomes its id, one
		    	    // higher than before.
		    	    DevicePanel selectedpanel = (DevicePanel) devicespanel.getComponent(deviceselected + 1);
					selectedpanel.selectPanel();
					deviceselected = selectedpanel.getId();
					deviceinfo.devicename.setText(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
					deviceinfo.devicefav.setSelected(house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());
					if(house.checkFavouriteFull() == true && !house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite())
					{
						deviceinfo.devicefav.setEnabled(false);
					}
					else
					{
						deviceinfo.devicefav.setEnabled(true);
					}
					addAddressToFields(house.getRoomAt(roomselected).
							getDeviceAt(deviceselected).getType(), roomselected, deviceselected);
					deviceinfo.comboselected = 1;
					deviceinfo.setTodosIcon();
					deviceinfo.containerpanel.removeAll();
					addComponentsToInfoPanel();
					deviceinfo.devicecombo.setItemSelected(deviceinfo.devicecombo.getPosition(
					house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType()));
					
					deviceinfo.containerpanel.revalidate();
					deviceinfo.containerpanel.repaint();
					deviceinfo.repaint();
					deviceinfo.revalidate();
					devicespanel.revalidate();
					devicespanel.repaint();
		    	}
		    	
		    }      
		});
		
		devicetools.duplicate.addActionListener(new ActionListener() {

			@SuppressWarnings("unlikely-arg-type")
			@Override
			public void actionPerformed(ActionEvent e) {
				// Needs a selected device and allows fewer than 100 devices per room.
				if (deviceselected != 99 && house.getRoomAt(roomselected).getDevices().size() < 100)
				{
					// The edits in the device panel are saved first, so the copy is made from them.
					saveDeviceInfo(true);
					Device auxdevice = house.getRoomAt(roomselected).getDeviceAt(deviceselected);
					BufferedImage aux = null;
					BufferedImage auxblack = null;
					String auxstring = auxdevice.getName();
					// The copy's id is the original id plus the room's device count before the
					// copy, so id 301 in a room with 2 devices gives 303.
					int auxid = auxdevice.getId()+house.getRoomAt(roomselected).getDevices().size();
					int auxtype = auxdevice.getType();
					int countdevice = 0;
					

					// The favourite flag is captured before the copy is added so it can be written
					// into the info view for the new device.
					boolean auxfavourite = auxdevice.isFavourite();
					
					// Names shorter than 4 characters, and names without '(' three or two characters
					// from the end, get " (2)" appended. Otherwise the last four characters are replaced by
					// " (1)" when isNameDuplicated is false for that name. For example, "Lamp (2)"
					// becomes "Lamp (1)".
					if (auxstring.length() < 4 || auxstring.charAt(auxstring.length()-3) != '(' && auxstring.charAt(auxstring.length()-2) != '(')
					{
						auxstring += " (2)";
					}
					else 
					{
						int idreal = 1;
						
						while(!house.getRoomAt(roomselected).isNameDuplicated(auxstring.substring(0,auxstring.length()-4)+
								" ("+String.valueOf(idreal)+")"))
						{
							auxstring = auxstring.substring(0,auxstring.length()-4)+" ("+String.valueOf(idreal)+")";
							break;
						}

					}
					
					

					
					try
					{
					// Types 0 to 11 pick a pair of image files; any other type leaves both images
					// null. Only auxblack is handed on to the new tile.
					switch(auxtype)
					{
					case(0):
						aux = ImageIO.read(new File("img_interface/light.png"));
						auxblack = ImageIO.read(new File("img_interface/light_black.png"));
						break;
					case(1):
						
						aux = ImageIO.read(new File("img_interface/plug.png"));
						auxblack = ImageIO.read(new File("img_interface/plug_black.png"));
						break;
					case(2):
						
						aux = ImageIO.read(new File("img_interface/remote.png"));
						auxblack = ImageIO.read(new File("img_interface/remote_black.png"));
						break;
					case(3):
						aux = ImageIO.read(new File("img_interface/blinds.png"));
						auxblack = ImageIO.read(new File("img_interface/blinds_black.png"));
						break;
					case(4):
						aux = ImageIO.read(new File("img_interface/remote.png"));
						auxblack = ImageIO.read(new File("img_interface/remote_black.png"));
						break;
					case(5):
						aux = ImageIO.read(new File("img_interface/remote.png"));
						auxblack = ImageIO.read(new File("img_interface/remote_black.png"));
						break;
					case(6):
						aux = ImageIO.read(new File("img_interface/light.png"));
						auxblack = ImageIO.read(new File("img_interface/light_black.png"));
						break;
					case(7):
						aux = ImageIO.read(new File("img_interface/plug.png"));
						auxblack = ImageIO.read(new File("img_interface/plug_black.png"));
						break;
					case(8):
						aux = ImageIO.read(new File("img_interface/mote.png"));
						auxblack = ImageIO.read(new File("img_interface/mote_black.png"));
						break;
					case(9):
						aux = ImageIO.read(new File("img_interface/blinds.png"));
						auxblack = ImageIO.read(new File("img_interface/blinds_black.png"));
						break;
					case(10):
						aux = ImageIO.read(new File("img_interface/mote.png"));
						auxblack = ImageIO.read(new File("img_interface/mote_black.png"));
						break;
					case(11):
						aux = ImageIO.read(new File("img_interface/mote.png"));
						auxblack = ImageIO.read(new File("img_interface/mote_black.png"));
						break;
					}
						
					} catch(IOException io)
					{
						// A failed read is only printed; the duplicate goes on with whatever
						// images were loaded, possibly null.
						System.out.println("Error en la carga de la imagen");
					}
					
					// countdevice is the number of real devices in the room before the copy; it
					// goes to the room tile together with the copy's name.
					for (int i = 0; i < house.getRoomAt(roomselected).getDevices().size(); i++)
					{
						if(house.getRoomAt(roomselected).getDeviceAt(i).isReal() == true)
						{
							countdevice++;
						}
					}
					
					
					if (roomspanel.getComponent(roomselected) instanceof RoomPanel)
					{
						RoomPanel auxroompanel = (RoomPanel) roomspanel.getComponent(roomselected); 
						auxroompanel.setNewDevice(auxstring, countdevice);
					}
					
					// The new tile is given the black icon, the new name, the original device and
					// its real flag.
					devicespanel.addDevicePanel(auxblack, auxstring, auxdevice, auxdevice.isReal());
					
					
					// Reads the last device in the room, the copy created when the device panel
					// was added, and gives it its id.
					Device auxdevice2 = house.getRoomAt(roomselected).getDeviceAt(house.getRoomAt(roomselected).getDevices().size()-1);
					auxdevice2.setId(auxid);
					
					devicespanel.revalidate();
					devicespanel.repaint();
					roomspanel.revalidate();
					roomspanel.repaint();
					
					// The copy's panel is the last one, as the copy is the room's last device, and
					// it becomes the selection.
					deviceselected = house.getRoomAt(roomselected).getDevices().size()-1;
					
					DevicePanel auxpanel = (DevicePanel) devicespanel.getComponent(deviceselected);
					auxpanel.selectPanel();
					
					// The copy in the last position keeps the copied id.
					house.getRoomAt(roomselected).getDeviceAt(house.getRoomAt(roomselected).getDevices().size()-1).setId(auxid);
					
					// The form shows the copy's new name and the favourite flag read from the
					// original.
					deviceinfo.devicename.setText(auxstring);
					deviceinfo.devicefav.setSelected(auxfavourite);
					
					
					deviceinfo.setTodosIcon();
					deviceinfo.containerpanel.removeAll();
					addComponentsToInfoPanel();
					// The type is selected after the panel is rebuilt, so its address rows follow
					// the combo.
					deviceinfo.devicecombo.setItemSelected(deviceinfo.devicecombo.getPosition(auxtype));
					deviceinfo.containerpanel.revalidate();
					deviceinfo.containerpanel.repaint();
					devicespanel.setDevicePanelAt(deviceselected);
					devicespanel.revalidate();
					devicespanel.repaint();
					devicetools.revalidate();
					devicetools.repaint();
					deviceinfo.revalidate();
					deviceinfo.repaint();
				
					house.setMessageToRoomPanelAt(deviceselected, RoomPanel.DEVICEPRESENT);
					house.setMessageToRoomPanelAt(1, RoomPanel.DEVICECOUNTER);
				}
			}

			
		});
	}

	/**
	 * Fills the device form's address fields from the stored address slots of the device at room
	 * and device, with a row layout chosen by type. Each row reads the slot that saveDeviceAddress
	 * writes that row to, so saving and reloading shows the same values. Types without a case here
	 * leave the fields as they are.
	 */
	static void addAddressToFields (int type, int room, int device){
		// aux holds the three parts of one slot at a time; the first three entries of the array
		// from getAddressAt are read.
		int aux[] = new int[3];
		Color lightred = new Color(255,192,192);
		// 999 marks an unset address part; parts out of range are shown in red
		switch (type) {
		// For this group slot 1 fills the W1 row and slot 0 the R1 row.
		case 1:		//Switch IN
		case 10:	//Switch DIM
		case 11:	//Switch TS
		case 12:	//Switch SAF
		case 13:	//Switch SR
		case 14:	//Dimmer IN
		case 15:	//RGB IN
		case 16:
		case 17:
		case 18:
		case 20:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 44:
		case 46:
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[0];		// W1
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[2];
			// A stored 999 shows as an empty field; any other value is shown as its number.
			if (aux[0]==999) deviceinfo.aW1b1.setText(""); else deviceinfo.aW1b1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW1b2.setText(""); else deviceinfo.aW1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1b3.setText(""); else deviceinfo.aW1b3.setText(String.valueOf(aux[2]));
			// Limits per part are 15, 7 and 255 for the first, second and third field: 16 in the
			// first turns red while 15 stays plain. Fields are only ever coloured red here, never
			// reset.
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1b1.setForeground(Color.red);deviceinfo.aW1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1b2.setForeground(Color.red);deviceinfo.aW1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1b3.setForeground(Color.red);deviceinfo.aW1b3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[0];		// R1
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[2];
			if (aux[0]==999) deviceinfo.aR1b1.setText(""); else deviceinfo.aR1b1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR1b2.setText(""); else deviceinfo.aR1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR1b3.setText(""); else deviceinfo.aR1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR1b1.setForeground(Color.red);deviceinfo.aR1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR1b2.setForeground(Color.red);deviceinfo.aR1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR1b3.setForeground(Color.red);deviceinfo.aR1b3.setBackground(lightred);}
			
			break;
		// Slots 1 and 0 fill W1 and R1 as in the first group, and slots 3 and 2 fill the W1B and
		// R1B rows.
		case 2:		//Rolladen
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[0];		// W1
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[2];
			if (aux[0]==999) deviceinfo.aW1b1.setText(""); else deviceinfo.aW1b1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW1b2.setText(""); else deviceinfo.aW1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1b3.setText(""); else deviceinfo.aW1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1b1.setForeground(Color.red);deviceinfo.aW1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1b2.setForeground(Color.red);deviceinfo.aW1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1b3.setForeground(Color.red);deviceinfo.aW1b3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[0];
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[2];
			if (aux[0]==999) deviceinfo.aR1b1.setText(""); else deviceinfo.aR1b1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR1b2.setText(""); else deviceinfo.aR1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR1b3.setText(""); else deviceinfo.aR1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR1b1.setForeground(Color.red);deviceinfo.aR1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR1b2.setForeground(Color.red);deviceinfo.aR1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR1b3.setForeground(Color.red);deviceinfo.aR1b3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[0];		// W1B
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[2];
			if (aux[0]==999) deviceinfo.aW1B1.setText(""); else deviceinfo.aW1B1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW1B2.setText(""); else deviceinfo.aW1B2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1B3.setText(""); else deviceinfo.aW1B3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1B1.setForeground(Color.red);deviceinfo.aW1B1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1B2.setForeground(Color.red);deviceinfo.aW1B2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1B3.setForeground(Color.red);deviceinfo.aW1B3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(2)[0];   	// R1B
			aux[1] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(2)[1];
			aux[2] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(2)[2];
			if (aux[0]==999) deviceinfo.aR1B1.setText(""); else deviceinfo.aR1B1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR1B2.setText(""); else deviceinfo.aR1B2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR1B3.setText(""); else deviceinfo.aR1B3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR1B1.setForeground(Color.red);deviceinfo.aR1B1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR1B2.setForeground(Color.red);deviceinfo.aR1B2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR1B3.setForeground(Color.red);deviceinfo.aR1B3.setBackground(lightred);}	
			break;
		// Six rows: slots 1, 0, 3, 2, 5 and 4 fill W1, R1, W1B, R1B, W2 and R2 in that order.
		case 3:		//Ext Rolladen
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[0];		// W1
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[2];
			if (aux[0]==999) deviceinfo.aW1b1.setText(""); else deviceinfo.aW1b1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW1b2.setText(""); else deviceinfo.aW1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1b3.setText(""); else deviceinfo.aW1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1b1.setForeground(Color.red);deviceinfo.aW1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1b2.setForeground(Color.red);deviceinfo.aW1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1b3.setForeground(Color.red);deviceinfo.aW1b3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[0];		// R1
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[2];
			if (aux[0]==999) deviceinfo.aR1b1.setText(""); else deviceinfo.aR1b1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR1b2.setText(""); else deviceinfo.aR1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR1b3.setText(""); else deviceinfo.aR1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR1b1.setForeground(Color.red);deviceinfo.aR1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR1b2.setForeground(Color.red);deviceinfo.aR1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR1b3.setForeground(Color.red);deviceinfo.aR1b3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[0];		// W1B
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[2];
			if (aux[0]==999) deviceinfo.aW1B1.setText(""); else deviceinfo.aW1B1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW1B2.setText(""); else deviceinfo.aW1B2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1B3.setText(""); else deviceinfo.aW1B3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1B1.setForeground(Color.red);deviceinfo.aW1B1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1B2.setForeground(Color.red);deviceinfo.aW1B2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1B3.setForeground(Color.red);deviceinfo.aW1B3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(2)[0];   	// R1B
			aux[1] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(2)[1];
			aux[2] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(2)[2];
			if (aux[0]==999) deviceinfo.aR1B1.setText(""); else deviceinfo.aR1B1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR1B2.setText(""); else deviceinfo.aR1B2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR1B3.setText(""); else deviceinfo.aR1B3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR1B1.setForeground(Color.red);deviceinfo.aR1B1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR1B2.setForeground(Color.red);deviceinfo.aR1B2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR1B3.setForeground(Color.red);deviceinfo.aR1B3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(5)[0];		// W2
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(5)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(5)[2];
			if (aux[0]==999) deviceinfo.aW2B1.setText(""); else deviceinfo.aW2B1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW2B2.setText(""); else deviceinfo.aW2B2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW2B3.setText(""); else deviceinfo.aW2B3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW2B1.setForeground(Color.red);deviceinfo.aW2B1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW2B2.setForeground(Color.red);deviceinfo.aW2B2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW2B3.setForeground(Color.red);deviceinfo.aW2B3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(4)[0];   	// R2
			aux[1] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(4)[1];
			aux[2] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(4)[2];
			if (aux[0]==999) deviceinfo.aR2B1.setText(""); else deviceinfo.aR2B1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR2B2.setText(""); else deviceinfo.aR2B2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR2B3.setText(""); else deviceinfo.aR2B3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR2B1.setForeground(Color.red);deviceinfo.aR2B1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR2B2.setForeground(Color.red);deviceinfo.aR2B2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR2B3.setForeground(Color.red);deviceinfo.aR2B3.setBackground(lightred);}
			break;
		// Slot 1 fills W1 and slot 3 fills R1; slot 2, also written from W1 on save, is not
		// displayed.
		case 4:		//Fensterantrieb 
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[0];		// W1
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[2];
			if (aux[0]==999) deviceinfo.aW1b1.setText(""); else deviceinfo.aW1b1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW1b2.setText(""); else deviceinfo.aW1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1b3.setText(""); else deviceinfo.aW1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1b1.setForeground(Color.red);deviceinfo.aW1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1b2.setForeground(Color.red);deviceinfo.aW1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1b3.setForeground(Color.red);deviceinfo.aW1b3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[0];		// R1
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[2];
			if (aux[0]==999) deviceinfo.aR1b1.setText(""); else deviceinfo.aR1b1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR1b2.setText(""); else deviceinfo.aR1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR1b3.setText(""); else deviceinfo.aR1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR1b1.setForeground(Color.red);deviceinfo.aR1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR1b2.setForeground(Color.red);deviceinfo.aR1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR1b3.setForeground(Color.red);deviceinfo.aR1b3.setBackground(lightred);}
			break;
		// Slots 2, 4, 5, 0, 6 and 1 fill W1, R1, W1B, R1B, W2 and R2, the slots saveDeviceAddress
		// writes those rows to for this type.
		case 5:		//Jalousieantrieb 
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(2)[0];		// W1
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(2)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(2)[2];
			if (aux[0]==999) deviceinfo.aW1b1.setText(""); else deviceinfo.aW1b1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW1b2.setText(""); else deviceinfo.aW1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1b3.setText(""); else deviceinfo.aW1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1b1.setForeground(Color.red);deviceinfo.aW1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1b2.setForeground(Color.red);deviceinfo.aW1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1b3.setForeground(Color.red);deviceinfo.aW1b3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(4)[0];   	// R1
			aux[1] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(4)[1];
			aux[2] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(4)[2];
			if (aux[0]==999) deviceinfo.aR1b1.setText(""); else deviceinfo.aR1b1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR1b2.setText(""); else deviceinfo.aR1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR1b3.setText(""); else deviceinfo.aR1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR1b1.setForeground(Color.red);deviceinfo.aR1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR1b2.setForeground(Color.red);deviceinfo.aR1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR1b3.setForeground(Color.red);deviceinfo.aR1b3.setBackground(lightred);}	
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(5)[0];		// W1B
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(5)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(5)[2];
			if (aux[0]==999) deviceinfo.aW1B1.setText(""); else deviceinfo.aW1B1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW1B2.setText(""); else deviceinfo.aW1B2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1B3.setText(""); else deviceinfo.aW1B3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1B1.setForeground(Color.red);deviceinfo.aW1B1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1B2.setForeground(Color.red);deviceinfo.aW1B2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1B3.setForeground(Color.red);deviceinfo.aW1B3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[0];   	// R1B
			aux[1] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[1];
			aux[2] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[2];
			if (aux[0]==999) deviceinfo.aR1B1.setText(""); else deviceinfo.aR1B1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR1B2.setText(""); else deviceinfo.aR1B2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR1B3.setText(""); else deviceinfo.aR1B3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR1B1.setForeground(Color.red);deviceinfo.aR1B1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR1B2.setForeground(Color.red);deviceinfo.aR1B2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR1B3.setForeground(Color.red);deviceinfo.aR1B3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(6)[0];		// W2
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(6)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(6)[2];
			if (aux[0]==999) deviceinfo.aW2B1.setText(""); else deviceinfo.aW2B1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW2B2.setText(""); else deviceinfo.aW2B2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW2B3.setText(""); else deviceinfo.aW2B3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW2B1.setForeground(Color.red);deviceinfo.aW2B1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW2B2.setForeground(Color.red);deviceinfo.aW2B2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW2B3.setForeground(Color.red);deviceinfo.aW2B3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[0];   	// R2
			aux[1] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[1];
			aux[2] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[2];
			if (aux[0]==999) deviceinfo.aR2B1.setText(""); else deviceinfo.aR2B1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR2B2.setText(""); else deviceinfo.aR2B2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR2B3.setText(""); else deviceinfo.aR2B3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR2B1.setForeground(Color.red);deviceinfo.aR2B1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR2B2.setForeground(Color.red);deviceinfo.aR2B2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR2B3.setForeground(Color.red);deviceinfo.aR2B3.setBackground(lightred);}	
			break;
		// Slots 1, 3, 4 and 0 fill W1, R1, W1B and R1B.
		case 6:		//APP Raumregler
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[0];		// W1
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[2];
			if (aux[0]==999) deviceinfo.aW1b1.setText(""); else deviceinfo.aW1b1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW1b2.setText(""); else deviceinfo.aW1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1b3.setText(""); else deviceinfo.aW1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1b1.setForeground(Color.red);deviceinfo.aW1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1b2.setForeground(Color.red);deviceinfo.aW1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1b3.setForeground(Color.red);deviceinfo.aW1b3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[0];		// R1
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[2];
			if (aux[0]==999) deviceinfo.aR1b1.setText(""); else deviceinfo.aR1b1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR1b2.setText(""); else deviceinfo.aR1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR1b3.setText(""); else deviceinfo.aR1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR1b1.setForeground(Color.red);deviceinfo.aR1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR1b2.setForeground(Color.red);deviceinfo.aR1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR1b3.setForeground(Color.red);deviceinfo.aR1b3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(4)[0];		// W1B
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(4)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(4)[2];
			if (aux[0]==999) deviceinfo.aW1B1.setText(""); else deviceinfo.aW1B1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW1B2.setText(""); else deviceinfo.aW1B2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1B3.setText(""); else deviceinfo.aW1B3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1B1.setForeground(Color.red);deviceinfo.aW1B1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1B2.setForeground(Color.red);deviceinfo.aW1B2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1B3.setForeground(Color.red);deviceinfo.aW1B3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[0];   	// R1B
			aux[1] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[1];
			aux[2] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[2];
			if (aux[0]==999) deviceinfo.aR1B1.setText(""); else deviceinfo.aR1B1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR1B2.setText(""); else deviceinfo.aR1B2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR1B3.setText(""); else deviceinfo.aR1B3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR1B1.setForeground(Color.red);deviceinfo.aR1B1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR1B2.setForeground(Color.red);deviceinfo.aR1B2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR1B3.setForeground(Color.red);deviceinfo.aR1B3.setBackground(lightred);}
			break;
		// The order is reversed from the first group: slot 0 fills W1 and slot 1 fills R1.
		case 7:		//APP Aktor
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[0];   	// W1
			aux[1] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[1];
			aux[2] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[2];
			if (aux[0]==999) deviceinfo.aW1b1.setText(""); else deviceinfo.aW1b1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aW1b2.setText(""); else deviceinfo.aW1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1b3.setText(""); else deviceinfo.aW1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1b1.setForeground(Color.red);deviceinfo.aW1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1b2.setForeground(Color.red);deviceinfo.aW1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1b3.setForeground(Color.red);deviceinfo.aW1b3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[0];   	// R1
			aux[1] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[1];
			aux[2] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[2];
			if (aux[0]==999) deviceinfo.aR1b1.setText(""); else deviceinfo.aR1b1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR1b2.setText(""); else deviceinfo.aR1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR1b3.setText(""); else deviceinfo.aR1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR1b1.setForeground(Color.red);deviceinfo.aR1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR1b2.setForeground(Color.red);deviceinfo.aR1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR1b3.setForeground(Color.red);deviceinfo.aR1b3.setBackground(lightred);}
			break;
		// Slot 0 fills the W1 row; the R1 row shows a single number in its first field.
		case 8:		//Zaehler
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[0];   
			aux[1] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[1];
			aux[2] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[2];
			if (aux[0]==999) deviceinfo.aW1b1.setText(""); else deviceinfo.aW1b1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aW1b2.setText(""); else deviceinfo.aW1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1b3.setText(""); else deviceinfo.aW1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1b1.setForeground(Color.red);deviceinfo.aW1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1b2.setForeground(Color.red);deviceinfo.aW1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1b3.setForeground(Color.red);deviceinfo.aW1b3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;//RS Enable
			aux[0] = 0;//GA
			aux[1] = 0;
			// Only the third part of slot 1 is shown, in the first R1 field, with its own limit:
			// 63 stays plain and 64 turns red. saveDeviceAddress stores this field as 0 followed
			// by the value twice.
			aux[2] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[2];
			if (aux[2]==999) deviceinfo.aR1b1.setText(""); else deviceinfo.aR1b1.setText(String.valueOf(aux[2])); 
			if (aux[2] > 63 && aux[2]!=999) {deviceinfo.aR1b1.setForeground(Color.red);deviceinfo.aR1b1.setBackground(lightred);}
			break;
		// These types use a single row: slot 0 fills W1.
		case 9:		//Sequenz
		case 19:	//Szene
		case 21:	//Oeffner
		case 22:	//Table 
		case 24:	//Random
		case 34:	//Logik
		case 35:	//uhrzeit
		case 36:	//Schalter/RZ
		case 37:	//Heizung/Lueftung
		case 38:	//Rollladen/Lamelle
		case 39:	//szene duspatch
		case 40:	//Sound
		case 41:	//Blitz/Strobo
		case 42:	//Alarm/Smoke
		case 45:	//Achitekturlicht
		case 47:	//Rauch/Feuermelder
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[0];		// W1
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[2];
			if (aux[0]==999) deviceinfo.aW1b1.setText(""); else deviceinfo.aW1b1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW1b2.setText(""); else deviceinfo.aW1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1b3.setText(""); else deviceinfo.aW1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1b1.setForeground(Color.red);deviceinfo.aW1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1b2.setForeground(Color.red);deviceinfo.aW1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1b3.setForeground(Color.red);deviceinfo.aW1b3.setBackground(lightred);}
			break;
		// Slots 1, 0, 3 and 2 fill W1, R1, W1B and R1B, the same layout as type 2.
		case 23:	//Pushbutton
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[0];		// W1
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[2];
			if (aux[0]==999) deviceinfo.aW1b1.setText(""); else deviceinfo.aW1b1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW1b2.setText(""); else deviceinfo.aW1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1b3.setText(""); else deviceinfo.aW1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1b1.setForeground(Color.red);deviceinfo.aW1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1b2.setForeground(Color.red);deviceinfo.aW1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1b3.setForeground(Color.red);deviceinfo.aW1b3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[0];
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[2];
			if (aux[0]==999) deviceinfo.aR1b1.setText(""); else deviceinfo.aR1b1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR1b2.setText(""); else deviceinfo.aR1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR1b3.setText(""); else deviceinfo.aR1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR1b1.setForeground(Color.red);deviceinfo.aR1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR1b2.setForeground(Color.red);deviceinfo.aR1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR1b3.setForeground(Color.red);deviceinfo.aR1b3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[0];		// W1B
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[2];
			if (aux[0]==999) deviceinfo.aW1B1.setText(""); else deviceinfo.aW1B1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW1B2.setText(""); else deviceinfo.aW1B2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1B3.setText(""); else deviceinfo.aW1B3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1B1.setForeground(Color.red);deviceinfo.aW1B1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1B2.setForeground(Color.red);deviceinfo.aW1B2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1B3.setForeground(Color.red);deviceinfo.aW1B3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(2)[0];
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(2)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(2)[2];
			if (aux[0]==999) deviceinfo.aR1B1.setText(""); else deviceinfo.aR1B1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR1B2.setText(""); else deviceinfo.aR1B2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR1B3.setText(""); else deviceinfo.aR1B3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR1B1.setForeground(Color.red);deviceinfo.aR1B1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR1B2.setForeground(Color.red);deviceinfo.aR1B2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR1B3.setForeground(Color.red);deviceinfo.aR1B3.setBackground(lightred);}
			break;
		// Slot 0 fills W1 and slot 1 fills R1.
		case 33:	//Logic
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[0];		// I1
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[2];
			if (aux[0]==999) deviceinfo.aW1b1.setText(""); else deviceinfo.aW1b1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW1b2.setText(""); else deviceinfo.aW1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1b3.setText(""); else deviceinfo.aW1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1b1.setForeground(Color.red);deviceinfo.aW1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1b2.setForeground(Color.red);deviceinfo.aW1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1b3.setForeground(Color.red);deviceinfo.aW1b3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[0];		// W1
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[2];
			if (aux[0]==999) deviceinfo.aR1b1.setText(""); else deviceinfo.aR1b1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR1b2.setText(""); else deviceinfo.aR1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR1b3.setText(""); else deviceinfo.aR1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR1b1.setForeground(Color.red);deviceinfo.aR1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR1b2.setForeground(Color.red);deviceinfo.aR1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR1b3.setForeground(Color.red);deviceinfo.aR1b3.setBackground(lightred);}
			break;
		// Slots 1 and 0 fill W1 and R1; slots 2, 3 and 4 are shown as single numbers, their third
		// part, in the first field of W1B, R1B and W2.
		case 48:	//SK
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[0];		// W1
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[2];
			if (aux[0]==999) deviceinfo.aW1b1.setText(""); else deviceinfo.aW1b1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW1b2.setText(""); else deviceinfo.aW1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1b3.setText(""); else deviceinfo.aW1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1b1.setForeground(Color.red);deviceinfo.aW1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1b2.setForeground(Color.red);deviceinfo.aW1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aW1b3.setForeground(Color.red);deviceinfo.aW1b3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[0];
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(0)[2];
			if (aux[0]==999) deviceinfo.aR1b1.setText(""); else deviceinfo.aR1b1.setText(String.valueOf(aux[0])); 
			if (aux[1]==999) deviceinfo.aR1b2.setText(""); else deviceinfo.aR1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aR1b3.setText(""); else deviceinfo.aR1b3.setText(String.valueOf(aux[2]));
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aR1b1.setForeground(Color.red);deviceinfo.aR1b1.setBackground(lightred);}
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aR1b2.setForeground(Color.red);deviceinfo.aR1b2.setBackground(lightred);}
			if (aux[2] > 255 && aux[2]!=999) {deviceinfo.aR1b3.setForeground(Color.red);deviceinfo.aR1b3.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(2)[0];
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(2)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(2)[2];
			// These single fields are flagged above 100, so 100 stays plain and 101 turns red;
			// saveDeviceAddress writes the one number into all three parts, so the third part
			// holds the typed value.
			if (aux[2]==999) deviceinfo.aW1B1.setText(""); else deviceinfo.aW1B1.setText(String.valueOf(aux[2])); 
			if (aux[2] > 100 && aux[2]!=999) {deviceinfo.aW1B1.setForeground(Color.red);deviceinfo.aW1B1.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[0];
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[2];
			if (aux[2]==999) deviceinfo.aR1B1.setText(""); else deviceinfo.aR1B1.setText(String.valueOf(aux[2])); 
			if (aux[2] > 100 && aux[2]!=999) {deviceinfo.aR1B1.setForeground(Color.red);deviceinfo.aR1B1.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(4)[0];
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(4)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(4)[2];
			if (aux[2]==999) deviceinfo.aW2B1.setText(""); else deviceinfo.aW2B1.setText(String.valueOf(aux[2])); 
			if (aux[2] > 100 && aux[2]!=999) {deviceinfo.aW2B1.setForeground(Color.red);deviceinfo.aW2B1.setBackground(lightred);}
			break;
		// These types store text parameters, not address slots: parameter 0 goes to the first W1
		// field and turns red when deviceinfo.validate rejects it, 2 to the first R1 field, 3 to
		// the first W1B field and 1 to the first R1B field. A null parameter leaves its field
		// unchanged.
		case 50:	//RTR basic
		case 51:	//RTR pro
			if(house.getRoomAt(room).getDeviceAt(device).getParamAt(0)!=null){
				deviceinfo.aW1b1.setText(house.getRoomAt(room).getDeviceAt(device).getParamAt(0)); 
				if (!deviceinfo.validate(deviceinfo.aW1b1.getText())){
					deviceinfo.aW1b1.setBackground(lightred);
					deviceinfo.aW1b1.setForeground(Color.red);
				}
			}
			if(house.getRoomAt(room).getDeviceAt(device).getParamAt(2)!=null){
				deviceinfo.aR1b1.setText(house.getRoomAt(room).getDeviceAt(device).getParamAt(2));
			}
			if(house.getRoomAt(room).getDeviceAt(device).getParamAt(3)!=null){
				deviceinfo.aW1B1.setText(house.getRoomAt(room).getDeviceAt(device).getParamAt(3));
			}
			if(house.getRoomAt(room).getDeviceAt(device).getParamAt(1)!=null){
				// The pattern is tested first, so Integer.valueOf only ever sees one to nine
				// digits, which always fit in an int; text like abc is flagged without being
				// parsed.
				deviceinfo.aR1B1.setText(house.getRoomAt(room).getDeviceAt(device).getParamAt(1));
				// Text that is not a whole number, and values above 6000, are flagged: 6000 stays
				// plain and 6001 turns red.
				if (!house.getRoomAt(room).getDeviceAt(device).getParamAt(1).matches("[0-9]{1,9}") || Integer.valueOf(house.getRoomAt(room).getDeviceAt(device).getParamAt(1))>6000){
					deviceinfo.aR1B1.setBackground(lightred);
					deviceinfo.aR1B1.setForeground(Color.red);
				}
			}
			break;
		// Only two text parameters: parameter 0 goes to the first W1 field, checked by
		// deviceinfo.validate, and parameter 1 to the first R1 field.
		case 53:	//RxM
			if(house.getRoomAt(room).getDeviceAt(device).getParamAt(0)!=null){
				deviceinfo.aW1b1.setText(house.getRoomAt(room).getDeviceAt(device).getParamAt(0)); 
				if (!deviceinfo.validate(deviceinfo.aW1b1.getText())){
					deviceinfo.aW1b1.setBackground(lightred);
					deviceinfo.aW1b1.setForeground(Color.red);
				}
			}
			if(house.getRoomAt(room).getDeviceAt(device).getParamAt(1)!=null){
				deviceinfo.aR1b1.setText(house.getRoomAt(room).getDeviceAt(device).getParamAt(1));
				// Same rule as for types 50 and 51: non-numeric text and values over 6000 are
				// flagged.
				if (!house.getRoomAt(room).getDeviceAt(device).getParamAt(1).matches("[0-9]{1,9}") || Integer.valueOf(house.getRoomAt(room).getDeviceAt(device).getParamAt(1))>6000){
					deviceinfo.aR1b1.setBackground(lightred);
					deviceinfo.aR1b1.setForeground(Color.red);
				}
			}
			break;
		default:
			break;
		}
		// The address panel is redrawn once after whichever case ran.
		deviceinfo.addresspanel.revalidate();
		deviceinfo.addresspanel.repaint();
	}

/**
 * Reverse of addAddressToFields: reads the form's address fields and stores them in the device at
 * room and device, with slots chosen by type. An empty field is stored as 999, and text
 * parseAddress cannot read becomes 999 too, so bad input never throws here. Callers pass the
 * selected room and device and that device's current type.
 */
static public void saveDeviceAddress(int type,int room, int device){  
   	//salvo las direcciones 
	int addW[]=new int[3];
	int addR[]=new int[3];
	int addW1[]=new int[3];
	int addR1[]=new int[3];
	int addW2[]=new int[3];
	int addR2[]=new int[3];
	switch(type){
		   // This group stores the W1 row in slot 1 and the R1 row in slot 0.
		   case 1://lampara simple
		   case 10://parlante alarma
		   case 11://parlante alarma
		   case 12://parlante alarma
		   case 13://parlante alarma
		   case 14://parlante alarma
		   case 15://parlante alarma
		   case 16://parlante alarma
		   case 17://parlante alarma
		   case 18://parlante alarma
		   case 20://sensores (lumen,temperatura,humedad,hum suelo)
		   case 25://crepuscular
		   case 26://puerta
		   case 27://ventana
		   case 28://viga
		   case 29://ventana corrediza
		   case 30://cortinas
		   case 31://porton
		   case 32://parlante generico
		   case 44://ventilador temperatura
		   case 46://climatizador
			   // Parts are read one by one, so a row holding 1, nothing and 20 is stored as 1,
			   // 999, 20.
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
			   	 else addW[0]=parseAddress(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   	 else addW[1]=parseAddress(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   	 else addW[2]=parseAddress(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
			   	 else addR[0]=parseAddress(deviceinfo.aR1b1.getText());
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   	 else addR[1]=parseAddress(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   	 else addR[2]=parseAddress(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);
		break;
		   // Four rows: W1 to slot 1, R1 to slot 0, W1B to slot 3 and R1B to slot 2.
		   case 2://lampara RGB
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
	   		 else addW[0]=parseAddress(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=parseAddress(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=parseAddress(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
			   		else addR[0]=parseAddress(deviceinfo.aR1b1.getText());
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=parseAddress(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=parseAddress(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);
			   if(deviceinfo.aW1B1.getText().equals(""))addW1[0]=999; 
  			 		else addW1[0]=parseAddress(deviceinfo.aW1B1.getText()); 
  			   if(deviceinfo.aW1B2.getText().equals(""))addW1[1]=999; 
  			  		else addW1[1]=parseAddress(deviceinfo.aW1B2.getText());
			   if(deviceinfo.aW1B3.getText().equals(""))addW1[2]=999; 
			   		else addW1[2]=parseAddress(deviceinfo.aW1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addW1);
			   if(deviceinfo.aR1B1.getText().equals(""))addR1[0]=999; 
	   		 		else addR1[0]=parseAddress(deviceinfo.aR1B1.getText());
			   if(deviceinfo.aR1B2.getText().equals(""))addR1[1]=999; 
			   		else addR1[1]=parseAddress(deviceinfo.aR1B2.getText());
			   if(deviceinfo.aR1B3.getText().equals(""))addR1[2]=999; 
			   		else addR1[2]=parseAddress(deviceinfo.aR1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addR1);
		break;
		   // Six rows: W1, R1, W1B, R1B, W2 and R2 go to slots 1, 0, 3, 2, 5 and 4.
		   case 3://estacion meteorologica
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=parseAddress(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=parseAddress(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=parseAddress(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
	   		 		else addR[0]=parseAddress(deviceinfo.aR1b1.getText()); 
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=parseAddress(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=parseAddress(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);
			   if(deviceinfo.aW1B1.getText().equals(""))addW1[0]=999; 
  			 		else addW1[0]=parseAddress(deviceinfo.aW1B1.getText());
			   if(deviceinfo.aW1B2.getText().equals(""))addW1[1]=999; 
  			  		else addW1[1]=parseAddress(deviceinfo.aW1B2.getText());
			   if(deviceinfo.aW1B3.getText().equals(""))addW1[2]=999; 
			   		else addW1[2]=parseAddress(deviceinfo.aW1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addW1);
			   if(deviceinfo.aR1B1.getText().equals(""))addR1[0]=999; 
	   		 		else addR1[0]=parseAddress(deviceinfo.aR1B1.getText());
			   if(deviceinfo.aR1B2.getText().equals(""))addR1[1]=999; 
			   		else addR1[1]=parseAddress(deviceinfo.aR1B2.getText());
			   if(deviceinfo.aR1B3.getText().equals(""))addR1[2]=999; 
			   		else addR1[2]=parseAddress(deviceinfo.aR1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addR1);
			   if(deviceinfo.aW2B1.getText().equals(""))addW2[0]=999; 
	   		 		else addW2[0]=parseAddress(deviceinfo.aW2B1.getText());
			   if(deviceinfo.aW2B2.getText().equals(""))addW2[1]=999; 
			   		else addW2[1]=parseAddress(deviceinfo.aW2B2.getText());
			   if(deviceinfo.aW2B3.getText().equals(""))addW2[2]=999; 
			   		else addW2[2]=parseAddress(deviceinfo.aW2B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(5, addW2);
			   if(deviceinfo.aR2B1.getText().equals(""))addR2[0]=999; 
	   		 		else addR2[0]=parseAddress(deviceinfo.aR2B1.getText());
			   if(deviceinfo.aR2B2.getText().equals(""))addR2[1]=999; 
			   		else addR2[1]=parseAddress(deviceinfo.aR2B2.getText());
			   if(deviceinfo.aR2B3.getText().equals(""))addR2[2]=999; 
			   		else addR2[2]=parseAddress(deviceinfo.aR2B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, addR2);
		break;
		   // W1 is stored in slots 1 and 2, R1 in slot 3, and slots 0, 4 and 5 are set to 0, 0, 0.
		   case 4://persiana
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=parseAddress(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=parseAddress(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=parseAddress(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addW);
			   int aux[]=new int[3];
			   aux[0]=0;aux[1]=0;aux[2]=0;
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, aux);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, aux);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(5, aux);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
	   		 		else addR[0]=parseAddress(deviceinfo.aR1b1.getText()); 
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=parseAddress(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=parseAddress(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(3,addR);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, aux);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, aux);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(5, aux);
		break;
		   // W1 goes to slots 2, 3 and 7, R1 to slots 4 and 7, W1B to 5, R1B to 0, W2 to 6 and R2
		   // to 1. Slot 7 is written twice, so it ends with the R1 values.
		   case 5://climatizador
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=parseAddress(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=parseAddress(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=parseAddress(deviceinfo.aW1b3.getText());			   
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addW);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addW);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(7, addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
	   		 		else addR[0]=parseAddress(deviceinfo.aR1b1.getText()); 
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=parseAddress(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=parseAddress(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, addR);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(7, addR);
			   if(deviceinfo.aW1B1.getText().equals(""))addW1[0]=999; 
  			 		else addW1[0]=parseAddress(deviceinfo.aW1B1.getText()); 
  			   if(deviceinfo.aW1B2.getText().equals(""))addW1[1]=999; 
  			  		else addW1[1]=parseAddress(deviceinfo.aW1B2.getText());
			   if(deviceinfo.aW1B3.getText().equals(""))addW1[2]=999; 
			   		else addW1[2]=parseAddress(deviceinfo.aW1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(5, addW1);
			   if(deviceinfo.aR1B1.getText().equals(""))addR1[0]=999; 
	   		 		else addR1[0]=parseAddress(deviceinfo.aR1B1.getText());
			   if(deviceinfo.aR1B2.getText().equals(""))addR1[1]=999; 
			   		else addR1[1]=parseAddress(deviceinfo.aR1B2.getText());
			   if(deviceinfo.aR1B3.getText().equals(""))addR1[2]=999; 
			   		else addR1[2]=parseAddress(deviceinfo.aR1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR1);
			   if(deviceinfo.aW2B1.getText().equals(""))addW2[0]=999; 
	   		 		else addW2[0]=parseAddress(deviceinfo.aW2B1.getText());	
			   if(deviceinfo.aW2B2.getText().equals(""))addW2[1]=999; 
			   		else addW2[1]=parseAddress(deviceinfo.aW2B2.getText());
			   if(deviceinfo.aW2B3.getText().equals(""))addW2[2]=999; 
			   		else addW2[2]=parseAddress(deviceinfo.aW2B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(6, addW2);
			   if(deviceinfo.aR2B1.getText().equals(""))addR2[0]=999; 
	   		 		else addR2[0]=parseAddress(deviceinfo.aR2B1.getText());
			   if(deviceinfo.aR2B2.getText().equals(""))addR2[1]=999; 
			   		else addR2[1]=parseAddress(deviceinfo.aR2B2.getText());
			   if(deviceinfo.aR2B3.getText().equals(""))addR2[2]=999; 
			   		else addR2[2]=parseAddress(deviceinfo.aR2B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addR2);
		break;
		   // W1 goes to slots 1, 2 and 5, R1 to slots 3 and 5, W1B to 4 and R1B to 0; slot 5 ends
		   // with the R1 values.
		   case 6://puerta PWM
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=parseAddress(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=parseAddress(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=parseAddress(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addW);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(5, addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
	   		 		else addR[0]=parseAddress(deviceinfo.aR1b1.getText()); 
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=parseAddress(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=parseAddress(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(3,addR);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(5, addR);
			   if(deviceinfo.aW1B1.getText().equals(""))addW1[0]=999; 
  			 		else addW1[0]=parseAddress(deviceinfo.aW1B1.getText()); 
  			   if(deviceinfo.aW1B2.getText().equals(""))addW1[1]=999; 
  			  		else addW1[1]=parseAddress(deviceinfo.aW1B2.getText());
			   if(deviceinfo.aW1B3.getText().equals(""))addW1[2]=999; 
			   		else addW1[2]=parseAddress(deviceinfo.aW1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(4,addW1);
			   if(deviceinfo.aR1B1.getText().equals(""))addR1[0]=999; 
	   		 		else addR1[0]=parseAddress(deviceinfo.aR1B1.getText());
			   if(deviceinfo.aR1B2.getText().equals(""))addR1[1]=999; 
			   		else addR1[1]=parseAddress(deviceinfo.aR1B2.getText());
			   if(deviceinfo.aR1B3.getText().equals(""))addR1[2]=999; 
			   		else addR1[2]=parseAddress(deviceinfo.aR1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR1);
		break;
		   // W1 goes to slot 0 and R1 to slot 1.
		   case 7://puerta SWITCH
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=parseAddress(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=parseAddress(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=parseAddress(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
	   		 		else addR[0]=parseAddress(deviceinfo.aR1b1.getText()); 
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=parseAddress(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=parseAddress(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1,addR);
		break;
		   // W1 goes to slot 0; the single R1 field fills slot 1.
		   case 8://encendedor por pulso
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=parseAddress(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=parseAddress(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=parseAddress(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);
			   // An empty field stores 999 in all three parts; a number v is stored as 0, v, v, so
			   // 12 becomes 0, 12, 12, and addAddressToFields shows the third part back.
			   if(deviceinfo.aR1b1.getText().equals("")){ 
				   addR[0]=999; addR[1]=999; addR[2]=999; 
			   }
	   		 		else{ 
	   		 			addR[0]=0; //ID high byte
	   		 			addR[1]=parseAddress(deviceinfo.aR1b1.getText());//ID low byte 
	   		 			addR[2]=addR[1];
	   		 		}
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1,addR);
		break;
		   // These types keep one row: W1 goes to slot 0.
		   case 9://receptor IR
		   case 19://teclado serie
		   case 21://sonidos personalizados
		   case 22://teclado matricial 4x4
		   case 24://capacitivo
		   case 34://bateria
		   case 35://tiempo de CPU 0
		   case 36://tiempo de CPU 1
		   case 37://USEC
		   case 38://MSEC
		   case 39://voltaje
		   case 40://canal RF
		   case 41://bateria
		   case 42://temperatura gabinete
		   case 45://encendido tensado
		   case 47://ventilador generico
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=parseAddress(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=parseAddress(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=parseAddress(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);
		break;
		   // W1, R1, W1B and R1B go to slots 1, 0, 3 and 2.
		   case 23://lector RFID
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=parseAddress(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=parseAddress(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=parseAddress(deviceinfo.aW1b3.getText()); 
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1,addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
	   		 		else addR[0]=parseAddress(deviceinfo.aR1b1.getText());
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=parseAddress(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=parseAddress(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);
			   if(deviceinfo.aW1B1.getText().equals(""))addW1[0]=999; 
  			 		else addW1[0]=parseAddress(deviceinfo.aW1B1.getText()); 
  			   if(deviceinfo.aW1B2.getText().equals(""))addW1[1]=999; 
  			  		else addW1[1]=parseAddress(deviceinfo.aW1B2.getText());
			   if(deviceinfo.aW1B3.getText().equals(""))addW1[2]=999; 
			   		else addW1[2]=parseAddress(deviceinfo.aW1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(3,addW1);
			   if(deviceinfo.aR1B1.getText().equals(""))addR1[0]=999; 
	   		 		else addR1[0]=parseAddress(deviceinfo.aR1B1.getText());
			   if(deviceinfo.aR1B2.getText().equals(""))addR1[1]=999; 
			   		else addR1[1]=parseAddress(deviceinfo.aR1B2.getText());
			   if(deviceinfo.aR1B3.getText().equals(""))addR1[2]=999; 
			   		else addR1[2]=parseAddress(deviceinfo.aR1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addR1);
		break;
		   // W1 goes to slot 0 and R1 to slot 1.
		   case 33://display lcd(8 93 115)
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=parseAddress(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=parseAddress(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=parseAddress(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
	   		 		else addR[0]=parseAddress(deviceinfo.aR1b1.getText());
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=parseAddress(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=parseAddress(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addR);
		break;
		   // W1 and R1 go to slots 1 and 0; the three single fields go to slots 2, 3 and 4.
		   case 48://display lcd
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=parseAddress(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=parseAddress(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=parseAddress(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
	   		 		else addR[0]=parseAddress(deviceinfo.aR1b1.getText());
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=parseAddress(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=parseAddress(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);
			   // A single field fills all three parts of its slot: 40 is stored as 40, 40, 40, and
			   // an empty field as 999 three times.
			   if(deviceinfo.aW1B1.getText().equals("")){
					 addW1[0]=999; addW1[1]=999; addW1[2]=999; 
			     }
					 else{
							 int value=parseAddress(deviceinfo.aW1B1.getText());
							 addW1[0]=value;addW1[1]=value;addW1[2]=value;
			     }
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addW1);
			   if(deviceinfo.aR1B1.getText().equals("")){ 
				   addR1[0]=999; addR1[1]=999; addR1[2]=999; 
			   }
	   		 		else{ 
	   		 			int value=parseAddress(deviceinfo.aR1B1.getText());
	   		 			addR1[0]=value;	addR1[1]=value;	addR1[2]=value;
	   		 		}
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addR1);
			   if(deviceinfo.aW2B1.getText().equals("")){ 
				   addW2[0]=999; addW2[1]=999; addW2[2]=999; 
			   }
	   		 		else{ 
	   		 			int value=parseAddress(deviceinfo.aW2B1.getText());
	   		 			addW2[0]=value;	addW2[1]=value;	addW2[2]=value;
	   		 		}			   
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, addW2);
		break;
		   // These types keep text parameters instead of slots. Non-empty fields overwrite
		   // parameters 0, 2 and 3; an empty field leaves the stored value as it was.
		   case 50://camara domo
		   case 51://camara webcam
			   if (!(deviceinfo.aW1b1.getText().equals(""))) 
					    house.getRoomAt(room).getDeviceAt(device).setParamAt(0,deviceinfo.aW1b1.getText());
			   // Parameter 1 falls back to 80 when its field is empty, so it is set after every
			   // save.
			   if (!(deviceinfo.aR1B1.getText().equals(""))) 
				  house.getRoomAt(room).getDeviceAt(device).setParamAt(1,deviceinfo.aR1B1.getText());
			   else house.getRoomAt(room).getDeviceAt(device).setParamAt(1,"80");

			   if (!(deviceinfo.aR1b1.getText().equals("")))
				house.getRoomAt(room).getDeviceAt(device).setParamAt(2, deviceinfo.aR1b1.getText());
			   
			   if (!(deviceinfo.aW1B1.getText().equals("")))
				   house.getRoomAt(room).getDeviceAt(device).setParamAt(3, deviceinfo.aW1B1.getText());
			   // Parameter 4 is set to 320x240 on every save, whatever the form holds.
			   house.getRoomAt(room).getDeviceAt(device).setParamAt(4,"320x240");
		break;
		   // Parameter 0 comes from the first W1 field when it is not empty; parameter 1 comes
		   // from the first R1 field, with 80 when that field is empty.
		   case 53://camara loggitech qcam 4000
			   if (!(deviceinfo.aW1b1.getText().equals(""))) 
				    house.getRoomAt(room).getDeviceAt(device).setParamAt(0,deviceinfo.aW1b1.getText());
			   if (!(deviceinfo.aR1b1.getText().equals("")))
				  house.getRoomAt(room).getDeviceAt(device).setParamAt(1,deviceinfo.aR1b1.getText());
		       else house.getRoomAt(room).getDeviceAt(device).setParamAt(1,"80");
		break; 
	}	
}
/**
 * Reads one address part; text that is not a whole number, such as pasted letters, is kept as 999
 * like an empty field, so the save goes on and the address counts as invalid.
 */
static int parseAddress(String text){
	try {
		// Integer.parseInt accepts a leading sign, so -3 is kept as -3; text too long for an int,
		// such as 99999999999, throws and becomes 999 just as letters do.
		return Integer.parseInt(text);
	} catch (NumberFormatException e) {
		return 999;
	}
}
/**
 * Handles a change in one of the eight type combos of the device form: t says which combo fired, 1
 * for the main combo up to 8, and that combo's getType turns the selected index into a device
 * type. The type is written to the selected device, so a device must be selected, and its tile and
 * address fields are rebuilt for the new type.
 */
public static void comboListenerFunction(int t,ActionEvent e){
	JComboBox cb = (JComboBox)e.getSource();
	// Stays 99 when t is outside 1 to 8.
	int type=99;
	switch(t){
	  	  case 1: type=deviceinfo.devicecombo.getType(cb.getSelectedIndex());break;	  	  
	  	  case 2: type=deviceinfo.devicealarms.getType(cb.getSelectedIndex());break;
	      case 3: type=deviceinfo.deviceclima.getType(cb.getSelectedIndex());break;
	      case 4: type=deviceinfo.devicegenericos.getType(cb.getSelectedIndex());break;
	      case 5: type=deviceinfo.deviceindicadores.getType(cb.getSelectedIndex());break;
	      case 6: type=deviceinfo.devicelights.getType(cb.getSelectedIndex());break;
	      case 7: type=deviceinfo.devicepersianas.getType(cb.getSelectedIndex());break;
	      case 8: type=deviceinfo.devicevideo.getType(cb.getSelectedIndex());break;
		}
	house.getRoomAt(roomselected).getDeviceAt(deviceselected).setType(type);
	DevicePanel aux=((DevicePanel)devicespanel.getComponent(deviceselected));
	// The tile gets the white icon and the short description of the new type.
	aux.setIconWhite(DeviceDescription.getDeviceIcon(type));
	aux.setNum(DeviceDescription.getShortDescription(type,language));
	// addTextFields lays out the address fields for the new type on an emptied address panel.
	deviceinfo.addresspanel.removeAll();
	deviceinfo.addTextFields(type);
	deviceinfo.addresspanel.repaint();
	deviceinfo.addresspanel.revalidate();
	devicespanel.repaint();
	devicespanel.revalidate();
}

	/**
	 * Registers the handlers of the room icon picker, the menu bar, the device type combos, the
	 * favourite box and both apply buttons. It must run after menubar, roominfo and deviceinfo are
	 * created, as main does.
	 */
	public static void initListeners() {

		InsideControl.roominfo.changeicon.addMouseListener(new MouseListener() {

			@Override
			public void mouseClicked(MouseEvent arg0) {

				// Opens the icon picker: the icon label and change button are swapped for the icon
				// list, and the button column is rebuilt with the done button above apply.
				roominfo.roomiconpanel.remove(roominfo.label);
				roominfo.roomiconpanel.remove(roominfo.change);
				roominfo.roomiconpanel.remove(roominfo.auxapply);

				roominfo.auxapply.removeAll();

				roominfo.roomiconpanel.add(roominfo.roomcombo);
				roominfo.auxapply.add(roominfo.donechangeicon);
				roominfo.auxapply.add(Box.createRigidArea(new Dimension(0, 3)));
				roominfo.auxapply.add(roominfo.applychanges);
				roominfo.roomiconpanel.add(roominfo.auxapply);

				// The list starts on the icon the room currently uses, held in iconstring.
				roominfo.roomcombo.selectIcon(roominfo.iconstring);

				roominfo.roomiconpanel.revalidate();
				roominfo.roomiconpanel.repaint();

			}

			@Override
			public void mouseEntered(MouseEvent arg0) {

			}

			@Override
			public void mouseExited(MouseEvent arg0) {

			}

			@Override
			public void mousePressed(MouseEvent arg0) {

			}

			@Override
			public void mouseReleased(MouseEvent arg0) {

			}

		});

		InsideControl.roominfo.donechangeicon.addMouseListener(new MouseListener() {

			@Override
			public void mouseClicked(MouseEvent arg0) {

				// Closes the picker and puts the label, change button and button column back, this
				// time with changeicon above apply.
				roominfo.roomiconpanel.remove(roominfo.roomcombo);
				roominfo.roomiconpanel.remove(roominfo.changed);
				roominfo.roomiconpanel.remove(roominfo.auxapply);

				roominfo.auxapply.removeAll();

				roominfo.roomiconpanel.add(roominfo.label);
				roominfo.roomiconpanel.add(roominfo.change);
				roominfo.auxapply.add(roominfo.changeicon);
				roominfo.auxapply.add(Box.createRigidArea(new Dimension(0, 3)));
				roominfo.auxapply.add(roominfo.applychanges);
				roominfo.roomiconpanel.add(roominfo.auxapply);

				// The chosen item name becomes both iconstring and the path of its dark grey
				// image, scaled to 65 by 65 for the label.
				roominfo.path = "/icons_rooms/" + roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()) + "darkgray.png";
				roominfo.iconstring = roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex());
				URL url = getClass().getResource(roominfo.path);
				Image image = Toolkit.getDefaultToolkit().getImage(url);
				Image imgresized = image.getScaledInstance(65, 65, Image.SCALE_SMOOTH);
				roominfo.icon = new ImageIcon(imgresized);

				roominfo.label.setIcon(roominfo.icon);

				// The choice is stored at once in the selected room and its tile, so a room must
				// be selected while the picker is used.
				house.getRoomAt(roomselected).setImage(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
				RoomPanel z = (RoomPanel) roomspanel.getComponent(roomselected);
				z.setIconWhite(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));

				roominfo.roomiconpanel.revalidate();
				roominfo.roomiconpanel.repaint();
				roomspanel.revalidate();
				roomspanel.repaint();
			}

			@Override
			public void mouseEntered(MouseEvent arg0) {

			}

			@Override
			public void mouseExited(MouseEvent arg0) {

			}

			@Override
			public void mousePressed(MouseEvent arg0) {

			}

			@Override
			public void mouseReleased(MouseEvent arg0) {

			}

		});

		// MENU BAR LISTENER
		// INICIALIZACAO DAS LISTENERS
		InsideControl.menubar.newroom.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				// New rooms from the menu stop at 20, while the room duplicate tool allows up to
				// 50; reaching 20 here shows a warning instead.
				if (house.getRooms().size() < 20) {
					InsideControl.newRoom();
				} else {
					JOptionPane.showMessageDialog(mainframe, mess.getString("MAX_ROOMS"), mess.getString("ATTENTION"), JOptionPane.WARNING_MESSAGE);
				}
			}
		});
		InsideControl.menubar.removeroom.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				// removeRoom returns at once when no room is selected.
				InsideControl.removeRoom();
			}
		});
		InsideControl.menubar.newdevice.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {

				// Needs a selected room; without one the menu item does nothing.
				if (roomselected != 99) {
					// The device selected before keeps its tile and its edits.
					if (deviceselected != 99) {
						saveDeviceInfo(false);
					}

					// addDevicetoRoom returns a DevicePanel, and addDevicePanel returns the index
					// that becomes the selection and is used to fetch the tile.
					DevicePanel newdevice = InsideControl.house.getRoomAt(roomselected).addDevicetoRoom();
					deviceselected = devicespanel.addDevicePanel(newdevice);
					DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected);
					z.selectPanel();
					deviceinfo.comboselected = 1;
					deviceinfo.containerpanel.removeAll();

					addComponentsToInfoPanel();

					// deviceListenerFunction starts by saving the form into the selected device,
					// which by now is the new one, and then refills the form from it.
					deviceinfo.setDeviceName(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
					// Selects the new device as a click on its tile does, so the device panel shows it.
					deviceListenerFunction(z);

					RoomPanel y = (RoomPanel) roomspanel.getComponent(roomselected);
					// The room tile's count text is refreshed with the new number of devices.
					y.num.setText(InsideControl.house.getRoomAt(roomselected).getDevices().size() + mess.getString("STR_DEVICES"));
					roomspanel.repaint();
					roomspanel.revalidate();

				}
			}
		});
		InsideControl.menubar.removedevice.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {

				// Removes the selected device from tiles and model and then picks a neighbour, as
				// removeRoom does for rooms; nothing happens without a selected device.
				if (deviceselected != 99) {

					devicespanel.remove(deviceselected);
					house.getRoomAt(roomselected).removeAt(deviceselected);

					// Ids after the removed position drop by one in model and tiles, keeping ids
					// equal to positions.
					for (int i = deviceselected; i < house.getRoomAt(roomselected).getDevices().size(); i++) {
						house.getRoomAt(roomselected).getDeviceAt(i).setId(house.getRoomAt(roomselected).getDeviceAt(i).getId() - 1);
					}
					for (int i = deviceselected; i < devicespanel.getComponents().length; i++) {
						DevicePanel z = (DevicePanel) devicespanel.getComponent(i);
						z.setId(z.getId() - 1);
					}

					// Outcomes: removing the only device brings back the room form with nothing
					// selected; removing the first of several selects the new first device;
					// removing a later one selects the one before it, so removing index 3 leaves
					// deviceselected at 2. Both selecting branches refill the device form.
					if (deviceselected == 0 && devicespanel.getComponents().length == 0 && house.getRoomAt(roomselected).getDevices().size() == 0) {
						deviceselected = 99;
						mainpanel.remove(deviceinfo);
						mainpanel.add(roominfo);
					} else if (deviceselected == 0 && devicespanel.getComponents().length >= 0 && house.getRoomAt(roomselected).getDevices().size() > 0) {
						DevicePanel z = (DevicePanel) devicespanel.getComponent(0);
						z.selectPanel();
						deviceselected = 0;
						deviceinfo.comboselected = 1;
						deviceinfo.setTodosIcon();
						deviceinfo.containerpanel.removeAll();
						addComponentsToInfoPanel();
						deviceinfo.devicecombo.setItemSelected(deviceinfo.devicecombo.getPosition(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType()));
						deviceinfo.devicename.setText(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
						deviceinfo.setDeviceName(house.getRoomAt(roomselected).getDeviceAt(0).getName());
						deviceinfo.devicefav.setSelected(house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());
						if (house.checkFavouriteFull() == true && house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite() == false) {
							deviceinfo.devicefav.setEnabled(false);
						} else {
							deviceinfo.devicefav.setEnabled(true);
						}

						InsideControl.addAddressToFields(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), roomselected, deviceselected);
						deviceinfo.containerpanel.revalidate();
						deviceinfo.containerpanel.repaint();
						devicespanel.setPreferredSize(new Dimension(201, InsideControl.house.getRoomAt(roomselected).getDevices().size() * 80));
						DevicesScroll.setPreferredSize(new Dimension(201, InsideControl.house.getRoomAt(roomselected).getDevices().size() * 80));
						devicespanel.setMaximumSize(devicespanel.getPreferredSize());
						DevicesScroll.setMaximumSize(DevicesScroll.getPreferredSize());

						mainpanel.add(deviceinfo);
					} else if (devicespanel.getComponents().length >= 0 && deviceselected > 0) {
						DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected - 1);
						z.selectPanel();
						deviceselected--;
						deviceinfo.comboselected = 1;
						deviceinfo.setTodosIcon();
						deviceinfo.containerpanel.removeAll();
						addComponentsToInfoPanel();
						deviceinfo.devicecombo.setItemSelected(deviceinfo.devicecombo.getPosition(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType()));
						deviceinfo.devicename.setText(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
						deviceinfo.setDeviceName(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
						deviceinfo.devicefav.setSelected(house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());
						if (house.checkFavouriteFull() == true && house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite() == false) {
							deviceinfo.devicefav.setEnabled(false);
						} else {
							deviceinfo.devicefav.setEnabled(true);
						}

						InsideControl.addAddressToFields(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), roomselected, deviceselected);
						deviceinfo.containerpanel.revalidate();
						deviceinfo.containerpanel.repaint();
						if (roominfo.isShowing()) {
							mainpanel.remove(roominfo);
							mainpanel.add(deviceinfo);
						}
						devicespanel.setPreferredSize(new Dimension(201, InsideControl.house.getRoomAt(roomselected).getDevices().size() * 80));
						DevicesScroll.setPreferredSize(new Dimension(201, InsideControl.house.getRoomAt(roomselected).getDevices().size() * 80));
						devicespanel.setMaximumSize(devicespanel.getPreferredSize());
						DevicesScroll.setMaximumSize(DevicesScroll.getPreferredSize());

						mainpanel.add(deviceinfo);
					} else {
						mainpanel.remove(deviceinfo);

						deviceselected = 99;
					}

					// The room tile's count text follows the new device count.
					RoomPanel y = (RoomPanel) roomspanel.getComponent(roomselected);
					y.num.setText(InsideControl.house.getRoomAt(roomselected).getDevices().size() + mess.getString("STR_DEVICES"));
					roomspanel.repaint();
					roomspanel.revalidate();
					mainpanel.repaint();
					mainpanel.revalidate();
				}
			}
		});
		InsideControl.menubar.generatefile.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Before exporting, the typed device name and addresses are stored in the selected
				// device, and the form is blanked and refilled from the model, so any part
				// parseAddress turned into 999 now shows as empty.
				if (deviceselected != 99) {
					InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).setName(deviceinfo.devicename.getText());
					InsideControl.saveDeviceAddress(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), roomselected, deviceselected);

					deviceinfo.setFieldsBlank();

					deviceinfo.devicename.setText(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
					deviceinfo.devicefav.setSelected(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());
					if (house.checkFavouriteFull() == true && house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite() == false) {
						deviceinfo.devicefav.setEnabled(false);
					} else {
						deviceinfo.devicefav.setEnabled(true);
					}

					InsideControl.addAddressToFields(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), roomselected, deviceselected);

					DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected);
					z.setDeviceName(deviceinfo.devicename.getText());
				}

				// The room form is stored as well: its name, and the icon from the picker when it
				// is open, or else iconstring.
				if (roomselected != 99) {
					InsideControl.house.getRoomAt(roomselected).setName(InsideControl.roominfo.roomname.getText());
					RoomPanel z = (RoomPanel) roomspanel.getComponent(roomselected);
					if (InsideControl.roominfo.roomcombo.isShowing() == true) {
						InsideControl.house.getRoomAt(roomselected).setImage(InsideControl.roominfo.roomcombo.getItemName(InsideControl.roominfo.roomcombo.getItemSelectedIndex()));
						z.setIconWhite(InsideControl.roominfo.roomcombo.getItemName(InsideControl.roominfo.roomcombo.getItemSelectedIndex()));
						InsideControl.roominfo.iconstring = InsideControl.roominfo.roomcombo.getItemName(InsideControl.roominfo.roomcombo.getItemSelectedIndex());

					} else {
						InsideControl.house.getRoomAt(roomselected).setImage(InsideControl.roominfo.iconstring);
						z.setIconWhite(InsideControl.roominfo.iconstring);
					}
					z.setRoomName(InsideControl.roominfo.roomname.getText());
					z.revalidate();
					z.repaint();
				}

				// saveHome is given the .knx extension here; the other save paths pass .shb.
				save.saveHome(lastpath, language, mainframe, house, topbar, ".knx");
			}
		});
		InsideControl.menubar.savehome.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Same flush of the device and room forms as the export handler, so the file
				// reflects what is on screen.
				if (deviceselected != 99) {
					InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).setName(deviceinfo.devicename.getText());
					InsideControl.saveDeviceAddress(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), roomselected, deviceselected);

					deviceinfo.setFieldsBlank();

					deviceinfo.devicename.setText(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
					deviceinfo.devicefav.setSelected(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());
					if (house.checkFavouriteFull() == true && house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite() == false) {
						deviceinfo.devicefav.setEnabled(false);
					} else {
						deviceinfo.devicefav.setEnabled(true);
					}

					InsideControl.addAddressToFields(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), roomselected, deviceselected);

					DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected);
					z.setDeviceName(deviceinfo.devicename.getText());
				}

				if (roomselected != 99) {
					InsideControl.house.getRoomAt(roomselected).setName(InsideControl.roominfo.roomname.getText());
					RoomPanel z = (RoomPanel) roomspanel.getComponent(roomselected);
					if (InsideControl.roominfo.roomcombo.isShowing() == true) {
						InsideControl.house.getRoomAt(roomselected).setImage(InsideControl.roominfo.roomcombo.getItemName(InsideControl.roominfo.roomcombo.getItemSelectedIndex()));
						z.setIconWhite(InsideControl.roominfo.roomcombo.getItemName(InsideControl.roominfo.roomcombo.getItemSelectedIndex()));
						InsideControl.roominfo.iconstring = InsideControl.roominfo.roomcombo.getItemName(InsideControl.roominfo.roomcombo.getItemSelectedIndex());
					} else {
						InsideControl.house.getRoomAt(roomselected).setImage(InsideControl.roominfo.iconstring);
						z.setIconWhite(InsideControl.roominfo.iconstring);
					}

					z.setRoomName(InsideControl.roominfo.roomname.getText());
					z.revalidate();
					z.repaint();
				}

				// Without a known target the save dialog is used; with one, the file is written
				// straight to openpath without asking.
				if (openpath.equals("")) {
					save.saveHome(lastpath, language, mainframe, house, topbar, ".shb");
				} else {
					// SABEMOS O CAMINHO DA PASTA. BASTA ESCREVER PARA O MESMO
					// PATH
					File savefile = new File(openpath);
					try {
						// The file is written as UTF-8 through a BufferedWriter over a new
						// FileOutputStream, which replaces any existing file at that path.
						final BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(savefile), "UTF8"));
						save.saveFile(house, topbar, out);
						// Success is told only once the file is written; a file that cannot be
						// written shows the error instead.
						JOptionPane.showMessageDialog(mainframe, mess.getString("PROJECT_SAVED_SUCCESS") + openpath, mess.getString("PROJECT_SAVED"), JOptionPane.INFORMATION_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
					} catch (UnsupportedEncodingException e1) {
						// UnsupportedEncodingException and FileNotFoundException both extend
						// IOException, so they must be caught before it; an encoding failure is
						// only printed, while the other two also show an error dialog.
						e1.printStackTrace();
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
						JOptionPane.showMessageDialog(mainframe, mess.getString("ERROR"), mess.getString("ERROR"), JOptionPane.ERROR_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
					} catch (IOException e1) {
						e1.printStackTrace();
						JOptionPane.showMessageDialog(mainframe, mess.getString("ERROR"), mess.getString("ERROR"), JOptionPane.ERROR_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
					}

				}
			}
		});
		InsideControl.menubar.saveashome.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Save as flushes the forms the same way, always goes through the save dialog with
				// .shb, and leaves openpath as it is.
				if (deviceselected != 99) {
					InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).setName(deviceinfo.devicename.getText());
					InsideControl.saveDeviceAddress(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), roomselected, deviceselected);

					deviceinfo.setFieldsBlank();

					deviceinfo.devicename.setText(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
					deviceinfo.devicefav.setSelected(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());
					if (house.checkFavouriteFull() == true && house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite() == false) {
						deviceinfo.devicefav.setEnabled(false);
					} else {
						deviceinfo.devicefav.setEnabled(true);
					}

					InsideControl.addAddressToFields(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), roomselected, deviceselected);

					DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected);
					z.setDeviceName(deviceinfo.devicename.getText());
				}

				if (roomselected != 99) {
					InsideControl.house.getRoomAt(roomselected).setName(InsideControl.roominfo.roomname.getText());
					RoomPanel z = (RoomPanel) roomspanel.getComponent(roomselected);
					if (InsideControl.roominfo.roomcombo.isShowing() == true) {
						InsideControl.house.getRoomAt(roomselected).setImage(InsideControl.roominfo.roomcombo.getItemName(InsideControl.roominfo.roomcombo.getItemSelectedIndex()));
						z.setIconWhite(InsideControl.roominfo.roomcombo.getItemName(InsideControl.roominfo.roomcombo.getItemSelectedIndex()));
						InsideControl.roominfo.iconstring = InsideControl.roominfo.roomcombo.getItemName(InsideControl.roominfo.roomcombo.getItemSelectedIndex());
					} else {
						InsideControl.house.getRoomAt(roomselected).setImage(InsideControl.roominfo.iconstring);
						z.setIconWhite(InsideControl.roominfo.iconstring);
					}

					z.setRoomName(InsideControl.roominfo.roomname.getText());
					z.revalidate();
					z.repaint();
				}

				save.saveHome(lastpath, language, mainframe, house, topbar, ".shb");
			}
		});

		InsideControl.menubar.openhome.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {

				// Button labels of the save prompt; index 0 is the save choice.
				Object[] options = { "", "" };

				options[0] = mess.getString("OPT_YES_SAVE");
				options[1] = mess.getString("OPT_NO_PROCEED");

				// The forms are flushed into the model first, so a save chosen below includes the
				// latest edits.
				if (deviceselected != 99) {
					InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).setName(deviceinfo.devicename.getText());
					InsideControl.saveDeviceAddress(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), roomselected, deviceselected);

					deviceinfo.setFieldsBlank();

					deviceinfo.devicename.setText(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
					deviceinfo.devicefav.setSelected(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());
					if (house.checkFavouriteFull() == true && house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite() == false) {
						deviceinfo.devicefav.setEnabled(false);
					} else {
						deviceinfo.devicefav.setEnabled(true);
					}

					InsideControl.addAddressToFields(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), roomselected, deviceselected);

					DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected);
					z.setDeviceName(deviceinfo.devicename.getText());
				}

				if (roomselected != 99) {
					InsideControl.house.getRoomAt(roomselected).setName(InsideControl.roominfo.roomname.getText());
					RoomPanel z = (RoomPanel) roomspanel.getComponent(roomselected);
					if (InsideControl.roominfo.roomcombo.isShowing() == true) {
						InsideControl.house.getRoomAt(roomselected).setImage(InsideControl.roominfo.roomcombo.getItemName(InsideControl.roominfo.roomcombo.getItemSelectedIndex()));
						z.setIconWhite(InsideControl.roominfo.roomcombo.getItemName(InsideControl.roominfo.roomcombo.getItemSelectedIndex()));
					} else {
						InsideControl.house.getRoomAt(roomselected).setImage(InsideControl.roominfo.iconstring);
						z.setIconWhite(InsideControl.roominfo.iconstring);
					}

					z.setRoomName(InsideControl.roominfo.roomname.getText());
					z.revalidate();
					z.repaint();
				}

				// The save prompt appears only when the house has rooms; an empty house goes
				// straight to the file dialog.
				if (house.getRooms().size() != 0) {
					int n = JOptionPane.showOptionDialog(mainframe, mess.getString("MESS_OPEN_SAVE"), mess.getString("ATTENTION"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")), options, options[0]);
					// showOptionDialog returns the index of the chosen button, or -1 when the
					// prompt is closed; only 0 saves first, any other answer opens without saving.
					if (n == 0) {
						InsideControl.save.saveHome(lastpath, language, mainframe, house, topbar, ".shb");
						JFileChooser chooser2 = new JFileChooser(lastpath);
						chooser2.setFileFilter(new KNXFilter());
						// SHBFilter is set last, so it is the filter in force when the dialog
						// opens.
						chooser2.setFileFilter(new SHBFilter());
						int returnVal = chooser2.showOpenDialog(chooser2);
						if (returnVal == JFileChooser.APPROVE_OPTION) {
							// lastpath becomes the chosen file, so the next dialog starts in that
							// file's folder.
							lastpath = chooser2.getSelectedFile().getAbsolutePath();
							String path = chooser2.getSelectedFile().getPath();
							// A fresh House is put in place before the file is read; the top bar
							// and tiles are then filled from house.
							house = new House();
							// The extension test uses the last three characters and is
							// case-sensitive: a.knx gives openpath a.shb, while a.KNX or any other
							// name clears openpath.
							if (lastpath.substring(lastpath.length() - 3, lastpath.length()).equals("knx")) {
								openpath = lastpath.substring(0, lastpath.length() - 4) + ".shb";
							} else {
								// A project opened by itself leaves no earlier project for a plain save to
								// write over.
								openpath = "";
							}
							// readFile is given the chosen path; the lines after it take the house
							// name and MAC from house.
							readknxfile.readFile(path);
							InsideControl.topbar.getHousename().setText(house.getName());
							// When the MAC read equals that fixed string, the MAC field is left
							// empty instead of showing it.
							if (house.getMac().equals("ZZZZZZZZZZZZ")) {
								InsideControl.topbar.getHousemacfield().setText("");
							} else {
								InsideControl.topbar.getHousemacfield().setText(house.getMac());
							}
							// initHome rebuilds tiles and forms and selects the first room.
							initHome();
						}

					} else {
						// The no-save path runs the same open steps as the save path above.
						JFileChooser chooser3 = new JFileChooser(lastpath);
						chooser3.setFileFilter(new KNXFilter());
						chooser3.setFileFilter(new SHBFilter());
						int returnVal = chooser3.showOpenDialog(chooser3);
						if (returnVal == JFileChooser.APPROVE_OPTION) {
							lastpath = chooser3.getSelectedFile().getAbsolutePath();
							String path = chooser3.getSelectedFile().getPath();
							house = new House();
							if (lastpath.substring(lastpath.length() - 3, lastpath.length()).equals("knx")) {
								System.out.println("KNX FILE");
								openpath = lastpath.substring(0, lastpath.length() - 4) + ".shb";
							} else {
								openpath = "";
							}
							readknxfile.readFile(path);

							InsideControl.topbar.getHousename().setText(house.getName());
							if (house.getMac().equals("ZZZZZZZZZZZZ")) {
								InsideControl.topbar.getHousemacfield().setText("");
							} else {
								InsideControl.topbar.getHousemacfield().setText(house.getMac());
							}
							initHome();
						}
					}
				} else {
					// With an empty house there is no prompt; the same open steps run directly.
					JFileChooser chooser2 = new JFileChooser(lastpath);
					chooser2.setFileFilter(new KNXFilter());
					chooser2.setFileFilter(new SHBFilter());
					int returnVal = chooser2.showOpenDialog(chooser2);
					if (returnVal == JFileChooser.APPROVE_OPTION) {
						lastpath = chooser2.getSelectedFile().getAbsolutePath();
						String path = chooser2.getSelectedFile().getPath();
						house = new House();
						if (lastpath.substring(lastpath.length() - 3, lastpath.length()).equals("knx")) {
							openpath = lastpath.substring(0, lastpath.length() - 4) + ".shb";
						} else {
							openpath = "";
						}
						readknxfile.readFile(path);

						InsideControl.topbar.getHousename().setText(house.getName());
						if (house.getMac().equals("ZZZZZZZZZZZZ")) {
							InsideControl.topbar.getHousemacfield().setText("");
						} else {
							InsideControl.topbar.getHousemacfield().setText(house.getMac());
						}
						initHome();
					}
				}

			}
		});

		InsideControl.menubar.exit.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {

				Object[] options = { "", "" };

				options[0] = mess.getString("OPT_YES_SAVE");
				options[1] = mess.getString("OPT_NO_PROCEED");

				// Exit asks to save only when the house has rooms; every answer ends the program,
				// and closing the prompt, which returns -1, ends it without saving. The window's
				// close button uses EXIT_ON_CLOSE and does not pass through here.
				if (house.getRooms().size() != 0) {
					int n = JOptionPane.showOptionDialog(mainframe, mess.getString("MESS_EXIT_SAVE"), mess.getString("ATTENTION"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")), options, options[0]);
					if (n == 0) {
						InsideControl.save.saveHome(lastpath, language, mainframe, house, topbar, ".shb");
						System.exit(0);
					} else {
						System.exit(0);
					}
				} else {
					System.exit(0);
				}

			}
		});

		InsideControl.menubar.newhome.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				Object[] options = { "", "" };

				options[0] = mess.getString("OPT_YES_SAVE");
				options[1] = mess.getString("OPT_NO_PROCEED");

				// New home asks to save only when the house has rooms. Saving with no target goes
				// through the save dialog and then clears the project; with a target the file is
				// written straight there.
				if (house.getRooms().size() != 0) {
					int n = JOptionPane.showOptionDialog(mainframe, mess.getString("MESS_NEW_SAVE"), mess.getString("ATTENTION"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")), options, options[0]);
					if (n == 0) {
						if (openpath.equals("")) {
							InsideControl.save.saveHome(lastpath, language, mainframe, house, topbar, ".shb");
							newHome();
						} else {
							File savefile = new File(openpath);
							try {
								final BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(savefile), "UTF8"));
								save.saveFile(house, topbar, out);
								// The house is let go only once it is written; if it cannot be,
								// the error is shown and the house stays.
								JOptionPane.showMessageDialog(mainframe, mess.getString("PROJECT_SAVED_SUCCESS") + openpath, mess.getString("PROJECT_SAVED"), JOptionPane.INFORMATION_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
								newHome();
								openpath = "";
							} catch (UnsupportedEncodingException e1) {
								e1.printStackTrace();
							} catch (FileNotFoundException e1) {
								e1.printStackTrace();
								JOptionPane.showMessageDialog(mainframe, mess.getString("ERROR"), mess.getString("ERROR"), JOptionPane.ERROR_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
							} catch (IOException e1) {
								e1.printStackTrace();
								JOptionPane.showMessageDialog(mainframe, mess.getString("ERROR"), mess.getString("ERROR"), JOptionPane.ERROR_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
							}
						}
					} else {
						// No save: the project is cleared and openpath emptied, so a later plain
						// save asks for a file.
						newHome();
						openpath = "";
					}
				} else {
					newHome();
					openpath = "";
				}

			}
		});

		// Each type combo passes its own number to comboListenerFunction, 1 for the main combo and
		// 2 to 8 for the category combos, which tells it whose getType to use.
		InsideControl.deviceinfo.devicecombo.getComboBox().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				comboListenerFunction(1, e);

			}
		});
		InsideControl.deviceinfo.devicealarms.getComboBox().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				comboListenerFunction(2, e);
			}
		});
		InsideControl.deviceinfo.deviceclima.getComboBox().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				comboListenerFunction(3, e);
			}
		});
		InsideControl.deviceinfo.devicegenericos.getComboBox().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				comboListenerFunction(4, e);
			}
		});
		InsideControl.deviceinfo.deviceindicadores.getComboBox().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				comboListenerFunction(5, e);
			}
		});
		InsideControl.deviceinfo.devicelights.getComboBox().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				comboListenerFunction(6, e);
			}
		});
		InsideControl.deviceinfo.devicepersianas.getComboBox().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				comboListenerFunction(7, e);
			}
		});
		InsideControl.deviceinfo.devicevideo.getComboBox().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				comboListenerFunction(8, e);
			}
		});

		InsideControl.deviceinfo.devicefav.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {

				// A tick is accepted only while favourites are not full; otherwise, and on untick,
				// the device is stored as not favourite and the box is cleared. With a full set,
				// ticking a device that is not a favourite leaves it unticked.
				if (house.checkFavouriteFull() == false && deviceinfo.devicefav.isSelected()) {
					house.getRoomAt(roomselected).getDeviceAt(deviceselected).setFavourite(true);
					deviceinfo.devicefav.setSelected(true);
				} else {
					house.getRoomAt(roomselected).getDeviceAt(deviceselected).setFavourite(false);
					deviceinfo.devicefav.setSelected(false);
				}

			}
		});

		InsideControl.deviceinfo.applychanges.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {

				// Apply passes true, so the fields keep what was typed instead of being blanked.
				saveDeviceInfo(true);
			}
		});

		InsideControl.roominfo.applychanges.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Stores the room form's name and icon in the selected room and its tile.
				saveRoomInfo();
			}
		});

	}

	//Creation of Room, Save room information and form, if any

	public static void newRoom () {

		// Appends a new room with a default name and the house icon, adds its tile, selects it and
		// shows its empty device list and the room form. The selected device's form and then the
		// room form are stored first, since the selection changes below.
		saveDeviceInfo(false);

		//Saves information on room form if there was any selected
		saveRoomInfo();

		//New room starts with the default "house" icon

		roominfo.roomcombo.selectIcon("house");
		// iconstring is what saveRoomInfo stores while the picker is closed, so it must match the
		// new room's icon.
		roominfo.iconstring = "house";

		Room aux = null;
		
		// The id and the number in the default name are the room count before adding: with 3 rooms
		// the new one gets id 3 and the NEW_ROOM text followed by 3.
		aux = new Room(house.getRooms().size(),mess.getString("NEW_ROOM")+house.getRooms().size(),"house",new ArrayList<Device>());
		
		//Add created room to house

		house.add(aux);

		// --------- NUEVA PANEL ROOM EN PANEL HABITACION contenedor ----------//

		//Add room panel to panel containing (roooms)

		final RoomPanel room = new RoomPanel(house.getRoomAt(house.getRooms().size() - 1).getId(), house.getRoomAt(house.getRooms().size() - 1).getImage(),house.getRoomAt(house.getRooms().size() - 1).getName(),house.getRoomAt(house.getRooms().size() - 1).getDevices().size(),language);
		room.addMouseListener(new MouseListener() {

			@Override
			public void mouseReleased(MouseEvent arg0) {
			}

			@Override
			public void mousePressed(MouseEvent arg0) {
			}

			@Override
			public void mouseExited(MouseEvent arg0) {
			}

			@Override
			public void mouseEntered(MouseEvent arg0) {
			}

			@Override
			public void mouseClicked(MouseEvent arg0) {
				roomListenerFunction(room);
			}
		});

		roomspanel.add(room);

		//Update height of the rooms list

		roomspanel.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
		RoomsScroll.setPreferredSize(new Dimension(201, house.getRooms().size()*80));

		roomspanel.setMaximumSize(roomscontainer.getPreferredSize());
		RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());

		//Unselect all room panels

		if (house.getRooms().size() > 0)
		{
			for (int i = 0; i < house.getRooms().size(); i++)
			{
				RoomPanel z = (RoomPanel) roomspanel.getComponent(i);
				z.unSelectPanel();
			}
		}

		//Select room, set id to selected room and scroll to show it

		room.selectPanel();
		// The new tile is last in the list and its id equals the old room count, which is its
		// position; scrolling then brings it into view.
		roomselected = room.getId();
		scrollRoomsToBottom();

		//----------- CAMBIO A PANEL ROOMINFORMATION PARA CUARTO INDICADO -------//

		//Remove old devicespanel hierarchy

		devicespanel.removeAll();
		
		//Set Default deviceselected for unselected device and start correct attributes of new room form

		deviceselected = 99;
		// With the device list emptied and deviceselected cleared, the form shows the new room's
		// house icon.
		roominfo.setIcon("house");
		
		if (roominfo.roomcombo.isShowing())
		{
			roominfo.roomcombo.selectIcon(house.getRoomAt(roomselected).getImage());
			roominfo.roomcombo.roomIcons.ensureIndexIsVisible(roominfo.roomcombo.roomIcons.getSelectedIndex());
		}
		
		// The room count minus 1 now equals the new room's id, so this is the same name given to
		// the room in the model.
		roominfo.setRoomName(mess.getString("NEW_ROOM")+(house.getRooms().size() - 1));

		//Remove or add current containing panels

		if (deviceinfo.isShowing()) {
			// Only the room form stays in mainpanel while a room without devices is selected.
			mainpanel.remove(deviceinfo);
		}
		mainpanel.add(roominfo);

		//Update and repaint all graphical hierarchies

		roomscontainer.repaint();
		roomscontainer.revalidate();
		RoomsScroll.revalidate();
		RoomsScroll.repaint();
		roomspanel.repaint();
		mainpanel.repaint();
		roomspanel.revalidate();
		mainpanel.revalidate();

	}	
	//Save current room information form


	public static void saveRoomInfo () {

		//Save information in current room

		if (roomselected != 99) {
			// Writes the room form into the room at roomselected and into its tile; without a
			// selected room nothing happens. The open picker's choice wins over iconstring and
			// becomes the new iconstring.
			house.getRoomAt(roomselected).setName(roominfo.roomname.getText());
			RoomPanel z = (RoomPanel) roomspanel.getComponent(roomselected);

			//Saves icon depending on combo or field selected

			if (roominfo.roomcombo.isShowing()) {
				house.getRoomAt(roomselected).setImage(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
				z.setIconWhite(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
				roominfo.iconstring = roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex());

			} else {
				// With the picker closed, iconstring is stored unchanged.
				house.getRoomAt(roomselected).setImage(roominfo.iconstring);
				z.setIconWhite(roominfo.iconstring);
			}
			z.setRoomName(roominfo.roomname.getText());
			z.revalidate();
			z.repaint();

		}
	}

	public static void saveDeviceInfo (boolean buttonpressed) {
		if (deviceselected != 99) {
			// Stores the device form in the selected device: the name first, then the addresses
			// for the device's stored type, then the tile name. Nothing happens without a selected
			// device.
			house.getRoomAt(roomselected).getDeviceAt(deviceselected).setName(deviceinfo.devicename.getText());

			//Save device addresses depending on device type
			saveDeviceAddress(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),roomselected,deviceselected);

			//Blanks address fields only if the button wasnt pressed
			if (!buttonpressed) deviceinfo.setFieldsBlank();

			//Save device selector name of current device
			DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected);
			// The tile name follows the text field, the same value just stored in the model.
			z.setDeviceName(deviceinfo.devicename.getText());

		}
	}

	//DEVICE LISTENERFUNCTION----------------------------------------------------------

	public static void deviceListenerFunction (DevicePanel device) {
		// Both forms are saved while deviceselected still names the device being left; swapping
		// this order with the selection step would store the form into the clicked device instead.
		// A room must be selected, as device tiles exist only for its devices.
		saveRoomInfo();
		saveDeviceInfo(false);
		// Every tile in the room is unselected, then only the clicked one is marked.
		for (int i = 0; i < house.getRoomAt(roomselected).getDevices().size(); i++) {
			DevicePanel z = (DevicePanel) devicespanel.getComponent(i);
			z.unSelectPanel();
		}
		device.selectPanel();
		// Tile ids equal positions, so the clicked tile's id indexes the room's devices.
		deviceselected = device.getId();
		// The tools a room duplicate disabled work again once a device is selected.
		devicetools.deletedevice.setEnabled(true);
		devicetools.duplicate.setEnabled(true);
		devicetools.up.setEnabled(true);
		devicetools.down.setEnabled(true);
		if (roominfo.isShowing()) mainpanel.remove(roominfo);
		// The device form replaces the room form in mainpanel.
		mainpanel.add(deviceinfo);
		deviceinfo.devicename.setText(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());

		//Disable the favourite checkbox when favourites are full and this device is not one of them
		if (house.checkFavouriteFull() && !house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite()) deviceinfo.devicefav.setEnabled(false);
		else deviceinfo.devicefav.setEnabled(true);
		

		//Fill address fields
	
		addAddressToFields(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),roomselected,deviceselected);
		
		//Selected favourite Device
		deviceinfo.devicefav.setSelected(house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());

		deviceinfo.comboselected = 1;
		deviceinfo.setTodosIcon();

		//Rebuild the information column and select the device type in the combo

		deviceinfo.containerpanel.removeAll();
		// The info column is rebuilt before the type combo is set to the device's type.
		addComponentsToInfoPanel();

		deviceinfo.devicecombo.setItemSelected(deviceinfo.devicecombo.getPosition(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType()));


		//Revalida todos los paneles de la ventana informacion de dispositivo

		deviceinfo.containerpanel.revalidate();
		deviceinfo.containerpanel.repaint();
		deviceinfo.repaint();
		deviceinfo.revalidate();
	}

	//Llena la columna de informacion del dispositivo con sus componentes y separadores

	public static void addComponentsToInfoPanel() {
		// Adds the device form's parts top to bottom with fixed gaps: 40 pixels, name panel, 10,
		// favourite box, 5, name limit, 10, buttons, 20, type combo. Every caller empties
		// containerpanel first, so the spacers made here do not pile up.
		deviceinfo.containerpanel.add(Box.createRigidArea(new Dimension(0,40)));
		deviceinfo.containerpanel.add(deviceinfo.devicenamepanel);
		deviceinfo.containerpanel.add(Box.createRigidArea(new Dimension(0,10)));
		deviceinfo.containerpanel.add(deviceinfo.devicefav);
		deviceinfo.containerpanel.add(Box.createRigidArea(new Dimension(0,5)));
		deviceinfo.containerpanel.add(deviceinfo.devicenamelimit);
		deviceinfo.containerpanel.add(Box.createRigidArea(new Dimension(0,10)));
		deviceinfo.containerpanel.add(deviceinfo.buttonspanel);
		deviceinfo.containerpanel.add(Box.createRigidArea(new Dimension(0,20)));
		deviceinfo.containerpanel.add(deviceinfo.devicecombo);
	}

	//------------------------------------------------------ ROOMLISTENERFUNCTION-------------------------------------------

	//Toggle room listener function

	public static void roomListenerFunction (RoomPanel room) {
		// Stores the room form into the room being left, at roomselected, before switching; that
		// room's tile gets the black icon. It then stores and blanks the selected device's form
		// and clears deviceselected, so a room click always ends with no device selected.
		house.getRoomAt(roomselected).setName(roominfo.roomname.getText());
		RoomPanel z = (RoomPanel) roomspanel.getComponent(roomselected);
		if (roominfo.roomcombo.isShowing()) {
			house.getRoomAt(roomselected).setImage(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
			z.setIconBlack(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
		} else {
			house.getRoomAt(roomselected).setImage(roominfo.iconstring);
			z.setIconBlack(roominfo.iconstring);
		}
		z.setRoomName(roominfo.roomname.getText());
		z.revalidate();
		z.repaint();
		// The device being left keeps its typed name and addresses, and its tile its name.
		if (deviceselected != 99) {

			//Saves device name on text field

			house.getRoomAt(roomselected).getDeviceAt(deviceselected).setName(deviceinfo.devicename.getText());

			//SaveAddresses in fields

			saveDeviceAddress(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),roomselected,deviceselected);

			//Erases fields

			deviceinfo.setFieldsBlank();

			//Updates name of the device panel

			DevicePanel z1 = (DevicePanel) devicespanel.getComponent(deviceselected);
			z1.setDeviceName(deviceinfo.devicename.getText());

			//Sets device selected to unselected device value

			deviceselected = 99;
		}
		// Every room tile is unselected, then only the clicked one is marked, and its id becomes
		// roomselected.
		for (int i = 0; i < house.getRooms().size(); i++) {
			RoomPanel z2 = (RoomPanel) roomspanel.getComponent(i);
			z2.unSelectPanel();
		}
		room.selectPanel();
		roomselected = room.getId();
		// The moves a room duplicate disabled work again once a room is selected.
		roomtools.up.setEnabled(true);
		roomtools.down.setEnabled(true);
		// The picker list moves to the new room's icon and scrolls to it, and the form takes that
		// icon and name.
		roominfo.roomcombo.selectIcon(house.getRoomAt(room.getId()).getImage());
		roominfo.roomcombo.roomIcons.ensureIndexIsVisible(roominfo.roomcombo.roomIcons.getSelectedIndex());
		roominfo.setIcon(house.getRoomAt(room.getId()).getImage());
		roominfo.setRoomName(house.getRoomAt(room.getId()).getName());
		// Device tiles are rebuilt for the new room, with ids from 0 and none marked.
		devicespanel.removeAll();
		for (int i = 0; i < house.getRoomAt(roomselected).getDevices().size(); i++) {
			DevicePanel device = new DevicePanel(i,house.getRoomAt(roomselected).getDeviceAt(i).getName(),house.getRoomAt(roomselected).getDeviceAt(i).getType(),language);
			devicespanel.add(device);			
			device.unSelectPanel();
			// device is effectively final, so each listener captures its own tile.
			device.addMouseListener(new MouseListener() {

				@Override
				public void mouseReleased(MouseEvent arg0) {
				}

				@Override
				public void mousePressed(MouseEvent arg0) {
				}

				@Override
				public void mouseExited(MouseEvent arg0) {
				}

				@Override
				public void mouseEntered(MouseEvent arg0) {}

				@Override
				public void mouseClicked(MouseEvent arg0) {
					{
						deviceListenerFunction(device);
					}
				}
			});
		}
		// List height is rows times 80; a room with no devices gets a zero-height list.
		devicespanel.setPreferredSize(new Dimension(201, house.getRoomAt(roomselected).getDevices().size()*80));
		DevicesScroll.setPreferredSize(new Dimension(201,house.getRoomAt(roomselected).getDevices().size()*80));

		devicespanel.setMaximumSize(devicescontainer.getPreferredSize());
		DevicesScroll.setMaximumSize(DevicesScroll.getPreferredSize());

		devicespanel.repaint();
		devicespanel.revalidate();
		// The room form replaces the device form in mainpanel.
		if (deviceinfo.isShowing()) mainpanel.remove(deviceinfo);
		mainpanel.add(roominfo);
		roominfo.setIcon(house.getRoomAt(room.getId()).getImage());
		roominfo.setRoomName(house.getRoomAt(room.getId()).getName());
		roominfo.repaint();
		roominfo.revalidate();
	}

}
