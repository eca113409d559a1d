package devices;

/**
 * Combo box of the alarm devices types.
 */
public class DeviceAlarmsComboBox extends DeviceAllComboBox {

	private static final long serialVersionUID = 1L;

	public DeviceAlarmsComboBox(int lang) {
		// Each code must appear in DeviceDescription.TYPES, or its row shows the light icon and
		// the bare code.
		super(lang, new int[] { 25, 26, 27, 28, 40, 41, 42 });
	}
}
