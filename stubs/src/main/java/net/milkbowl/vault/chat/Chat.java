// Stand-in for Vault's Chat API: each player's prefix and suffix, as a chat plugin keeps them.
package net.milkbowl.vault.chat;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Chat {

	final Map<Player, String> prefixes = new HashMap<>();
	final Map<Player, String> suffixes = new HashMap<>();

	public String getPlayerPrefix(Player player) {
		return prefixes.get(player);
	}

	public String getPlayerSuffix(Player player) {
		return suffixes.get(player);
	}

	public void setPlayerPrefix(Player player, String prefix) {
		prefixes.put(player, prefix);
	}

	public void setPlayerSuffix(Player player, String suffix) {
		suffixes.put(player, suffix);
	}
}
