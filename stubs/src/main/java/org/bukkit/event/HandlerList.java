// Stand-in for Bukkit's HandlerList: drops a plugin's event registrations.
package org.bukkit.event;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class HandlerList {

	public static void unregisterAll(JavaPlugin plugin) {
		Bukkit.getPluginManager().listeners.values().removeIf(plugin::equals);
	}
}
