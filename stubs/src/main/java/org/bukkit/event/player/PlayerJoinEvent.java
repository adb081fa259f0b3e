// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerJoinEvent extends Event {
	public PlayerJoinEvent(Player player) { super(player); }
}
