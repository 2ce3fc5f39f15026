// Stand-in for the Bukkit 1.8 API (see README): only the members this project calls.
package org.bukkit.plugin;

public interface ServicesManager {
	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
