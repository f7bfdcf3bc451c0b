/* Stand-in for the host server's API (not to be had here): only what the plug-in and the stand-in server use. */
package org.bukkit.event;

/**
 * Holds the cancelled state for the events that are Cancellable.
 */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
