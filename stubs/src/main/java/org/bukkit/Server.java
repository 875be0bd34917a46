// Stands in for the Minecraft server: it enables the plug-ins in a server folder and hands them ticks and input.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import com.earth2me.essentials.Essentials;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's Server, an interface reached through Bukkit.getServer(), this is a class of
 * static state that enables the plug-ins and feeds them input itself.
 */
public class Server {

    public static final Map<String, World> worlds = new HashMap<>();
    public static final Map<String, Player> players = new HashMap<>();
    public static final Map<String, JavaPlugin> commands = new HashMap<>();
    public static final List<BukkitRunnable> tasks = new ArrayList<>();
    public static PluginManager pluginManager;
    public static long ticks;
    private static File folder;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %4$s: %5$s%6$s%n");
        start(new File("."));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            Scanner in = new Scanner(System.in);
            while (in.hasNextLine()) lines.add(in.nextLine());
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        long nextTick = System.nanoTime();
        for (String line; !"stop".equals(line = lines.poll(nextTick - System.nanoTime(), TimeUnit.NANOSECONDS)); ) {
            if (line != null) handle(line);
            for (; System.nanoTime() >= nextTick; nextTick += 50_000_000) tick();
        }
    }

    public static void start(File serverFolder) throws Exception {
        folder = serverFolder;
        pluginManager = new PluginManager();
        worlds.clear();
        players.clear();
        commands.clear();
        tasks.clear();
        enable(new Essentials(), "Essentials", "warp", "warps", "ewarp", "ewarps");
        enable(new WorldGuardPlugin(), "WorldGuard");
        Map<?, ?> description = new Yaml().load(ClassLoader.getSystemResourceAsStream("plugin.yml"));
        enable((JavaPlugin) Class.forName((String) description.get("main")).newInstance(), (String) description.get("name"),
                ((Map<?, ?>) description.get("commands")).keySet().toArray(new String[0]));
    }

    private static void enable(JavaPlugin plugin, String name, String... commandNames) {
        plugin.init(name, new File(folder, "plugins/" + name));
        pluginManager.plugins.put(name, plugin);
        for (String command : commandNames) commands.put(command, plugin);
        plugin.onEnable();
        System.out.println(name + " is enabled");
    }

    public static void tick() {
        ticks++;
        for (BukkitRunnable task : new ArrayList<>(tasks)) task.tick();
    }

    public static void handle(String line) {
        String[] words = line.split(" ");
        try {
            if (words[0].equals("join")) {
                players.computeIfAbsent(words[1], Player::new).location = new Location(Bukkit.getWorld(words[2]),
                        Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
            } else if (words[0].equals("perm")) {
                player(words[1]).permissions.add(words[2]);
            } else if (words[0].equals("click")) {
                Player player = player(words[1]);
                InventoryClickEvent event = new InventoryClickEvent(player, player.openInventory,
                        player.openInventory.getItem(Integer.parseInt(words[2])));
                pluginManager.callEvent(event);
                player.tell("clicks slot " + words[2] + (event.isCancelled() ? ", cancelled" : ""));
            } else if (line.startsWith("/")) {
                // Console lines fire no event here, where Bukkit fires a ServerCommandEvent.
                dispatch(new CommandSender("CONSOLE"), line.substring(1));
            } else {
                Player player = player(words[0]);
                PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line.substring(line.indexOf('/')));
                pluginManager.callEvent(event);
                if (!event.isCancelled()) dispatch(player, event.getMessage().substring(1));
            }
        } catch (RuntimeException e) {
            System.out.println("Cannot do '" + line + "': " + e);
        }
    }

    public static void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        String name = words[0].toLowerCase();
        JavaPlugin plugin = commands.get(name);
        if (plugin == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            // Ignores the result of onCommand and checks no plugin.yml permission, whereas Bukkit
            // tests the command's permission and shows its usage when onCommand returns false.
            plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            // Only logs the exception; Bukkit also tells the sender that an internal error
            // occurred while performing the command.
            report(plugin, "executing /" + commandLine, e);
        }
    }

    public static void report(JavaPlugin plugin, String what, Throwable e) {
        plugin.getLogger().log(Level.SEVERE, "Error " + what, e);
    }

    private static Player player(String name) {
        return Objects.requireNonNull(players.get(name), "no player " + name);
    }
}
