// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public class World {
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println(location.name + " hears " + sound);
	}
}
