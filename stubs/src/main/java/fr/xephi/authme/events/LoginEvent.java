// Stand-in for AuthMe's event (see README): only the members this project calls.
package fr.xephi.authme.events;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/** Fired when a player logs in to AuthMe. */
public class LoginEvent extends PlayerEvent {
	public LoginEvent(Player player) {
		super(player);
	}
}
