/*
 * Turns a House into a line-based text file and runs the Swing save dialog that decides where that
 * file goes. saveHome picks the message bundle and the warnings mode from the requested extension,
 * asks for a path, handles existing files and missing extensions, opens a UTF-8 writer and passes
 * it to saveFile. saveFile writes an optional integrator line, then a '#' header, then each room
 * as an '@' line followed by its '$' device lines, and finally a favourites room that repeats
 * every device flagged favourite; it then shows warning dialogs and closes the writer. Both
 * methods share the house, topbar and warnings fields and the static locale and bundle, and
 * warnings must be set before saveFile runs because it decides which rooms are written.
 */
package utils;

import components.IntegratorDataDialog;
import components.MenuBar;
import components.TopBar;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import main.InsideControl;

import model.Device;
import model.House;
import model.Room;

/**
 * Holds the state of one save: saveHome fills house, topbar and warnings, and saveFile fills them
 * again from its own arguments before writing. loc and mess are static, so every instance reads
 * the bundle chosen by the most recent call of either method.
 */
public class SaveFile {
	
	/**
	 * House being written; saveFile walks its rooms in list order, so the file lists rooms and
	 * devices in that same order.
	 */
	private House house;
	/**
	 * True for a .knx export (set by saveHome). It drops rooms without devices from both the
	 * header count and the body, and turns on the empty-room, missing-name and missing-MAC
	 * dialogs. saveFile sets it back to false at the end, so a later direct call writes every room
	 * unless a caller sets it again.
	 */
	public boolean warnings = false;
	/**
	 * Writer that saveFile writes every line through; saveFile closes it on a normal return, so it
	 * can't be reused after one save.
	 */
	private BufferedWriter out;
	/**
	 * Source of the house name and MAC text fields read when the header is built.
	 */
	private TopBar topbar;
	/**
	 * Shared by both methods; it is assigned only for language codes 0 to 3, so any other code
	 * keeps the locale from the previous call.
	 */
	public static Locale loc;
	/**
	 * Bundle named "Messages" that supplies every dialog text, the option labels and the default
	 * house name.
	 */
	public static ResourceBundle mess; 
	
	
	/**
	 * Writes the whole house to o and closes it. The order is integrator line, header, rooms with
	 * their devices, then the favourites room. Device IDs come from one counter that runs across
	 * all rooms, and a favourite keeps the same ID when it is repeated at the end. Out-of-range
	 * addresses are written as 0:0 and reported afterwards in one dialog. An IOException from the
	 * writer propagates to the caller before any dialog is shown.
	 */
	public void saveFile(House h, TopBar top, BufferedWriter o) throws IOException
	{
		house = h;
		out = o;
		topbar = top;
		// Flags collected while writing and reported by dialogs at the end: empty marks a room
		// skipped in warnings mode, wrong marks any address or percentage out of range, name
		// records whether a house name was typed, and mac whether the MAC field was accepted.
		boolean empty = false, wrong = false, name = false, mac = false;
		
		// Maps the global language code to the bundle locale: 0 Spanish, 1 English, 2 German, 3
		// French. This reads InsideControl.language rather than the language argument given to
		// saveHome, so saveFile's dialogs follow the global setting.
		if(InsideControl.language == 0){
			loc = new Locale("es","ES");}
		else if(InsideControl.language == 1){
			loc = new Locale("en","UK");}
		else if(InsideControl.language == 2){
			loc = new Locale("de","DE");}
		else if(InsideControl.language == 3){
			loc = new Locale("fr","FR");}
		// ResourceBundle.getBundle throws NullPointerException for a null locale, so a language
		// code outside 0 to 3 on the very first call fails here.
		mess= ResourceBundle.getBundle("Messages",loc);
		
		ArrayList<Device> d = new ArrayList<Device>();
		// Collects the favourite devices found in the room loop. The constructor arguments are not
		// what gets written, because the favourites line is built from literal text and the room
		// counter.
		Room favs = new Room(99,"Favs","parking",d);
		// Runs across all rooms and is never reset inside the loop, so IDs are unique in the room
		// section. For example, room 0 with two devices uses 0 and 1, and the first device of the
		// next written room gets 2.
		int deviceId = 0;
		// Counts only the rooms actually written, so room IDs stay contiguous even when empty
		// rooms are skipped in warnings mode. After the loop it equals the number of rooms written
		// and becomes the favourites room ID.
		int roomId = 0;
		// These eight arrays hold results from Utils.getIntAddress, written as element 1, a colon,
		// then element 0. Each is reassigned before it is written, so the 999 start values never
		// reach the file. They are reused from one device to the next.
		int[] auxadd1 = new int[2];
		auxadd1[1] = 999;
		auxadd1[0] = 999;
		int[] auxadd2 = new int[2];
		auxadd2[1] = 999;
		auxadd2[0] = 999;
		int[] auxadd3 = new int[2];
		auxadd3[1] = 999;
		auxadd3[0] = 999;
		int[] auxadd4 = new int[2];
		auxadd4[1] = 999;
		auxadd4[0] = 999;
		int[] auxadd5 = new int[2];
		auxadd5[1] = 999;
		auxadd5[0] = 999;
		int[] auxadd6 = new int[2];
		auxadd6[1] = 999;
		auxadd6[0] = 999;
		int[] auxadd7 = new int[2];
		auxadd7[1] = 999;
		auxadd7[0] = 999;
		int[] auxadd8 = new int[2];
		auxadd8[1] = 999;
		auxadd8[0] = 999;
		String houseN = "";
		// An empty name field falls back to the bundle's default name and leaves name false, which
		// triggers the missing-name dialog in warnings mode.
		if(topbar.getHousename().getText().equals(""))
		{	houseN = mess.getString("SAVEFILE_DEFAULTNAME"); name = false;}
		else
		{	houseN = topbar.getHousename().getText();	name = true;}
		String houseMAC = "";
		System.out.println("LENGTH: "+topbar.getHousemacfield().getText().length());
		// The MAC is accepted only if it is exactly 12 characters and is not all F in upper or
		// lower case. For example, "00A1B2C3D4E5" is kept as typed, while "00A1B2" or an empty
		// field becomes twelve Z characters with mac left false.
		if(topbar.getHousemacfield().getText().equals("") || topbar.getHousemacfield().getText().equals("FFFFFFFFFFFF") || topbar.getHousemacfield().getText().equals("ffffffffffff") ||topbar.getHousemacfield().getText().length() != 12){
		houseMAC = "ZZZZZZZZZZZZ"; System.out.println("___MAC FALSE"); mac = false;}else
		{houseMAC = topbar.getHousemacfield().getText(); mac = true;}
		

		// Write integrator data    
		if(MenuBar.integrator_include.isSelected())
		{
			System.out.println("Adding integrator data");
			String integrator_data = "";
			integrator_data += "%";
			// Fields are joined as "%" + name + "<" + website + "<" + email, for example "%N<W<E".
			// The values come from static fields of the dialog class, so they reflect whatever
			// that dialog last stored.
			integrator_data += IntegratorDataDialog.name + "<";
			integrator_data += IntegratorDataDialog.website + "<";
			integrator_data += IntegratorDataDialog.email;
				
			System.out.println("STRING: "+integrator_data);
			
			out.write(integrator_data);
			out.newLine();
		}		
		
		
		// Write the header; its room count is the number of rooms written below, so in warnings
		// mode the rooms without devices are not counted.
		int roomsN = 0;
		// The header's room count matches the rooms written below and excludes the favourites
		// room. For example, three rooms with one of them empty give 2 in .knx mode and 3 in .shb
		// mode.
		for (Room r : house.getRooms()) if (r.getDevices().size() != 0 || warnings == false) roomsN++;
		// Example header: name "Casa", two rooms and a rejected MAC give "#Casa_2_ZZZZZZZZZZZZ".
		String housename = "#" + houseN + "_"+ roomsN + "_"+houseMAC;
		out.write(housename);
		out.newLine();
		
		// For each room in the house
		for ( int i = 0; i < house.getRooms().size(); i++ ){
			// Lines are separated by writing a newline before each room rather than after it. The
			// first room written gets none, and a room skipped in warnings mode gets none, so no
			// blank lines appear.
			if(roomId != 0 && (house.getRoomAt(i).getDevices().size() != 0 || warnings == false))
				if(!(house.getRooms().size()-1 == i && house.getRoomAt(i).getDevices().size() == 0 && warnings == true))
					out.newLine();
			// A room is written when it has devices or when warnings mode is off. Otherwise it is
			// skipped and empty is set, which can happen only in warnings mode.
			if(house.getRoomAt(i).getDevices().size() != 0 || warnings == false)
			{
				// Write the room name
				String roomname = "@"+ roomId + "_"+house.getRoomAt(i).getName()+"_"+house.getRoomAt(i).getImage()+"_"+ house.getRoomAt(i).getDevices().size();
				out.write(roomname);
				// A room without devices ends without a line break, and the next room's leading
				// newline (or the one before the favourites line) separates it.
				if(house.getRoomAt(i).getDevices().size() != 0)
					out.newLine();	
				// Incremented only for written rooms, after the room line uses the old value, so
				// the first written room is @0.
				roomId++;
				// For each device in the room
	
				for ( int j = 0; j < house.getRoomAt(i).getDevices().size(); j++ )
				{ 
					// The type selects how many addresses or parameters the line carries. A type
					// that matches no case leaves device as an empty string, so only its line
					// separator is written.
					int type = house.getRoomAt(i).getDeviceAt(j).getType();
					String device = "";
					// Add the device to the favourites room if it's favourite
					if(house.getRoomAt(i).getDeviceAt(j).isFavourite())
					{
						// setId runs before deviceId is incremented, so the ID stored here matches
						// the ID written on this device's own line. The favourites section later
						// prints it through getId().
						Device aux = house.getRoomAt(i).getDeviceAt(j);
						aux.setId(deviceId);
						favs.add(aux);
					}
					// Build the device line: $ID_NAME_TYPE_ADDRESSES (or parameters)
					switch(type){
						// These types carry two addresses: "$id_name_type_a1:a0=b1:b0".
						case 1:case 7:case 10:case 11:case 12:case 13:case 14:
						case 15:case 16:case 17:case 18:case 20:case 25:case 26:
						case 27:case 28:case 32:case 33:case 43:case 44:case 46:
							
							// Every address-based line starts with "$", the running device ID, the
							// name and the numeric type, each separated by "_", and ends with "_"
							// before the address fields.
							device = "$"+deviceId+"_"+ house.getRoomAt(i).getDeviceAt(j).getName()+"_"+house.getRoomAt(i).getDeviceAt(j).getType()+"_";
							// An address passes when its parts are at most 15, 7 and 255; only
							// upper bounds are compared. A failing address is still written, as
							// "0:0", so the number of fields stays fixed, and wrong is set so the
							// warning dialog appears.
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]<= 255)
								{
									// The three parts are converted by Utils.getIntAddress, and
									// the two results are written as element 1, a colon, then
									// element 0. The trailing "=" separates this address from the
									// next one.
									auxadd1 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]);
									device += auxadd1[1]+":"+auxadd1[0]+"=";
								}
								else
								{	wrong = true; device += "0"+":"+"0"+"=";}
							}
							else
							{	device += "0"+":"+"0"+"=";wrong = true;}
							
