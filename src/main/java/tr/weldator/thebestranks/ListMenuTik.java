/*
 * Locks the rank-list menu. A click in any inventory whose title matches "GUI.rank-list-title"
 * from plugin.c, with & turned into §, is cancelled, so items cannot be moved out.
 */
package tr.weldator.thebestranks;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ListMenuTik implements Listener {

	private Ana plugin;

	public ListMenuTik(Ana plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void oyncTiklarkene(InventoryClickEvent e) {
		if (!e.getInventory().getTitle().equalsIgnoreCase(plugin.c.getString("GUI.rank-list-title").replaceAll("&", "§")))
			return;
		e.setCancelled(true);
		if ((e.getCurrentItem() == null) || (e.getCurrentItem().getType().equals(Material.AIR)))
			return;

	}
}
