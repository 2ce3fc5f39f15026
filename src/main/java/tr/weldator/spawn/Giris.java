/*
 * On every join, passes the player to the plugin's git with "lobi" when the "cakma-lobi" setting
 * is true and "spawn" otherwise, then plays a teleport sound.
 */
package tr.weldator.spawn;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Giris implements Listener {

	private Ana plugin;

	public Giris(Ana plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void oyncGiris(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// Under the same setting, AuthGrs uses "spawn" on AuthMe login.
		if (plugin.c.getBoolean("cakma-lobi")) {
			plugin.git(player, "lobi");
			player.playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 2, 1);
		} else {
			plugin.git(player, "spawn");
			player.playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 2, 1);

		}
	}

}
