package me.galdemex.commands;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Message;
import me.galdemex.database.User;
import me.galdemex.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Accepts the pending request where the sender is the key in the join request map, meaning the
 * sender is the island owner being asked.
 */
public class IsAccept {
	public IsAccept(User user, Player sender, String command, String[] args) {
		// The map holds one requester per owner, so a newer request replaces an older one and only
		// the latest can be accepted.
		if(PVSkyBlock.getJoinrequest().get(user) == null) {
			/*
			 * If the User has no Requests then send out message and don't do anything else
			 */
			sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_ADD_MEMBER_FAIL_NO_REQUEST), user));
			return;
		}
		
		User member = PVSkyBlock.getJoinrequest().get(user); //get User object of someone who wants to join
		
		// The requester must still be online, since the final message is sent directly to their
		// Player object.
		if(!Utils.isOnline(member.getNick())) { 
			/*
			 * If the request invoker is not online anymore
			 * send out message, then remove the request from the map
			 */
			sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_ADD_MEMBER_FAIL_NOT_ONLINE), user));
			// A request from someone who went offline is dropped, so they must request again.
			PVSkyBlock.getJoinrequest().remove(user);
			return;
		}
		
		/*
		 * Add to members of Island that requester wants to join
		 */
		PVSkyBlock.getIslanddatabase().getByOwner(user).getMembers().add(member);
		/*
		 * Remove from request list
		 */
		PVSkyBlock.getJoinrequest().remove(user);
		
		/*
		 * Send confirmation message
		 */
		sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_ADD_MEMBER_ACCEPT_SUCCESS), member));
		
		/*
		 * Send out message to member who joined
		 */
		Bukkit.getPlayer(member.getNick()).sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_ADD_MEMBER_JOIN_SUCCESS), user));
	}
}
