// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit;

/**
 * The materials the plug-in names and the island's blocks; items are neither solid nor transparent.
 */
public enum Material {
	AIR(false, true), DIRT(true, false), GRASS_BLOCK(true, false), CHEST(true, false), END_PORTAL_FRAME(true, false),
	CACTUS(true, false), OAK_SAPLING(false, true), SUGAR_CANE(false, true), BROWN_MUSHROOM(false, true), RED_MUSHROOM(false, true),
	STRING(false, false), LAVA_BUCKET(false, false), WATER_BUCKET(false, false), BONE(false, false), PUMPKIN_SEEDS(false, false),
	MELON_SLICE(false, false);

	private final boolean solid, transparent;

	Material(boolean solid, boolean transparent) {
		this.solid = solid;
		this.transparent = transparent;
	}

	public boolean isSolid() { return solid; }

	public boolean isTransparent() { return transparent; }
}
