/*
 * Handles the nickname and nicknamereset commands for players, storing the nickname as the
 * player's custom name. The chat and join/quit modules read that custom name back for their
 * placeholders. Both commands require a player sender and their own permission, and reply with
 * config templates.
 */
package me.kazi31.awesomechat.modules;

import me.kazi31.awesomechat.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Nickname_module implements Listener, CommandExecutor {

	Main plugin;

	public Nickname_module(Main pl) {
		this.plugin = pl;
	}

	String nicknameCommand = "nickname";
	String nicknameResetCommand = "nicknamereset";

	private void changePlayerNickname(Player player, String nickname) {
		player.setCustomName(nickname);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Matching on the command's registered name rather than the label lets aliases reach the
		// same branch.
		if (cmd.getName().equalsIgnoreCase(nicknameCommand)) {
			if (sender instanceof Player) {
				if (((Player) sender).getPlayer().hasPermission("awesomechat.nickname")) {
					if (args.length == 0) {
						return false;
					}
					// Only the first argument is used, so '/nickname Big Bob' sets the nickname to
					// 'Big'.
					changePlayerNickname(((Player) sender).getPlayer(), args[0]);
					sender.sendMessage(
							ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("nickname-changed"))
									.replace("%0%", args[0]));
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("no-permission")));
				}
			} else {
				sender.sendMessage(
						ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("not-player")));
			}
			// Returning true after any reply keeps Bukkit from also printing the usage text.
			return true;
		}
		if (cmd.getName().equalsIgnoreCase(nicknameResetCommand)) {
			if (sender instanceof Player) {
				if (((Player) sender).getPlayer().hasPermission("awesomechat.nicknamereset")) {
					// Reset sets the custom name to the account name rather than clearing it, so
					// the other modules then print the account name either way.
					changePlayerNickname(((Player) sender).getPlayer(),
							((Player) sender).getPlayer().getName());
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("nickname-reset")));
					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("no-permission")));
					return true;
				}
			} else {
				sender.sendMessage(
						ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("not-player")));
				return true;
			}
		}
		return false;
	}
}
