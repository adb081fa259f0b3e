// Small working replacement for WorldEdit, not the real one: reads Sponge v2 schematics and pastes their blocks into the stand-in server's worlds.
package com.sk89q.worldedit;

import com.sk89q.worldedit.bukkit.BukkitWorld;

import org.bukkit.Material;

/**
 * Writes blocks into one world; past maxBlocks changed blocks (-1: no limit) it throws.
 */
public class EditSession implements AutoCloseable {
	private final BukkitWorld world;
	private final int maxBlocks;
	private int changed;

	public EditSession(BukkitWorld world, int maxBlocks) {
		this.world = world;
		this.maxBlocks = maxBlocks;
	}

	public void setBlock(int x, int y, int z, Material type) throws MaxChangedBlocksException {
		if (maxBlocks >= 0 && changed >= maxBlocks) throw new MaxChangedBlocksException(maxBlocks);
		changed++;
		world.getWorld().getBlockAt(x, y, z).setType(type);
	}

	@Override
	public void close() {
	}
}
