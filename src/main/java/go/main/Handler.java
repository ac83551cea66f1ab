/*
 * Handles the stored-items chest, which it recognises only by the view title matching the
 * configured chestname. Every click in that view is cancelled; picking up a stack in its top 27
 * slots moves the stored items into the player's inventory when there is room and then deletes the
 * player's entry from invs.yml. Closing the view plays the ender chest close sound, and joining
 * players with a stored first entry get a notice.
 */
package go.main;

import go.cmds.Commands;

import java.io.File;

import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Handler implements Listener {
	private static YamlConfiguration invs;
	static File langLoc = new File(Main.plugin.getDataFolder(), "lang.yml");
	static YamlConfiguration lang = YamlConfiguration.loadConfiguration(langLoc);

	public Handler(YamlConfiguration config) {
		invs = config;
	}

	/**
	 * Counts filled slots among the first 36 of the player inventory contents, the main storage,
	 * and returns the rest; the catch ends the count if the array is shorter than 36.
	 */
	public int emptySlots(Player p) {
		int realslots = 0;
		ItemStack[] items = p.getInventory().getContents();
		for (int i = 0; i < 36; i++) {
			try {
				if (items[i] != null) {
					realslots++;
				}
			} catch (ArrayIndexOutOfBoundsException n) {
				break;
			}
		}
		return (36 - realslots);
	}

	/**
	 * Same count over another inventory; for the 27-slot chest the catch stops it after index 26.
	 */
	public int realSlots(Inventory inv) {
		int realslots = 0;
		ItemStack[] items = inv.getContents();
		for (int i = 0; i < 36; i++) {
			try {
				if (items[i] != null) {
					realslots++;
				}
			} catch (ArrayIndexOutOfBoundsException n) {
				break;
			}
		}
		return realslots;
	}

	@EventHandler
	public void playerClick(InventoryClickEvent e) {
		if (e.getView().getTitle().equals(Commands.clearStr(lang.getString("chestname")))) {
			// Picking up a stack in the top 27 slots takes every stored item. Every click in this
			// view is cancelled, so the chest cannot be edited directly.
			if (e.getAction().equals(InventoryAction.PICKUP_ALL) && e.getRawSlot() < 27) {
				e.setCancelled(true);
				Inventory inv = Commands.readFromFile(invs, e.getWhoClicked().getName(), e.getWhoClicked());
				Player pl = (Player) e.getWhoClicked();

				// The strict test asks for one spare slot: 5 stored items need at least 6 empty
				// slots, otherwise nothing moves and the refusal sound plays.
				if (emptySlots(pl) > realSlots(inv)) {
					ItemStack[] items = inv.getStorageContents();
					for (int i = 0; i < items.length; i++) {
						if (items[i] != null) {
							e.getWhoClicked().getInventory().addItem(items[i]);
						}
					}

					inv.clear();
					// Passing null removes the player's whole section, so the file no longer holds
					// the transferred items.
					Commands.writeToFileItemStack(invs, null, e.getWhoClicked().getName());

					pl.closeInventory();
					pl.getWorld().playSound(e.getWhoClicked().getLocation(), Sound.ENTITY_VILLAGER_YES, 5, 1);
				} else {
					pl.closeInventory();
					pl.getWorld().playSound(e.getWhoClicked().getLocation(), Sound.ENTITY_VILLAGER_NO, 5, 1);
				}
			} else {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void closeInv(InventoryCloseEvent e) {
		if (e.getView().getTitle().equals(Commands.clearStr(lang.getString("chestname")))) {
			Sound sound;
			if (Main.version.contains("1.13") || Main.version.contains("1.14")) {
				sound = Sound.valueOf("BLOCK_ENDER_CHEST_CLOSE");
			} else {
				sound = Sound.valueOf("BLOCK_ENDERCHEST_CLOSE");
			}
			e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), sound, 10, 1);
		}
	}

	@EventHandler
	public void playerJoin(PlayerJoinEvent e) {
		Player pl = e.getPlayer();

		// Checks only entry 0, the first index writeToFile fills when anything is stored.
		if (invs.getString(e.getPlayer().getName() + ".0.type") != null) {
			pl.sendMessage(Commands.clearStr(lang.getString("join")));
		}
	}

}
