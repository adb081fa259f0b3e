/*
 * Deletes the caller's own island by flagging it deleted rather than removing it, then sends the
 * owner to the respawn point. When CLEAR_EQ_AFTER_IS_DELETE is set, it also wipes the inventories
 * and ender chests of the owner and members. A non-owner is told whether they are only a member or
 * have no island.
 */
package me.galdemex.commands;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Config;
import me.galdemex.config.Message;
import me.galdemex.database.Island;
import me.galdemex.database.User;
import me.galdemex.utils.Utils;

import org.bukkit.entity.Player;

public class IsDelete {

	public IsDelete(User user, Player sender, String command, String[] args) {
		sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_DELETE_STARTED), user));
		if (PVSkyBlock.getIslanddatabase().getByOwner(user) != null) {
			Island is = PVSkyBlock.getIslanddatabase().getByOwner(user);
			// The slot stays non-null, so IsCreate's free-slot search, which takes only null
			// entries, does not reuse it. IsCreate's owner and member checks do skip it.
			is.setDeleted(true);
			if (PVSkyBlock.getConfiguration().getBoolean(Config.CLEAR_EQ_AFTER_IS_DELETE)) {
				sender.getInventory().clear();
				sender.getEnderChest().clear();
				sender.updateInventory();
				// Online members are cleared at once. Others are flagged to be cleared when they
				// next join. Entries that are null or have a null nick are skipped.
				for (User u : is.getMembers()) {
					if (u != null && u.getNick() != null) {
						if (Utils.isOnline(u.getNick())) {
							Player p = Utils.getPlayerByUser(u.getNick());
							p.getInventory().clear();
							p.getEnderChest().clear();
							p.updateInventory();
						} else {
							u.setCleanOnJoin(true);
						}
					}
				}
			}
			sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_DELETE_SUCCESSFULLY), user));
			Utils.teleportPlayerToRespawnPoint(sender);
		} else {
			if (PVSkyBlock.getIslanddatabase().getByMember(user) != null) {
				sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_DELETE_FAIL_YOU_ARE_NOT_OWNER), user));
			} else {
				sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_DELETE_FAIL_YOU_HAVE_NOT_ISLAND), user));
			}
		}
	}

}
