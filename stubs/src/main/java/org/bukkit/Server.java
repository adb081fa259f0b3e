// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * The server's state: worlds in memory, online players, commands and permission defaults from
 * plugin.yml. What players are sent goes to out.
 */
public class Server {
	private final PrintStream out;
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, String> permissionDefaults = new HashMap<String, String>();
	private final PluginManager pluginManager = new PluginManager();

	public Server(PrintStream out) {
		this.out = out;
		createWorld("world");
	}

	public PrintStream getOut() { return out; }

	public World createWorld(String name) { return worlds.computeIfAbsent(name, World::new); }

	public World getWorld(String name) { return worlds.get(name); }

	public Collection<Player> getOnlinePlayers() { return new ArrayList<Player>(players.values()); }

	public Player getPlayer(String name) { return players.get(name); }

	public void addPlayer(Player p) { players.put(p.getName(), p); }

	public void removePlayer(String name) { players.remove(name); }

	public PluginManager getPluginManager() { return pluginManager; }

	public PluginCommand getCommand(String name) { return commands.get(name); }

	public void addCommand(PluginCommand c) { commands.put(c.getName(), c); }

	/** default is plugin.yml's: true, false, op or not op. */
	public void setPermissionDefault(String node, String def) { permissionDefaults.put(node, def); }

	/** A node plugin.yml does not name is held by operators alone. */
	public boolean hasPermission(boolean op, String node) {
		String def = permissionDefaults.getOrDefault(node, "op");
		// Only these exact spellings grant; Bukkit ignores case and also takes aliases such as
		// isop or !op.
		return def.equals("true") || (def.equals("op") && op) || (def.equals("not op") && !op);
	}
}
