/*
 * Loads config.yml from the plugin folder into a static YamlConfiguration, first copying the
 * bundled default if the file is missing.
 */
package cn.privorix.giftrecharge.config.config;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {
    private static JavaPlugin javaPlugin;
    private static YamlConfiguration configuration;

    // 初始化
    public static void initialization(JavaPlugin javaPlugin) {
        Config.javaPlugin = javaPlugin;
        reload();
    }

    /**
     * 重载配置文件
     */
    public static void reload() {
        // Each call reads the file again and replaces the held configuration; initialization must
        // run first or javaPlugin is null.
        File file = new File(javaPlugin.getDataFolder(), "config.yml");
        if (!file.exists()) {
            javaPlugin.saveDefaultConfig();
        }
        configuration = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * 获取配置文件类
     */
    public static YamlConfiguration getConfiguration() {
        return configuration;
    }

}
