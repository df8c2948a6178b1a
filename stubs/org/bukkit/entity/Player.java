// Stand-in for Bukkit's player.
package org.bukkit.entity;

import java.util.List;

public record Player(String getDisplayName, List<String> permissions) {
	public boolean hasPermission(String permission) {
		// No op or default grants, unlike Bukkit.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[to " + getDisplayName + "] " + message);
	}
}
