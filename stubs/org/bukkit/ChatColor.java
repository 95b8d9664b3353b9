// Stand-in for the Bukkit API's ChatColor: only the translation of & colour codes.
package org.bukkit;

public final class ChatColor {

    /**
     * The alternate character before a colour or format code becomes the section sign.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
