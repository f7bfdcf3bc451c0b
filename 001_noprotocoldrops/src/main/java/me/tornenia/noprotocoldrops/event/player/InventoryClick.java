/*
 * Checks the item in the clicked slot of any inventory. When Checker flags it, the click is
 * cancelled, the item is removed, or both, as the options say.
 */
package me.tornenia.noprotocoldrops.event.player;

import me.tornenia.noprotocoldrops.util.Checker;
import me.tornenia.noprotocoldrops.util.Util;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryClick implements Listener {

    @EventHandler
    public void onInvClick(InventoryClickEvent event) {
        Player p = (Player) event.getWhoClicked();
            try {
                Inventory inventory = event.getClickedInventory();
                // Clicks outside an inventory or on an empty slot are skipped. Only items that
                // carry meta go on to the check.
                if (inventory != null && inventory.getName() != null && event.getCurrentItem() != null) {
                    ItemStack clicked = event.getCurrentItem();
                    if (clicked.hasItemMeta()) {
                        ItemMeta meta = clicked.getItemMeta();
                        Material mat = clicked.getType();
                        // Passes a zero count and drop=false, so Checker's drop counter plays no part
                        // here.
                        if (Checker.checkItem(meta, mat, new int[1], clicked, p, false)) {
                            // The two options act independently, so a flagged item can be
                            // cancelled, removed, both or neither.
                            if (Util.bools.get("CancelCheatItems")) {
                                event.setCancelled(true);
                            }
                            if (Util.bools.get("RemoveCheatItems")) {
                                // Removes every stack in the clicked inventory that equals the
                                // clicked one.
                                inventory.remove(clicked);
                            }
                        }
                    }
                }
            } catch (NullPointerException npex) {
                // Any NullPointerException raised during the check cancels the click, so the click
                // is blocked rather than passing unchecked.
                event.setCancelled(true);
            }
    }

}
