/* Stand-in for the host server's start (the real host is not to be had here): it loads one plug-in jar and hands it players' actions read from standard input. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Usage: java -jar standin-server.jar [--version VERSION] PLUGIN.jar
 * Reads one action a line until "stop" or the end of input:
 * join NAME [PERMISSION...], give NAME ITEM, inventory NAME, drop NAME ITEM (one equal stack, if
 * the inventory holds one, leaves it),
 * use NAME ACTION [ITEM], click NAME ITEM (on that item in the player's own inventory),
 * where ITEM is MATERIAL [effects=N] [name=DISPLAY NAME TO END OF LINE].
 * Blank lines and lines starting with # are passed over.
 */
public class StandInServer {
	private static final Pattern ITEM = Pattern.compile("(\\S+)(?: effects=(\\d+))?(?: name=(.*))?");

	public static void main(String[] args) throws Exception {
		String version = "git-StandIn (MC: 1.12.2)";
		int at = 0;
		if (args.length > 2 && args[0].equals("--version")) {
			version = args[1];
			at = 2;
		}
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		run(new File(args[at]).toURI().toURL(), new File("plugins"), version,
				new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
	}

	public static void run(URL plugin, File pluginsFolder, String version, BufferedReader in, PrintStream out) throws Exception {
		Map<String, Player> players = new LinkedHashMap<String, Player>();
		Bukkit.setServer(new Server(version, players.values()));
		JavaPlugin main = JavaPluginLoader.load(plugin, pluginsFolder);
		main.onEnable();
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			out.println("> " + line);
			String[] words = line.split(" ", 3);
			try {
				if (words[0].equals("join")) {
					String[] all = line.split(" +");
					players.put(all[1], new Player(all[1], Arrays.asList(all).subList(2, all.length), out));
				} else if (words[0].equals("give")) {
					player(players, words[1]).getInventory().addItem(item(words[2]));
				} else if (words[0].equals("inventory")) {
					out.println(player(players, words[1]).getInventory().getContents());
				} else if (words[0].equals("drop")) {
					// As on the host, the stack leaves the inventory before the event; a cancelled drop hands it back.
					Player player = player(players, words[1]);
					ItemStack stack = item(words[2]);
					player.getInventory().getContents().remove(stack);
					PlayerDropItemEvent event = new PlayerDropItemEvent(player, new Item(stack));
					call(out, event);
					if (event.isCancelled()) {
						player.getInventory().addItem(stack);
					}
					out.println(event.isCancelled() ? "the item is back in the inventory"
							: event.getItemDrop().isDead() ? "the item is removed" : "the item lies on the ground");
				} else if (words[0].equals("use")) {
					String[] actionItem = words[2].split(" ", 2);
					call(out, new PlayerInteractEvent(player(players, words[1]), Action.valueOf(actionItem[0]), actionItem.length > 1 ? item(actionItem[1]) : null));
				} else if (words[0].equals("click")) {
					Player player = player(players, words[1]);
					// With no container open, the view's top inventory is the player's crafting grid.
					call(out, new InventoryClickEvent(player, new Inventory("Crafting"), player.getInventory(), item(words[2])));
				} else {
					out.println("unknown action: " + words[0]);
				}
			} catch (RuntimeException e) {
				out.println("error: " + e.getMessage());
			}
		}
		main.onDisable();
	}

	private static Player player(Map<String, Player> players, String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " has joined");
		}
		return player;
	}

	private static ItemStack item(String text) {
		Matcher matcher = ITEM.matcher(text);
		if (!matcher.matches()) {
			throw new IllegalArgumentException("not an item: " + text);
		}
		return new ItemStack(Material.valueOf(matcher.group(1)), matcher.group(3), matcher.group(2) == null ? 0 : Integer.parseInt(matcher.group(2)));
	}

	private static void call(PrintStream out, Event event) {
		Bukkit.getServer().getPluginManager().callEvent(event);
		out.println(event.isCancelled() ? "event cancelled" : "event not cancelled");
	}
}
