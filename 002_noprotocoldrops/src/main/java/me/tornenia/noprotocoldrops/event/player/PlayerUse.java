/*
 * Applies the same potion and firework checks as the drop listener, but when a player right-clicks
 * a block or the air while holding an item with meta. Alerts go to online players with the
 * matching notify permission and say "used" instead of "dropped". There is no tag check and no
 * throttle here, so every matching use alerts at once.
 */
package me.tornenia.noprotocoldrops.event.player;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class PlayerUse implements Listener {
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		
		// With no item in hand there is nothing to inspect; the next check then skips left clicks
		// and physical actions.
		if(event.hasItem()) {
			ItemStack item = event.getItem();
			if(event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR) {
				if(p.getType() != null && item.hasItemMeta()) {
					ItemMeta meta = item.getItemMeta();
					Material mat = item.getType();
					
					if(meta.hasDisplayName()) {
						String itemname = meta.getDisplayName().toLowerCase();
						// Unlike in the drop listener, codes are stripped unconditionally here, so
						// plain and coloured names are matched alike.
						itemname = ChatColor.stripColor(itemname);
						
						//Potion Checks
						if(mat == Material.SPLASH_POTION) {
							PotionMeta potion = (PotionMeta) item.getItemMeta();	
							// A splash potion with only its base effect is ignored; custom effects
							// are required before the name words are checked.
							if(potion.hasCustomEffects()) {
								if(itemname.contains("troll") && itemname.contains("potion")) {
									for(Player player : Bukkit.getOnlinePlayers()) {
										if(player.hasPermission("npd.notifywurst")) {
											player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + p.getName() + ChatColor.BLUE + " used a potion possibly spawned by " + ChatColor.GREEN + "Wurst" + ChatColor.BLUE + "!");
											player.sendMessage(ChatColor.AQUA + "[TrollPotion]");
										}
									}
								}
								
								// A separate if, so a name containing "troll", "killer" and
								// "potion" sends both alerts.
								if(itemname.contains("killer") && itemname.contains("potion")) {
									for(Player player : Bukkit.getOnlinePlayers()) {
										if(player.hasPermission("npd.notifywurst")) {
											player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + p.getName() + ChatColor.BLUE + " used a potion possibly spawned by " + ChatColor.GREEN + "Wurst" + ChatColor.BLUE + "!");
											player.sendMessage(ChatColor.AQUA + "[KillerPotion]");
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
							if(effsize > 7) {
								for(Player player : Bukkit.getOnlinePlayers()) {
									if(player.hasPermission("npd.notifyopitems")) {
										player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " + ChatColor.YELLOW + p.getName() + ChatColor.BLUE + " used a suspicious firework!");
										player.sendMessage(ChatColor.AQUA +"[Has more than 7 effects!]");
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
