/*
 * Keeps the recharge and claim maps in step with game events. A payment event adds the paid amount
 * to the player's recharge record and saves data.yml at once. A join creates empty records so the
 * command handler can find the player by name.
 */
package cn.privorix.giftrecharge;

import cn.privorix.giftrecharge.config.config.ConfigData;
import cn.privorix.giftrecharge.receive.Receive;
import cn.privorix.giftrecharge.receive.ReceiveManager;
import cn.privorix.giftrecharge.recharge.Recharge;
import cn.privorix.giftrecharge.recharge.RechargeManager;

import com.mcrmb.event.McrmbPayEvent;

import java.util.ArrayList;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Listeners implements Listener {

    @EventHandler
    public void onRMBPay(McrmbPayEvent event){
        // The payment event gives the player as a name string, which matches the name keys of the
        // recharge and claim maps.
        String name = event.getPlayer();
        int money = event.getMoney();
        RechargeManager.recharge(name, money);
        ConfigData.saveConfiguration();
    }

    /**
     * A joining player with no record gets an empty recharge record and empty claim lists.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        String name = event.getPlayer().getName();
        // putIfAbsent leaves any record already in the map untouched, so a returning player keeps
        // their amounts and claims.
        RechargeManager.getRechargeMap().putIfAbsent(name, Recharge.builder().build());
        // Each list is a new mutable ArrayList, so claims the command handler appends later go
        // into this player's own list.
        ReceiveManager.getReceiveMap().putIfAbsent(name, Receive.builder()
                .serverTotal(new ArrayList<>())
                .playerTotal(new ArrayList<>())
                .playerDialy(new ArrayList<>())
                .playerWeekly(new ArrayList<>())
                .build());
    }

}
