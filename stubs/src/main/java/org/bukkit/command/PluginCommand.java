// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit.command;

/** A command named in plugin.yml's commands. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) { super(name); }

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public CommandExecutor getExecutor() { return executor; }
}
