package main;

import information.DeviceInformation;

import java.awt.Color;
import model.House;

/**
 * Static holder that copies a device's stored addresses or parameters from the house model into
 * the address fields of the device information view. Both static fields must be assigned before
 * addAddressToFields runs, because every branch dereferences them.
 */
public class InsideControl {
	/**
	 * The model read by addAddressToFields; rooms and devices are looked up by index on every
	 * read.
	 */
	public static House house;
	/**
	 * The view whose text fields and address panel addAddressToFields fills and recolours.
	 */
	public static DeviceInformation deviceinfo;
	
	
	/**
	 * Fills the address fields for one device, picked by room and device index, according to its
	 * type code. Each stored address is a three-part int array, and 999 in a part means that part
	 * is unset. Parts are checked against the ranges 0..15, 0..7 and 0..255. For example, 3/2/17
	 * shows as three plain fields, while 16/2/17 turns the first field red. This method only ever
	 * sets the red warning colours and never restores the normal ones. A field keeps whatever
	 * colour it had unless its new value is out of range. Unknown type codes leave every field as
	 * it was.
	 */
	static void addAddressToFields (int type, int room, int device){
		int aux[] = new int[3];
		// Background for out-of-range fields, paired with a red foreground.
		Color lightred = new Color(255,192,192);
		// 999 marks an unset address part; parts out of range are shown in red
		switch (type) {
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
			// Every type in this group uses two addresses: slot 1 fills the W1 row and slot 0
			// fills the R1 row. The slot number does not follow the row order.
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[0];		// W1
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[2];
			// An unset part shows as an empty field rather than the text "999".
			if (aux[0]==999) deviceinfo.aW1b1.setText(""); else deviceinfo.aW1b1.setText(String.valueOf(aux[0]));
			if (aux[1]==999) deviceinfo.aW1b2.setText(""); else deviceinfo.aW1b2.setText(String.valueOf(aux[1]));
			if (aux[2]==999) deviceinfo.aW1b3.setText(""); else deviceinfo.aW1b3.setText(String.valueOf(aux[2]));
			// The 999 test is needed because 999 exceeds every limit, so without it an unset part
			// would be painted red.
			if (aux[0] > 15 && aux[0]!=999) {deviceinfo.aW1b1.setForeground(Color.red);deviceinfo.aW1b1.setBackground(lightred);}
			// The second part allows 0..7. For example, 8 is flagged and 7 is not.
			if (aux[1] > 7 && aux[1]!=999) {deviceinfo.aW1b2.setForeground(Color.red);deviceinfo.aW1b2.setBackground(lightred);}
			// The third part allows 0..255, so a value of 256 is flagged.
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
		// Uses four addresses. Slots 1 and 0 fill the W1 and R1 rows, and slots 3 and 2 fill the
		// W1B and R1B rows.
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
			// The W1B row uses the upper-case field set aW1B*, which is separate from the W1 row's
			// aW1b* fields.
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
		// Uses six addresses. It adds slot 5 for W2 and slot 4 for R2 on top of the four slots
		// used by type 2.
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
		// Uses only two addresses, read from slots 1 and 3. The R1 row comes from slot 3, not slot
		// 0.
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
		// Slots are mapped in a different order from the other shutter types. Slot 2 fills W1, 4
		// fills R1, 5 fills W1B, 0 fills R1B, 6 fills W2 and 1 fills R2. Keep this order if the
		// row layout changes.
		case 5:		//Jalousieantrieb 
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			// The W1 row here comes from slot 2, so slot 0 is used for R1B further down.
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
			// Slot 1 ends up in the R2 row for this type.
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
		// Same four-row layout as type 2, but the slots are 1, 3, 4 and 0 for W1, R1, W1B and R1B.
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
		// The reverse of the switch group: slot 0 fills W1 and slot 1 fills R1.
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
		// Slot 0 fills the W1 row as a full three-part address. Slot 1 contributes only its third
		// part.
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
			// Only aux[2] is displayed below; the first two parts of slot 1 are not shown for this
			// type.
			aux[0] = 0;//GA
			aux[1] = 0;
			aux[2] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(1)[2];
			// The third part of slot 1 goes into the first R1 field, aR1b1, not the third.
			if (aux[2]==999) deviceinfo.aR1b1.setText(""); else deviceinfo.aR1b1.setText(String.valueOf(aux[2])); 
			// This value has a narrower range of 0..63. For example, 64 is flagged but 63 is not.
			if (aux[2] > 63 && aux[2]!=999) {deviceinfo.aR1b1.setForeground(Color.red);deviceinfo.aR1b1.setBackground(lightred);}
			break;
		// Every type in this group has a single address, slot 0, shown in the W1 row only. The
		// other rows are not touched.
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
		// Four addresses. Slot 1 fills W1, 0 fills R1, 3 fills W1B and 2 fills R1B.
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
		// Two addresses. Slot 0, labelled I1, is shown in the W1 row and slot 1 is shown in the R1
		// row.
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
		// Slots 1 and 0 fill the W1 and R1 rows as full addresses. Slots 2, 3 and 4 each show only
		// their third part, in the first field of the W1B, R1B and W2 rows.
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
			// Only the third part of slot 2 is displayed, and it goes into the first W1B field.
			if (aux[2]==999) deviceinfo.aW1B1.setText(""); else deviceinfo.aW1B1.setText(String.valueOf(aux[2])); 
			// These single values allow 0..100 rather than 0..255. For example, 101 is flagged.
			if (aux[2] > 100 && aux[2]!=999) {deviceinfo.aW1B1.setForeground(Color.red);deviceinfo.aW1B1.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[0];
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(3)[2];
			// The third part of slot 3 goes into the first R1B field, under the same 0..100 limit.
			if (aux[2]==999) deviceinfo.aR1B1.setText(""); else deviceinfo.aR1B1.setText(String.valueOf(aux[2])); 
			if (aux[2] > 100 && aux[2]!=999) {deviceinfo.aR1B1.setForeground(Color.red);deviceinfo.aR1B1.setBackground(lightred);}
			aux[2]=999;
			aux[1]=999;
			aux[0]=999;
			aux[0] = house.getRoomAt(room).getDeviceAt(device).getAddressAt(4)[0];
			aux[1]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(4)[1];
			aux[2]= house.getRoomAt(room).getDeviceAt(device).getAddressAt(4)[2];
			// The third part of slot 4 goes into the first W2 field, under the same 0..100 limit.
			if (aux[2]==999) deviceinfo.aW2B1.setText(""); else deviceinfo.aW2B1.setText(String.valueOf(aux[2])); 
			if (aux[2] > 100 && aux[2]!=999) {deviceinfo.aW2B1.setForeground(Color.red);deviceinfo.aW2B1.setBackground(lightred);}
			break;
		// These types store text parameters instead of numeric address arrays. A null parameter
		// leaves its field's text unchanged, so it may still show a previous device's value.
		case 50:	//RTR basic
		case 51:	//RTR pro
			// Parameter 0 goes into the first W1 field and is checked with deviceinfo.validate on
			// the text as displayed. A failed check only colours the field; the text is still
			// shown.
			if(house.getRoomAt(room).getDeviceAt(device).getParamAt(0)!=null){
				deviceinfo.aW1b1.setText(house.getRoomAt(room).getDeviceAt(device).getParamAt(0)); 
				if (!deviceinfo.validate(deviceinfo.aW1b1.getText())){
					deviceinfo.aW1b1.setBackground(lightred);
					deviceinfo.aW1b1.setForeground(Color.red);
				}
			}
			// Parameters 2 and 3 are displayed without any range check.
			if(house.getRoomAt(room).getDeviceAt(device).getParamAt(2)!=null){
				deviceinfo.aR1b1.setText(house.getRoomAt(room).getDeviceAt(device).getParamAt(2));
			}
			if(house.getRoomAt(room).getDeviceAt(device).getParamAt(3)!=null){
				deviceinfo.aW1B1.setText(house.getRoomAt(room).getDeviceAt(device).getParamAt(3));
			}
			// Parameter 1 is shown in the first R1B field. Parameters 2, 3 and 1 are assigned to
			// fields in the order R1, W1B, R1B.
			if(house.getRoomAt(room).getDeviceAt(device).getParamAt(1)!=null){
				deviceinfo.aR1B1.setText(house.getRoomAt(room).getDeviceAt(device).getParamAt(1));
				// The parameter is parsed as an int here. Text that is not a whole number throws
				// NumberFormatException and stops the method before the panel is refreshed. Values
				// above 6000 are flagged: 6000 stays plain and 6001 turns red.
				if (Integer.valueOf(house.getRoomAt(room).getDeviceAt(device).getParamAt(1))>6000){
					deviceinfo.aR1B1.setBackground(lightred);
					deviceinfo.aR1B1.setForeground(Color.red);
				}
			}
			break;
		// Two text parameters. Parameter 0 is checked with validate and parameter 1 is limited to
		// 6000, as for types 50 and 51, but both are shown in the first field of the W1 and R1
		// rows.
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
				// Same parsing rule as for types 50 and 51: non-numeric text throws before the
				// refresh, and values over 6000 are flagged.
				if (Integer.valueOf(house.getRoomAt(room).getDeviceAt(device).getParamAt(1))>6000){
					deviceinfo.aR1b1.setBackground(lightred);
					deviceinfo.aR1b1.setForeground(Color.red);
				}
			}
			break;
		// Unknown type codes change no field, but the panel is still refreshed below.
		default:
			break;
		}
		// Runs after all text and colour changes, for every type, so the panel lays out and
		// redraws with the new values. An exception thrown earlier skips this refresh.
		deviceinfo.addresspanel.revalidate();
		deviceinfo.addresspanel.repaint();
	}
}
