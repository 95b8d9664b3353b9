/*
 * Holds data.yml as a static YamlConfiguration. saveConfiguration copies the server total, every
 * player's recharge amounts and every player's claim lists from the manager maps into it, then
 * writes the whole file. initialization must run before any save.
 */
package cn.privorix.giftrecharge.config.config;

import cn.privorix.giftrecharge.receive.Receive;
import cn.privorix.giftrecharge.receive.ReceiveManager;
import cn.privorix.giftrecharge.recharge.Recharge;
import cn.privorix.giftrecharge.recharge.RechargeManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigData {
    private static JavaPlugin javaPlugin;
    private static File file;
    private static YamlConfiguration configuration;

    // 初始化
    public static void initialization(JavaPlugin javaPlugin) {
        ConfigData.javaPlugin = javaPlugin;

        file = new File(javaPlugin.getDataFolder(), "data.yml");
        if (!file.exists()) {
            // With replace set to false, the bundled data.yml is copied only when no file exists.
            javaPlugin.saveResource("data.yml", false);
        }
        configuration = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * 获取文件类
     *
     * @return YamlConfiguration 数据文件类
     */
    public static YamlConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * 保存数据文件
     */
    public static void saveConfiguration() {
        // The path is rebuilt, and the bundled file copied again if data.yml vanished while
        // running. What gets written is still the in-memory configuration loaded at startup plus
        // the values set below.
        file = new File(javaPlugin.getDataFolder(), "data.yml");
        if (!file.exists()) {
            javaPlugin.saveResource("data.yml", false);
        }

        // 保存服务器充值数据
        configuration.set("serverTotal", RechargeManager.getServerTotal());

        // 保存玩家充值数据
        Map<String, Recharge> dataMap = RechargeManager.getRechargeMap();
        // Only players present in the map are set, and each path is overwritten; e.g. a player A
        // with total 50 becomes playerRecharge.A.total: 50. Paths of players not in the map keep
        // whatever was loaded.
        for (String name : dataMap.keySet()) {
            Recharge data = dataMap.get(name);
            configuration.set("playerRecharge." + name + ".total", data.getTotal());
            configuration.set("playerRecharge." + name + ".daily", data.getDaily());
            configuration.set("playerRecharge." + name + ".weekly", data.getWeekly());
        }

        // 保存玩家礼包领取记录
        Map<String, Receive> receiveMap = ReceiveManager.getReceiveMap();
        for (String name : receiveMap.keySet()) {
            Receive receive = receiveMap.get(name);
            configuration.set("playerReceive." + name + ".serverTotal", receive.getServerTotal());
            configuration.set("playerReceive." + name + ".playerTotal", receive.getPlayerTotal());
            configuration.set("playerReceive." + name + ".playerDialy", receive.getPlayerDialy());
            configuration.set("playerReceive." + name + ".playerWeekly", receive.getPlayerWeekly());
        }

        // An I/O failure is only printed; the maps still hold the new values, so the next
        // successful save writes them.
        try {
            configuration.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
