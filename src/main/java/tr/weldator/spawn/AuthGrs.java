/*
 * When the "cakma-lobi" setting is true, each AuthMe login passes the player with the key "spawn"
 * to the plugin's git and plays a teleport sound.
 */
package tr.weldator.spawn;

import fr.xephi.authme.events.LoginEvent;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class AuthGrs implements Listener {

	private Ana plugin;

	public AuthGrs(Ana plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void authgirisyaparkene(LoginEvent e) {
		Player player = e.getPlayer();
		// With the setting false, a login does nothing here.
		if (plugin.c.getBoolean("cakma-lobi")) {
			plugin.git(player, "spawn");
			player.playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 2, 1);
		}
	}

}
