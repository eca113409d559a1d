package main;
import components.MainPanel;
import components.PanelList;
import devices.DevicePanel;
import devices.DevicesPanel;

import information.DeviceInformation;
import information.RoomInformation;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JScrollPane;

import model.Device;
import model.House;
import model.Room;

import rooms.RoomPanel;
import rooms.RoomsPanel;

// Handles switching between rooms and devices, saving edited names and addresses,
// and refreshing the panels that display them.
public class InsideControl {

	//MainPanel habitacion contenedora de todos los paneles

	public static MainPanel mainpanel;

	//Objeto casa con sus habitaciones y dispositivos

	public static House house;

	//Paneles para habitaciones y dispositivos

	public static JScrollPane RoomsScroll;            //Rooms JScrollPane, used for implementing the scroll in juxtaposition with "roomscontainer"
	public static RoomsPanel roomspanel;              //Panel rooms, contains all the juxtaposed panels, each room is a room panel component attribute
	
	public static RoomInformation roominfo;           //Panel with the selected room's name and icon selector
	public static PanelList roomscontainer;

	public static JScrollPane DevicesScroll;          //Devices JScrollPane, used for implementing the scroll in juxtaposition with "devicescontainer"
	public static DevicesPanel devicespanel;          //Panel devices, contains all the juxtaposed panels
	public static PanelList devicescontainer;
	
	public static DeviceInformation deviceinfo;       //Panel with the selected device's information


	//Rooms selected and devices selected 99 value doesnt represent anything mostly equal to null

	public static int roomselected = 99;
	public static int deviceselected = 99;
	
	//Language index and message bundle
	
	public static int language = 99;
	public static ResourceBundle mess;

	//Creation of Room, Save room information and form, if any

	public static void newRoom () {

		// Pending device edits, then room edits, are written back first, while roomselected and
		// deviceselected still point at the old selection. Otherwise they would land on the new
		// room.
		saveDeviceInfo(false);

		//Saves information on room form if there was any selected
		saveRoomInfo();

		//New room starts with the default "house" icon

		roominfo.roomcombo.selectIcon("house");
		roominfo.iconstring = "house";

		Room aux = null;
		
		// The id is the room count before adding, so it equals the room's index in house and in
		// roomspanel. With 3 rooms, the id is 3 and the name is NEW_ROOM plus 3.
		aux = new Room(house.getRooms().size(),mess.getString("NEW_ROOM")+house.getRooms().size(),"house",new ArrayList<Device>());
		
		//Add created room to house

		house.add(aux);

		// --------- NUEVA PANEL ROOM EN PANEL HABITACION contenedor ----------//

		//Add room panel to panel containing (roooms)

		final RoomPanel room = new RoomPanel(house.getRoomAt(house.getRooms().size() - 1).getId(), house.getRoomAt(house.getRooms().size() - 1).getImage(),house.getRoomAt(house.getRooms().size() - 1).getName(),house.getRoomAt(house.getRooms().size() - 1).getDevices().size(),language);
		// The anonymous listener captures this final panel, so a click always selects the room it
		// was created for.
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

		// The maximum is taken from roomscontainer's preferred size, not roomspanel's own.
		roomspanel.setMaximumSize(roomscontainer.getPreferredSize());
		RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());

		//Unselect all room panels

		if (house.getRooms().size() > 0)
		{
			// This relies on roomspanel having exactly one RoomPanel per room, in the same order
			// as house.
			for (int i = 0; i < house.getRooms().size(); i++)
			{
				RoomPanel z = (RoomPanel) roomspanel.getComponent(i);
				z.unSelectPanel();
			}
		}

		//Select room, set id to selected room and scroll to show it

		room.selectPanel();
		// From here on roomselected is used both as an index into house and as a component index
		// into roomspanel.
		roomselected = room.getId();
		scrollRoomsToBottom();

		//----------- CAMBIO A PANEL ROOMINFORMATION PARA CUARTO INDICADO -------//

		//Remove old devicespanel hierarchy

		devicespanel.removeAll();
		
		//Set Default deviceselected for unselected device and start correct attributes of new room form

		deviceselected = 99;
		// deviceselected is 99 again, so later saves skip the device form until a device is
		// clicked.
		roominfo.setIcon("house");
		
		if (roominfo.roomcombo.isShowing())
		{
			// The icon list is only synced while visible, and here it shows the new room's "house"
			// icon.
			roominfo.roomcombo.selectIcon(house.getRoomAt(roomselected).getImage());
			roominfo.roomcombo.roomIcons.ensureIndexIsVisible(roominfo.roomcombo.roomIcons.getSelectedIndex());
		}
		
		// After the add, size minus 1 is the same number used in the new room's name.
		roominfo.setRoomName(mess.getString("NEW_ROOM")+(house.getRooms().size() - 1));

		//Remove or add current containing panels

		if (deviceinfo.isShowing()) {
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
			// The room name comes straight from the text field, with no check for empty text.
			house.getRoomAt(roomselected).setName(roominfo.roomname.getText());
			RoomPanel z = (RoomPanel) roomspanel.getComponent(roomselected);

			//Saves icon depending on combo or field selected

			if (roominfo.roomcombo.isShowing()) {
				// While the combo is visible, its selection is the icon source and also becomes
				// iconstring. Otherwise the last stored iconstring is kept.
				house.getRoomAt(roomselected).setImage(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
				z.setIconWhite(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
				roominfo.iconstring = roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex());

			} else {
				house.getRoomAt(roomselected).setImage(roominfo.iconstring);
				z.setIconWhite(roominfo.iconstring);
			}
			z.setRoomName(roominfo.roomname.getText());
			z.revalidate();
			z.repaint();

		}
	}

