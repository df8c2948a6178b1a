/*
 * Translates ampersand colour codes in a message into chat colours.
 */
package me.Bruce.ChatX;

import org.bukkit.ChatColor;

public class Utils {
	public static String chat(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
}
