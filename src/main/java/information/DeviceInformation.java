/*
 * Builds a form for one device: a name field capped at 15 typed characters, a check box, eight
 * category buttons, a combo box and, once a category is picked, address text fields chosen by a
 * numeric device type. The constructor sets the static Locale and ResourceBundle first, because
 * every label and icon path comes from that bundle. A category button empties containerpanel,
 * calls loadComponents, selects the combo's first item and passes its type to addTextFields.
 * addTextFields rebuilds addresspanel and appends it with the apply button. The eighteen address
 * fields are made once and reused, so addTextFields replaces the key listeners of those whose
 * rules vary by type.
 */
package information;

import devices.DeviceAlarmsComboBox;
import devices.DeviceAllComboBox;
import devices.DeviceBlindsComboBox;
import devices.DeviceGenericComboBox;
import devices.DeviceHVACComboBox;
import devices.DeviceLightsComboBox;
import devices.DeviceMeteringComboBox;
import devices.DeviceVideoComboBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import main.InsideControl;

public class DeviceInformation extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * titlepanel gets no children in this class and only reserves a 40-pixel strip at the top.
	 * containerpanel stacks everything else and is emptied and refilled by each category button.
	 * addresspanel joins containerpanel only through addTextFields, so it is not on screen until a
	 * category is chosen.
	 */
	public JPanel titlepanel, containerpanel, devicenamepanel, addresspanel;
	/**
	 * Static, so every instance shares them. validate recompiles the pattern and replaces both on
	 * each call, so they hold whatever address was checked last.
	 */
	private static Matcher matcher;
	private static Pattern pattern;
	/**
	 * Combo listing devices of every category. The constructor shows it under the buttons, and
	 * case 1 of loadComponents brings it back.
	 */
	public DeviceAllComboBox devicecombo;

	public String path;
	public ImageIcon icon;
	public JLabel label, change, changed;
	/**
	 * Each button's plain and hover icons are locals of initButtons that all eight listeners
	 * capture. The listeners put the hover icon on the chosen button to mark the current category.
	 */
	public JButton todos, iluminacion, persianas, clima, genericos, alarmas,
			indicadores, videoip;
	/**
	 * One combo per category, all built by initCombos with the same 450 by 54 size. After a
	 * category click, loadComponents places just one of them, or devicecombo, in containerpanel.
	 */
	public DeviceAlarmsComboBox devicealarms;
	public DeviceLightsComboBox devicelights;
	public DeviceHVACComboBox deviceclima;
	public DeviceMeteringComboBox deviceindicadores;
	public DeviceGenericComboBox devicegenericos;
	public DeviceBlindsComboBox devicepersianas;
	public DeviceVideoComboBox devicevideo;
	public int comboselected = 99;
	/** Room selected when a room was last duplicated. */
	public int roomneededselected;

	// THIS TEXT FIELDS ARE ON THE ADDRESS PANEL
	// READ AND WRITE ADDRESS TEXT FIELDS
	public JTextField aW1b1;
	public JTextField aW1b2;
	public JTextField aW1b3;
	/**
	 * aR1b1 changes role with the type. By default it is the 0..15 first part of a slash triple.
	 * For type 8 it is a lone 0..64 field, for 50 and 51 a 200-wide free-text field without
	 * spaces, and for 53 a 60-wide 0..6000 field.
	 */
	public JTextField aR1b1;
	public JTextField aR1b2;
	public JTextField aR1b3;
	// BLIND 1 ADDRESS TEXT FIELDS
	public JTextField aW1B1;
	public JTextField aW1B2;
	public JTextField aW1B3;
	/**
	 * addTextFields replaces the listener on aR1B1. aR1B2 and aR1B3 keep the 0..7 and 0..255
	 * filters attached in initTextFields for the life of the panel.
	 */
	public JTextField aR1B1;
	public JTextField aR1B2;
	public JTextField aR1B3;
	// BLIND 2 ADDRESS TEXT FIELDS
	public JTextField aW2B1;
	/** The 0..15 filter initTextFields gives aW2B1. */
	private KeyListener aW2B1filter;
	/**
	 * addTextFields never gives aW2B2 through aR2B3 new listeners. Their filters from
	 * initTextFields keep applying: 0..7, 0..255, 0..15, 0..7 and 0..255 in declaration order.
	 */
	public JTextField aW2B2;
	public JTextField aW2B3;
	public JTextField aR2B1;
	public JTextField aR2B2;
	public JTextField aR2B3;

	// THIS PANEL CONTAINS THE EIGHT BUTTONS THAT SELECT THE DEVICES CATEGORIES
	public JPanel buttonspanel;
	public JLabel devicenamelabel;
	/**
	 * Filled from the constructor's deviceName. Its key listener caps typed input at 15 characters
	 * and rejects underscores.
	 */
	public JTextField devicename;
	public JCheckBox devicefav;
	/**
	 * This class attaches no action listener to it. addTextFields places its holder, auxapply,
	 * below the address rows.
	 */
	public JButton applychanges;
	public JPanel auxapply;
	public JLabel devicenamelimit;

	// FILES FOR IMAGES DEFINITION
	public String iconstring;

	// LANGUAGE VARIABLES
	public int lang;
	/**
	 * Static, so building a second instance with another language changes loc and mess for every
	 * instance already built. Labels whose text was already set keep it.
	 */
	public static Locale loc;
	public static ResourceBundle mess;

	// CONSTRUCTOR
	public DeviceInformation(String deviceName, String iconName, int type,
			int language) {
		// MAIN PANEL SETTINGS
		setOpaque(false);
		// The constructor sets language and bundle before anything else, because initButtons and
		// every label read mess. initButtons can run before initCombos because its listeners reach
		// the combos only when clicked. addresspanel is built here but not added, so the first
		// view has no address rows and no apply button.
		setLayout(new BorderLayout());
		// Preferred and maximum size are both 425 by 2000, so a BoxLayout parent cannot stretch
		// the panel wider. containerpanel uses the same size.
		setPreferredSize(new Dimension(425, 2000));
		setMaximumSize(getPreferredSize());
		// SELECT LANGUAGE
		lang = language;
		// Index 0 is Spanish, 1 English, 2 German and 3 French. Any other value leaves loc as an
		// earlier instance set it. If no instance has set it, loc is null, and getBundle throws
		// NullPointerException for a null locale.
		if (lang == 0) {
			loc = new Locale("es", "ES");
		} else if (lang == 1) {
			loc = new Locale("en", "UK");
		} else if (lang == 2) {
			loc = new Locale("de", "DE");
		} else if (lang == 3) {
			loc = new Locale("fr", "FR");
		}
		// Every label text and icon path below is read from this bundle by key, so each language's
		// Messages file needs every DEVICEINFO key used here. getString throws
		// MissingResourceException for an absent key.
		mess = ResourceBundle.getBundle("Messages", loc);
		// TITLE PANEL INITIALIZATION
		titlepanel = new JPanel();
		titlepanel.setLayout(new BorderLayout());
		titlepanel.setPreferredSize(new Dimension(425, 40));
		titlepanel.setOpaque(false);
		titlepanel.setMaximumSize(titlepanel.getPreferredSize());
		// CONTAINER PANEL INITIALIZATION
		containerpanel = new JPanel();
		// A Y_AXIS BoxLayout stacks children top to bottom in the order they are added. This is
		// why the constructor and loadComponents add the same sequence of parts and rigid spacers.
		containerpanel.setLayout(new BoxLayout(containerpanel,
				BoxLayout.Y_AXIS));
		containerpanel.setPreferredSize(new Dimension(425, 2000));
		containerpanel.setOpaque(false);
		containerpanel.setMaximumSize(containerpanel.getPreferredSize());
		// BUTTONS PANEL INITIALIZATION
		buttonspanel = new JPanel();
		// Zero columns lets GridLayout derive the column count from the number of children. Eight
		// buttons in two rows gives four per row.
		buttonspanel.setLayout(new GridLayout(2, 0));
		buttonspanel.setAlignmentX(JPanel.CENTER_ALIGNMENT);
		buttonspanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		// 408 by 70 is four 102-pixel icons across and two 35-pixel rows down, the size
		// initButtons scales every category icon to.
		buttonspanel.setPreferredSize(new Dimension(408, 70));
		buttonspanel.setMaximumSize(buttonspanel.getPreferredSize());
		buttonspanel.setOpaque(false);
		// ADDRESS PANEL INITIALIZATION
		addresspanel = new JPanel();
		// Insets of 25 at top and left indent the address rows. addTextFields only appends rows,
		// so callers empty this panel before each call.
		addresspanel.setLayout(new BoxLayout(addresspanel, BoxLayout.Y_AXIS));
		addresspanel.setBorder(new EmptyBorder(25, 25, 0, 0));
		addresspanel.setOpaque(false);
		addresspanel.setPreferredSize(new Dimension(480, 300));
		// CALLS THE METHOD TO INITIALIZE THE BUTTONS DECLARED BEFORE
		// (TODOS, ILUMINACION, PERSIANAS, CLIMA, GENERICOS, ALARMAS,
		// INDICADORES, VIDEOIP)
		initButtons();
		// METHOD THAT INITIALIZE THE GENERAL TEXT BOXES DECLARATION FOR THE
		// ADDRESS DEFINITION
		initTextFields();
		// DEVICE NAME PANEL INITIALIZATION
		devicenamepanel = new JPanel();
		// BorderLayout puts the label at the west edge and the name field at the east edge, with
		// 10 pixels of padding on either side.
		devicenamepanel.setLayout(new BorderLayout());
		devicenamepanel.setOpaque(false);
		devicenamepanel.setBorder(new EmptyBorder(0, 10, 0, 10));
		devicenamepanel.setPreferredSize(new Dimension(425, 35));
		devicenamepanel.setMaximumSize(devicenamepanel.getPreferredSize());
		// DEVICE NAME TEXT INITIALIZATION

		devicenamelabel = new JLabel("");
		devicenamelabel.setText(mess.getString("DEVICEINFO_DEVICENAME"));
		devicenamelabel.setBorder(new EmptyBorder(0, 17, 0, 0));
		devicenamelabel.setFont(new Font("Arial", Font.PLAIN, 12));
		devicenamelabel.setForeground(Color.black);
		devicenamelabel.setPreferredSize(new Dimension(170, 40));
		devicenamelabel.setMaximumSize(devicenamelabel.getPreferredSize());
		// FAVS CHECK BOX
		devicefav = new JCheckBox("");
		devicefav.setBorder(new EmptyBorder(0, 50, 0, 0));
		devicefav.setAlignmentX(CENTER_ALIGNMENT);
		devicefav.setPreferredSize(new Dimension(300, 30));
		devicefav.setOpaque(false);
		devicefav.setFont(new Font("Arial", Font.PLAIN, 12));
		devicefav.setMaximumSize(devicefav.getPreferredSize());
		devicefav.setForeground(Color.black);
		devicefav.setText(mess.getString("DEVICEINFO_FAVS"));
		// DEVICE NAME LIMIT CHARACTERS LABEL
		devicenamelimit = new JLabel("");
		// This label only shows the bundle's limit text. The 15-character rule itself lives in
		// devicename's key listener.
		devicenamelimit.setText(mess.getString("DEVICEINFO_LIMIT"));
		devicenamelimit.setBorder(new EmptyBorder(0, 30, 0, 0));
		devicenamelimit.setFont(new Font("Arial", Font.ITALIC, 13));
		devicenamelimit.setForeground(Color.black);
		devicenamelimit.setAlignmentX(CENTER_ALIGNMENT);
		devicenamelimit.setPreferredSize(new Dimension(300, 30));
		devicenamelimit.setMaximumSize(devicenamelimit.getPreferredSize());
		// APPLY CHANGES PANEL INITIALIZZATION
		auxapply = new JPanel();
		// With the button at WEST, BorderLayout keeps it at its 80-pixel preferred width at the
		// left of the 376-pixel strip instead of stretching it across.
		auxapply.setLayout(new BorderLayout());
		auxapply.setPreferredSize(new Dimension(376, 30));
		auxapply.setMaximumSize(auxapply.getPreferredSize());
		auxapply.setOpaque(false);
		// APPLY CHANGES BUTTON DECLARATION AND INITIALIZZATION
		// The icon path comes from the bundle, so each language can point at its own image.
		URL saveUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_SMALL_SAVEICON"));
		// Toolkit.getImage takes the resource URL found through InsideControl's class.
		// getScaledInstance yields an 80 by 25 image, the same as the button's preferred size, so
		// the icon fills the button exactly.
		Image saveImage = (Toolkit.getDefaultToolkit()).getImage(saveUrl);
		Image saveScaled = saveImage.getScaledInstance(80, 25,
				Image.SCALE_SMOOTH);
		Icon saveIcon = new ImageIcon(saveScaled);
		URL saveHoverUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_SMALL_SAVEICON_HOVER"));
		Image saveHoverImage = (Toolkit.getDefaultToolkit())
				.getImage(saveHoverUrl);
		Image saveHoverScaled = saveHoverImage.getScaledInstance(80, 25,
				Image.SCALE_SMOOTH);
		Icon saveHoverIcon = new ImageIcon(saveHoverScaled);
		applychanges = new JButton("");
		applychanges.setPreferredSize(new Dimension(80, 25));
		applychanges.setMaximumSize(applychanges.getPreferredSize());
		applychanges.setIcon(saveIcon);
		// Pressed and rollover share the hover image. The button changes look while the pointer is
		// over it or it is held down, and shows the plain image otherwise.
		applychanges.setPressedIcon(saveHoverIcon);
		applychanges.setRolloverIcon(saveHoverIcon);
		applychanges.setOpaque(false);
		// With border, focus ring and content area all turned off, only the icon is painted.
		applychanges.setBorderPainted(false);
		applychanges.setFocusPainted(false);
		applychanges.setContentAreaFilled(false);
		auxapply.add(applychanges, BorderLayout.WEST);
		// INITIALIZATION OF DEVICE COMBO BOXES
		initCombos();
		// DEFINITION OF TEXT BOX FOR DEVICENAME
		devicename = new JTextField(20);
		// setText is not a key event, so a deviceName longer than 15 characters or containing
		// underscores is shown as given. The limits below apply only to typing.
		devicename.setText(deviceName);
		devicename.addKeyListener(new KeyListener() {
			// KEYTYPED METHOD REJECTS UNDERSCORES AND LIMITS
			// THE DEVICE NAME TO 15 CHARACTERS
			public void keyTyped(KeyEvent event) {

				char c = event.getKeyChar();
				if (c == '_') {
					// Underscores are consumed at any length, independently of the length check
					// that follows.
					event.consume();
				}
				// Length is read before the typed key is inserted. With 14 characters one more key
				// gets through and the name reaches 15; from 15 on, every typed character is
				// consumed.
				if (devicename.getText().length() >= 15) {
					event.consume();
				}

			}

			public void keyReleased(KeyEvent event) {
			}

			public void keyPressed(KeyEvent event) {
			}

		});
		// ADD ALL THE COMPONENTS CREATED FROM THE INITIALIZATION
		// INTO THE DEVICEINFORMATION PANEL THIS IS THE FORM IT ACTUALLY LOOKS
		// WITHOUT THE DEVICE ADDRESS TEXT FIELDS AND THE SPECIFIC DEVICES
		// COMBOBOXES
		devicenamepanel.add(devicenamelabel, BorderLayout.WEST);
		// Adds run in display order: a 40-pixel gap, the name row, 10, the check box, 5, the limit
		// label, 10, the buttons, 30, then the combo.
		devicenamepanel.add(devicename, BorderLayout.EAST);
		containerpanel.add(Box.createRigidArea(new Dimension(0, 40)));
		containerpanel.add(devicenamepanel);
		containerpanel.add(Box.createRigidArea(new Dimension(0, 10)));
		containerpanel.add(devicefav);
		containerpanel.add(Box.createRigidArea(new Dimension(0, 5)));
		containerpanel.add(devicenamelimit);
		containerpanel.add(Box.createRigidArea(new Dimension(0, 10)));
		containerpanel.add(buttonspanel);
		containerpanel.add(Box.createRigidArea(new Dimension(0, 30)));
		// ADDS THE DEVICECOMBO TO THE CONTAINER PANEL
		containerpanel.add(devicecombo);

		// ADD THE TITLE PANEL AND THE CONTAINER PANEL TO THE MAIN PANEL
		add(titlepanel, BorderLayout.NORTH);
		// containerpanel takes the centre, so it gets all the space left under the 40-pixel title
		// strip.
		add(containerpanel, BorderLayout.CENTER);
	}

	// THIS METHOD LOADS DINAMICALY THE COMPONENTS GLUT ALL TOGHETER AFTER
	// SELECTING ONE TYPE OF DEVICE COMBO
	public void loadComponents(int type) {
		// SIMPPLY WE ADD THE DIFFERENT PANELS TO FORM THE FRAME
		// THIS WILL BE THE BASE OF COMPONENTS INDEPENDENTLY OF THE TYPE OF
		// DEVICE WE PICKK UP
		containerpanel.add(Box.createRigidArea(new Dimension(0, 40)));
		// This method only appends. Its rigid areas are new objects on each call, so a caller that
		// skipped containerpanel.removeAll would pile up spacers. The other components are the
		// same instances each time, and Container.add moves a component that already has a parent
		// rather than duplicating it.
		containerpanel.add(devicenamepanel);
		containerpanel.add(Box.createRigidArea(new Dimension(0, 10)));
		containerpanel.add(devicefav);
		containerpanel.add(Box.createRigidArea(new Dimension(0, 5)));
		containerpanel.add(devicenamelimit);
		containerpanel.add(Box.createRigidArea(new Dimension(0, 10)));
		containerpanel.add(buttonspanel);
		// The gap above the combo is 20 here but 30 in the constructor, so the combo sits 10
		// pixels higher once any category has been chosen.
		containerpanel.add(Box.createRigidArea(new Dimension(0, 20)));
		// SWITCH WITH THE DIFFERENT TYPE
		// IT ADDS THE DIFERENT COMBOS TO THE PANEL
		// DEPENDING ON THE CATEGORY THE USER DECIDE TO PICK UP
		switch (type) {
		// ALL SWITCH
		case 1:
			containerpanel.add(devicecombo);
			break;
		// ALARMS SWITCH
		case 2:
			containerpanel.add(devicealarms);
			break;
		// CLIMATIZATION SWITCH
		case 3:
			containerpanel.add(deviceclima);
			break;
		// GENERICS SWITCH
		case 4:
			containerpanel.add(devicegenericos);
			break;
		// INDICATORS SWITCH
		case 5:
			containerpanel.add(deviceindicadores);
			break;
		// LIGHTS SWITCH
		case 6:
			containerpanel.add(devicelights);
			break;
		// BLINDS SWITCH
		case 7:
			containerpanel.add(devicepersianas);
			break;
		// VIDEO SWITCH
		case 8:
			containerpanel.add(devicevideo);
			break;
		}
	}

	// SETS THE NAME OF THE DEVICE
	public void setDeviceName(String name) {
		// Goes through setText, so the key listener's 15-character and underscore rules are not
		// applied to the given name.
		devicename.setText(name);
	}

	// THIS METHOD INITILIZES ALL THE BUTTONS
	// ON THE BUTTONS PANEL
	public void initButtons() {
		// BUTTON THAT SELECTS ALL THE DEVICES LISTED ON THE COMBO BOX
		// URL AND ICON FOR THE ALL DEVICES BUTTON INITIALIZATION
		URL allUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_ALL"));
		// Each category gets a plain and a hover icon, both read from bundle paths and scaled to
		// 102 by 35. Four of them fit across the 408-pixel buttons panel, and two rows fill its
		// 70-pixel height.
		Image allImage = (Toolkit.getDefaultToolkit()).getImage(allUrl);
		Image allScaled = allImage
				.getScaledInstance(102, 35, Image.SCALE_SMOOTH);
		Icon todosicon = new ImageIcon(allScaled);
		// URL AND ICON FOR THE ALL DEVICES BUTTON HOVER INITIALIZATION
		URL allHoverUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_ALL_HOVER"));
		Image allHoverImage = (Toolkit.getDefaultToolkit())
				.getImage(allHoverUrl);
		Image allHoverScaled = allHoverImage.getScaledInstance(102, 35,
				Image.SCALE_SMOOTH);
		// Names ending in icon hold plain images and names ending in icons hold hover images. They
		// are effectively final locals, captured by all eight listeners below.
		Icon todosicons = new ImageIcon(allHoverScaled);
		// URL AND ICON FOR THE GENERICS DEVICES BUTTON INITIALIZATION
		URL genericUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_GENERIC"));
		Image genericImage = (Toolkit.getDefaultToolkit()).getImage(genericUrl);
		Image genericScaled = genericImage
				.getScaledInstance(102, 35, Image.SCALE_SMOOTH);
		Icon genericosicon = new ImageIcon(genericScaled);
		// URL AND ICON FOR THE GENERICS DEVICES BUTTON HOVER INITIALIZATION
		URL genericHoverUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_GENERIC_HOVER"));
		Image genericHoverImage = (Toolkit.getDefaultToolkit())
				.getImage(genericHoverUrl);
		Image genericHoverScaled = genericHoverImage.getScaledInstance(102, 35,
				Image.SCALE_SMOOTH);
		Icon genericosicons = new ImageIcon(genericHoverScaled);
		// URL AND ICON FOR THE HVAC DEVICES BUTTON INITIALIZATION
		URL hvacUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_HVAC"));
		Image hvacImage = (Toolkit.getDefaultToolkit()).getImage(hvacUrl);
		Image hvacScaled = hvacImage
				.getScaledInstance(102, 35, Image.SCALE_SMOOTH);
		Icon climaicon = new ImageIcon(hvacScaled);
		// URL AND ICON FOR THE HVAC DEVICES BUTTON HOVER INITIALIZATION
		URL hvacHoverUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_HVAC_HOVER"));
		Image hvacHoverImage = (Toolkit.getDefaultToolkit())
				.getImage(hvacHoverUrl);
		Image hvacHoverScaled = hvacHoverImage.getScaledInstance(102, 35,
				Image.SCALE_SMOOTH);
		Icon climaicons = new ImageIcon(hvacHoverScaled);
		// URL AND ICON FOR THE VIDEO DEVICES BUTTON INITIALIZATION
		URL videoUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_VIDEO"));
		Image videoImage = (Toolkit.getDefaultToolkit()).getImage(videoUrl);
		Image videoScaled = videoImage
				.getScaledInstance(102, 35, Image.SCALE_SMOOTH);
		Icon videoicon = new ImageIcon(videoScaled);
		// URL AND ICON FOR THE VIDEO DEVICES BUTTON HOVER INITIALIZATION
		URL videoHoverUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_VIDEO_HOVER"));
		Image videoHoverImage = (Toolkit.getDefaultToolkit())
				.getImage(videoHoverUrl);
		Image videoHoverScaled = videoHoverImage.getScaledInstance(102, 35,
				Image.SCALE_SMOOTH);
		Icon videoicons = new ImageIcon(videoHoverScaled);
		// URL AND ICON FOR THE LIGHTS DEVICES BUTTON INITIALIZATION
		URL lightsUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_LIGHTS"));
		Image lightsImage = (Toolkit.getDefaultToolkit()).getImage(lightsUrl);
		Image lightsScaled = lightsImage
				.getScaledInstance(102, 35, Image.SCALE_SMOOTH);
		Icon iluminacionicon = new ImageIcon(lightsScaled);
		// URL AND ICON FOR THE LIGHTS DEVICES BUTTON HOVER INITIALIZATION
		URL lightsHoverUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_LIGHTS_HOVER"));
		Image lightsHoverImage = (Toolkit.getDefaultToolkit())
				.getImage(lightsHoverUrl);
		Image lightsHoverScaled = lightsHoverImage.getScaledInstance(102, 35,
				Image.SCALE_SMOOTH);
		Icon iluminacionicons = new ImageIcon(lightsHoverScaled);
		// URL AND ICON FOR THE ALARM DEVICES BUTTON INITILIZATION
		URL alarmsUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_ALARMS"));
		Image alarmsImage = (Toolkit.getDefaultToolkit()).getImage(alarmsUrl);
		Image alarmsScaled = alarmsImage
				.getScaledInstance(102, 35, Image.SCALE_SMOOTH);
		Icon alarmasicon = new ImageIcon(alarmsScaled);
		// URL AND ICON FOR THE ALARM DEVICES BUTTON HOVER INITILIZATION
		URL alarmsHoverUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_ALARMS_HOVER"));
		Image alarmsHoverImage = (Toolkit.getDefaultToolkit())
				.getImage(alarmsHoverUrl);
		Image alarmsHoverScaled = alarmsHoverImage.getScaledInstance(102, 35,
				Image.SCALE_SMOOTH);
		Icon alarmasicons = new ImageIcon(alarmsHoverScaled);
		// URL AND ICON FOR THE BLINDS DEVICES BUTTON INITILIZATION
		URL blindsUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_BLINDS"));
		Image blindsImage = (Toolkit.getDefaultToolkit()).getImage(blindsUrl);
		Image blindsScaled = blindsImage
				.getScaledInstance(102, 35, Image.SCALE_SMOOTH);
		Icon persianasicon = new ImageIcon(blindsScaled);
		// URL AND ICON FOR THE BLINDS DEVICES BUTTON HOVER INITIILZATION
		URL blindsHoverUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_BLINDS_HOVER"));
		Image blindsHoverImage = (Toolkit.getDefaultToolkit())
				.getImage(blindsHoverUrl);
		Image blindsHoverScaled = blindsHoverImage.getScaledInstance(102, 35,
				Image.SCALE_SMOOTH);
		Icon persianasicons = new ImageIcon(blindsHoverScaled);
		// URL AND ICON FOR THE INDUCATORS DEVICES BUTTON
		URL indicatorsUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_INDICATORS"));
		Image indicatorsImage = (Toolkit.getDefaultToolkit())
				.getImage(indicatorsUrl);
		Image indicatorsScaled = indicatorsImage
				.getScaledInstance(102, 35, Image.SCALE_SMOOTH);
		Icon indicadoresicon = new ImageIcon(indicatorsScaled);
		// URL AND ICON FOR THE INDUCATORS DEVICES BUTTON HOVER
		URL indicatorsHoverUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_INDICATORS_HOVER"));
		Image indicatorsHoverImage = (Toolkit.getDefaultToolkit())
				.getImage(indicatorsHoverUrl);
		Image indicatorsHoverScaled = indicatorsHoverImage.getScaledInstance(
				102, 35, Image.SCALE_SMOOTH);
		Icon indicadoresicons = new ImageIcon(indicatorsHoverScaled);
		// ALL BUTTON DEFINITION (ON SELECTED IT SHOWS ALL THE DEVICES)
		todos = new JButton("");
		// Every button starts with its plain icon, so no category looks selected until one is
		// clicked or setTodosIcon is called.
		todos.setIcon(todosicon);
		todos.setPressedIcon(todosicons);
		todos.setRolloverIcon(todosicons);
		todos.setOpaque(false);
		todos.setBorderPainted(false);
		todos.setFocusPainted(false);
		todos.setContentAreaFilled(false);
		// All eight listeners follow the same sequence. Each records comboselected, empties
		// containerpanel, reloads the common parts with its combo, selects the first item, empties
		// addresspanel, builds rows for that item's type, refreshes both panels and resets the
		// icons. addTextFields appends addresspanel and the apply button to containerpanel, so it
		// must run after loadComponents for them to land below the combo.
		todos.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// REMEMBERS WHICH CATEGORY IS SELECTED
				comboselected = 1;
				// AFTER SELECT A DEVICE REMOVEAL ALL COMPONENTS GENERATED
				// BEFORE
				// ON THE DEFINITION OF THE ADDRESSES BECAUSE THEY ARE DEPENDING
				// ON THE TYPE OF DEVICE THE USER HAS SELECTED
				containerpanel.removeAll();
				// In the numbering of loadComponents, 1 puts devicecombo back under the buttons.
				loadComponents(1);
				// SET THE FIRST DEVICE OF THIS COMBOBOX SELECTED
				devicecombo.setItemSelected(0);
				// addTextFields only appends rows, so the previous device's rows are cleared here
				// first.
				addresspanel.removeAll();
				// addTextFields receives the number getType(0) returns for the first entry, the
				// same entry setItemSelected(0) just selected. That number picks which address
				// rows appear.
				addTextFields(devicecombo.getType(0));
				// revalidate lays out the rebuilt panels again and repaint redraws them. Without
				// this step, removed rows can stay visible until some later layout pass.
				addresspanel.repaint();
				addresspanel.revalidate();
				containerpanel.revalidate();
				containerpanel.repaint();
				// SHOWS THIS BUTTON AS SELECTED AND THE OTHERS AS NOT SELECTED
				todos.setIcon(todosicons);
				// Setting all eight icons leaves only the clicked button showing its hover image
				// after the pointer leaves, which marks the current category.
				iluminacion.setIcon(iluminacionicon);
				alarmas.setIcon(alarmasicon);
				persianas.setIcon(persianasicon);
				indicadores.setIcon(indicadoresicon);
				clima.setIcon(climaicon);
				videoip.setIcon(videoicon);
				genericos.setIcon(genericosicon);
			}
		});

		// LIGHTS(ILUMINACION) BUTTON DEFINITION
		iluminacion = new JButton("");
		iluminacion.setIcon(iluminacionicon);
		iluminacion.setPressedIcon(iluminacionicons);
		iluminacion.setRolloverIcon(iluminacionicons);
		iluminacion.setOpaque(false);
		iluminacion.setBorderPainted(false);
		iluminacion.setFocusPainted(false);
		iluminacion.setContentAreaFilled(false);
		iluminacion.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Grid position 2, but loadComponents receives 6, its case for the lights combo.
				comboselected = 2;
				containerpanel.removeAll();
				loadComponents(6);
				devicelights.setItemSelected(0);
				addresspanel.removeAll();
				addTextFields(devicelights.getType(0));
				addresspanel.repaint();
				addresspanel.revalidate();
				containerpanel.revalidate();
				containerpanel.repaint();
				todos.setIcon(todosicon);
				iluminacion.setIcon(iluminacionicons);
				alarmas.setIcon(alarmasicon);
				persianas.setIcon(persianasicon);
				indicadores.setIcon(indicadoresicon);
				clima.setIcon(climaicon);
				videoip.setIcon(videoicon);
				genericos.setIcon(genericosicon);
			}
		});

		// BLINDS(PERSIANAS) BUTTON DEFINITION
		persianas = new JButton("");
		persianas.setIcon(persianasicon);
		persianas.setPressedIcon(persianasicons);
		persianas.setRolloverIcon(persianasicons);
		persianas.setOpaque(false);
		persianas.setBorderPainted(false);
		persianas.setFocusPainted(false);
		persianas.setContentAreaFilled(false);
		persianas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Grid position 3, but loadComponents receives 7, its blinds case, and the first
				// blinds entry sets the address rows.
				comboselected = 3;
				containerpanel.removeAll();
				loadComponents(7);
				devicepersianas.setItemSelected(0);
				addresspanel.removeAll();
				addTextFields(devicepersianas.getType(0));
				addresspanel.repaint();
				addresspanel.revalidate();
				containerpanel.revalidate();
				containerpanel.repaint();
				todos.setIcon(todosicon);
				iluminacion.setIcon(iluminacionicon);
				alarmas.setIcon(alarmasicon);
				persianas.setIcon(persianasicons);
				indicadores.setIcon(indicadoresicon);
				clima.setIcon(climaicon);
				videoip.setIcon(videoicon);
				genericos.setIcon(genericosicon);
			}
		});

		// HVAC(CLIMA) BUTTON DEFINITION
		clima = new JButton("");
		clima.setIcon(climaicon);
		clima.setPressedIcon(climaicons);
		clima.setRolloverIcon(climaicons);
		clima.setOpaque(false);
		clima.setBorderPainted(false);
		clima.setFocusPainted(false);
		clima.setContentAreaFilled(false);
		clima.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Grid position 4, but loadComponents receives 3, its HVAC case.
				comboselected = 4;
				containerpanel.removeAll();
				loadComponents(3);
				deviceclima.setItemSelected(0);
				addresspanel.removeAll();
				addTextFields(deviceclima.getType(0));
				addresspanel.repaint();
				addresspanel.revalidate();
				containerpanel.revalidate();
				containerpanel.repaint();
				todos.setIcon(todosicon);
				iluminacion.setIcon(iluminacionicon);
				alarmas.setIcon(alarmasicon);
				persianas.setIcon(persianasicon);
				indicadores.setIcon(indicadoresicon);
				clima.setIcon(climaicons);
				videoip.setIcon(videoicon);
				genericos.setIcon(genericosicon);
			}
		});

		// GENERICOS BUTTON DEFINITION
		genericos = new JButton("");
		genericos.setIcon(genericosicon);
		genericos.setPressedIcon(genericosicons);
		genericos.setRolloverIcon(genericosicons);
		genericos.setOpaque(false);
		genericos.setBorderPainted(false);
		genericos.setFocusPainted(false);
		genericos.setContentAreaFilled(false);
		genericos.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Grid position 5, but loadComponents receives 4, its generic case.
				comboselected = 5;
				containerpanel.removeAll();
				loadComponents(4);
				devicegenericos.setItemSelected(0);
				addresspanel.removeAll();
				addTextFields(devicegenericos.getType(0));
				addresspanel.repaint();
				addresspanel.revalidate();
				containerpanel.revalidate();
				containerpanel.repaint();
				todos.setIcon(todosicon);
				iluminacion.setIcon(iluminacionicon);
				alarmas.setIcon(alarmasicon);
				persianas.setIcon(persianasicon);
				indicadores.setIcon(indicadoresicon);
				clima.setIcon(climaicon);
				videoip.setIcon(videoicon);
				genericos.setIcon(genericosicons);
			}
		});

		// ALARMAS BUTTON DEFINITION
		alarmas = new JButton("");
		alarmas.setIcon(alarmasicon);
		alarmas.setPressedIcon(alarmasicons);
		alarmas.setRolloverIcon(alarmasicons);
		alarmas.setOpaque(false);
		alarmas.setBorderPainted(false);
		alarmas.setFocusPainted(false);
		alarmas.setContentAreaFilled(false);
		alarmas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Grid position 6, but loadComponents receives 2, its alarms case.
				comboselected = 6;
				containerpanel.removeAll();
				loadComponents(2);
				devicealarms.setItemSelected(0);
				addresspanel.removeAll();
				addTextFields(devicealarms.getType(0));
				addresspanel.repaint();
				addresspanel.revalidate();
				containerpanel.revalidate();
				containerpanel.repaint();
				todos.setIcon(todosicon);
				iluminacion.setIcon(iluminacionicon);
				alarmas.setIcon(alarmasicons);
				persianas.setIcon(persianasicon);
				indicadores.setIcon(indicadoresicon);
				clima.setIcon(climaicon);
				videoip.setIcon(videoicon);
				genericos.setIcon(genericosicon);
			}
		});

		// INDICADORES(MEDIDORES) BUTTON DEFINITION
		indicadores = new JButton("");
		indicadores.setIcon(indicadoresicon);
		indicadores.setPressedIcon(indicadoresicons);
		indicadores.setRolloverIcon(indicadoresicons);
		indicadores.setOpaque(false);
		indicadores.setBorderPainted(false);
		indicadores.setFocusPainted(false);
		indicadores.setContentAreaFilled(false);
		indicadores.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Grid position 7, but loadComponents receives 5, its metering case.
				comboselected = 7;
				containerpanel.removeAll();
				loadComponents(5);
				deviceindicadores.setItemSelected(0);
				addresspanel.removeAll();
				addTextFields(deviceindicadores.getType(0));
				addresspanel.repaint();
				addresspanel.revalidate();
				containerpanel.revalidate();
				containerpanel.repaint();
				todos.setIcon(todosicon);
				iluminacion.setIcon(iluminacionicon);
				alarmas.setIcon(alarmasicon);
				persianas.setIcon(persianasicon);
				indicadores.setIcon(indicadoresicons);
				clima.setIcon(climaicon);
				videoip.setIcon(videoicon);
				genericos.setIcon(genericosicon);
			}
		});

		// VIDEO IP BUTTON DEFINITION
		videoip = new JButton("");
		videoip.setIcon(videoicon);
		videoip.setPressedIcon(videoicons);
		videoip.setRolloverIcon(videoicons);
		videoip.setOpaque(false);
		videoip.setBorderPainted(false);
		videoip.setFocusPainted(false);
		videoip.setContentAreaFilled(false);
		videoip.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				comboselected = 8;
				containerpanel.removeAll();
				loadComponents(8);
				devicevideo.setItemSelected(0);
				addresspanel.removeAll();
				addTextFields(devicevideo.getType(0));
				addresspanel.repaint();
				addresspanel.revalidate();
				containerpanel.revalidate();
				containerpanel.repaint();
				todos.setIcon(todosicon);
				iluminacion.setIcon(iluminacionicon);
				alarmas.setIcon(alarmasicon);
				persianas.setIcon(persianasicon);
				indicadores.setIcon(indicadoresicon);
				clima.setIcon(climaicon);
				videoip.setIcon(videoicons);
				genericos.setIcon(genericosicon);
			}
		});
		// ADDS THEM ALL
		buttonspanel.add(todos);
		buttonspanel.add(iluminacion);
		buttonspanel.add(persianas);
		buttonspanel.add(clima);
		buttonspanel.add(genericos);
		buttonspanel.add(alarmas);
		buttonspanel.add(indicadores);
		buttonspanel.add(videoip);
	}

	// SHOWS THE ALL DEVICES BUTTON AS SELECTED AND THE OTHER
	// CATEGORIES AS NOT SELECTED
	public void setTodosIcon() {
		// URL AND ICON FOR THE ALL DEVICES BUTTON HOVER
		URL allHoverUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_ALL_HOVER"));
		Image allHoverImage = (Toolkit.getDefaultToolkit())
				.getImage(allHoverUrl);
		Image allHoverScaled = allHoverImage.getScaledInstance(102, 35,
				Image.SCALE_SMOOTH);
		Icon todosicons = new ImageIcon(allHoverScaled);
		// URL AND ICON FOR THE GENERICS DEVICES BUTTON INITILAZING
		URL genericUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_GENERIC"));
		Image genericImage = (Toolkit.getDefaultToolkit()).getImage(genericUrl);
		Image genericScaled = genericImage
				.getScaledInstance(102, 35, Image.SCALE_SMOOTH);
		Icon genericosicon = new ImageIcon(genericScaled);
		// URL AND ICON FOR THE HVAC DEVICES BUTTON INITILAZING
		URL hvacUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_HVAC"));
		Image hvacImage = (Toolkit.getDefaultToolkit()).getImage(hvacUrl);
		Image hvacScaled = hvacImage
				.getScaledInstance(102, 35, Image.SCALE_SMOOTH);
		Icon climaicon = new ImageIcon(hvacScaled);
		// URL AND ICON FOR THE VIDEO DEVICES BUTTON INITILAZING
		URL videoUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_VIDEO"));
		Image videoImage = (Toolkit.getDefaultToolkit()).getImage(videoUrl);
		Image videoScaled = videoImage
				.getScaledInstance(102, 35, Image.SCALE_SMOOTH);
		Icon videoicon = new ImageIcon(videoScaled);
		// URL AND ICON FOR THE LIGHTS DEVICES BUTTON INITILAZING
		URL lightsUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_LIGHTS"));
		Image lightsImage = (Toolkit.getDefaultToolkit()).getImage(lightsUrl);
		Image lightsScaled = lightsImage
				.getScaledInstance(102, 35, Image.SCALE_SMOOTH);
		Icon iluminacionicon = new ImageIcon(lightsScaled);
		// URL AND ICON FOR THE ALARM DEVICES BUTTON INITILAZING
		URL alarmsUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_ALARMS"));
		Image alarmsImage = (Toolkit.getDefaultToolkit()).getImage(alarmsUrl);
		Image alarmsScaled = alarmsImage
				.getScaledInstance(102, 35, Image.SCALE_SMOOTH);
		Icon alarmasicon = new ImageIcon(alarmsScaled);
		// URL AND ICON FOR THE BLINDS DEVICES BUTTON INITILAZING
		URL blindsUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_BLINDS"));
		Image blindsImage = (Toolkit.getDefaultToolkit()).getImage(blindsUrl);
		Image blindsScaled = blindsImage
				.getScaledInstance(102, 35, Image.SCALE_SMOOTH);
		Icon persianasicon = new ImageIcon(blindsScaled);
		// URL AND ICON FOR THE INDUCATORS DEVICES BUTTON INITILAZING
		URL indicatorsUrl = InsideControl.class.getResource(mess
				.getString("DEVICEINFO_CATICONS_INDICATORS"));
		Image indicatorsImage = (Toolkit.getDefaultToolkit())
				.getImage(indicatorsUrl);
		Image indicatorsScaled = indicatorsImage
				.getScaledInstance(102, 35, Image.SCALE_SMOOTH);
		Icon indicadoresicon = new ImageIcon(indicatorsScaled);

		// SETING UP THE ICON OF EACH BUTTON
		todos.setIcon(todosicons);
		iluminacion.setIcon(iluminacionicon);
		alarmas.setIcon(alarmasicon);
		persianas.setIcon(persianasicon);
		indicadores.setIcon(indicadoresicon);
		clima.setIcon(climaicon);
		videoip.setIcon(videoicon);
		genericos.setIcon(genericosicon);
	}

	// THIS IS THE SETTINGS METHOD FOR EACH OF THE DIFFERENT TYPES OF DEVICES
	// COMBOS
	public void initCombos() {
		// FRAME COMBO INICIALITATION
		devicecombo = new DeviceAllComboBox(lang);
		// All eight combos get the same settings: the panel's language index, centred alignment, a
		// 450 by 54 size and a compound border. The border's matte part has zero thickness and
		// draws nothing, leaving only a 10-pixel left inset.
		devicecombo.setFocusable(true);
		devicecombo.setAlignmentX(CENTER_ALIGNMENT);
		devicecombo.setPreferredSize(new Dimension(450, 54));
		devicecombo.setMaximumSize(devicecombo.getPreferredSize());
		devicecombo.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(0, 0, 0, 0, Color.white),
				new EmptyBorder(0, 10, 0, 0)));
		devicecombo.setOpaque(false);
		// BLINDS COMBO INICIALITATION
		devicepersianas = new DeviceBlindsComboBox(lang);
		devicepersianas.setFocusable(true);
		devicepersianas.setAlignmentX(CENTER_ALIGNMENT);
		devicepersianas.setPreferredSize(new Dimension(450, 54));
		devicepersianas.setMaximumSize(devicepersianas.getPreferredSize());
		devicepersianas.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(0, 0, 0, 0, Color.white),
				new EmptyBorder(0, 10, 0, 0)));
		devicepersianas.setOpaque(false);
		// LIGHTS COMBO INICIALITATION
		devicelights = new DeviceLightsComboBox(lang);
		devicelights.setFocusable(true);
		devicelights.setAlignmentX(CENTER_ALIGNMENT);
		devicelights.setPreferredSize(new Dimension(450, 54));
		devicelights.setMaximumSize(devicelights.getPreferredSize());
		devicelights.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(0, 0, 0, 0, Color.white),
				new EmptyBorder(0, 10, 0, 0)));
		devicelights.setOpaque(false);
		// METERING COMBO INICIALITATION
		deviceindicadores = new DeviceMeteringComboBox(lang);
		deviceindicadores.setFocusable(true);
		deviceindicadores.setAlignmentX(CENTER_ALIGNMENT);
		deviceindicadores.setPreferredSize(new Dimension(450, 54));
		deviceindicadores.setMaximumSize(deviceindicadores.getPreferredSize());
		deviceindicadores.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(0, 0, 0, 0, Color.white),
				new EmptyBorder(0, 10, 0, 0)));
		deviceindicadores.setOpaque(false);
		// VIDEO COMBO INTILIZING
		devicevideo = new DeviceVideoComboBox(lang);
		devicevideo.setFocusable(true);
		devicevideo.setAlignmentX(CENTER_ALIGNMENT);
		devicevideo.setPreferredSize(new Dimension(450, 54));
		devicevideo.setMaximumSize(devicevideo.getPreferredSize());
		devicevideo.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(0, 0, 0, 0, Color.white),
				new EmptyBorder(0, 10, 0, 0)));
		devicevideo.setOpaque(false);
		// ALARM COMBO INTILIZING
		devicealarms = new DeviceAlarmsComboBox(lang);
		devicealarms.setFocusable(true);
		devicealarms.setAlignmentX(CENTER_ALIGNMENT);
		devicealarms.setPreferredSize(new Dimension(450, 54));
		devicealarms.setMaximumSize(devicealarms.getPreferredSize());
		devicealarms.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(0, 0, 0, 0, Color.white),
				new EmptyBorder(0, 10, 0, 0)));
		devicealarms.setOpaque(false);
		// HVAC COMBO INITIALIZING
		deviceclima = new DeviceHVACComboBox(lang);
		deviceclima.setFocusable(true);
		deviceclima.setAlignmentX(CENTER_ALIGNMENT);
		deviceclima.setPreferredSize(new Dimension(450, 54));
		deviceclima.setMaximumSize(deviceclima.getPreferredSize());
		deviceclima.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(0, 0, 0, 0, Color.white),
				new EmptyBorder(0, 10, 0, 0)));
		deviceclima.setOpaque(false);
		// GENERIC COMBO INITIALIZING
		devicegenericos = new DeviceGenericComboBox(lang);
		devicegenericos.setFocusable(true);
		devicegenericos.setAlignmentX(CENTER_ALIGNMENT);
		devicegenericos.setPreferredSize(new Dimension(450, 54));
		devicegenericos.setMaximumSize(devicegenericos.getPreferredSize());
		devicegenericos.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(0, 0, 0, 0, Color.white),
				new EmptyBorder(0, 10, 0, 0)));
		devicegenericos.setOpaque(false);
	}

	// CREATES THE READ AND WRITE ADDRESS TEXT FIELDS
	// LATER PLACED ON THE ADDRESS PANEL BY addTextFields
	public void initTextFields() {
		// A light red background with red text marks an out-of-range value. keyReleased only
		// recolours, so an out-of-range value stays in the field until edited.
		Color lightred = new Color(255, 192, 192);
		// TEXT FIELDS DECLARTION FOR READING AND WRITTING ADDRESSES
		aW1b1 = new JTextField();
		// A 40 by 20 maximum keeps each field narrow inside the X_AXIS rows built by
		// addTextFields. aW1b1, aR1b1 and aW1B1 are widened there for some types and set back for
		// others.
		aW1b1.setMaximumSize(new Dimension(40, 20));
		aW1b2 = new JTextField();
		aW1b2.setMaximumSize(new Dimension(40, 20));
		aW1b3 = new JTextField();
		aW1b3.setMaximumSize(new Dimension(40, 20));
		aR1b1 = new JTextField();
		aR1b1.setMaximumSize(new Dimension(40, 20));
		aR1b2 = new JTextField();
		aR1b2.setMaximumSize(new Dimension(40, 20));
		aR1b3 = new JTextField();
		aR1b3.setMaximumSize(new Dimension(40, 20));
		// TEXT FIELDS DECLARTION FOR READING AND WRITTING BLINDS ADDRESSES 1
		aW1B1 = new JTextField();
		// These blind-1 fields up to aR1B1, and the six above, get no listener here; addTextFields
		// attaches theirs. From aR1B2 on, the filters are fixed at creation.
		aW1B1.setMaximumSize(new Dimension(40, 20));
		aW1B2 = new JTextField();
		aW1B2.setMaximumSize(new Dimension(40, 20));
		aW1B3 = new JTextField();
		aW1B3.setMaximumSize(new Dimension(40, 20));
		aR1B1 = new JTextField();
		aR1B1.setMaximumSize(new Dimension(40, 20));
		aR1B2 = new JTextField();
		aR1B2.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
				// keyTyped passes digits and backspace and consumes any other character, so
				// letters, signs and spaces cannot be typed into the field.
				char caracter = e.getKeyChar();
				if (((caracter < '0') || (caracter > '9'))
						&& (caracter != KeyEvent.VK_BACK_SPACE)) {
					e.consume();
				}
				;
			}

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				// Recolours after each key release. Empty text resets to white and black, a value
				// above 7 turns light red with red text, and 0 to 7 resets. Example: typing 1 then
				// 2 gives 12, shown red; deleting the 2 leaves 1, which restores the normal
				// colours.
				if (!aR1B2.getText().equals("")) {
					if (Integer.parseInt(aR1B2.getText()) > 7) {
						aR1B2.setBackground(lightred);
						aR1B2.setForeground(Color.red);
					} else if ((Integer.parseInt(aR1B2.getText()) >= 0)
							&& (Integer.parseInt(aR1B2.getText()) <= 7)) {
						aR1B2.setBackground(Color.white);
						aR1B2.setForeground(Color.black);
					}
				} else {
					aR1B2.setBackground(Color.white);
					aR1B2.setForeground(Color.black);
				}
			}
		});

		aR1B2.setMaximumSize(new Dimension(40, 20));
		aR1B3 = new JTextField();
		aR1B3.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
				char caracter = e.getKeyChar();
				if (((caracter < '0') || (caracter > '9'))
						&& (caracter != KeyEvent.VK_BACK_SPACE)) {
					e.consume();
				}
				;
			}

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				if (!aR1B3.getText().equals("")) {
					// Same rule with 255 as the bound: 255 stays normal and 256 turns red.
					if (Integer.parseInt(aR1B3.getText()) > 255) {
						aR1B3.setBackground(lightred);
						aR1B3.setForeground(Color.red);
					} else if ((Integer.parseInt(aR1B3.getText()) >= 0)
							&& (Integer.parseInt(aR1B3.getText()) <= 255)) {
						aR1B3.setBackground(Color.white);
						aR1B3.setForeground(Color.black);
					}
				} else {
					aR1B3.setBackground(Color.white);
					aR1B3.setForeground(Color.black);
				}
			}
		});

		aR1B3.setMaximumSize(new Dimension(40, 20));
		// TEXT FIELDS DECLARTION FOR READING AND WRITTING BLINDS ADDRESSES 2
		aW2B1 = new JTextField();
		// The listener is also stored in aW2B1filter. The type-48 branch of addTextFields removes
		// it, and the other branch reattaches this same object.
		aW2B1.addKeyListener(aW2B1filter = new KeyListener() {
			public void keyTyped(KeyEvent e) {
				char caracter = e.getKeyChar();
				if (((caracter < '0') || (caracter > '9'))
						&& (caracter != KeyEvent.VK_BACK_SPACE)) {
					e.consume();
				}
				;
			}

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				if (!aW2B1.getText().equals("")) {
					// Bound 15: 15 stays normal and 16 turns red.
					if (Integer.parseInt(aW2B1.getText()) > 15) {
						aW2B1.setBackground(lightred);
						aW2B1.setForeground(Color.red);
					} else if ((Integer.parseInt(aW2B1.getText()) >= 0)
							&& (Integer.parseInt(aW2B1.getText()) <= 15)) {
						aW2B1.setBackground(Color.white);
						aW2B1.setForeground(Color.black);
					}
				} else {
					aW2B1.setBackground(Color.white);
					aW2B1.setForeground(Color.black);
				}
			}
		});

		aW2B1.setMaximumSize(new Dimension(40, 20));

		aW2B2 = new JTextField();
		aW2B2.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
				char caracter = e.getKeyChar();
				if (((caracter < '0') || (caracter > '9'))
						&& (caracter != KeyEvent.VK_BACK_SPACE)) {
					e.consume();
				}
				;
			}

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				if (!aW2B2.getText().equals("")) {
					// Bound 7, the same rule as aR1B2.
					if (Integer.parseInt(aW2B2.getText()) > 7) {
						aW2B2.setBackground(lightred);
						aW2B2.setForeground(Color.red);
					} else if ((Integer.parseInt(aW2B2.getText()) >= 0)
							&& (Integer.parseInt(aW2B2.getText()) <= 7)) {
						aW2B2.setBackground(Color.white);
						aW2B2.setForeground(Color.black);
					}
				} else {
					aW2B2.setBackground(Color.white);
					aW2B2.setForeground(Color.black);
				}
			}
		});

		aW2B2.setMaximumSize(new Dimension(40, 20));
		aW2B3 = new JTextField();
		aW2B3.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
				char caracter = e.getKeyChar();
				if (((caracter < '0') || (caracter > '9'))
						&& (caracter != KeyEvent.VK_BACK_SPACE)) {
					e.consume();
				}
				;
			}

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				if (!aW2B3.getText().equals("")) {
					// Bound 255, the same rule as aR1B3.
					if (Integer.parseInt(aW2B3.getText()) > 255) {
						aW2B3.setBackground(lightred);
						aW2B3.setForeground(Color.red);
					} else if ((Integer.parseInt(aW2B3.getText()) >= 0)
							&& (Integer.parseInt(aW2B3.getText()) <= 255)) {
						aW2B3.setBackground(Color.white);
						aW2B3.setForeground(Color.black);
					}
				} else {
					aW2B3.setBackground(Color.white);
					aW2B3.setForeground(Color.black);
				}
			}
		});

		aW2B3.setMaximumSize(new Dimension(40, 20));

		aR2B1 = new JTextField();
		aR2B1.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
				char caracter = e.getKeyChar();
				if (((caracter < '0') || (caracter > '9'))
						&& (caracter != KeyEvent.VK_BACK_SPACE)) {
					e.consume();
				}
				;
			}

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				if (!aR2B1.getText().equals("")) {
					// Bound 15, matching aW2B1, so the read triple of the second blind follows the
					// 15, 7, 255 pattern of its write triple.
					if (Integer.parseInt(aR2B1.getText()) > 15) {
						aR2B1.setBackground(lightred);
						aR2B1.setForeground(Color.red);
					} else if ((Integer.parseInt(aR2B1.getText()) >= 0)
							&& (Integer.parseInt(aR2B1.getText()) <= 15)) {
						aR2B1.setBackground(Color.white);
						aR2B1.setForeground(Color.black);
					}
				} else {
					aR2B1.setBackground(Color.white);
					aR2B1.setForeground(Color.black);
				}
			}
		});

		aR2B1.setMaximumSize(new Dimension(40, 20));
		aR2B2 = new JTextField();
		aR2B2.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
				char caracter = e.getKeyChar();
				if (((caracter < '0') || (caracter > '9'))
						&& (caracter != KeyEvent.VK_BACK_SPACE)) {
					e.consume();
				}
				;
			}

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				if (!aR2B2.getText().equals("")) {
					// Bound 7 for the middle read part.
					if (Integer.parseInt(aR2B2.getText()) > 7) {
						aR2B2.setBackground(lightred);
						aR2B2.setForeground(Color.red);
					} else if ((Integer.parseInt(aR2B2.getText()) >= 0)
							&& (Integer.parseInt(aR2B2.getText()) <= 7)) {
						aR2B2.setBackground(Color.white);
						aR2B2.setForeground(Color.black);
					}
				} else {
					aR2B2.setBackground(Color.white);
					aR2B2.setForeground(Color.black);
				}
			}
		});

		aR2B2.setMaximumSize(new Dimension(40, 20));
		aR2B3 = new JTextField();
		aR2B3.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
				char caracter = e.getKeyChar();
				if (((caracter < '0') || (caracter > '9'))
						&& (caracter != KeyEvent.VK_BACK_SPACE)) {
					e.consume();
				}
				;
			}

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				if (!aR2B3.getText().equals("")) {
					// Bound 255 for the last read part.
					if (Integer.parseInt(aR2B3.getText()) > 255) {
						aR2B3.setBackground(lightred);
						aR2B3.setForeground(Color.red);
					} else if ((Integer.parseInt(aR2B3.getText()) >= 0)
							&& (Integer.parseInt(aR2B3.getText()) <= 255)) {
						aR2B3.setBackground(Color.white);
						aR2B3.setForeground(Color.black);
					}
				} else {
					aR2B3.setBackground(Color.white);
					aR2B3.setForeground(Color.black);
				}
			}
		});

		aR2B3.setMaximumSize(new Dimension(40, 20));

	}

	// ADD THE CORRESPONDING FIELDS REGARDING THE TYPE OF DEVICE
	// SELECTED
	// IT CAN ADD DIFFERENT PANELS OR ONLY ONE IF THE TYPE OF DEVICE
	// HAS TWO OR MORE FIELDS
	// IF IT HAS ONLY ONE FIELD THE BUILDING IS DIFFERENT THAN ALL OF THE OTHERS
	public void addTextFields(int type) {
		// Three independent blocks may each append rows to addresspanel. The first covers types 1
		// to 53 with the aW1b and aR1b fields, the second 2 to 6, 23, 48, 50 and 51 with aW1B and
		// aR1B, the third 3, 5 and 48 with aW2B and aR2B. Type 5 gets six rows, type 48 five, type
		// 1 two. Type 0 or 54 gets none, yet addresspanel and the apply button are still appended.
		Color lightred = new Color(255, 192, 192);
		// BUILDS UP THE FIRST WHITE BOX OF THE DEVICE TYPE ADDRESS
		if (type <= 53 && type > 0) {
			// MAIN PANEL TO AADD TO THE PRINCIPal ADDRESS PANEL
			JPanel aW = new JPanel();
			aW.setOpaque(false);
			// Two columns: the label in the left cell and the fields panel in the right, 30 pixels
			// apart.
			aW.setLayout(new GridLayout(0, 2, 30, 5));
			aW.setPreferredSize(new Dimension(550, 35));
			aW.setMaximumSize(aW.getPreferredSize());
			// THE NAME LABEL OF THE ADDRESS I+N THIS CASE THE FIRST BOX FOR
			// READ OR WRITTEN ADDRESSES
			JLabel aWL = new JLabel("");
			// The grey set here is replaced by black before the row is added, so the write label
			// always shows black. Types 29, 30, 31, 49 and 52 match no branch below and keep an
			// empty label while still getting the triple of fields.
			aWL.setForeground(new Color(98, 100, 105));
			// IT CHOOSES WHAT TEXT ADD WITH THE TYPE AS KEY
			if (type == 1 || type == 2 || type == 20 || type == 32
					|| type == 44)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_1"));
			else if (type == 3)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_2"));
			else if (type == 4 || type == 5 || type == 6)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_3"));
			else if (type == 7)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_4"));
			else if (type == 8)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_5"));
			else if (type == 9)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_6"));
			else if (type == 10 || type == 46)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_7"));
			else if (type == 11 || type == 12 || type == 16 || type == 17)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_8"));
			else if (type == 13 || type == 14 || type == 15 || type == 18
					|| type == 25 || type == 26 || type == 27 || type == 28)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_9"));
			else if (type == 19)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_10"));
			else if (type == 21)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_11"));
			else if (type == 22)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_12"));
			else if (type == 23)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_13"));
			else if (type == 24)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_14"));
			else if (type == 33)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_15"));
			else if (type == 34)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_16"));
			else if (type == 35)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_17"));
			else if (type == 36)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_18"));
			else if (type == 37)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_19"));
			else if (type == 38)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_20"));
			else if (type == 39)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_21"));
			else if (type == 40)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_22"));
			else if (type == 41)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_23"));
			else if (type == 42)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_24"));
			else if (type == 43)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_25"));
			else if (type == 45)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_26"));
			else if (type == 47)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_27"));
			else if (type == 48)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_28"));
			else if ((type == 50) || (type == 51) || (type == 53))
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_29"));
			// CONFIGURES A VISUAL FORM FOR THE LABEL
			aWL.setForeground(Color.black);
			// A negative right inset shrinks the label's preferred width by 35 pixels.
			aWL.setBorder(new EmptyBorder(0, 0, 0, -35));
			// EIWR NEW PANEL TO HOST THE ADDRESS FIELD
			JPanel addFields = new JPanel();
			// An X_AXIS row places the fields and slash labels side by side. Their maximum widths
			// stop BoxLayout from stretching them across the 420-pixel row.
			addFields.setLayout(new BoxLayout(addFields, BoxLayout.X_AXIS));
			addFields.setAlignmentX(JPanel.LEFT_ALIGNMENT);
			addFields.setPreferredSize(new Dimension(420, 50));
			addFields.setMaximumSize(addFields.getPreferredSize());
			addFields.setOpaque(false);
			// IT GIVES THE FORM TO THE ADDRESS FIELD
			if (type == 50 || type == 51 || type == 53) {
				// The field object is shared across calls, so its old listeners are removed before
				// the new one is added. Otherwise rules from an earlier type would stack, for
				// instance a 0..15 check colouring a dotted address red.
				KeyListener[] listeners = aW1b1.getKeyListeners();
				for (int i = 0; i < listeners.length; i++) {
					aW1b1.removeKeyListener(listeners[i]);
				}

				// IP ADDRESS FIELD: DIGITS AND DOTS, VALIDATED AS IPV4
				aW1b1.addKeyListener(new KeyListener() {

					public void keyTyped(KeyEvent e) {

						// Digits, backspace and the dot get through; every other typed character
						// is consumed.
						char caracter = e.getKeyChar();
						if (((caracter < '0') || (caracter > '9'))
								&& (caracter != KeyEvent.VK_BACK_SPACE && (caracter != '.'))) {
							e.consume();
						}
						;
					}

					public void keyPressed(KeyEvent e) {
					}

					public void keyReleased(KeyEvent e) {
						if (!aW1b1.getText().equals("")) {
							// validate needs all four dotted parts. The field stays red while a
							// partial address such as 192.168 is typed and turns normal at
							// 192.168.0.1.
							if (!validate(aW1b1.getText())) {
								aW1b1.setBackground(lightred);
								aW1b1.setForeground(Color.red);
							} else {
								aW1b1.setBackground(Color.white);
								aW1b1.setForeground(Color.black);
							}
						} else {
							aW1b1.setBackground(Color.white);
							aW1b1.setForeground(Color.black);
						}
					}
				});

				aW1b1.setEditable(true);
				// Widened to 200 for the dotted text. The other branch sets it back to 40, because
				// the same field may still carry this width from an earlier call.
				aW1b1.setMaximumSize(new Dimension(200, 20));

				aW.add(aWL);
				addFields.add(aW1b1);
			} else {
				aW1b1.setMaximumSize(new Dimension(40, 20));
				KeyListener[] listeners = aW1b1.getKeyListeners();
				for (int i = 0; i < listeners.length; i++) {
					aW1b1.removeKeyListener(listeners[i]);
				}

				aW1b1.addKeyListener(new KeyListener() {

					public void keyTyped(KeyEvent e) {

						char caracter = e.getKeyChar();
						if (((caracter < '0') || (caracter > '9'))
								&& (caracter != KeyEvent.VK_BACK_SPACE)) {
							e.consume();
						}
						;
					}

					public void keyPressed(KeyEvent e) {
					}

					public void keyReleased(KeyEvent e) {
						if (!aW1b1.getText().equals("")) {
							// Bound 15 for the first part of the write triple; 16 turns red.
							if (Integer.parseInt(aW1b1.getText()) > 15) {
								aW1b1.setBackground(lightred);
								aW1b1.setForeground(Color.red);
							} else if ((Integer.parseInt(aW1b1.getText()) >= 0)
									&& (Integer.parseInt(aW1b1.getText()) <= 15)) {
								aW1b1.setBackground(Color.white);
								aW1b1.setForeground(Color.black);
							}
						} else {
							aW1b1.setBackground(Color.white);
							aW1b1.setForeground(Color.black);
						}
					}
				});

				aW1b1.setEditable(true);
				aW.add(aWL);
				addFields.add(aW1b1);
				// Slash labels are new on each call while the fields are the shared instances. The
				// row reads like 1 / 2 / 3, with bounds 15, 7 and 255.
				JLabel slash = new JLabel("/");
				slash.setForeground(Color.black);
				slash.setBorder(new EmptyBorder(0, 5, 0, 5));
				addFields.add(slash);

				aW1b2.setMaximumSize(new Dimension(40, 20));

				for (KeyListener l : aW1b2.getKeyListeners())
					aW1b2.removeKeyListener(l);
				aW1b2.addKeyListener(new KeyListener() {

					public void keyTyped(KeyEvent e) {
						char caracter = e.getKeyChar();
						if (((caracter < '0') || (caracter > '9'))
								&& (caracter != KeyEvent.VK_BACK_SPACE)) {
							e.consume();
						}
						;
					}

					public void keyPressed(KeyEvent e) {
					}

					public void keyReleased(KeyEvent e) {
						if (!aW1b2.getText().equals("")) {
							if (Integer.parseInt(aW1b2.getText()) > 7) {
								aW1b2.setBackground(lightred);
								aW1b2.setForeground(Color.red);
							} else if ((Integer.parseInt(aW1b2.getText()) >= 0)
									&& (Integer.parseInt(aW1b2.getText()) <= 7)) {
								aW1b2.setBackground(Color.white);
								aW1b2.setForeground(Color.black);
							}
						} else {
							aW1b2.setBackground(Color.white);
							aW1b2.setForeground(Color.black);
						}
					}
				});

				aW1b2.setEditable(true);
				addFields.add(aW1b2);
				JLabel slash2 = new JLabel("/");
				slash2.setForeground(Color.black);
				slash2.setBorder(new EmptyBorder(0, 5, 0, 5));
				addFields.add(slash2);

				aW1b3.setMaximumSize(new Dimension(40, 20));

				for (KeyListener l : aW1b3.getKeyListeners())
					aW1b3.removeKeyListener(l);
				aW1b3.addKeyListener(new KeyListener() {

					public void keyTyped(KeyEvent e) {
						char caracter = e.getKeyChar();
						if (((caracter < '0') || (caracter > '9'))
								&& (caracter != KeyEvent.VK_BACK_SPACE)) {
							e.consume();
						}
						;
					}

					public void keyPressed(KeyEvent e) {
					}

					public void keyReleased(KeyEvent e) {
						if (!aW1b3.getText().equals("")) {
							if (Integer.parseInt(aW1b3.getText()) > 255) {
								aW1b3.setBackground(lightred);
								aW1b3.setForeground(Color.red);
							} else if ((Integer.parseInt(aW1b3.getText()) >= 0)
									&& (Integer.parseInt(aW1b3.getText()) <= 255)) {
								aW1b3.setBackground(Color.white);
								aW1b3.setForeground(Color.black);
							}
						} else {
							aW1b3.setBackground(Color.white);
							aW1b3.setForeground(Color.black);
						}
					}
				});

				aW1b3.setEditable(true);
				addFields.add(aW1b3);
			}

			// Both branches add aWL first, so the label lands in the left grid cell and this
			// fields panel in the right.
			aW.add(addFields);
			addresspanel.add(aW);
			// BUILDS UP THE SECOND WHITE BOX WITH THE CORRESPONDING TEXT
			// THIS BOX IS FOR THE READ ADDRESSES

			JPanel aR = new JPanel();
			aR.setOpaque(false);
			aR.setLayout(new GridLayout(0, 2, 30, 5));
			aR.setPreferredSize(new Dimension(800, 35));
			aR.setMaximumSize(aR.getPreferredSize());

			// The read label starts grey, but every branch that adds it sets it to black first, so
			// a grey label is never shown.
			JLabel aRL = new JLabel("");
			aRL.setForeground(new Color(98, 100, 105));
			aRL.setBorder(new EmptyBorder(0, 0, 0, -35));
			if (type == 1 || type == 2 || type == 20 || type == 32
					|| type == 44)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_30"));
			else if (type == 3)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_31"));
			else if (type == 4 || type == 5 || type == 6)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_32"));
			else if (type == 7)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_33"));
			else if (type == 8)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_34"));
			else if (type == 10 || type == 46)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_35"));
			else if (type == 11 || type == 12 || type == 16 || type == 17)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_36"));
			else if (type == 13 || type == 14 || type == 15 || type == 18
					|| type == 25 || type == 26 || type == 27 || type == 28)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_37"));
			else if (type == 23)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_38"));
			else if (type == 33)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_39"));
			else if (type == 43)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_40"));
			else if (type == 48)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_41"));
			else if ((type == 50) || (type == 51))
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_42"));
			else if (type == 53)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_43"));

			JPanel addFields2 = new JPanel();
			addFields2.setLayout(new BoxLayout(addFields2, BoxLayout.X_AXIS));
			addFields2.setAlignmentX(JPanel.LEFT_ALIGNMENT);
			addFields2.setPreferredSize(new Dimension(380, 50));
			addFields2.setMaximumSize(addFields.getPreferredSize());
			addFields2.setOpaque(false);
			addFields2.setBackground(Color.blue);
			// For 9, 19, 21, 22, 24, 34 to 42, 45 and 47, neither inner branch runs. The read row
			// then holds only the empty fields panel: no label and no read field. Of this list,
			// only 50, 51 and 53 get a read field.
			if (type == 9 || type == 19 || type == 21 || type == 22
					|| type == 24 || type == 34 || type == 35 || type == 36
					|| type == 37 || type == 38 || type == 39 || type == 40
					|| type == 41 || type == 42 || type == 45 || type == 47
					|| type == 50 || type == 51 || type == 53) {
				// For 50 and 51, aR1b1 becomes a 200-wide free-text field that rejects only spaces
				// and is never recoloured.
				if ((type == 50) || (type == 51)) {
					aRL.setForeground(Color.black);
					aRL.setBorder(new EmptyBorder(0, 0, 0, 17));

					// Cleared for the same reason as aW1b1: four different branches reshape aR1b1.
					KeyListener[] listeners = aR1b1.getKeyListeners();
					for (int i = 0; i < listeners.length; i++) {
						aR1b1.removeKeyListener(listeners[i]);
					}
					aR1b1.setEditable(true);
					aR1b1.addKeyListener(new KeyListener() {
						public void keyTyped(KeyEvent e) {
							char caracter = e.getKeyChar();
							if (caracter == KeyEvent.VK_SPACE) {
								e.consume();
							}
							;
						}

						public void keyPressed(KeyEvent e) {
						}

						public void keyReleased(KeyEvent e) {
						}
					});

					// Width 200 here, 60 for 53 and 40 in the default branch. Each branch sets the
					// width again, so none carries over from an earlier type.
					aR1b1.setMaximumSize(new Dimension(200, 20));
					aR.add(aRL);
					addFields2.add(aR1b1);

				} else if (type == 53) {
					aRL.setForeground(Color.black);
					aRL.setBorder(new EmptyBorder(0, 0, 0, 12));
					// For 53, a 60-wide digits field bounded at 6000: 6000 stays normal and 6001
					// turns red.
					aR1b1.setMaximumSize(new Dimension(60, 20));

					KeyListener[] listeners = aR1b1.getKeyListeners();
					for (int i = 0; i < listeners.length; i++) {
						aR1b1.removeKeyListener(listeners[i]);
					}

					aR1b1.addKeyListener(new KeyListener() {

						public void keyTyped(KeyEvent e) {
							char caracter = e.getKeyChar();
							if (((caracter < '0') || (caracter > '9'))
									&& (caracter != KeyEvent.VK_BACK_SPACE)) {
								e.consume();
							}
							;
						}

						public void keyPressed(KeyEvent e) {
						}

						public void keyReleased(KeyEvent e) {
							if (!aR1b1.getText().equals("")) {
								if (Integer.parseInt(aR1b1.getText()) > 6000) {
									aR1b1.setBackground(lightred);
									aR1b1.setForeground(Color.red);
								} else if ((Integer.parseInt(aR1b1.getText()) >= 0)
										&& (Integer.parseInt(aR1b1.getText()) <= 6000)) {
									aR1b1.setBackground(Color.white);
									aR1b1.setForeground(Color.black);
								}
							} else {
								aR1b1.setBackground(Color.white);
								aR1b1.setForeground(Color.black);
							}
						}
					});

					aR.add(aRL);
					addFields2.add(aR1b1);
				}

			}

			else {

				// Every other type from 1 to 53 lands here, with a 40-wide first read field.
				aRL.setForeground(Color.black);
				aRL.setBorder(new EmptyBorder(0, 0, 0, 0));
				aR1b1.setMaximumSize(new Dimension(40, 20));

				// Type 8 gets a lone field bounded at 64 and no slash parts. Other types get the
				// 0..15 first part of a triple.
				if (type != 8) {

					KeyListener[] listeners = aR1b1.getKeyListeners();
					for (int i = 0; i < listeners.length; i++) {
						aR1b1.removeKeyListener(listeners[i]);
					}

					aR1b1.addKeyListener(new KeyListener() {
						public void keyTyped(KeyEvent e) {
							char caracter = e.getKeyChar();
							if (((caracter < '0') || (caracter > '9'))
									&& (caracter != KeyEvent.VK_BACK_SPACE)) {
								e.consume();
							}
							;
						}

						public void keyPressed(KeyEvent e) {
						}

						public void keyReleased(KeyEvent e) {
							if (!aR1b1.getText().equals("")) {
								if (Integer.parseInt(aR1b1.getText()) > 15) {
									aR1b1.setBackground(lightred);
									aR1b1.setForeground(Color.red);
								} else if ((Integer.parseInt(aR1b1.getText()) >= 0)
										&& (Integer.parseInt(aR1b1.getText()) <= 15)) {
									aR1b1.setBackground(Color.white);
									aR1b1.setForeground(Color.black);
								}
							} else {
								aR1b1.setBackground(Color.white);
								aR1b1.setForeground(Color.black);
							}
						}
					});
				} else {
					if (type == 8) {

						KeyListener[] listeners = aR1b1.getKeyListeners();
						for (int i = 0; i < listeners.length; i++) {
							aR1b1.removeKeyListener(listeners[i]);
						}

						aR1b1.addKeyListener(new KeyListener() {
							public void keyTyped(KeyEvent e) {
								char caracter = e.getKeyChar();
								if (((caracter < '0') || (caracter > '9'))
										&& (caracter != KeyEvent.VK_BACK_SPACE)) {
									e.consume();
								}
								;
							}

							public void keyPressed(KeyEvent e) {
							}

							public void keyReleased(KeyEvent e) {
								if (!aR1b1.getText().equals("")) {
									// Bound 64: 64 stays normal and 65 turns red.
									if (Integer.parseInt(aR1b1.getText()) > 64) {
										aR1b1.setBackground(lightred);
										aR1b1.setForeground(Color.red);
									} else if ((Integer
											.parseInt(aR1b1.getText()) >= 0)
											&& (Integer.parseInt(aR1b1.getText()) <= 64)) {
										aR1b1.setBackground(Color.white);
										aR1b1.setForeground(Color.black);
									}
								} else {
									aR1b1.setBackground(Color.white);
									aR1b1.setForeground(Color.black);
								}
							}
						});
					}
				}

				aR1b1.setEditable(true);
				aR.add(aRL);
				addFields2.add(aR1b1); // Adds the first read address field
										// into the 2nd white panel
				if (type != 8 && type != 9) {
					// Types other than 8 get the slash-separated second and third read parts,
					// bounded at 7 and 255.
					JLabel s = new JLabel("/");
					s.setForeground(Color.black);
					s.setBorder(new EmptyBorder(0, 5, 0, 5));
					addFields2.add(s);

					aR1b2.setMaximumSize(new Dimension(40, 20));

					for (KeyListener l : aR1b2.getKeyListeners())
						aR1b2.removeKeyListener(l);
					aR1b2.addKeyListener(new KeyListener() {

						public void keyTyped(KeyEvent e) {
							char caracter = e.getKeyChar();
							if (((caracter < '0') || (caracter > '9'))
									&& (caracter != KeyEvent.VK_BACK_SPACE)) {
								e.consume();
							}
							;
						}

						public void keyPressed(KeyEvent e) {
						}

						public void keyReleased(KeyEvent e) {
							if (!aR1b2.getText().equals("")) {
								if (Integer.parseInt(aR1b2.getText()) > 7) {
									aR1b2.setBackground(lightred);
									aR1b2.setForeground(Color.red);
								} else if ((Integer.parseInt(aR1b2.getText()) >= 0)
										&& (Integer.parseInt(aR1b2.getText()) <= 7)) {
									aR1b2.setBackground(Color.white);
									aR1b2.setForeground(Color.black);
								}
							} else {
								aR1b2.setBackground(Color.white);
								aR1b2.setForeground(Color.black);
							}
						}
					});

					aR1b2.setEditable(true);
					addFields2.add(aR1b2);
					JLabel s2 = new JLabel("/");
					s2.setForeground(Color.black);
					s2.setBorder(new EmptyBorder(0, 5, 0, 5));
					addFields2.add(s2);

					aR1b3.setMaximumSize(new Dimension(40, 20));

					for (KeyListener l : aR1b3.getKeyListeners())
						aR1b3.removeKeyListener(l);
					aR1b3.addKeyListener(new KeyListener() {

						public void keyTyped(KeyEvent e) {
							char caracter = e.getKeyChar();
							if (((caracter < '0') || (caracter > '9'))
									&& (caracter != KeyEvent.VK_BACK_SPACE)) {
								e.consume();
							}
							;
						}

						public void keyPressed(KeyEvent e) {
						}

						public void keyReleased(KeyEvent e) {
							if (!aR1b3.getText().equals("")) {
								if (Integer.parseInt(aR1b3.getText()) > 255) {
									aR1b3.setBackground(lightred);
									aR1b3.setForeground(Color.red);
								} else if ((Integer.parseInt(aR1b3.getText()) >= 0)
										&& (Integer.parseInt(aR1b3.getText()) <= 255)) {
									aR1b3.setBackground(Color.white);
									aR1b3.setForeground(Color.black);
								}
							} else {
								aR1b3.setBackground(Color.white);
								aR1b3.setForeground(Color.black);
							}
						}
					});

					aR1b3.setEditable(true);
					addFields2.add(aR1b3);
				}
			}
			// The fields panel goes into the read row even when it is empty, so types such as 9 or
			// 19 still get a blank row.
			aR.add(addFields2);
			addresspanel.add(aR);
		}

		// && binds tighter than ||, so the test reads as 2 to 6, or 23, 48, 50 or 51. Types 1 and
		// 7 skip this block.
		if ((type <= 6) && (type > 1) || type == 23 || type == 48 || type == 50
				|| type == 51) {
			// MAIN PANEL TO AADD TO THE PRINCIPal ADDRESS PANEL
			JPanel aW = new JPanel();
			aW.setOpaque(false);
			aW.setLayout(new GridLayout(0, 2, 30, 5));
			aW.setPreferredSize(new Dimension(550, 35));
			aW.setMaximumSize(aW.getPreferredSize());
			// THE NAME LABEL OF THE ADDRESS I+N THIS CASE THE FIRST BOX FOR
			// READ OR WRITTEN ADDRESSES
			JLabel aWL = new JLabel("");
			aWL.setForeground(new Color(98, 100, 105));
			aWL.setBorder(new EmptyBorder(0, 0, 0, -35));
			// Type 4 has no branch here, so its write label stays empty, matching the row below
			// that gets no write field.
			if (type == 2)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_44"));
			else if (type == 3)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_45"));
			else if (type == 5 || type == 6)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_46"));
			else if (type == 23)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_47"));
			else if (type == 48)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_48"));
			else if ((type == 50) || (type == 51))
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_49"));

			// EIWR NEW PANEL TO HOST THE ADDRESS FIELD
			JPanel addFields = new JPanel();
			addFields.setLayout(new BoxLayout(addFields, BoxLayout.X_AXIS));
			addFields.setAlignmentX(JPanel.LEFT_ALIGNMENT);
			addFields.setPreferredSize(new Dimension(420, 50));
			addFields.setMaximumSize(addFields.getPreferredSize());
			addFields.setOpaque(false);
			// IT GIVES THE FORM TO THE ADDRESS FIELD
			if (type == 50 || type == 51 || type == 4 || type == 48) {
				// Type 4 passes the outer test but neither inner branch. For type 4 this row
				// receives no label and no field, only the empty fields panel.
				if ((type == 50) || (type == 51)) {
					aWL.setForeground(Color.black);
					aWL.setBorder(new EmptyBorder(0, 0, 0, 15));
					KeyListener[] listeners = aW1B1.getKeyListeners();
					for (int i = 0; i < listeners.length; i++) {
						aW1B1.removeKeyListener(listeners[i]);
					}
					aW1B1.setEditable(true);
					// The removal loop above cleared earlier filters, and the listener put in
					// their place has empty bodies. For 50 and 51, aW1B1 therefore accepts any
					// text and is never recoloured.
					aW1B1.addKeyListener(new KeyListener() {
						public void keyTyped(KeyEvent e) {
						}

						public void keyPressed(KeyEvent e) {
						}

						public void keyReleased(KeyEvent e) {
						}
					});

					// The same 200 width as aW1b1 in the first block for these types. The 48 and
					// default branches set it back to 40.
					aW1B1.setMaximumSize(new Dimension(200, 20));
					aW.add(aWL);
					addFields.add(aW1B1);

				} else if (type == 48) {
					aWL.setForeground(Color.black);
					aWL.setBorder(new EmptyBorder(0, 0, 0, 15));
					KeyListener[] listeners = aW1B1.getKeyListeners();
					for (int i = 0; i < listeners.length; i++) {
						aW1B1.removeKeyListener(listeners[i]);
					}
					// For 48, a narrow single field bounded at 100, like aR1B1 and aW2B1 for the
					// same type.
					aW1B1.setMaximumSize(new Dimension(40, 20));
					aW1B1.setEditable(true);

					aW1B1.addKeyListener(new KeyListener() {

						public void keyTyped(KeyEvent e) {
							char caracter = e.getKeyChar();
							if (((caracter < '0') || (caracter > '9'))
									&& (caracter != KeyEvent.VK_BACK_SPACE)) {
								e.consume();
							}
							;
						}

						public void keyPressed(KeyEvent e) {
						}

						public void keyReleased(KeyEvent e) {
							if (!aW1B1.getText().equals("")) {
								if (Integer.parseInt(aW1B1.getText()) > 100) {
									aW1B1.setBackground(lightred);
									aW1B1.setForeground(Color.red);
								} else if ((Integer.parseInt(aW1B1.getText()) >= 0)
										&& (Integer.parseInt(aW1B1.getText()) <= 100)) {
									aW1B1.setBackground(Color.white);
									aW1B1.setForeground(Color.black);
								}
							} else {
								aW1B1.setBackground(Color.white);
								aW1B1.setForeground(Color.black);
							}
						}
					});
					aW.add(aWL);
					addFields.add(aW1B1);
				}

			} else {
				// Types 2, 3, 5, 6 and 23 get the full write triple, with bounds 15, 7 and 255.
				aWL.setForeground(Color.black);
				aWL.setBorder(new EmptyBorder(0, 0, 0, 15));
				KeyListener[] listeners = aW1B1.getKeyListeners();
				for (int i = 0; i < listeners.length; i++) {
					aW1B1.removeKeyListener(listeners[i]);
				}

				aW1B1.setMaximumSize(new Dimension(40, 20));
				aW1B1.addKeyListener(new KeyListener() {

					public void keyTyped(KeyEvent e) {
						char caracter = e.getKeyChar();
						if (((caracter < '0') || (caracter > '9'))
								&& (caracter != KeyEvent.VK_BACK_SPACE)) {
							e.consume();
						}
						;
					}

					public void keyPressed(KeyEvent e) {
					}

					public void keyReleased(KeyEvent e) {
						if (!aW1B1.getText().equals("")) {
							if (Integer.parseInt(aW1B1.getText()) > 15) {
								aW1B1.setBackground(lightred);
								aW1B1.setForeground(Color.red);
							} else if ((Integer.parseInt(aW1B1.getText()) >= 0)
									&& (Integer.parseInt(aW1B1.getText()) <= 15)) {
								aW1B1.setBackground(Color.white);
								aW1B1.setForeground(Color.black);
							}
						} else {
							aW1B1.setBackground(Color.white);
							aW1B1.setForeground(Color.black);
						}
					}
				});

				aW1B1.setEditable(true);
				aW.add(aWL);
				addFields.add(aW1B1);
				JLabel slash = new JLabel("/");
				slash.setForeground(Color.black);
				slash.setBorder(new EmptyBorder(0, 5, 0, 5));
				addFields.add(slash);

				aW1B2.setMaximumSize(new Dimension(40, 20));

				for (KeyListener l : aW1B2.getKeyListeners())
					aW1B2.removeKeyListener(l);
				aW1B2.addKeyListener(new KeyListener() {

					public void keyTyped(KeyEvent e) {
						char caracter = e.getKeyChar();
						if (((caracter < '0') || (caracter > '9'))
								&& (caracter != KeyEvent.VK_BACK_SPACE)) {
							e.consume();
						}
						;
					}

					public void keyPressed(KeyEvent e) {
					}

					public void keyReleased(KeyEvent e) {
						if (!aW1B2.getText().equals("")) {
							if (Integer.parseInt(aW1B2.getText()) > 7) {
								aW1B2.setBackground(lightred);
								aW1B2.setForeground(Color.red);
							} else if ((Integer.parseInt(aW1B2.getText()) >= 0)
									&& (Integer.parseInt(aW1B2.getText()) <= 7)) {
								aW1B2.setBackground(Color.white);
								aW1B2.setForeground(Color.black);
							}
						} else {
							aW1B2.setBackground(Color.white);
							aW1B2.setForeground(Color.black);
						}
					}
				});

				aW1B2.setEditable(true);
				addFields.add(aW1B2);
				JLabel slash2 = new JLabel("/");
				slash2.setForeground(Color.black);
				slash2.setBorder(new EmptyBorder(0, 5, 0, 5));
				addFields.add(slash2);

				aW1B3.setMaximumSize(new Dimension(40, 20));

				for (KeyListener l : aW1B3.getKeyListeners())
					aW1B3.removeKeyListener(l);
				aW1B3.addKeyListener(new KeyListener() {

					public void keyTyped(KeyEvent e) {
						char caracter = e.getKeyChar();
						if (((caracter < '0') || (caracter > '9'))
								&& (caracter != KeyEvent.VK_BACK_SPACE)) {
							e.consume();
						}
						;
					}

					public void keyPressed(KeyEvent e) {
					}

					public void keyReleased(KeyEvent e) {
						if (!aW1B3.getText().equals("")) {
							if (Integer.parseInt(aW1B3.getText()) > 255) {
								aW1B3.setBackground(lightred);
								aW1B3.setForeground(Color.red);
							} else if ((Integer.parseInt(aW1B3.getText()) >= 0)
									&& (Integer.parseInt(aW1B3.getText()) <= 255)) {
								aW1B3.setBackground(Color.white);
								aW1B3.setForeground(Color.black);
							}
						} else {
							aW1B3.setBackground(Color.white);
							aW1B3.setForeground(Color.black);
						}
					}
				});

				aW1B3.setEditable(true);
				addFields.add(aW1B3);
			}
			aW.add(addFields); // Adds the address fields into the
			// white panel
			addresspanel.add(aW); // Adds the white box
			// with all the addresses
			// in it
			// ON ADDRESS PANEL

			// BUILDS UP THE SECOND WHITE BOX WITH THE CORRESPONDING TEXT
			// THIS BOX IS FOR THE READ ADDRESSES

			JPanel aR = new JPanel();
			aR.setOpaque(false);
			aR.setLayout(new GridLayout(0, 2, 30, 5));
			aR.setPreferredSize(new Dimension(550, 35));
			aR.setMaximumSize(aR.getPreferredSize());

			JLabel aRL = new JLabel("");
			aRL.setBorder(new EmptyBorder(0, 0, 0, -35));
			aRL.setForeground(new Color(98, 100, 105));
			// Type 4 again has no branch, and its read row below gets neither label nor field.
			if (type == 2)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_50"));
			else if (type == 3)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_51"));
			else if (type == 5 || type == 6)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_52"));
			else if (type == 23)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_53"));
			else if (type == 48)
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_54"));
			else if ((type == 50) || (type == 51))
				aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_55"));

			JPanel addFields2 = new JPanel();
			addFields2.setLayout(new BoxLayout(addFields2, BoxLayout.X_AXIS));
			addFields2.setAlignmentX(JPanel.LEFT_ALIGNMENT);
			addFields2.setPreferredSize(new Dimension(420, 50));
			addFields2.setMaximumSize(addFields.getPreferredSize());
			addFields2.setOpaque(false);

			// Type 4 skips the whole read setup, leaving the row with only the empty fields panel.
			if (type != 4) {
				aRL.setForeground(Color.black);
				aRL.setBorder(new EmptyBorder(0, 0, 0, 12));

				// aR1B1 first gets the 0..15 filter. The branches for 48 and for 50 and 51 remove
				// it and fit their own bound, so which listener stays depends on the type.
				KeyListener[] listeners = aR1B1.getKeyListeners();
				for (int i = 0; i < listeners.length; i++) {
					aR1B1.removeKeyListener(listeners[i]);
				}

				aR1B1.setMaximumSize(new Dimension(40, 20));
				aR1B1.addKeyListener(new KeyListener() {
					public void keyTyped(KeyEvent e) {
						char caracter = e.getKeyChar();
						if (((caracter < '0') || (caracter > '9'))
								&& (caracter != KeyEvent.VK_BACK_SPACE)) {
							e.consume();
						}
						;
					}

					public void keyPressed(KeyEvent e) {
					}

					public void keyReleased(KeyEvent e) {
						if (!aR1B1.getText().equals("")) {
							// Bound 15; this listener stays only for types 2, 3, 5, 6 and 23.
							if (Integer.parseInt(aR1B1.getText()) > 15) {
								aR1B1.setBackground(lightred);
								aR1B1.setForeground(Color.red);
							} else if ((Integer.parseInt(aR1B1.getText()) >= 0)
									&& (Integer.parseInt(aR1B1.getText()) <= 15)) {
								aR1B1.setBackground(Color.white);
								aR1B1.setForeground(Color.black);
							}
						} else {
							aR1B1.setBackground(Color.white);
							aR1B1.setForeground(Color.black);
						}
					}
				});

				aR1B1.setEditable(true);
				aR.add(aRL);
				addFields2.add(aR1B1);
				// Only 2, 3, 5, 6 and 23 get the slash parts here. aR1B2 and aR1B3 receive no
				// listener changes, so they keep the 0..7 and 0..255 filters from initTextFields.
				if (type != 50 && type != 51 && type != 48) {
					JLabel s = new JLabel("/");
					s.setForeground(Color.black);
					s.setBorder(new EmptyBorder(0, 5, 0, 5));
					addFields2.add(s);

					aR1B2.setMaximumSize(new Dimension(40, 20));
					aR1B2.setEditable(true);
					addFields2.add(aR1B2);
					JLabel s2 = new JLabel("/");
					s2.setForeground(Color.black);
					s2.setBorder(new EmptyBorder(0, 5, 0, 5));
					addFields2.add(s2);

					aR1B3.setMaximumSize(new Dimension(40, 20));
					aR1B3.setEditable(true);
					addFields2.add(aR1B3);
				}

				// Type 48 adds aRL and aR1B1 again. Container.add moves a component already in a
				// container to the end rather than adding a copy, so each still appears once. The
				// right inset grows from 12 to 15.
				if (type == 48) {
					aRL.setForeground(Color.black);
					aRL.setBorder(new EmptyBorder(0, 0, 0, 15));
					KeyListener[] listeners1 = aR1B1.getKeyListeners();
					for (int i = 0; i < listeners1.length; i++) {
						aR1B1.removeKeyListener(listeners1[i]);
					}
					aR1B1.setMaximumSize(new Dimension(40, 20));
					aR1B1.setEditable(true);

					aR1B1.addKeyListener(new KeyListener() {

						public void keyTyped(KeyEvent e) {
							char caracter = e.getKeyChar();
							if (((caracter < '0') || (caracter > '9'))
									&& (caracter != KeyEvent.VK_BACK_SPACE)) {
								e.consume();
							}
							;
						}

						public void keyPressed(KeyEvent e) {
						}

						public void keyReleased(KeyEvent e) {
							if (!aR1B1.getText().equals("")) {
								// Bound 100: 100 stays normal and 101 turns red.
								if (Integer.parseInt(aR1B1.getText()) > 100) {
									aR1B1.setBackground(lightred);
									aR1B1.setForeground(Color.red);
								} else if ((Integer.parseInt(aR1B1.getText()) >= 0)
										&& (Integer.parseInt(aR1B1.getText()) <= 100)) {
									aR1B1.setBackground(Color.white);
									aR1B1.setForeground(Color.black);
								}
							} else {
								aR1B1.setBackground(Color.white);
								aR1B1.setForeground(Color.black);
							}
						}
					});
					aR.add(aRL);
					addFields2.add(aR1B1);
				}

				// For 50 and 51, aR1B1 ends with a 0..6000 filter and no slash parts, since the
				// earlier test excluded them.
				if ((type == 50) || (type == 51)) {
					KeyListener[] listeners1 = aR1B1.getKeyListeners();
					for (int i = 0; i < listeners1.length; i++) {
						aR1B1.removeKeyListener(listeners1[i]);
					}

					aR1B1.addKeyListener(new KeyListener() {

						public void keyTyped(KeyEvent e) {
							char caracter = e.getKeyChar();
							if (((caracter < '0') || (caracter > '9'))
									&& (caracter != KeyEvent.VK_BACK_SPACE)) {
								e.consume();
							}
							;
						}

						public void keyPressed(KeyEvent e) {
						}

						public void keyReleased(KeyEvent e) {
							if (!aR1B1.getText().equals("")) {
								// Bound 6000: 6000 stays normal and 6001 turns red.
								if (Integer.parseInt(aR1B1.getText()) > 6000) {
									aR1B1.setBackground(lightred);
									aR1B1.setForeground(Color.red);
								} else if ((Integer.parseInt(aR1B1.getText()) >= 0)
										&& (Integer.parseInt(aR1B1.getText()) <= 6000)) {
									aR1B1.setBackground(Color.white);
									aR1B1.setForeground(Color.black);
								}
							} else {
								aR1B1.setBackground(Color.white);
								aR1B1.setForeground(Color.black);
							}
						}
					});
				}

			}
			// Added even for type 4, where the fields panel is empty.
			aR.add(addFields2);
			addresspanel.add(aR);
		}

		// A third pair of rows, built from the second-blind fields.
		if ((type == 3) || (type == 5) || (type == 48)) {
			JPanel aW = new JPanel();
			aW.setOpaque(false);
			aW.setLayout(new GridLayout(0, 2, 30, 5));
			aW.setPreferredSize(new Dimension(550, 35));
			aW.setMaximumSize(aW.getPreferredSize());
			// THE NAME LABEL OF THE ADDRESS I+N THIS CASE THE FIRST BOX FOR
			// READ OR WRITTEN ADDRESSES
			JLabel aWL = new JLabel("");
			aWL.setForeground(new Color(98, 100, 105));
			aWL.setBorder(new EmptyBorder(0, 0, 0, -35));
			// Only 3, 5 and 48 reach this block. Type 48 gets a write label only, because the read
			// row below is built just for 3 and 5.
			if (type == 3)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_56"));
			else if (type == 5)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_57"));
			else if (type == 48)
				aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_58"));

			JPanel addFields = new JPanel();
			addFields.setLayout(new BoxLayout(addFields, BoxLayout.X_AXIS));
			addFields.setAlignmentX(JPanel.LEFT_ALIGNMENT);
			addFields.setPreferredSize(new Dimension(420, 50));
			addFields.setMaximumSize(addFields.getPreferredSize());
			addFields.setOpaque(false);

			// Both fields panels are created up front, but the read one is filled and shown only
			// for 3 and 5.
			JPanel addFields2 = new JPanel();
			addFields2.setLayout(new BoxLayout(addFields2, BoxLayout.X_AXIS));
			addFields2.setAlignmentX(JPanel.LEFT_ALIGNMENT);
			addFields2.setPreferredSize(new Dimension(420, 50));
			addFields2.setMaximumSize(addFields.getPreferredSize());
			addFields2.setOpaque(false);

			// BUILDS UP THE SECOND WHITE BOX WITH THE CORRESPONDING TEXT
			// THIS BOX IS FOR THE READ ADDRESSES

			JPanel aR = new JPanel();
			aR.setOpaque(false);
			// The vertical gap is 15 here, against 5 in the other rows.
			aR.setLayout(new GridLayout(0, 2, 30, 15));
			aR.setPreferredSize(new Dimension(550, 35));
			aR.setMaximumSize(aR.getPreferredSize());
			// Types 3 and 5 get full write and read triples, with bounds 15, 7 and 255 in each.
			if (type != 48) {
				aWL.setForeground(Color.black);
				aWL.setBorder(new EmptyBorder(0, 0, 0, 15));
				// aW2B1 to aR2B3 keep the filters attached in initTextFields. Type 48 replaces
				// aW2B1's listeners below, so its 0..15 filter is put back here.
				for (KeyListener l : aW2B1.getKeyListeners())
					aW2B1.removeKeyListener(l);
				aW2B1.addKeyListener(aW2B1filter);
				aW2B1.setMaximumSize(new Dimension(40, 20));
				aW2B1.setEditable(true);
				aW.add(aWL);
				addFields.add(aW2B1);
				JLabel slash = new JLabel("/");
				slash.setForeground(Color.black);
				slash.setBorder(new EmptyBorder(0, 5, 0, 5));
				addFields.add(slash);

				aW2B2.setMaximumSize(new Dimension(40, 20));
				aW2B2.setEditable(true);
				addFields.add(aW2B2);
				JLabel slash2 = new JLabel("/");
				slash2.setForeground(Color.black);
				slash2.setBorder(new EmptyBorder(0, 5, 0, 5));
				addFields.add(slash2);

				aW2B3.setMaximumSize(new Dimension(40, 20));
				aW2B3.setEditable(true);
				addFields.add(aW2B3);
				aW.add(addFields); // Adds the address fields into the
				// white panel
				addresspanel.add(aW); // Adds the white box
				// with all the addresses
				// in it
				// ON ADDRESS PANEL
				JLabel aRL = new JLabel("");
				aRL.setBorder(new EmptyBorder(0, 0, 0, -35));
				if (type == 3)
					aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_59"));
				else if (type == 5)
					aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_60"));

				aRL.setForeground(Color.black);
				// Freezes the maximum at the preferred size of the text just set.
				aRL.setMaximumSize(aRL.getPreferredSize());

				// aR2B1 to aR2B3 keep their filters from initTextFields, with bounds 15, 7 and
				// 255.
				aR2B1.setMaximumSize(new Dimension(40, 20));
				aR2B1.setEditable(true);
				aR.add(aRL);
				addFields2.add(aR2B1);
				JLabel s = new JLabel("/");
				s.setForeground(Color.black);
				s.setBorder(new EmptyBorder(0, 5, 0, 5));
				addFields2.add(s);

				aR2B2.setMaximumSize(new Dimension(40, 20));
				aR2B2.setEditable(true);
				addFields2.add(aR2B2);
				JLabel s2 = new JLabel("/");
				s2.setForeground(Color.black);
				s2.setBorder(new EmptyBorder(0, 5, 0, 5));
				addFields2.add(s2);

				aR2B3.setMaximumSize(new Dimension(40, 20));
				aR2B3.setEditable(true);
				addFields2.add(aR2B3);

				aR.add(addFields2);
				addresspanel.add(aR);
			} else if (type == 48) {
				// Type 48 gets only a write row here, a single field bounded at 100; no read row
				// follows.
				aWL.setForeground(Color.black);
				aWL.setBorder(new EmptyBorder(0, 0, 0, 15));
				aW2B1.setMaximumSize(new Dimension(40, 20));
				aW2B1.setEditable(true);
				// This removal also drops aW2B1filter, which is why the other branch reattaches
				// that object before using the field.
				KeyListener[] listeners1 = aW2B1.getKeyListeners();
				for (int i = 0; i < listeners1.length; i++) {
					aW2B1.removeKeyListener(listeners1[i]);
				}

				aW2B1.addKeyListener(new KeyListener() {

					public void keyTyped(KeyEvent e) {
						char caracter = e.getKeyChar();
						if (((caracter < '0') || (caracter > '9'))
								&& (caracter != KeyEvent.VK_BACK_SPACE)) {
							e.consume();
						}
					}

					public void keyPressed(KeyEvent e) {
					}

					public void keyReleased(KeyEvent e) {
						if (!aW2B1.getText().equals("")) {
							if (Integer.parseInt(aW2B1.getText()) > 100) {
								aW2B1.setBackground(lightred);
								aW2B1.setForeground(Color.red);
							} else if ((Integer.parseInt(aW2B1.getText()) >= 0)
									&& (Integer.parseInt(aW2B1.getText()) <= 100)) {
								aW2B1.setBackground(Color.white);
								aW2B1.setForeground(Color.black);
							}
						} else {
							aW2B1.setBackground(Color.white);
							aW2B1.setForeground(Color.black);
						}
					}
				});

				aW.add(aWL);
				addFields.add(aW2B1);
				aW.add(addFields); // Adds the address field into the
				// white panel
				addresspanel.add(aW); // Adds the white box
				// with all the addresses
				// in it
				// ON ADDRESS PANEL
			}

		}
		// Appended last, so the apply button always sits under the address rows. Both are the same
		// instances on every call, and callers empty containerpanel first, so each appears once.
		containerpanel.add(addresspanel);
		containerpanel.add(auxapply);
		containerpanel.revalidate();
		containerpanel.repaint();
	}

	/**
	 * Compiles the pattern on every call and stores it and its matcher in the shared static fields
	 * before matching.
	 */
	public boolean validate(final String ip) {
		String IPADDRESS_PATTERN = "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\."
				+ "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\."
				+ "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\."
				+ "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";
		pattern = Pattern.compile(IPADDRESS_PATTERN);
		matcher = pattern.matcher(ip);
		// matches() requires the whole string to fit the pattern, so trailing text such as the
		// final dot in 1.2.3.4. makes it fail.
		return matcher.matches();
	}

	/**
	 * Clears the eighteen address fields and resets their colours. Colours change only in
	 * keyReleased, so setText alone would leave a red field red. Listeners, widths, editability
	 * and the device name stay as they are.
	 */
	public void setFieldsBlank() {
		// WRITE ADDRESS FIELDS
		aW1b1.setText("");
		aW1b1.setBackground(Color.white);
		aW1b1.setForeground(Color.black);
		aW1b2.setText("");
		aW1b2.setBackground(Color.white);
		aW1b2.setForeground(Color.black);
		aW1b3.setText("");
		aW1b3.setBackground(Color.white);
		aW1b3.setForeground(Color.black);
		// READ ADDRESS FIELDS
		aR1b1.setText("");
		aR1b1.setBackground(Color.white);
		aR1b1.setForeground(Color.black);
		aR1b2.setText("");
		aR1b2.setBackground(Color.white);
		aR1b2.setForeground(Color.black);
		aR1b3.setText("");
		aR1b3.setBackground(Color.white);
		aR1b3.setForeground(Color.black);
		// WRITE BLIND 1 FIELDS
		aW1B1.setText("");
		aW1B1.setBackground(Color.white);
		aW1B1.setForeground(Color.black);
		aW1B2.setText("");
		aW1B2.setBackground(Color.white);
		aW1B2.setForeground(Color.black);
		aW1B3.setText("");
		aW1B3.setBackground(Color.white);
		aW1B3.setForeground(Color.black);
		// READ BLIN 1FIELDS
		aR1B1.setText("");
		aR1B1.setBackground(Color.white);
		aR1B1.setForeground(Color.black);
		aR1B2.setText("");
		aR1B2.setBackground(Color.white);
		aR1B2.setForeground(Color.black);
		aR1B3.setText("");
		aR1B3.setBackground(Color.white);
		aR1B3.setForeground(Color.black);
		// WRITE BLIND 2 FIELDS
		aW2B1.setText("");
		aW2B1.setBackground(Color.white);
		aW2B1.setForeground(Color.black);
		aW2B2.setText("");
		aW2B2.setBackground(Color.white);
		aW2B2.setForeground(Color.black);
		aW2B3.setText("");
		aW2B3.setBackground(Color.white);
		aW2B3.setForeground(Color.black);
		// READ BLIND 2 FIELDS
		aR2B1.setText("");
		aR2B1.setBackground(Color.white);
		aR2B1.setForeground(Color.black);
		aR2B2.setText("");
		aR2B2.setBackground(Color.white);
		aR2B2.setForeground(Color.black);
		aR2B3.setText("");
		aR2B3.setBackground(Color.white);
		aR2B3.setForeground(Color.black);
	}

}
