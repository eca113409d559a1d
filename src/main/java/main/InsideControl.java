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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import model.House;

import rooms.RoomPanel;
import rooms.RoomsPanel;
import rooms.RoomsTools;
import utils.ReadFile;
import utils.SaveFile;
import utils.Utils;

public class InsideControl {
	public static String APP_NAME;
	private static String APP_VERSION;
	public static JFrame mainframe;
	public static MainPanel mainpanel;
	public static BackgroundPanel bigpanel;
	public static MenuBar menubar;
	public static TopBar topbar;
	public static ReadFile readknxfile;
	private static SaveFile save;
	public static String lastpath;
	public static String openpath = "";
	public static House house;
	public static JScrollPane RoomsScroll;
	public static RoomsTools roomtools;
	public static RoomsPanel roomspanel;
	public static RoomInformation roominfo;
	public static PanelList roomscontainer;
	public static JScrollPane DevicesScroll;
	public static DevicesTools devicetools;
	public static DevicesPanel devicespanel;
	public static PanelList devicescontainer;
	public static DeviceInformation deviceinfo;
	/**
	 * The value 99 means "nothing selected". Code that tests selection compares against 99, not
	 * against a negative value.
	 */
	public static int roomselected = 99;
	public static int deviceselected = 99;
	/**
	 * Language indexes are 0 Spanish, 1 English, 2 German and 3 French, and they are passed to
	 * every tool and panel constructor. The value 99 remains only until a language is chosen.
	 */
	public static int language = 99;
	public static Locale loc;
	public static ResourceBundle mess;

