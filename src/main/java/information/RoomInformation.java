/*
 * Builds a fixed-size, transparent Swing panel for editing one room. It holds a text field for the
 * room name, a 65x65 preview of the room's icon, and image buttons for changing the icon and
 * saving. The constructor picks a locale from the language number and loads the label texts and
 * button image paths from the Messages bundle. It then nests the panels into one vertical stack.
 * setIcon and setRoomName update the preview and the name afterwards. No listeners are attached to
 * the buttons here, and every part is a public field so other code can reach it.
 */
package information;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import main.InsideControl;

import rooms.RoomComboBox;

public class RoomInformation extends JPanel {

	private static final long serialVersionUID = 1L;

	public JPanel titlepanel;
	public JPanel containerpanel;
	public JPanel roomnamepanel;
	public JPanel roomiconpanel;
	public RoomComboBox roomcombo;
	public String path;
	public ImageIcon icon;
	public JLabel label;
	public JLabel change;
	public JLabel changed;
	public JLabel roomnamelabel;
	public JTextField roomname;
	public JLabel roomnamelimit;
	public JButton applychanges;
	public JButton changeicon;
	public JButton donechangeicon;
	public JPanel auxapply;
	public String iconstring;
	/**
	 * Starts at 99, which none of the locale branches match; the constructor overwrites it with
	 * its argument.
	 */
	public int lang = 99;
	
	/**
	 * Static, so all instances share the locale and the bundle, and each new RoomInformation
	 * replaces them for every instance.
	 */
	public static Locale loc;
	public static ResourceBundle mess;

