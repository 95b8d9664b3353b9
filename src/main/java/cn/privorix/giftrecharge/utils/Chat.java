/*
 * Sends chat text to one sender or broadcasts it to the whole server, and can take that text from
 * the language file by node. Every path ends in sendMessage or sendBroadcastMessage. When isFilter
 * is true, these pass the text and replaces through Utils.filterVar before turning '&' codes into
 * colors. When isFilter is false, replaces is ignored.
 */
package cn.privorix.giftrecharge.utils;

import cn.privorix.giftrecharge.config.config.Lang;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Chat {
    
    /**
     * 将语言文件中node节点下的消息列表逐条发送给指定的CommandSender
     */
    public static void sendLangMessageList(CommandSender source, String node, boolean isFilter, String... replaces) {
        List<String> list = Lang.getMessageList(node);
        // Each line is filtered and colored separately and is sent as its own chat message.
        list.forEach(s -> Chat.sendMessage(source, s, isFilter, replaces));
    }

    public static void sendLangMessage(CommandSender source, String node, boolean isFilter, String... replaces) {
        Chat.sendMessage(source, Lang.getMessage(node), isFilter, replaces);
    }

    public static void sendLangBroadcastMessage(String node, boolean isFilter, String... replaces) {
        Chat.sendBroadcastMessage(Lang.getMessage(node), isFilter, replaces);
    }

    public static void sendBroadcastMessage(String msg, boolean isFilter, String... replaces) {
        String message = isFilter ? Utils.filterVar(msg, replaces) : msg;
        // Colors are translated after filtering, so '&' codes inside substituted values are
        // colored too.
        Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
    }

    public static void sendMessage(CommandSender source, String msg, boolean isFilter, String... replaces) {
        String message = isFilter ? Utils.filterVar(msg, replaces) : msg;
        source.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }
}
