/*
 * Teleports the caller to the home of the island they own, or otherwise to that of the island they
 * are a member of. Ownership is checked first. A stored home that Utils.isSafeLocation rejects
 * blocks the teleport.
 */
package me.galdemex.commands;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Message;
import me.galdemex.database.User;
import me.galdemex.utils.Utils;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class IsHome {

	public IsHome(User user, Player sender, String command, String[] args) {
		if (PVSkyBlock.getIslanddatabase().getByOwner(user) != null) {
			Location home = PVSkyBlock.getIslanddatabase().getByOwner(user).getHome();
			// When the check fails the player is not moved, and IsFixhome can recompute the home.
			// Failure replies go through fixColors rather than replace, so they get no user
			// substitution.
			if (!Utils.isSafeLocation(home)) {
				sender.sendMessage(Utils.fixColors(PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_TELEPORT_FAIL_COORDS_BROKEN)));
				return;
			}
			sender.teleport(home);
			sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_TELEPORT_SUCCESS), user));
		} else if (PVSkyBlock.getIslanddatabase().getByMember(user) != null) {
			Location home = PVSkyBlock.getIslanddatabase().getByMember(user).getHome();
			if (!Utils.isSafeLocation(home)) {
				sender.sendMessage(Utils.fixColors(PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_TELEPORT_FAIL_COORDS_BROKEN)));
				return;
			}
			sender.teleport(home);
			sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_TELEPORT_SUCCESS), user));
		} else {
			sender.sendMessage(Utils.fixColors(PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_TELEPORT_FAIL_YOU_HEAVE_NO_ISLAND)));
		}
	}
	
}
