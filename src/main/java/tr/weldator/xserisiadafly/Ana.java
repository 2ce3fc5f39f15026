/*
 * Loads config.yml, writing the default copy first if absent, and gives the adafly command an
 * executor that holds this plugin.
 */
package tr.weldator.xserisiadafly;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import tr.weldator.xserisiadafly.cmds.AdaflyCMD;

public class Ana extends JavaPlugin {

	//CONFIG BELLEĞI
	public FileConfiguration c;

	//ENABLE
	@Override
	public void onEnable() {
		saveDefaultConfig();
		c = getConfig();
		getCommand("adafly").setExecutor(new AdaflyCMD(this));
	}
}
