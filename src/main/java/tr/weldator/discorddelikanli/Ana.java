package tr.weldator.discorddelikanli;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

import tr.weldator.discorddelikanli.cmds.DiscordCMD;

/**
 * The config is read into c when the plug-in is enabled, and menu reads the GUI title from it on
 * every call.
 */
public class Ana extends JavaPlugin {

	//CONFIG BELLEĞI
	public FileConfiguration c;

	//DISCORD MENÜSÜ
	public void menu(Player o) {
		// MenuTik knows the menu by this title, with & turned into §.
		Inventory inv = Bukkit.getServer().createInventory(o, 27, c.getString("GUI.isim").replaceAll("&", "§"));
		//siyah cam: adı tek boşluk olan dolgu
		ItemStack cam = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta mcam = cam.getItemMeta();
		mcam.setDisplayName(" ");
		cam.setItemMeta(mcam);
		// All 27 slots get the pane first. Setting the paper afterwards replaces the pane in slot
		// 13, the middle of three rows of nine.
		for (int i = 0; i < 27; i++) inv.setItem(i, cam);
		//kağıt: tıklayınca discord satırları gelir
		ItemStack kagit = new ItemStack(Material.PAPER, 1);
		ItemMeta mkagit = kagit.getItemMeta();
		mkagit.setDisplayName("§9§lDiscord");
		kagit.setItemMeta(mkagit);
		inv.setItem(13, kagit);
		o.openInventory(inv);
	}

	//ENABLE
	@Override
	public void onEnable() {
		saveDefaultConfig();
		// c must be set before the command executor and the listener are registered, since both
		// can reach menu.
		c = getConfig();
		getCommand("discord").setExecutor(new DiscordCMD(this));
		getServer().getPluginManager().registerEvents(new MenuTik(this), this);
	}
}
