/*
 * Reads player-facing texts from a YAML file in the plugin's data folder, copying the bundled
 * default on first use. load must run before any lookup, because the lookups read the
 * configuration it sets.
 */
package me.galdemex.config;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.galdemex.PVSkyBlock;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {
	
	PVSkyBlock plugin;
	File file;
	FileConfiguration config;
	
	public Messages(PVSkyBlock plugin, String filename) {
		this.plugin = plugin;
		// On a new object file is still null, so the path is always built from the data folder and
		// filename.
		if (file == null) {
			file = new File(plugin.getDataFolder(), filename);
		}
		if(!this.file.exists()){
			// Copies the bundled resource of that name, without overwriting, so load has a file to
			// read.
			plugin.saveResource(file.getName(), false);
			}
	}
	
	public void load(){
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	public void DO_NOT_USE_save(){
		try {
			config.save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public String getMessage(Message m){
		// getString returns null when the key is absent from the file.
		return config.getString(m.getMessage());
	}
	
	public List<String> getList(Message c){
		return config.getStringList(c.getMessage());
	}
	
	public List<String> getList(String s){
		return config.getStringList(s);
	}

}
