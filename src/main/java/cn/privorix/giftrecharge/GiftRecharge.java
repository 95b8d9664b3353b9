/*
 * Plugin entry point: loads config.yml, data.yml and lang.yml, builds the in-memory managers from
 * them, then registers the command executor and the event listener.
 */
package cn.privorix.giftrecharge;

import cn.privorix.giftrecharge.config.config.Config;
import cn.privorix.giftrecharge.config.config.ConfigData;
import cn.privorix.giftrecharge.config.config.Lang;
import cn.privorix.giftrecharge.gift.GiftManager;
import cn.privorix.giftrecharge.receive.ReceiveManager;
import cn.privorix.giftrecharge.recharge.RechargeManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class GiftRecharge extends JavaPlugin {
    @Override
    public void onEnable() {
        // The files must load before the managers, because GiftManager.loadMap reads
        // Config.getConfiguration(), which stays null until this call runs.
        Config.initialization(this);        // 配置文件
        ConfigData.initialization(this);    // 数据类
        Lang.initialization(this);          // 语言文件

        RechargeManager.initialization();   // 充值
        GiftManager.initialization();       // 礼包
        ReceiveManager.initialization();    // 领取记录

        // getCommand returns null when giftRecharge is not declared in plugin.yml.
        getCommand("giftRecharge").setExecutor(new Commands());                  // 注册命令
        Bukkit.getPluginManager().registerEvents(new Listeners(), this); // 注册监听
    }

}
