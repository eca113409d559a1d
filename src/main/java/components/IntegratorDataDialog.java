/*
 * Shows a fixed-size dialog where the user enters a name, a website and an email, with every label
 * and the save button's images taken from the "Messages" resource bundle for the chosen language.
 * The constructor builds and lays out all components, fills the three fields from the static name,
 * website and email values, and makes the dialog visible as its last step. Key listeners on the
 * fields cap their length and, for the name, the characters allowed. Pressing save copies the
 * field texts back into those static values, then hides and disposes the dialog, so the next
 * dialog opens pre-filled with them.
 */
package components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import main.InsideControl;

import utils.Utils;

public class IntegratorDataDialog extends JDialog implements ActionListener{

	
	private static final long serialVersionUID = 2953332465445630973L;
	private JPanel mPanel;
	private JLabel mTitle1;	
	private JLabel mTitle2;	
	private JLabel mTitle3;	
	private JTextField mText1;
	private JTextField mText2;
	private JTextField mText3;
	
	/**
	 * Static, so the entered values outlive each dialog and are shared by all instances; only the
	 * save button writes them, and each new dialog reads them when it is constructed.
	 */
	public static String name;
	public static String website;
	public static String email;


	
	private JButton ok;
	private JButton cancel;
	private JLabel mTitle4;
	
	private int lang;
	
	private Locale loc;
	
	private ResourceBundle mess;
	
	private JButton savedata;
	
