// Small working replacement for WorldEdit, not the real one: reads Sponge v2 schematics and pastes their blocks into the stand-in server's worlds.
package com.sk89q.worldedit.extent.clipboard.io;

import java.io.InputStream;

/** The Sponge schematic format, version 2. */
public class ClipboardFormat {
	public ClipboardReader getReader(InputStream in) { return new ClipboardReader(in); }
}
