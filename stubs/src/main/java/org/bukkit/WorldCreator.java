// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit;

public class WorldCreator {
	private final String name;

	public WorldCreator(String name) { this.name = name; }

	/**
	 * Ignored here; Bukkit generates the world by this type.
	 */
	public WorldCreator type(WorldType type) { return this; }

	/** Generators are not run: a new world is empty. */
	public WorldCreator generator(String generator) { return this; }

	public WorldCreator generateStructures(boolean generate) { return this; }

	public World createWorld() { return Bukkit.getServer().createWorld(name); }
}
