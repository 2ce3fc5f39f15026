/*
 * Handles clicks in the menu whose title matches the configured GUI.isim name. Every click there
 * is cancelled, and clicking a paper item closes the menu, plays a level-up sound and sends each
 * configured discord line with & colour codes translated.
 */
package tr.weldator.discorddelikanli;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuTik implements Listener {
	private Ana plugin;
	public MenuTik(Ana plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void oyncTiklarkene(InventoryClickEvent e) {
		
		// Config & codes are swapped for § so the title can equal the rendered menu title.
		if(! e.getInventory().getTitle().equalsIgnoreCase(plugin.c.getString("GUI.isim").replaceAll("&", "§"))) return;
		e.setCancelled(true);
		if (e.getCurrentItem() == null || e.getCurrentItem().getType().equals(Material.AIR)) {
			return;
		  }
		
		Player o = (Player) e.getWhoClicked();
		// items named with a single space are menu fillers
		if(" ".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
			
			return;
		}else if(e.getCurrentItem().getType() == Material.PAPER) {
			List<String> list = this.plugin.c.getStringList("discord");
			o.closeInventory();
			o.playSound(o.getLocation(), Sound.LEVEL_UP, 2.0F,1.0F);
			for(String msj : list) {
				o.sendMessage(ChatColor.translateAlternateColorCodes('&', msj));
			}
			
		}
		
	}

}
