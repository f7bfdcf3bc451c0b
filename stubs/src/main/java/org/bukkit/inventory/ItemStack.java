/* Stand-in for the host server's API (not to be had here): only what the plug-in and the stand-in server use. */
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

/**
 * A stack of one material, with an optional display name and a number of effects (custom effects
 * on a potion, effects on a firework). Each call to getItemMeta returns a new meta.
 */
public class ItemStack {
	private final Material type;
	private final String displayName;
	private final int effects;

	public ItemStack(Material type, String displayName, int effects) {
		this.type = type;
		this.displayName = displayName;
		this.effects = effects;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return displayName != null || effects > 0;
	}

	public ItemMeta getItemMeta() {
		switch (type) {
		case POTION:
		case SPLASH_POTION:
			return new PotionMeta(displayName, effects);
		case FIREWORK:
			return new FireworkMeta(displayName, effects);
		default:
			return new ItemMeta(displayName);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemStack)) {
			return false;
		}
		ItemStack stack = (ItemStack) other;
		return type == stack.type && Objects.equals(displayName, stack.displayName) && effects == stack.effects;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, displayName, effects);
	}

	@Override
	public String toString() {
		return type + (effects > 0 ? " effects=" + effects : "") + (displayName != null ? " name=" + displayName : "");
	}
}
