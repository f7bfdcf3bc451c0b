/* Stand-in for the host server's API (not to be had here): only what the plug-in and the stand-in server use. */
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public class HumanEntity {
	private final String name;
	private final Inventory inventory = new Inventory("Inventory");

	public HumanEntity(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
