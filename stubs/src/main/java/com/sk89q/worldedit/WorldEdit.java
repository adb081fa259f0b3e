// Small working replacement for WorldEdit, not the real one: reads Sponge v2 schematics and pastes their blocks into the stand-in server's worlds.
package com.sk89q.worldedit;

public class WorldEdit {
	private static final WorldEdit INSTANCE = new WorldEdit();
	private final EditSessionFactory factory = new EditSessionFactory();

	public static WorldEdit getInstance() { return INSTANCE; }

	public EditSessionFactory getEditSessionFactory() { return factory; }
}
