/*
 * Drives the plug-in through StandInServer with scripted action lines and checks the printed
 * replies and the config file it leaves in a temporary plugins folder. Each test builds its input
 * lines, calls run, and indexes the returned pieces by input line. Tests that need a non-default
 * option call configWithFalse before run, so the plug-in finds that file already present at
 * enable.
 */
package me.tornenia.noprotocoldrops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/**
 * Loads the plug-in into the stand-in server and feeds it players' actions as a user would.
 */
public class NoProtocolDropsTest {
	/**
	 * The seven option names the plug-in keeps under the Options section, in the order
	 * configWithFalse writes them.
	 */
	private static final String[] KEYS = {"CheckProtocolItemDrops", "CheckWurstHackedPotions", "CheckWurstCrashChest",
			"CheckUnlegitFireworks", "CancelCheatItems", "RemoveCheatItems", "SendNotifications"};
	/**
	 * Passed as the server's version string; potionRuleFollowsTheServerVersion contrasts it with
	 * an older "MC: 1.8.8" string.
	 */
	private static final String NEW = "1.12.2";
	/**
	 * Joins Admin with all three notify permissions, so every kind of notice reaches Admin.
	 */
	private static final String STAFF = "join Admin npd.notify npd.notifywurst npd.notifyopitems";

