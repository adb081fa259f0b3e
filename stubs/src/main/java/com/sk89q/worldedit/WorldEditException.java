// Small working replacement for WorldEdit, not the real one: reads Sponge v2 schematics and pastes their blocks into the stand-in server's worlds.
package com.sk89q.worldedit;

public class WorldEditException extends Exception {
	private static final long serialVersionUID = 1L;

	public WorldEditException(String message) { super(message); }
}
