/*
 * Recomputes the home of the caller's island. It scans the island box from its high corner
 * downward for the first solid block and sets the home one block above it. An owned island is
 * handled before one the user is only a member of, and no teleport takes place.
 */
package me.galdemex.commands;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Message;
import me.galdemex.database.User;
import me.galdemex.utils.Utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class IsFixhome {

	public IsFixhome(User user, Player sender, String command, String[] args) {
		if (PVSkyBlock.getIslanddatabase().getByOwner(user) != null || PVSkyBlock.getIslanddatabase().getByMember(user) != null) {
			// This check looks the owner up by nick, while the outer check and the lookups below
			// pass the User itself.
			if (PVSkyBlock.getIslanddatabase().getByOwner(user.getNick()) != null) {
				Location l1 = PVSkyBlock.getIslanddatabase().getByOwner(user).getL1();
				Location l2 = PVSkyBlock.getIslanddatabase().getByOwner(user).getL2();
				
				int x1 = Math.min(l1.getBlockX(), l2.getBlockX());
				int z1 = Math.min(l1.getBlockZ(), l2.getBlockZ());
				int y1 = Math.min(l1.getBlockY(), l2.getBlockY());
				
				// Each upper bound is one past the larger corner, so the layer just beyond the box
				// on each high side is scanned too. Corners at x 300 and 400 give a scan from x
				// 401 down to 300.
				int x2 = Math.max(l1.getBlockX(), l2.getBlockX()) + 1;
				int z2 = Math.max(l1.getBlockZ(), l2.getBlockZ()) + 1;
				int y2 = Math.max(l1.getBlockY(), l2.getBlockY()) + 1;
				// x is the outermost loop, so the first hit is the highest solid block within the
				// highest x plane that has one. That is not necessarily the island's highest
				// block.
				for (int xx = x2; xx >= x1; xx--) {
					for (int yy = y2; yy >= y1; yy--) {
						for (int zz = z2; zz >= z1; zz--) {
							if (l1.getWorld().getBlockAt(xx, yy, zz).getType() != Material.AIR && l1.getWorld().getBlockAt(xx, yy, zz).getType().isSolid()) {
								// The new home sits one block above the found block, so a player
								// teleported there stands on it.
								PVSkyBlock.getIslanddatabase().getByOwner(user).setHome(new Location(l1.getWorld(), xx, yy + 1, zz));
								sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_COORDS_FIX_SUCCESS), user));
								return;
							}
						}
					}
				}
				sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_COORDS_FIX_FAIL_SAFE_POSITION_NOT_FOUND), user));
			} else if (PVSkyBlock.getIslanddatabase().getByMember(user) != null) {
				Location l1 = PVSkyBlock.getIslanddatabase().getByMember(user).getL1();
				Location l2 = PVSkyBlock.getIslanddatabase().getByMember(user).getL2();
				
				int x1 = Math.min(l1.getBlockX(), l2.getBlockX());
				int z1 = Math.min(l1.getBlockZ(), l2.getBlockZ());
				int y1 = Math.min(l1.getBlockY(), l2.getBlockY());
				
				int x2 = Math.max(l1.getBlockX(), l2.getBlockX()) + 1;
				int z2 = Math.max(l1.getBlockZ(), l2.getBlockZ()) + 1;
				int y2 = Math.max(l1.getBlockY(), l2.getBlockY()) + 1;
				for (int xx = x2; xx >= x1; xx--) {
					for (int yy = y2; yy >= y1; yy--) {
						for (int zz = z2; zz >= z1; zz--) {
							if (l1.getWorld().getBlockAt(xx, yy, zz).getType() != Material.AIR && l1.getWorld().getBlockAt(xx, yy, zz).getType().isSolid()) {
								PVSkyBlock.getIslanddatabase().getByMember(user).setHome(new Location(l1.getWorld(), xx, yy + 1, zz));
								sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_COORDS_FIX_SUCCESS), user));
								return;
							}
						}
					}
				}
				sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_COORDS_FIX_FAIL_SAFE_POSITION_NOT_FOUND), user));
			} else {
				sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_TELEPORT_FAIL_YOU_HEAVE_NO_ISLAND), user));
			}
		} else {
			sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_HOME_TELEPORT_FAIL_YOU_HEAVE_NO_ISLAND), user));
		}
	}
	
}
