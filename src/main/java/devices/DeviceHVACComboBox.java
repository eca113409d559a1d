/*
 * Builds a Swing panel holding one combo box for picking one of fourteen HVAC device types, each
 * row shown as an icon and a localized description. initComboBox walks two parallel tables, device
 * type numbers and image base names, and fills matching per-index arrays of icons, descriptions
 * and types. The combo model holds only the Integers 0 to 13, and the inner renderer turns each
 * one back into its icon and text. The public methods translate between a selected index, a device
 * type number and an image name. The constructor calls initComboBox, so the arrays exist before
 * any other method runs.
 */
package devices;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.metal.MetalComboBoxUI;

import main.InsideControl;

public class DeviceHVACComboBox extends JPanel {

	private static final long serialVersionUID = 1L;
	/** ComboBox Of the Device type */

	private JComboBox deviceIcons;
	/**
	 * Three icon sets indexed like stringhvac: long icons for unselected rows, black icons for the
	 * selected row, and smaller icons handed out by getDeviceIcon.
	 */
	private ImageIcon[] imagesLong ;
	private ImageIcon[] imagesBlack ;
	private ImageIcon[] imagesSmaller ;
	
	/**
	 * Parallel to stringhvac: entry i here pairs with entry i there, so both must keep the same
	 * length and order; for example type 46 sits at index 2 beside "writetemp1degree".
	 */
	private int[] devicehvac = {9, 10, 46, 12, 13, 14, 15, 48, 
			16, 17, 18, 23, 36, 47};		// DeviceType
	private String[] stringhvac = {"readtemp","writetemp", "writetemp1degree", "acknxnew", "fanslider13", "fanslider14", "fanslider15", "fancoil", "acintesisdtp", "acintesis", "vaneslider", "hotcold", "humidity", "humidity1byte"};	// image names
	/**
	 * Filled by initComboBox from devicehvac, one entry per combo index.
	 */
	private String[] descriptions;
	private int[] types;
	private Integer[] intArray;
	/**
	 * Static, so every instance shares it; each constructor overwrites it, and initComboBox reads
	 * whatever language was passed last.
	 */
	private static int lang=99;
	
	/** Model for the Device Combobox */
	private DefaultComboBoxModel comboBoxModel;

	public DeviceHVACComboBox(int lang){
		super(new BorderLayout());
		setOpaque(false);
		this.lang = lang;
		// Measured before initComboBox adds the combo box, so it reflects the panel without its
		// child.
		this.setMaximumSize(this.getPreferredSize());
		initComboBox();
	}


	/**
	 * For each index it looks up the description in the current language, copies the type and
	 * loads the long and black images from /icons_devices/ on the classpath, then builds the
	 * model, combo box and renderer and adds the combo box to the panel.
	 */
	public void initComboBox(){
		imagesLong = new ImageIcon[stringhvac.length];
		imagesBlack = new ImageIcon[stringhvac.length];
		imagesSmaller = new ImageIcon[stringhvac.length];
		intArray = new Integer [stringhvac.length];
		descriptions = new String[stringhvac.length];
		types = new int[stringhvac.length];
		
		for(int i = 0; i < stringhvac.length; i++){
			// The model items are these indices; the renderer and getType use them to reach the
			// parallel arrays.
			intArray[i]= i;
			descriptions[i]= DeviceDescription.getDeviceDescription(devicehvac[i], lang);
			types[i]= devicehvac[i];
			imagesLong[i] = createImageIcon("/icons_devices/"+stringhvac[i]+"long.png");	
			imagesSmaller[i] = createSmallerImageIcon("/icons_devices/"+stringhvac[i]+"long.png");	
			imagesBlack[i] = createImageIcon("/icons_devices/"+stringhvac[i]+"black.png");	
			// The descriptions hold the image base names that selectIcon and getItemName match and
			// return.
			if (imagesLong[i] != null) {   				//image found
				imagesBlack[i].setDescription(stringhvac[i]);
				imagesLong[i].setDescription(stringhvac[i]);
				imagesSmaller[i].setDescription(stringhvac[i]);
			}
		}
		
		comboBoxModel = new DefaultComboBoxModel(intArray);
		deviceIcons = new JComboBox(comboBoxModel);

		// On macOS the platform combo UI is replaced by the Metal one; other systems keep the
		// installed look and feel.
		if (System.getProperty("os.name").equals("Mac OS X"))
			deviceIcons.setUI(new MetalComboBoxUI());
		// Five rows show in the popup before it scrolls.
		deviceIcons.setMaximumRowCount(5);
		deviceIcons.setOpaque(true);
		deviceIcons.setBackground(Color.white);

		ComboBoxRenderer renderer = new ComboBoxRenderer();
		// Every row is drawn at 450 by 54 pixels, room for the 120 by 33 icon and the text.
		renderer.setPreferredSize(new Dimension(450, 54));	//tamaño item list
		
		deviceIcons.setFocusable(false);
		deviceIcons.setRenderer(renderer);	
		add(deviceIcons);
		revalidate();
		
	}
	
