/* Stand-in for the host server's API (not to be had here): only what the plug-in and the stand-in server use. */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;

/**
 * An online player; every message it receives is printed with its name.
 */
public class Player extends HumanEntity {
	private final Collection<String> permissions;
	private final PrintStream out;

	public Player(String name, Collection<String> permissions, PrintStream out) {
		super(name);
		this.permissions = permissions;
		this.out = out;
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		out.println("to " + getName() + ": " + message);
	}

	public EntityType getType() {
		return EntityType.PLAYER;
	}
}
