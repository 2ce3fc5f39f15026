/*
 * Executes the discord command: a player hears a chest-open sound and gets the plugin's menu,
 * while other senders get only a text reply.
 */
package tr.weldator.discorddelikanli.cmds;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tr.weldator.discorddelikanli.Ana;

public class DiscordCMD implements CommandExecutor{

	private Ana plugin;
	
	public DiscordCMD(Ana plugin) {
		
		this.plugin =  plugin;
	}
    public boolean onCommand(CommandSender gonderen , Command komut , String label , String[] args) {
    	if( komut.getName().equalsIgnoreCase("discord")) {
    		if( ! (gonderen instanceof Player) ) {
    			gonderen.sendMessage("sadece oyun ici");
    			return true;
    		}
    		final Player o = (Player) gonderen;
    		o.playSound(o.getLocation(), Sound.CHEST_OPEN, 2.0F,1.0F);
    		plugin.menu(o);
    		return true;
    	}
    	// Returning false for other command names lets Bukkit show that command's usage message.
    	return false;
    }
}
