// Stand-in for ASkyBlock's API (see README): only the members this project calls.
package com.wasteofplastic.askyblock;

import org.bukkit.entity.Player;

public class ASkyBlockAPI {
	private static final ASkyBlockAPI INSTANCE = new ASkyBlockAPI();

	public static ASkyBlockAPI getInstance() {
		return INSTANCE;
	}

	/** A player with an island record stands on that island. */
	public boolean playerIsOnIsland(Player player) {
		return player.island != null;
	}
}
