/*
 * Keeps players from breaking blocks in the configured island world unless the block is on an
 * island they own or belong to. Events in other worlds pass through, as do events from players
 * holding the bypass permission. A block with no island at its location can never be broken by
 * anyone else. The island found at the block is compared with the player's owned island and then
 * with their member island, and the break is cancelled only when neither matches.
 */
package me.galdemex.listeners;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Config;
import me.galdemex.database.Island;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener {

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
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

		if (e.getPlayer().hasPermission("pvskyblock.blockbreak.bypass")) {
			return;
		}

		if (PVSkyBlock.getIslanddatabase().getByLocation(e.getBlock().getLocation()) == null) {
			e.setCancelled(true);
			return;
		}

		Island thislocation = PVSkyBlock.getIslanddatabase().getByLocation(e.getBlock().getLocation());

		boolean notowner = false;
		boolean notmember = false;

		if (PVSkyBlock.getIslanddatabase().getByOwner(PVSkyBlock.getUserdatabase().getUser(e.getPlayer().getName())) == null
				|| !thislocation.equals(PVSkyBlock.getIslanddatabase().getByOwner(PVSkyBlock.getUserdatabase().getUser(e.getPlayer().getName())))) {
			notowner = true;
		}
		if (PVSkyBlock.getIslanddatabase().getByMember(PVSkyBlock.getUserdatabase().getUser(e.getPlayer().getName())) == null
				|| !thislocation.equals(PVSkyBlock.getIslanddatabase().getByMember(PVSkyBlock.getUserdatabase().getUser(e.getPlayer().getName())))) {
			notmember = true;
		}
		// Either match is enough, so a member who owns no island can still break blocks there.
		if (notowner == true && notmember == true) {
			e.setCancelled(true);
		}
	}
}
