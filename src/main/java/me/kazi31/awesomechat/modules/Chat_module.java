/*
 * Rewrites each chat line's format from the chatformat template in the config, filling player
 * names, the Vault prefix and suffix and the message, then translating '&' colour codes. The Vault
 * Chat provider is looked up by SetupVaultChat and held in a static field, so every instance,
 * including the one registered as listener, uses the same handle. When no handle is present, the
 * prefix and suffix placeholders are left blank.
 */
package me.kazi31.awesomechat.modules;

import me.kazi31.awesomechat.Main;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.RegisteredServiceProvider;

public class Chat_module implements Listener, CommandExecutor {

	private static Chat chat = null;

	Main plugin;

	public Chat_module(Main pl) {
		this.plugin = pl;
	}

	public void SetupVaultChat() {
		setupChat();
	}

	private boolean setupChat() {
		try {
			// Any exception here, including one raised when no Chat service is registered, is
			// logged to the console and reported as false.
			RegisteredServiceProvider<Chat> rsp = plugin.getServer().getServicesManager().getRegistration(Chat.class);
			chat = rsp.getProvider();
			if (chat != null) {
				return true;
			}
			return false;
		} catch (Exception e) {
			plugin.getServer().getConsoleSender().sendMessage("§cError with Awesomechat: ");
			plugin.getServer().getConsoleSender().sendMessage("§csetupChat()  " + e.getMessage());
			return false;
		}
	}

	public static Chat getChat() {
		return chat;
	}

	private String GetPlayerCustomName(Player player) {
		// Falls back to the account name when no custom name is set, as before any nickname
		// command.
		if (player.getCustomName() == null) {
			return player.getName();
		} else {
			return player.getCustomName();
		}
	}

	@EventHandler
	public void PlayerChat(AsyncPlayerChatEvent event) {

		Player player = event.getPlayer();
		String playerCustomname = GetPlayerCustomName(player);
		String playerRealname = player.getName();
		String message = event.getMessage();
		String prefix = null;
		String suffix = null;
		if (getChat() != null) {
			prefix = getChat().getPlayerPrefix(player);
			suffix = getChat().getPlayerSuffix(player);
		}

		String format = plugin.getConfig().getString("chatformat");
		// Escaped like the message, since a nickname can contain '%' and ends up in the format
		// string.
		format = format.replace("%player_customname%", playerCustomname.replace("%", "%%"));
		format = format.replace("%player_username%", playerRealname);
		// A missing prefix or suffix leaves its placeholder blank.
		format = format.replace("%prefix%", prefix == null ? "" : prefix);
		format = format.replace("%suffix%", suffix == null ? "" : suffix);
		// the message becomes part of a format string, so '%' must be escaped
		format = format.replace("%message%", message.replace("%", "%%"));
		format = ChatColor.translateAlternateColorCodes('&', format);
		event.setFormat(format);
	}
		
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		return false;
	}	

}
