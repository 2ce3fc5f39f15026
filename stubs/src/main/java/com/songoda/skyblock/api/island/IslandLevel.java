// Stand-in for FabledSkyBlock's API (see README): only the members this project calls.
package com.songoda.skyblock.api.island;

public class IslandLevel {
	private final long level;

	public IslandLevel(long level) {
		this.level = level;
	}

	public long getLevel() {
		return level;
	}

	public long getLastCalculatedLevel() {
		return level;
	}
}
