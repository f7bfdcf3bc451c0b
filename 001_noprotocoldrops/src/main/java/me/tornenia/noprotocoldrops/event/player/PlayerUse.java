/*
 * Checks the held item when a player right-clicks a block or the air. When Checker flags it, the
 * use is cancelled, the item is removed, or both, as the options say.
 */
package me.tornenia.noprotocoldrops.event.player;

import me.tornenia.noprotocoldrops.util.Checker;
import me.tornenia.noprotocoldrops.util.Util;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerUse implements Listener {

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player p = event.getPlayer();
        if (event.hasItem()) {
            ItemStack item = event.getItem();
            // Left clicks and physical actions are never checked.
            if (event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR) {
                if (p.getType() != null) {

                    if (item.hasItemMeta()) {
                        ItemMeta meta = item.getItemMeta();
                        Material mat = item.getType();
                        // Passing drop=false makes Checker use its used or placed wording and
                        // leave any drop counter alone.
                        if (Checker.checkItem(meta, mat, new int[1], item, p, false)) {
                            if (Util.bools.get("CancelCheatItems")) {
                                event.setCancelled(true);
                            }
                            if (Util.bools.get("RemoveCheatItems")) {
                            try {
                                Inventory inventory = p.getInventory();
                                // This removes every stack in the player's inventory that equals
                                // the held one. A NullPointerException here is ignored.
                                inventory.remove(item);
                            } catch (NullPointerException ignored) {}
                        }

                    }
                }
            }
        }
    }
}
}
