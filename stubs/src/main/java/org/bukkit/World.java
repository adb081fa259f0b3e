// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

/**
 * A world held in memory: only blocks that are not air are stored.
 */
public class World {
	private final String name;
	private final Map<Long, Block> blocks = new HashMap<Long, Block>();

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	public Block getBlockAt(int x, int y, int z) {
		Block b = blocks.get(key(x, y, z));
		return b != null ? b : new Block(this, x, y, z);
	}

	public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

	/** Called by Block.setType to keep the stored blocks in step. */
	public void store(Block b) {
		if (b.getType() == Material.AIR) blocks.remove(key(b.getX(), b.getY(), b.getZ()));
		else blocks.put(key(b.getX(), b.getY(), b.getZ()), b);
	}

	private static long key(int x, int y, int z) {
		return ((x & 0x3FFFFFFL) << 38) | ((z & 0x3FFFFFFL) << 12) | (y & 0xFFFL);
	}
}
