package devices;

/**
 * Combo box of the generic devices types.
 */
public class DeviceGenericComboBox extends DeviceAllComboBox {

	private static final long serialVersionUID = 1L;

	public DeviceGenericComboBox(int lang) {
		// Each code must appear in DeviceDescription.TYPES, or its row shows the light icon and
		// the bare code.
		super(lang, new int[] { 6, 7, 8, 11, 20, 32, 33, 39 });
	}
}
