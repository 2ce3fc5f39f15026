// Stand-in for the Bukkit 1.8 API (see README): only the members this project calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private URLClassLoader jar;
	private File dataFolder;
	private PluginDescriptionFile description;
	private FileConfiguration config;

	/** Called by the server that loaded this plug-in from its jar, before onEnable(). */
	public final void init(Server server, URLClassLoader jar, File dataFolder, PluginDescriptionFile description) {
		this.server = server;
		this.jar = jar;
		this.dataFolder = dataFolder;
		this.description = description;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public PluginCommand getCommand(String name) {
		return description.commands.get(name.toLowerCase());
	}

	/** A file bundled at the root of this plug-in's own jar, or null. */
	private InputStream resource(String name) throws IOException {
		URL u = jar.findResource(name);
		return u == null ? null : u.openStream();
	}

	/** The data folder's config.yml, else the one bundled in the jar. */
	public FileConfiguration getConfig() {
		if (config == null) {
			File f = new File(dataFolder, "config.yml");
			config = YamlConfiguration.loadConfiguration(f);
			// The bundled file is read only when none is saved; Bukkit always adds it as defaults
			// for missing keys.
			if (!f.exists()) try (InputStream in = resource("config.yml")) {
				if (in != null) ((YamlConfiguration) config).load(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	/** Copies a bundled file into the data folder; an existing one is kept unless replace. */
	public void saveResource(String name, boolean replace) {
		File f = new File(dataFolder, name);
		if (f.exists() && !replace) return;
		try (InputStream in = resource(name)) {
			if (in == null) throw new IllegalArgumentException("The jar holds no " + name);
			f.getParentFile().mkdirs();
			Files.copy(in, f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
