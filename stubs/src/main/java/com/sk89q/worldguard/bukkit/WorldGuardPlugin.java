// Stands in for the WorldGuard plug-in: the regions in plugins/WorldGuard/regions.yml and their flags.
package com.sk89q.worldguard.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.ApplicableRegionSet;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {

    public static WorldGuardPlugin inst() {
        return (WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard");
    }

    /**
     * The world is ignored; each region's own world key is matched in getApplicableRegions
     * instead.
     */
    public WorldGuardPlugin getRegionManager(World world) {
        return this;
    }

    /**
     * Reads regions.yml afresh on each call and ignores priorities, unlike WorldGuard, which keeps
     * regions loaded.
     */
    public ApplicableRegionSet getApplicableRegions(Location location) {
        FileConfiguration regions = FileConfiguration.load(new File(getDataFolder(), "regions.yml"));
        int[] block = {location.getBlockX(), location.getBlockY(), location.getBlockZ()};
        List<ConfigurationSection> applicable = new ArrayList<>();
        for (String name : regions.getKeys(false)) {
            ConfigurationSection region = regions.getConfigurationSection(name);
            List<?> min = (List<?>) region.get("min"), max = (List<?>) region.get("max");
            boolean holds = location.getWorld().getName().equals(region.getString("world"));
            for (int axis = 0; axis < 3; axis++) {
                holds &= (Integer) min.get(axis) <= block[axis] && block[axis] <= (Integer) max.get(axis);
            }
            if (holds) applicable.add(region);
        }
        return new ApplicableRegionSet(applicable);
    }

    public LocalPlayer wrapPlayer(Player player) {
        return new LocalPlayer();
    }
}
