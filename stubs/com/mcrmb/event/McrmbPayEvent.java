// Stand-in for the payment plug-in's event (a billing service, not served by Maven Central):
// a player's recharge that has arrived. Nothing here fires it; only a test's own call does.
package com.mcrmb.event;

import org.bukkit.event.Event;

public class McrmbPayEvent extends Event {
    private final String player;
    private final int money;

    public McrmbPayEvent(String player, int money) {
        this.player = player;
        this.money = money;
    }

    public String getPlayer() {
        return player;
    }

    public int getMoney() {
        return money;
    }
}
