// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/** Stacks in the order added; no slot or stack size limits. */
public class Inventory {
	private final List<ItemStack> items = new ArrayList<ItemStack>();

	public void clear() { items.clear(); }

	public void addItem(ItemStack... stacks) {
		// Never merges; Bukkit fills matching stacks first and returns leftovers.
		for (ItemStack s : stacks) items.add(new ItemStack(s.getType(), s.getAmount()));
	}

	@Override
	public String toString() { return items.toString(); }
}
