/*
 * Packs and unpacks addresses that combine an area and a line into one number, and computes the
 * coordinates that centre a frame on the screen.
 */
package utils;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class Utils 
{

	public static int[] getIntAddress(int area, int line, int device)
	{
		int[] aux = new int[2];
		aux[0] = device;
		aux[1] = area * 8 + line;

		return aux;

	}

	public static int[] getAddressKNX(int address,int index)
	{
		int[] aux = new int[3];
		aux[2]=index;
		aux[1]=address%8;
		aux[0]= address/8;

		return aux;
	}

	public static int getXPosition(JFrame frame)
	{
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();

		int w = frame.getSize().width;

		// Half the spare width centres the frame; a frame wider than the screen gives a negative
		// value.
		return (dim.width-w)/2;
	}

	public static int getYPosition(JFrame frame)
	{
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		int h = frame.getSize().height;
		return (dim.height-h)/2;
	}

}
