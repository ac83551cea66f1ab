// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private static final World world = new World();
	private final String name;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory open;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(name);
	}

	public Inventory getOpenInventory() {
		// Null when nothing is open here; Bukkit returns an InventoryView, the player's own when
		// nothing else is open.
		return open;
	}

	public void openInventory(Inventory inv) {
		open = inv;
	}

	// As on the server, closing an open chest fires InventoryCloseEvent.
	public void closeInventory() {
		if (open != null) {
			InventoryCloseEvent event = new InventoryCloseEvent(this, open);
			open = null;
			Bukkit.getPluginManager().callEvent(event);
		}
	}
}
