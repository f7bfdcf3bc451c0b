/*
 * Holds static state shared by the classes: the server version string and the option flags.
 */
package me.tornenia.noprotocoldrops.util;

import java.util.HashMap;

public class Util {
	public static String version;
	public static HashMap<String, Boolean> bools = new HashMap<String, Boolean>();
}
