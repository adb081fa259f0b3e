// Small working replacement for WorldEdit, not the real one: reads Sponge v2 schematics and pastes their blocks into the stand-in server's worlds.
package com.sk89q.worldedit.extent.clipboard.io;

import java.io.File;

public class ClipboardFormats {

	/** Known by the name alone, so a missing file fails when it is read. */
	public static ClipboardFormat findByFile(File file) {
		return file.getName().endsWith(".schematic") ? new ClipboardFormat() : null;
	}
}
