package me.galdemex.commands;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Message;
import me.galdemex.database.User;
import me.galdemex.utils.Utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

public class IsSethome {

	/**
	 * Sets the island home to the block where the player stands. An owner updates their own
	 * island; otherwise a member updates the island they belong to.
	 */
	public IsSethome(User u, Player player, String command, String[] args) {
		if (PVSkyBlock.getIslanddatabase().getByOwner(u) == null && PVSkyBlock.getIslanddatabase().getByMember(u) == null) {
			player.sendMessage(Utils.replace(
					PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_TELEPORT_FAIL_YOU_HEAVE_NO_ISLAND), u));
			return;
		}
		// Ownership is looked up by nick here but by User elsewhere. The owner branch takes
		// precedence over membership.
		if (PVSkyBlock.getIslanddatabase().getByOwner(u.getNick()) != null) {
			Location home = player.getLocation();
			// The player must stand on a solid block. AIR and non-solid blocks such as water under the
			// feet are rejected with the "no safe position" message.
			if (home.getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR
					|| !home.getBlock().getRelative(BlockFace.DOWN).getType().isSolid()) {
				player.sendMessage(Utils.replace(PVSkyBlock.getMessages()
						.getMessage(Message.ISLAND_HOME_COORDS_FIX_FAIL_SAFE_POSITION_NOT_FOUND), u));
				return;
			}
			PVSkyBlock.getIslanddatabase().getByOwner(u).setHome(
					new Location(home.getWorld(), home.getBlockX(), home.getBlockY(), home.getBlockZ()));
			player.sendMessage(Utils.replace(
					PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_COORDS_FIX_SUCCESS), u));
			return;
		}
		if (PVSkyBlock.getIslanddatabase().getByMember(u) != null) {
			Location home = player.getLocation();
			if (home.getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR
					|| !home.getBlock().getRelative(BlockFace.DOWN).getType().isSolid()) {
				player.sendMessage(Utils.replace(PVSkyBlock.getMessages()
						.getMessage(Message.ISLAND_HOME_COORDS_FIX_FAIL_SAFE_POSITION_NOT_FOUND), u));
				return;
			}
			PVSkyBlock.getIslanddatabase().getByMember(u).setHome(
					new Location(home.getWorld(), home.getBlockX(), home.getBlockY(), home.getBlockZ()));
			player.sendMessage(Utils.replace(
					PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_COORDS_FIX_SUCCESS), u));
			return;
		} else {
			player.sendMessage(Utils.replace(
					PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_TELEPORT_FAIL_YOU_HEAVE_NO_ISLAND), u));
			return;
		}
	}
}
