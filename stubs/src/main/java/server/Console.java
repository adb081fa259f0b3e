// The start: a stand-in server console, not a real server. It loads the plug-in as a server does and
// turns typed lines into players' actions.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Lines it reads:
 * join NAME, quit NAME, op NAME, block WORLD X Y Z, stop;
 * NAME /COMMAND ARGS, NAME move WORLD X Y Z, NAME break X Y Z, NAME place X Y Z MATERIAL,
 * NAME respawn, NAME give MATERIAL AMOUNT, NAME show.
 * Positions of break and place are in the player's world. What players are sent is printed as
 * "[NAME] text".
 */
public class Console {
	private final Server server;
	private final JavaPlugin plugin;
	private final PrintStream out;
	/** Players who joined before keep their place and inventories, as a server keeps them. */
	private final Map<String, Player> known = new HashMap<String, Player>();

	/** Loads plugin.yml from the classpath, with its data folder at plugins/NAME under root, and enables it. */
	@SuppressWarnings("unchecked")
	public Console(File root, PrintStream out) throws Exception {
		this.out = out;
		server = new Server(out);
		Bukkit.setServer(server);
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (String command : ((Map<String, Object>) description.get("commands")).keySet()) server.addCommand(new PluginCommand(command));
		for (Map.Entry<String, Map<String, Object>> p : ((Map<String, Map<String, Object>>) description.get("permissions")).entrySet()) {
			server.setPermissionDefault(p.getKey(), String.valueOf(p.getValue().get("default")));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(server, new File(root, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	/** Carries out one line; false once it was stop. */
	public boolean run(String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		if (w[0].equals("stop")) {
			try {
				plugin.onDisable();
			} catch (RuntimeException e) {
				e.printStackTrace(out);
			}
			return false;
		} else if (w[0].equals("join")) {
			Player p = known.computeIfAbsent(w[1], n -> new Player(server, n, spawn()));
			server.addPlayer(p);
			server.getPluginManager().callEvent(new PlayerJoinEvent(p));
		} else if (w[0].equals("quit")) {
			server.removePlayer(w[1]);
		} else if (w[0].equals("op")) {
			player(w[1]).setOp(true);
		} else if (w[0].equals("block")) {
			Block b = block(server.getWorld(w[1]), w);
			out.println("block " + b.getType() + (b.getType() == Material.CHEST ? " " + ((Chest) b.getState()).getBlockInventory() : ""));
		} else if (w.length > 1 && w[1].startsWith("/")) {
			Player p = player(w[0]);
			PluginCommand c = server.getCommand(w[1].substring(1));
			if (c == null) out.println("Unknown command " + w[1]);
			else c.getExecutor().onCommand(p, c, c.getName(), Arrays.copyOfRange(w, 2, w.length));
		} else if (w.length > 1) {
			act(player(w[0]), w);
		} else {
			out.println("Unknown line: " + line);
		}
		return true;
	}

	private void act(Player p, String[] w) throws Exception {
		World world = p.getLocation().getWorld();
		if (w[1].equals("move")) {
			Location to = new Location(server.getWorld(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]));
			if (!call(new PlayerMoveEvent(p, p.getLocation(), to))) p.teleport(to);
		} else if (w[1].equals("break")) {
			Block b = block(world, w);
			if (!call(new BlockBreakEvent(b, p))) b.setType(Material.AIR);
		} else if (w[1].equals("place")) {
			Block b = block(world, w);
			Material before = b.getType();
			b.setType(Material.valueOf(w[5]));
			if (call(new BlockPlaceEvent(b, p))) b.setType(before);
		} else if (w[1].equals("respawn")) {
			PlayerRespawnEvent e = new PlayerRespawnEvent(p, spawn());
			call(e);
			p.teleport(e.getRespawnLocation());
		} else if (w[1].equals("give")) {
			p.getInventory().addItem(new ItemStack(Material.valueOf(w[2]), Integer.parseInt(w[3])));
		} else if (w[1].equals("show")) {
			out.println(p.getName() + " at " + p.getLocation() + ", inventory " + p.getInventory() + ", ender chest " + p.getEnderChest());
		} else {
			out.println("Unknown action " + w[1]);
		}
	}

	/** Calls the event's handlers; true when one cancelled it, which is printed. */
	private boolean call(Event e) throws Exception {
		server.getPluginManager().callEvent(e);
		if (e.isCancelled()) out.println(e.getClass().getSimpleName() + " cancelled");
		return e.isCancelled();
	}

	/** Where players join and, unless a handler says otherwise, respawn. */
	private Location spawn() { return new Location(server.getWorld("world"), 0.5, 65, 0.5); }

	/** The block at the words X Y Z that stand third to fifth in the line. */
	private static Block block(World world, String[] w) {
		return world.getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
	}

	private Player player(String name) {
		Player p = server.getPlayer(name);
		if (p == null) throw new IllegalArgumentException(name + " is not online");
		return p;
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		boolean running = true;
		while (running) {
			line = in.readLine();
			if (line == null) line = "stop";
			try {
				running = line.isBlank() || console.run(line);
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
	}
}
