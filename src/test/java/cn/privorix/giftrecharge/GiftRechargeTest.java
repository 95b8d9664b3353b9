/*
 * Runs the GiftRecharge plug-in end to end: each test gets a fresh temporary plugins folder,
 * starts a new server on it, and drives the plug-in through payment events and giftRecharge
 * commands. Output is captured from standard output, where each message appears as "[name] text"
 * and a command that no plug-in declares appears as "[name] ran: line". printed() returns and
 * clears what was captured, so tests call it to drop earlier output before asserting. Persistence
 * is checked by reading data.yml back and by calling Server.start again on the same folder.
 */
package cn.privorix.giftrecharge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.privorix.giftrecharge.config.config.Lang;
import cn.privorix.giftrecharge.gift.GiftManager;
import cn.privorix.giftrecharge.receive.ReceiveManager;
import cn.privorix.giftrecharge.recharge.Recharge;
import cn.privorix.giftrecharge.recharge.RechargeManager;
import cn.privorix.giftrecharge.utils.Chat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import com.mcrmb.event.McrmbPayEvent;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Each test starts GiftRecharge on the stand-in server in a temporary plugins folder and reads what
 * the senders were sent from standard output.
 */
class GiftRechargeTest {
    /**
     * JUnit gives each test its own empty folder, so every test begins with no GiftRecharge files
     * and no saved payments.
     */
    @TempDir
    File plugins;
    /**
     * Kept so restore can put the real standard output back after each test.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        // Autoflush sends each println to the buffer at once, so printed() sees every line written
        // before it is called.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server.start(plugins);
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
    }

    /**
     * Reading also resets the buffer, so each call returns only what was printed since the
     * previous call.
     */
    private List<String> printed() {
        List<String> lines = out.toString().lines().collect(Collectors.toList());
        out.reset();
        return lines;
    }

    /**
     * Builds the lines sendMessage prints, e.g. to("Steve", ["hi"]) gives ["[Steve] hi"].
     */
    private List<String> to(String name, List<String> messages) {
        return messages.stream().map(message -> "[" + name + "] " + message).collect(Collectors.toList());
    }

    @Test
    void firstStartCopiesTheFilesAndALaterStartReadsTheEditedConfig() throws Exception {
        Path folder = plugins.toPath().resolve("GiftRecharge");
        for (String name : List.of("config.yml", "data.yml", "lang.yml")) {
            assertTrue(Files.exists(folder.resolve(name)), name);
        }
        Path config = folder.resolve("config.yml");
        // Lowers the vip threshold from 50 to 7 in the copied file; the second start must leave
        // this edit in place and read 7 from it.
        Files.writeString(config, Files.readString(config).replace("number: 50", "number: 7"));

        Server.start(plugins);
        assertEquals(7, GiftManager.getPlayerTotal().get("vip").getMoney());
        assertTrue(Files.readString(config).contains("number: 7"));
    }

    private YamlConfiguration data() {
        return YamlConfiguration.loadConfiguration(new File(plugins, "GiftRecharge/data.yml"));
    }

    private void claim(Player player, String kind, String kit) {
        Bukkit.dispatchCommand(player, "giftRecharge " + kind + " " + kit);
    }

    @Test
    void paymentRaisesTheTotalsAndIsKeptInData() {
        // The first getPlayer call makes Steve join, which fires PlayerJoinEvent before any
        // payment.
        Bukkit.getServer().getPlayer("Steve");
        Bukkit.getPluginManager().callEvent(new McrmbPayEvent("Steve", 20));
        Bukkit.getPluginManager().callEvent(new McrmbPayEvent("Steve", 5));

        Recharge recharge = RechargeManager.getData("Steve");
        // Both payments add up, 20 + 5 = 25, in the server total and in Steve's total, daily and
        // weekly sums.
        assertEquals(List.of(25, 25, 25, 25),
                List.of(RechargeManager.getServerTotal(), recharge.getTotal(), recharge.getDaily(), recharge.getWeekly()));
        YamlConfiguration data = data();
        // data.yml is read back without a restart, so the plug-in must have saved it after the
        // payments.
        assertEquals(List.of(25, 25, 25, 25), List.of(data.getInt("serverTotal"), data.getInt("playerRecharge.Steve.total"),
                data.getInt("playerRecharge.Steve.daily"), data.getInt("playerRecharge.Steve.weekly")));

        // A first payment from a name that has not joined yet gets its own record.
        Bukkit.getPluginManager().callEvent(new McrmbPayEvent("Alex", 5));
        // The server total keeps counting across players: 25 + 5 = 30.
        assertEquals(List.of(30, 5), List.of(RechargeManager.getServerTotal(), data().getInt("playerRecharge.Alex.total")));
    }

