/* Stand-in for the host server's API (not to be had here): only what the plug-in and the stand-in server use. */
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * A dropped item lying in the world.
 */
public class Item {
	private final ItemStack itemStack;
	private boolean dead;

	public Item(ItemStack itemStack) {
		this.itemStack = itemStack;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}

	public void remove() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}
}
