// Small working replacement for WorldEdit, not the real one: reads Sponge v2 schematics and pastes their blocks into the stand-in server's worlds.
package com.sk89q.worldedit.extent.clipboard;

import com.sk89q.worldedit.math.BlockVector3;

import org.bukkit.Material;

/**
 * A box of blocks from getMinimumPoint over getDimensions; getOrigin is the point that a paste puts
 * at its target.
 */
public class Clipboard {
	private final BlockVector3 min, origin, dimensions;
	private final Material[] blocks;

	/** blocks is indexed x + z * width + y * width * length, from the minimum point. */
	public Clipboard(BlockVector3 min, BlockVector3 origin, BlockVector3 dimensions, Material[] blocks) {
		this.min = min;
		this.origin = origin;
		this.dimensions = dimensions;
		this.blocks = blocks;
	}

	public BlockVector3 getMinimumPoint() { return min; }

	public BlockVector3 getMaximumPoint() {
		return BlockVector3.at(min.getBlockX() + dimensions.getBlockX() - 1, min.getBlockY() + dimensions.getBlockY() - 1, min.getBlockZ() + dimensions.getBlockZ() - 1);
	}

	public BlockVector3 getOrigin() { return origin; }

	public BlockVector3 getDimensions() { return dimensions; }

	/** The block at x, y, z counted from the minimum point. */
	public Material getBlock(int x, int y, int z) {
		// In WorldEdit, Clipboard is an interface whose getBlock takes absolute clipboard
		// coordinates.
		return blocks[x + z * dimensions.getBlockX() + y * dimensions.getBlockX() * dimensions.getBlockZ()];
	}
}