    @ParameterizedTest
    @CsvSource({
            "serverTotal, starter, 100, give Steve diamond 1",
            "playerTotal, vip, 50, give Steve emerald 5",
            "playerDialy, day, 10, give Steve bread 16",
            "playerWeekly, week, 30, give Steve gold_ingot 8"})
    void claimNeedsTheThresholdAndIsGrantedOnce(String kind, String kit, int threshold, String command) {
        Player steve = Bukkit.getServer().getPlayer("Steve");
        // Pays one less than the threshold, e.g. 99 for starter's 100.
        Bukkit.getPluginManager().callEvent(new McrmbPayEvent("Steve", threshold - 1));
        // Drops the join and payment output so the next assertion sees only the claim's reply.
        printed();
        claim(steve, kind, kit);
        assertEquals(to("Steve", List.of(Lang.getMessage("notMoney"))), printed());
        // A kit name that the kind does not define gives the help lines instead of an error.
        claim(steve, kind, "nosuch");
        assertEquals(to("Steve", Lang.getMessageList("help")), printed());

        // One more brings the sum to exactly the threshold, so reaching it is enough to claim.
        Bukkit.getPluginManager().callEvent(new McrmbPayEvent("Steve", 1));
        claim(steve, kind, kit);
        // The console runs the kit's command, printed as "ran" because no plug-in declares it,
        // before the player gets the receive message.
        assertEquals(List.of("[CONSOLE] ran: " + command, "[Steve] " + Lang.getMessage("receive")), printed());
        // The claim is recorded in data.yml under playerReceive.<player>.<kind>.
        assertEquals(List.of(kit), data().getStringList("playerReceive.Steve." + kind));

        claim(steve, kind, kit);
        assertEquals(to("Steve", List.of(Lang.getMessage("alreadyReceive"))), printed());
    }

    @Test
    void totalsAndClaimsSurviveARestart() throws Exception {
        Player steve = Bukkit.getServer().getPlayer("Steve");
        // 60 is above vip's threshold of 50, so this claim succeeds and is saved.
        Bukkit.getPluginManager().callEvent(new McrmbPayEvent("Steve", 60));
        claim(steve, "playerTotal", "vip");

        // A new server on the same folder reloads totals and claims from data.yml.
        Server.start(plugins);
        assertEquals(List.of(60, 60), List.of(RechargeManager.getServerTotal(), RechargeManager.getData("Steve").getTotal()));
        assertEquals(List.of("vip"), ReceiveManager.getReceiveMap().get("Steve").getPlayerTotal());
        printed();
        // The player is fetched again because the restart built a new server with its own players.
        claim(Bukkit.getServer().getPlayer("Steve"), "playerTotal", "vip");
        assertEquals(to("Steve", List.of(Lang.getMessage("alreadyReceive"))), printed());
    }

    @Test
    void otherArgumentsShowHelpAndTheConsoleCannotClaim() {
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "giftRecharge");
        assertEquals(to("CONSOLE", Lang.getMessageList("help")), printed());

        Bukkit.dispatchCommand(Bukkit.getServer().getPlayer("Steve"), "giftRecharge playerTotal");
        assertEquals(to("Steve", Lang.getMessageList("help")), printed());

        // The console is not a Player, so even a complete claim is refused with noPlayer.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "giftRecharge playerTotal vip");
        assertEquals(to("CONSOLE", List.of(Lang.getMessage("noPlayer"))), printed());
    }

    @Test
    void broadcastReachesEveryoneAndFillsPlaceholdersWhenFiltered() {
        // Join order sets broadcast order: Steve, then Alex, then the console last.
        Bukkit.getServer().getPlayer("Steve");
        Bukkit.getServer().getPlayer("Alex");
        printed();

        // With true, "&a" becomes a section-sign colour code and each placeholder pair is
        // replaced.
        Chat.sendBroadcastMessage("&a%player% paid %money%", true, "%player%", "Steve", "%money%", "50");
        assertEquals(List.of("[Steve] \u00a7aSteve paid 50", "[Alex] \u00a7aSteve paid 50", "[CONSOLE] \u00a7aSteve paid 50"),
                printed());

        // With false the test expects the lang entry exactly as Lang.getMessage returns it, sent
        // to both players and the console.
        Chat.sendLangBroadcastMessage("receive", false, "%player%", "Steve");
        assertEquals(List.of("[Steve] " + Lang.getMessage("receive"), "[Alex] " + Lang.getMessage("receive"),
                "[CONSOLE] " + Lang.getMessage("receive")), printed());
    }
}
