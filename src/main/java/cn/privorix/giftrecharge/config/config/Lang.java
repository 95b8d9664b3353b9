/*
 * Loads lang.yml and keeps two views of it. Single messages are color-translated once into a map
 * on reload, and list messages are read from the held configuration on each request. reload copies
 * the bundled file if it is missing and then processes only the top-level keys.
 */
package cn.privorix.giftrecharge.config.config;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Lang {
    private static JavaPlugin javaPlugin;
    private static YamlConfiguration configuration;
    private static Map<String, String> messages;

    // 初始化
    public static void initialization(JavaPlugin javaPlugin) {
        Lang.javaPlugin = javaPlugin;
        reload();
    }

    /**
     * 加载语言文件
     */
    public static void reload() {
        messages = new HashMap<>();
        File file = saveResource("lang.yml", false);
        configuration = YamlConfiguration.loadConfiguration(file);
        for (String node : configuration.getKeys(false)) {
            // The '&' color codes are translated here once, so getMessage returns text that is
            // ready to send.
            String message = ChatColor.translateAlternateColorCodes('&', configuration.getString(node));
            messages.put(node, message);
        }
    }

    /**
     * 保存资源文件（文件已存在时不覆盖）
     *
     * @param resourcePath 资源文件路径
     * @param replace      未使用
     * @return 已保存的文件
     */
    private static File saveResource(String resourcePath, boolean replace) {
        File file = new File(javaPlugin.getDataFolder(), "/" + resourcePath);
        if (!file.exists()) {
            javaPlugin.saveResource(resourcePath, false);
        }
        return file;
    }

    /**
     * 获取信息
     */
    public static String getMessage(String node) {
        // Returns null for a key absent from lang.yml.
        return messages.get(node);
    }

    /**
     * 获取信息列表
     */
    public static List<String> getMessageList(String node) {
        // Unlike getMessage, this translates on every call; a missing key gives an empty list,
        // because getStringList returns an empty list in that case.
        List<String> list = new ArrayList<>();
        for (String s : configuration.getStringList(node)) {
            list.add(ChatColor.translateAlternateColorCodes('&', s));
        }
        return list;
    }
}
