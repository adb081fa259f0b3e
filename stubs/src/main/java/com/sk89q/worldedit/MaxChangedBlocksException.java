// Small working replacement for WorldEdit, not the real one: reads Sponge v2 schematics and pastes their blocks into the stand-in server's worlds.
package com.sk89q.worldedit;

public class MaxChangedBlocksException extends WorldEditException {
	private static final long serialVersionUID = 1L;

	public MaxChangedBlocksException(int max) { super("Over " + max + " changed blocks"); }
}
