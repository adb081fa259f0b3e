// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private Location location;
	private boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Inventory enderChest = new Inventory();

	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	@Override
	public String getName() { return name; }

	/** Printed with the player's name, as the console shows it. */
	@Override
	public void sendMessage(String message) { server.getOut().println("[" + name + "] " + message); }

	@Override
	public boolean hasPermission(String node) { return server.hasPermission(op, node); }

	public void setOp(boolean op) { this.op = op; }

	/**
	 * Always true and fires no event, unlike Bukkit, where a cancelled PlayerTeleportEvent makes
	 * teleport return false.
	 */
	public boolean teleport(Location l) {
		location = copy(l);
		return true;
	}

	public Location getLocation() { return copy(location); }

	public PlayerInventory getInventory() { return inventory; }

	public Inventory getEnderChest() { return enderChest; }

	public void updateInventory() {
	}

	private static Location copy(Location l) {
		return new Location(l.getWorld(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
	}
}
