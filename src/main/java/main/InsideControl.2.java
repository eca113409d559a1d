package main;

import devices.DeviceDescription;
import devices.DevicePanel;
import devices.DevicesPanel;
import devices.DevicesTools;

import information.DeviceInformation;
import information.RoomInformation;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;

import model.Device;
import model.House;
import model.Room;

import rooms.RoomPanel;
import rooms.RoomsPanel;
import rooms.RoomsTools;

/**
 * Container for all the classes related to an entire room,
 * the rooms and devices panels, information of rooms
 * and devices and its tools
 *
 */
public class InsideControl {
	
	
	/**
	 * Shared model that every listener below reads and mutates; it must be assigned before
	 * initTools runs.
	 */
	public static House house;
	
	public static RoomsTools roomtools;
	public static RoomsPanel roomspanel;
	public static RoomInformation roominfo;
	
	public static DevicesTools devicetools;
	public static DevicesPanel devicespanel;
	public static DeviceInformation deviceinfo;
	
	
	
	/**
	 * 99 marks "no room selected"; every handler checks for it before indexing into the room list.
	 */
	public  static int roomselected = 99;
	/**
	 * 99 marks "no device selected"; it is also the value passed to setDevicePanelAt to show no
	 * device.
	 */
	public static int deviceselected = 99;
	
	public static int language = 99;
	
