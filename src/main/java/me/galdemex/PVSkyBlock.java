package me.galdemex;

import java.util.HashMap;
import java.util.Map;

import me.galdemex.commands.Commands;
import me.galdemex.config.Configuration;
import me.galdemex.config.Messages;
import me.galdemex.database.IslandDatabase;
import me.galdemex.database.User;
import me.galdemex.database.UserDatabase;
import me.galdemex.listeners.BlockBreakListener;
import me.galdemex.listeners.BlockPlaceListener;
import me.galdemex.listeners.PlayerJoinListener;
import me.galdemex.listeners.PlayerMoveListener;
import me.galdemex.listeners.PlayerRespawnListener;
import me.galdemex.schematics.SchematicManager;
import me.galdemex.utils.Utils;
import me.galdemex.world.IslandWorld;

import org.bukkit.Location;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; most state is held in static fields so command and listener classes reach it
 * through the static getters, which return null after onDisable.
 */
public class PVSkyBlock extends JavaPlugin implements Listener {
	static Messages messages;
	static Configuration config;
	static UserDatabase userdatabase;
	static IslandDatabase islanddatabase;
	IslandWorld world;
	static SchematicManager schamaticmanager;
		
	/*
	 * These are temporary pairs for tracking Join Requests
	 */
	static Map<User, User> joinrequest;
	
	@Override
	public void onEnable() {
		System.out.println("[PVSkyBlock] Enabled");
		System.out.println("[PVSkyBlock] ~Dunmore");
		
		//Create Messages manager that is used across plugin
		messages = new Messages(this,"messages.yml");
		// Messages and config load before the databases and listeners, since the respawn location
		// and any replies depend on them.
		messages.load();
		
		//Create settings manager that is used across plugin
		config = new Configuration(this, "config.yml");
		config.load();
		
		//Create database that will hold information about Players = User profile
		userdatabase = new UserDatabase("users.yml");
		userdatabase.load();
		
		//Load the world of islands
		world = new IslandWorld();
		// The island world is loaded before the island database, which stores island data that
		// refers to this world.
		world.loadWorld();
		
		//Create database that will hold informations about islands (stored in Islands class objects)
		islanddatabase = new IslandDatabase("islands.yml");
		islanddatabase.load();
		
		//Necessary handlers for all the stuff that uses listener pattern
		getServer().getPluginManager().registerEvents(new PlayerRespawnListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this);
		getServer().getPluginManager().registerEvents(new BlockPlaceListener(), this);
		getServer().getPluginManager().registerEvents(new BlockBreakListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerMoveListener(), this);
		
		//CommandsHandler
		getCommand("is").setExecutor(new Commands());
		// The schematic manager and the join request map are created after the command executor is
		// set, so a command run before onEnable finishes would see them as null.
		schamaticmanager = new SchematicManager(this); 
		
		//Database where I store all join requests
		joinrequest = new HashMap<User,User>();
	}
	
	/**
	 * Saves before the fields are cleared, because the save calls need the live objects; clearing
	 * them first would lose unsaved data.
	 */
	@Override
	public void onDisable() {
		//On Disabling plugin, save databases
		config.save();
		userdatabase.save();
		islanddatabase.save();
		
		messages = null;
		config = null;
		userdatabase = null;
		islanddatabase = null;
		world = null;
		schamaticmanager = null;
		joinrequest = null;
	}
	
	public static UserDatabase getUserdatabase() {
		return userdatabase;
	}
	
	public static IslandDatabase getIslanddatabase() {
		return islanddatabase;
	}
	
	public static Configuration getConfiguration() {
		return config;
	}
	
	public static Messages getMessages() {
		return messages;
	}
	
	public static Map<User, User> getJoinrequest() {
		return joinrequest;
	}
	
	public static SchematicManager getSchamaticmanager() {
		return schamaticmanager;
	}
	
	// Read from the config at each call, so an admin setspawn takes effect at once.
	public static Location getRespawnLocation() {
		return Utils.getRespawnLocationFromConfig();
	}
	
	//Singleton - the constructor stores the instance, getInstance returns it
	static PVSkyBlock plugin;
	
	public PVSkyBlock(){
		plugin = this;
	}
	
	public static PVSkyBlock getInstance(){
		// Only the constructor assigns plugin, so calling this before the server builds the plugin
		// creates a second instance outside the plugin loader.
		if (plugin == null){
			return new PVSkyBlock();
		} 
		return plugin;
	}
}
