// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
	private final Inventory inventory;

	public Chest(Inventory inventory) { this.inventory = inventory; }

	public Inventory getBlockInventory() { return inventory; }
}
