// Stand-in for FabledSkyBlock's API (see README): only the members this project calls.
package com.songoda.skyblock.api.island;

import org.bukkit.entity.Player;

/** Reads the island records that the stand-in server keeps on each player. */
public class IslandManager {
	public static boolean hasIsland(Player player) {
		return player.island != null;
	}

	public Island getIsland(Player player) {
		return hasIsland(player) ? new Island(player.island) : null;
	}
}
