// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit.event;

import org.bukkit.entity.Player;

/**
 * The stand-in's one base of the events the plug-in handles: each is a player's, and any can be
 * cancelled.
 */
public abstract class Event {
	private final Player player;
	private boolean cancelled;

	protected Event(Player player) { this.player = player; }

	public Player getPlayer() { return player; }

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
