/*
 * Restricts where players can move in the configured island world, judging each move by its
 * destination. Players with the bypass permission are not checked, and neither are moves into
 * other worlds. Otherwise the move is cancelled when the destination lies on no island, or on an
 * island the player neither owns nor belongs to, so the player stays where they started.
 */
package me.galdemex.listeners;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Config;
import me.galdemex.database.Island;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveListener implements Listener {

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		if (e == null) {
			return;
		}

		if (e.getPlayer() == null) {
			return;
		}

		if (e.getFrom() == null) {
			return;
		}

		if (e.getTo() == null) {
			return;
		}

		if (!e.getTo().getWorld().getName().equals(PVSkyBlock.getConfiguration().getString(Config.ISLAND_WORLD_NAME))) {
			return;
		}

		if (e.getPlayer().hasPermission("pvskyblock.playermove.bypass")) {
			return;
		}

		// Low destinations skip the island checks: with a configured minimum build height of 0, a
		// move to block Y 1 or below is allowed.
		if (e.getTo().getBlockY() <= PVSkyBlock.getConfiguration().getInt(Config.MIN_BUILD_HEIGHT) + 1) {
			return;
		}

		if (PVSkyBlock.getIslanddatabase().getByLocation(e.getTo()) == null) {
			e.setCancelled(true);
			return;
		}

		Island thislocation = PVSkyBlock.getIslanddatabase().getByLocation(e.getTo());

		boolean notowner = false;
		boolean notmember = false;

		if (PVSkyBlock.getIslanddatabase().getByOwner(PVSkyBlock.getUserdatabase().getUser(e.getPlayer().getName())) == null
				|| !thislocation
					.equals(PVSkyBlock.getIslanddatabase().getByOwner(PVSkyBlock.getUserdatabase().getUser(e.getPlayer().getName())))) {
			notowner = true;
		}
		if (PVSkyBlock.getIslanddatabase().getByMember(PVSkyBlock.getUserdatabase().getUser(e.getPlayer().getName())) == null
				|| !thislocation
					.equals(PVSkyBlock.getIslanddatabase().getByMember(PVSkyBlock.getUserdatabase().getUser(e.getPlayer().getName())))) {
			notmember = true;
		}
		if (notowner == true && notmember == true) {
			e.setCancelled(true);
		}
	}
}
