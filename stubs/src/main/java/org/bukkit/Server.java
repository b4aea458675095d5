// Stand-in for a Bukkit server: loads one plugin, registers Vault's Chat when asked, then plays the
// lines typed on its console until "stop". Run it as: Server <plugin jar> [vault]
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final PluginManager pluginManager = new PluginManager();
	final ServicesManager servicesManager = new ServicesManager();
	final Chat chat = new Chat();
	final Map<String, Player> players = new HashMap<>();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	public final PluginDescriptionFile description;
	final JavaPlugin plugin;

	final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println(message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		URL jar = new File(args[0]).toURI().toURL();
		Server server = new Server(new URLClassLoader(new URL[] { jar }, Server.class.getClassLoader()),
				args.length > 1 && args[1].equals("vault"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			try {
				server.type(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		server.plugin.onDisable();
	}

	/** Creates the main class that plugin.yml names in the loader, and enables it. */
	@SuppressWarnings("unchecked")
	public Server(ClassLoader loader, boolean vault) throws Exception {
		// Each new Server simply replaces the static one, unlike Bukkit, whose setServer throws
		// when a server is already set.
		Bukkit.server = this;
		if (vault) {
			servicesManager.register(Chat.class, chat);
		}
		description = new PluginDescriptionFile(new Yaml().load(loader.getResourceAsStream("plugin.yml")));
		((Map<String, Map<String, String>>) description.yaml.get("commands"))
				.forEach((name, keys) -> commands.put(name, new PluginCommand(name, keys.get("usage"))));
		plugin = (JavaPlugin) loader.loadClass((String) description.yaml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	/** Plays one console line: join, quit, chat, op, prefix, suffix, tab, or a command. */
	public void type(String line) throws Exception {
		String[] words = line.split(" ", 3);
		switch (words[0]) {
		case "join":
		case "quit":
			PlayerEvent event = words[0].equals("join") ? new PlayerJoinEvent(player(words[1]), "§e" + words[1] + " joined the game")
					: new PlayerQuitEvent(player(words[1]), "§e" + words[1] + " left the game");
			pluginManager.callEvent(event);
			if (event.message != null) {
				System.out.println(event.message);
			}
			break;
		case "chat":
			AsyncPlayerChatEvent chatEvent = new AsyncPlayerChatEvent(player(words[1]), words[2]);
			pluginManager.callEvent(chatEvent);
			System.out.println(String.format(chatEvent.format, words[1], chatEvent.message));
			break;
		case "op":
			player(words[1]).op = true;
			break;
		case "prefix":
			chat.setPlayerPrefix(player(words[1]), words[2]);
			break;
		case "suffix":
			chat.setPlayerSuffix(player(words[1]), words[2]);
			break;
		case "tab":
			command(words[1], words[2], true);
			break;
		default:
			command(words[0], line.substring(words[0].length() + 1), false);
		}
	}

	/** Runs "/label args" as the sender, or prints its tab completions; a trailing space is an empty argument. */
	void command(String senderName, String typed, boolean tab) {
		CommandSender sender = senderName.equals("console") ? console : player(senderName);
		String[] words = typed.substring(1).split(" ", -1);
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else if (tab) {
			// A command without a tab completer prints [] here, whereas Bukkit falls back to the
			// executor when it is a TabCompleter and otherwise to matching player names.
			System.out.println(command.completer == null ? "[]" : command.completer.onTabComplete(sender, command, words[0], args));
		} else if (command.executor == null || !command.executor.onCommand(sender, command, words[0], args)) {
			sender.sendMessage(command.usage.replace("<command>", words[0]));
		}
	}
}
