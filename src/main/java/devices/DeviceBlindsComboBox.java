package devices;

/**
 * Combo box of the blinds and windows types.
 */
public class DeviceBlindsComboBox extends DeviceAllComboBox {

	private static final long serialVersionUID = 1L;

	public DeviceBlindsComboBox(int lang) {
		// Each code must appear in DeviceDescription.TYPES, or its row shows the light icon and
		// the bare code.
		super(lang, new int[] { 4, 5, 38 });
	}
}
