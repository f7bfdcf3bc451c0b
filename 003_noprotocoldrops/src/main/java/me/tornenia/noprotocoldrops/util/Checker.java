/*
 * Checks one item stack for signs that a hacked client made it, and alerts online players who hold
 * the matching permission. checkItem runs a single pass of separate tests: Protocol Client drop
 * names, Wurst crash-chest names, Wurst troll and killer potions, and fireworks with more than
 * seven effects. Each test is switched on by its option in Util.bools, and any match sets the
 * returned flag. The drop argument chooses the wording of the messages and whether the caller's
 * drop counter goes up.
 */
package me.tornenia.noprotocoldrops.util;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class Checker {
	
	/**
	 * The meta must be non-null. Returns true if any enabled check matched. count[0] is the
	 * caller's Protocol Client drop counter, raised here by each such drop.
	 */
	@SuppressWarnings("deprecation")
	public static boolean checkItem(ItemMeta meta, Material mat, int[] count, ItemStack item, Player actor, boolean drop) {
		// Every test that matches sets this flag, but later tests still run, so one item can send
		// several notifications.
		boolean check = false;
		if (meta.hasDisplayName()) {
			String itemname = meta.getDisplayName().toLowerCase();
			// The name tests below run only for names that contain a colour code. The lowercased
			// name is then stripped of its codes, so "§c#ProtocolClient" becomes
			// "#protocolclient".
			if (itemname.contains("§")) {    
				itemname = ChatColor.stripColor(itemname);
				if (itemname.contains("#protocolclient") && Util.bools.get("CheckProtocolItemDrops")) {
					check = true;
					if (drop) {
						// Only drops raise the counter. Because count is an array, the caller sees
						// the increase after this method returns.
						count[0]++;
					}
					for (Player player : Bukkit.getOnlinePlayers()) {
						// Alerts begin at the twentieth counted drop: if count[0] is 19 before
						// this call, it becomes 20 and staff are told, while the first nineteen
						// drops are flagged without a message.
						if (player.hasPermission("npd.notify") && Util.bools.get("SendNotifications") && drop && count[0] >= 20) {
							player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + actor.getName() + ChatColor.BLUE + " dropped an item from " + ChatColor.GREEN + "Protocol Client's" + ChatColor.BLUE + " Creative Drop!");
						}
					}	
				}
				// The item must have both the name text and the CHEST material, so another item
				// with the same name is not flagged.
				if (itemname.contains("copy me") && mat == Material.CHEST && Util.bools.get("CheckWurstCrashChest")) {
					check = true;
					for (Player player : Bukkit.getOnlinePlayers()) {
						if (player.hasPermission("npd.notifywurst") && Util.bools.get("SendNotifications")) {
							if (drop) {
								player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + actor.getName() + ChatColor.BLUE + " dropped an chest from " + ChatColor.GREEN + "Wurst's" + ChatColor.BLUE + " Crash Chest!");
							} else {
								player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + actor.getName() + ChatColor.BLUE + " tried to place a chest from " + ChatColor.GREEN + "Wurst's" + ChatColor.BLUE + " Crash Chest!");
							}
						}
					}
				}
			}
			// The potion tests also need a display name, and they use the name from above, which
			// may have been stripped of colour codes. When the Version chain reports 1.9 or later,
			// the splash-potion material is tested; otherwise the plain potion material is tested.
			if(Version.is1_9()){
				if (mat == Material.SPLASH_POTION && Util.bools.get("CheckWurstHackedPotions")) {
					// The meta is fetched again from the item instead of using the meta argument,
					// and the cast holds because the material was just checked to be a potion.
					PotionMeta potion = (PotionMeta) item.getItemMeta();	
					if (potion.hasCustomEffects()) {
						// Both words may appear anywhere in the name and in either order, and only
						// potions with custom effects reach this test.
						if (itemname.contains("troll") && itemname.contains("potion")) {
							check = true;
							for (Player player : Bukkit.getOnlinePlayers()) {
								if (player.hasPermission("npd.notifywurst") && Util.bools.get("SendNotifications")) {
									if (drop) {
										player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + actor.getName() + ChatColor.BLUE + " dropped a potion possibly spawned by " + ChatColor.GREEN + "Wurst" + ChatColor.BLUE + "!");
										player.sendMessage(ChatColor.AQUA + "[TrollPotion]");
									} else {
										player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + actor.getName() + ChatColor.BLUE + " used a potion possibly spawned by " + ChatColor.GREEN + "Wurst" + ChatColor.BLUE + "!");
										player.sendMessage(ChatColor.AQUA + "[TrollPotion]");
									}
								}
							}
						}
						// This is not an else branch, so a name that contains both troll and
						// killer sends both notices.
						if (itemname.contains("killer") && itemname.contains("potion")) {
							check = true;
							for (Player player : Bukkit.getOnlinePlayers()) {
								if (player.hasPermission("npd.notifywurst") && Util.bools.get("SendNotifications")) {
									if (drop) {
										player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + actor.getName() + ChatColor.BLUE + " dropped a potion possibly spawned by " + ChatColor.GREEN + "Wurst" + ChatColor.BLUE + "!");
										player.sendMessage(ChatColor.AQUA + "[KillerPotion]");
									} else {
										player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + actor.getName() + ChatColor.BLUE + " used a potion possibly spawned by " + ChatColor.GREEN + "Wurst" + ChatColor.BLUE + "!");
										player.sendMessage(ChatColor.AQUA + "[KillerPotion]");
									}
								}
							}
						}
					}	
				}	
			}else{
				if (mat == Material.POTION && Util.bools.get("CheckWurstHackedPotions")) {
					PotionMeta potion = (PotionMeta) item.getItemMeta();	
					if (potion.hasCustomEffects()) {
						if (itemname.contains("troll") && itemname.contains("potion")) {
							check = true;
							for (Player player : Bukkit.getOnlinePlayers()) {
								if (player.hasPermission("npd.notifywurst") && Util.bools.get("SendNotifications")) {
									if (drop) {
										player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + actor.getName() + ChatColor.BLUE + " dropped a potion possibly spawned by " + ChatColor.GREEN + "Wurst" + ChatColor.BLUE + "!");
										player.sendMessage(ChatColor.AQUA + "[TrollPotion]");
									} else {
										player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + actor.getName() + ChatColor.BLUE + " used a potion possibly spawned by " + ChatColor.GREEN + "Wurst" + ChatColor.BLUE + "!");
										player.sendMessage(ChatColor.AQUA + "[TrollPotion]");
									}
								}
							}
						}
						if (itemname.contains("killer") && itemname.contains("potion")) {
							check = true;
							for (Player player : Bukkit.getOnlinePlayers()) {
								if (player.hasPermission("npd.notifywurst") && Util.bools.get("SendNotifications")) {
									if (drop) {
										player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + actor.getName() + ChatColor.BLUE + " dropped a potion possibly spawned by " + ChatColor.GREEN + "Wurst" + ChatColor.BLUE + "!");
										player.sendMessage(ChatColor.AQUA + "[KillerPotion]");
									} else {
										player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + actor.getName() + ChatColor.BLUE + " used a potion possibly spawned by " + ChatColor.GREEN + "Wurst" + ChatColor.BLUE + "!");
										player.sendMessage(ChatColor.AQUA + "[KillerPotion]");
									}
								}
							}
						}
					}	
				}	
			}
		}
		// This test runs whether or not the item has a display name.
		if (mat == Material.FIREWORK && Util.bools.get("CheckUnlegitFireworks")) {
			FireworkMeta firework = (FireworkMeta) item.getItemMeta();	
			if (firework.hasEffects()) {
				int effsize = firework.getEffectsSize();		
				// Seven effects pass, while eight or more flag the firework: a getEffectsSize of 8
				// makes this method return true.
				if (effsize > 7) {
					check = true;
					for (Player player : Bukkit.getOnlinePlayers()) {
						if (player.hasPermission("npd.notifyopitems") && Util.bools.get("SendNotifications")) {
							if (drop) {
								player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + actor.getName() + ChatColor.BLUE + " dropped a suspicious firework!");
								player.sendMessage(ChatColor.AQUA + "[Has more than 7 effects!]");
							} else {
								player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + actor.getName() + ChatColor.BLUE + " used a suspicious firework!");
								player.sendMessage(ChatColor.AQUA + "[Has more than 7 effects!]");
							}
						}
					}
				}
			}	
		}
		// The result is true when at least one enabled test matched, and the caller decides what
		// to do with the item.
		return check;
	}
}
