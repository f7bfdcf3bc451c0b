/* Stand-in for the host server's API (not to be had here): only what the plug-in and the stand-in server use. */
package org.bukkit.inventory.meta;

public class FireworkMeta extends ItemMeta {
	private final int effects;

	public FireworkMeta(String displayName, int effects) {
		super(displayName);
		this.effects = effects;
	}

	public boolean hasEffects() {
		return effects > 0;
	}

	public int getEffectsSize() {
		return effects;
	}
}
