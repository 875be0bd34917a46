// Stands in for the Essentials plug-in: item names, the warps in plugins/Essentials/warps.yml and the warp command.
package com.earth2me.essentials;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {

    public Essentials getItemDb() {
        return this;
    }

    public Essentials getWarps() {
        return this;
    }

    public ItemStack get(String itemName) {
        return new ItemStack(Material.valueOf(itemName.toUpperCase()));
    }

    public Location getWarp(String name) {
        ConfigurationSection warp = FileConfiguration.load(new File(getDataFolder(), "warps.yml"))
                .getConfigurationSection(name);
        if (warp == null) throw new IllegalArgumentException("Warp " + name + " does not exist.");
        return new Location(Bukkit.getWorld(warp.getString("world")), warp.getDouble("x"), warp.getDouble("y"),
                warp.getDouble("z"));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // With no argument or from the console this stub does nothing, and it checks no
        // permission; Essentials' warp command lists the warps when given no name.
        if (args.length == 0 || !(sender instanceof Player)) return true;
        try {
            ((Player) sender).teleport(getWarp(args[0]));
        } catch (IllegalArgumentException e) {
            sender.sendMessage(e.getMessage());
        }
        return true;
    }
}
