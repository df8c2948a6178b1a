/*
 * Checks each chat message against the comma-separated profanity_list from the plugin config
 * before it is broadcast. Players with the bypass permission skip the check. The constructor
 * registers the listener and reads the symbol, scan type and filter type once, while the swear
 * list and warning text are reread for every message. A full scan matches anywhere in the text;
 * any other scan type compares whole words. Matches are then censored, cancelled with a warning,
 * or replaced with replace_text.
 */
package me.Bruce.Listeners;

import com.google.common.base.Strings;

import java.util.ArrayList;

import me.Bruce.ChatX.Main;
import me.Bruce.ChatX.Utils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Profanity implements Listener {
	private FileConfiguration config;
	private String symbol;
	private String scanType;
	private String filterType;
	
	public Profanity(Main plugin) {
		Bukkit.getPluginManager().registerEvents(this, plugin);
		this.config = plugin.getConfig();
		this.symbol = config.getString("filter_symbol");
		this.scanType = config.getString("scan_type");
		this.filterType = config.getString("filter_type");
		
	}
	
	/**
	 * Cancels the message and sends the sender the warning, with <swear> and <player> filled in
	 * and & codes translated.
	 */
	private void blockChat(AsyncPlayerChatEvent event, Player player, String swear) {
		event.setCancelled(true);
		player.sendMessage(Utils.chat(config.getString("profanity_warning").replace("<swear>", swear).replace("<player>", player.getDisplayName())));
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		Player player = event.getPlayer();
		if (player.hasPermission("chatx.bypass"))
			return;
		// Entries are split on commas only, so "bad, ugly" yields " ugly" with its leading space.
		String[] profanity = config.getString("profanity_list").split(",");
		if (scanType.equalsIgnoreCase("full")) {
			// Match swears anywhere in the message, including inside other words
			String chat = event.getMessage();
			// The builder starts as a copy of the message, so matches found in the original text
			// are overwritten at the same indices.
			StringBuilder sb = new StringBuilder();
			sb.append(chat);
			for (String swear : profanity) {
				if (swear.length() > chat.length()) {
					continue;
				}
				// For a 10-character message and a 3-letter swear, the window starts at 0 through
				// 7.
				for (int i = 0; i <= chat.length() - swear.length(); i++) {
					String sub = chat.substring(i, i + swear.length());
					if (sub.equalsIgnoreCase(swear)) {
						// Filter types other than censor and cancel swap the whole message for
						// replace_text at the first match.
						if (filterType.equalsIgnoreCase("censor")) {
							sb.replace(i, i + swear.length(), Strings.repeat(symbol, swear.length()));
						} else if (filterType.equalsIgnoreCase("cancel")) {
							blockChat(event, player, swear);
							return;
						} else {
							event.setMessage(config.getString("replace_text"));
							return;
						}
					}
				}
			}
			// When nothing matched, the message is set back unchanged.
			event.setMessage(sb.toString());
		} else {
			// Punctuation stays attached to words, so "bad!" does not match "bad".
			String[] msg = event.getMessage().split(" ");
			ArrayList<String> msgList = new ArrayList<String>();
			for (String word : msg) {
				// Words are lowercased for matching.
				msgList.add(word.toLowerCase());
			}
			if (filterType.equalsIgnoreCase("cancel")) {
				for (String swear : profanity) {
					if (msgList.contains(swear.toLowerCase())) {
						blockChat(event, player, swear);
						return;
					}
				}
			} else if (filterType.equalsIgnoreCase("censor")) {	
				for (int i = 0; i < msgList.size(); i++) {					
					for (String swear : profanity) {
						// The original-case word at the same index is overwritten, so a "*" symbol
						// turns "BAD" into "***".
						if (msgList.get(i).equalsIgnoreCase(swear))
							msg[i] = Strings.repeat(symbol, swear.length());
					}
				}
				// Words are rejoined with single spaces and trimmed, so "oh BAD day" becomes "oh
				// *** day".
				StringBuilder sb = new StringBuilder();
				for (String word : msg) {
					sb.append(word + " ");
				}
				event.setMessage(sb.toString().trim());
			} else {
				for (String swear : profanity) {
					if (msgList.contains(swear.toLowerCase())) {
						event.setMessage(config.getString("replace_text"));
						return;
					}
				}
			}
		}
	}
}
