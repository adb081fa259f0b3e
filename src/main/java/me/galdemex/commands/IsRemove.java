/*
 * Lets an island owner kick the member named in args[1]. The target is removed from the owner's
 * member list. If online, they are told, sent to the respawn point and, when configured, have
 * inventory and ender chest cleared. Without a name, a no-member message is sent.
 */
package me.galdemex.commands;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Config;
import me.galdemex.config.Message;
import me.galdemex.database.User;
import me.galdemex.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class IsRemove {
	public IsRemove(User u, Player player, String cmdlabel, String[] args) {
		if ((args.length > 1)) {
			if (PVSkyBlock.getIslanddatabase().getByOwner(u) == null) {
				player.sendMessage(Utils.replace(
						PVSkyBlock.getMessages().getMessage(Message.ISLAND_REMOVE_MEMBER_NO_ISLAND), u));
				return;
			}
			// only members of the owner's own island may be removed
			if (PVSkyBlock.getIslanddatabase().getByMember(args[1]) != PVSkyBlock.getIslanddatabase().getByOwner(u)) {
				player.sendMessage(Utils.replace(
						PVSkyBlock.getMessages().getMessage(Message.ISLAND_REMOVE_MEMBER_NO_MEMBER), u));
				return;
			}
			// The confirmation is filled in with the target's User, not the owner's.
			player.sendMessage(Utils.replace(PVSkyBlock.getMessages()
					.getMessage(Message.ISLAND_REMOVE_MEMBER_USER_REMOVED_FROM_YOUR_ISLAND),
					PVSkyBlock.getUserdatabase().getUser(args[1])));
			if (Utils.isOnline(args[1])) {
				Bukkit.getPlayer(args[1])
						.sendMessage(Utils.replace(
								PVSkyBlock.getMessages().getMessage(Message.ISLAND_REMOVE_MEMBER_OWNER_KICKED_YOU), u));
				// The target is moved to the respawn point both before and after the optional
				// clearing.
				Player p = Utils.getPlayerByUser(args[1]);
				Utils.teleportPlayerToRespawnPoint(p);
				if (PVSkyBlock.getConfiguration().getBoolean(Config.CLEAR_EQ_AFTER_IS_LEAVE)) {
					p.getInventory().clear();
					p.getEnderChest().clear();
					p.updateInventory();
				}
				Utils.teleportPlayerToRespawnPoint(p);
			}
			// Removal happens whether or not the target is online, and looks up the same User by
			// nick that the confirmation used.
			PVSkyBlock.getIslanddatabase().getByOwner(u).getMembers()
					.remove(PVSkyBlock.getUserdatabase().getUser(args[1]));
		} else {
			player.sendMessage(Utils.replace(
					PVSkyBlock.getMessages().getMessage(Message.ISLAND_REMOVE_MEMBER_NO_MEMBER), u));
			return;
		}
	}
}
