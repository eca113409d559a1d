package utils;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and installation files (*.knx) in a file chooser.
 */
public class KNXFilter extends FileFilter {

	@Override
	public boolean accept(File f) {
		// Folders stay listed so the user can move between them.
		return f.isDirectory() || getExtension(f).equalsIgnoreCase(".knx");
	}

	@Override
	public String getDescription() {
		return "*.knx";
	}

	/**
	 * The extension with its dot, e.g. ".knx"; "" when the name has none.
	 */
	public static String getExtension(File f) {
		String s = f.getName();
		int i = s.lastIndexOf('.');
		// Because of i > 0, a name that starts with its only dot, such as ".knx", has no
		// extension.
		return i > 0 ? s.substring(i) : "";
	}
}
