/*
 * Keeps every island in a square grid whose side is max-islands-in-row, filled from and written
 * back to a YAML list of JSON strings. load must run after the user database is loaded, since each
 * Island resolves nicks while parsing, and before save, which reuses the configuration object load
 * creates. Every lookup scans the grid x then y, skips empty cells and deleted islands, and
 * returns the first match or null.
 */
package me.galdemex.database;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Config;
import me.galdemex.utils.Utils;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class IslandDatabase {
	/**
	 * Indexed [d1][d2] by each island's own grid coordinates.
	 */
	private Island[][] islands;
	private File file;
	FileConfiguration database;
	
	public IslandDatabase(String filename){
		// file is always null on a new object, so the path is always built here.
		if (file == null) {
			file = new File(PVSkyBlock.getInstance().getDataFolder(), filename);
		}
		if(!this.file.exists()){
			PVSkyBlock.getInstance().saveResource(file.getName(), false);
			}
		// With a side of 10 the grid has 100 cells, and an island with d1 or d2 of 10 or more
		// throws ArrayIndexOutOfBoundsException in load.
		islands = new Island[PVSkyBlock.getConfiguration().getInt(Config.MAX_ISLANDS_IN_ROW)][PVSkyBlock.getConfiguration().getInt(Config.MAX_ISLANDS_IN_ROW)];
	}
	
	/**
	 * Each entry of the "islands" list is one island as a JSON string; an entry that fails to parse
	 * is skipped and the remaining entries are still loaded.
	 */
	public void load(){
		database = YamlConfiguration.loadConfiguration(file);
		JSONParser jp = new JSONParser();
		for(String s : database.getStringList("islands")){
			try {
				Island is = new Island((JSONObject) jp.parse(s));
				// Two entries with the same coordinates overwrite each other, and the later one in
				// the list wins.
				islands[is.getD1()][is.getD2()] = is;
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Writes islands row by row, deleted ones included, so a reload restores the deleted flag as
	 * well.
	 */
	public void save(){
		List<String> stringlist = new ArrayList<String>();
		for(int x = 0;x < islands.length;x++){
			for(int y = 0;y < islands[0].length;y++){
				if(islands[x][y] != null)
					stringlist.add(islands[x][y].toJSON().toJSONString());
			}
		}
		database.set("islands", stringlist);
		try {
			database.save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public Island[][] getIslands() { return islands;	}
	
	public Island getByOwner(String name){
		for(int x = 0;x < islands.length;x++){
			for(int y = 0;y < islands[0].length;y++){
				if(islands[x][y] != null)
					if(!islands[x][y].isDeleted()){
						// Compares nicks with equals, so the match is case-sensitive and needs a
						// non-null owner on every live island.
						if(islands[x][y].getOwner().getNick().equals(name))
							return islands[x][y];
					}
			}
		}
		return null;
	}

	public Island getByOwner(User user){
		for(int x = 0;x < islands.length;x++){
			for(int y = 0;y < islands[0].length;y++){
				if(islands[x][y] != null)
					if(!islands[x][y].isDeleted()){
						// Compares references, which works because Island resolves owners to the
						// instances UserDatabase holds.
						if(islands[x][y].getOwner() == user)
							return islands[x][y];
					}
			}
		}
		return null;
	}
	
	public Island getByMember(User user){
		for(int x = 0;x < islands.length;x++){
			for(int y = 0;y < islands[0].length;y++){
				if(islands[x][y] != null)
					if(!islands[x][y].isDeleted()){
						// User does not override equals, so contains matches by reference.
						if(islands[x][y].getMembers().contains(user))
							return islands[x][y];
					}
			}
		}
		return null;
	}
	
	public Island getByMember(String user){
		for(int x = 0;x < islands.length;x++){
			for(int y = 0;y < islands[0].length;y++){
				if(islands[x][y] != null)
					if(!islands[x][y].isDeleted()){
						// An unknown name resolves to null, and contains(null) then matches the
						// first island whose members list holds a null entry.
						if(islands[x][y].getMembers().contains(PVSkyBlock.getUserdatabase().getUser(user)))
							return islands[x][y];
					}
			}
		}
		return null;
	}
	
	public Island getByLocation(Location loc){
		for(int x = 0;x < islands.length;x++){
			for(int y = 0;y < islands[0].length;y++){
				if(islands[x][y] != null)
					if(!islands[x][y].isDeleted()){
						// Returns the first live island whose l1–l2 box contains loc; overlapping
						// boxes resolve by scan order.
						if (Utils.isInside(loc, islands[x][y].getL1(),islands[x][y].getL2()))
							return islands[x][y];
					}
			}
		}
		return null;
	}
	

}
