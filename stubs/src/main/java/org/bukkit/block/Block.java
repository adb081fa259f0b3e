// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private Inventory inventory;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }

	public Material getType() { return type; }

	/**
	 * No physics runs here, unlike Bukkit's setType, which applies physics by default.
	 */
	public void setType(Material type) {
		this.type = type;
		inventory = null;
		world.store(this);
	}

	/** A chest's state holds the block's own inventory, so changes to it are live. */
	public BlockState getState() {
		if (type != Material.CHEST) return new BlockState();
		if (inventory == null) inventory = new Inventory();
		return new Chest(inventory);
	}

	public Location getLocation() { return new Location(world, x, y, z); }

	public Block getRelative(BlockFace face) { return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ()); }
}
