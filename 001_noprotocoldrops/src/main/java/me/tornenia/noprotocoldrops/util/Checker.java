/*
 * Decides whether an item looks spawned by a cheat client and tells permitted online players about
 * it. Three rules depend on the display name: a Protocol Client tag, a crash chest and named
 * splash potions. A fourth rule, on firework effect count, applies to any firework. Each rule is
 * gated by its own option in Util.bools, and SendNotifications gates every notice. The caller's
 * drop flag picks between dropped and used wording, and the drop listener also passes its own
 * counter array so the tag notice fires only once that counter reaches 20.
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

/**
 * Keeps no state of its own and reads every flag from Util.bools.
 */
public class Checker {

    /**
     * Returns true if any enabled rule matches. Every rule is evaluated and may notify, so one
     * item can produce several notices. Notices go only to online players with the matching
     * permission while SendNotifications is on. count is read only when drop is true.
     */
    public static boolean checkItem(ItemMeta meta, Material mat, int[] count, ItemStack item, Player p, boolean drop) {
        // This starts false and only ever turns true, so a later rule can never clear an earlier
        // match.
        boolean check = false;
        if (meta.hasDisplayName()) {
            // The name is lowercased first, so every name match below ignores case.
            String itemname = meta.getDisplayName().toLowerCase();
            // Only names containing a section sign, the colour and format code prefix, reach the
            // tag and chest rules. Those codes are stripped before matching.
            if (itemname.contains("§")) {
                itemname = ChatColor.stripColor(itemname);
                if (itemname.contains("#protocolclient") && Util.bools.get("CheckProtocolItemDrops")) {
                    check = true;
                    if (drop) {
                        // Raises the caller's counter; the notice needs it to reach 20, e.g. a
                        // caller holding 19 gets 20 and notifies, while 15 gives 16 and stays silent.
                        count[0] += 1;
                    }
                    // For a drop, the notice waits until the counter is 20 or more. With drop
                    // false, the tag rule still matches but sends no notice at all.
                    for (Player player : Bukkit.getOnlinePlayers()) {
                        if (player.hasPermission("npd.notify") && Util.bools.get("SendNotifications")) {
                            if (drop) {
                            if (count[0] >= 20) {
                                player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " +
                                        ChatColor.YELLOW + p.getName() + ChatColor.BLUE + " dropped an item from " + ChatColor.GREEN + "Protocol Client's" + ChatColor.BLUE + " Creative Drop!");
                            }
                        }
                    }
                    }
                }
                // Matches a chest whose name contains "copy me". Every match notifies, with drop
                // choosing between dropped and placed wording.
                if (itemname.contains("copy me") && mat == Material.CHEST && Util.bools.get("CheckWurstCrashChest")) {
                    check = true;
                    for (Player player : Bukkit.getOnlinePlayers()) {
                        if (player.hasPermission("npd.notifywurst") && Util.bools.get("SendNotifications")) {
                            if (drop) {
                            player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " +
                                    ChatColor.YELLOW + p.getName() + ChatColor.BLUE + " dropped an chest from " + ChatColor.GREEN + "Wurst's" + ChatColor.BLUE + " Crash Chest!");
                            } else {
                                player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " +
                                        ChatColor.YELLOW + p.getName() + ChatColor.BLUE + " tried to place a chest from " + ChatColor.GREEN + "Wurst's" + ChatColor.BLUE + " Crash Chest!");
                            }
                        }
                    }
                }
            }
            // This runs for any named splash potion, whether or not its name had a section sign.
            // itemname is stripped only when it had one.
            if (mat == Material.SPLASH_POTION && Util.bools.get("CheckWurstHackedPotions")) {
                // The cast holds because a splash potion's meta is a PotionMeta.
                PotionMeta potion = (PotionMeta) item.getItemMeta();
                if (potion.hasCustomEffects()) {
                    // Both words must appear, in any order. For example, "troll potion" and
                    // "potion of trolls" both match.
                    if (itemname.contains("troll") && itemname.contains("potion")) {
                        check = true;
                        for (Player player : Bukkit.getOnlinePlayers()) {
                            if (player.hasPermission("npd.notifywurst") && Util.bools.get("SendNotifications")) {
                                if (drop) {
                                    player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " +
                                            ChatColor.YELLOW + p.getName() + ChatColor.BLUE + " dropped a potion possibly spawned by " + ChatColor.GREEN + "Wurst" + ChatColor.BLUE + "!");
                                    player.sendMessage(ChatColor.AQUA + "[TrollPotion]");
                                } else {
                                    player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " +
                                            ChatColor.YELLOW + p.getName() + ChatColor.BLUE + " used a potion possibly spawned by " + ChatColor.GREEN + "Wurst" + ChatColor.BLUE + "!");
                                    player.sendMessage(ChatColor.AQUA + "[TrollPotion]");
                                }
                            }
                        }
                    }
                    // A name holding troll, killer and potion matches both rules and sends both
                    // sets of notices.
                    if (itemname.contains("killer") && itemname.contains("potion")) {
                        check = true;
                        for (Player player : Bukkit.getOnlinePlayers()) {
                            if (player.hasPermission("npd.notifywurst") && Util.bools.get("SendNotifications")) {
                                if (drop) {
                                    player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " +
                                            ChatColor.YELLOW + p.getName() + ChatColor.BLUE + " dropped a potion possibly spawned by " + ChatColor.GREEN + "Wurst" + ChatColor.BLUE + "!");
                                    player.sendMessage(ChatColor.AQUA + "[KillerPotion]");
                                } else {
                                    player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " +
                                            ChatColor.YELLOW + p.getName() + ChatColor.BLUE + " used a potion possibly spawned by " + ChatColor.GREEN + "Wurst" + ChatColor.BLUE + "!");
                                    player.sendMessage(ChatColor.AQUA + "[KillerPotion]");
                                }
                            }
                        }
                    }
                }
            }
        }
        // No display name is needed. Any firework with more than seven effects is flagged, so
        // eight effects match and seven do not.
        if (mat == Material.FIREWORK && Util.bools.get("CheckUnlegitFireworks")) {
            // FIREWORK stacks carry a FireworkMeta, which makes this cast hold.
            FireworkMeta firework = (FireworkMeta) item.getItemMeta();
            if (firework.hasEffects()) {
                int effsize = firework.getEffectsSize();
                if (effsize > 7) {
                    check = true;
                    for (Player player : Bukkit.getOnlinePlayers()) {
                        // Firework notices use their own permission, npd.notifyopitems. Chest and
                        // potion notices use npd.notifywurst, and the tag notice uses npd.notify.
                        if (player.hasPermission("npd.notifyopitems") && Util.bools.get("SendNotifications")) {
                            if (drop) {
                                player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " +
                                        ChatColor.YELLOW + p.getName() + ChatColor.BLUE + " dropped a suspicious firework!");
                                player.sendMessage(ChatColor.AQUA + "[Has more than 7 effects!]");
                            } else {
                                player.sendMessage(ChatColor.RED + "[" + ChatColor.GOLD + "NPD" + ChatColor.RED + "] " +
                                        ChatColor.YELLOW + p.getName() + ChatColor.BLUE + " used a suspicious firework!");
                                player.sendMessage(ChatColor.AQUA + "[Has more than 7 effects!]");
                            }
                        }
                    }
                }
            }
        }
        // The result is true if at least one enabled rule matched, whether or not any notice was
        // sent.
        return check;
    }

}
