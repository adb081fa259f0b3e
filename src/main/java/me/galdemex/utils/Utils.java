/*
 * Helpers for a Bukkit plugin: finding online players by exact name, checking and clearing block
 * regions given by two corners, filling message placeholders and colour codes, parsing price and
 * id text, and converting locations to and from config strings and JSON. The region methods take
 * each axis's min and max, so the order of pos1 and pos2 does not matter. getPrice, getIdAndSubId
 * and isId are instance methods and need a Utils object; the rest are static. No state is kept
 * between calls.
 */
package me.galdemex.utils;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.galdemex.PVSkyBlock;
import me.galdemex.database.User;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.json.simple.JSONObject;

public class Utils
{
	public static boolean isOnline(String nick)
	{
		// Matching is exact and case-sensitive, so "Steve" and "steve" are different players.
		for(Player p : Bukkit.getOnlinePlayers()) if(p.getName().equals(nick)) return true;
		return false;
	}

	public static Player getPlayerByUser(String nick)
	{
		for(Player p : Bukkit.getOnlinePlayers()) if(p.getName().equals(nick)) return p;
		// Returns null when nobody online has exactly this name.
		return null;
	}

	public static boolean isSafeLocation(Location location)
	{
		Block feet = location.getBlock();
		// Rejects only when both the feet block and the block above it are non-transparent; the
		// next check then requires the head block to be transparent on its own.
		if(!feet.getType().isTransparent() && !feet.getLocation().add(0, 1, 0).getBlock().getType().isTransparent()) return false;

		Block head = feet.getRelative(BlockFace.UP);
		if(!head.getType().isTransparent()) return false;
		Block ground = feet.getRelative(BlockFace.DOWN);
		// A solid block under the feet is required so the player does not fall.
		if(!ground.getType().isSolid()) return false;
		return true;

	}

	public static void clearArea(Location pos1, Location pos2)
	{
		int x1, y1, z1, x2, y2, z2;

		x1 = Math.min(pos1.getBlockX(), pos2.getBlockX());
		z1 = Math.min(pos1.getBlockZ(), pos2.getBlockZ());
		y1 = Math.min(pos1.getBlockY(), pos2.getBlockY());

		x2 = Math.max(pos1.getBlockX(), pos2.getBlockX());
		z2 = Math.max(pos1.getBlockZ(), pos2.getBlockZ());
		y2 = Math.max(pos1.getBlockY(), pos2.getBlockY());

		// Bounds run from min to max inclusive, so both corner blocks are cleared and nothing
		// past them.
		for(int x = x1; x <= x2; x++) for(int z = z1; z <= z2; z++) for(int y = y1; y <= y2; y++)
		{
			// Chest contents are cleared before the block itself is set to air.
			if(pos1.getWorld().getBlockAt(x, y, z).getType() == Material.CHEST)
			{
				Chest chest = (Chest)pos1.getWorld().getBlockAt(x, y, z).getState();
				chest.getBlockInventory().clear();
			}
			// Only blocks that are not already air are changed.
			if(pos1.getWorld().getBlockAt(x, y, z).getType() != Material.AIR) pos1.getWorld().getBlockAt(x, y, z).setType(Material.AIR);
		}
	}

	public static String replace(String string, User user)
	{
		// Fills in the player's nick first, then turns '&' colour codes into chat colours, e.g.
		// "&aHi {USERNAME}" becomes green text with the nick.
		string = string.replace("{USERNAME}", user.getNick());
		return fixColors(string);
	}

