/*
 * Holds one gift kit, a money threshold and a console command, built through Lombok's builder.
 * Granting the kit runs that command as the console, with %player% replaced by the receiving
 * player's name.
 */
package cn.privorix.giftrecharge.gift;

import cn.privorix.giftrecharge.utils.Utils;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class Gift {
    private int money;
    private String command;

    /**
     * 发放礼包：控制台执行礼包命令，%player% 替换为玩家名
     */
    public void receive(Player player) {
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), Utils.filterVar(command, "%player%", player.getName()));
    }
}
