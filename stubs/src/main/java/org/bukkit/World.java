// Stand-in for the Bukkit 1.8 API (see README): only the members this project calls.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
