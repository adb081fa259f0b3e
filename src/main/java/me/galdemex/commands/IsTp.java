/*
 * Teleports the caller to the home of the island of the user named in args[2]. An island that user
 * owns is checked first, so it wins over one they are only a member of.
 */
package me.galdemex.commands;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Message;
import me.galdemex.database.User;
import me.galdemex.utils.Utils;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class IsTp {

	public IsTp(User u, Player player, String cmdlabel, String[] args) {
		User target = PVSkyBlock.getUserdatabase().getUser(args[2]);
		if (PVSkyBlock.getIslanddatabase().getByOwner(target) != null) {
			Location l = PVSkyBlock.getIslanddatabase().getByOwner(target).getHome();
			player.teleport(l);
			player.sendMessage(Utils
					.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_TELEPORT_SUCCESS), target));
			return;
		}
		if (PVSkyBlock.getIslanddatabase().getByMember(target) != null) {
			Location l = PVSkyBlock.getIslanddatabase().getByMember(target).getHome();
			player.teleport(l);
			player.sendMessage(Utils
					.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_TELEPORT_SUCCESS), target));
		} else {
			// Unlike the success messages, this one only has its color codes fixed, with no user
			// placeholders filled.
			player.sendMessage(Utils.fixColors(
					PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_TELEPORT_FAIL_YOU_HEAVE_NO_ISLAND)));
		}
	}
}
