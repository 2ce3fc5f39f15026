/*
 * Handles setspawn: only an in-game operator gets through, and the sender goes to the plugin's
 * setSpawn, followed by a level-up sound.
 */
package tr.weldator.spawn.cmds;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tr.weldator.spawn.Ana;

public class SetspawnCMD implements CommandExecutor {

	private Ana plugin;

	public SetspawnCMD(Ana plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender gonderen, Command komut, String label, String[] args) {
		if (komut.getName().equalsIgnoreCase("setspawn")) {
			// Non-player senders are turned away before the cast below, which needs a Player.
			if (!(gonderen instanceof Player)) {
				gonderen.sendMessage("Sadece oyun ici");
				return true;
			}

			// Returning true after a refusal keeps Bukkit from also printing the usage text.
			if (!gonderen.isOp()) {
				gonderen.sendMessage("§7Sadece yetkili tarafından girilebilir.");
				return true;
			}

			Player player = (Player) gonderen;
			plugin.setSpawn(player);
			player.playSound(player.getLocation(), Sound.LEVEL_UP, 2, 1);
			return true;
		}

		// False tells Bukkit the command was not handled.
		return false;
	}
}
