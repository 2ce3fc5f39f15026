// Stand-in for the Bukkit 1.8 API (see README): only the members this project calls.
package org.bukkit.plugin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;

/** What a plugin.yml says: name, version, author(s), main class and commands. */
public class PluginDescriptionFile {
	private final ConfigurationSection yml;
	public final Map<String, PluginCommand> commands = new LinkedHashMap<>();

	/**
	 * A missing name, version or main gives null here; Bukkit rejects such a plugin.yml.
	 */
	public PluginDescriptionFile(ConfigurationSection yml) {
		this.yml = yml;
		ConfigurationSection c = yml.getConfigurationSection("commands");
		if (c != null) for (String k : c.getKeys(false))
			commands.put(k.toLowerCase(), new PluginCommand(k, c.getString(k + ".usage")));
	}

	public String getName() {
		return yml.getString("name");
	}

	public String getVersion() {
		return yml.getString("version");
	}

	public String getMain() {
		return yml.getString("main");
	}

	public List<String> getAuthors() {
		List<String> l = yml.getStringList("authors");
		if (yml.getString("author") != null) l.add(0, yml.getString("author"));
		return l;
	}
}
