package me.galdemex.commands;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Message;
import me.galdemex.database.User;
import me.galdemex.utils.Utils;

import org.bukkit.entity.Player;

public class AdminSetSpawnLocation {
	public AdminSetSpawnLocation(User user, Player sender, String command, String[] args) {
				
		/*
		 * Getting current player location
		 * saving it in config
		 * sending message
		 */
		String s = sender.getLocation().getWorld().getName() + "," + sender.getLocation().getX() + "," + sender.getLocation().getY() + "," + sender.getLocation().getZ() + "," + sender.getLocation().getYaw() + "," + sender.getLocation().getPitch(); 
		// Stored as "world,x,y,z,yaw,pitch" with coordinates as full doubles, for example
		// "world,10.5,64.0,-3.2,90.0,0.0"; the respawn location is built from this key.
		PVSkyBlock.getConfiguration().setString("respawnlocation", s);
		
		sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ADMIN_SPAWN_SET_SUCCESS), user));
	}
}
