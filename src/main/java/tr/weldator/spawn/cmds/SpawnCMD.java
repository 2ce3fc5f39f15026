/*
 * Handles spawn for any in-game player, with no operator check, by passing them with the key
 * "spawn" to the plugin's git and playing a teleport sound.
 */
package tr.weldator.spawn.cmds;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tr.weldator.spawn.Ana;

public class SpawnCMD implements CommandExecutor {

	private Ana plugin;

	public SpawnCMD(Ana plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender gonderen, Command komut, String label, String[] args) {
		if (komut.getName().equalsIgnoreCase("spawn")) {
			// The console is refused with true, so Bukkit prints no usage text.
			if (!(gonderen instanceof Player)) {
				gonderen.sendMessage("sadece oyun ici");
				return true;
			}
			Player player = (Player) gonderen;
			plugin.git(player, "spawn");
			player.playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 2, 1);
			return true;
		}
		// False makes Bukkit show the usage text.
		return false;
	}
}
