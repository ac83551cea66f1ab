// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	int amount;

	// As on the server, a null type throws NullPointerException.
	public ItemStack(Material type, int amount) {
		this.type = Objects.requireNonNull(type);
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	@Override
	public String toString() {
		return type + " x" + amount;
	}
}
