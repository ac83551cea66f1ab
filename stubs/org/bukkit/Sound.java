// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public enum Sound {
	BLOCK_ENDERCHEST_OPEN, BLOCK_ENDERCHEST_CLOSE, ENTITY_VILLAGER_YES, ENTITY_VILLAGER_NO
}
