// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {
	private final Player whoClicked;
	private final Inventory view;
	private final int rawSlot;
	private final InventoryAction action;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory view, int rawSlot, InventoryAction action) {
		this.whoClicked = whoClicked;
		this.view = view;
		this.rawSlot = rawSlot;
		this.action = action;
	}

	/**
	 * An Inventory here; Bukkit's getView returns an InventoryView.
	 */
	public Inventory getView() {
		return view;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public InventoryAction getAction() {
		return action;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
