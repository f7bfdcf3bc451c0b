/*
 * Holds the option flags that messageSet loads and that the checks read.
 */
package me.tornenia.noprotocoldrops.util;

import java.util.HashMap;

public class Util {
    public static HashMap<String, Boolean> bools = new HashMap<>();

}