	/**
	 * roomName is the initial room name and iconName the icon base name, used as
	 * "/icons_rooms/" + iconName + "black.png".
	 */
	public RoomInformation(String roomName, String iconName, int language) {

		this.setOpaque(false);
		this.setLayout(new BorderLayout());
		
		// Preferred and maximum size are set equal so that layouts which honour maximum size, such
		// as BoxLayout, do not stretch the panel beyond 425x2000.
		this.setPreferredSize(new Dimension(425, 2000));
		this.setMaximumSize(this.getPreferredSize());
		
		lang = language;
		// Languages 0 to 3 pick Spanish, English, German or French. Any other value leaves loc as
		// an earlier instance set it, and the bundle is then looked up with that locale.
		if (lang == 0){
			loc = new Locale("es", "ES");
		}else if(lang == 1){
			loc = new Locale("en", "UK");
		}else if (lang == 2){
			loc = new Locale("de", "DE");
		}else if (lang == 3){
			loc = new Locale("fr", "FR");
		}
		// Every label text and button image path below comes from this bundle, so each Messages
		// file must define these keys, or getString throws MissingResourceException.
		mess = ResourceBundle.getBundle("Messages", loc);
		
		roomcombo = new RoomComboBox();
		roomcombo.setFocusable(true);
		roomcombo.setAlignmentX(CENTER_ALIGNMENT);
		roomcombo.setAlignmentY(TOP_ALIGNMENT);
		roomcombo.setPreferredSize(new Dimension(300, 275));
		roomcombo.setMaximumSize(roomcombo.getPreferredSize());
		roomcombo.setOpaque(false);

		titlepanel = new JPanel();
		titlepanel.setLayout(new BorderLayout());
		titlepanel.setPreferredSize(new Dimension(425, 40));

		titlepanel.setOpaque(false);
		titlepanel.setMaximumSize(titlepanel.getPreferredSize());

		// CONTAINERPANEL
		containerpanel = new JPanel();
		containerpanel.setLayout(new BoxLayout(containerpanel, BoxLayout.Y_AXIS));
		containerpanel.setPreferredSize(new Dimension(425, 2000));

		containerpanel.setOpaque(false);
		containerpanel.setMaximumSize(containerpanel.getPreferredSize());
		
		//PANEL NOMBRE HABITACIÓN
		roomnamepanel = new JPanel();
		roomnamepanel.setLayout(new BorderLayout());
		roomnamepanel.setOpaque(false);
		roomnamepanel.setBorder(new EmptyBorder(0, 10, 0, 10));
		roomnamepanel.setPreferredSize(new Dimension(425, 35));
		roomnamepanel.setMaximumSize(roomnamepanel.getPreferredSize());

		//LABEL NOMBRE HABITACIÓN
		roomnamelabel = new JLabel("");
		roomnamelabel.setText(mess.getString("ROOMINFO_ROOMNAMELABEL"));
		roomnamelabel.setBorder(new EmptyBorder(0, 17, 0, 0));
		roomnamelabel.setFont(new Font("Arial", Font.PLAIN, 12));
		roomnamelabel.setForeground(Color.black);
		roomnamelabel.setPreferredSize(new Dimension(170, 40));
		roomnamelabel.setMaximumSize(roomnamelabel.getPreferredSize());
		
		//LABEL LIMITE CARACTERES
		roomnamelimit = new JLabel("");
		roomnamelimit.setText(mess.getString("ROOMINFO_NAMELIMIT"));
		roomnamelimit.setBorder(new EmptyBorder(15, 35, 0, 0));
		roomnamelimit.setFont(new Font("Arial", Font.ITALIC, 13));
		roomnamelimit.setForeground(Color.black);
		roomnamelimit.setAlignmentX(CENTER_ALIGNMENT);
		roomnamelimit.setPreferredSize(new Dimension(300, 40));
		roomnamelimit.setMaximumSize(roomnamelimit.getPreferredSize());
		
		roomname = new JTextField(20);
		roomname.setText(roomName);
		roomname.setPreferredSize(new Dimension(350, 20));
		roomname.setMaximumSize(roomname.getPreferredSize());

		// no '_' allowed, max 15 characters
		roomname.addKeyListener(new KeyListener() {
			public void keyReleased(KeyEvent event) {
			}

			// Runs on keyTyped, before the character is inserted, so the length checked is the
			// text without this key. At 14 characters a 15th is accepted; at 15 the next one is
			// consumed. Only typed keys pass through here; text given through setText or
			// setRoomName is not limited.
			public void keyTyped(KeyEvent event) {
				char c = event.getKeyChar();
				if (c == '_') {
					event.consume(); // ignorar caracter.
				}

				if (roomname.getText().length() >= 15) {
					event.consume(); // ignorar caracter.
				}
			}

			public void keyPressed(KeyEvent event) {

			}

		});

		// PANEL ROOM ICON
		roomiconpanel = new JPanel();
		roomiconpanel.setLayout(new FlowLayout());
		roomiconpanel.setBackground(Color.red);
		roomiconpanel.setOpaque(false);
		roomiconpanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		roomiconpanel.setPreferredSize(new Dimension(425, 550));
		roomiconpanel.setMaximumSize(roomiconpanel.getPreferredSize());

		// Uses the black variant of the base name, while setIcon uses the darkgray variant. For
		// example, "bed" gives "/icons_rooms/bedblack.png" here and "/icons_rooms/beddarkgray.png"
		// there. iconstring keeps the base name, not the path.
		path = "/icons_rooms/" + iconName + "black.png";
		iconstring = iconName;
		// With a leading slash, getResource resolves from the classpath root. The image is then
		// scaled to 65x65 to match the label's fixed size.
		URL url = this.getClass().getResource(path);
		Image image = Toolkit.getDefaultToolkit().getImage(url);
		Image imgresized = image.getScaledInstance(65, 65, Image.SCALE_SMOOTH);
		icon = new ImageIcon(imgresized);

		label = new JLabel("");
		label.setIcon(icon);
		label.setPreferredSize(new Dimension(65, 65));
		label.setMaximumSize(label.getPreferredSize());
		
		change = new JLabel("");
		change.setBorder(new EmptyBorder(45, 5, 0, 0));
		change.setFont(new Font("Arial", Font.PLAIN, 10));
		change.setForeground(Color.black);
		change.setPreferredSize(new Dimension(320, 60));
		change.setMaximumSize(change.getPreferredSize());
		change.setAlignmentY(TOP_ALIGNMENT);

		changed = new JLabel("");
		changed.setBorder(new EmptyBorder(0, 0, 0, 0));
		changed.setFont(new Font("Arial", Font.PLAIN, 10));
		changed.setForeground(Color.black);
		changed.setPreferredSize(new Dimension(375, 20));
		changed.setMaximumSize(change.getPreferredSize());
		change.setAlignmentX(LEFT_ALIGNMENT);
		changed.setAlignmentY(TOP_ALIGNMENT);

		// Button image paths are read from the bundle, so each language can supply its own button
		// art. They are resolved through InsideControl's class.
		URL saveUrl = InsideControl.class.getResource(mess.getString("ROOMINFO_ICON_SAVE_SMALL"));
		Image saveImage = Toolkit.getDefaultToolkit().getImage(saveUrl);
		Image saveScaled = saveImage.getScaledInstance(80, 25, Image.SCALE_SMOOTH);
		Icon saveIcon = new ImageIcon(saveScaled);

		URL saveHoverUrl = InsideControl.class.getResource(mess.getString("ROOMINFO_ICON_SAVE_SMALL_HOVER"));
		Image saveHoverImage = Toolkit.getDefaultToolkit().getImage(saveHoverUrl);
		Image saveHoverScaled = saveHoverImage.getScaledInstance(80, 25, Image.SCALE_SMOOTH);
		Icon saveHoverIcon = new ImageIcon(saveHoverScaled);

		applychanges = new JButton("");
		applychanges.setPreferredSize(new Dimension(80, 25));
		applychanges.setMaximumSize(applychanges.getPreferredSize());
		applychanges.setIcon(saveIcon);
		// The hover image serves both the pressed and the rollover state. Border, focus ring and
		// content fill are switched off below so only the image is drawn.
		applychanges.setPressedIcon(saveHoverIcon);
		applychanges.setRolloverIcon(saveHoverIcon);
		applychanges.setOpaque(false);

		applychanges.setBorderPainted(false);
		applychanges.setFocusPainted(false);
		applychanges.setContentAreaFilled(false);

		auxapply = new JPanel();
		// Stacks the change-icon button above the save button, with a 3-pixel gap between them.
		auxapply.setLayout(new BoxLayout(auxapply, BoxLayout.Y_AXIS));
		auxapply.setPreferredSize(new Dimension(376, 80));
		auxapply.setMaximumSize(auxapply.getPreferredSize());
		auxapply.setOpaque(false);

		//CHANGE ICON
		URL changeUrl = InsideControl.class.getResource(mess.getString("ROOMINFO_ICON_CHANGE"));
		Image changeImage = Toolkit.getDefaultToolkit().getImage(changeUrl);
		Image changeScaled = changeImage.getScaledInstance(80, 25, Image.SCALE_SMOOTH);
		Icon changeIcon = new ImageIcon(changeScaled);

		URL changeHoverUrl = InsideControl.class.getResource(mess.getString("ROOMINFO_ICON_CHANGE_HOVER"));
		Image changeHoverImage = Toolkit.getDefaultToolkit().getImage(changeHoverUrl);
		Image changeHoverScaled = changeHoverImage.getScaledInstance(80, 25, Image.SCALE_SMOOTH);
		Icon changeHoverIcon = new ImageIcon(changeHoverScaled);

		changeicon = new JButton("");
		changeicon.setPreferredSize(new Dimension(80, 25));
		changeicon.setMaximumSize(changeicon.getPreferredSize());
		changeicon.setIcon(changeIcon);
		changeicon.setPressedIcon(changeHoverIcon);
		changeicon.setRolloverIcon(changeHoverIcon);
		changeicon.setOpaque(false);

		changeicon.setBorderPainted(false);
		changeicon.setFocusPainted(false);
		changeicon.setContentAreaFilled(false);
			
		URL doneUrl = InsideControl.class.getResource(mess.getString("ROOMINFO_ICON_DONE"));
		Image doneImage = Toolkit.getDefaultToolkit().getImage(doneUrl);
		Image doneScaled = doneImage.getScaledInstance(80, 25, Image.SCALE_SMOOTH);
		Icon doneIcon = new ImageIcon(doneScaled);

		URL doneHoverUrl = InsideControl.class.getResource(mess.getString("ROOMINFO_ICON_DONE_HOVER"));
		Image doneHoverImage = Toolkit.getDefaultToolkit().getImage(doneHoverUrl);
		Image doneHoverScaled = doneHoverImage.getScaledInstance(80, 25, Image.SCALE_SMOOTH);
		Icon doneHoverIcon = new ImageIcon(doneHoverScaled);

		donechangeicon = new JButton("");
		donechangeicon.setPreferredSize(new Dimension(80, 25));
		donechangeicon.setMaximumSize(donechangeicon.getPreferredSize());
		donechangeicon.setIcon(doneIcon);
		donechangeicon.setPressedIcon(doneHoverIcon);
		donechangeicon.setRolloverIcon(doneHoverIcon);
		donechangeicon.setOpaque(false);

		donechangeicon.setBorderPainted(false);
		donechangeicon.setFocusPainted(false);
		donechangeicon.setContentAreaFilled(false);

		auxapply.add(changeicon);
		auxapply.add(Box.createRigidArea(new Dimension(0, 3)));
		auxapply.add(applychanges);
		
		// The caption sits at the left edge and the text field at the right edge of the 425-wide
		// row, inside its 10-pixel side borders.
		roomnamepanel.add(roomnamelabel,BorderLayout.WEST);
		roomnamepanel.add(roomname,BorderLayout.EAST);
		
		// FlowLayout takes no constraints and lays items left to right with 5-pixel gaps, inside a
		// usable width of 425 - 2*5 = 415. The icon plus gap plus change label is 65+5+320 = 390,
		// which fits. Adding 5+376 for the button column reaches 771, so that column wraps to a
		// second row.
		roomiconpanel.add(label, BorderLayout.PAGE_START);
		roomiconpanel.add(change);
		roomiconpanel.add(auxapply);

		// From the top, the stack holds: a 40-pixel gap, the name row, a zero-height spacer, the
		// character-limit note, then the icon panel.
		containerpanel.add(Box.createRigidArea(new Dimension(0, 40)));
		containerpanel.add(roomnamepanel);
		containerpanel.add(Box.createRigidArea(new Dimension(0, 0)));
		containerpanel.add(roomnamelimit);
		containerpanel.add(roomiconpanel);

		add(titlepanel, BorderLayout.NORTH);
		add(containerpanel, BorderLayout.PAGE_START);
	}

	// SET ICON
	public void setIcon(String iconName) {
		// iconName is the icon base name used to build the resource path, the same way as in the
		// constructor.
		path = "/icons_rooms/" + iconName + "darkgray.png";
		iconstring = iconName;
		URL url = this.getClass().getResource(path);
		Image image = Toolkit.getDefaultToolkit().getImage(url);
		Image imgresized = image.getScaledInstance(65, 65, Image.SCALE_SMOOTH);
		icon = new ImageIcon(imgresized);
		// Setting the label's icon is what updates the visible preview, and the label keeps its
		// 65x65 size so the scaled image fits it exactly.
		label.setIcon(icon);

	}

	/**
	 * Writes the field directly, without the typed-key filter, so a name longer than 15 characters
	 * or one containing '_' is kept as given.
	 */
	public void setRoomName(String name) {
		roomname.setText(name);
	}

}
