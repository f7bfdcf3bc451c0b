/*
 * Works out the server version by ruling out older numbers in a chain: for a string containing
 * 1.8.8, is1_8 is true and is1_9 is false.
 */
package me.tornenia.noprotocoldrops.util;

public class Version {
	
	public static Boolean is1_8() {
		if (!Util.version.contains("1.7")) return true;
		else return false;
	} 
	public static Boolean is1_9() {
		if (is1_8() && !Util.version.contains("1.8")) return true;
		else return false;
	}
	
	public static Boolean is1_10() {
		if (is1_9() && !Util.version.contains("1.9")) return true;
		else return false;
	}
	
	public static Boolean is1_11() {
		if (is1_10() && !Util.version.contains("1.10")) return true;
		else return false;
	}
}
