/*
 * Lets a holder of thebestranks.setrank set an online player's rank number directly, with no
 * requirements checked and no money taken. The command needs exactly a player name and a number.
 * The number must have a prefix defined in c3 before it is written under the target's UUID in c2,
 * and then c2 is saved to d2. The reply names the player and shows the rank's prefix with & turned
 * into §.
 */
package tr.weldator.thebestranks.cmds;

import java.io.IOException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tr.weldator.thebestranks.Ana;

public class SetrankCMD implements CommandExecutor{
	private Ana plugin;
	public SetrankCMD(Ana plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender gonderen, Command komut, String label, String[] args) {
		if(komut.getName().equalsIgnoreCase("setrank")) {
			if(!gonderen.hasPermission("thebestranks.setrank")) {
				gonderen.sendMessage(plugin.c.getString("msg.no-perm").replaceAll("&", "§"));
				return false;
			}
			if(args.length != 2) {
				gonderen.sendMessage(plugin.c.getString("msg.setrank-command-usage").replaceAll("&", "§"));
				return false;
			}
			// Only players who are online are found, so an offline player gets player-not-found.
			Player hedef = Bukkit.getServer().getPlayer(args[0]);
			if(hedef == null) {
				gonderen.sendMessage(plugin.c.getString("msg.player-not-found").replaceAll("&", "§"));
				return false;
			}
			int rutbenumber;
			try
			{
				// Non-numeric text and values beyond int range both throw, and the catch handles
				// them with the same invalid-rank message.
				rutbenumber = Integer.parseInt(args[1]);
			}
			catch(Exception e)
			{
				gonderen.sendMessage(plugin.c.getString("msg.not-valid-rank-no").replaceAll("&", "§"));
				return false;
			}
			// Only a number with a rank defined in ranks.yml is stored; the message below reads its prefix.
			if(plugin.c3.getString(rutbenumber+".prefix") == null) {
				gonderen.sendMessage(plugin.c.getString("msg.not-valid-rank-no").replaceAll("&", "§"));
				return false;
			}
			UUID uid = hedef.getUniqueId();
			String uuid = uid.toString();
			plugin.c2.set(uuid+".rank", rutbenumber);
			try {
				// A failed save is only printed. The new rank stays set in c2, and the success
				// message is still sent.
				plugin.c2.save(plugin.d2);
			} catch (IOException e) {
				e.printStackTrace();
			}
			String id = String.valueOf(rutbenumber);
			gonderen.sendMessage(plugin.c.getString("msg.players-rank-is-set").replaceAll("&", "§").replace("%player%", hedef.getName()).replace("%prefix%", plugin.c3.getString(id+".prefix").replaceAll("&", "§")));
			return true;
		}
		return false;
	}

}
