// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }

	public int getAmount() { return amount; }

	@Override
	public String toString() { return type + " x" + amount; }
}
