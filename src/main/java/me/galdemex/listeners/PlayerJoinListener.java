/*
 * Creates a user record for a joining player when none is found by name, so every lookup below
 * finds one.
 */
package me.galdemex.listeners;

import me.galdemex.PVSkyBlock;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

	@EventHandler
	public void joinevent(PlayerJoinEvent e) {
		if (e == null) {
			return;
		}

		if (e.getPlayer() == null) {
			return;
		}

		if (PVSkyBlock.getUserdatabase().getUser(e.getPlayer().getName()) == null) {
			PVSkyBlock.getUserdatabase().addUser(e.getPlayer());
		}

		if (PVSkyBlock.getUserdatabase().getUser(e.getPlayer().getName()).isCleanOnJoin()) {
			e.getPlayer().getInventory().clear();
			e.getPlayer().getEnderChest().clear();
			// Clearing the flag means the inventory and ender chest are wiped only on the first
			// join after the flag was set.
			PVSkyBlock.getUserdatabase().getUser(e.getPlayer().getName()).setCleanOnJoin(false);
		}
	}
}