							// Second and last address of this layout, so no "=" is appended after
							// it.
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]<= 15&& house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]<= 255)
								{
									auxadd2 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]);
									device += auxadd2[1]+":"+auxadd2[0];
								}
								else
								{wrong = true;device+= "0"+":"+"0";}
							}
							else
							{device += "0"+":"+"0";wrong = true;}
							break;

						// Types 2 and 23 carry four addresses, with "=" after each of the first
						// three.
						case 2:case 23:
							device = "$"+deviceId+"_"+house.getRoomAt(i).getDeviceAt(j).getName()+"_"+house.getRoomAt(i).getDeviceAt(j).getType()+"_";
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]<= 255)
								{
									auxadd1 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]);
									device += auxadd1[1]+":"+auxadd1[0]+"=";
								}
								else
								{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{device += "0"+":"+"0"+"=";wrong = true;}
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]<= 255)
								{
									auxadd2 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]);
									device += auxadd2[1]+":"+auxadd2[0]+"=";
								}
								else
								{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{
								device += "0"+":"+"0"+"=";
								wrong = true;
							}
							// Third address; the same range rule applies, and a failure writes 0:0
							// and sets wrong.
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[2]<= 255)
								{
									auxadd3 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[2]);
									device += auxadd3[1]+":"+auxadd3[0]+"=";
								}
								else
								{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{	device += "0"+":"+"0"+"=";wrong = true;}
							// Fourth and final address for this layout; no separator follows it.
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[2]<= 255)
								{
									auxadd4 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[2]);
									device += auxadd4[1]+":"+auxadd4[0];
								}
								else
								{wrong = true;device += "0"+":"+"0";}
							}
							else
							{ device += "0"+":"+"0";wrong = true;}
							break;

						// Types 3, 4 and 6 carry six addresses, checked and written in order 0 to
						// 5 with "=" between them.
						case 3:case 4:case 6:
							device = "$"+deviceId+"_"+house.getRoomAt(i).getDeviceAt(j).getName()+"_"+house.getRoomAt(i).getDeviceAt(j).getType()+"_";
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]<= 255)
								{
									auxadd1 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]);
									device += auxadd1[1]+":"+auxadd1[0]+"=";
								}
								else
								{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{device += "0"+":"+"0"+"=";wrong = true;}
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]<= 255)
								{
									auxadd2 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]);
									device += auxadd2[1]+":"+auxadd2[0]+"=";
								}
								else
								{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{
								device += "0"+":"+"0"+"=";
								wrong = true;
							}
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[2]<= 255)
								{
									auxadd3 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[2]);
									device += auxadd3[1]+":"+auxadd3[0]+"=";
								}
								else
								{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{	device += "0"+":"+"0"+"=";wrong = true;}
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[2]<= 255)
								{
									auxadd4 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[2]);
									device += auxadd4[1]+":"+auxadd4[0]+"=";
								}
								else
								{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{ device += "0"+":"+"0"+"=";wrong = true;}
							// Fifth address of the six-address layout.
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[0]<= 15&& house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[2]<= 255)
								{
									auxadd5 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[2]);
									device += auxadd5[1]+":"+auxadd5[0]+"=";
								}
								else
								{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{device += "0"+":"+"0"+"=";wrong = true;}
							// Sixth and last address, written without a trailing "=".
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[0]<= 15&& house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[2]<= 255)
								{
									auxadd6 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[2]);
									device += auxadd6[1]+":"+auxadd6[0];
								}
									else
								{wrong = true;device += "0"+":"+"0";}
							}
							else
							{device += "0"+":"+"0";wrong = true;}
							break;

						// Type 5 carries eight addresses, index 0 to 7, each under the same
						// 15/7/255 rule.
						case 5:
							device = "$"+deviceId+"_"+house.getRoomAt(i).getDeviceAt(j).getName()+"_"+house.getRoomAt(i).getDeviceAt(j).getType()+"_";
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]<= 255)
								{
									auxadd1 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]);
									device += auxadd1[1]+":"+auxadd1[0]+"=";
								}
									else
								{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{device += "0"+":"+"0"+"=";wrong = true;}
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]<= 255)
								{
									auxadd2 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]);
									device += auxadd2[1]+":"+auxadd2[0]+"=";
								}
									else
								{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{device += "0"+":"+"0"+"=";wrong = true;}
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[2]<= 255)
								{
									auxadd3 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[2]);
									device += auxadd3[1]+":"+auxadd3[0]+"=";
								}
							else
							{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{device += "0"+":"+"0"+"=";wrong = true;}
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[2]<= 255)
								{
									auxadd4 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[2]);
									device += auxadd4[1]+":"+auxadd4[0]+"=";
								}
							else
							{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{device += "0"+":"+"0"+"=";wrong = true;}
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[2]<= 255)
								{
									auxadd5 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[2]);
									device += auxadd5[1]+":"+auxadd5[0]+"=";
								}
								else
								{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{device += "0"+":"+"0"+"=";wrong = true;}
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[2]<= 255)
								{
									auxadd6 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(5)[2]);
									device += auxadd6[1]+":"+auxadd6[0]+"=";
								}
								else
								{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{device += "0"+":"+"0"+"=";wrong = true;}
							// Seventh address of the eight-address layout.
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(6)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(6)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(6)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(6)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(6)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(6)[2]<= 255)
								{
									auxadd7 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(6)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(6)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(6)[2]);
									device += auxadd7[1]+":"+auxadd7[0]+"=";
								}
								else
								{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{device += "0"+":"+"0"+"=";wrong = true;}
							// Eighth address ends the line, so no "=" follows it.
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(7)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(7)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(7)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(7)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(7)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(7)[2]<= 255)
								{
									auxadd8 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(7)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(7)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(7)[2]);
									device += auxadd8[1]+":"+auxadd8[0];
								}
								else
								{wrong = true;device += "0"+":"+"0";}
							}
							else
							{device += "0"+":"+"0";wrong = true;}
							break;
	
						// Type 8 converts both addresses before any check. The second address is
						// judged only by its element 1, not by the 15/7/255 rule.
						case 8:
							auxadd1 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]);
							auxadd2 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]);
							// With a valid first address, element 1 of the second address decides
							// the second field. For example, 70 (above 63) writes "=0:0" and sets
							// wrong, while 20 writes the converted pair.
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0] > 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1]> 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0]> 255)
								{}
								else if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1]> 63)
								{device = "$"+deviceId+"_"+house.getRoomAt(i).getDeviceAt(j).getName()+"_"+house.getRoomAt(i).getDeviceAt(j).getType()+"_"+auxadd1[1]+":"+auxadd1[0]+"="+"0"+":"+"0";wrong = true;}
								else if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1]< 64)
								{device = "$"+deviceId+"_"+house.getRoomAt(i).getDeviceAt(j).getName()+"_"+house.getRoomAt(i).getDeviceAt(j).getType()+"_"+auxadd1[1]+":"+auxadd1[0]+"="+auxadd2[1]+":"+auxadd2[0];}
							}
							else
							{
								// An invalid first address sets wrong and writes 0:0 for it,
								// whatever the second address holds. The second field then follows
								// the same above-63 rule.
								wrong = true;
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1]> 63)
								{device = "$"+deviceId+"_"+house.getRoomAt(i).getDeviceAt(j).getName()+"_"+house.getRoomAt(i).getDeviceAt(j).getType()+"_"+"0"+":"+"0"+"="+"0"+":"+"0";}
								else if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1]< 64)
								{device = "$"+deviceId+"_"+house.getRoomAt(i).getDeviceAt(j).getName()+"_"+house.getRoomAt(i).getDeviceAt(j).getType()+"_"+"0"+":"+"0"+"="+auxadd2[1]+":"+auxadd2[0];}
							}
							break;

						// These types carry a single address: "$id_name_type_a1:a0".
						case 9:case 19:case 21:case 22:case 24:case 34:case 35:case 36:
						case 37:case 38:case 39:case 40:case 41:case 42:case 45:case 47:
							// Converted before the range check; the result is used only when the
							// address passes.
							auxadd1 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]);
							// Passing the 15/7/255 rule writes the converted pair; failing writes
							// 0:0 and sets wrong.
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0] > 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1]> 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0]> 255)
								{}
								else
								device = "$"+deviceId+"_"+house.getRoomAt(i).getDeviceAt(j).getName()+"_"+house.getRoomAt(i).getDeviceAt(j).getType()+"_"+auxadd1[1]+":"+auxadd1[0];
							}
							else
							{device = "$"+deviceId+"_"+house.getRoomAt(i).getDeviceAt(j).getName()+"_"+house.getRoomAt(i).getDeviceAt(j).getType()+"_"+"0"+":"+"0"; wrong = true;}
							break;

						// Type 48 carries two addresses followed by three percentage fields, read
						// from element 0 of addresses 2, 3 and 4, each written as "0:" plus the
						// scaled value.
						case 48:
							device = "$"+deviceId+"_"+house.getRoomAt(i).getDeviceAt(j).getName()+"_"+house.getRoomAt(i).getDeviceAt(j).getType()+"_";
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]<= 255)
								{
									auxadd1 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(0)[2]);
									device += auxadd1[1]+":"+auxadd1[0]+"=";
								}
								else
								{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{device += "0"+":"+"0"+"=";wrong = true;}
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]<= 255)
							{
								if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]<= 15 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1]<= 7 && house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]<= 255)
								{
									auxadd2 = Utils.getIntAddress(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0], house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[1], house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]);
									device += auxadd2[1]+":"+auxadd2[0]+"=";
								}
								else
								{wrong = true;device += "0"+":"+"0"+"=";}
							}
							else
							{device += "0"+":"+"0"+"=";wrong = true;}
							// Percentages (0-100) are scaled to 0-255; 299 marks an invalid value
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[0]> 100)
							{device += "0"+":"+"299"+"=";wrong = true;}
							else if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[0]<= 100)
							{device += "0"+":"+(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[0]*255/100)+"=";}
							else
							{wrong = true;device += "0"+":"+"299"+"=";}
							// Scaling uses integer division: 40 gives 40*255/100 = 10200/100 =
							// 102, 100 gives 255, and 101 writes 299 and sets wrong.
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[0]> 100)
							{device += "0"+":"+"299"+"=";wrong = true;}
							else if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[0]<= 100)
							{device += "0"+":"+(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[0]*255/100)+"=";}
							else
							{wrong = true;device += "0"+":"+"299"+"=";}
							// Third percentage ends the line, so no "=" is appended.
							if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[0]> 100)
							{device += "0"+":"+"299";wrong = true;}
							else if(house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[0]<= 100)
							{device += "0"+":"+(house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[0]*255/100);}
							else
							{wrong = true;device += "0"+":"+"299";}
							break;
							
						// Types 50 and 51 write five parameters joined by "=" with no range check,
						// so wrong is never set for them.
						case 50:case 51:
							device = "$"+deviceId+"_"+ house.getRoomAt(i).getDeviceAt(j).getName()+"_"+house.getRoomAt(i).getDeviceAt(j).getType()+"_";
							device += house.getRoomAt(i).getDeviceAt(j).getParamAt(0)+"="+house.getRoomAt(i).getDeviceAt(j).getParamAt(1)+"="+house.getRoomAt(i).getDeviceAt(j).getParamAt(2)+"="+house.getRoomAt(i).getDeviceAt(j).getParamAt(3)+"="+house.getRoomAt(i).getDeviceAt(j).getParamAt(4);
							break;
							
						// Type 53 writes two parameters joined by "=", also without checks.
						case 53:
							device = "$"+deviceId+"_"+ house.getRoomAt(i).getDeviceAt(j).getName()+"_"+house.getRoomAt(i).getDeviceAt(j).getType()+"_";
							device += house.getRoomAt(i).getDeviceAt(j).getParamAt(0)+"="+house.getRoomAt(i).getDeviceAt(j).getParamAt(1);
							break;
					}
					
					// Incremented once per device whatever its type, so even an unlisted type
					// consumes an ID.
					deviceId++;
					out.write(device);
					// A line break follows every device except the last in its room. The next room
					// line or the favourites line supplies its own leading break, so no blank
					// lines are produced.
					if(j != (house.getRoomAt(i).getDevices().size()-1))
						out.newLine();
				}
			}
			else
				empty =true;
		}
		

		// WRITE FAVOURITES ROOM //////////////////////////////////////////////////
		out.newLine();
		// The favourites line is written even when no device is a favourite. Its ID is roomId, one
		// past the last written room; for example, after rooms @0 to @2 with one favourite it
		// reads "@3_Favs_parking_1".
		String roomname = "@"+ roomId + "_"+"Favs"+"_"+"parking"+"_"+ favs.getDevices().size();
		out.write(roomname);
		// Device lines follow only when there is at least one favourite; otherwise the favourites
		// line is the last line of the file.
		if(favs.getDevices().size() != 0)
		{
			out.newLine();
		
		// For each device in the room
		for ( int j = 0; j < favs.getDevices().size(); j++ )
		{ 
			// Favourites are written in the order they were met in the room loop, with the same
			// layouts as above.
			int type = favs.getDeviceAt(j).getType();
			String device = "";
			// Build the device line with the ID given in its own room
			switch(type){
				case 1:case 7:case 10:case 11:case 12:case 13:case 14:
				case 15:case 16:case 17:case 18:case 20:case 25:case 26:
				case 27:case 28:case 32:case 33:case 43:case 44:case 46:
					
					// The ID is read from the device instead of the counter, so it repeats the ID
					// the device was given in its own room.
					device = "$"+favs.getDeviceAt(j).getId()+"_"+favs.getDeviceAt(j).getName()+"_"+favs.getDeviceAt(j).getType()+"_";
					// Same 15/7/255 rule as in the rooms; a failure here sets wrong again and
					// writes 0:0 in the favourites copy too.
					if(favs.getDeviceAt(j).getAddressAt(0)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(0)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(0)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(0)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(0)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(0)[2]<= 255)
						{
							auxadd1 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(0)[0], favs.getDeviceAt(j).getAddressAt(0)[1], favs.getDeviceAt(j).getAddressAt(0)[2]);
							device += auxadd1[1]+":"+auxadd1[0]+"=";
						}
						else
						{wrong = true; device += "0"+":"+"0"+"=";}
					}
					else
					{device += "0"+":"+"0"+"=";wrong = true;}
					
					if(favs.getDeviceAt(j).getAddressAt(1)[0]<= 15&& favs.getDeviceAt(j).getAddressAt(1)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(1)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(1)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(1)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(1)[2]<= 255)
						{
							auxadd2 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(1)[0], favs.getDeviceAt(j).getAddressAt(1)[1], favs.getDeviceAt(j).getAddressAt(1)[2]);
							device += auxadd2[1]+":"+auxadd2[0];
						}
						else
						{wrong = true;device+= "0"+":"+"0";}
					}
					else
					{device += "0"+":"+"0";wrong = true;}
					break;

				// Four-address layout for types 2 and 23, repeated for favourites.
				case 2:case 23:
					device = "$"+favs.getDeviceAt(j).getId()+"_"+favs.getDeviceAt(j).getName()+"_"+favs.getDeviceAt(j).getType()+"_";
					if(favs.getDeviceAt(j).getAddressAt(0)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(0)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(0)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(0)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(0)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(0)[2]<= 255)
						{
							auxadd1 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(0)[0], favs.getDeviceAt(j).getAddressAt(0)[1], favs.getDeviceAt(j).getAddressAt(0)[2]);
							device += auxadd1[1]+":"+auxadd1[0]+"=";
						}
						else
						{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{device += "0"+":"+"0"+"=";wrong = true;}
					if(favs.getDeviceAt(j).getAddressAt(1)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(1)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(1)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(1)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(1)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(1)[2]<= 255)
						{
							auxadd2 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(1)[0], favs.getDeviceAt(j).getAddressAt(1)[1], favs.getDeviceAt(j).getAddressAt(1)[2]);
							device += auxadd2[1]+":"+auxadd2[0]+"=";
						}
						else
						{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{
						device += "0"+":"+"0"+"=";
						wrong = true;
					}
					if(favs.getDeviceAt(j).getAddressAt(2)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(2)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(2)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(2)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(2)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(2)[2]<= 255)
						{
							auxadd3 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(2)[0], favs.getDeviceAt(j).getAddressAt(2)[1], favs.getDeviceAt(j).getAddressAt(2)[2]);
							device += auxadd3[1]+":"+auxadd3[0]+"=";
						}
						else
						{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{	device += "0"+":"+"0"+"=";wrong = true;}
					if(favs.getDeviceAt(j).getAddressAt(3)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(3)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(3)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(3)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(3)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(3)[2]<= 255)
						{
							auxadd4 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(3)[0], favs.getDeviceAt(j).getAddressAt(3)[1], favs.getDeviceAt(j).getAddressAt(3)[2]);
							device += auxadd4[1]+":"+auxadd4[0];
						}
						else
						{wrong = true;device += "0"+":"+"0";}
					}
					else
					{ device += "0"+":"+"0";wrong = true;}
					break;

				// Six-address layout for types 3, 4 and 6, repeated for favourites.
				case 3:case 4:case 6:
					device = "$"+favs.getDeviceAt(j).getId()+"_"+favs.getDeviceAt(j).getName()+"_"+favs.getDeviceAt(j).getType()+"_";
					if(favs.getDeviceAt(j).getAddressAt(0)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(0)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(0)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(0)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(0)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(0)[2]<= 255)
						{
							auxadd1 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(0)[0], favs.getDeviceAt(j).getAddressAt(0)[1], favs.getDeviceAt(j).getAddressAt(0)[2]);
							device += auxadd1[1]+":"+auxadd1[0]+"=";
						}
						else
						{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{device += "0"+":"+"0"+"=";wrong = true;}
					if(favs.getDeviceAt(j).getAddressAt(1)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(1)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(1)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(1)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(1)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(1)[2]<= 255)
						{
							auxadd2 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(1)[0], favs.getDeviceAt(j).getAddressAt(1)[1], favs.getDeviceAt(j).getAddressAt(1)[2]);
							device += auxadd2[1]+":"+auxadd2[0]+"=";
						}
						else
						{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{
						device += "0"+":"+"0"+"=";
						wrong = true;
					}
					if(favs.getDeviceAt(j).getAddressAt(2)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(2)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(2)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(2)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(2)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(2)[2]<= 255)
						{
							auxadd3 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(2)[0], favs.getDeviceAt(j).getAddressAt(2)[1], favs.getDeviceAt(j).getAddressAt(2)[2]);
							device += auxadd3[1]+":"+auxadd3[0]+"=";
						}
						else
						{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{	device += "0"+":"+"0"+"=";wrong = true;}
					if(favs.getDeviceAt(j).getAddressAt(3)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(3)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(3)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(3)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(3)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(3)[2]<= 255)
						{
							auxadd4 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(3)[0], favs.getDeviceAt(j).getAddressAt(3)[1], favs.getDeviceAt(j).getAddressAt(3)[2]);
							device += auxadd4[1]+":"+auxadd4[0]+"=";
						}
						else
						{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{ device += "0"+":"+"0"+"=";wrong = true;}
					if(favs.getDeviceAt(j).getAddressAt(4)[0]<= 15&& favs.getDeviceAt(j).getAddressAt(4)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(4)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(4)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(4)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(4)[2]<= 255)
						{
							auxadd5 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(4)[0], favs.getDeviceAt(j).getAddressAt(4)[1], favs.getDeviceAt(j).getAddressAt(4)[2]);
							device += auxadd5[1]+":"+auxadd5[0]+"=";
						}
						else
						{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{device += "0"+":"+"0"+"=";wrong = true;}
					if(favs.getDeviceAt(j).getAddressAt(5)[0]<= 15&& favs.getDeviceAt(j).getAddressAt(5)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(5)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(5)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(5)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(5)[2]<= 255)
						{
							auxadd6 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(5)[0], favs.getDeviceAt(j).getAddressAt(5)[1], favs.getDeviceAt(j).getAddressAt(5)[2]);
							device += auxadd6[1]+":"+auxadd6[0];
						}
						else
						{wrong = true;device += "0"+":"+"0";}
					}
					else
					{device += "0"+":"+"0";wrong = true;}
					break;

				// Eight-address layout for type 5, repeated for favourites.
				case 5:
					device = "$"+favs.getDeviceAt(j).getId()+"_"+favs.getDeviceAt(j).getName()+"_"+favs.getDeviceAt(j).getType()+"_";
					if(favs.getDeviceAt(j).getAddressAt(0)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(0)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(0)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(0)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(0)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(0)[2]<= 255)
						{
							auxadd1 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(0)[0], favs.getDeviceAt(j).getAddressAt(0)[1], favs.getDeviceAt(j).getAddressAt(0)[2]);
							device += auxadd1[1]+":"+auxadd1[0]+"=";
						}
							else
						{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{device += "0"+":"+"0"+"=";wrong = true;}
					if(favs.getDeviceAt(j).getAddressAt(1)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(1)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(1)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(1)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(1)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(1)[2]<= 255)
						{
							auxadd2 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(1)[0], favs.getDeviceAt(j).getAddressAt(1)[1], favs.getDeviceAt(j).getAddressAt(1)[2]);
							device += auxadd2[1]+":"+auxadd2[0]+"=";
						}
							else
						{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{device += "0"+":"+"0"+"=";wrong = true;}
					if(favs.getDeviceAt(j).getAddressAt(2)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(2)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(2)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(2)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(2)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(2)[2]<= 255)
						{
							auxadd3 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(2)[0], favs.getDeviceAt(j).getAddressAt(2)[1], favs.getDeviceAt(j).getAddressAt(2)[2]);
							device += auxadd3[1]+":"+auxadd3[0]+"=";
						}
					else
					{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{device += "0"+":"+"0"+"=";wrong = true;}
					if(favs.getDeviceAt(j).getAddressAt(3)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(3)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(3)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(3)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(3)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(3)[2]<= 255)
						{
							auxadd4 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(3)[0], favs.getDeviceAt(j).getAddressAt(3)[1], favs.getDeviceAt(j).getAddressAt(3)[2]);
							device += auxadd4[1]+":"+auxadd4[0]+"=";
						}
					else
					{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{device += "0"+":"+"0"+"=";wrong = true;}
					if(favs.getDeviceAt(j).getAddressAt(4)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(4)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(4)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(4)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(4)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(4)[2]<= 255)
						{
							auxadd5 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(4)[0], favs.getDeviceAt(j).getAddressAt(4)[1], favs.getDeviceAt(j).getAddressAt(4)[2]);
							device += auxadd5[1]+":"+auxadd5[0]+"=";
						}
						else
						{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{device += "0"+":"+"0"+"=";wrong = true;}
					if(favs.getDeviceAt(j).getAddressAt(5)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(5)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(5)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(5)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(5)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(5)[2]<= 255)
						{
							auxadd6 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(5)[0], favs.getDeviceAt(j).getAddressAt(5)[1], favs.getDeviceAt(j).getAddressAt(5)[2]);
							device += auxadd6[1]+":"+auxadd6[0]+"=";
						}
						else
						{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{device += "0"+":"+"0"+"=";wrong = true;}
					if(favs.getDeviceAt(j).getAddressAt(6)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(6)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(6)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(6)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(6)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(6)[2]<= 255)
						{
							auxadd7 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(6)[0], favs.getDeviceAt(j).getAddressAt(6)[1], favs.getDeviceAt(j).getAddressAt(6)[2]);
							device += auxadd7[1]+":"+auxadd7[0]+"=";
						}
						else
						{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{device += "0"+":"+"0"+"=";wrong = true;}
					if(favs.getDeviceAt(j).getAddressAt(7)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(7)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(7)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(7)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(7)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(7)[2]<= 255)
						{
							auxadd8 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(7)[0], favs.getDeviceAt(j).getAddressAt(7)[1], favs.getDeviceAt(j).getAddressAt(7)[2]);
							device += auxadd8[1]+":"+auxadd8[0];
						}
						else
						{wrong = true;device += "0"+":"+"0";}
					}
					else
					{device += "0"+":"+"0";wrong = true;}
					break;

				case 8:
					// Type 8 again converts both addresses first and judges the second only by its
					// element 1, with 63 as the limit.
					auxadd1 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(0)[0], favs.getDeviceAt(j).getAddressAt(0)[1], favs.getDeviceAt(j).getAddressAt(0)[2]);
					auxadd2 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(1)[0], favs.getDeviceAt(j).getAddressAt(1)[1], favs.getDeviceAt(j).getAddressAt(1)[2]);
					if(favs.getDeviceAt(j).getAddressAt(0)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(0)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(0)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(0)[0] > 15 && favs.getDeviceAt(j).getAddressAt(0)[1]> 7 && favs.getDeviceAt(j).getAddressAt(0)[0]> 255)
						{}
						else if(favs.getDeviceAt(j).getAddressAt(1)[1]> 63)
						{device = "$"+favs.getDeviceAt(j).getId()+"_"+favs.getDeviceAt(j).getName()+"_"+favs.getDeviceAt(j).getType()+"_"+auxadd1[1]+":"+auxadd1[0]+"="+"0"+":"+"0";wrong = true;}
						else if(favs.getDeviceAt(j).getAddressAt(1)[1]< 64)
						{device = "$"+favs.getDeviceAt(j).getId()+"_"+favs.getDeviceAt(j).getName()+"_"+favs.getDeviceAt(j).getType()+"_"+auxadd1[1]+":"+auxadd1[0]+"="+auxadd2[1]+":"+auxadd2[0];}
					}
					else
					{
						// An invalid first address writes 0:0 for it and sets wrong whatever the
						// second address holds.
						wrong = true;
						if(favs.getDeviceAt(j).getAddressAt(1)[1]> 63)
						{device = "$"+favs.getDeviceAt(j).getId()+"_"+favs.getDeviceAt(j).getName()+"_"+favs.getDeviceAt(j).getType()+"_"+"0"+":"+"0"+"="+"0"+":"+"0";}
						else if(favs.getDeviceAt(j).getAddressAt(1)[1]< 64)
						{device = "$"+favs.getDeviceAt(j).getId()+"_"+favs.getDeviceAt(j).getName()+"_"+favs.getDeviceAt(j).getType()+"_"+"0"+":"+"0"+"="+auxadd2[1]+":"+auxadd2[0];}
					}
					break;

				// Single-address layout, repeated for favourites with the stored ID.
				case 9:case 19:case 21:case 22:case 24:case 34:case 35:case 36:
				case 37:case 38:case 39:case 40:case 41:case 42:case 45:case 47:
					auxadd1 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(0)[0], favs.getDeviceAt(j).getAddressAt(0)[1], favs.getDeviceAt(j).getAddressAt(0)[2]);
					// Valid addresses write the converted pair; invalid ones write 0:0 and set
					// wrong.
					if(favs.getDeviceAt(j).getAddressAt(0)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(0)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(0)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(0)[0] > 15 && favs.getDeviceAt(j).getAddressAt(0)[1]> 7 && favs.getDeviceAt(j).getAddressAt(0)[0]> 255)
						{}
						else
						device = "$"+favs.getDeviceAt(j).getId()+"_"+favs.getDeviceAt(j).getName()+"_"+favs.getDeviceAt(j).getType()+"_"+auxadd1[1]+":"+auxadd1[0];
					}
					else
					{device = "$"+favs.getDeviceAt(j).getId()+"_"+favs.getDeviceAt(j).getName()+"_"+favs.getDeviceAt(j).getType()+"_"+"0"+":"+"0"; wrong = true;}
					break;
				
				// Type 48 is written as in its own room.
				case 48:
					device = "$"+favs.getDeviceAt(j).getId()+"_"+favs.getDeviceAt(j).getName()+"_"+favs.getDeviceAt(j).getType()+"_";
					if(favs.getDeviceAt(j).getAddressAt(0)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(0)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(0)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(0)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(0)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(0)[2]<= 255)
						{
							auxadd1 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(0)[0], favs.getDeviceAt(j).getAddressAt(0)[1], favs.getDeviceAt(j).getAddressAt(0)[2]);
							device += auxadd1[1]+":"+auxadd1[0]+"=";
						}
						else
						{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{device += "0"+":"+"0"+"=";wrong = true;}
					if(favs.getDeviceAt(j).getAddressAt(1)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(1)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(1)[2]<= 255)
					{
						if(favs.getDeviceAt(j).getAddressAt(1)[0]<= 15 && favs.getDeviceAt(j).getAddressAt(1)[1]<= 7 && favs.getDeviceAt(j).getAddressAt(1)[2]<= 255)
						{
							auxadd2 = Utils.getIntAddress(favs.getDeviceAt(j).getAddressAt(1)[0], favs.getDeviceAt(j).getAddressAt(1)[1], favs.getDeviceAt(j).getAddressAt(1)[2]);
							device += auxadd2[1]+":"+auxadd2[0]+"=";
						}
						else
						{wrong = true;device += "0"+":"+"0"+"=";}
					}
					else
					{device += "0"+":"+"0"+"=";wrong = true;}
					// Percentages (0-100) are scaled to 0-255; 299 marks an invalid value
					if(favs.getDeviceAt(j).getAddressAt(2)[0]> 100)
					{device += "0"+":"+"299"+"=";wrong = true;}
					else if(favs.getDeviceAt(j).getAddressAt(2)[0]<= 100)
					{device += "0"+":"+(favs.getDeviceAt(j).getAddressAt(2)[0]*255/100)+"=";}
					else
					{wrong = true;device += "0"+":"+"299"+"=";}
					if(favs.getDeviceAt(j).getAddressAt(3)[0]> 100)
					{device += "0"+":"+"299"+"=";wrong = true;}
					else if(favs.getDeviceAt(j).getAddressAt(3)[0]<= 100)
					{device += "0"+":"+(favs.getDeviceAt(j).getAddressAt(3)[0]*255/100)+"=";}
					else
					{wrong = true;device += "0"+":"+"299"+"=";}
					if(favs.getDeviceAt(j).getAddressAt(4)[0]> 100)
					{device += "0"+":"+"299";wrong = true;}
					else if(favs.getDeviceAt(j).getAddressAt(4)[0]<= 100)
					{device += "0"+":"+(favs.getDeviceAt(j).getAddressAt(4)[0]*255/100);}
					else
					{wrong = true;device += "0"+":"+"299";}
					break;

				// Five parameters joined by "=", with no range check.
				case 50:case 51:
					device = "$"+favs.getDeviceAt(j).getId()+"_"+ favs.getDeviceAt(j).getName()+"_"+favs.getDeviceAt(j).getType()+"_";
					device += favs.getDeviceAt(j).getParamAt(0)+"="+favs.getDeviceAt(j).getParamAt(1)+"="+favs.getDeviceAt(j).getParamAt(2)+"="+favs.getDeviceAt(j).getParamAt(3)+"="+favs.getDeviceAt(j).getParamAt(4);
					
					
					break;
					
				// Two parameters joined by "=", with no range check.
				case 53:
					device = "$"+favs.getDeviceAt(j).getId()+"_"+ favs.getDeviceAt(j).getName()+"_"+favs.getDeviceAt(j).getType()+"_";
					device += favs.getDeviceAt(j).getParamAt(0)+"="+favs.getDeviceAt(j).getParamAt(1);
					
					break;
					
			}
			
			out.write(device);
			// No break follows the last favourite, so the file ends without a trailing newline.
			if(j != favs.getDevices().size()-1)
				out.newLine();
		}
		}
		/////////////////////////////////////////////////////////////////////////
		// If there are some devices with invalid addresses
		if(wrong)
			JOptionPane.showMessageDialog(InsideControl.mainframe, mess.getString("SAVEFILE_MESSAGE_INVALIDADDRESSES"),mess.getString("ATTENTION"), JOptionPane.WARNING_MESSAGE); 
		// If the file is .knx and filters are selected 
		System.out.println("WARNINGS_ " +warnings+"NOMAC: "+mac);
		// These dialogs appear only in warnings mode. Each check is independent, so one save can
		// show up to three of them after the invalid-address dialog. The writer is still open
		// while they are displayed and is closed only after they are dismissed.
		if(warnings){
			// Set when at least one room was left out for having no devices.
			if(empty)
				JOptionPane.showMessageDialog(InsideControl.mainframe,mess.getString("SAVEFILE_MESSAGE_EMPTYROOMS"),mess.getString("ATTENTION"), JOptionPane.WARNING_MESSAGE);
			// The house name field was empty, so the bundle's default name went into the header.
			if(!name)
				JOptionPane.showMessageDialog(InsideControl.mainframe,mess.getString("SAVEFILE_MESSAGE_NOINSTALLNAME"),mess.getString("ATTENTION"), JOptionPane.WARNING_MESSAGE);
			// The MAC field failed the 12-character, not-all-F rule, so twelve Z characters went
			// into the header.
			if(!mac){
				System.out.println("NO MAC MESSAGE");
				JOptionPane.showMessageDialog(InsideControl.mainframe,mess.getString("SAVEFILE_MESSAGE_NOMAC"),mess.getString("ATTENTION"), JOptionPane.WARNING_MESSAGE);
			}
		}
		// These are locals, so resetting them affects nothing after the method returns. The next
		// call starts again from its own initial values. warnings is reset too, so a save that
		// calls saveFile directly writes a .shb after a .knx export.
		mac = false;wrong = false; empty = false; warnings = false;
		// Device IDs go to 0
		deviceId = 0;   
		// Close the file
		out.close();
	}
	
	
	
	/**
	 * Asks the user for a destination and writes the house there through saveFile. The extension
	 * argument chooses the file filter and the warnings mode. A chosen name that already has that
	 * extension is used as given; otherwise the extension is appended. An existing file is
	 * overwritten only after the user confirms. A house for which checkEmptyHouse returns true is
	 * refused for any extension other than .shb.
	 */
	public void saveHome(String lastpath, int language, JFrame mainframe, House h, TopBar t, String extension) 
	{
		// Opens in lastpath; reassigning lastpath below changes only this method's copy, which is
		// passed on when the dialog is reopened.
		JFileChooser chooser = new JFileChooser(lastpath);
		topbar = t;
		house = h;
		
		// Uses the language argument, while saveFile reads InsideControl.language again, so the
		// two can show texts from different bundles if they disagree.
		if(language == 0){
			loc = new Locale("es","ES");}
		else if(language == 1){
			loc = new Locale("en","UK");}
		else if(language == 2){
			loc = new Locale("de","DE");}
		else if(language == 3){
			loc = new Locale("fr","FR");}
		mess= ResourceBundle.getBundle("Messages",loc);
		// Set the filter according to the file to save
		if(extension.equals(".knx"))
		{
			chooser.setFileFilter(new KNXFilter());
			System.out.println("WARNINGS TRUE");
			warnings = true;
		}
		else if(extension.equals(".shb"))
		{
			chooser.setFileFilter(new SHBFilter());
			warnings = false;
		}	
		
		// Cancelling or closing the chooser returns something other than APPROVE_OPTION, so
		// nothing is written.
		int returnVal = chooser.showSaveDialog(chooser);
		// If the user selected a valid route
		if (returnVal == JFileChooser.APPROVE_OPTION) 
		{
			// Get the selected file
			File savefile = chooser.getSelectedFile();
			// Update the last path
			lastpath = savefile.getAbsolutePath();
			// Extension of the selected file
			String ext = KNXFilter.getExtension(savefile);
			
			// Internationalization of the alert messages
			Object options[]= {"",""};
			// Index 0 is overwrite and index 1 is change, so a dialog result of 0 means overwrite
			// in both overwrite prompts below.
			options[0] = mess.getString("SAVEFILE_OPTION_OVERWRITE");
			options[1] = mess.getString("SAVEFILE_OPTION_CHANGE");

			
			// The file has the correct extension
			if(ext.equals(extension))
			{
				// If the file exists ask the user if he wants to overwrite it
				if(savefile.exists()){
					
					// showOptionDialog returns the chosen index, or JOptionPane.CLOSED_OPTION (-1)
					// when the window is closed. Closing it therefore falls into the change-name
					// branch and reopens the chooser.
					int n = JOptionPane.showOptionDialog(mainframe,mess.getString("SAVEFILE_MESSAGE_ALREADYEXISTS"),mess.getString("ATTENTION"), JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE, 
							new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")), options, options[0]);
					// Overwrite if selected
					if(n == 0)
					{
						// Any exception while opening or writing, including an IOException from
						// saveFile, ends in one generic error dialog.
						try
						{
							// Avoid to save a file with no devices if it's a .knx
							if(house.checkEmptyHouse() && !(extension.equals(".shb")))
							{
								// An export other than .shb is refused when checkEmptyHouse
								// returns true. The existing file is left untouched because the
								// return happens before the delete.
								JOptionPane.showMessageDialog(mainframe,mess.getString("SAVEFILE_MESSAGE_NODEVICES"),mess.getString("ERROR"), JOptionPane.ERROR_MESSAGE, 
										new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
							    return;
							}
							else
							{
								// The old file is removed and a new one is created with UTF-8
								// encoding ("UTF8" is a charset alias Java accepts).
								savefile.delete();
								BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(savefile), "UTF8"));
								// Only a .shb save updates the global open path, so a .knx export
								// does not change which file is treated as the one currently open.
								if(extension.equals(".shb"))
									InsideControl.openpath = savefile.getAbsolutePath();
								// Save the file
								saveFile(house,topbar,out);
								// Close file
								out.close();
							}
						}catch(Exception e2){
							// Any failure leads to this same generic message; no detail about the
							// cause is shown.
							JOptionPane.showMessageDialog(mainframe,mess.getString("ERROR"),mess.getString("ERROR"), JOptionPane.ERROR_MESSAGE, 
									new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
						}
					}
					// Change name: the file stays as it is and the user picks another name
					else
					{
						// Reopens the chooser in the folder of the rejected file. Each further
						// change adds another nested call until the user saves or cancels.
						saveHome(lastpath, language, mainframe, house, topbar, extension);
					}
				}
				else // The file doesn't exist
				{
					// A new file at the chosen path with the right extension goes through the same
					// empty-house check, without any overwrite prompt.
					try
					{
						// Avoid to save an empty file if is .knx
						if(house.checkEmptyHouse() && !(extension.equals(".shb")))
						{
							// The same refusal as in the overwrite branch; nothing is created on
							// disk because the return comes before the writer is opened.
							JOptionPane.showMessageDialog(mainframe,mess.getString("SAVEFILE_MESSAGE_NODEVICES"),mess.getString("ATTENTION"), JOptionPane.ERROR_MESSAGE, 
									new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
							return;
						}
						else
						{
							// Create the file
							BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(savefile), "UTF8"));
							// As before, only .shb saves update the global open path.
							if(extension.equals(".shb"))
								InsideControl.openpath = savefile.getAbsolutePath();
							// Save the home
							saveFile(house,topbar,out);
						}
						}catch(Exception e2){
							JOptionPane.showMessageDialog(mainframe,mess.getString("ERROR"),mess.getString("ERROR"), JOptionPane.ERROR_MESSAGE, 
									new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
						}
					}
			}
			else  // The file doesn't have the correct extension
			{
				// Add correct extension to the file
				File savef2 = new File(savefile + extension );
				// Update the last path
				lastpath  = savef2.getAbsolutePath();
				
				// If the file exists
				if(savef2.exists())
				{
					// Only the overwrite answer (0) is handled here. Choosing change or closing
					// the dialog ends the method without writing anything or reopening the
					// chooser.
					int m = JOptionPane.showOptionDialog(mainframe,mess.getString("SAVEFILE_MESSAGE_ALREADYEXISTS"),mess.getString("ATTENTION"), JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE, 
							new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")), options, options[0]);
					
					// Delete the previous file and save the new one
					if(m == 0)
					{
						try
						{
							// The empty-house refusal is checked before the old file is deleted,
							// so a refused export leaves it in place.
							if(house.checkEmptyHouse() && !(extension.equals(".shb")))
							{
								JOptionPane.showMessageDialog(mainframe,mess.getString("SAVEFILE_MESSAGE_NODEVICES"),mess.getString("ATTENTION"), JOptionPane.WARNING_MESSAGE, 
										new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
								return;
							}
							else
							{
								// The appended-extension file is replaced: deleted, then recreated
								// as UTF-8 text.
								savef2.delete();
								BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(savef2), "UTF8"));
								// The recorded open path includes the appended extension, for
								// example "casa" becomes ".../casa.shb".
								if(extension.equals(".shb"))
									InsideControl.openpath = savef2.getAbsolutePath();
								saveFile(house,topbar,out);
							}
						}catch(Exception e2){
							JOptionPane.showMessageDialog(mainframe,mess.getString("ERROR"),mess.getString("ERROR"), JOptionPane.ERROR_MESSAGE, 
									new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
						}
					}
				}
				else // The file doesn't exist
				{
					// Save the file
					try
					{
						// A new file with the appended extension still goes through the
						// empty-house check first.
						if(house.checkEmptyHouse() && !(extension.equals(".shb")))
						{
							JOptionPane.showMessageDialog(mainframe,mess.getString("SAVEFILE_MESSAGE_NODEVICES"),mess.getString("ATTENTION"), JOptionPane.WARNING_MESSAGE, 
									new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
							return;
						}
						else
						{
							// The file is created at the path with the extension appended and
							// handed to saveFile, which closes it.
							BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(savef2), "UTF8"));
							if(extension.equals(".shb"))
								InsideControl.openpath = savef2.getAbsolutePath();
							saveFile(house,topbar,out);
						}
					}catch(Exception e2){
						// This error dialog has no parent window, so Swing places it independently
						// of the main frame.
						JOptionPane.showMessageDialog(null,mess.getString("ERROR"),mess.getString("ERROR"), JOptionPane.ERROR_MESSAGE, 
								new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
					}
				}
			}
		}
	}
}
