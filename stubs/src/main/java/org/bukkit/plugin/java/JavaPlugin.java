// Stand-in for Bukkit's JavaPlugin: the base of a plugin's main class, with its commands and its
// config.yml in the data folder plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	final Server server = Bukkit.server;
	FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	File configFile() {
		return new File("plugins/" + getDescription().yaml.get("name"), "config.yml");
	}

	/** Copies config.yml from the plugin jar, unless the data folder holds one already. */
	public void saveDefaultConfig() {
		try {
			if (!configFile().exists()) {
				configFile().getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile().toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig() {
		try (Reader reader = new FileReader(configFile(), StandardCharsets.UTF_8)) {
			config = new FileConfiguration(new Yaml().load(reader));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Null for a command that plugin.yml does not declare. */
	public PluginCommand getCommand(String name) {
		return server.commands.get(name);
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return server.description;
	}
}
