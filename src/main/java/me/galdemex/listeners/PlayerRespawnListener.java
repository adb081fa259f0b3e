/*
 * Sends every respawning player to the plugin's one shared respawn location.
 */
package me.galdemex.listeners;

import me.galdemex.PVSkyBlock;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerRespawnListener implements Listener {

	/**
	 * HIGH priority runs after LOW and NORMAL listeners, so this location overrides any they set.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerRespawn(PlayerRespawnEvent e) {
		e.setRespawnLocation(PVSkyBlock.getRespawnLocation());
	}
}
