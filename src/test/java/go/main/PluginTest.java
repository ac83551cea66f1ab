/*
 * Drives the plugin end to end through the console stub: enable starts it once for the whole
 * class, and each test types command lines and checks the printed text and the contents of
 * lang.yml and invs.yml. Every line goes through run, which hands it to Console.handle and returns
 * the captured standard output, so messages, sounds ("X hears …") and click cancellation are all
 * read from that text. The plugin, the player map and both YAML files persist from test to test,
 * so each test uses player names that no other test touches; reusing one would make results depend
 * on test order.
 */
package go.main;

import static org.junit.Assert.*;

import go.cmds.Commands;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Console;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the plugin through the stand-in server console and types its lines there.
 */
public class PluginTest {
	static ByteArrayOutputStream out = new ByteArrayOutputStream();
	static File folder = new File("plugins/OfflineItems");

	@BeforeClass
	public static void enable() throws Exception {
		// Deleting both files makes onEnable write them afresh, which start then checks.
		new File(folder, "invs.yml").delete();
		new File(folder, "lang.yml").delete();
		System.setOut(new PrintStream(out, true));
		// An empty stdin ends Console.main's read loop at once, so it returns right after
		// onEnable.
		System.setIn(new ByteArrayInputStream(new byte[0]));
		Console.main(null);
	}

	/**
	 * Returns only what this line printed, since the buffer is emptied after each call; the first
	 * call also returns whatever enable printed.
	 */
	static String run(String line) {
		Console.handle(line);
		String text = out.toString();
		out.reset();
		return text;
	}

	/**
	 * Gives the player 5 diamonds offline and opens the unowned chest, so slot 0 of the open chest
	 * holds DIAMOND x5.
	 */
	static void open(String name) {
		run(name + " giveoffline " + name + " DIAMOND 5");
		run(name + " unowned");
	}

	static YamlConfiguration yml(String name) {
		return YamlConfiguration.loadConfiguration(new File(folder, name));
	}

	@Test
	public void start() {
		assertEquals("&5Unowned items", yml("lang.yml").getString("chestname"));
		assertEquals(2, yml("lang.yml").getStringList("help").size());
		assertTrue(new File(folder, "invs.yml").exists());
		assertNotNull(Main.plugin.getCommand("giveoffline").getExecutor());
		assertNotNull(Main.plugin.getCommand("unowned").getExecutor());
	}

	@Test
	public void giveoffline() {
		assertTrue(run("console giveoffline Bob DIAMOND 5").contains("console: §aGave 5 DIAMOND to Bob"));
		assertTrue(run("Giver giveoffline Bob 4 3").contains("Gave 3 COBBLESTONE to Bob"));
		assertEquals(5, yml("invs.yml").getInt("Bob.0.amount"));
		assertEquals("COBBLESTONE", yml("invs.yml").getString("Bob.1.type"));
		assertTrue(run("Giver giveoffline Bob 999 1").contains("Unknown item type 999"));
		assertTrue(run("Giver giveoffline Bob FOO 1").contains("Unknown item type FOO"));
		assertTrue(run("console giveoffline Bob").contains("/unowned"));
		// 1728 is 27 stacks of 64 STONE, and the single item after it is expected to be refused.
		run("Giver giveoffline Full STONE 1728");
		assertTrue(run("Giver giveoffline Full STONE 1").contains("Full has no room"));
	}

	@Test
	public void unowned() {
		run("Carl giveoffline Carl DIAMOND 5");
		assertTrue(run("Carl unowned").contains("Carl hears BLOCK_ENDERCHEST_OPEN"));
		assertEquals("§5Unowned items", Console.players.get("Carl").getOpenInventory().getTitle());
		assertTrue(run("inv Carl").contains("chest: [DIAMOND x5,"));
		assertTrue(run("console unowned").contains("Players only!"));
	}

	@Test
	public void taking() {
		open("Dan");
		// The sound is printed while the event runs, before handle prints the cancel flag, hence
		// that order in the pattern.
		assertTrue(run("click Dan 0 PICKUP_ALL").matches("(?s).*Dan hears ENTITY_VILLAGER_YES.*cancelled: true.*"));
		assertTrue(run("inv Dan").startsWith("[DIAMOND x5,"));
		assertNull(yml("invs.yml").getString("Dan.0.type"));

		// 2304 is 36 stacks of 64, which fills all 36 slots of the stub player inventory, so the
		// diamonds cannot be taken and stay in invs.yml.
		run("give Eve STONE 2304");
		open("Eve");
		assertTrue(run("click Eve 0 PICKUP_ALL").contains("Eve hears ENTITY_VILLAGER_NO"));
		assertEquals("DIAMOND", yml("invs.yml").getString("Eve.0.type"));

		open("Fay");
		// Output of only the cancel line means these clicks play no sound and send no message.
		assertEquals("cancelled: true", run("click Fay 0 PICKUP_HALF").trim());
		assertEquals("cancelled: true", run("click Fay 30 PICKUP_ALL").trim());
	}

	@Test
	public void closing() {
		open("Gil");
		assertTrue(run("close Gil").contains("Gil hears BLOCK_ENDERCHEST_CLOSE"));
	}

	@Test
	public void joining() {
		run("Hal giveoffline Hal DIAMOND 1");
		assertTrue(run("join Hal").contains("Items are waiting"));
		assertEquals("", run("join Ivy"));
	}

	@Test
	public void readStopsAtTheFirstMissingIndex() {
		// Only index 1 is set, and only in memory; with no Jo.0 entry, slot 0 of the result stays
		// empty.
		Commands.invs.set("Jo.1.type", "STONE");
		Commands.invs.set("Jo.1.amount", 1);
		assertNull(Commands.readFromFile(Commands.invs, "Jo", null).getContents()[0]);
	}
}
