// Stand-in for Bukkit's configuration.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Objects;

public class FileConfiguration extends HashMap<String, Object> {
	public String getString(String path) {
		// Dotted paths aren't split into sections, unlike Bukkit.
		return Objects.toString(get(path), null);
	}
}
