// Stand-in for Vault's economy (see README): only the members this project calls.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
	double getBalance(Player player);

	/**
	 * Returns nothing in this stub, while Vault's withdrawPlayer returns an EconomyResponse.
	 */
	void withdrawPlayer(Player player, double amount);
}
