/*
 * Bukkit plugin entry point that builds the shared warp handler and configuration, finds
 * Essentials, registers the menu listener, and loads settings and warps. Enabling and the cwreload
 * command both re-read the configuration and then reload the warps, in that order. Other classes
 * reach these shared objects through the getters, and the task and utility classes use the static
 * getInstance to do so.
 */
package me.nornetia.cosmicwarps;

import com.earth2me.essentials.Essentials;

import me.nornetia.cosmicwarps.listener.CosmicWarpsListener;
import me.nornetia.cosmicwarps.util.Configuration;
import me.nornetia.cosmicwarps.util.KrizzUtil;
import me.nornetia.cosmicwarps.warp.WarpHandler;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class CosmicWarpsPlugin extends JavaPlugin {

    private static CosmicWarpsPlugin instance;

    private WarpHandler warpHandler;
    private Configuration configuration;
    private Essentials essentials;

    @Override
    public void onEnable() {
        // Set first so that anything calling getInstance during or after enabling gets this
        // plugin.
        instance = this;
        warpHandler = new WarpHandler(this);
        configuration = new Configuration(this);
        // getPlugin returns null when Essentials isn't installed, so this field can be null.
        essentials = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");
        this.getConfig().options().copyDefaults(true);
        this.saveDefaultConfig();

        Bukkit.getPluginManager().registerEvents(new CosmicWarpsListener(this), this);

        // Configuration is read before warps load, the same order the reload command uses.
        configuration.reload();
        warpHandler.loadWarps();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Any other command routed here is accepted silently.
        if (!cmd.getName().equalsIgnoreCase("cwreload")) {
            return true;
        }
        if (!sender.hasPermission("cosmicwarps.reload")) {
            KrizzUtil.sendMessage(sender, "&c&l(!)&c You are not permitted to use this command!");
            return true;
        }

        configuration.reload();
        warpHandler.loadWarps();

        KrizzUtil.sendMessage(sender, "&a&l[COSMICWARPS]&a You have reloaded the configuration!");
        return true;
    }

    public WarpHandler getWarpHandler() {
        return warpHandler;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public Essentials getEssentials() {
        return essentials;
    }

    public static CosmicWarpsPlugin getInstance() {
        return instance;
    }
}
