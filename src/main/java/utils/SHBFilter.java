package utils;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and project files (*.shb) in a file chooser.
 */
public class SHBFilter extends FileFilter {

	@Override
	public boolean accept(File f) {
		// Case is ignored, so "HOME.SHB" is listed too.
		return f.isDirectory() || KNXFilter.getExtension(f).equalsIgnoreCase(".shb");
	}

	@Override
	public String getDescription() {
		return "*.shb";
	}
}