	/**
	 * A new folder per test, so each run starts with no config.yml unless the test writes one.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Returns what each input line printed: [1] for the first line, and so on.
	 */
	private String[] run(String version, String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StandInServer.run(new File("target/classes").toURI().toURL(), folder.getRoot(), version,
				new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8").split("(?m)^> ");
	}

	private File config() {
		// Matches the data folder the loader builds as plugins folder plus the plug-in's name.
		return new File(folder.getRoot(), "NoProtocolDrops/config.yml");
	}

	private void configWithFalse(String falseKey) throws Exception {
		StringBuilder yaml = new StringBuilder("Options:\n");
		for (String key : KEYS) {
			// Only the key equal to falseKey gets false; a name not in KEYS leaves all seven true.
			yaml.append("  ").append(key).append(": ").append(!key.equals(falseKey)).append('\n');
		}
		config().getParentFile().mkdirs();
		Files.write(config().toPath(), yaml.toString().getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void enableWritesEveryOptionTrue() throws Exception {
		// No action lines, so the run only enables and disables the plug-in, which is enough to
		// create the default file.
		run(NEW);
		String yaml = new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8);
		for (String key : KEYS) {
			assertTrue(key, yaml.contains("  " + key + ": true\n"));
		}
	}

	@Test
	public void enableKeepsTheConfigAndCancelCheatItemsFalseLetsTheDropGo() throws Exception {
		configWithFalse("CancelCheatItems");
		String[] out = run(NEW, STAFF, "join Steve", "give Steve FIREWORK effects=8", "drop Steve FIREWORK effects=8",
				"inventory Steve");
		assertTrue(out[4].contains("to Admin: §c[§6NPD§c] §eSteve§9 dropped a suspicious firework!"));
		assertTrue(out[4].endsWith("event not cancelled\nthe item is removed\n"));
		assertTrue(out[5].endsWith("[]\n"));
		assertTrue(new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8).contains("CancelCheatItems: false"));
	}

	@Test
	public void dropOfAFlaggedItemIsRemovedAndStaffAreTold() throws Exception {
		// Only the red-named chest counts as a crash chest: out[5] drops it, out[6] shows the
		// plain one left, and out[7] drops the plain one without a notice.
		String[] out = run(NEW, STAFF, "join Steve", "give Steve CHEST name=§cCopy Me", "give Steve CHEST name=Copy Me",
				"drop Steve CHEST name=§cCopy Me", "inventory Steve", "drop Steve CHEST name=Copy Me");
		assertTrue(out[5].contains("to Admin: §c[§6NPD§c] §eSteve§9 dropped an chest from §aWurst's§9 Crash Chest!"));
		assertTrue(out[5].endsWith("event not cancelled\nthe item is removed\n"));
		assertTrue(out[6].endsWith("[CHEST name=Copy Me]\n"));
		assertFalse(out[7].contains("to "));
		assertTrue(out[7].endsWith("event not cancelled\nthe item lies on the ground\n"));
	}

	@Test
	public void rightClickUseIsCheckedAndOtherActionsPass() throws Exception {
		String[] out = run(NEW, STAFF, "join Steve", "give Steve CHEST name=§cCopy Me",
				"use Steve LEFT_CLICK_BLOCK CHEST name=§cCopy Me", "use Steve PHYSICAL CHEST name=§cCopy Me",
				"inventory Steve", "use Steve RIGHT_CLICK_BLOCK CHEST name=§cCopy Me", "inventory Steve");
		// The left click (out[4]) and physical action (out[5]) print nothing between their echo
		// and the result.
		for (int line = 4; line <= 5; line++) {
			assertTrue(out[line].endsWith("\nevent not cancelled\n"));
		}
		// The inventory at out[6] shows that neither of those actions took the chest.
		assertTrue(out[6].endsWith("[CHEST name=§cCopy Me]\n"));
		assertTrue(out[7].contains("to Admin: §c[§6NPD§c] §eSteve§9 tried to place a chest from §aWurst's§9 Crash Chest!"));
		assertTrue(out[7].endsWith("event cancelled\n"));
		assertTrue(out[8].endsWith("[]\n"));
	}

	@Test
	public void inventoryClickIsCheckedAndEqualStacksLeave() throws Exception {
		// After clicking the potion at out[5], out[6] shows only the firework left.
		String[] out = run(NEW, STAFF, "join Steve", "give Steve SPLASH_POTION effects=1 name=§4Troll Potion",
				"give Steve FIREWORK effects=1", "click Steve SPLASH_POTION effects=1 name=§4Troll Potion", "inventory Steve");
		assertTrue(out[5].contains("to Admin: §c[§6NPD§c] §eSteve§9 used a potion possibly spawned by §aWurst§9!\nto Admin: §b[TrollPotion]"));
		assertTrue(out[5].endsWith("event cancelled\n"));
		assertTrue(out[6].endsWith("[FIREWORK effects=1]\n"));
	}

	@Test
	public void fireworksWithMoreThanSevenEffectsAreFlaggedOnlyToTheirStaff() throws Exception {
		// Mod holds only npd.notifyopitems and Helper only the other two, so the firework notice
		// at out[4] should reach Mod alone.
		String[] out = run(NEW, "join Mod npd.notifyopitems", "join Helper npd.notify npd.notifywurst", "join Steve",
				"drop Steve FIREWORK effects=8", "drop Steve FIREWORK effects=7 name=Big one");
		assertTrue(out[4].contains("to Mod: §c[§6NPD§c] §eSteve§9 dropped a suspicious firework!\nto Mod: §b[Has more than 7 effects!]"));
		assertFalse(out[4].contains("to Helper") || out[4].contains("to Steve"));
		assertTrue(out[4].endsWith("the item is removed\n"));
		// Seven effects is not more than seven, so this drop passes.
		assertTrue(out[5].endsWith("drop Steve FIREWORK effects=7 name=Big one\nevent not cancelled\nthe item lies on the ground\n"));
	}

	@Test
	public void potionRuleFollowsTheServerVersion() throws Exception {
		// Under the old version the plain POTION (index 3) is flagged and the splash one (index 4)
		// is not; under NEW it is the reverse, and a splash potion with no effects (index 5)
		// passes.
		String[] lines = {STAFF, "join Steve", "drop Steve POTION effects=1 name=Killer Potion",
				"drop Steve SPLASH_POTION effects=1 name=Killer Potion", "drop Steve SPLASH_POTION name=Killer Potion"};
		String[] old = run("git-Spigot (MC: 1.8.8)", lines);
		assertTrue(old[3].contains("to Admin: §b[KillerPotion]"));
		assertTrue(old[3].endsWith("the item is removed\n"));
		assertTrue(old[4].endsWith("the item lies on the ground\n"));
		String[] current = run(NEW, lines);
		assertTrue(current[3].endsWith("the item lies on the ground\n"));
		assertTrue(current[4].contains("to Admin: §b[KillerPotion]"));
		assertTrue(current[4].endsWith("the item is removed\n"));
		assertTrue(current[5].endsWith("the item lies on the ground\n"));
	}

	@Test
	public void protocolClientNoticeComesOnTheFifthDropThenEveryTwentieth() throws Exception {
		// The right click at out[3] precedes the drops; the 25 drops land at out[4] to out[28],
		// and none of those stacks is in the inventory.
		List<String> lines = new ArrayList<String>(Arrays.asList(STAFF, "join Steve", "use Steve RIGHT_CLICK_AIR CHEST name=§a#ProtocolClient"));
		for (int drop = 1; drop <= 25; drop++) {
			lines.add("drop Steve CHEST name=§a#ProtocolClient");
		}
		String[] out = run(NEW, lines.toArray(new String[0]));
		assertTrue(out[3].endsWith("\nevent cancelled\n"));
		List<Integer> notified = new ArrayList<Integer>();
		for (int drop = 1; drop <= 25; drop++) {
			assertTrue(out[3 + drop].endsWith("the item is removed\n"));
			if (out[3 + drop].contains("to Admin: §c[§6NPD§c] §eSteve§9 dropped an item from §aProtocol Client's§9 Creative Drop!")) {
				notified.add(drop);
			}
		}
		// A notice on the fifth drop and then twenty drops later gives drops 5 and 25.
		assertEquals(Arrays.asList(5, 25), notified);
	}

	@Test
	public void anOptionSetToFalseLetsItsItemThrough() throws Exception {
		// With this one check off, the red-named chest that
		// dropOfAFlaggedItemIsRemovedAndStaffAreTold flags stays on the ground with no notice.
		configWithFalse("CheckWurstCrashChest");
		String[] out = run(NEW, STAFF, "join Steve", "drop Steve CHEST name=§cCopy Me");
		assertTrue(out[3].endsWith("drop Steve CHEST name=§cCopy Me\nevent not cancelled\nthe item lies on the ground\n"));
	}
}
