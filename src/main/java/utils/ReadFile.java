package utils;

import components.IntegratorDataDialog;

import devices.DeviceDescription;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import main.InsideControl;

import model.Device;
import model.House;
import model.Room;

public class ReadFile 
{

	private House house;
	private boolean no_favs=false;
	private boolean old_format=false;


	public void readFile(String path)
	{


		boolean end=false;
		// Each file says again whether it has favourites and which format it has.
		no_favs=false;
		old_format=false;
		house =  new House();
		//file extension, shb files keep rooms without devices
		String ext = path.substring(path.length()-3, path.length());

		//read file
		// The reader is closed however the reading ends.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(path),"UTF8")))
		{			
			String line = br.readLine();

			// Only the first character selects the record type. An empty file gives a null line
			// here and the stack trace is printed.
			String type = line.substring(0,1);
			while(line != null && end==false)
			{
				if(type.equals("%"))
				{
					System.out.println("Reading integrator data");
					String integrator_name = line.substring(1, line.indexOf('<',1));
					int index1 = line.indexOf('<',1);
					String integrator_website = line.substring(index1+1,line.indexOf('<',index1+1));
					int index2 = line.indexOf('<',index1+1);
					String integrator_email = line.substring(index2+1,line.length());

					IntegratorDataDialog.name = integrator_name;
					IntegratorDataDialog.website = integrator_website;
					IntegratorDataDialog.email = integrator_email;


				}

				if (type.equals("#"))
				{					
					String[] aux= line.split("_");
					String house_name = aux[0].substring(1, aux[0].length());
					String mac ="";
					// Three "_" fields mark the newer format with a MAC. Otherwise a placeholder
					// MAC is set and the favourites step is skipped.
					if (aux.length == 3)
					{
						mac=aux[2];					
						old_format = false;
					}
					else
					{
						old_format=true;
						mac="ZZZZZZZZZZZZ";
					}

					house.setName(house_name);
					house.setMac(mac);


					house.setName(house_name);


					line=br.readLine();
					type=line.substring(0, 1);
				}
				else 
					if(type.equals("@"))
					{
						String[] room_info = line.split("_");

						// A Favs room with zero devices means there is no favourites room to strip
						// after parsing.
						if(room_info[1].equals("Favs") && Integer.parseInt(room_info[3])==0)
						{
							no_favs=true;
						}

						ArrayList <Device> devices = new ArrayList<Device>();
						if(Integer.parseInt(room_info[3])!=0)
						{
							line=br.readLine();
							type=line.substring(0, 1);
							// Device lines start with "$" and follow their room line. The first
							// line of another type leaves the loop already read, so the outer loop
							// handles it next.
							while(line != null && type.equals("$"))
							{
								String[] device_info = line.split("_");

								String device_name = device_info[1];
								int device_id = Integer.parseInt(device_info[0].substring(1, device_info[0].length()));
								int device_type = Integer.parseInt(device_info[2]);




								// Type 11 is read as type 12 from here on.
								if(device_type==11){
									device_type=12;
								}
								//IF IP DEVICE (no addresses)
								if(device_type ==50 || device_type==51 || device_type==53){
									String[] ip_params = ipParamsProcess(device_info[3]);
									devices.add(new Device(device_id, device_name, device_type,DeviceDescription.getDeviceIcon(device_type), ip_params));
								}
								//IF NORMAL DEVICE
								else {
									ArrayList<int []> device_addresses = addressProcess(device_info[3]);

									if(device_type == 48){
										// Type 48 values are scaled from 0-255 to 0-100 in the
										// third slot of entries 2, 3 and 4, so 255 becomes 100 and
										// 128 becomes 50, and copied to the first slot, which
										// SaveFile writes. This relies on addressProcess padding
										// the list to at least nine entries.
										device_addresses.get(2)[0] = device_addresses.get(2)[2] = Math.round(device_addresses.get(2)[2] * 100/255.0f);
										device_addresses.get(3)[0] = device_addresses.get(3)[2] = Math.round(device_addresses.get(3)[2] * 100/255.0f);
										device_addresses.get(4)[0] = device_addresses.get(4)[2] = Math.round(device_addresses.get(4)[2] * 100/255.0f);
									}

									devices.add(new Device(device_id, device_name, device_type,DeviceDescription.getDeviceIcon(device_type), device_addresses));

								}

								line=br.readLine();
								if(line!=null)
									type=line.substring(0, 1);
							}	

							int id=Integer.parseInt(room_info[0].substring(1, room_info[0].length()));
							house.add(new Room(id, room_info[1], room_info[2],devices));


						}			

						else 
						{
							// Only .shb files keep rooms with zero devices. In other files the
							// first empty room ends parsing, as does an empty Favs room.
							if(Integer.parseInt(room_info[3])==0 && ext.equals("shb") && !room_info[1].equals("Favs"))
							{
								int id=Integer.parseInt(room_info[0].substring(1, room_info[0].length()));
								house.add(new Room(id, room_info[1], room_info[2],devices));
								line=br.readLine();
								if(line!=null)
									type=line.substring(0, 1);

							}
							else
							{
								end=true;
							}
						}

					}
					else
					{
						line=br.readLine();
						type=line.substring(0, 1);
					}			    

			}

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}



		//in the new format the last room holds the favourites; a file that gave no room has none
		if( !no_favs && !old_format && house.getRooms().size() > 0)
		{
			//get favs room info and remove it form house list of rooms
			Room favs = house.getRoomAt(house.getRooms().size()-1);
			house.removeAt(house.getRooms().size()-1);

			//select favourite devices comparing the selection made by the integrator
			selectFavs(favs);

		}


		InsideControl.setHouse(house);

	}

