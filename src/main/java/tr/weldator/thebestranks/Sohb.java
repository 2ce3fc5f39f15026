/*
 * Formats chat when "Chat.enabled" is set in plugin.c. It looks up the player's rank prefix (rank
 * id from plugin.c2, prefix from plugin.c3) and their group through the %vault_rank% placeholder.
 * When FabledSkyBlock is loaded it also reads their island level. These values fill either a
 * group-specific format or the default one. Before the message is inserted, it is stripped of %
 * and, without permission, of &.
 */
package tr.weldator.thebestranks;

import com.songoda.skyblock.api.SkyBlockAPI;
import com.songoda.skyblock.api.island.IslandManager;

import java.util.Set;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Sohb implements Listener{
	  private Ana plugin;

	    public Sohb(Ana plugin)
	    {
	        this.plugin = plugin;
	    }
	    
	    @EventHandler

	    public void oyncKonusurkene(AsyncPlayerChatEvent e) {
	    	if (plugin.c.getBoolean("Chat.enabled")) {
	        	Player p = e.getPlayer();
	        	UUID uid = p.getUniqueId();
	        	String uuid = uid.toString();
	        	int orutbe = plugin.c2.getInt(uuid + ".rank");
	        	String or = String.valueOf(orutbe);
	        	String rprefix = plugin.c3.getString(or + ".prefix");
	        	// The group name resolved here picks the format: a key under
	        	// "Chat.special-formats" equal to it, such as "vip", wins over "Chat.format".
	        	String grup = "%vault_rank%";
	        	String papigrup = PlaceholderAPI.setPlaceholders(p, grup);
	        	Set<String> set = plugin.c.getConfigurationSection("Chat.special-formats").getKeys(false);
	        	String yenimsj = e.getMessage();
	        	// The message is pasted into the format before setPlaceholders and setFormat run,
	        	// so a % in it would be read as a placeholder or a format specifier.
	        	if (e.getMessage().contains("%")) {
	        		yenimsj = e.getMessage().replace("%","");
	        		e.setMessage(yenimsj);
	        	}
	        	// Likewise, & would become a colour code when the format is translated, so it is
	        	// removed unless the player has thebestranks.chat.coloredmessage.
	        	if (e.getMessage().contains("&")) {
	        		if (!p.hasPermission("thebestranks.chat.coloredmessage")) {
	        		yenimsj = e.getMessage().replace("&", "");
	        		e.setMessage(yenimsj);
	        	}
	        	}
	        	// Stays 0 without FabledSkyBlock or without an island; the double prints as, for
	        	// example, "12.0" in the format.
	        	double adaseviye = 0;
	        	if (plugin.pm.getPlugin("FabledSkyBlock") != null) {
	        	        if (!IslandManager.hasIsland(p)) 
	        	        	adaseviye = 0;
	        	        else {
		             		         adaseviye = SkyBlockAPI.getIslandManager().getIsland(p).getLevel().getLastCalculatedLevel();
	        	}
	        	}
	        	if (set != null && set.contains(papigrup)) {
	        		// The tokens are replaced first, then & codes are translated, then
	        		// PlaceholderAPI fills any placeholders left in the configured text.
	        		String ozelformat = PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', plugin.c.getString("Chat.special-formats." + papigrup)
	            		    .replace("%fabledskyblockislandlevel%", adaseviye + "")
	            		.replace("%rankprefix%", rprefix)
	            		    .replace("%displayname%", p.getDisplayName())
	                        .replace("%message%", e.getMessage())
	            		    .replace("%playername%", e.getPlayer().getName())));
	                e.setFormat(ozelformat);
	        	} else {
	        		String normalformat = PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', plugin.c.getString("Chat.format")
	            		    .replace("%fabledskyblockislandlevel%", adaseviye + "")
	                        .replace("%rankprefix%", rprefix)
	                		.replace("%displayname%", p.getDisplayName())
	                        .replace("%message%", e.getMessage()).replace("%playername%", e.getPlayer().getName())));
	        		e.setFormat(normalformat);
	        	}
	        	}
	    }
}
