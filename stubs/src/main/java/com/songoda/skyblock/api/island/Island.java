// Stand-in for FabledSkyBlock's API (see README): only the members this project calls.
package com.songoda.skyblock.api.island;

public class Island {
	private final long level;

	public Island(long level) {
		this.level = level;
	}

	public IslandLevel getLevel() {
		return new IslandLevel(level);
	}
}
