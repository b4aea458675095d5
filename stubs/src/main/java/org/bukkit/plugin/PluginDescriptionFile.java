// Stand-in for Bukkit's PluginDescriptionFile: what plugin.yml holds.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {

	public final Map<String, Object> yaml;

	public PluginDescriptionFile(Map<String, Object> yaml) {
		this.yaml = yaml;
	}

	public String getVersion() {
		return yaml.get("version").toString();
	}
}
