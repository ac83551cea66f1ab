// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event.inventory;

public enum InventoryAction {
	PICKUP_ALL, PICKUP_HALF
}
