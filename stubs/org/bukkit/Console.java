// Stand-in for the Minecraft server's console: it enables the plugin that plugin.yml names and
// plays the players that a user types.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Enables the class plugin.yml names as main, then runs each stdin line: join, click, close, give
 * or inv plus a player name, or a player name or console plus a command and arguments; exceptions
 * print and reading continues.
 */
public class Console {
	private static final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			System.out.println("console: " + message);
		}
	};

	public static final Map<String, Player> players = new HashMap<>();
	static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		plugin = (JavaPlugin) Class.forName(JavaPlugin.description.getString("main")).newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			handle(line);
		}
	}

	public static void handle(String line) {
		String[] w = line.trim().split(" +");
		try {
			Player player = players.computeIfAbsent(w[w[0].matches("join|click|close|give|inv") ? 1 : 0], Player::new);
			switch (w[0]) {
			case "join":
				Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
				break;
			case "click":
				InventoryClickEvent click = new InventoryClickEvent(player, player.getOpenInventory(),
						Integer.parseInt(w[2]), InventoryAction.valueOf(w[3]));
				Bukkit.getPluginManager().callEvent(click);
				System.out.println("cancelled: " + click.isCancelled());
				break;
			case "close":
				player.closeInventory();
				break;
			case "give":
				player.getInventory().addItem(new ItemStack(Material.valueOf(w[2]), Integer.parseInt(w[3])));
				break;
			case "inv":
				System.out.println(player.getInventory() + " chest: " + player.getOpenInventory());
				break;
			default:
				Command command = plugin.getCommand(w[1]);
				command.getExecutor().onCommand(w[0].equals("console") ? console : player, command, w[1],
						Arrays.copyOfRange(w, 2, w.length));
			}
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}
}
