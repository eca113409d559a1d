package main;
import components.MainPanel;
import components.MenuBar;
import components.TopBar;
import devices.DevicePanel;
import devices.DevicesPanel;

import information.DeviceInformation;
import information.RoomInformation;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import model.House;

import rooms.RoomPanel;
import rooms.RoomsPanel;

import utils.KNXFilter;
import utils.ReadFile;
import utils.SHBFilter;
import utils.SaveFile;

/**
 * Central static state for the editor window. Models and panels are shared through these fields,
 * and roomselected and deviceselected index both the House lists and the child components of
 * roomspanel and devicespanel, so the two must stay in the same order.
 */
public class InsideControl {

	public static JFrame mainframe;
	public static MainPanel mainpanel;
	public static MenuBar menubar;

	public static TopBar topbar;

	public static ReadFile readknxfile;
	private static SaveFile save;
	public static String lastpath;
	public static String openpath = "";
	public static House house;

	public static RoomsPanel roomspanel;

	public static RoomInformation roominfo;

	public static JScrollPane DevicesScroll;
	public static DevicesPanel devicespanel;

	public static DeviceInformation deviceinfo;

	// 99 marks that nothing is selected
	public static int roomselected = 99;
	/**
	 * Also uses 99 as "no device selected". Every handler checks this before indexing into the
	 * room's device list.
	 */
	public static int deviceselected = 99;

	/**
	 * Starts at 99 and is passed to saveHome on every save.
	 */
	public static int language = 99;

	public static ResourceBundle mess;

