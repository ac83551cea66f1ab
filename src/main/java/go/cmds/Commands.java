/*
 * Keeps each player's pending items in invs.yml under keys of the form name.index.type and
 * name.index.amount, and serves two commands over it. The giveoffline command loads a player's
 * stored items into a 27-slot inventory, adds one stack and writes the packed contents back, while
 * unowned opens that stored inventory for the sender. readFromFile records in readStopped whether
 * its read ended early, and onCommand checks that entry right after its own read and write.
 * Because invs is static, every instance and static method works on the one configuration passed
 * to the most recent constructor.
 */
package go.cmds;

import go.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Commands implements CommandExecutor {
	public static YamlConfiguration invs;
	/**
	 * Like lang below, these paths are built when the class is first initialized, which needs
	 * Main.plugin to be set already.
	 */
	public static File invsLoc = new File(Main.plugin.getDataFolder(), "invs.yml");
	static File langLoc = new File(Main.plugin.getDataFolder(), "lang.yml");
	static YamlConfiguration lang = YamlConfiguration.loadConfiguration(langLoc);
	/**
	 * Per player name, 1 when readFromFile stopped before slot 27 and 0 when all 27 entries
	 * loaded.
	 */
	static HashMap<String, Integer> readStopped = new HashMap<>();

	public Commands(YamlConfiguration invs) {
		Commands.invs = invs;
	}

	/**
	 * Strips double quotes and turns & colour codes into the § form the client renders, so "&aHi"
	 * becomes "§aHi".
	 */
	public static String clearStr(String text) {
		String result = text.replace("\"", "");
		result = result.replace("&", "§");
		return result;
	}

	public static void saveFile(YamlConfiguration file, File fileLoc) {
		try {
			file.save(fileLoc);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null slots are skipped and i only advances on stored items, so entries stay packed from
	 * index 0; a stack in slot 3 with slots 0 to 2 empty is written as entry 0.
	 */
	public static void writeToFile(YamlConfiguration file, Inventory inv, String pl) {
		int i = 0;
		for (ItemStack item : inv.getContents()) {
			if (item != null) {
				file.set(pl + "." + i + ".type", item.getType().toString());
				file.set(pl + "." + i + ".amount", item.getAmount());
				i++;
			}
		}

		saveFile(invs, invsLoc);
	}

	/**
	 * Unlike writeToFile, a null slot clears its index instead of being skipped, so indexes follow
	 * array positions; a null array removes the player's whole section.
	 */
	public static void writeToFileItemStack(YamlConfiguration file, ItemStack[] items, String pl) {
		int i = 0;
		if (items != null) {
			for (ItemStack item : items) {
				if (item != null) {
					file.set(pl + "." + i + ".type", item.getType().toString());
					file.set(pl + "." + i + ".amount", item.getAmount());
					i++;
				} else {
					file.set(pl + "." + i, null);
					i++;
				}
			}
			saveFile(invs, invsLoc);
		} else {
			file.set(pl, null);
			saveFile(invs, invsLoc);
		}
	}

	/**
	 * Because entries are packed from 0, the first index that cannot be built ends the read
	 * through the NullPointerException catch. With entries 0 to 4 present, 5 items load and
	 * readStopped gets 1.
	 */
	public static Inventory readFromFile(YamlConfiguration file, String pl, CommandSender sender) {

		Inventory inv = Bukkit.createInventory(null, 27, clearStr(lang.getString("chestname")));
		int j = 0;
		for (int i = 0; i < 27; i++) {
			try {
				Material type = Material.getMaterial(file.getString(pl + "." + i + ".type"));
				int amount = file.getInt(pl + "." + i + ".amount");
				ItemStack item = new ItemStack(type, amount);
				inv.addItem(item);
			} catch (NullPointerException n) {
				j++;
				break;
			}
		}

		readStopped.put(pl, j);
		return inv;
	}

	public static void inventoryOpen(String nick, Player pl) {
		pl.closeInventory();

		Inventory inv = readFromFile(invs, nick, pl);

		Sound sound;

		// The ender chest sound constants are looked up by name because their names differ by
		// server version; valueOf throws if the name does not exist.
		if (Main.version.contains("1.13") || Main.version.contains("1.14")) {
			sound = Sound.valueOf("BLOCK_ENDER_CHEST_OPEN");
		} else {
			sound = Sound.valueOf("BLOCK_ENDERCHEST_OPEN");
		}

		pl.getWorld().playSound(pl.getLocation(), sound, 10, 1);

		pl.openInventory(inv);
	}

	public void showHelp(YamlConfiguration file, CommandSender pl) {
		for (String line : file.getStringList("help")) {
			pl.sendMessage(clearStr(line));
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("giveoffline")) {
			if (args.length == 3) {
				String nick = args[0];

				Inventory inv = readFromFile(invs, nick, sender);

				Material type = Material.getMaterial(args[1]);

				if (type == null) {
					try {
						// Falls back to a numeric legacy id when the argument matches no material
						// name.
						type = Material.getMaterial(Integer.parseInt(args[1]));
					} catch (NumberFormatException n) {
					}
					if (type == null) {
						sender.sendMessage(clearStr(lang.getString("unknowntype")).replace("{TYPE}", args[1]));
						return true;
					}
				}

				int amount = Integer.parseInt(args[2]);
				ItemStack item = new ItemStack(type, amount);

				inv.addItem(item);

				writeToFile(invs, inv, nick);

				// A readStopped value of 0 means all 27 stored slots were already filled before this
				// item was added.
				if (readStopped.get(nick) == 0) {
					sender.sendMessage(clearStr(lang.getString("full")).replace("{PLAYER}", nick));
				} else {
					sender.sendMessage(clearStr(lang.getString("given")).replace("{PLAYER}", nick)
							.replace("{TYPE}", type.toString()).replace("{AMOUNT}", String.valueOf(amount)));
				}
				readStopped.put(nick, 0);
			} else {
				showHelp(lang, sender);
			}
		} else if (cmd.getName().equalsIgnoreCase("unowned")) {
			if (sender instanceof Player) {
				String nick = sender.getName();
				inventoryOpen(nick, (Player) sender);
			} else {
				sender.sendMessage("Players only!");
			}
		} else {
			showHelp(lang, sender);
		}
		return true;
	}
}
