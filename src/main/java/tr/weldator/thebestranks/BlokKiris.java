/*
 * Counts how many blocks each player breaks, per block material. Each break increments the value
 * under "<uuid>.block-break.<MATERIAL>" in plugin.c2, then plugin.c2 is saved to plugin.d2.
 */
package tr.weldator.thebestranks;

import java.io.IOException;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlokKiris implements Listener {

	  private Ana plugin;

	    public BlokKiris(Ana plugin)
	    {
	        this.plugin = plugin;
	    }
		
	    @EventHandler
	
	public void blokKirarken(BlockBreakEvent e) {
	
		Player op = e.getPlayer();
		UUID uid = op.getUniqueId();
		String uuid = uid.toString();
		String mat = e.getBlock().getType().toString();
		// Key example: breaking STONE reads and writes "<uuid>.block-break.STONE".
		int mevcut = this.plugin.c2.getInt(uuid + ".block-break." + mat);
		int yeni = mevcut + 1;
		this.plugin.c2.set(uuid + ".block-break." + mat, yeni);
		try {
		// Saving inside the handler writes to plugin.d2 once for every broken block.
		this.plugin.c2.save(this.plugin.d2);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		
	}
	
}
