// Stand-in for PlaceholderAPI (see README): only the members this project calls.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {
	public abstract String getIdentifier();

	/** The value of %identifier_params%, or null when the params are not handled. */
	public String onPlaceholderRequest(Player player, String params) {
		return null;
	}

	public boolean register() {
		PlaceholderAPI.EXPANSIONS.put(getIdentifier().toLowerCase(), this);
		return true;
	}
}
