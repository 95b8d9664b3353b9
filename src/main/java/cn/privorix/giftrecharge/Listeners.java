package cn.privorix.giftrecharge;

import cn.privorix.giftrecharge.recharge.RechargeManager;

import com.mcrmb.event.McrmbPayEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class Listeners implements Listener {

    /**
     * Adds each payment amount to the recharge totals, keyed by the player name string the event
     * gives.
     */
    @EventHandler
    public void onRMBPay(McrmbPayEvent event){
        String name = event.getPlayer();
        int money = event.getMoney();
        RechargeManager.recharge(name, money);
    }

}
