/*
 * Handles the otoduyuru command. A sender without the otoduyuru.komut permission gets a red
 * refusal. With no arguments, the sender sees the plugin's version, its author field and where the
 * announcements file is edited.
 */
package tr.weldator.otoduyuru;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Yenile implements CommandExecutor {

	private Ana plugin;
	  public Yenile(Ana plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender gonderen, Command komut, String label, String[] args) {
	    if (komut.getName().equalsIgnoreCase("otoduyuru")) {
		      if (!gonderen.hasPermission("otoduyuru.komut")) {
		        gonderen.sendMessage(ChatColor.RED + "Bunun Icin Gerekli Izine Sahip Degilsin!");
				  return true; }
		           // Only the bare command is handled, and any argument falls through to false.
		           if (args.length == 0) {
		             gonderen.sendMessage(ChatColor.RED + "<> >>>>>>>>>>>>[ OTODuyuru ]<<<<<<<<<<<< <>");
		             gonderen.sendMessage(ChatColor.RED + "Eklenti Versiyonu: " + this.plugin.pl.getVersion());
		             gonderen.sendMessage(ChatColor.RED + "Eklenti Yazari: " + this.plugin.yzr);
		             gonderen.sendMessage(ChatColor.RED + "Duyurularinizi Eklenti Dosyasindaki 'otoduyuru.txt'den Duzenleyebilirsiniz.");
		             return true;
		           } 
	    }
	  // Returning false makes Bukkit show the command's usage text.
	  return false; }

}