	/**
	 * Example: type 13 matches index 4, so "fanslider14" becomes selected.
	 */
	public void setIconType(int type){
		// 99 stands for "no match"; an unknown type leaves the selection alone. On duplicate
		// types the last match wins.
		int pos = 99;
		for(int i = 0; i< stringhvac.length; i++){
			if(types[i] == type) pos = i;
		}
		if (pos != 99)
			deviceIcons.setSelectedIndex(pos);
	}
	
	/**
	 * The position must be -1 or a valid index; JComboBox rejects anything else with
	 * IllegalArgumentException.
	 */
	public void setItemSelected(int pos){
		deviceIcons.setSelectedIndex(pos);
	}

	/**
	 * Compares s with each image base name; on no match the selection stays as it was.
	 */
	public void selectIcon(String s){
		for(int i=0;i<intArray.length;i++){
			if(imagesLong[i].getDescription().equals(s)){
				deviceIcons.setSelectedIndex(i);
			}
		}
	}

	public JComboBox getComboBox(){
		return this.deviceIcons;
	}
	
	/**
	 * Maps a combo index to its device type, e.g. index 0 gives 9.
	 */
	public int getType(int selected){
		return types[selected];
	}

	public int getItemSelectedIndex(){
		return deviceIcons.getSelectedIndex();
	}
	
	/**
	 * Returns the image base name stored as the icon description, e.g. index 2 gives
	 * "writetemp1degree".
	 */
	public String getItemName(int pos){
		return imagesLong[pos].getDescription();
	}
	
	/**
	 *	Returns the smaller icon at the specified position
	 */
	public Icon getDeviceIcon(int pos){
		return imagesSmaller[pos];
	}

	/**
	 * Finds the image located at path
	 */
	protected ImageIcon createImageIcon(String path) {
		// The leading slash makes the lookup start at the classpath root; the image is loaded
		// through the default Toolkit and smoothly scaled to 120 by 33 pixels.
		if (path != null) {
			URL url1 = 
					InsideControl.class.getResource(path);
			
			Image img = Toolkit.getDefaultToolkit().getImage(url1); 
			Image imgresized = img.getScaledInstance(120, 33, Image.SCALE_SMOOTH);
			ImageIcon iconresized = new ImageIcon(imgresized);
			
			return iconresized;
			
		} else {                                     //image not found
			System.err.println("Couldn't find file: "
					+ path);
			return null;
		}
	}

	/**
	 * Finds the image located at path
	 */
	protected ImageIcon createIconsImage(String path) {
		// Same loading and scaling as createImageIcon.
		if (path != null) {
			URL url1 = 
					InsideControl.class.getResource(path);
			Image img = Toolkit.getDefaultToolkit().getImage(url1); 
			Image imgresized = img.getScaledInstance(120, 33, Image.SCALE_SMOOTH);
			ImageIcon iconresized = new ImageIcon(imgresized);
			
			return iconresized;
		} else {                                     // image not found
			System.err.println("Couldn't find file: "
					+ path);
			return null;
		}
	}

	/**
	 * Finds the image located at path
	 */
	protected ImageIcon createSmallerImageIcon(String path) {
		// Scales to 120 by 33 pixels, the same size createImageIcon uses.
		if (path != null) {
			URL url1 = 
					InsideControl.class.getResource(path);
			Image img = Toolkit.getDefaultToolkit().getImage(url1); 
			Image imgresized = img.getScaledInstance(120, 33, Image.SCALE_SMOOTH);
			ImageIcon iconresized = new ImageIcon(imgresized);
			
			return iconresized;
		} else {                                     // image not found
			System.err.println("Couldn't find file: "
					+ path);
			return null;
		}
	}

	
    /**
     * A single label serves every row: each call reconfigures it and returns the same object.
     */
    class ComboBoxRenderer extends JLabel implements ListCellRenderer {
		private static final long serialVersionUID = 1L;
		private Font uhOhFont;

        public ComboBoxRenderer() {
            // Not opaque, so the label paints no background of its own.
            setOpaque(false);
            setHorizontalAlignment(LEFT);
            setVerticalAlignment(CENTER);
        }


        /*
         * This method finds the image and text corresponding
         * to the selected value and returns the label, set up
         * to display the text and image.
         */
        @Override
		public Component getListCellRendererComponent(
                                           JList list,
                                           Object value,
                                           int index,
                                           boolean isSelected,
                                           boolean cellHasFocus) {
            //Get the selected index. (The index param isn't
            //always valid, so just use the value.)
            int selectedIndex = ((Integer)value).intValue();

            ImageIcon icon = imagesLong[selectedIndex];
            // A selected row shows the black icon.
            ImageIcon iconBlack = imagesBlack[selectedIndex];
            String device = descriptions[selectedIndex];

			if (!isSelected) {
				setIcon(icon);
			} else {
				setIcon(iconBlack);
			}
            
            // Text and list font are applied only when the long icon exists.
            if (icon != null) {
                setText(device);
                setFont(list.getFont());
            }
            
            return this;
        }

        //Set the font and text when no image was found.
        protected void setUhOhText(String uhOhText, Font normalFont) {
            // The italic font is derived once and cached for later calls.
            if (uhOhFont == null) { //lazily create this font
                uhOhFont = normalFont.deriveFont(Font.ITALIC);
            }
            setFont(uhOhFont);
            setText(uhOhText);
        }

    }
}
