// Stand-in for the Bukkit 1.8 API (see README): only the members this project calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** The line shown is String.format(format, display name, message). */
public class AsyncPlayerChatEvent extends PlayerEvent {
	private String message, format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		// No check here; Bukkit rejects a format that String.format cannot use.
		this.format = format;
	}
}
