// Stand-in for the Bukkit 1.8 API (see README): only the members this project calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** YAML read and written by SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {

	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration y = new YamlConfiguration();
		if (file.exists()) try (InputStream in = new FileInputStream(file)) {
			y.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return y;
	}

	public void load(InputStream in) {
		Object o = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
		// A top level that is not a map is ignored; Bukkit throws InvalidConfigurationException.
		if (o instanceof Map) fill((Map<?, ?>) o);
	}

	@Override
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions d = new DumperOptions();
		d.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(d).dump(values(), w);
		}
	}
}
