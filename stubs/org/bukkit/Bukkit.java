// Stand-in for a Bukkit server: typed lines are Steve's chat.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import me.Bruce.ChatX.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	private static List<Listener> listeners;

	public static PluginManager getPluginManager() {
		return (listener, plugin) -> listeners.add(listener);
	}

	public static void main(String[] args) throws Exception {
		listeners = new ArrayList<>();
		new Main().onEnable();
		Player player = new Player("Steve", List.of(args));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, in.nextLine());
			// Calls every public annotated method with the chat event and ignores its parameter
			// type, which Bukkit checks before dispatch.
			for (Listener listener : listeners)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class))
						method.invoke(listener, event);
			if (!event.isCancelled())
				System.out.println("<" + player.getDisplayName() + "> " + event.getMessage());
		}
	}
}