	public static void main(String[] args) throws IOException {
		// Creating the frame
		// First of all, choose the language
		loc = new Locale("en", "UK"); // initial message, while system is asking for language
		mess = ResourceBundle.getBundle("Messages", loc);
		// Create frame
		mainframe = new JFrame(APP_NAME + " " + APP_VERSION);
		mainframe.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		// The frame's minimum size is fixed at 1024 by 748 and it cannot be resized, so the panel
		// sizes below are laid out for this frame.
		mainframe.setMinimumSize(new Dimension(1024, 748));
		mainframe.setResizable(false);
		mainframe.setLocation(Utils.getXPosition(mainframe), Utils.getYPosition(mainframe));
		// Send message asking for language
		Object[] possibilities = { mess.getString("LANG_ENG"), mess.getString("LANG_ESP"), mess.getString("LANG_DE"), mess.getString("LANG_FR") };
		// The dialog is built from the English bundle. Cancelling or closing it returns null,
		// which ends the program below.
		String s = (String) JOptionPane.showInputDialog(
				mainframe,
				mess.getString("CHOOSE_LANG_MESS"),
				mess.getString("CHOOSE_LANG_OPT"),
				-1,
				new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")),
				possibilities, mess.getString("LANG_ENG"));
		// Establish language
		if (s != null) {
			// The chosen string is compared against the English bundle's labels, so these checks
			// must use the same bundle that filled the dialog and must run before mess is
			// reloaded.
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
							System.exit(0);
						}
					}
				}
			}
		} else {
			System.exit(0);
		}
		// The bundle is reloaded only now that the locale is final; every string fetched after
		// this line comes from the chosen language.
		mess = ResourceBundle.getBundle("Messages", loc);
		// Set application name and version
		APP_VERSION = mess.getString("APP_VERSION");
		APP_NAME = mess.getString("APP_NAME");
		// The frame was created before the name and version were read, so its title is set again
		// here.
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
		Image img = Toolkit.getDefaultToolkit().getImage(url);
		bigpanel = new BackgroundPanel(img);
		bigpanel.setLayout(new BoxLayout(bigpanel, BoxLayout.Y_AXIS));
		bigpanel.setPreferredSize(new Dimension(mainframe.getWidth(), mainframe.getHeight()));
		// The background panel is capped at 1280 by 748 pixels.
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
		// The rooms column is fixed at 201 pixels wide. The 2000 height is only a starting size,
		// and it is replaced by the room count times 80 once a house is loaded.
		RoomsScroll.setPreferredSize(new Dimension(201, 2000));
		RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
		// The panel and its viewport are transparent so the background image shows through.
		RoomsScroll.setOpaque(false);
		RoomsScroll.getViewport().setOpaque(false);
		RoomsScroll.setViewportBorder(null);
		RoomsScroll.setBorder(null);
		// Panel where devices are placed
		devicespanel = new DevicesPanel();
		devicetools = new DevicesTools(language);
		// This is called after both tool bars exist.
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
	 * This method rebuilds the room and device panels from the current house and selects room 0
	 * and, if the room has one, device 0.
	 */
	public static void initHome() {
		// Rebuild the room list from the house
		devicespanel.removeAll();
		roomspanel.removeAll();
		for (int i = 0; i < house.getRooms().size(); i++) {
			final RoomPanel room = new RoomPanel(house.getRoomAt(i).getId(), house
					.getRoomAt(i).getImage(),
					house.getRoomAt(i).getName(), house.getRoomAt(i).getDevices()
							.size(), language);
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
			for (int i = 0; i < house.getRooms().size(); i++) {
				RoomPanel z = (RoomPanel) roomspanel.getComponent(i);
				z.unSelectPanel();
			}
		}
		// This line reads component 0 and house room 0 unconditionally, so it expects the house to
		// hold at least one room.
		RoomPanel y = (RoomPanel) roomspanel.getComponent(0);
		y.selectPanel();
		roomselected = 0;
		// Each row is 80 pixels high, so the scroll area's height follows the room count.
		roomspanel.setPreferredSize(new Dimension(201, house.getRooms()
				.size() * 80));
		RoomsScroll.setPreferredSize(new Dimension(201, house.getRooms().size() * 80));
		roomspanel.setMaximumSize(roomscontainer.getPreferredSize());
		RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
		roominfo.roomcombo.selectIcon(house.getRoomAt(0).getImage());
		roominfo.setIcon(house.getRoomAt(0).getImage());
		roominfo.setRoomName(house.getRoomAt(0).getName());
		// Room info replaces device info in the main panel, because only one information panel is
		// shown at a time.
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
		devicespanel.setPreferredSize(new Dimension(201, house.getRoomAt(0)
				.getDevices().size() * 80));
		DevicesScroll.setPreferredSize(new Dimension(201, house.getRoomAt(0)
				.getDevices().size() * 80));
		devicespanel.setMaximumSize(devicescontainer.getPreferredSize());
		DevicesScroll.setMaximumSize(DevicesScroll.getPreferredSize());
		// Set selected the first device of this room
		if (house.getRoomAt(0).getDevices().size() != 0) {
			deviceinfo.devicename.setText(house.getRoomAt(0).getDeviceAt(0).getName());
			addAddressToFields(house.getRoomAt(0).getDeviceAt(0).getType(), 0, 0);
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
			x.setBackground(Color.white);
			x.name.setForeground(Color.black);
			x.num.setForeground(Color.black);
			// The darkgray icon variant is used for the selected device and is scaled to 45 by 45
			// pixels.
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

	public static void scrollRoomsToBottom() {
		int height = (int) roomspanel.getPreferredSize().getHeight();
		// This targets a 10 by 10 area at the preferred height, so the enclosing scroll pane moves
		// to the end of the list.
		Rectangle rect = new Rectangle(0, height, 10, 10);
		roomspanel.scrollRectToVisible(rect);
	}

	public static void scrollDevicesToBottom() {
		int height = (int) devicespanel.getPreferredSize().getHeight();
		Rectangle rect = new Rectangle(0, height, 10, 10);
		devicespanel.scrollRectToVisible(rect);
	}

	/**
	 * This method resets to an empty house and clears both selections and the top bar fields.
	 */
	public static void newHome() {
		house = new House();
		roomselected = 99;
		deviceselected = 99;
		topbar.getHousename().setText("");
		topbar.getHousemacfield().setText("");
		mainpanel.remove(deviceinfo);
		mainpanel.remove(roominfo);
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
		// The panels are emptied after their sizes are reset, then everything is revalidated so
		// the layout picks up the change.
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
	 * This method removes the selected room from both the house and the room list, then picks a
	 * new selection. It does nothing when no room is selected.
	 */
	public static void removeRoom() {
		if (roomselected != 99) {
			roomspanel.remove(roomselected);
			// Delete the room. Also, delete the devices
			devicespanel.removeAll();
			house.removeAt(roomselected);
			// Room ids follow their list positions. After one room is removed, every later room
			// moves down by one. For example, removing index 1 from ids 0,1,2,3 leaves 0,1,2.
			for (int i = roomselected; i < house.getRooms().size(); i++) {
				house.getRoomAt(i).setId((house.getRoomAt(i).getId()) - 1);
			}
			// The panel ids are shifted by the same amount, so that panel index, panel id and room
			// index stay in step.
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
				// Removing the first room while others remain selects the new first room.
				if (roomselected == 0 && roomspanel.getComponents().length >= 0
						&& house.getRooms().size() > 0) {
					RoomPanel z = (RoomPanel) roomspanel.getComponent(0);
					z.selectPanel();
					roomselected = 0;
					roominfo.setIcon(house.getRoomAt(0).getImage());
					roominfo.setRoomName(house.getRoomAt(0).getName());
					if (roominfo.roomcombo.isShowing()) {
						roominfo.roomcombo.selectIcon(house.getRoomAt(0).getImage());
						roominfo.roomcombo.roomIcons.ensureIndexIsVisible(roominfo.roomcombo.roomIcons.getSelectedIndex());
					}
					mainpanel.add(roominfo);
				} else {
					// Otherwise the room just before the removed one becomes the selection.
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
			// If the house is now empty, the selection is cleared whatever branch ran above.
			if (house.getRooms().size() <= 0) {
				roomselected = 99;
			}
			// Show devices if this room has any
			devicespanel.removeAll();
			// The device list is rebuilt only for the new selection, and device indexes start
			// again at 0.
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
			if (deviceinfo.isShowing()) {
				mainpanel.remove(deviceinfo);
			}
			// Each room row is 80 pixels high, so the panel height is rooms times 80. Five rooms
			// give 400 pixels.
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

}
