// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();

	public static String getBukkitVersion() {
		return "1.12.2-R0.1-SNAPSHOT";
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Inventory createInventory(Object holder, int size, String title) {
		// Holder ignored here; Bukkit's inventory returns it from getHolder.
		return new Inventory(size, title);
	}
}
