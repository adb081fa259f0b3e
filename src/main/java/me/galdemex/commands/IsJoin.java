/*
 * Handles a request from a player who has no island to join another player's island. The named
 * target must be a known user who is online. The request is then stored in the join-request store,
 * keyed by the target with the requester as the value, and both players are told. Each failed
 * check sends one message and stops.
 */
package me.galdemex.commands;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Message;
import me.galdemex.database.User;
import me.galdemex.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class IsJoin {

	public IsJoin(User u, Player player, String cmdlabel, String[] args) {
		// With fewer than two arguments nothing is sent at all; args[1] is the nick of the player
		// being asked.
		if (args.length >= 2) {
			if (args[1] == null) {
				player.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_ADD_MEMBER_FAIL_NOT_ONLINE), u));
				return;
			}
			if (args[1].isEmpty()) {
				player.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_ADD_MEMBER_FAIL_NOT_ONLINE), u));
				return;
			}
			// Owning an island and already belonging to one both block the request with the same
			// already-member message.
			if (PVSkyBlock.getIslanddatabase().getByOwner(u) != null) {
				player.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_ADD_MEMBER_FAIL_IS_MEMBER), u));
				return;
			}
			if (PVSkyBlock.getIslanddatabase().getByMember(u) != null) {
				player.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_ADD_MEMBER_FAIL_IS_MEMBER), u));
				return;
			}
			if (PVSkyBlock.getUserdatabase().getUser(args[1]) == null) {
				player.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_ADD_MEMBER_FAIL_NOT_ONLINE), u));
				return;
			}
			User target = PVSkyBlock.getUserdatabase().getUser(args[1]);
			if (Utils.isOnline(target.getNick())) {
				// Keyed by the target, so the pending request is found through the player who was
				// asked.
				PVSkyBlock.getJoinrequest().put(target, u);
				player.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_ADD_MEMBER_REQUEST_SENT), u));
				Bukkit.getPlayer(target.getNick()).sendMessage(
						Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_ADD_MEMBER_WANT_TO_JOIN_YOUR_ISLAND),
								u));
			} else {
				player.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_ADD_MEMBER_FAIL_NOT_ONLINE),
						u));

			}
		}
	}
}
