// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	// Read from the classpath as the server reads it from the plugin's jar.
	public static final YamlConfiguration description = YamlConfiguration.loadConfiguration(
			new InputStreamReader(JavaPlugin.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
	private final Map<String, Command> commands = new HashMap<>();

	public File getDataFolder() {
		return new File("plugins", description.getString("name"));
	}

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	// The command that plugin.yml declares, or null, as on the server.
	public Command getCommand(String name) {
		return description.getString("commands." + name) == null ? null : commands.computeIfAbsent(name, Command::new);
	}

	public void onEnable() {
	}
}
