/* Stand-in for the host server's API (not to be had here): only what the plug-in and the stand-in server use. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
	private final String name;
	private final List<ItemStack> contents = new ArrayList<ItemStack>();

	public Inventory(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<ItemStack> getContents() {
		return contents;
	}

	public void addItem(ItemStack item) {
		contents.add(item);
	}

	/**
	 * Removes every stack equal to the given one.
	 */
	public void remove(ItemStack item) {
		while (contents.remove(item)) {
		}
	}
}
