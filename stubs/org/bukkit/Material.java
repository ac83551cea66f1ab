// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import java.util.Arrays;

// A few item types with their 1.12 numeric ids.
public enum Material {
	STONE(1), COBBLESTONE(4), DIAMOND(264);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(String name) {
		return Arrays.stream(values()).filter(m -> m.name().equals(name)).findFirst().orElse(null);
	}

	public static Material getMaterial(int id) {
		return Arrays.stream(values()).filter(m -> m.id == id).findFirst().orElse(null);
	}
}
