// Stand-in for the Bukkit API's Player: an online player known by name.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    public Player(String name) {
        super(name);
    }
}
