// Stand-in for the Bukkit 1.8 API (see README): only the members this project calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Not cancellable here, unlike Bukkit's BlockBreakEvent.
 */
public class BlockBreakEvent extends PlayerEvent {
	private final Block block;

	public BlockBreakEvent(Player player, Block block) {
		super(player);
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
