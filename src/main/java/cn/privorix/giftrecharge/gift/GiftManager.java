/*
 * Builds four maps of kit name to Gift from config.yml sections, one per claim category, and the
 * command handler looks kits up in these maps. initialization rebuilds every map from scratch and
 * must run after Config is loaded.
 */
package cn.privorix.giftrecharge.gift;

import cn.privorix.giftrecharge.config.config.Config;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class GiftManager {
    private static Map<String, Gift> serverTotal;
    private static Map<String, Gift> playerTotal;
    private static Map<String, Gift> playerDaily;
    private static Map<String, Gift> playerWeekly;

    public static void initialization(){
        // Server-wide kits sit in the top-level serverTotal section, while player kits sit under
        // playerGift.total, playerGift.daily and playerGift.weekly.
        serverTotal = loadMap("serverTotal");
        playerTotal = loadMap("playerGift.total");
        playerDaily = loadMap("playerGift.daily");
        playerWeekly = loadMap("playerGift.weekly");
    }

    /**
     * 加载礼包
     * @param path 配置路径
     * @return 存放礼包的 Map
     */
    private static Map<String,Gift> loadMap(String path){
        Map<String, Gift> map = new HashMap<>();
        // getConfigurationSection returns null when a path is absent, so all four sections must
        // exist in config.yml.
        for (String kit : Config.getConfiguration().getConfigurationSection(path).getKeys(false)) {
            ConfigurationSection cs = Config.getConfiguration().getConfigurationSection(path + "." + kit);
            // The threshold comes from the number key; e.g. kit VIP with number: 100 becomes a
            // Gift with money 100. A missing number gives 0, which lets any player claim that kit.
            int money = cs.getInt("number");
            // getString gives null when a kit has no command key.
            String command = cs.getString("command");

            Gift gift = Gift.builder()
                    .money(money)
                    .command(command)
                    .build();
            map.put(kit, gift);
        }
        return map;
    }

    public static Map<String, Gift> getServerTotal() {
        return serverTotal;
    }

    public static Map<String, Gift> getPlayerTotal() {
        return playerTotal;
    }

    public static Map<String, Gift> getPlayerDaily() {
        return playerDaily;
    }

    public static Map<String, Gift> getPlayerWeekly() {
        return playerWeekly;
    }

}