	/**
	 * buttonpressed set to true keeps the address fields filled, and false clears them after
	 * saving. This needs roomselected to be a valid room whenever deviceselected is not 99.
	 */
	public static void saveDeviceInfo (boolean buttonpressed) {
		if (deviceselected != 99) {
			house.getRoomAt(roomselected).getDeviceAt(deviceselected).setName(deviceinfo.devicename.getText());

			//Save device addresses depending on device type
			saveDeviceAddress(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),roomselected,deviceselected);

			//Blanks address fields only if the button wasnt pressed
			if (!buttonpressed) deviceinfo.setFieldsBlank();

			//Save device selector name of current device
			DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected);
			z.setDeviceName(deviceinfo.devicename.getText());

		}
	}

	//DEVICE LISTENERFUNCTION----------------------------------------------------------

	public static void deviceListenerFunction (DevicePanel device) {
		// Both forms are saved before deviceselected changes, so edits go to the device that was
		// being edited.
		saveRoomInfo();
		saveDeviceInfo(false);
		// Device panels are indexed the same as the room's device list, because their ids are
		// their positions.
		for (int i = 0; i < house.getRoomAt(roomselected).getDevices().size(); i++) {
			DevicePanel z = (DevicePanel) devicespanel.getComponent(i);
			z.unSelectPanel();
		}
		device.selectPanel();
		deviceselected = device.getId();
		// The room form and the device form share mainpanel and are never shown together.
		if (roominfo.isShowing()) mainpanel.remove(roominfo);
		mainpanel.add(deviceinfo);
		// Clearing the fields in saveDeviceInfo(false) happens before this device's values are
		// filled in, so no old addresses remain.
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
		// containerpanel is emptied first, so this adds the spacers and components only once per
		// selection.
		addComponentsToInfoPanel();

		// The type is selected after the panel is rebuilt, so the combo shown is the one just
		// added.
		deviceinfo.devicecombo.setItemSelected(deviceinfo.devicecombo.getPosition(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType()));


		//Revalida todos los paneles de la ventana informacion de dispositivo

		deviceinfo.containerpanel.revalidate();
		deviceinfo.containerpanel.repaint();
		deviceinfo.repaint();
		deviceinfo.revalidate();
	}

	//Llena la columna de informacion del dispositivo con sus componentes y separadores

	public static void addComponentsToInfoPanel() {
		// The rigid areas are vertical gaps of 40, 10, 5, 10 and 20 pixels between the stacked
		// components.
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
		// This assumes a room is already selected. With roomselected at 99, getRoomAt and
		// getComponent are called with 99.
		house.getRoomAt(roomselected).setName(roominfo.roomname.getText());
		RoomPanel z = (RoomPanel) roomspanel.getComponent(roomselected);
		if (roominfo.roomcombo.isShowing()) {
			house.getRoomAt(roomselected).setImage(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
			// Unlike saveRoomInfo, the outgoing room's panel gets the black icon variant here.
			z.setIconBlack(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
		} else {
			house.getRoomAt(roomselected).setImage(roominfo.iconstring);
			z.setIconBlack(roominfo.iconstring);
		}
		z.setRoomName(roominfo.roomname.getText());
		z.revalidate();
		z.repaint();
		// Device edits are saved only if a device was open. deviceselected is then reset, because
		// device indexes do not carry over to another room.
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
		// All panels are deselected before the clicked one is selected, so only one appears
		// selected.
		for (int i = 0; i < house.getRooms().size(); i++) {
			RoomPanel z2 = (RoomPanel) roomspanel.getComponent(i);
			z2.unSelectPanel();
		}
		room.selectPanel();
		roomselected = room.getId();
		roominfo.roomcombo.selectIcon(house.getRoomAt(room.getId()).getImage());
		roominfo.roomcombo.roomIcons.ensureIndexIsVisible(roominfo.roomcombo.roomIcons.getSelectedIndex());
		roominfo.setIcon(house.getRoomAt(room.getId()).getImage());
		roominfo.setRoomName(house.getRoomAt(room.getId()).getName());
		devicespanel.removeAll();
		for (int i = 0; i < house.getRoomAt(roomselected).getDevices().size(); i++) {
			// Device panels are rebuilt for every room switch, with id i equal to the device's
			// index in the new room.
			DevicePanel device = new DevicePanel(i,house.getRoomAt(roomselected).getDeviceAt(i).getName(),house.getRoomAt(roomselected).getDeviceAt(i).getType(),language);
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
				public void mouseEntered(MouseEvent arg0) {}

				@Override
				public void mouseClicked(MouseEvent arg0) {
					{
						deviceListenerFunction(device);
					}
				}
			});
		}
		// Device rows are also 80 pixels each, so an empty room gives zero height.
		devicespanel.setPreferredSize(new Dimension(201, house.getRoomAt(roomselected).getDevices().size()*80));
		DevicesScroll.setPreferredSize(new Dimension(201,house.getRoomAt(roomselected).getDevices().size()*80));

		devicespanel.setMaximumSize(devicescontainer.getPreferredSize());
		DevicesScroll.setMaximumSize(DevicesScroll.getPreferredSize());

		devicespanel.repaint();
		devicespanel.revalidate();
		// The device form is swapped out for the room form, since no device is selected after a
		// room change.
		if (deviceinfo.isShowing()) mainpanel.remove(deviceinfo);
		mainpanel.add(roominfo);
		roominfo.setIcon(house.getRoomAt(room.getId()).getImage());
		roominfo.setRoomName(house.getRoomAt(room.getId()).getName());
		roominfo.repaint();
		roominfo.revalidate();
	}
}
