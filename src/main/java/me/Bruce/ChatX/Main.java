/*
 * On enable, saves the default config first, then constructs Profanity with this plugin.
 */
package me.Bruce.ChatX;

import me.Bruce.Listeners.Profanity;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	@Override
	public void onEnable() {
		saveDefaultConfig();
		new Profanity(this);
	}
}
