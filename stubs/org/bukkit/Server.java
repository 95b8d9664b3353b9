// Stand-in for the Minecraft server that hosts a Bukkit plug-in, not a copy of it: it loads the
// plug-in named by plugin.yml, keeps the online players, the console and the plug-in's commands, and
// its main is a small text console (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender("CONSOLE");
    private final Map<String, PluginCommand> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Player> players = new LinkedHashMap<>();

    /**
     * Starts a new server: creates the class that plugin.yml names as main, with its data folder
     * under pluginsFolder, registers the commands it declares and enables it.
     */
    @SuppressWarnings("unchecked")
    public static JavaPlugin start(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.server = new Server();
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            Bukkit.server.commands.put(name, new PluginCommand());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.initialize(new File(pluginsFolder, (String) description.get("name")), Bukkit.server.commands);
        plugin.onEnable();
        return plugin;
    }

    /**
     * Lines from standard input: "NAME /command args" is run by that player, any other line by the
     * console; "stop" or the end of input ends it.
     */
    public static void main(String[] args) throws Exception {
        start(new File("plugins"));
        System.out.println("Done. Type a console command, NAME /command for a player, or stop.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        Pattern playerLine = Pattern.compile("(\\S+) /(.+)");
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                Matcher matcher = playerLine.matcher(line.trim());
                if (matcher.matches()) {
                    Bukkit.dispatchCommand(Bukkit.server.getPlayer(matcher.group(1)), matcher.group(2));
                } else if (!line.isBlank()) {
                    Bukkit.dispatchCommand(Bukkit.server.console, line);
                }
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
    }

    /**
     * The online player of that name, who joins on first use.
     */
    public Player getPlayer(String name) {
        Player player = players.get(name);
        if (player == null) {
            player = new Player(name);
            players.put(name, player);
            pluginManager.callEvent(new PlayerJoinEvent(player));
        }
        return player;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public void broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }

    /**
     * Runs a plug-in's command; a command that no plug-in declares is only printed as run.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            System.out.println("[" + sender.getName() + "] ran: " + commandLine);
            return true;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
