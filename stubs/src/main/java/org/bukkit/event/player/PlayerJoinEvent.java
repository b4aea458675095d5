// Stand-in for Bukkit's PlayerJoinEvent: its message is the join broadcast, none when null.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

	public PlayerJoinEvent(Player player, String joinMessage) {
		super(player, joinMessage);
	}

	public void setJoinMessage(String joinMessage) {
		message = joinMessage;
	}
}
