package me.kazi31.awesomechat;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Completes the first argument of /awesomechat with the subcommands that start with what is typed.
 */
public class PluginTabCompleter implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> completions = new ArrayList<>();
		if (args.length == 1) {
			for (String subcommand : new String[] { "reload", "version", "modules" }) {
				if (subcommand.startsWith(args[0])) {
					completions.add(subcommand);
				}
			}
		}
		return completions;
	}
}
