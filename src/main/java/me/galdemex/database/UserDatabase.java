/*
 * Keeps users in memory as a list, loaded from and saved to a YAML list of "nick,flag" strings,
 * with the file copied from the bundled resource when absent. load must run before save, and
 * before island loading, which looks users up by nick.
 */
package me.galdemex.database;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.galdemex.PVSkyBlock;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class UserDatabase {
	private List<User> users;
	private File file;
	FileConfiguration database;
	
	public UserDatabase(String filename){
		if (file == null) {
			file = new File(PVSkyBlock.getInstance().getDataFolder(), filename);
		}
		if(!this.file.exists()){
			PVSkyBlock.getInstance().saveResource(file.getName(), false);
			}
		users = new ArrayList<User>();
	}
	
	public void load(){
		database = YamlConfiguration.loadConfiguration(file);
		// Appends to the existing list without clearing it, so a second call adds duplicates.
		for(String s : database.getStringList("users")){
			String[] split = s.split(",");
			boolean clearOnJoin = false;
			// For "Steve,true" the user is Steve with the flag set; any other second field gives
			// false, and an entry without a comma throws ArrayIndexOutOfBoundsException.
			if("true".equals(split[1]))
				clearOnJoin = true;
			users.add(new User(split[0], clearOnJoin));
		}
	}
	
	public void save(){
		List<String> stringlist = new ArrayList<String>();
		for(User u : users){
			// Playtime is not written, so it is 0 after the next load.
			stringlist.add(u.getNick() + "," + u.isCleanOnJoin());
		}
		database.set("users", stringlist);
		try {
			database.save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public User getUser(String name){
		// Returns the first case-sensitive nick match, or null.
		for(User u : users)
			if(u.getNick().equals(name))
				return u;
		return null;
	}
	
	public void addUser(Player p){
		// Does not check for an existing nick, so calling it twice for one player stores two
		// users.
		users.add(new User(p.getName(), false));
	}

}
