// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public class Location {
	final String name;

	public Location(String name) {
		this.name = name;
	}
}
