// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public ItemStack[] getStorageContents() {
		return getContents();
	}

	@Override
	public String toString() {
		return Arrays.toString(items);
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	// Tops up stacks of the same type to 64, then fills empty slots; what does not fit is left out.
	public void addItem(ItemStack item) {
		int left = item.amount;
		for (ItemStack stack : items) {
			if (stack != null && stack.getType() == item.getType()) {
				int added = Math.min(left, 64 - stack.amount);
				stack.amount += added;
				left -= added;
			}
		}
		for (int i = 0; i < items.length && left > 0; i++) {
			if (items[i] == null) {
				items[i] = new ItemStack(item.getType(), Math.min(left, 64));
				left -= items[i].amount;
			}
		}
	}
}
