/* Stand-in for the host server's API (not to be had here): only what the plug-in and the stand-in server use. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class JavaPluginLoader {

	/**
	 * Reads plugin.yml at the location (a jar or a folder of classes) and builds its main class,
	 * with plugins/<name> as its data folder.
	 */
	public static JavaPlugin load(URL location, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {location}, JavaPluginLoader.class.getClassLoader());
		URL descriptionFile = loader.findResource("plugin.yml");
		if (descriptionFile == null) {
			throw new IllegalArgumentException("no plugin.yml in " + location);
		}
		Map<String, Object> description;
		try (InputStream in = descriptionFile.openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin.nextDataFolder = new File(pluginsFolder, (String) description.get("name"));
		return (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
	}
}
