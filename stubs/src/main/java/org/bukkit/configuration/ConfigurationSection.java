// Stand-in for the Bukkit 1.8 API (see README): only the members this project calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Keys in file order; a dotted path walks into subsections. A missing key reads as 0, false, null or an empty list. */
public class ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<>();

	/** Only the direct keys: the project asks for getKeys(false) alone. */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<>(map.keySet());
	}

	public Object get(String path) {
		int i = path.indexOf('.');
		if (i < 0) return map.get(path);
		Object alt = map.get(path.substring(0, i));
		return alt instanceof ConfigurationSection ? ((ConfigurationSection) alt).get(path.substring(i + 1)) : null;
	}

	/** Sets a value, making the sections on the way; null removes the key. A Map becomes a section. */
	public void set(String path, Object value) {
		int i = path.indexOf('.');
		if (i < 0) {
			if (value == null) map.remove(path);
			else map.put(path, value instanceof Map ? section((Map<?, ?>) value) : value);
			return;
		}
		Object alt = map.get(path.substring(0, i));
		if (!(alt instanceof ConfigurationSection)) {
			if (value == null) return;
			alt = new ConfigurationSection();
			map.put(path.substring(0, i), alt);
		}
		((ConfigurationSection) alt).set(path.substring(i + 1), value);
	}

	private static ConfigurationSection section(Map<?, ?> values) {
		ConfigurationSection s = new ConfigurationSection();
		s.fill(values);
		return s;
	}

	/** Takes the values read from a file, nested maps as sections. */
	protected void fill(Map<?, ?> values) {
		for (Map.Entry<?, ?> e : values.entrySet())
			map.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? section((Map<?, ?>) e.getValue()) : e.getValue());
	}

	/** The values as plain maps, for writing. */
	protected Map<String, Object> values() {
		Map<String, Object> m = new LinkedHashMap<>();
		map.forEach((k, v) -> m.put(k, v instanceof ConfigurationSection ? ((ConfigurationSection) v).values() : v));
		return m;
	}

	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}

	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public long getLong(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).longValue() : 0;
	}

	public double getDouble(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> l = new ArrayList<>();
		Object o = get(path);
		// Every element becomes text here, a map or null too; Bukkit keeps only strings and
		// primitive wrappers.
		if (o instanceof List) for (Object x : (List<?>) o) l.add(String.valueOf(x));
		return l;
	}

	public boolean isInt(String path) {
		return get(path) instanceof Integer;
	}

	public boolean isConfigurationSection(String path) {
		return get(path) instanceof ConfigurationSection;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object o = get(path);
		return o instanceof ConfigurationSection ? (ConfigurationSection) o : null;
	}
}
