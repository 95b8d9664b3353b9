/*
 * Routes the giftRecharge command to one of four claim branches that differ only in which gift map
 * they read, which recharge amount they compare against and which claim list they check and append
 * to. Gifts come from GiftManager's config.yml maps, recharge amounts from RechargeManager, and
 * claim records from ReceiveManager, all held in static maps keyed by player name. ConfigData then
 * writes those maps back to data.yml. Each branch looks up the sender's recharge and claim records
 * by name, and Listeners creates those records when a player joins.
 */
package cn.privorix.giftrecharge;

import cn.privorix.giftrecharge.config.config.ConfigData;
import cn.privorix.giftrecharge.gift.Gift;
import cn.privorix.giftrecharge.gift.GiftManager;
import cn.privorix.giftrecharge.receive.Receive;
import cn.privorix.giftrecharge.receive.ReceiveManager;
import cn.privorix.giftrecharge.recharge.Recharge;
import cn.privorix.giftrecharge.recharge.RechargeManager;
import cn.privorix.giftrecharge.utils.Chat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles the giftRecharge subcommands. Each claim branch shows the help lines for a kit that is not
 * configured, checks the recharge threshold, then the duplicate claim, then records the claim, hands
 * out the gift and saves data.yml.
 */
public class Commands implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only the label giftRecharge, in any letter case, is handled; any other label does
        // nothing and still returns true, so Bukkit shows no usage message.
        if (label.equalsIgnoreCase("giftRecharge")) {

            // Subcommand matching ignores case, but args[1] is used exactly as typed, so it must
            // match a config.yml kit key; e.g. both "serverTotal VIP" and "SERVERTOTAL VIP" look
            // up key VIP.
            if (args.length == 2 && args[0].equalsIgnoreCase("serverTotal")) { // 服务器累充奖励
                if (!(sender instanceof Player)) {
                    Chat.sendLangMessage(sender, "noPlayer", false);
                    return true;
                }
                Player player = ((Player) sender);

                String kit = args[1];
                Gift gift = GiftManager.getServerTotal().get(kit);
                if (gift == null) {
                    Chat.sendLangMessageList(sender, "help", false);
                    return true;
                }
                // Claim records are found by player name, the same key Listeners.onJoin uses when
                // it creates them.
                Receive receive = ReceiveManager.getReceiveMap().get(player.getName());
                // This branch compares against one shared server-wide total, so once the server as
                // a whole has recharged enough, each player may claim the kit once; e.g. a kit
                // with number 100 is refused only while the total is below 100, since only a
                // strictly greater price fails.
                if (gift.getMoney() > RechargeManager.getServerTotal()) {
                    Chat.sendLangMessage(sender, "notMoney", false);
                    return true;
                }
                // The duplicate check comes after the money check, so a player who already claimed
                // but is now below the threshold sees notMoney rather than alreadyReceive.
                if (receive.getServerTotal().contains(kit)) {
                    Chat.sendLangMessage(sender, "alreadyReceive", false);
                    return true;
                }

                // The claim is recorded before the gift is handed out, and the save after both
                // writes the new claim list to data.yml.
                receive.receive("serverTotal", kit);
                gift.receive(player);
                ConfigData.saveConfiguration();

                Chat.sendLangMessage(sender, "receive", false);
                return true;

            } else if (args.length == 2 && args[0].equalsIgnoreCase("playerTotal")) { // 玩家累充奖励
                if (!(sender instanceof Player)) {
                    Chat.sendLangMessage(sender, "noPlayer", false);
                    return true;
                }

                Player player = ((Player) sender);

                String kit = args[1];
                Gift gift = GiftManager.getPlayerTotal().get(kit);
                if (gift == null) {
                    Chat.sendLangMessageList(sender, "help", false);
                    return true;
                }
                Receive receive = ReceiveManager.getReceiveMap().get(player.getName());
                // The per-player branches compare against the sender's own recharge record instead
                // of the server total.
                if (gift.getMoney() > RechargeManager.getRechargeMap().get(player.getName()).getTotal()) {
                    Chat.sendLangMessage(sender, "notMoney", false);
                    return true;
                }
                if (receive.getPlayerTotal().contains(kit)) {
                    Chat.sendLangMessage(sender, "alreadyReceive", false);
                    return true;
                }

                receive.receive("playerTotal", kit);
                gift.receive(player);
                ConfigData.saveConfiguration();

                Chat.sendLangMessage(sender, "receive", false);
                return true;

            } else if (args.length == 2 && args[0].equalsIgnoreCase("playerDialy")) { // 玩家每日奖励
                if (!(sender instanceof Player)) {
                    Chat.sendLangMessage(sender, "noPlayer", false);
                    return true;
                }

                Player player = ((Player) sender);

                String kit = args[1];
                Gift gift = GiftManager.getPlayerDaily().get(kit);
                if (gift == null) {
                    Chat.sendLangMessageList(sender, "help", false);
                    return true;
                }
                Receive receive = ReceiveManager.getReceiveMap().get(player.getName());
                // Daily kits use getDaily() of the same record, a separate counter from the total.
                if (gift.getMoney() > RechargeManager.getRechargeMap().get(player.getName()).getDaily()) {
                    Chat.sendLangMessage(sender, "notMoney", false);
                    return true;
                }
                if (receive.getPlayerDialy().contains(kit)) {
                    Chat.sendLangMessage(sender, "alreadyReceive", false);
                    return true;
                }

                receive.receive("playerDialy", kit);
                gift.receive(player);
                ConfigData.saveConfiguration();

                Chat.sendLangMessage(sender, "receive", false);
                return true;

            } else if (args.length == 2 && args[0].equalsIgnoreCase("playerWeekly")) { // 玩家每周奖励
                if (!(sender instanceof Player)) {
                    Chat.sendLangMessage(sender, "noPlayer", false);
                    return true;
                }

                Player player = ((Player) sender);

                String kit = args[1];
                Gift gift = GiftManager.getPlayerWeekly().get(kit);
                if (gift == null) {
                    Chat.sendLangMessageList(sender, "help", false);
                    return true;
                }
                Receive receive = ReceiveManager.getReceiveMap().get(player.getName());
                // Weekly kits use getWeekly() of the same record.
                if (gift.getMoney() > RechargeManager.getRechargeMap().get(player.getName()).getWeekly()) {
                    Chat.sendLangMessage(sender, "notMoney", false);
                    return true;
                }
                if (receive.getPlayerWeekly().contains(kit)) {
                    Chat.sendLangMessage(sender, "alreadyReceive", false);
                    return true;
                }

                receive.receive("playerWeekly", kit);
                gift.receive(player);
                ConfigData.saveConfiguration();

                Chat.sendLangMessage(sender, "receive", false);
                return true;


            } else {
                // Any other argument count or subcommand, including a bare giftRecharge, shows the
                // help list.
                Chat.sendLangMessageList(sender, "help", false);
            }
        }

        return true;
    }


}
