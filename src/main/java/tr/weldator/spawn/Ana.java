/*
 * Stores two named places, spawn and lobi, in config.yml and teleports players to them. kaydet
 * writes a player's world, coordinates, yaw and pitch under one key and saves at once, and git
 * reads them back. onEnable must run first, since c and d are only set there; the commands and the
 * listeners all go through these methods.
 */
package tr.weldator.spawn;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import tr.weldator.spawn.cmds.SetlobiCMD;
import tr.weldator.spawn.cmds.SetspawnCMD;
import tr.weldator.spawn.cmds.SpawnCMD;

public class Ana extends JavaPlugin {

	//CONFIG BELLEĞI
	public File d;
	public FileConfiguration c;

	public void setSpawn(Player o) {
		kaydet(o, "spawn");
	}

	public void setLobi(Player o) {
		kaydet(o, "lobi");
	}

	//YERİ CONFIGE KAYDETME
	private void kaydet(Player o, String ad) {
		Location l = o.getLocation();
		c.set(ad + ".world", l.getWorld().getName());
		c.set(ad + ".x", l.getX());
		c.set(ad + ".y", l.getY());
		c.set(ad + ".z", l.getZ());
		// Yaw and pitch are floats; they are stored as doubles so git can read them back with
		// getDouble and narrow them again.
		c.set(ad + ".yaw", (double) l.getYaw());
		c.set(ad + ".pitch", (double) l.getPitch());
		try {
			c.save(d);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	//KAYITLI YERE IŞINLAMA
	public void git(Player o, String ad) {
		// A place not set yet leaves the player where they are.
		if (!c.isConfigurationSection(ad)) return;
		o.teleport(new Location(getServer().getWorld(c.getString(ad + ".world")), c.getDouble(ad + ".x"), c.getDouble(ad + ".y"),
				c.getDouble(ad + ".z"), (float) c.getDouble(ad + ".yaw"), (float) c.getDouble(ad + ".pitch")));
	}

	//ENABLE
	@Override
	public void onEnable() {
		saveDefaultConfig();
		c = getConfig();
		// d is the same config.yml that getConfig loaded, so kaydet's saves replace it and are
		// what the next start reads.
		d = new File(getDataFolder(), "config.yml");
		getCommand("spawn").setExecutor(new SpawnCMD(this));
		getCommand("setspawn").setExecutor(new SetspawnCMD(this));
		getCommand("setlobi").setExecutor(new SetlobiCMD(this));
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Giris(this), this);
		// AuthGrs is registered only when a plugin named AuthMe is loaded, so without it no login
		// handling is set up.
		if (pm.getPlugin("AuthMe") != null) pm.registerEvents(new AuthGrs(this), this);
	}
}
