package me.galdemex.config;

import java.io.File;
import java.io.IOException;

import me.galdemex.PVSkyBlock;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Wraps the YAML settings file in the plugin data folder, as Messages does for texts; load must run
 * before any getter, since config stays null until then.
 */
public class Configuration {
	
	PVSkyBlock plugin;
	File file;
	FileConfiguration config;
	
	public Configuration(PVSkyBlock plugin, String filename) {
		this.plugin = plugin;
		if (file == null) {
			file = new File(plugin.getDataFolder(), filename);
		}
		// Copies the bundled default resource out only when the file is missing, so existing edits
		// are kept.
		if(!this.file.exists()){
			plugin.saveResource(file.getName(), false);
			}
	}
	
	public void load(){
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	/**
	 * An IOException is only printed, so a failed save leaves the file as it was and the caller is
	 * not told.
	 */
	public void save(){
		try {
			config.save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A missing key gives null here, 0 from getInt and false from getBoolean, as in Bukkit.
	 */
	public String getString(Config c){
		return config.getString(c.getMessage());
	}
	
	public String getString(String s){
		return config.getString(s);
	}
	
	public int getInt(Config c){
		return config.getInt(c.getMessage());
	}
	
	public boolean getBoolean(Config c){
		return config.getBoolean(c.getMessage());
	}
	
	/**
	 * Changes only the loaded copy; the file changes at the next save.
	 */
	public void setString(String s, String value){
		config.set(s, value);
	}

}
