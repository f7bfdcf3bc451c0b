/*
 * Starts the plugin: on enable it registers three listeners, saves the default config, copies
 * seven on/off options from the config into the shared Util.bools map, and then stores the server
 * version string in Util.version. Checker and Version read those two static fields, so both must
 * be filled before either is used.
 */
package me.tornenia.noprotocoldrops;

import me.tornenia.noprotocoldrops.event.player.InventoryClick;
import me.tornenia.noprotocoldrops.event.player.PlayerDrop;
import me.tornenia.noprotocoldrops.event.player.PlayerUse;
import me.tornenia.noprotocoldrops.util.Util;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class NoProtocolDropsMain extends JavaPlugin {
    
    public void onEnable() {
       
    	registerEvents();
    	registerConfig();
    	messageSet();
    	
    	// Version's checks call contains on this string, so calling them before this assignment
    	// throws a NullPointerException.
    	Util.version = Bukkit.getServer().getVersion();
	}
    
	/**
	 * This is set by a field initializer when the object is constructed, and messageSet reads and
	 * writes through this reference.
	 */
	public FileConfiguration config = getConfig();
	
	private void registerConfig() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void messageSet() {
		// All seven options are written as true only when the whole Options section is absent; if
		// the section exists but some keys are missing, getBoolean below falls back to its default
		// for those keys.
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
		// Every key that Checker looks up is stored here, and Checker unboxes these values
		// directly, so a missing key would throw there.
		Util.bools.put("CheckProtocolItemDrops", config.getBoolean("Options.CheckProtocolItemDrops"));
		Util.bools.put("CheckWurstHackedPotions", config.getBoolean("Options.CheckWurstHackedPotions"));
		Util.bools.put("CheckWurstCrashChest", config.getBoolean("Options.CheckWurstCrashChest"));
		Util.bools.put("CheckUnlegitFireworks", config.getBoolean("Options.CheckUnlegitFireworks"));
		Util.bools.put("CancelCheatItems", config.getBoolean("Options.CancelCheatItems"));
		Util.bools.put("RemoveCheatItems", config.getBoolean("Options.RemoveCheatItems"));
		Util.bools.put("SendNotifications", config.getBoolean("Options.SendNotifications"));
		saveConfig();
	}
    
    public void onDisable() {
    	System.out.println("Goodbye!");
    }
    
    public void registerEvents() {
    	PluginManager pm = getServer().getPluginManager();
    	pm.registerEvents(new PlayerDrop(), this);
    	pm.registerEvents(new PlayerUse(), this);
    	pm.registerEvents(new InventoryClick(), this);
    }
}
