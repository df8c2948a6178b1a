// Stand-in for Bukkit's plugin base class.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private static final Path CONFIG = Path.of("plugins", "config.yml");

	public abstract void onEnable();

	public void saveDefaultConfig() {
		try {
			Files.createDirectories(CONFIG.getParent());
			if (!Files.exists(CONFIG))
				Files.copy(getClass().getResourceAsStream("/config.yml"), CONFIG);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public FileConfiguration getConfig() {
		try {
			// Rereads the file on each call, unlike Bukkit, which caches until reloadConfig.
			return new Yaml().loadAs(Files.readString(CONFIG), FileConfiguration.class);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
