/* Stand-in for the host server's API (not to be had here): only what the plug-in and the stand-in server use. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final String version;
	private final Collection<Player> onlinePlayers;
	private final PluginManager pluginManager = new PluginManager();

	public Server(String version, Collection<Player> onlinePlayers) {
		this.version = version;
		this.onlinePlayers = onlinePlayers;
	}

	public String getVersion() {
		return version;
	}

	public Collection<Player> getOnlinePlayers() {
		return onlinePlayers;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
