package me.tornenia.noprotocoldrops.event.player;

import me.tornenia.noprotocoldrops.util.Checker;
import me.tornenia.noprotocoldrops.util.Util;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerDrop implements Listener {

    /**
     * Protocol Client drop counter: Checker raises it for each such drop and notifies at 20; the
     * reset below then starts it over.
     */
    int[] dropCount = {15};
    @EventHandler
    public void onPlayerDrop(PlayerDropItemEvent event) {
        Player p = event.getPlayer();
        // Taken from the dropped item entity, so the check sees the stack as it leaves the
        // inventory.
        ItemStack item = event.getItemDrop().getItemStack();
        if (item.hasItemMeta()) {
            ItemMeta meta = item.getItemMeta();
            Material mat = item.getType();
            if (Checker.checkItem(meta, mat, dropCount, item, p, true)) {
                if (Util.bools.get("CancelCheatItems")) {
                    event.setCancelled(true);
                }
                if (Util.bools.get("RemoveCheatItems")) {
                try {
                    Inventory inventory = p.getInventory();
                    // Removes every stack in the player's inventory equal to the dropped one.
                    inventory.remove(item);
                    // The dropped stack has already left the inventory: remove its entity, and let
                    // the drop go on, as a cancelled drop would hand the stack back.
                    event.getItemDrop().remove();
                    event.setCancelled(false);
                } catch (NullPointerException ignored) {}
            }
            }
        }
        if (dropCount[0] >= 20) {
            dropCount[0] = 0;
        }
    }

}