	public static ResourceBundle mess;
	

	
	
	
	/**
	 * Wires the room and device toolbar buttons. The listeners read the static fields when
	 * clicked, so the panels, info views and the message bundle have to exist by then.
	 */
	public static void initTools() {

		
		roomtools.duplicate.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Duplication is capped at 50 rooms, matching the "/50" counter text written at
				// the end of this handler.
				if (roomselected != 99 && house.getRooms().size() < 50)
				{
					Room auxroom = house.getRoomAt(roomselected);
				
					// The new room's id is the current list size, i.e. the index it would get if
					// it were appended.
					int idroom = house.getRooms().size();
					int iddevice;
					int idreal = 1;
					auxroom.setId(idroom);
					auxroom.setReal(true);
					
					// Picks one of three renaming rules from the characters near the end of the
					// name. Names longer than 9 characters without '-' five from the end and
					// without '(' four from the end just get " (2)" appended.
					if (auxroom.getName().length() > 9 && auxroom.getName().charAt(auxroom.getName().length()-5) != '-' &&auxroom.getName().charAt(auxroom.getName().length() - 4) != '(')
					{
						auxroom.setName(auxroom.getName() + " (2)");
					}
					else if (auxroom.getName().charAt(auxroom.getName().length()-5) == '-')
					{
						int i = 1;
						// Tries suffixes (1), (2) and so on, up to the room count. The inner while
						// always breaks, so it acts as an if that renames to the first candidate
						// for which isNameDuplicated is false.
						while (idroom > 1 && idroom >= i)
						{
							// substring(0, length-4) drops the last four characters. For example,
							// "Kitchen (2)" becomes "Kitchen", and the candidate is "Kitchen (1)".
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
						// The body runs at most once because of the break. It rewrites the last
						// four characters as " (1)" when isNameDuplicated is false for that name.
						while (!house.isNameDuplicated(auxroom.getName().substring(0,auxroom.getName().length()-4)+
								" ("+String.valueOf(idreal)+")"))
						{
							auxroom.setName(auxroom.getName().substring(0,auxroom.getName().length()-4)+" ("+String.valueOf(idreal)+")");
							break;
						}

					}
				
					BufferedImage aux = null;
					BufferedImage auxblack = null;
					
					try {
						// The icon depends on the room type. A room whose icon value is 99, or
						// whose type matches none of the ten entries, keeps null images.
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
						
						// Starts at 1 so that the count includes the room being added, which is
						// not yet in the list when the panel is created.
						int countreal = 1;
						for (int j = 0; j < house.getRooms().size(); j++)
						{
							if(house.getRoomAt(j).isReal() == true)
							{
								countreal++;
							}				
						}
						
						roomspanel.addRoomPanel(aux, auxblack, auxroom.getName(), countreal);
						
						
						roomspanel.revalidate();
						roomspanel.repaint();
						
						// numrooms is a separate counter from the list size, and it feeds the
						// "/50" label below.
						house.numrooms++;
						// Inserts the copy right after the selected room. When room 0 is selected,
						// the copy is appended at the end instead.
						if(roomselected != 0)
						{
							// Shifts the ids of the selected room and every later room up by one
							// before the insertion, so ids keep following positions.
							for(int i = roomselected; i < house.getRooms().size(); i++)
							{
								house.getRoomAt(i).setId(house.getRoomAt(i).getId()+1);
								
							}
							house.getRooms().add(roomselected+1,auxroom);
							for (int i = roomselected+1; i < house.getRooms().size(); i++)
							{
								for (int k = 0; k < house.getRoomAt(i).getDevices().size(); k++)
								{
									// Every device in each later room gets the same value here.
									// The loop further down then assigns the final ids.
									iddevice = idroom * 100;
									house.getRoomAt(i).getDeviceAt(k).setId(iddevice);
								}
								
							}
							roomselected++;
							// After the increment, roomselected points at the inserted copy, and
							// the panel at that index is highlighted.
							Component aux2 = roomspanel.getComponent(roomselected);
							RoomPanel auxpanel = (RoomPanel) aux2;
							auxpanel.selectPanel();
							roominfo.setIcon(auxroom.getImage());
							roominfo.roomname.setText(auxroom.getName());
							roominfo.setEnabled(true);
							roominfo.roomiconpanel.revalidate();
							roominfo.roomiconpanel.repaint();
							
							deviceinfo.roomneededselected = roomselected;
							
							
							// Device id renumbering. Each room starts at roomCount*100 plus the
							// device counts of all later rooms, then adds j cumulatively. With 3
							// rooms holding 2, 1 and 0 devices, room 0 gets 301, 302; room 1 gets
							// 300; room 2 has none.
							for(int i = 0; i < house.getRooms().size(); i++)
							{
								iddevice = house.getRooms().size() * 100;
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
						else
						{
							house.addRoom(auxroom);
							roomtools.up.setEnabled(false);
							roomtools.down.setEnabled(true);
							roomtools.duplicate.setEnabled(true);
							
							// In this branch the first panel is highlighted even though the room
							// was appended at the end.
							Component aux2 = roomspanel.getComponent(0);
							RoomPanel auxpanel = (RoomPanel) aux2;
							auxpanel.selectPanel();
							roominfo.roomname.setText(auxroom.getName());
							roominfo.setIcon(auxroom.getImage());
							roominfo.setEnabled(true);
							roomtools.down.setEnabled(false);
							
							deviceinfo.roomneededselected = roomselected;
							
							
							// Unlike the branch above, iddevice is set once outside the room loop.
							// Each room's base therefore builds on the value left by the previous
							// room.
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
					
					// After a room duplicate, no device is selected. Only "add device" stays
					// enabled and the device info view is reset to its greyed state.
					devicetools.setEnabled(true);
					devicetools.adddevice.setEnabled(true);
					devicetools.deletedevice.setEnabled(false);
					devicetools.duplicate.setEnabled(false);
					devicetools.up.setEnabled(false);
					devicetools.down.setEnabled(false);
					
					deviceselected = 99;
					
					deviceinfo.devicename.setText("");
					deviceinfo.devicecombo.setSelectedIndex(0);
					deviceinfo.devicecombo.setEnabled(false);
					deviceinfo.deviceblinds.setIcon(deviceinfo.getGreyBlindsIcon());
					deviceinfo.devicelight.setIcon(deviceinfo.getGreyLightIcon());
					deviceinfo.deviceplug.setIcon(deviceinfo.getGreyPlugIcon());
					deviceinfo.devicemote.setIcon(deviceinfo.getGreyMoteIcon());
					deviceinfo.todos.setIcon(deviceinfo.getTodosSelectedIcon());
					deviceinfo.devicefav.setSelected(false);
					deviceinfo.devicefav.setEnabled(false);
					deviceinfo.containerpanel.removeAll();
					
					
					deviceinfo.repaint();
					deviceinfo.revalidate();
					deviceinfo.containerpanel.revalidate();
					deviceinfo.containerpanel.repaint();
					// deviceselected is 99 at this point, which tells the devices panel to show no
					// selection.
					devicespanel.setDevicePanelAt(deviceselected);
					devicespanel.revalidate();
					devicespanel.repaint();
					
					roomspanel.revalidate();
					roomspanel.repaint();
					roominfo.revalidate();
					roominfo.repaint();
					
					roomspanel.roomscount.setText(mess.getString("STR_TOTAL")+house.numrooms+" /50");
					
				}
				
				
			}
			
			
		});
		
		roomtools.down.addActionListener(new ActionListener () {

		    @Override
		    public void actionPerformed(ActionEvent e) {
		    	// Runs only when a room is selected and it is not the last one.
		    	if (roomselected < house.getRooms().size()-1 && roomselected != 99)
		    	{
					Room auxroom,auxroom2;
					
					auxroom = house.getRoomAt(roomselected);
					auxroom2 = house.getRoomAt(roomselected+1);
					
					// Swaps the two rooms in the list, then swaps their ids back. Ids therefore
					// stay tied to list positions rather than to the room objects.
					house.getRooms().set(roomselected, auxroom2);
					house.getRooms().set(roomselected+1, auxroom);
					
					
					int aux2 = house.getRoomAt(roomselected).getId();
					house.getRoomAt(roomselected).setId(house.getRoomAt(roomselected+1).getId());
					house.getRoomAt(roomselected+1).setId(aux2);
		    		
		    		
		    		roominfo.roomname.setText(house.getRoomAt(roomselected+1).getName());
					roominfo.setIcon(house.getRoomAt(roomselected+1).getImage());
					// Panels are not moved. Instead, every panel's name, icon and device count is
					// rewritten from the reordered model.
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
		    	    RoomPanel selectedpanel = (RoomPanel) roomspanel.getComponent(roomselected + 1);
					selectedpanel.selectPanel();
					// The selection follows the moved room and is read back from the panel's own
					// id.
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
		    	// Runs only when a room is selected and it is not the first one. This mirrors the
		    	// down handler.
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
		
		// Before moving, saves the edited name and address fields into the selected device, then
		// blanks the fields. The edit is kept because the fields are refilled for the moved device
		// afterwards.
		devicetools.up.addActionListener(new ActionListener () {

		    @Override
		    public void actionPerformed(ActionEvent e) {
		    	if(deviceselected != 99)
		    	{
		    			house.getRoomAt(roomselected).
					getDeviceAt(deviceselected).setName(deviceinfo.devicename.getText());
		    			saveDeviceAddress(house.getRoomAt(roomselected).
		    					getDeviceAt(deviceselected).getType(), roomselected, deviceselected);
		    			deviceinfo.setFieldsBlank();
		    		/*Modificar el nombre*/
		    	    
		    	    DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected);
		    	    z.setDeviceName(deviceinfo.devicename.getText());
		    	}
				
		    	// Moving up needs a device above the selected one. Id swapping and panel refresh
		    	// follow the same pattern as the room handlers.
		    	if (deviceselected > 0 && deviceselected != 99 )
		    	{
		    		
					Device auxdevice,auxdevice2;
					auxdevice = house.getRoomAt(roomselected).getDeviceAt(deviceselected);
					auxdevice2 = house.getRoomAt(roomselected).getDeviceAt(deviceselected-1);
					
					house.getRoomAt(roomselected).getDevices().set(deviceselected, auxdevice2);
					house.getRoomAt(roomselected).getDevices().set(deviceselected-1, auxdevice);
					
					
					int aux2 = house.getRoomAt(roomselected).getDeviceAt(deviceselected).getId();
					house.getRoomAt(roomselected).getDeviceAt(deviceselected).setId(house.getRoomAt(roomselected).getDeviceAt(deviceselected-1).getId());
					house.getRoomAt(roomselected).getDeviceAt(deviceselected-1).setId(aux2);
		    		
		    		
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
		    	    DevicePanel selectedpanel = (DevicePanel) devicespanel.getComponent(deviceselected-1);
					selectedpanel.selectPanel();
					deviceselected = selectedpanel.getId();
					deviceinfo.devicename.setText(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
					deviceinfo.devicefav.setSelected(house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());
					// The favourite checkbox is disabled only when the favourites are full and
					// this device is not already one of them. That way an existing favourite can
					// still be unchecked.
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
					// Resets the info panel's category filter before rebuilding its components for
					// the newly selected device.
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
		    	// Same save-before-move step as the up handler.
		    	if(deviceselected != 99)
		    	{
		    			house.getRoomAt(roomselected).
					getDeviceAt(deviceselected).setName(deviceinfo.devicename.getText());
		    			saveDeviceAddress(house.getRoomAt(roomselected).
		    					getDeviceAt(deviceselected).getType(), roomselected, deviceselected);
		    			deviceinfo.setFieldsBlank();
		    		/*Modificar el nombre*/
		    	    
		    	    DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected);
		    	    z.setDeviceName(deviceinfo.devicename.getText());
		    	}
		    	// Moving down needs a device below the selected one.
		    	if (deviceselected < house.getRoomAt(roomselected).getDevices().size()-1 && deviceselected != 99)
		    	{
		    		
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
				// A room holds at most 100 devices, matching the per-room id spacing of 100 used
				// above.
				if (deviceselected != 99 && house.getRoomAt(roomselected).getDevices().size() < 100)
				{
					Device auxdevice = house.getRoomAt(roomselected).getDeviceAt(deviceselected);
					BufferedImage aux = null;
					BufferedImage auxblack = null;
					String auxstring = auxdevice.getName();
					// The copy's id is the source id plus the room's current device count. For
					// example, source 301 in a room with 2 devices gives 303.
					int auxid = auxdevice.getId()+house.getRoomAt(roomselected).getDevices().size();
					int auxtype = auxdevice.getType();
					int auxdeviceslotselected = auxdevice.getSlotSelected();
					int auxdeviceslotutilized = auxdevice.getSlotUtilized();
					int countdevice = 0;
					

					// Flags are captured before the copy is added so they can be written into the
					// info view for the new device.
					boolean auxdeviceforeverbutton = auxdevice.isForeverButton();
					boolean auxdeviceloadedstill = auxdevice.isLoadedStill();
					boolean auxveneciangreen = auxdevice.isVeneciangreen();
					boolean auxfavourite = auxdevice.isFavourite();
					
					// Names longer than 6 characters without '(' three or two characters from the
					// end get " (2)" appended. Otherwise the last four characters are replaced by
					// " (1)" when isNameDuplicated is false for that name. For example, "Lamp (2)"
					// becomes "Lamp (1)".
					if (auxstring.length() > 6 && auxstring.charAt(auxstring.length()-3) != '(' && auxstring.charAt(auxstring.length()-2) != '(')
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
					// Maps the device type to its icon. Several types share an image, and an
					// unlisted type leaves both images null.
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
						System.out.println("Error en la carga de la imagen");
					}
					
					// Counts the real devices already in the room. The result is passed to the
					// room panel's device counter.
					for (int i = 0; i < house.getRoomAt(roomselected).getDevices().size(); i++)
					{
						if(house.getRoomAt(roomselected).getDeviceAt(i).isReal() == true)
						{
							countdevice++;
						}
					}
					
					
					// The room's name list and its panel are updated only when the component at
					// that index is a RoomPanel.
					if (roomspanel.getComponent(roomselected) instanceof RoomPanel)
					{
						RoomPanel auxroompanel = (RoomPanel) roomspanel.getComponent(roomselected); 
						auxroompanel.setNewDevice(auxstring, countdevice);
						house.getRoomAt(roomselected).setNewDevice(auxstring);
					}
					
					devicespanel.addDevicePanel(auxblack, auxstring, auxdevice, auxdevice.isReal());
					
					
					// Reads the last device in the room, the entry created when the device panel
					// was added, and copies the source's slot settings and id onto it.
					Device auxdevice2 = house.getRoomAt(roomselected).getDeviceAt(house.getRoomAt(roomselected).getDevices().size()-1);
					auxdevice2.setSelectedSlot(auxdeviceslotselected);
					auxdevice2.setSlotUtilized(auxdeviceslotutilized);
					auxdevice2.setIdentificator(auxid);
					// A slot value of 99 means no slot is used, so slot handling only runs when a
					// slot is set.
					if(auxdevice2.getSlotUtilized() != 99)
					{
						RoomsPanel.makeUseOfSlots(roomspanel.XSlotTwo, 
								roomspanel.XSlotTwo*2 - RoomsPanel.SeparationSlotTwo, roomspanel.YSlots, 
								auxdevice2, auxdevice2.getSlotSelected());
					}
					
					devicespanel.revalidate();
					devicespanel.repaint();
					roomspanel.revalidate();
					roomspanel.repaint();
					
					// The copy's panel is taken to be the one directly after the source's panel,
					// and it becomes the selection.
					deviceselected++;
					
					Component aux3 = devicespanel.getComponent(deviceselected);
					DevicePanel auxpanel = (DevicePanel) aux3;
					auxpanel.selectPanel();
					
					// Adds a device entry to the room, then places the source device object in the
					// last position with the copied slot and id values.
					house.addDeviceTo(roomselected, house.getRoomAt(roomselected));
					house.getRoomAt(roomselected).setDeviceAt(house.getRoomAt(roomselected).getDevices().size()-1, auxdevice);
					house.getRoomAt(roomselected).getDeviceAt(house.getRoomAt(roomselected).getDevices().size()-1).setSelectedSlot(auxdeviceslotselected);
					house.getRoomAt(roomselected).getDeviceAt(house.getRoomAt(roomselected).getDevices().size()-1).setSlotUtilized(auxdeviceslotutilized);
					house.getRoomAt(roomselected).getDeviceAt(house.getRoomAt(roomselected).getDevices().size()-1).setId(auxid);
					house.getRoomAt(roomselected).getDeviceAt(house.getRoomAt(roomselected).getDevices().size()-1).setIdentificator(auxid);
					
					deviceinfo.devicename.setText(auxstring);
					deviceinfo.devicefav.setSelected(auxfavourite);
					deviceinfo.veneciangreen.setSelected(auxveneciangreen);
					deviceinfo.loadedstill.setSelected(auxdeviceloadedstill);
					deviceinfo.forever_button.setSelected(auxdeviceforeverbutton);
					deviceinfo.devicecombo.setItemSelected(deviceinfo.devicecombo.getPosition(auxtype));
					
					
					deviceinfo.setTodosIcon();
					deviceinfo.containerpanel.removeAll();
					addComponentsToInfoPanel();
					deviceinfo.containerpanel.revalidate();
					deviceinfo.containerpanel.repaint();
					devicespanel.setDevicePanelAt(deviceselected);
					devicespanel.revalidate();
					devicespanel.repaint();
					devicetools.revalidate();
					devicetools.repaint();
					deviceinfo.revalidate();
					deviceinfo.repaint();
				
					// Updates the room panel messages for the device now present and for the
					// device counter.
					house.setMessageToRoomPanelAt(deviceselected, RoomPanel.DEVICEPRESENT);
					house.setMessageToRoomPanelAt(1, RoomPanel.DEVICECOUNTER);
				}
			}

			
		});
	}


}
