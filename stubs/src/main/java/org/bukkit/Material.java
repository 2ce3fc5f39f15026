// Stand-in for the Bukkit 1.8 API (see README): only the members this project calls.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, GRASS, BRICK, FENCE, COAL_ORE, IRON_ORE, GOLD_ORE, STAINED_GLASS_PANE, IRON_FENCE, NETHER_STAR,
	NAME_TAG, PAPER
}
