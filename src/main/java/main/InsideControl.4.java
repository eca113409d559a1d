package main;

import devices.DeviceDescription;
import devices.DevicePanel;
import devices.DevicesPanel;

import information.DeviceInformation;
import java.awt.event.ActionEvent;
import javax.swing.JComboBox;
import model.House;

/**
 * Static holder shared by the UI: the house model, the device panel list and the info form are all
 * reached through these fields, so they must be set before any method here runs.
 */
public class InsideControl {
static public House house;
static public DevicesPanel devicespanel;
static public DeviceInformation deviceinfo;
/**
 * 99 marks "nothing selected"; comboListenerFunction uses roomselected and deviceselected directly
 * as indexes, so they must hold a real room and device before a combo fires.
 */
static public int roomselected=99;
static public int deviceselected=99;
static public int language=99;
/**
 * Copies the address text fields of the info form into the device at (room, device); type picks
 * which fields are read and which address slots they land in, and a type not listed leaves the
 * device untouched.
 */
static public void saveDeviceAddress(int type,int room, int device){  
   	//salvo las direcciones 
	int addW[]=new int[3];
	int addR[]=new int[3];
	int addW1[]=new int[3];
	int addR1[]=new int[3];
	int addW2[]=new int[3];
	int addR2[]=new int[3];
	// nulladd is filled but never passed on in this method.
	int nulladd[]=new int[2];
	nulladd[1]=0;
	nulladd[0]=0;
	switch(type){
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
			   // The single-channel types share one layout: the aW1 fields go to slot 1 and the
			   // aR1 fields to slot 0.
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
			   	 else addW[0]=Integer.parseInt(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   	 else addW[1]=Integer.parseInt(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   	 else addW[2]=Integer.parseInt(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
			   	 else addR[0]=Integer.parseInt(deviceinfo.aR1b1.getText());
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   	 else addR[1]=Integer.parseInt(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   	 else addR[2]=Integer.parseInt(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);
		break;
		   case 2://lampara RGB
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
	   		 else addW[0]=Integer.parseInt(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=Integer.parseInt(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=Integer.parseInt(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
			   		else addR[0]=Integer.parseInt(deviceinfo.aR1b1.getText());
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=Integer.parseInt(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=Integer.parseInt(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);
			   // The second row of fields (capital B) fills slots 3 and 2, so an RGB lamp uses
			   // slots 0 to 3.
			   if(deviceinfo.aW1B1.getText().equals(""))addW1[0]=999; 
  			 		else addW1[0]=Integer.parseInt(deviceinfo.aW1B1.getText()); 
  			   if(deviceinfo.aW1B2.getText().equals(""))addW1[1]=999; 
  			  		else addW1[1]=Integer.parseInt(deviceinfo.aW1B2.getText());
			   if(deviceinfo.aW1B3.getText().equals(""))addW1[2]=999; 
			   		else addW1[2]=Integer.parseInt(deviceinfo.aW1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addW1);
			   if(deviceinfo.aR1B1.getText().equals(""))addR1[0]=999; 
	   		 		else addR1[0]=Integer.parseInt(deviceinfo.aR1B1.getText());
			   if(deviceinfo.aR1B2.getText().equals(""))addR1[1]=999; 
			   		else addR1[1]=Integer.parseInt(deviceinfo.aR1B2.getText());
			   if(deviceinfo.aR1B3.getText().equals(""))addR1[2]=999; 
			   		else addR1[2]=Integer.parseInt(deviceinfo.aR1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addR1);
		break;
		   case 3://estacion meteorologica
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=Integer.parseInt(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=Integer.parseInt(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=Integer.parseInt(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
	   		 		else addR[0]=Integer.parseInt(deviceinfo.aR1b1.getText()); 
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=Integer.parseInt(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=Integer.parseInt(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);
			   if(deviceinfo.aW1B1.getText().equals(""))addW1[0]=999; 
  			 		else addW1[0]=Integer.parseInt(deviceinfo.aW1B1.getText());
			   if(deviceinfo.aW1B2.getText().equals(""))addW1[1]=999; 
  			  		else addW1[1]=Integer.parseInt(deviceinfo.aW1B2.getText());
			   if(deviceinfo.aW1B3.getText().equals(""))addW1[2]=999; 
			   		else addW1[2]=Integer.parseInt(deviceinfo.aW1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addW1);
			   if(deviceinfo.aR1B1.getText().equals(""))addR1[0]=999; 
	   		 		else addR1[0]=Integer.parseInt(deviceinfo.aR1B1.getText());
			   if(deviceinfo.aR1B2.getText().equals(""))addR1[1]=999; 
			   		else addR1[1]=Integer.parseInt(deviceinfo.aR1B2.getText());
			   if(deviceinfo.aR1B3.getText().equals(""))addR1[2]=999; 
			   		else addR1[2]=Integer.parseInt(deviceinfo.aR1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addR1);
			   // Only this type reads the aW2/aR2 row, into slots 5 and 4, giving six slots in
			   // all.
			   if(deviceinfo.aW2B1.getText().equals(""))addW2[0]=999; 
	   		 		else addW2[0]=Integer.parseInt(deviceinfo.aW2B1.getText());
			   if(deviceinfo.aW2B2.getText().equals(""))addW2[1]=999; 
			   		else addW2[1]=Integer.parseInt(deviceinfo.aW2B2.getText());
			   if(deviceinfo.aW2B3.getText().equals(""))addW2[2]=999; 
			   		else addW2[2]=Integer.parseInt(deviceinfo.aW2B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(5, addW2);
			   if(deviceinfo.aR2B1.getText().equals(""))addR2[0]=999; 
	   		 		else addR2[0]=Integer.parseInt(deviceinfo.aR2B1.getText());
			   if(deviceinfo.aR2B2.getText().equals(""))addR2[1]=999; 
			   		else addR2[1]=Integer.parseInt(deviceinfo.aR2B2.getText());
			   if(deviceinfo.aR2B3.getText().equals(""))addR2[2]=999; 
			   		else addR2[2]=Integer.parseInt(deviceinfo.aR2B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, addR2);
		break;
		   case 4://persiana
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=Integer.parseInt(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=Integer.parseInt(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=Integer.parseInt(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
			   // The same addW array is stored in slots 1 and 2; if setAddressAt keeps the
			   // reference instead of copying, both slots share one array.
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addW);
			   // A single all-zero array is stored in slots 0, 4 and 5 here and again after slot 3
			   // is set, so those slots end as zeros whatever the form holds.
			   int aux[]=new int[3];
			   aux[0]=0;aux[1]=0;aux[2]=0;
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, aux);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, aux);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(5, aux);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
	   		 		else addR[0]=Integer.parseInt(deviceinfo.aR1b1.getText()); 
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=Integer.parseInt(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=Integer.parseInt(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(3,addR);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, aux);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, aux);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(5, aux);
		break;
		   case 5://climatizador
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=Integer.parseInt(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=Integer.parseInt(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=Integer.parseInt(deviceinfo.aW1b3.getText());			   
			   // Slot 7 gets addW here and is then overwritten by addR below, so only the aR1
			   // values stay in slot 7.
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addW);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addW);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(7, addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
	   		 		else addR[0]=Integer.parseInt(deviceinfo.aR1b1.getText()); 
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=Integer.parseInt(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=Integer.parseInt(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, addR);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(7, addR);
			   if(deviceinfo.aW1B1.getText().equals(""))addW1[0]=999; 
  			 		else addW1[0]=Integer.parseInt(deviceinfo.aW1B1.getText()); 
  			   if(deviceinfo.aW1B2.getText().equals(""))addW1[1]=999; 
  			  		else addW1[1]=Integer.parseInt(deviceinfo.aW1B2.getText());
			   if(deviceinfo.aW1B3.getText().equals(""))addW1[2]=999; 
			   		else addW1[2]=Integer.parseInt(deviceinfo.aW1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(5, addW1);
			   if(deviceinfo.aR1B1.getText().equals(""))addR1[0]=999; 
	   		 		else addR1[0]=Integer.parseInt(deviceinfo.aR1B1.getText());
			   if(deviceinfo.aR1B2.getText().equals(""))addR1[1]=999; 
			   		else addR1[1]=Integer.parseInt(deviceinfo.aR1B2.getText());
			   if(deviceinfo.aR1B3.getText().equals(""))addR1[2]=999; 
			   		else addR1[2]=Integer.parseInt(deviceinfo.aR1B3.getText());
			   // For this type the slot order differs from the RGB lamp: aR1B goes to slot 0 and
			   // aR2B to slot 1.
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR1);
			   if(deviceinfo.aW2B1.getText().equals(""))addW2[0]=999; 
	   		 		else addW2[0]=Integer.parseInt(deviceinfo.aW2B1.getText());	
			   if(deviceinfo.aW2B2.getText().equals(""))addW2[1]=999; 
			   		else addW2[1]=Integer.parseInt(deviceinfo.aW2B2.getText());
			   if(deviceinfo.aW2B3.getText().equals(""))addW2[2]=999; 
			   		else addW2[2]=Integer.parseInt(deviceinfo.aW2B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(6, addW2);
			   if(deviceinfo.aR2B1.getText().equals(""))addR2[0]=999; 
	   		 		else addR2[0]=Integer.parseInt(deviceinfo.aR2B1.getText());
			   if(deviceinfo.aR2B2.getText().equals(""))addR2[1]=999; 
			   		else addR2[1]=Integer.parseInt(deviceinfo.aR2B2.getText());
			   if(deviceinfo.aR2B3.getText().equals(""))addR2[2]=999; 
			   		else addR2[2]=Integer.parseInt(deviceinfo.aR2B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addR2);
		break;
		   case 6://puerta PWM
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=Integer.parseInt(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=Integer.parseInt(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=Integer.parseInt(deviceinfo.aW1b3.getText());
			   // Slot 5 gets addW and is then overwritten with addR two steps later, so slot 5
			   // ends equal to slot 3.
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addW);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(5, addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
	   		 		else addR[0]=Integer.parseInt(deviceinfo.aR1b1.getText()); 
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=Integer.parseInt(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=Integer.parseInt(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(3,addR);
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(5, addR);
			   if(deviceinfo.aW1B1.getText().equals(""))addW1[0]=999; 
  			 		else addW1[0]=Integer.parseInt(deviceinfo.aW1B1.getText()); 
  			   if(deviceinfo.aW1B2.getText().equals(""))addW1[1]=999; 
  			  		else addW1[1]=Integer.parseInt(deviceinfo.aW1B2.getText());
			   if(deviceinfo.aW1B3.getText().equals(""))addW1[2]=999; 
			   		else addW1[2]=Integer.parseInt(deviceinfo.aW1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(4,addW1);
			   if(deviceinfo.aR1B1.getText().equals(""))addR1[0]=999; 
	   		 		else addR1[0]=Integer.parseInt(deviceinfo.aR1B1.getText());
			   if(deviceinfo.aR1B2.getText().equals(""))addR1[1]=999; 
			   		else addR1[1]=Integer.parseInt(deviceinfo.aR1B2.getText());
			   if(deviceinfo.aR1B3.getText().equals(""))addR1[2]=999; 
			   		else addR1[2]=Integer.parseInt(deviceinfo.aR1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR1);
		break;
		   case 7://puerta SWITCH
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=Integer.parseInt(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=Integer.parseInt(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=Integer.parseInt(deviceinfo.aW1b3.getText());
			   // Here the write address goes to slot 0 and the read address to slot 1, the reverse
			   // of the single-channel group.
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
	   		 		else addR[0]=Integer.parseInt(deviceinfo.aR1b1.getText()); 
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=Integer.parseInt(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=Integer.parseInt(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1,addR);
		break;
		   case 8://encendedor por pulso
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=Integer.parseInt(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=Integer.parseInt(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=Integer.parseInt(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);
			   // Only the first aR1 field is read: it becomes both the low byte and the third
			   // value, with the high byte fixed at 0; e.g. input 12 gives {0, 12, 12}.
			   if(deviceinfo.aR1b1.getText().equals("")){ 
				   addR[0]=999; addR[1]=999; addR[2]=999; 
			   }
	   		 		else{ 
	   		 			addR[0]=0; //ID high byte
	   		 			addR[1]=Integer.parseInt(deviceinfo.aR1b1.getText());//ID low byte 
	   		 			addR[2]=addR[1];
	   		 		}
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1,addR);
		break;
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
			   // Types with one address only fill slot 0 from the aW1 fields; the read fields are
			   // ignored.
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=Integer.parseInt(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=Integer.parseInt(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=Integer.parseInt(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);
		break;
		   case 23://lector RFID
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=Integer.parseInt(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=Integer.parseInt(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=Integer.parseInt(deviceinfo.aW1b3.getText()); 
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1,addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
	   		 		else addR[0]=Integer.parseInt(deviceinfo.aR1b1.getText());
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=Integer.parseInt(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=Integer.parseInt(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);
			   if(deviceinfo.aW1B1.getText().equals(""))addW1[0]=999; 
  			 		else addW1[0]=Integer.parseInt(deviceinfo.aW1B1.getText()); 
  			   if(deviceinfo.aW1B2.getText().equals(""))addW1[1]=999; 
  			  		else addW1[1]=Integer.parseInt(deviceinfo.aW1B2.getText());
			   if(deviceinfo.aW1B3.getText().equals(""))addW1[2]=999; 
			   		else addW1[2]=Integer.parseInt(deviceinfo.aW1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(3,addW1);
			   if(deviceinfo.aR1B1.getText().equals(""))addR1[0]=999; 
	   		 		else addR1[0]=Integer.parseInt(deviceinfo.aR1B1.getText());
			   if(deviceinfo.aR1B2.getText().equals(""))addR1[1]=999; 
			   		else addR1[1]=Integer.parseInt(deviceinfo.aR1B2.getText());
			   if(deviceinfo.aR1B3.getText().equals(""))addR1[2]=999; 
			   		else addR1[2]=Integer.parseInt(deviceinfo.aR1B3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addR1);
		break;
		   case 33://display lcd(8 93 115)
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=Integer.parseInt(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=Integer.parseInt(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=Integer.parseInt(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
	   		 		else addR[0]=Integer.parseInt(deviceinfo.aR1b1.getText());
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=Integer.parseInt(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=Integer.parseInt(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addR);
		break;
		   case 48://display lcd
			   if(deviceinfo.aW1b1.getText().equals(""))addW[0]=999; 
   			 		else addW[0]=Integer.parseInt(deviceinfo.aW1b1.getText()); 
			   if(deviceinfo.aW1b2.getText().equals(""))addW[1]=999; 
			   		else addW[1]=Integer.parseInt(deviceinfo.aW1b2.getText());
			   if(deviceinfo.aW1b3.getText().equals(""))addW[2]=999; 
			   		else addW[2]=Integer.parseInt(deviceinfo.aW1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
			   if(deviceinfo.aR1b1.getText().equals(""))addR[0]=999; 
	   		 		else addR[0]=Integer.parseInt(deviceinfo.aR1b1.getText());
			   if(deviceinfo.aR1b2.getText().equals(""))addR[1]=999; 
			   		else addR[1]=Integer.parseInt(deviceinfo.aR1b2.getText());
			   if(deviceinfo.aR1b3.getText().equals(""))addR[2]=999; 
			   		else addR[2]=Integer.parseInt(deviceinfo.aR1b3.getText());
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);
			   // For this display the second and third rows read only their first field and repeat
			   // it across all three values; e.g. 7 gives {7, 7, 7}.
			   if(deviceinfo.aW1B1.getText().equals("")){
					 addW1[0]=999; addW1[1]=999; addW1[2]=999; 
			     }
					 else{
							 int aux88=Integer.parseInt(deviceinfo.aW1B1.getText());
							 addW1[0]=aux88;addW1[1]=aux88;addW1[2]=aux88;
			     }
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addW1);
			   if(deviceinfo.aR1B1.getText().equals("")){ 
				   addR1[0]=999; addR1[1]=999; addR1[2]=999; 
			   }
	   		 		else{ 
	   		 			int aux76=Integer.parseInt(deviceinfo.aR1B1.getText());
	   		 			addR1[0]=aux76;	addR1[1]=aux76;	addR1[2]=aux76;
	   		 		}
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addR1);
			   if(deviceinfo.aW2B1.getText().equals("")){ 
				   addW2[0]=999; addW2[1]=999; addW2[2]=999; 
			   }
	   		 		else{ 
	   		 			int aux55=Integer.parseInt(deviceinfo.aW2B1.getText());
	   		 			addW2[0]=aux55;	addW2[1]=aux55;	addW2[2]=aux55;
	   		 		}			   
			   house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, addW2);
		break;
		   case 50://camara domo
		   case 51://camara webcam
			   // Cameras store text parameters, not addresses; an empty field leaves the earlier
			   // parameter as it was.
			   if (!(deviceinfo.aW1b1.getText().equals(""))) 
					    house.getRoomAt(room).getDeviceAt(device).setParamAt(0,deviceinfo.aW1b1.getText());
			   // Parameter 1 falls back to "80" when its field is empty, so it is always written.
			   if (!(deviceinfo.aR1B1.getText().equals(""))) 
				  house.getRoomAt(room).getDeviceAt(device).setParamAt(1,deviceinfo.aR1B1.getText());
			   else house.getRoomAt(room).getDeviceAt(device).setParamAt(1,"80");

			   if (!(deviceinfo.aR1b1.getText().equals("")))
				house.getRoomAt(room).getDeviceAt(device).setParamAt(2, deviceinfo.aR1b1.getText());
			   
			   if (!(deviceinfo.aW1B1.getText().equals("")))
				   house.getRoomAt(room).getDeviceAt(device).setParamAt(3, deviceinfo.aW1B1.getText());
			   // Parameter 4 is always overwritten with "320x240"; the form gives no way to change
			   // it.
			   house.getRoomAt(room).getDeviceAt(device).setParamAt(4,"320x240");
		break;
		   case 53://camara loggitech qcam 4000
			   if (!(deviceinfo.aW1b1.getText().equals(""))) 
				    house.getRoomAt(room).getDeviceAt(device).setParamAt(0,deviceinfo.aW1b1.getText());
			   // Unlike types 50 and 51, parameter 1 here comes from aR1b1, not aR1B1, and only
			   // parameters 0 and 1 are set.
			   if (!(deviceinfo.aR1b1.getText().equals("")))
				  house.getRoomAt(room).getDeviceAt(device).setParamAt(1,deviceinfo.aR1b1.getText());
		       else house.getRoomAt(room).getDeviceAt(device).setParamAt(1,"80");
		break; 
	}	
}
/**
 * Handles a change in one of the eight device-type combos; t says which list the selected index
 * belongs to, since each list maps indexes to types on its own.
 */
public static void comboListenerFunction(int t,ActionEvent e){
	JComboBox cb = (JComboBox)e.getSource();
	// A t outside 1 to 8 leaves type at 99, which is then stored on the device as is.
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
	// Changing the type is written to the model first so the icon, description and address fields
	// below all follow the new type.
	house.getRoomAt(roomselected).getDeviceAt(deviceselected).setType(type);
	// The device panel is found by its position in devicespanel, so component order must match
	// device indexes in the room.
	DevicePanel aux=((DevicePanel)devicespanel.getComponent(deviceselected));
	aux.setIconWhite(DeviceDescription.getDeviceIcon(type));
	aux.setDescription(DeviceDescription.getShortDescription(type,language));
	// The address fields are rebuilt from nothing for the new type; saveDeviceAddress reads these
	// fields by name, so addTextFields must create the ones that type's case reads.
	deviceinfo.addresspanel.removeAll();
	deviceinfo.addTextFields(type);
	// repaint and revalidate are needed after removeAll and adding fields, or Swing keeps showing
	// the old layout.
	deviceinfo.addresspanel.repaint();
	deviceinfo.addresspanel.revalidate();
	devicespanel.repaint();
	devicespanel.revalidate();
}
}
