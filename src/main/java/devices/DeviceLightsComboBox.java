/*
 * Builds a Swing panel holding one combo box for picking one of seven lighting and electrical
 * device types, each row shown as an icon and a localized description. initComboBox pairs each
 * device type number with an image base name by index and fills matching arrays of icons,
 * descriptions and types. The combo model stores only the Integers 0 to 6, and the inner renderer
 * resolves each back to its icon and text. The public methods convert between a selected index, a
 * device type and an image name. The constructor calls initComboBox, so every array is built
 * before other methods run.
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

public class DeviceLightsComboBox extends JPanel {

	private static final long serialVersionUID = 1L;
	/** ComboBox Of the Device type */

	JComboBox deviceIcons;
	/**
	 * Icon sets indexed like stringlights: long for unselected rows, black for the selected row,
	 * smaller for getDeviceIcon.
	 */
	private ImageIcon[] imagesLong ;
	private ImageIcon[] imagesBlack ;
	private ImageIcon[] imagesSmaller ;
	
	/**
	 * Must stay parallel to stringlights; for example type 2 sits at index 2 beside "dimmer".
	 */
	private int[] devicelights = {1, 44, 2, 3, 34, 35, 45};		// DeviceType
	private String[] stringlights = {"light","lightupdate", "dimmer", "rgb", "current", "voltage", "power"};	// image names
	/**
	 * Built by initComboBox, one slot per combo index.
	 */
	private String[] descriptions;
	private int[] types;
	private Integer[] intArray;
	/**
	 * Shared by all instances; each constructor overwrites it before initComboBox reads it.
	 */
	private static int lang=99;
	
	/** Model for the Device Combobox */
	private DefaultComboBoxModel comboBoxModel;

	public DeviceLightsComboBox(int lang){
		super(new BorderLayout());
		setOpaque(false);
		this.lang = lang;
		// Taken before the combo box is added, so it is the size of the empty panel.
		this.setMaximumSize(this.getPreferredSize());
		initComboBox();
	}


	/**
	 * Per index it fetches the description in the current language, stores the type and loads the
	 * long and black images from /icons_devices/, then creates the model, combo box and renderer
	 * and adds the combo box to the panel.
	 */
	public void initComboBox(){
		imagesLong = new ImageIcon[stringlights.length];
		imagesBlack = new ImageIcon[stringlights.length];
		imagesSmaller = new ImageIcon[stringlights.length];
		intArray = new Integer [stringlights.length];
		descriptions = new String[stringlights.length];
		types = new int[stringlights.length];
		
		for(int i = 0; i < stringlights.length; i++){
			// Model items are these indices, which the renderer uses to reach the parallel arrays.
			intArray[i]= i;
			descriptions[i]= DeviceDescription.getDeviceDescription(devicelights[i], lang);
			types[i]= devicelights[i];
			imagesLong[i] = createImageIcon("/icons_devices/"+stringlights[i]+"long.png");	
			imagesSmaller[i] = createSmallerImageIcon("/icons_devices/"+stringlights[i]+"long.png");	
			imagesBlack[i] = createImageIcon("/icons_devices/"+stringlights[i]+"black.png");	
			// Each icon's description holds the image base name, later matched by selectIcon and
			// returned by getItemName.
			if (imagesLong[i] != null) {   				//image found
				imagesBlack[i].setDescription(stringlights[i]);
				imagesLong[i].setDescription(stringlights[i]);
				imagesSmaller[i].setDescription(stringlights[i]);
			}
		}
		
		comboBoxModel = new DefaultComboBoxModel(intArray);
		deviceIcons = new JComboBox(comboBoxModel);

		// Only on macOS is the Metal combo UI installed.
		if (System.getProperty("os.name").equals("Mac OS X"))
			deviceIcons.setUI(new MetalComboBoxUI());
		// The popup shows five rows before scrolling.
		deviceIcons.setMaximumRowCount(5);
		deviceIcons.setOpaque(true);
		deviceIcons.setBackground(Color.white);

		ComboBoxRenderer renderer = new ComboBoxRenderer();
		// Fixes every row at 450 by 54 pixels.
		renderer.setPreferredSize(new Dimension(450, 54));	//tamaño item list
		
		deviceIcons.setFocusable(false);
		deviceIcons.setRenderer(renderer);	
		add(deviceIcons);
		revalidate();
		
	}
	
	/**
	 * Example: type 45 matches index 6, selecting "power".
	 */
	public void setIconType(int type){
		// 99 means "not found"; an unknown type leaves the selection alone. On duplicates the
		// last match wins.
		int pos = 99;
		for(int i = 0; i< devicelights.length; i++){
			if(types[i] == type) pos = i;
		}
		if (pos != 99)
			deviceIcons.setSelectedIndex(pos);
	}
	
	/**
	 * Accepts -1 or a valid index; JComboBox throws IllegalArgumentException otherwise.
	 */
	public void setItemSelected(int pos){
		deviceIcons.setSelectedIndex(pos);
	}

	/**
	 * Matches s against the image base names; with no match the selection is unchanged.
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
	 * Converts a combo index to its device type, e.g. index 1 gives 44.
	 */
	public int getType(int selected){
		return types[selected];
	}

	public int getItemSelectedIndex(){
		return deviceIcons.getSelectedIndex();
	}
	
	/**
	 * Returns the image base name, e.g. index 3 gives "rgb".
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
		// The path is resolved from the classpath root via InsideControl's class, loaded through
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
		// Loads and scales exactly as createImageIcon does.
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
		// Output size is 120 by 33 pixels, like the other loaders.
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
     * One label is reused for all rows; each call sets it up and returns it.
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

			// The black icon marks the selected row, the long icon all others.
			if (!isSelected) {
				setIcon(icon);
			} else {
				setIcon(iconBlack);
			}
            
            // Text and list font are set only when the long icon exists.
            if (icon != null) {
                setText(device);
                setFont(list.getFont());
            }
            
            return this;
        }

        //Set the font and text when no image was found.
        protected void setUhOhText(String uhOhText, Font normalFont) {
            // The italic variant is derived once and kept in uhOhFont.
            if (uhOhFont == null) { //lazily create this font
                uhOhFont = normalFont.deriveFont(Font.ITALIC);
            }
            setFont(uhOhFont);
            setText(uhOhText);
        }

    }
}
