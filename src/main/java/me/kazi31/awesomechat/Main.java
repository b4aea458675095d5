/*
 * Plugin entry point that, on enable, makes sure a config exists, wires the awesomechat command
 * and tab completer, and turns on the modules the config enables. setupModules starts the modules
 * here, and the reload subcommand calls it again. It therefore first tears down the plugin's
 * listeners and the nickname executors before registering fresh module instances. enabledModules
 * and allModules are read by the modules subcommand to colour its list.
 */
package me.kazi31.awesomechat;

import java.util.ArrayList;
import java.util.List;

import me.kazi31.awesomechat.modules.Chat_module;
import me.kazi31.awesomechat.modules.JoinQuit_Module;
import me.kazi31.awesomechat.modules.Nickname_module;

import org.bukkit.Bukkit;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public final Commands commands = new Commands(this);
	
	/**
	 * Names of the modules started by the last setupModules call.
	 */
	public List<String> enabledModules = new ArrayList<>();
	
	public List<String> allModules = new ArrayList<>();

	@Override
	public void onEnable() {
		saveDefaultConfig();
		getCommand("awesomechat").setTabCompleter(new PluginTabCompleter());
		setupModules();
		Bukkit.getPluginManager().registerEvents(new Commands(this), this);
		getCommand("awesomechat").setExecutor(new Commands(this));
		allModules.add("chat_module");
		allModules.add("nickname_module");
		allModules.add("joinquit_module");
		getServer().getConsoleSender().sendMessage("§aAwesomechat " + getDescription().getVersion() + " enabled!");
	}
	
	@Override
	public void onDisable() {
		getServer().getConsoleSender().sendMessage("§cAwesomechat " + getDescription().getVersion() + " disabled!");
	}
	
	public void setupModules() {
		// A reload starts again from no module, so one turned off stops.
		enabledModules.clear();
		// Removes every listener this plugin registered, so a second call does not leave the old
		// module handlers running beside the new ones.
		HandlerList.unregisterAll(this);
		getCommand("nickname").setExecutor(null);
		getCommand("nicknamereset").setExecutor(null);
		if (getConfig().getBoolean("chat-module-enabled")) {
			Chat_module chat_module = new Chat_module(this);
			Bukkit.getPluginManager().registerEvents(new Chat_module(this), this);
			// The Vault chat handle this fills is static, so the separately registered listener
			// instance sees it too.
			chat_module.SetupVaultChat();
			enabledModules.add("chat_module");
		}
		if (getConfig().getBoolean("nickname-module-enabled")) {
			Bukkit.getPluginManager().registerEvents(new Nickname_module(this), this);
			getCommand("nickname").setExecutor(new Nickname_module(this));
			getCommand("nicknamereset").setExecutor(new Nickname_module(this));
			enabledModules.add("nickname_module");
		}
		if (getConfig().getBoolean("join-quit-message-module-enabled")) {
			Bukkit.getPluginManager().registerEvents(new JoinQuit_Module(this), this);
			enabledModules.add("joinquit_module");
		}
	}
}
