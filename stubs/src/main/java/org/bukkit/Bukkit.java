// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Bukkit {

	public static Server server;

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}
}
