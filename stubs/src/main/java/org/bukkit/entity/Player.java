// Stand-in for the Bukkit 1.8 API (see README): only the members this project calls.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A player of the stand-in server. What reaches the player is printed, one line each, after the
 * player's name in brackets. The public fields are the state that the stand-in's console sets.
 */
public class Player implements CommandSender {
	private final String name;
	private final UUID uuid;
	private final PrintStream out;
	public boolean online, op;
	public final Set<String> permissions = new HashSet<>();
	public int level;
	/** Vault balance, and group for %vault_rank%. */
	public double money;
	public String group = "default";
	/** Island level; null without an island. A player with an island stands on it. */
	public Long island;
	public Location location;
	public Inventory openInventory;
	public Player killer;

	public Player(String name, Location location, PrintStream out) {
		this.name = name;
		this.location = location;
		this.out = out;
		// the offline-mode id: the same name always has the same id
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	private void print(String s) {
		out.println("[" + name + "] " + s);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public int getLevel() {
		return level;
	}

	public Player getKiller() {
		return killer;
	}

	public Location getLocation() {
		return location;
	}

	@Override
	public void sendMessage(String message) {
		print(message);
	}

	@Override
	public boolean hasPermission(String node) {
		// Ops pass every node here; Bukkit follows each permission's declared default, which can
		// deny ops.
		return op || permissions.contains(node);
	}

	@Override
	public boolean isOp() {
		return op;
	}

	public void sendTitle(String title, String subtitle) {
		print("title: " + title + " | " + subtitle);
	}

	public void playSound(Location where, Sound sound, float volume, float pitch) {
		print("sound: " + sound);
	}

	public boolean teleport(Location to) {
		location = to;
		print("teleport: " + to);
		return true;
	}

	public void setAllowFlight(boolean flight) {
		print("allow flight: " + flight);
	}

	public void setFlying(boolean flying) {
		print("flying: " + flying);
	}

	public void openInventory(Inventory inv) {
		openInventory = inv;
		print("inventory: " + inv.getTitle() + " (" + inv.getSize() + ")");
		for (int i = 0; i < inv.getSize(); i++) {
			ItemStack it = inv.getItem(i);
			if (it != null)
				print("  " + i + ": " + it.getType() + ":" + it.getDurability() + " \"" + it.getItemMeta().getDisplayName() + "\" "
						+ it.getItemMeta().getLore());
		}
	}

	public void closeInventory() {
		if (openInventory != null) print("inventory closed");
		openInventory = null;
	}
}