	/**
	 * Devices are matched by id across all rooms, so every device sharing a favourite's id is
	 * marked.
	 */
	private void selectFavs(Room favs) 
	{
		for (int i = 0;i<favs.getDevices().size();i++)
		{
			Device fav = favs.getDeviceAt(i);
			for(int j=0;j<house.getRooms().size();j++)
			{
				for(int z =0;z<house.getRoomAt(j).getDevices().size();z++)
				{
					Device d =house.getRoomAt(j).getDeviceAt(z);
					if(d.getId()==fav.getId())
					{
						house.getRoomAt(j).getDeviceAt(z).setFavourite(true);

					}
				}
			}
		}
	}




	/* Process the address of a device from a line in file 
	 * and return a list with at least 9 addresses, to fit all the possible devices
	 * @param file - a string with the component information
	 * @return a list of addresses
	 */
	private static ArrayList<int[]> addressProcess(String file) 
	{
		String[] split_addresses = file.split("=");
		ArrayList<int[]> addresses = new ArrayList<int[]>();
		for (int i=0;i<split_addresses.length;i++) 
		{
			// Each "a:b" pair is passed as getAddressKNX(a, b). Any element without a colon makes
			// aux[1] fail and aborts the whole read.
			String[] aux = split_addresses[i].split(":");
			int []address = new int[3];
			int []auxaddress = new int[2]; 

			if (aux.length != 0) 
			{
				auxaddress[0]= Integer.parseInt(aux[1]);
				auxaddress[1]= Integer.parseInt(aux[0]);
				address = Utils.getAddressKNX(auxaddress[1], auxaddress[0]);
			} 			
			else 
			{
				address[0]=0;
				address[1]=0;
				address[2]=0;			
			}
			addresses.add(address);
		}
		// Padding to nine entries lets callers index fixed slots without checking the count.
		if(addresses.size()<9)
		{
			while(addresses.size() < 9)
			{
				int [] aux = new int[3];
				aux[2]=0;
				aux[1]=0;
				aux[0]=0;
				addresses.add(aux);
			}
			return addresses;
		}
		else return addresses;
	}


	private static String[] ipParamsProcess(String file ){
		String[] split_params = file.split("=");		
		return split_params;
	}
}
