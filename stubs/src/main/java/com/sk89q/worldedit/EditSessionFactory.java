// Small working replacement for WorldEdit, not the real one: reads Sponge v2 schematics and pastes their blocks into the stand-in server's worlds.
package com.sk89q.worldedit;

import com.sk89q.worldedit.bukkit.BukkitWorld;

public class EditSessionFactory {
	public EditSession getEditSession(BukkitWorld world, int maxBlocks) { return new EditSession(world, maxBlocks); }
}
