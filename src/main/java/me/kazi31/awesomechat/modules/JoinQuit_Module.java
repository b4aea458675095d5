/*
 * Replaces the server's join and quit broadcasts with templates from the config, filled with the
 * player's custom name or account name and '&' colour codes. Each enable flag is read at event
 * time, so a config reload takes effect right away. When a flag is off the message is set to null,
 * which suppresses the broadcast.
 */
package me.kazi31.awesomechat.modules;

import me.kazi31.awesomechat.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuit_Module implements Listener {

	Main plugin;

	public JoinQuit_Module(Main pl) {
		this.plugin = pl;
	}

	private String GetPlayerCustomName(Player player) {
		// Uses the nickname stored by the nickname module when set, else the account name.
		if (player.getCustomName() == null) {
			return player.getName();
		} else {
			return player.getCustomName();
		}
	}

	@EventHandler
	public void PlayerJoinEvent(PlayerJoinEvent event) {
		if (plugin.getConfig().getBoolean("enable-join-message")) {

			Player player = event.getPlayer();
			String playerCustomname = GetPlayerCustomName(player);
			String playerRealname = player.getName();

			String joinMessage = plugin.getConfig().getString("player-join-message");
			// A template such as '&e%player_customname% joined' for a player nicknamed Bob becomes
			// '&eBob joined' before colours are translated.
			joinMessage = joinMessage.replace("%player_customname%", playerCustomname);
			joinMessage = joinMessage.replace("%player_username%", playerRealname);
			event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', joinMessage));

		} else {
			event.setJoinMessage(null);
		}
	}

	@EventHandler
	public void PlayerQuitEvent(PlayerQuitEvent event) {
		if (plugin.getConfig().getBoolean("enable-quit-message")) {

			Player player = event.getPlayer();
			String playerCustomname = GetPlayerCustomName(player);
			String playerRealname = player.getName();

			String quitMessage = plugin.getConfig().getString("player-quit-message");
			quitMessage = quitMessage.replace("%player_customname%", playerCustomname);
			quitMessage = quitMessage.replace("%player_username%", playerRealname);

			event.setQuitMessage(ChatColor.translateAlternateColorCodes('&', quitMessage));
		} else {
			event.setQuitMessage(null);
		}
	}

}
