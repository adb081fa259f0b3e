// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);

	String getName();
}
