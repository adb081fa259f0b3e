/*
 * Applies the same island check to block placement. In the configured island world, a player
 * without the bypass permission may place a block only where the island at that spot is the one
 * they own or the one they are a member of. Placing where no island exists is cancelled at once.
 */
package me.galdemex.listeners;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Config;
import me.galdemex.database.Island;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceListener implements Listener {

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		if (e == null) {
			return;
		}

		if (e.getPlayer() == null) {
			return;
		}

		if (e.getBlock() == null) {
			return;
		}

		if (!e.getBlock().getLocation().getWorld().getName()
				.equals(PVSkyBlock.getConfiguration().getString(Config.ISLAND_WORLD_NAME))) {
			return;
		}

		if (e.getPlayer().hasPermission("pvskyblock.blockplace.bypass")) {
			return;
		}
	
		if (PVSkyBlock.getIslanddatabase().getByLocation(e.getBlock().getLocation()) == null) {
			e.setCancelled(true);
			return;
		}

		// Reached only when the lookup above found an island, so the equals calls below run on a
		// non-null value.
		Island thislocation = PVSkyBlock.getIslanddatabase().getByLocation(e.getBlock().getLocation());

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
		// Cancelling leaves the block unplaced, and either ownership or membership alone lets it
		// stand.
		if (notowner == true && notmember == true) {
			e.setCancelled(true);
		}
	}
}
