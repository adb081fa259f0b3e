/*
 * Lets an island member leave the island they belong to. The leaver is told, and so is the owner
 * if online. The leaver is then removed from the member list, has inventory and ender chest wiped
 * when configured, and is sent to the respawn point.
 */
package me.galdemex.commands;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Config;
import me.galdemex.config.Message;
import me.galdemex.database.User;
import me.galdemex.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class IsLeave {

	public IsLeave(User u, Player player, String cmdlabel, String[] args) {
		if (PVSkyBlock.getIslanddatabase().getByMember(u) == null) {
			player.sendMessage(Utils.replace(
					PVSkyBlock.getMessages().getMessage(Message.ISLAND_LEAVE_FAIL_NOT_BELONGS_TO_ANY_ISLAND), u));
			return;
		}
		// Both messages and the owner lookups run before the removal on the member list, because
		// they find the island through u's membership.
		player.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_LEAVE_SUCCESS),
				PVSkyBlock.getIslanddatabase().getByMember(u).getOwner()));
		if (Utils.isOnline(PVSkyBlock.getIslanddatabase().getByMember(u).getOwner().getNick())) {
			Bukkit.getPlayer(PVSkyBlock.getIslanddatabase().getByMember(u).getOwner().getNick())
					.sendMessage(Utils.replace(
							PVSkyBlock.getMessages().getMessage(Message.ISLAND_LEAVE_USER_LEFT_YOUR_ISLAND), u));
		}
		PVSkyBlock.getIslanddatabase().getByMember(u).getMembers().remove(u);
		if (PVSkyBlock.getConfiguration().getBoolean(Config.CLEAR_EQ_AFTER_IS_LEAVE)) {
			player.getInventory().clear();
			player.getEnderChest().clear();
			player.updateInventory();
		}
		Utils.teleportPlayerToRespawnPoint(player);
	}
}