	/**
	 * Wires every menu, icon and info-panel listener to the shared fields. roominfo, deviceinfo,
	 * menubar, house and mess must already be set before this runs, or the first dereference
	 * fails.
	 */
	public static void initListeners() {

		// Enters icon-edit mode. The static label and "change" component are swapped for the icon
		// combo, and the auxapply row is rebuilt with the done button in place of the change
		// button.
		InsideControl.roominfo.changeicon.addMouseListener(new MouseListener() {

			@Override
			public void mouseClicked(MouseEvent arg0) {

				roominfo.roomiconpanel.remove(roominfo.label);
				roominfo.roomiconpanel.remove(roominfo.change);
				roominfo.roomiconpanel.remove(roominfo.auxapply);

				// auxapply is emptied and refilled so its children stay in the order button, 3 px
				// gap, apply.
				roominfo.auxapply.removeAll();

				roominfo.roomiconpanel.add(roominfo.roomcombo);
				roominfo.auxapply.add(roominfo.donechangeicon);
				roominfo.auxapply.add(Box.createRigidArea(new Dimension(0, 3)));
				roominfo.auxapply.add(roominfo.applychanges);
				roominfo.roomiconpanel.add(roominfo.auxapply);

				// Opens the combo on the room's current icon, not on whatever was last picked.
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

		// Leaves icon-edit mode. It restores the label layout, then writes the picked icon to the
		// model and to the room's tile.
		InsideControl.roominfo.donechangeicon.addMouseListener(new MouseListener() {

			@Override
			public void mouseClicked(MouseEvent arg0) {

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

				// The info panel shows the dark-gray variant of the icon. For a combo item named
				// "kitchen", the path is "/icons_rooms/kitchendarkgray.png".
				roominfo.path = "/icons_rooms/" + roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()) + "darkgray.png";
				roominfo.iconstring = roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex());
				URL url = getClass().getResource(roominfo.path);
				Image image = Toolkit.getDefaultToolkit().getImage(url);
				// Scaled to 65x65 to fit the info panel label.
				Image imgresized = image.getScaledInstance(65, 65, Image.SCALE_SMOOTH);
				roominfo.icon = new ImageIcon(imgresized);

				roominfo.label.setIcon(roominfo.icon);

				// The model stores only the icon name. The room tile in roomspanel is found by the
				// same index and gets the white variant.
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
				// A house holds at most 20 rooms. Past that, a warning is shown instead of adding
				// one.
				if (house.getRooms().size() < 20) {
					InsideControl.newRoom();
				} else {
					JOptionPane.showMessageDialog(mainframe, mess.getString("MAX_ROOMS"), mess.getString("ATTENTION"), JOptionPane.WARNING_MESSAGE);
				}
			}
		});
		InsideControl.menubar.removeroom.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				InsideControl.removeRoom();
			}
		});
		InsideControl.menubar.newdevice.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {

				// A device can only be added while a room is selected.
				if (roomselected != 99) {
					if (deviceselected != 99) {
						devicespanel.remove(deviceselected);
					}

					DevicePanel newdevice = InsideControl.house.getRoomAt(roomselected).addDevicetoRoom();
					// addDevicePanel returns the new panel's index, and this becomes the
					// selection. The info panel is then rebuilt for that device starting on combo
					// 1.
					deviceselected = devicespanel.addDevicePanel(newdevice);
					DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected);
					z.selectPanel();
					deviceinfo.comboselected = 1;
					deviceinfo.containerpanel.removeAll();

					addComponentsToInfoPanel();

					deviceinfo.setDeviceName(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
					saveDeviceInfo(false);

					RoomPanel y = (RoomPanel) roomspanel.getComponent(roomselected);
					// Refreshes the device count shown on the room tile.
					y.num.setText(InsideControl.house.getRoomAt(roomselected).getDevices().size() + mess.getString("STR_DEVICES"));
					roomspanel.repaint();
					roomspanel.revalidate();

				}
			}
		});
		InsideControl.menubar.removedevice.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {

				if (deviceselected != 99) {

					// The device is removed from both the panel list and the model at the same
					// index, so they stay aligned.
					devicespanel.remove(deviceselected);
					house.getRoomAt(roomselected).removeAt(deviceselected);

					// Ids of the devices after the removed one are shifted down by one so each id
					// again equals its position. Removing index 1 of four devices turns ids 2 and
					// 3 into 1 and 2.
					for (int i = deviceselected; i < house.getRoomAt(roomselected).getDevices().size(); i++) {
						house.getRoomAt(roomselected).getDeviceAt(i).setId(house.getRoomAt(roomselected).getDeviceAt(i).getId() - 1);
					}
					// The same shift is applied to the panels, which must stay in step with the
					// model ids.
					for (int i = deviceselected; i < devicespanel.getComponents().length; i++) {
						DevicePanel z = (DevicePanel) devicespanel.getComponent(i);
						z.setId(z.getId() - 1);
					}

					// The last device in the room was removed, so nothing is selected and the
					// device info panel is taken off the main panel.
					if (deviceselected == 0 && devicespanel.getComponents().length == 0 && house.getRoomAt(roomselected).getDevices().size() == 0) {
						deviceselected = 99;
						mainpanel.remove(deviceinfo);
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
						// The favourite box is disabled when the favourites are full, unless this
						// device is already one of them, so it can still be unticked.
						if (house.checkFavouriteFull() == true && house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite() == false) {
							deviceinfo.devicefav.setEnabled(false);
						} else {
							deviceinfo.devicefav.setEnabled(true);
						}

						InsideControl.addAddressToFields(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), roomselected, deviceselected);
						deviceinfo.containerpanel.revalidate();
						deviceinfo.containerpanel.repaint();
						// The list is sized at 80 px per device and 201 px wide. Three devices
						// give 201x240. The maximum size is pinned to it so the scroll pane does
						// not stretch.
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
						// The device panel replaces the room panel if the room panel is currently
						// shown.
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

					// Refreshes the device count on the room tile after removal.
					RoomPanel y = (RoomPanel) roomspanel.getComponent(roomselected);
					y.num.setText(InsideControl.house.getRoomAt(roomselected).getDevices().size() + mess.getString("STR_DEVICES"));
					roomspanel.repaint();
					roomspanel.revalidate();
					mainpanel.repaint();
					mainpanel.revalidate();
				}
			}
		});
		// Before exporting, the edits still in the info panels (device name, addresses, room name,
		// icon) are copied into the model so the written file matches the screen.
		InsideControl.menubar.generatefile.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				if (deviceselected != 99) {
					InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).setName(deviceinfo.devicename.getText());
					InsideControl.saveDeviceAddress(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), roomselected, deviceselected);

					// The fields are cleared and reloaded from the model so they show what was
					// actually stored.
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
					// If icon-edit mode is open, the combo's current pick is taken as the room
					// icon. Otherwise the icon already confirmed in iconstring is kept.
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

				// The export is written with the ".knx" extension through the save dialog.
				save.saveHome(lastpath, language, mainframe, house, topbar, ".knx");
			}
		});
		// Flushes the on-screen edits into the model the same way as the export, then saves as
		// ".shb".
		InsideControl.menubar.savehome.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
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

				// With no known project path, a save dialog is used. Once a path is known, the
				// project is written straight to it as UTF-8 without asking.
				if (openpath.equals("")) {
					save.saveHome(lastpath, language, mainframe, house, topbar, ".shb");
				} else {
					// SABEMOS O CAMINHO DA PASTA. BASTA ESCREVER PARA O MESMO
					// PATH
					File savefile = new File(openpath);
					try {
						final BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(savefile), "UTF8"));
						save.saveFile(house, topbar, out);
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					JOptionPane.showMessageDialog(mainframe, mess.getString("PROJECT_SAVED_SUCCESS") + openpath, mess.getString("PROJECT_SAVED"), JOptionPane.INFORMATION_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));

				}
			}
		});
		// Always asks for a location, even when openpath is set.
		InsideControl.menubar.saveashome.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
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

		// Flushes pending edits, offers to save a non-empty house, then loads the chosen file into
		// a fresh House.
		InsideControl.menubar.openhome.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {

				Object[] options = { "", "" };

				// Option 0 means save first, so a dialog result of 0 triggers the save.
				options[0] = mess.getString("OPT_YES_SAVE");
				options[1] = mess.getString("OPT_NO_PROCEED");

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

				// An empty house is opened over without asking.
				if (house.getRooms().size() != 0) {
					int n = 0;
					n = JOptionPane.showOptionDialog(mainframe, mess.getString("MESS_OPEN_SAVE"), mess.getString("ATTENTION"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")), options, options[0]);
					if (n == 0) {
						InsideControl.save.saveHome(lastpath, language, mainframe, house, topbar, ".shb");
						JFileChooser chooser2 = new JFileChooser(lastpath);
						// The second setFileFilter leaves the SHB filter active when the dialog
						// opens. Both filters are offered.
						chooser2.setFileFilter(new KNXFilter());
						chooser2.setFileFilter(new SHBFilter());
						int returnVal = chooser2.showOpenDialog(chooser2);
						if (returnVal == JFileChooser.APPROVE_OPTION) {
							lastpath = chooser2.getSelectedFile().getAbsolutePath();
							String path = chooser2.getSelectedFile().getPath().toString();
							// A new House replaces the old one before reading, so readFile fills
							// an empty model.
							house = new House();
							// Opening a ".knx" file points later plain saves at a sibling ".shb".
							// For example, "/p/home.knx" becomes "/p/home.shb". The path must be
							// at least 4 characters long for these substrings.
							if (lastpath.substring(lastpath.length() - 3, lastpath.length()).equals("knx")) {
								String aux = lastpath.substring(0, lastpath.length() - 4) + ".shb";
								openpath = aux;
							}
							readknxfile.readFile(path);
							InsideControl.topbar.getHousename().setText(house.getName());
							// A house whose MAC equals this marker value shows an empty MAC field.
							if (house.getMac().equals("ZZZZZZZZZZZZ")) {
								InsideControl.topbar.getHousemacfield().setText("");
							} else {
								InsideControl.topbar.getHousemacfield().setText(house.getMac());
							}
							// Rebuilds the panels from the newly loaded house.
							initHome();
						}

					} else {
						JFileChooser chooser3 = new JFileChooser(lastpath);
						chooser3.setFileFilter(new KNXFilter());
						chooser3.setFileFilter(new SHBFilter());
						int returnVal = chooser3.showOpenDialog(chooser3);
						if (returnVal == JFileChooser.APPROVE_OPTION) {
							lastpath = chooser3.getSelectedFile().getAbsolutePath();
							String path = chooser3.getSelectedFile().getPath().toString();
							house = new House();
							if (lastpath.substring(lastpath.length() - 3, lastpath.length()).equals("knx")) {
								System.out.println("KNX FILE");
								String aux = lastpath.substring(0, lastpath.length() - 4) + ".shb";
								openpath = aux;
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
					JFileChooser chooser2 = new JFileChooser(lastpath);
					chooser2.setFileFilter(new KNXFilter());
					chooser2.setFileFilter(new SHBFilter());
					int returnVal = chooser2.showOpenDialog(chooser2);
					if (returnVal == JFileChooser.APPROVE_OPTION) {
						lastpath = chooser2.getSelectedFile().getAbsolutePath();
						String path = chooser2.getSelectedFile().getPath().toString();
						house = new House();
						if (lastpath.substring(lastpath.length() - 3, lastpath.length()).equals("knx")) {
							String aux = lastpath.substring(0, lastpath.length() - 4) + ".shb";
							openpath = aux;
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

		// Exits in every branch. When the house has rooms, the user can choose to save first;
		// option 0 saves.
		InsideControl.menubar.exit.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {

				Object[] options = { "", "" };

				options[0] = mess.getString("OPT_YES_SAVE");
				options[1] = mess.getString("OPT_NO_PROCEED");

				if (house.getRooms().size() != 0) {
					int n = 0;
					n = JOptionPane.showOptionDialog(mainframe, mess.getString("MESS_EXIT_SAVE"), mess.getString("ATTENTION"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")), options, options[0]);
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

		// Starts an empty house. openpath is cleared after newHome so the next save asks for a
		// location again.
		InsideControl.menubar.newhome.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				Object[] options = { "", "" };

				options[0] = mess.getString("OPT_YES_SAVE");
				options[1] = mess.getString("OPT_NO_PROCEED");

				if (house.getRooms().size() != 0) {
					int n = 0;
					n = JOptionPane.showOptionDialog(mainframe, mess.getString("MESS_NEW_SAVE"), mess.getString("ATTENTION"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")), options, options[0]);
					if (n == 0) {
						// With a known path, the project is written there directly before
						// resetting. Otherwise the save dialog is used.
						if (openpath.equals("")) {
							InsideControl.save.saveHome(lastpath, language, mainframe, house, topbar, ".shb");
							newHome();
						} else {
							File savefile = new File(openpath);
							try {
								final BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(savefile), "UTF8"));
								save.saveFile(house, topbar, out);
							} catch (UnsupportedEncodingException e1) {
								e1.printStackTrace();
							} catch (FileNotFoundException e1) {
								e1.printStackTrace();
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							JOptionPane.showMessageDialog(mainframe, mess.getString("PROJECT_SAVED_SUCCESS") + openpath, mess.getString("PROJECT_SAVED"), JOptionPane.INFORMATION_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
							newHome();
							openpath = "";
						}
					} else {
						newHome();
						openpath = "";
					}
				} else {
					newHome();
					openpath = "";
				}

			}
		});

		// Each category combo reports a fixed code from 1 to 8 to comboListenerFunction. These
		// codes must keep matching what that function expects.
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

				// A device becomes a favourite only while the favourites are not full. In any
				// other case the box is forced back to unticked and the flag is cleared.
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

				// Passes true here, while the new-device path passes false.
				saveDeviceInfo(true);
			}
		});

		InsideControl.roominfo.applychanges.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				saveRoomInfo();
			}
		});

	}

}
