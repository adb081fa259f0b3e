/*
 * Routes the /is command: the first argument picks a subcommand, matched case-insensitively, and
 * each one is guarded by a pvskyblock.<name> permission. The work is done by constructing a
 * handler object such as IsCreate with four things: the sender's User from the user database, the
 * sender as a Player, the command name and all arguments. The handler instance is then discarded,
 * because its constructor does everything. A missing or unknown subcommand prints the configured
 * help list, and the admin branch reads a second argument to choose its action.
 */
package me.galdemex.commands;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Message;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

//class contains method onCommand responsible for handling commands
public class Commands implements CommandExecutor {
	//Handles the /is command and dispatches its subcommands
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		//label is unused parameter
		
		//If the player is just typing "/is" print help
		if(args.length < 1) {
			//Help method goes here:
			for(String s:PVSkyBlock.getMessages().getList(Message.HELP_MESSAGE))
			{
				// Help lines are stored with '&' colour codes, which are translated to chat
				// colours here, so an entry like '&aHelp' shows as green text.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s)); 
			}
			return true;
		}
		//The following lines are executing commands defined in classes such as IsCreate, AdminSetSpawnLocation etc
		
		if (args[0].equalsIgnoreCase("create"))
		{
			// A denied permission still returns true, so Bukkit shows no usage text, and the
			// handler is never built.
			if(!sender.hasPermission("pvskyblock.create")) { sender.sendMessage(PVSkyBlock.getMessages().getMessage(Message.NO_PERMISSION)); return true; }
			
			// The User is looked up by the sender's name, so a player named Steve typing /is
			// create passes Steve's profile to the handler.
			new IsCreate(PVSkyBlock.getUserdatabase().getUser( sender.getName() ), (Player) sender, command.getName(), args);	
		}
		else if(args[0].equalsIgnoreCase("accept"))
		{
			if(!sender.hasPermission("pvskyblock.accept")) { sender.sendMessage(PVSkyBlock.getMessages().getMessage(Message.NO_PERMISSION)); return true; }
			
			new IsAccept(PVSkyBlock.getUserdatabase().getUser( sender.getName() ), (Player) sender, command.getName(), args);
		}
		else if(args[0].equalsIgnoreCase("delete"))
		{
			if(!sender.hasPermission("pvskyblock.delete")) { sender.sendMessage(PVSkyBlock.getMessages().getMessage(Message.NO_PERMISSION)); return true; }
			
			new IsDelete(PVSkyBlock.getUserdatabase().getUser( sender.getName() ), (Player) sender, command.getName(), args);
		}
		else if(args[0].equalsIgnoreCase("fixhome"))
		{
			if(!sender.hasPermission("pvskyblock.fixhome")) { sender.sendMessage(PVSkyBlock.getMessages().getMessage(Message.NO_PERMISSION)); return true; }
			
			new IsFixhome(PVSkyBlock.getUserdatabase().getUser( sender.getName() ), (Player) sender, command.getName(), args);
		}
		else if(args[0].equalsIgnoreCase("sethome"))
		{
			if(!sender.hasPermission("pvskyblock.sethome")) { sender.sendMessage(PVSkyBlock.getMessages().getMessage(Message.NO_PERMISSION)); return true; }
			
			new IsSethome(PVSkyBlock.getUserdatabase().getUser( sender.getName() ), (Player) sender, command.getName(), args);
		}
		else if(args[0].equalsIgnoreCase("home"))
		{
				if(!sender.hasPermission("pvskyblock.home")) { sender.sendMessage(PVSkyBlock.getMessages().getMessage(Message.NO_PERMISSION)); return true; }
				
				new IsHome(PVSkyBlock.getUserdatabase().getUser( sender.getName() ), (Player) sender, command.getName(), args);
		}
		else if(args[0].equalsIgnoreCase("join"))
		{
			if(!sender.hasPermission("pvskyblock.join")) { sender.sendMessage(PVSkyBlock.getMessages().getMessage(Message.NO_PERMISSION)); return true; }
			
			new IsJoin(PVSkyBlock.getUserdatabase().getUser( sender.getName() ), (Player) sender, command.getName(), args);
		}
		else if(args[0].equalsIgnoreCase("leave"))
		{
			if(!sender.hasPermission("pvskyblock.leave")) { sender.sendMessage(PVSkyBlock.getMessages().getMessage(Message.NO_PERMISSION)); return true; }
			
			new IsLeave(PVSkyBlock.getUserdatabase().getUser( sender.getName() ), (Player) sender, command.getName(), args);
		}
		else if(args[0].equalsIgnoreCase("remove"))
		{
			if(!sender.hasPermission("pvskyblock.remove")) { sender.sendMessage(PVSkyBlock.getMessages().getMessage(Message.NO_PERMISSION)); return true; }
			
			new IsRemove(PVSkyBlock.getUserdatabase().getUser( sender.getName() ), (Player) sender, command.getName(), args);
		}
		else if(args[0].equalsIgnoreCase("admin"))
		{
			if(!sender.hasPermission("pvskyblock.admin")) { sender.sendMessage(PVSkyBlock.getMessages().getMessage(Message.NO_PERMISSION)); return true; }
			
			// A plain /is admin with no second word shows the general help list, not an
			// admin-specific one.
			if(args.length < 2) {
				/*
				 * Send out help message
				 */
				for(String s:PVSkyBlock.getMessages().getList(Message.HELP_MESSAGE))
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s)); 
				}
				return true;
			}
			
			// The second argument chooses the admin action, and pvskyblock.admin alone covers all
			// three actions; an unmatched word here sends the sender nothing.
			if(args[1].equalsIgnoreCase("setspawn")) {
				//set spawn location
				new AdminSetSpawnLocation(PVSkyBlock.getUserdatabase().getUser(sender.getName()), (Player) sender, command.getName(), args); 
			}
			else if(args[1].equalsIgnoreCase("tp")) {
				//teleport to island
				new IsTp(PVSkyBlock.getUserdatabase().getUser(sender.getName()), (Player) sender, command.getName(), args);
			}
			else if(args[1].equalsIgnoreCase("list")) {
				//send out list of all islands to sender
				new IsList(PVSkyBlock.getUserdatabase().getUser(sender.getName()), (Player) sender, command.getName(), args);
			}
		} else if (args[0].equalsIgnoreCase("ver") || args[0].equalsIgnoreCase("info")) {
			// ver and info have no permission check, so any sender gets the version line.
			sender.sendMessage("PVSkyBlock V1.1 by Dunmore");
		} else {
			/*
			 * Send out help message
			 */
			for(String s:PVSkyBlock.getMessages().getList(Message.HELP_MESSAGE))
			{
				// Any unrecognised first word, for example /is foo, falls back to the help list.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s)); 
			}
			return true;
		}
		// Every path returns true, so Bukkit never sends the command's usage message.
		return true;
	}
}
