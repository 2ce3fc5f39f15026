// Stand-in for the Bukkit 1.8 API (see README): only the members this project calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String node);

	boolean isOp();
}
