/*
 * Starts the plugin: on enable it makes sure lang.yml and invs.yml exist in the data folder, loads
 * invs.yml once and hands that one configuration to the event handler and to the executors of both
 * commands.
 */
package go.main;

import go.cmds.Commands;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.libs.jline.internal.InputStreamReader;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static String version = Bukkit.getBukkitVersion();
	File invsFile = new File(getDataFolder(), "invs.yml");
	File langLoc = new File(getDataFolder(), "lang.yml");

	public static Main plugin;

	public void onEnable() {
		// Must come first, since Commands and Handler build their file paths from Main.plugin when
		// first initialized below.
		plugin = this;

		InputStreamReader reader = null;
		try {
			reader = new InputStreamReader(getResource("lang.yml"), "UTF8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// A missing lang.yml is created and filled from the bundled default through copyDefaults;
		// an existing one is left unchanged.
		if (!langLoc.exists()) {
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(reader);

			try {
				getDataFolder().mkdirs();
				langLoc.createNewFile();
				YamlConfiguration lang = YamlConfiguration.loadConfiguration(langLoc);
				lang.setDefaults(defConfig);
				lang.options().copyDefaults(true);
				lang.save(langLoc);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (!invsFile.exists()) {
			try {
				getDataFolder().mkdirs();
				invsFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		YamlConfiguration invs = YamlConfiguration.loadConfiguration(invsFile);

		Bukkit.getPluginManager().registerEvents(new Handler(invs), this);

		this.getCommand("giveoffline").setExecutor(new Commands(invs));
		this.getCommand("unowned").setExecutor(new Commands(invs));

	}
}
