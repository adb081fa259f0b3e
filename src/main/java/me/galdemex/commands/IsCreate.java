/*
 * Creates a player's island. It refuses if the user already owns, or is a member of, any island
 * that is not marked deleted. Otherwise it takes the first null slot of the island grid, pastes a
 * schematic there, and looks for an end portal frame block to use as the home marker. When the
 * marker is found, it stores a new Island in that slot. With no second argument the default
 * schematic is pasted and chests within its bounds get starter items. With a name, that schematic
 * from the schematics folder is used and the whole slot is scanned for the marker.
 */
package me.galdemex.commands;

import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.WorldEditException;
import com.sk89q.worldedit.math.BlockVector3;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Config;
import me.galdemex.config.Message;
import me.galdemex.database.Island;
import me.galdemex.database.User;
import me.galdemex.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class IsCreate {
	
	/**
	 * The whole command runs inside the constructor. Beyond user and sender, only args is read,
	 * with args[1] taken as a schematic name when there are at least two arguments.
	 */
	public IsCreate(User user, Player sender, String command, String[] args) {
		sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_CREATE_STARTED), user));
		
		// Deleted islands are skipped here and in the member check, so a user whose island was
		// deleted can create a new one.
		for (int x = 0; x < PVSkyBlock.getIslanddatabase().getIslands().length; x++) {
			for (int y = 0; y < PVSkyBlock.getIslanddatabase().getIslands()[0].length; y++) {
				if (PVSkyBlock.getIslanddatabase().getIslands()[x][y] != null && !PVSkyBlock.getIslanddatabase().getIslands()[x][y].isDeleted()) {
					if (PVSkyBlock.getIslanddatabase().getIslands()[x][y].getOwner().equals(user)) {
						sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_CREATE_FAIL_ALREADY_HAS_ISLAND), user));
						return;
					}
				}
			}
		}
		// Ownership is checked in a full pass before membership, so an owner gets the owner
		// message even if also listed as a member somewhere.
		for (int x = 0; x < PVSkyBlock.getIslanddatabase().getIslands().length; x++) {
			for (int y = 0; y < PVSkyBlock.getIslanddatabase().getIslands()[0].length; y++) {
				if (PVSkyBlock.getIslanddatabase().getIslands()[x][y] != null && !PVSkyBlock.getIslanddatabase().getIslands()[x][y].isDeleted()) {
					if (PVSkyBlock.getIslanddatabase().getIslands()[x][y].getMembers().contains(user)) {
						sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_CREATE_FAIL_ALREADY_BELONGS_TO_SOMEONE_ISLAND), user));
						return;
					}
				}
			}
		}
		// Only the first null slot found is filled, in order of lowest x, then lowest y. If no
		// slot is null, the method ends having sent only the started message.
		if (args.length < 2) {
			for (int x = 0; x < PVSkyBlock.getIslanddatabase().getIslands().length; x++) {
				for (int y = 0; y < PVSkyBlock.getIslanddatabase().getIslands()[0].length; y++) {
					if (PVSkyBlock.getIslanddatabase().getIslands()[x][y] == null) {
						File schematicFile = new File(PVSkyBlock.getInstance().getDataFolder() + "/schematics/normal.schematic");
						
						// l1 is the far corner of slot (x, y) at max build height and l2 is the
						// near corner at min build height. Slots repeat every ISLAND_SIZE plus
						// SPACE_BETWEEN_ISLANDS blocks. With size 100 and spacing 50, slot x = 2
						// gives l1.x = 200 + 100 + 100 = 400 and l2.x = 200 + 100 = 300, so it
						// spans 300 to 400 and slot 3 starts at 450.
						Location l1 = new Location(Bukkit.getWorld(PVSkyBlock.getConfiguration().getString(Config.ISLAND_WORLD_NAME)), x * PVSkyBlock.getConfiguration().getInt(Config.ISLAND_SIZE) + PVSkyBlock.getConfiguration().getInt(Config.ISLAND_SIZE) + x * PVSkyBlock.getConfiguration().getInt(Config.SPACE_BETWEEN_ISLANDS), PVSkyBlock.getConfiguration().getInt(Config.MAX_BUILD_HEIGHT), y * PVSkyBlock.getConfiguration().getInt(Config.ISLAND_SIZE) + PVSkyBlock.getConfiguration().getInt(Config.ISLAND_SIZE) + y * PVSkyBlock.getConfiguration().getInt(Config.SPACE_BETWEEN_ISLANDS));
						Location l2 = new Location(Bukkit.getWorld(PVSkyBlock.getConfiguration().getString(Config.ISLAND_WORLD_NAME)), x * PVSkyBlock.getConfiguration().getInt(Config.ISLAND_SIZE) + x * PVSkyBlock.getConfiguration().getInt(Config.SPACE_BETWEEN_ISLANDS), PVSkyBlock.getConfiguration().getInt(Config.MIN_BUILD_HEIGHT), y * PVSkyBlock.getConfiguration().getInt(Config.ISLAND_SIZE) + y * PVSkyBlock.getConfiguration().getInt(Config.SPACE_BETWEEN_ISLANDS));

						Location toPaste = Utils.getCenter(l1, l2);
						// The paste height is replaced by ISLAND_CREATE_Y, so the vertical
						// position does not depend on the build limits.
						toPaste.setY(PVSkyBlock.getConfiguration().getInt(Config.ISLAND_CREATE_Y));
						// MaxChangedBlocksException must be caught before WorldEditException
						// because it is the more specific type. Each of the three failures prints
						// the trace, sends the same file-not-found message and leaves the slot
						// null.
						try {
							PVSkyBlock.getSchamaticmanager().pasteSchematic(toPaste.getWorld(), schematicFile, toPaste);
						} catch (MaxChangedBlocksException e) {
							e.printStackTrace();
							sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_CREATE_FAIL_ISLAND_FILE_NOT_FOUND), user));
							return;
						} catch (WorldEditException e) {
							e.printStackTrace();
							sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_CREATE_FAIL_ISLAND_FILE_NOT_FOUND), user));
							return;
						} catch (IOException e) {
							e.printStackTrace();
							sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_CREATE_FAIL_ISLAND_FILE_NOT_FOUND), user));
							return;
						}

						// find home

						Location home = null;
						boolean found = false;

						// Entries 0 and 1 of this array are each shifted by the paste point minus
						// entry 2 to get the box to scan. For example, paste x 350, entry 2 x 10,
						// and entries 0 and 1 x 0 and 20 give a scan from x 340 to 360.
						BlockVector3[] schematicdata = PVSkyBlock.getSchamaticmanager().getSchematicMinMaxPointsOriginDimensions(schematicFile);
						
						int x1 = toPaste.getBlockX() - schematicdata[2].getBlockX() + schematicdata[0].getBlockX();
						int y1 = toPaste.getBlockY() - schematicdata[2].getBlockY() + schematicdata[0].getBlockY();
						int z1 = toPaste.getBlockZ() - schematicdata[2].getBlockZ() + schematicdata[0].getBlockZ();
						
						int x2 = toPaste.getBlockX() - schematicdata[2].getBlockX() + schematicdata[1].getBlockX();
						int y2 = toPaste.getBlockY() - schematicdata[2].getBlockY() + schematicdata[1].getBlockY();
						int z2 = toPaste.getBlockZ() - schematicdata[2].getBlockZ() + schematicdata[1].getBlockZ();

						// The scan runs x, then y, then z, each ascending. The first end portal
						// frame stops every loop level, so chests reached later in this order get
						// no starter items.
						for (int xx = x1; xx <= x2; xx++) {
							for (int yy = y1; yy <= y2; yy++) {
								for (int zz = z1; zz <= z2; zz++) {
									// Every chest met before the marker gets the same starter set,
									// one addItem call per stack.
									if (toPaste.getWorld().getBlockAt(xx, yy, zz).getType() == Material.CHEST) {
										Chest c = (Chest) toPaste.getWorld().getBlockAt(xx, yy, zz).getState();
										c.getBlockInventory().addItem(new ItemStack(Material.STRING, 12));
										c.getBlockInventory().addItem(new ItemStack(Material.LAVA_BUCKET, 1));
										c.getBlockInventory().addItem(new ItemStack(Material.WATER_BUCKET, 2));
										c.getBlockInventory().addItem(new ItemStack(Material.BONE, 2));
										c.getBlockInventory().addItem(new ItemStack(Material.SUGAR_CANE, 1));
										c.getBlockInventory().addItem(new ItemStack(Material.BROWN_MUSHROOM, 1));
										c.getBlockInventory().addItem(new ItemStack(Material.RED_MUSHROOM, 1));
										c.getBlockInventory().addItem(new ItemStack(Material.PUMPKIN_SEEDS, 1));
										c.getBlockInventory().addItem(new ItemStack(Material.MELON_SLICE, 1));
										c.getBlockInventory().addItem(new ItemStack(Material.CACTUS, 1));
										c.getBlockInventory().addItem(new ItemStack(Material.OAK_SAPLING, 1));
									}
									// The marker is replaced by air and its block coordinates
									// become the home, so the player lands in the space the marker
									// used.
									if (toPaste.getWorld().getBlockAt(xx, yy, zz).getType() == Material.END_PORTAL_FRAME) {
										toPaste.getWorld().getBlockAt(xx, yy, zz).setType(Material.AIR);
										home = new Location(toPaste.getWorld(), xx, yy, zz);
										found = true;
									}
									if (found)
										break;
								}
								if (found)
									break;
							}
							if (found)
								break;
						}
						// Without a marker, the pasted blocks stay in the world but the slot
						// remains null and no further reply is sent.
						if (home != null) {
							List<User> members = new ArrayList<User>();
							// The island starts with an empty member list, the current time in
							// milliseconds, and 0 as its last value.
							PVSkyBlock.getIslanddatabase().getIslands()[x][y] = new Island(l1, l2, x, y, home, user, members, System.currentTimeMillis(), 0);
							
							sender.teleport(home);
							sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_CREATE_SUCCESS), user));
						}
						// Returning here means at most one slot is tried per command, whether or
						// not a home was found.
						return;
					}
				}
			}
		} else {
			// A null or empty name is rejected.
			if (args[1] != null && !args[1].isEmpty()) {
				// As in the default branch, the first null slot in x-then-y order is used.
				for (int x = 0; x < PVSkyBlock.getIslanddatabase().getIslands().length; x++) {
					for (int y = 0; y < PVSkyBlock.getIslanddatabase().getIslands()[0].length; y++) {
						if (PVSkyBlock.getIslanddatabase().getIslands()[x][y] == null) {
							
							// The same corners as the default branch, spacing included.
							Location l1 = new Location(Bukkit.getWorld(PVSkyBlock.getConfiguration().getString(Config.ISLAND_WORLD_NAME)), x * PVSkyBlock.getConfiguration().getInt(Config.ISLAND_SIZE) + PVSkyBlock.getConfiguration().getInt(Config.ISLAND_SIZE) + x * PVSkyBlock.getConfiguration().getInt(Config.SPACE_BETWEEN_ISLANDS), PVSkyBlock.getConfiguration().getInt(Config.MAX_BUILD_HEIGHT), y * PVSkyBlock.getConfiguration().getInt(Config.ISLAND_SIZE) + PVSkyBlock.getConfiguration().getInt(Config.ISLAND_SIZE) + y * PVSkyBlock.getConfiguration().getInt(Config.SPACE_BETWEEN_ISLANDS));
							Location l2 = new Location(Bukkit.getWorld(PVSkyBlock.getConfiguration().getString(Config.ISLAND_WORLD_NAME)), x * PVSkyBlock.getConfiguration().getInt(Config.ISLAND_SIZE) + x * PVSkyBlock.getConfiguration().getInt(Config.SPACE_BETWEEN_ISLANDS), PVSkyBlock.getConfiguration().getInt(Config.MIN_BUILD_HEIGHT), y * PVSkyBlock.getConfiguration().getInt(Config.ISLAND_SIZE) + y * PVSkyBlock.getConfiguration().getInt(Config.SPACE_BETWEEN_ISLANDS));
							
							Location toPaste = Utils.getCenter(l1, l2);
							toPaste.setY(PVSkyBlock.getConfiguration().getInt(Config.ISLAND_CREATE_Y));
							try {
								File schematicsFolder = new File(PVSkyBlock.getInstance().getDataFolder() + "/schematics");
								// The name is appended as given, so a name such as ../other would
								// resolve outside the schematics folder. The isInsideFolder check
								// rejects such a file with the file-not-found message before
								// anything is pasted.
								File schematicFile = new File(schematicsFolder, args[1] + ".schematic");
								if (!isInsideFolder(schematicsFolder, schematicFile)) {
									sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_CREATE_FAIL_ISLAND_FILE_NOT_FOUND), user));
									return;
								}
								PVSkyBlock.getSchamaticmanager().pasteSchematic(toPaste.getWorld(), schematicFile, toPaste);
							} catch (MaxChangedBlocksException e) {
								e.printStackTrace();
								sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_CREATE_FAIL_ISLAND_FILE_NOT_FOUND), user));
								return;
							} catch (WorldEditException e) {
								e.printStackTrace();
								sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_CREATE_FAIL_ISLAND_FILE_NOT_FOUND), user));
								return;
							} catch (IOException e) {
								e.printStackTrace();
								sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_CREATE_FAIL_ISLAND_FILE_NOT_FOUND), user));
								return;
							}

							// find home

							Location home = null;
							boolean found = false;

							// Unlike the default branch, the marker search covers the full slot
							// between both corners at every build height, and no chests are
							// filled.
							int x1 = Math.min(l1.getBlockX(), l2.getBlockX());
							int z1 = Math.min(l1.getBlockZ(), l2.getBlockZ());
							int y1 = Math.min(l1.getBlockY(), l2.getBlockY());
							
							// The scanned box runs from the smaller corner to the larger one, both
							// included.
							int x2 = Math.max(l1.getBlockX(), l2.getBlockX());
							int z2 = Math.max(l1.getBlockZ(), l2.getBlockZ());
							int y2 = Math.max(l1.getBlockY(), l2.getBlockY());
							
							for (int xx = x1; xx <= x2; xx++) {
								for (int yy = y1; yy <= y2; yy++) {
									for (int zz = z1; zz <= z2; zz++) {
										if (toPaste.getWorld().getBlockAt(xx, yy, zz).getType() == Material.END_PORTAL_FRAME) {
											toPaste.getWorld().getBlockAt(xx, yy, zz).setType(Material.AIR);
											home = new Location(toPaste.getWorld(), xx, yy, zz);
											found = true;
										}
										if (found)
											break;
									}
									if (found)
										break;
								}
								if (found)
									break;
							}

							// If no marker is found no island is stored, as in the default branch.
							if (home != null) {
								List<User> members = new ArrayList<User>();
								PVSkyBlock.getIslanddatabase().getIslands()[x][y] = new Island(l1, l2, x, y, home, user, members, System.currentTimeMillis(), 0);
								
								sender.teleport(home);
								sender.sendMessage(Utils.replace(PVSkyBlock.getMessages().getMessage(Message.ISLAND_CREATE_SUCCESS), user));
							}
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Canonical paths resolve .. and symbolic links. The appended separator stops a sibling such
	 * as schematics2 from passing as a prefix match. Example: folder /data/schematics and name
	 * ../config resolve to /data/config.schematic, which fails. An IOException from
	 * getCanonicalPath reaches the caller's IOException handler.
	 */
	private static boolean isInsideFolder(File folder, File file) throws IOException {
		String folderPath = folder.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(folderPath);
	}

}
