/* Stand-in for the host server's API (not to be had here): only what the plug-in and the stand-in server use. */
package org.bukkit.inventory.meta;

public class ItemMeta {
	private final String displayName;

	public ItemMeta(String displayName) {
		this.displayName = displayName;
	}

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}
}
