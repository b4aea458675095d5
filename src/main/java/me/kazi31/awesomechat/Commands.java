/*
 * Handles the awesomechat command, dispatching on its first argument to reload the configuration
 * and modules, show the plugin version, or list which modules are on. Each branch checks its own
 * permission and replies with a message template read from the config. The reply has '&' colour
 * codes translated and %0% filled where the template uses it.
 */
package me.kazi31.awesomechat;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class Commands implements Listener, CommandExecutor {

	Main plugin;
	public Commands(Main pl) {
		this.plugin = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("awesomechat")) {
			// With no subcommand, returning false makes Bukkit send the usage text for the
			// command.
			if (args.length == 0) {
				return false;
			}
			if (args[0].equalsIgnoreCase("reload")) {
				if (sender.hasPermission("awesomechat.reload")) {
					// Writing the default config first means a deleted file is recreated before it
					// is re-read, and setupModules then rebuilds listeners from the fresh values.
					plugin.saveDefaultConfig();
					plugin.reloadConfig();
					plugin.setupModules();
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("plugin-reload")));
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission")));
				}
				return true;
			}
			if (args[0].equalsIgnoreCase("version")) {
				if (sender.hasPermission("awesomechat.version")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("plugin-version")).replaceAll("%0%", plugin.getDescription().getVersion()));
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission")));
				}
				return true;
			}
			if (args[0].equalsIgnoreCase("modules")) {
				if (sender.hasPermission("awesomechat.modules")) {
					String modules;
					List<String> moduleList = new ArrayList<>();
					// Each known module is shown green if on and red if off; with chat_module on
					// and nickname_module off the list prints as [§achat_module§r,
					// §cnickname_module§r].
					for (String module : plugin.allModules) {
						if (plugin.enabledModules.contains(module)) {
							moduleList.add(ChatColor.GREEN + module + ChatColor.RESET);
						} else {
							moduleList.add(ChatColor.RED + module + ChatColor.RESET);
						}

					}
					modules = moduleList.toString();
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("modules-enabled")).replaceAll("%0%", modules));
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission")));
				}
				return true;
			}
		}
		return false;
	}

}
