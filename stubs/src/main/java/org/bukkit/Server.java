// Stand-in for the Bukkit 1.8 API (see README): only the members this project calls.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Only these members are declared, where Bukkit's Server has many more.
 */
public interface Server {
	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	BukkitScheduler getScheduler();

	/**
	 * The owner is a Player in this stub, while Bukkit's Server takes any InventoryHolder or null.
	 */
	Inventory createInventory(Player owner, int size, String title);

	boolean dispatchCommand(CommandSender sender, String commandLine);

	CommandSender getConsoleSender();

	Player getPlayer(String name);

	int broadcastMessage(String message);

	World getWorld(String name);
}
