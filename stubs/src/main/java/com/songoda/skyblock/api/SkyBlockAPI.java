// Stand-in for FabledSkyBlock's API (see README): only the members this project calls.
package com.songoda.skyblock.api;

import com.songoda.skyblock.api.island.IslandManager;

public class SkyBlockAPI {
	public static IslandManager getIslandManager() {
		return new IslandManager();
	}
}
