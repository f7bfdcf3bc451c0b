/*
 * Plugin entry point: when the server enables it, it registers the two item-check listeners with
 * the plugin manager and logs a startup line, and when disabled it only logs.
 */
package me.tornenia.noprotocoldrops;

import java.util.logging.Logger;

import me.tornenia.noprotocoldrops.event.player.PlayerDrop;
import me.tornenia.noprotocoldrops.event.player.PlayerUse;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class NoProtocolDropsMain extends JavaPlugin {
	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = Logger.getLogger("Minecraft");
		// Listeners must be registered during enable; without this call neither the drop checks
		// nor the right-click checks would ever run.
		this.registerEvents();
		logger.info(pdfFile.getName() + "No Protocol Drops has been enabled!");
	}
	
	@Override
	public void onDisable() {
		Logger logger = Logger.getLogger("Minecraft");
		logger.info("No Protocol Drops has been disabled!");
	}
	
	public void registerEvents() {
		// Each listener is created once here, so any state in a listener's fields is shared by
		// every player for as long as the plugin is enabled.
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new PlayerDrop(), this);
		pm.registerEvents(new PlayerUse(), this);
	}
}
