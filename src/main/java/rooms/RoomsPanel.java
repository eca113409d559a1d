package rooms;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import main.InsideControl;
import model.Room;

/**
 * The room list: one RoomPanel a room, in the house's order. roomscount is shown in the rooms
 * tool bar, so that every child of this panel stays a RoomPanel.
 */
public class RoomsPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	public JLabel roomscount = new JLabel("");

	public RoomsPanel() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setOpaque(false);
	}

	/**
	 * Appends the tile of a duplicated room of the selected room: realCount rooms there will be,
	 * so its id is realCount - 1. It shows imgBlack when given, else the selected room's icon.
	 */
	public void addRoomPanel(BufferedImage img, BufferedImage imgBlack, String name, int realCount) {
		// roomselected must be a valid room index, or ArrayList.get throws.
		Room source = InsideControl.house.getRoomAt(InsideControl.roomselected);
		// realCount already includes the new room, so 5 rooms give id 4; the tile copies the
		// selected room's icon and device count.
		final RoomPanel room = new RoomPanel(realCount - 1, source.getImage(), name,
				source.getDevices().size(), InsideControl.language);
		if (imgBlack != null) {
			room.setIcon(imgBlack);
		}
		// room is final, so the listener reports this exact tile.
		room.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent arg0) {
				InsideControl.roomListenerFunction(room);
			}
		});
		add(room);
		// 80 pixels a tile; nothing is revalidated here, so the new tile is laid out once the
		// container is next revalidated.
		setPreferredSize(new Dimension(201, getComponentCount() * 80));
	}
}
