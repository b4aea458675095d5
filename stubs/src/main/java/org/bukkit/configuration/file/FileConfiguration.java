// Stand-in for Bukkit's FileConfiguration: the top-level keys of a YAML file.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

public class FileConfiguration {

	final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}
}
