// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent {
	private final Player player;
	private final Inventory view;

	public InventoryCloseEvent(Player player, Inventory view) {
		this.player = player;
		this.view = view;
	}

	public Inventory getView() {
		return view;
	}

	/**
	 * Bukkit's getPlayer returns a HumanEntity, not a Player.
	 */
	public Player getPlayer() {
		return player;
	}
}
