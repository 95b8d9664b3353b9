/*
 * Reads each entry under "playerReceive" in the configuration into a Receive that holds four
 * string lists, and stores it in a static map keyed by the entry name. initialization must run
 * before getReceiveMap, which otherwise returns null. Each call to initialization builds a new map
 * from the current configuration and replaces the old one.
 */
package cn.privorix.giftrecharge.receive;

import cn.privorix.giftrecharge.config.config.ConfigData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class ReceiveManager {
    
    private static Map<String, Receive> receiveMap;

    public static void initialization() {
        receiveMap = new HashMap<>();

        for(String name : ConfigData.getConfiguration().getConfigurationSection("playerReceive").getKeys(false)) {
            ConfigurationSection cs = ConfigData.getConfiguration().getConfigurationSection("playerReceive." + name);
            // A key missing from an entry's section reads as an empty list rather than null.
            List<String> serverTotal = cs.getStringList("serverTotal");
            List<String> playerTotal = cs.getStringList("playerTotal");
            List<String> playerDialy = cs.getStringList("playerDialy");
            List<String> playerWeekly = cs.getStringList("playerWeekly");

            Receive receive = Receive.builder().serverTotal(serverTotal)
                    .playerTotal(playerTotal)
                    .playerDialy(playerDialy)
                    .playerWeekly(playerWeekly)
                    .build();

            // Section keys are unique, so each entry name maps to exactly one Receive.
            receiveMap.put(name, receive);
        }
    }

    public static Map<String, Receive> getReceiveMap() {
        return receiveMap;
    }

    
}
