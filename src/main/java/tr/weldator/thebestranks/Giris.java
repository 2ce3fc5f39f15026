/*
 * Stamps each login time into plugin.time for Cikis to read at quit. A player with no integer
 * "<uuid>.rank" in plugin.c2 gets the starting rank 0, which is then saved to plugin.d2.
 */
package tr.weldator.thebestranks;

import java.io.IOException;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class Giris implements Listener
{

    private Ana plugin;

    public Giris(Ana plugin)
    {
        this.plugin = plugin;
    }

    @EventHandler
    
    public void giris(PlayerLoginEvent e) 
    {

    Player player = e.getPlayer();
    UUID uid = player.getUniqueId();
    String uuid = uid.toString();
    // Stored before the rank check, so returning players are timed as well as new ones.
    plugin.time.put(uid, System.currentTimeMillis());

    // An existing integer rank is kept and nothing is saved.
    if (plugin.c2.isInt(uuid + ".rank"))
    {
        return;
    }
    plugin.c2.set(uuid + ".rank", 0);
    try
    {
    plugin.c2.save(plugin.d2);
    }
    catch (IOException ex)
    {
        ex.printStackTrace();
    }
    System.out.println("[TBR] " + player.getName() + " has been saved to TheBestRanks!");
}
}
