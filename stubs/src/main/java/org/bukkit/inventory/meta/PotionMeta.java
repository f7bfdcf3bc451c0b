/* Stand-in for the host server's API (not to be had here): only what the plug-in and the stand-in server use. */
package org.bukkit.inventory.meta;

public class PotionMeta extends ItemMeta {
	private final int customEffects;

	public PotionMeta(String displayName, int customEffects) {
		super(displayName);
		this.customEffects = customEffects;
	}

	public boolean hasCustomEffects() {
		return customEffects > 0;
	}
}
