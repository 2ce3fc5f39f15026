// Stand-in for the Bukkit 1.8 API (see README): only the members this project calls.
package org.bukkit.event;

public interface Listener {
}
