/*
 * Lists player islands to the caller, one line per island with the values of getD1 and getD2 in
 * brackets, the owner nick and the member nicks joined by commas. The grid of islands is scanned
 * row by row, and empty slots are skipped. A third argument of deleted switches to islands marked
 * deleted; otherwise only islands not marked deleted are shown.
 */
package me.galdemex.commands;

import java.util.List;

import me.galdemex.PVSkyBlock;
import me.galdemex.database.Island;
import me.galdemex.database.User;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class IsList {

	public IsList(User u, Player player, String cmdlabel, String[] args) {
		// The length check guards args[2]; any other word falls through to the listing of islands
		// not marked deleted.
		if (args.length > 2) {
			if (args[2].equalsIgnoreCase("deleted")) {
				player.sendMessage("Lista usuni\u0119tych wysp graczy:");
				for (Island[] row : PVSkyBlock.getIslanddatabase().getIslands()) {
					for (Island is : row) {
						if (is != null && is.isDeleted()) {
							List<User> memb = is.getMembers();
							String members = "";
							for (User usr : memb) {
								members += usr.getNick() + ",";
							}
							// Drops the trailing comma: members A and B build "A,B," and become
							// "A,B", while an empty member list stays empty.
							if (members.length() > 0) {
								members = members.substring(0, members.length() - 1);
							}
							player.sendMessage(
									ChatColor.AQUA + "[" + is.getD1() + "][" + is.getD2() + "] " + ChatColor.DARK_RED
											+ is.getOwner().getNick() + " " + ChatColor.GREEN + members);
						}
					}
				}
				return;
			}
		}
		player.sendMessage("Lista wysp graczy:");
		for (Island[] row : PVSkyBlock.getIslanddatabase().getIslands()) {
			for (Island is : row) {
				if (is != null && !is.isDeleted()) {
					List<User> memb = is.getMembers();
					String members = "";
					for (User usr : memb) {
						members += usr.getNick() + ",";
					}
					if (members.length() > 0) {
						members = members.substring(0, members.length() - 1);
					}
					player.sendMessage(ChatColor.AQUA + "[" + is.getD1() + "][" + is.getD2() + "] " + ChatColor.DARK_RED
							+ is.getOwner().getNick() + " " + ChatColor.GREEN + members);
				}
			}
		}
	}
}
