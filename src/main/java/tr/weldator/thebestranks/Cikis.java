/*
 * On quit, adds the time since the player's login to the running total under "<uuid>.time" in
 * plugin.c2, then saves to plugin.d2. The login time comes from plugin.time, where Giris stored
 * it.
 */
package tr.weldator.thebestranks;

import java.io.IOException;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Cikis implements Listener {

	private Ana plugin;

	public Cikis(Ana plugin)
	{
		this.plugin = plugin;
	}

	@EventHandler

	public void oyncCikis(PlayerQuitEvent e) {

		Player op = e.getPlayer();
		UUID uid = op.getUniqueId();
		String uuid = uid.toString();
		// Requires the entry Giris put for this UUID; removing it keeps plugin.time from holding
		// players who have left.
		long giris = plugin.time.get(uid);
		plugin.time.remove(uid);
		// Example: a login at 1000 ms and a quit at 61000 ms add 60000 ms to the stored total.
		long mevcut = System.currentTimeMillis() - giris;
		long suan = plugin.c2.getLong(uuid + ".time");
		long yeni = suan + mevcut;
		plugin.c2.set(uuid + ".time", yeni);
		try {
			plugin.c2.save(plugin.d2);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		System.out.println("[TheBestRanks] We have recorded " + op.getName() + "'s played time before he left!");
	}
}
