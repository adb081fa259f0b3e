// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