	/**
	 * language picks the locale: 0 Spanish, 1 English, 2 German, 3 French; any other value leaves
	 * loc null when the bundle is looked up below.
	 */
	public IntegratorDataDialog ( final JFrame frame, final boolean modal, final int language )
	{
		super(frame, modal); 
		
		lang = language;
		
		if( lang==0){
			
    		loc  = new Locale("es", "ES");
    		
    	}else{
    		
    		if(lang == 1){
    			
    			loc  = new Locale("en", "UK");
    			
    		}else{
    			
    			if(lang==2){
    				
    				loc  = new Locale("de", "DE");
    				
    			}else if(lang == 3){
    				
    				loc = new Locale("fr", "FR");
    			}
    			
    		}
    		
    	}
		
		// Every getString call below throws MissingResourceException if its key is absent from the
		// bundle for this locale.
		mess = ResourceBundle.getBundle("Messages", loc);
		
		setMinimumSize(new Dimension(280, 350));
		
		setResizable(false);
		
		setLocation(Utils.getXPosition(frame), Utils.getYPosition(frame));
		setBackground(Color.white);
		
		
		mPanel = new JPanel();
		mPanel.setLayout(new BoxLayout(mPanel, BoxLayout.Y_AXIS));
		mPanel.setOpaque(true);
		mPanel.setBackground(Color.white);
		// The 25-pixel left inset indents every row of the vertical layout by the same amount.
		mPanel.setBorder(new EmptyBorder(0, 25, 0, 0));
		
		
		
		
		mTitle1 = new JLabel("");
		mTitle1.setText(mess.getString("INTEGRATORDATA_TITLE"));
		
		// German title is longer, so it gets a smaller font
		if(lang == 2){
			
			mTitle1.setFont(new Font("Arial", Font.BOLD, 16));
		}
		else{
			mTitle1.setFont(new Font("Arial", Font.BOLD, 18));
		}
		
		mTitle1.setForeground(new Color(74,41,36));
		
		mTitle1.setBorder(new EmptyBorder(35, 0, 0, 0));
		
		
		mTitle2 = new JLabel("");
		mTitle2.setText(mess.getString("INTEGRATORDATA_NAME"));
		mTitle2.setFont(new Font("Arial", Font.PLAIN, 12));
		mTitle2.setForeground(new Color(98,100,105));
		mTitle2.setBorder(new EmptyBorder(20, 0, 0, 0));
		mText1 = new JTextField(40);
		mText1.setSize(new Dimension(325, 20));
		// Capping the maximum size at the preferred size stops the vertical BoxLayout from
		// stretching the field across the panel; the other two fields reuse mText1's preferred
		// size, which matches their own because all three are built with 40 columns.
		mText1.setMaximumSize(mText1.getPreferredSize());
		
		mText1.addKeyListener(new KeyListener() {
			
			
			
            @Override
            public void keyTyped(final KeyEvent e) {
           
            	// The length is checked before the typed character is inserted, so with 20
            	// characters already present the 21st keystroke is consumed.
            	if(mText1.getText().length() >= 20) // limit textfield to 20 characters
                    e.consume(); 
            	
            	char c;
    			
  	          c = e.getKeyChar();
  	       // only digits, letters and spaces are accepted; backspace and delete typed events are consumed too
  	       if (!(( c >= '0' && c <= '9') || ( c >= 'a' && c <= 'z') || ( c >= 'A' && c <= 'Z') || c == KeyEvent.VK_SPACE)
  	               || c == KeyEvent.VK_BACK_SPACE || c == KeyEvent.VK_DELETE)
  	          {
  	          e.consume();
  	          }
                
            }

            @Override
            public void keyPressed(KeyEvent arg0) {
           
                
            }

            @Override
            public void keyReleased(KeyEvent arg0) {
            	
            }
        });
		
		
		
		mTitle3 = new JLabel("");
		mTitle3.setText(mess.getString("INTEGRATORDATA_WEBSITE"));
		mTitle3.setFont(new Font("Arial", Font.PLAIN, 12));
		mTitle3.setForeground(new Color(98,100,105));
		mTitle3.setBorder(new EmptyBorder(15, 0, 0, 0));
		mText2 = new JTextField(40);
		mText2.setSize(new Dimension(325, 20));
		mText2.setMaximumSize(mText1.getPreferredSize());
		
		mText2.addKeyListener(new KeyListener() {
			
			
			
            @Override
            public void keyTyped(final KeyEvent e) {
           
            	// Same length rule as the name field but with a 35-character cap, and any
            	// character is accepted.
            	if(mText2.getText().length() >= 35) // limit textfield to 35 characters
                    e.consume(); 
            	
            }

            @Override
            public void keyPressed(KeyEvent arg0) {
           
                
            }

            @Override
            public void keyReleased(KeyEvent arg0) {
            	
            }
        });
		
		
		
		mTitle4 = new JLabel("");
		mTitle4.setText(mess.getString("INTEGRATORDATA_EMAIL"));
		mTitle4.setFont(new Font("Arial", Font.PLAIN, 12));
		mTitle4.setForeground(new Color(98,100,105));
		mTitle4.setBorder(new EmptyBorder(15, 0, 0, 0));
		mText3 = new JTextField(40);
		mText3.setSize(new Dimension(325, 20));
		mText3.setMaximumSize(mText1.getPreferredSize());
		
		mText3.addKeyListener(new KeyListener() {
			
			
			
            @Override
            public void keyTyped(final KeyEvent e) {
           
            	// Email uses the same 35-character cap as the website and has no character filter.
            	if(mText3.getText().length() >= 35) // limit textfield to 35 characters
                    e.consume(); 
            	
            }

            @Override
            public void keyPressed(KeyEvent arg0) {
           
                
            }

            @Override
            public void keyReleased(KeyEvent arg0) {
            	
            }
        });
		

		
    	// The icon paths are themselves bundle entries, resolved as resources relative to the
    	// InsideControl class.
    	URL saveUrl = InsideControl.class.getResource(mess.getString("ROOMINFO_ICON_SAVE_SMALL"));
       	Image saveImage = Toolkit.getDefaultToolkit().getImage(saveUrl);
       	// Both images are scaled to 80x25 to match the button's preferred size, so the icon fills
       	// the button exactly.
       	Image saveScaled = saveImage.getScaledInstance(80, 25, Image.SCALE_SMOOTH);  
       	Icon saveIcon = new ImageIcon (saveScaled);
       	
    	URL saveHoverUrl = InsideControl.class.getResource(mess.getString("ROOMINFO_ICON_SAVE_SMALL_HOVER"));
       	Image saveHoverImage = Toolkit.getDefaultToolkit().getImage(saveHoverUrl);
       	Image saveHoverScaled = saveHoverImage.getScaledInstance(80, 25, Image.SCALE_SMOOTH);  
       	Icon saveHoverIcon = new ImageIcon (saveHoverScaled);
    
    	
    	savedata = new JButton("");
    	savedata.setPreferredSize(new Dimension(80, 25));
    	savedata.setMaximumSize(savedata.getPreferredSize());
    	savedata.setIcon(saveIcon);
    	// The hover image doubles as the pressed image, so hovering and clicking look the same.
    	savedata.setPressedIcon(saveHoverIcon);
    	savedata.setRolloverIcon(saveHoverIcon);
    	// Together with the next three calls, this leaves only the icon visible, with no
    	// background, border or focus ring.
    	savedata.setOpaque(false);
    	savedata.setBorderPainted(false);
    	savedata.setFocusPainted(false);
    	savedata.setContentAreaFilled(false);
    	savedata.setBorder(new EmptyBorder(0, 0, 0, 0));
    	savedata.addActionListener(new ActionListener(){

    		
    		public void actionPerformed(final ActionEvent arg0)
    	    {
    	        
    	    		System.out.println("Saving data");
    	    		// The field texts are copied into the static values that the constructor reads
    	    		// back into the fields when a later dialog is created.
    	    		name = mText1.getText();
    	    		website = mText2.getText();
    	    		email = mText3.getText();				
    		    		
    		    		System.out.println("DATA STORED_ "+name+ website + email);
				 
    		    		setVisible(false);
							
							// The saved values remain in the static fields after the window is
							// released.
							dispose();
    		        
    	    }
    		
    	});
		
	
		// Prefills the fields from the last saved values.
		mText1.setText(name);
		mText2.setText(website);
		mText3.setText(email);
		
		
		
		mPanel.add( mTitle1 );
		
		
		mPanel.add(mTitle2);
		mPanel.add(Box.createRigidArea(new Dimension(0,5)));
		mPanel.add(mText1);
		
		mPanel.add(mTitle3);
		mPanel.add(Box.createRigidArea(new Dimension(0,5)));
		mPanel.add(mText2);
		
		mPanel.add(mTitle4);
		mPanel.add(Box.createRigidArea(new Dimension(0,5)));
		mPanel.add(mText3);
		
		mPanel.add(Box.createRigidArea(new Dimension(0,20)));
		
		
		mPanel.add( savedata );
		
		
		add(mPanel);
		
		
		// Called only after every component is added; for a modal dialog, Swing blocks this call
		// until the save button hides the dialog, so the constructor returns only after the dialog
		// closes.
		setVisible(true);	
		
	}
	
	
	
	public void actionPerformed( final ActionEvent ae )
	    {
		
		
	    }


}