	public static String fixColors(String text)
	{
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	// Reads buy (B) and sell (S) prices from a text like "B 10 : S 5"; returns {buy, sell}
	public int[] getPrice(String text)
	{
		int buy = 0;
		int sell = 0;

		// With a colon, each price is looked for in the left part and then in the right part.
		// Either order of letter and number works ("B 10" or "10 B"). Example "B 10 : S 5": the
		// left part "B 10 " gives buy 10; sell matches neither form on the left, and " S 5" on the
		// right gives 5, so the result is {10, 5}.
		if(text.contains(":"))
		{
			Pattern pattern = Pattern.compile(" *?B *?(\\d*) *?");
			Matcher matcher = pattern.matcher(text.split(":")[0]);
			if(matcher.matches()) buy = Integer.parseInt(matcher.group(1).replaceAll(" ", ""));
			else
			{
				pattern = Pattern.compile(" *?(.*) *?B *?");
				matcher = pattern.matcher(text.split(":")[0]);
				if(matcher.matches()) buy = Integer.parseInt(matcher.group(1).replaceAll(" ", ""));
				else
				{
					pattern = Pattern.compile(" *?B *?(\\d*) *?");
					matcher = pattern.matcher(text.split(":")[1]);
					if(matcher.matches()) buy = Integer.parseInt(matcher.group(1).replaceAll(" ", ""));
					else
					{
						pattern = Pattern.compile(" *?(.*) *?B *?");
						matcher = pattern.matcher(text.split(":")[1]);
						if(matcher.matches()) buy = Integer.parseInt(matcher.group(1).replaceAll(" ", ""));
					}
				}
			}

			pattern = Pattern.compile(" *?S *?(\\d*) *?");
			matcher = pattern.matcher(text.split(":")[0]);
			if(matcher.matches()) sell = Integer.parseInt(matcher.group(1).replaceAll(" ", ""));
			else
			{
				pattern = Pattern.compile(" *?(.*) *?S *?");
				matcher = pattern.matcher(text.split(":")[0]);
				if(matcher.matches()) sell = Integer.parseInt(matcher.group(1).replaceAll(" ", ""));
				else
				{
					pattern = Pattern.compile(" *?S *?(\\d*) *?");
					matcher = pattern.matcher(text.split(":")[1]);
					if(matcher.matches()) sell = Integer.parseInt(matcher.group(1).replaceAll(" ", ""));
					else
					{
						pattern = Pattern.compile(" *?(.*) *?S *?");
						matcher = pattern.matcher(text.split(":")[1]);
						if(matcher.matches()) sell = Integer.parseInt(matcher.group(1).replaceAll(" ", ""));
					}
				}
			}

		}
		else
		{
			// Without a colon only one price is read: sell is tried only when neither buy form
			// matches, and the other value stays 0.
			Pattern pattern = Pattern.compile(" *?B *?(\\d*) *?");
			Matcher matcher = pattern.matcher(text);
			if(matcher.matches()) buy = Integer.parseInt(matcher.group(1).replaceAll(" ", ""));
			else
			{
				pattern = Pattern.compile(" *?(.*) *?B *?");
				matcher = pattern.matcher(text);
				if(matcher.matches()) buy = Integer.parseInt(matcher.group(1).replaceAll(" ", ""));
				else
				{
					pattern = Pattern.compile(" *?S *?(\\d*) *?");
					matcher = pattern.matcher(text);
					if(matcher.matches()) sell = Integer.parseInt(matcher.group(1).replaceAll(" ", ""));
					else
					{
						pattern = Pattern.compile(" *?(.*) *?S *?");
						matcher = pattern.matcher(text);
						if(matcher.matches()) sell = Integer.parseInt(matcher.group(1).replaceAll(" ", ""));
					}
				}
			}
		}

		return new int[] {buy, sell};
	}

	public int[] getIdAndSubId(String text)
	{
		// Examples: "35:2" gives {35, 2}, "35" gives {35, 0}, and text that is not digits gives
		// {0, 0}.
		int[] id = new int[2];

		if(text.contains(":"))
		{
			String[] split = text.split(":", -1);
			// Each part is parsed only when it holds digits alone; otherwise that slot stays 0, as
			// it does for an empty part.
			if(split[0].matches("^[0-9]+$")) id[0] = Integer.parseInt(split[0]);
			if(split[1].matches("^[0-9]+$")) id[1] = Integer.parseInt(split[1]);
		}
		else if(text.matches("^[0-9]+$"))
		{
			id[0] = Integer.parseInt(text);
			id[1] = 0;
		}
		return id;
	}

	public boolean isId(String text)
	{
		boolean isId = true;
		if(text.contains(":"))
		{
			// The pattern allows empty parts, so "" and "35:" both count as ids; split without a
			// limit drops the trailing empty part of "35:".
			for(String st : text.split(":")) if(!st.matches("^[0-9]*$")) isId = false;
		}
		else if(!text.matches("^[0-9]*$")) isId = false;
		return isId;
	}


	public static Location getCenter(Location pos1, Location pos2)
	{
		// Takes the average of each axis, using pos1's world; x 0 and 10 give 5.0.
		return new Location(pos1.getWorld(), (pos1.getX() + pos2.getX()) / 2D, (pos1.getY() + pos2.getY()) / 2D, (pos1.getZ() + pos2.getZ()) / 2D);
	}

	public static boolean isInside(Location loc, Location pos1, Location pos2)
	{
		int x1, y1, z1, x2, y2, z2;

		x1 = Math.min(pos1.getBlockX(), pos2.getBlockX());
		z1 = Math.min(pos1.getBlockZ(), pos2.getBlockZ());
		y1 = Math.min(pos1.getBlockY(), pos2.getBlockY());

		// Example: corner x values 0 and 2 give an inside range of 0 ≤ x < 3.
		x2 = Math.max(pos1.getBlockX(), pos2.getBlockX()) + 1;
		z2 = Math.max(pos1.getBlockZ(), pos2.getBlockZ()) + 1;
		y2 = Math.max(pos1.getBlockY(), pos2.getBlockY()) + 1;

		// The upper bound is max+1 and exclusive, so the whole last block counts as inside and a
		// point on its far face belongs to the next block.
		return loc.getX() >= x1 && loc.getX() < x2 && loc.getZ() >= z1 && loc.getZ() < z2 && loc.getY() >= y1 && loc.getY() < y2;
	}

	public static Location getRespawnLocationFromConfig()
	{
		// Expects "world,x,y,z,yaw,pitch", e.g. "world,0.5,64,0.5,90,0"; the world is looked up by
		// name.
		String[] loc = PVSkyBlock.getConfiguration().getString("respawnlocation").split(",");
		return new Location(Bukkit.getWorld(loc[0]), Double.parseDouble(loc[1]), Double.parseDouble(loc[2]), Double.parseDouble(loc[3]), Float.parseFloat(loc[4]), Float.parseFloat(loc[5]));
	}

	public static JSONObject locationToJSONObject(Location loc)
	{
		JSONObject jo = new JSONObject();
		// Writes the world's name rather than the world object, so the result can be stored as
		// JSON text.
		jo.put("world", loc.getWorld().getName());
		jo.put("x", loc.getX());
		jo.put("y", loc.getY());
		jo.put("z", loc.getZ());
		jo.put("pitch", loc.getPitch());
		jo.put("yaw", loc.getYaw());
		return jo;
	}

	public static Location JSONObjectToLocation(JSONObject jo)
	{
		// Reads the keys that locationToJSONObject writes and looks the world up by its name.
		return new Location(Bukkit.getWorld((String)jo.get("world")), (Double)jo.get("x"), (Double)jo.get("y"), (Double)jo.get("z"), ((Double)jo.get("pitch")).floatValue(), ((Double)jo.get("yaw")).floatValue());
	}

	public static void teleportPlayerToRespawnPoint(Player player)
	{
		// Uses the respawn location held by PVSkyBlock instead of reading the config again.
		player.teleport(PVSkyBlock.getRespawnLocation());
	}

}
