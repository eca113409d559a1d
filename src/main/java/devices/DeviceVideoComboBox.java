package devices;

/**
 * Combo box of the IP cameras types.
 */
public class DeviceVideoComboBox extends DeviceAllComboBox {

	private static final long serialVersionUID = 1L;

	public DeviceVideoComboBox(int lang) {
		// Each code must appear in DeviceDescription.TYPES, or its row shows the light icon and
		// the bare code.
		super(lang, new int[] { 50, 51, 53 });
	}
}
