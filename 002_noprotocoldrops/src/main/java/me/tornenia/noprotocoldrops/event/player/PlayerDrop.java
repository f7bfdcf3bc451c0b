/*
 * Watches item drops and alerts online players who hold the matching notify permission when a
 * dropped item looks spawned by a modified client. Only items carrying meta are inspected. A
 * colour-coded display name containing a specific tag feeds a throttled alert. Splash potions with
 * custom effects and certain name words trigger one kind of alert, and fireworks with more than
 * seven effects trigger another. The throttle counter lives in the single registered listener, so
 * it counts drops across all players, not per player.
 */
package me.tornenia.noprotocoldrops.event.player;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class PlayerDrop implements Listener {
	
	//Throttles Protocol Client notifications; they are sent once the counter reaches 20
	int dropCount = 15;
	
	@EventHandler
	public void onPlayerDrop(PlayerDropItemEvent event) {
		Player p = event.getPlayer();
		ItemStack item = event.getItemDrop().getItemStack();
		
		//Only items with meta are checked
		if(item.hasItemMeta()) {
			ItemMeta meta = item.getItemMeta();
			Material mat = item.getType();
			
			//Check for Item Name
			if(meta.hasDisplayName()) {
				String itemname = meta.getDisplayName().toLowerCase();
				
				//Checks for Protocol Client items
				if(itemname.contains("§")) {
					itemname = ChatColor.stripColor(itemname);
					if(itemname.contains("#protocolclient")) {
						// The counter rises once per matching drop, not once per recipient, so
						// every player in the loop below sees the same value.
						dropCount++;
						for(Player player : Bukkit.getOnlinePlayers()) {
							if(player.hasPermission("npd.notify") && dropCount >= 20) {
								player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + p.getName() + ChatColor.BLUE + " dropped an item from " + ChatColor.GREEN + "Protocol Client's" + ChatColor.BLUE + " Creative Drop!");
							}
						}
					}
				}
				
				//Check for Troll Potions
				if(mat == Material.SPLASH_POTION) {
					PotionMeta potion = (PotionMeta) item.getItemMeta();	
					if(potion.hasCustomEffects()) {
						// Matching uses the lower-cased name, so "Troll Potion" and "TROLL POTION"
						// both match; the name needs both words, in any order.
						if(itemname.contains("troll") && itemname.contains("potion")) {
							for(Player player : Bukkit.getOnlinePlayers()) {
								if(player.hasPermission("npd.notifywurst")) {
									player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + p.getName() + ChatColor.BLUE + " dropped a potion possibly spawned by " + ChatColor.GREEN + "Wurst" + ChatColor.BLUE + "!");
									player.sendMessage(ChatColor.AQUA + "[TrollPotion]");
								}
							}
						}
						
						// A separate if, so a name containing "troll", "killer" and "potion" sends
						// both alerts.
						if(itemname.contains("killer") && itemname.contains("potion")) {
							for(Player player : Bukkit.getOnlinePlayers()) {
								if(player.hasPermission("npd.notifywurst")) {
									player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + p.getName() + ChatColor.BLUE + " dropped a potion possibly spawned by " + ChatColor.GREEN + "Wurst" + ChatColor.BLUE + "!");
									player.sendMessage(ChatColor.AQUA +"[KillerPotion]");
								}
							}
						}
					}
				}
			}
			
			//Check for OP Firework
			if(mat == Material.FIREWORK) {
				FireworkMeta firework = (FireworkMeta) item.getItemMeta();
				if(firework.hasEffects()) {
					int effsize = firework.getEffectsSize();
					// Eight or more effects trigger the alert; exactly seven does not.
					if(effsize > 7) {
						for(Player player : Bukkit.getOnlinePlayers()) {
							if(player.hasPermission("npd.notifyopitems")) {
								player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + p.getName() + ChatColor.BLUE + " dropped a suspicious firework!");
								player.sendMessage(ChatColor.AQUA +"[Has more than 7 effects!]");
							}
						}
					}
				}
			}
		}
		// Runs after every drop but only changes anything right after an alert, taking the count
		// from 20 back to 0.
		if(dropCount >= 20) {
			dropCount = 0;
		}
	}
}
