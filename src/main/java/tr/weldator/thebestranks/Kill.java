/*
 * Adds one to the killer's "<uuid>.kill" count in plugin.c2 when a player dies to another player,
 * then saves to plugin.d2.
 */
package tr.weldator.thebestranks;

import java.io.IOException;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Kill implements Listener{

	private Ana plugin;

	public Kill(Ana plugin){
		this.plugin = plugin;
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e){

		Player entity = e.getEntity();
		Player killer = e.getEntity().getKiller();
		// getKiller returns null for deaths not caused by a player, and null fails instanceof, so
		// those deaths are not counted.
		if ((entity instanceof Player) && (killer instanceof Player)) {
			UUID uid = killer.getUniqueId();
			String uuid = uid.toString();
			int sayi = plugin.c2.getInt(uuid + ".kill");
			int yenisayi = sayi + 1;
			plugin.c2.set(uuid + ".kill", yenisayi);
			try {
				plugin.c2.save(plugin.d2);
			} catch (IOException ex) {
				ex.printStackTrace();
			}		
			}
	}
}
