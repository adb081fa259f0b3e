// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;

	/** What the server's plug-in loader hands a plug-in before onEnable. */
	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() { return dataFolder; }

	public Server getServer() { return server; }

	public PluginCommand getCommand(String name) { return server.getCommand(name); }

	public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }

	public InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

	/** Copies a resource of the plug-in's jar into the data folder; an existing file is kept unless replace. */
	public void saveResource(String name, boolean replace) {
		File out = new File(dataFolder, name);
		try (InputStream in = getResource(name)) {
			if (in == null) throw new IllegalArgumentException("No resource " + name);
			// Kept silently here; Bukkit logs a warning when it keeps an existing file.
			if (out.exists() && !replace) return;
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			getLogger().warning("Could not save " + name + ": " + e);
		}
	}
}
