/*
 * Loads seven on/off options from the plugin config into the shared Util.bools map and registers
 * the listeners for drops, item use and inventory clicks. The listeners and Checker read their
 * options from that map rather than from the config, so messageSet is what turns the file's values
 * into behaviour.
 */
package me.tornenia.noprotocoldrops;

import me.tornenia.noprotocoldrops.event.player.InventoryClick;
import me.tornenia.noprotocoldrops.event.player.PlayerDrop;
import me.tornenia.noprotocoldrops.event.player.PlayerUse;
import me.tornenia.noprotocoldrops.util.Util;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class NoProtocolDropsMain extends JavaPlugin {
	
		/**
		 * The config values reach Util.bools only in messageSet, the last of the three steps.
		 */
		public void onEnable () {
			registerEvents();
			registerConfig();
			messageSet();
		}
		/**
		 * This is taken once, when the plugin object is built, and messageSet reads and writes
		 * through this same object.
		 */
		public FileConfiguration config = this.getConfig();
		private void registerConfig() {
	        this.getConfig().options().copyDefaults(true);
	        saveConfig();
	    } 
		public void messageSet() {
			// A config without an Options key gets all seven options set to true. A config that
			// already has the key keeps its values, even if some of them are missing.
			if (config.get("Options") == null) {
				config.createSection("Options.CheckProtocolItemDrops");
				config.createSection("Options.CheckWurstHackedPotions");
				config.createSection("Options.CheckWurstCrashChest");
				config.createSection("Options.CheckUnlegitFireworks");
				config.createSection("Options.CancelCheatItems");
				config.createSection("Options.RemoveCheatItems");
				config.createSection("Options.SendNotifications");
				config.set("Options.CheckProtocolItemDrops", true);
				config.set("Options.CheckWurstHackedPotions", true);
				config.set("Options.CheckWurstCrashChest", true);
				config.set("Options.CheckUnlegitFireworks", true);
				config.set("Options.CancelCheatItems", true);
				config.set("Options.RemoveCheatItems", true);
				config.set("Options.SendNotifications", true);
			}
			// getBoolean gives false for a missing or non-boolean key, so any such option ends up
			// off.
			Util.bools.put("CheckProtocolItemDrops", config.getBoolean("Options.CheckProtocolItemDrops"));
			Util.bools.put("CheckWurstHackedPotions", config.getBoolean("Options.CheckWurstHackedPotions"));
			Util.bools.put("CheckWurstCrashChest", config.getBoolean("Options.CheckWurstCrashChest"));
			Util.bools.put("CheckUnlegitFireworks", config.getBoolean("Options.CheckUnlegitFireworks"));
			Util.bools.put("CancelCheatItems", config.getBoolean("Options.CancelCheatItems"));
			Util.bools.put("RemoveCheatItems", config.getBoolean("Options.RemoveCheatItems"));
			Util.bools.put("SendNotifications", config.getBoolean("Options.SendNotifications"));
			// This writes any defaults added above back to disk.
			saveConfig();
		}
		public void onDisable () {
			System.out.println("Goodbye!");
		}
		public void registerEvents() {
			PluginManager pm = getServer().getPluginManager();
			pm.registerEvents(new PlayerDrop(), this);
			pm.registerEvents(new PlayerUse(), this);
			pm.registerEvents(new InventoryClick(), this);
		}
}
