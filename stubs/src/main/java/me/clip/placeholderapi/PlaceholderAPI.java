// Stand-in for PlaceholderAPI (see README): only the members this project calls.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class PlaceholderAPI {
	/** The registered expansions by identifier. */
	public static final Map<String, PlaceholderExpansion> EXPANSIONS = new HashMap<>();
	private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_\\s]+)_([^%\\s]+)%");

	/** Replaces each %identifier_params% through its expansion; unknown ones stay as they are. */
	public static String setPlaceholders(Player player, String text) {
		Matcher m = PLACEHOLDER.matcher(text);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			PlaceholderExpansion e = EXPANSIONS.get(m.group(1).toLowerCase());
			String v = e == null ? null : e.onPlaceholderRequest(player, m.group(2));
			m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? m.group() : v));
		}
		return m.appendTail(sb).toString();
	}
}
