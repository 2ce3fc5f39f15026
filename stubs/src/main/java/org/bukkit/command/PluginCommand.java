// Stand-in for the Bukkit 1.8 API (see README): only the members this project calls.
package org.bukkit.command;

/** A command from a plugin.yml; the server calls its executor and sends the usage when it returns false. */
public class PluginCommand extends Command {
	public final String usage;
	public CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage == null ? "/<command>" : usage;
	}

	/**
	 * A null executor stays null here, so the command reads as unknown; Bukkit falls back to the
	 * owning plug-in.
	 */
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
