/*
 * Builds a Swing panel holding one combo box for picking one of eleven metering and sensor device
 * types, each row shown as an icon and a localized description. initComboBox pairs each image base
 * name with a device type number by index and fills matching arrays of icons, descriptions and
 * types. The combo model holds only the Integers 0 to 10, which the inner renderer maps back to
 * icons and text. The public methods convert between selected index, device type and image name,
 * and getDevicePath gives the image name for a type. The constructor runs initComboBox, so
 * everything is ready before other calls.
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

public class DeviceMeteringComboBox extends JPanel {

	private static final long serialVersionUID = 1L;
	/** ComboBox Of the Device type */

	private JComboBox deviceIcons;
	/**
	 * Icon sets indexed like deviceStrings: long for unselected rows, black for the selected row,
	 * smaller for getDeviceIcon.
	 */
	private ImageIcon[] imagesLong ;
	private ImageIcon[] imagesBlack ;
	private ImageIcon[] imagesSmaller ;
	
	/**
	 * Parallel to devicetype below: entry i of each belongs together, so both must keep equal
	 * length and order; "rain" at index 1 pairs with type 24.
	 */
	private String[] deviceStrings = {"readtemp", "rain", "daynight", "sunlight", "windspeed", "current", "voltage", "power", 
			"humidity", "humidity1byte", "co2"};											// image names
	private int[] devicetype = {9, 24, 19, 21, 22,
			                    34, 35, 45, 36, 47, 37};		// DeviceType
	/**
	 * Populated by initComboBox, one slot per combo index.
	 */
	private String[] descriptions;
	private int[] types;
	private Integer[] intArray;
	/**
	 * Static and shared; every constructor overwrites it, and initComboBox uses the latest value.
	 */
	private static int lang=99;
	
	/** Model for the Device Combobox */
	private DefaultComboBoxModel comboBoxModel;

	public DeviceMeteringComboBox(int lang){
		super(new BorderLayout());
		setOpaque(false);
		this.lang = lang;
		// Read before the combo box is added, so it is the bare panel's size.
		this.setMaximumSize(this.getPreferredSize());
		initComboBox();
	}


	/**
	 * For each index it gets the description in the current language, stores the type and loads
	 * long and black images from /icons_devices/, then builds the model, combo box and renderer,
	 * selects the first entry and adds the combo box.
	 */
	public void initComboBox(){
		imagesLong = new ImageIcon[deviceStrings.length];
		imagesBlack = new ImageIcon[deviceStrings.length];
		imagesSmaller = new ImageIcon[deviceStrings.length];
		intArray = new Integer [deviceStrings.length];
		descriptions = new String[deviceStrings.length];
		types = new int[deviceStrings.length];
		
		for(int i = 0; i < deviceStrings.length; i++){
			// The indices become the model items, later decoded by the renderer and getType.
			intArray[i]= i;
			descriptions[i]= DeviceDescription.getDeviceDescription(devicetype[i], lang);
			types[i]= devicetype[i];
			imagesLong[i] = createImageIcon("/icons_devices/"+deviceStrings[i]+"long.png");	
			imagesSmaller[i] = createSmallerImageIcon("/icons_devices/"+deviceStrings[i]+"long.png");	
			imagesBlack[i] = createImageIcon("/icons_devices/"+deviceStrings[i]+"black.png");	
			// Stores the image base name on every icon for selectIcon and getItemName.
			if (imagesLong[i] != null) {   				//image found
				imagesBlack[i].setDescription(deviceStrings[i]);
				imagesLong[i].setDescription(deviceStrings[i]);
				imagesSmaller[i].setDescription(deviceStrings[i]);
			}
		}
		
		comboBoxModel = new DefaultComboBoxModel(intArray);
		deviceIcons = new JComboBox(comboBoxModel);

		// The Metal combo UI is used only on macOS.
		if (System.getProperty("os.name").equals("Mac OS X"))
			deviceIcons.setUI(new MetalComboBoxUI());
		deviceIcons.setMaximumRowCount(5);
		deviceIcons.setOpaque(true);
		deviceIcons.setBackground(Color.white);

		ComboBoxRenderer renderer = new ComboBoxRenderer();
		// Each row is 450 by 54 pixels, wide enough for the 120 by 33 icon and text.
		renderer.setPreferredSize(new Dimension(450, 54));	//tamaño item list
		
		deviceIcons.setFocusable(false);
		deviceIcons.setRenderer(renderer);	
		
		// Starts with index 0, "readtemp", selected.
		deviceIcons.setSelectedIndex(0);
		
		add(deviceIcons);
		revalidate();
		
	}
	
	/**
	 * Compares s with each image base name; without a match the selection stays put.
	 */
	public void selectIcon(String s){
		for(int i=0;i<intArray.length;i++){
			if(imagesLong[i].getDescription().equals(s)){
				deviceIcons.setSelectedIndex(i);
			}
		}
	}
	
	/**
	 * Valid values are -1 through 10; JComboBox throws IllegalArgumentException for others.
	 */
	public void setItemSelected(int pos){
		deviceIcons.setSelectedIndex(pos);
	}

	public JComboBox getComboBox(){
		return this.deviceIcons;
	}

	/**
	 * Index to device type, e.g. index 10 gives 37.
	 */
	public int getType(int selected){
		return types[selected];
	}

	public int getItemSelectedIndex(){
		return deviceIcons.getSelectedIndex();
	}
	
	/**
	 * Gives the image base name, e.g. index 4 gives "windspeed".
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
	 * Example: type 47 matches index 9, selecting "humidity1byte".
	 */
	public void setIconType(int type){
		// 99 marks "not found"; an unknown type leaves the selection alone. Duplicates pick the
		// last match.
		int pos = 99;
		for(int i = 0; i< deviceStrings.length; i++){
			if(types[i] == type) pos = i;
		}
		if (pos != 99)
			deviceIcons.setSelectedIndex(pos);
	}
	
	/**
	 * Returns the image base name for a device type, e.g. 19 gives "daynight". The type must
	 * appear in devicetype; otherwise pos stays 99, outside the eleven-entry array, and the lookup
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public String getDevicePath(int type){
		int pos = 99;
		for(int i = 0; i< deviceStrings.length; i++){
			if(types[i] == type) pos = i;
		}
		return deviceStrings[pos];
	}
	
	/**
	 * Finds the image located at path
	 */
	protected ImageIcon createImageIcon(String path) {
		// The path is looked up from the classpath root via InsideControl's class, loaded through
		// the default Toolkit and smoothly scaled to 120 by 33 pixels.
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
		// Same lookup, load and scaling as createImageIcon.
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
		// Also produces 120 by 33 pixel icons.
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
     * A single label is reconfigured and returned for each row.
     */
    class ComboBoxRenderer extends JLabel implements ListCellRenderer {
		private static final long serialVersionUID = 1L;
		private Font uhOhFont;

        public ComboBoxRenderer() {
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

			// Selected rows get the black icon, others the long icon.
			if (!isSelected) {
				setIcon(icon);
			} else {
				setIcon(iconBlack);
			}
            
            // Text and font are updated only when a long icon is present.
            if (icon != null) {
                setText(device);
                setFont(list.getFont());
            }
            
            return this;
        }

        //Set the font and text when no image was found.
        protected void setUhOhText(String uhOhText, Font normalFont) {
            // The italic font is created on first use and reused after.
            if (uhOhFont == null) { //lazily create this font
                uhOhFont = normalFont.deriveFont(Font.ITALIC);
            }
            setFont(uhOhFont);
            setText(uhOhText);
        }

    }
}
