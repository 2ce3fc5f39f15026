/*
 * Handles clicks in the menu titled by "GUI.name". Every click there is cancelled. Clicking the
 * item whose display name matches "GUI.rank-up-name" makes the clicking player run the "rank up"
 * command.
 */
package tr.weldator.thebestranks;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuTik implements Listener {

	private Ana plugin;

	public MenuTik(Ana plugin){
		this.plugin = plugin;
	}

	@EventHandler
	public void oyncTiklarkene(InventoryClickEvent e){
		// Titles are compared case-insensitively, after & codes in the configured text are turned
		// into § colour codes.
		if (!e.getInventory().getTitle().equalsIgnoreCase(plugin.c.getString("GUI.name").replaceAll("&", "§")))
			return;
			e.setCancelled(true);
			if ((e.getCurrentItem() == null) || (e.getCurrentItem().getType().equals(Material.AIR)))
				return;
		final Player player = (Player)e.getWhoClicked();
		// The same & to § conversion is applied to the configured item name before comparing.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(plugin.c.getString("GUI.rank-up-name").replaceAll("&", "§"))) {
			Bukkit.getServer().dispatchCommand(player,"rank up");
		}else
			return;
		
	
	}
	}
