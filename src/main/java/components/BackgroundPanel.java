package components;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Panel that paints an image over its whole area, behind its children.
 */
public class BackgroundPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private Image img;

	public BackgroundPanel(Image img) {
		this.img = img;
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Stretches the image to the panel's current size on every repaint, ignoring its aspect
		// ratio.
		g.drawImage(img, 0, 0, getWidth(), getHeight(), this);
		super.paintComponent(g);
	}
}
