/*
 * Keeps a server-wide recharge sum and one Recharge per player name, and initialization loads both
 * from the configuration. initialization must run before the other methods, since the map starts
 * out null. recharge updates the server sum and the player's record together. The getters return
 * the live map and counter, so changes made through the returned map affect the manager.
 */
package cn.privorix.giftrecharge.recharge;

import cn.privorix.giftrecharge.config.config.ConfigData;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class RechargeManager {
    
    private static int serverTotal;
    private static Map<String, Recharge> rechargeMap;


    public static void initialization() {
        rechargeMap = new HashMap<>();

        // A missing serverTotal key reads as 0, and so do missing total, daily or weekly values
        // below.
        serverTotal = ConfigData.getConfiguration().getInt("serverTotal");
        for(String name : ConfigData.getConfiguration().getConfigurationSection("playerRecharge").getKeys(false)) {
            ConfigurationSection cs = ConfigData.getConfiguration().getConfigurationSection("playerRecharge." + name);
            int total = cs.getInt("total");
            int daily = cs.getInt("daily");
            int weekly = cs.getInt("weekly");
            Recharge data = Recharge.builder().total(total).daily(daily).weekly(weekly).build();
            rechargeMap.put(name, data);
        }
    }

    /**
     * 获取玩家充值数据
     */ 
    public static Recharge getData(String name) {
        // Returns null for a name that was neither loaded nor recharged.
        return rechargeMap.get(name);
    }

    /**
     * 充值
     */
    public static void recharge(String name, int money) {
        // A name with no record yet, such as a first payment before joining, gets an empty one.
        serverTotal += money;
        // The builder leaves all three counters at 0, so a first payment of 50 gives total, daily
        // and weekly of 50 each.
        Recharge recharge = rechargeMap.computeIfAbsent(name, key -> Recharge.builder().build());
        recharge.recharge(money);
    }

    public static int getServerTotal() {
        return serverTotal;
    }

    public static Map<String, Recharge> getRechargeMap() {
        return rechargeMap;
    }
}
