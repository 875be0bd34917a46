/*
 * Holds the list of warps built from the plugin config's warps section. loadWarps replaces the
 * whole list, and loadWarp builds each Warp from one subsection. getByItem maps a clicked item
 * back to its warp by rebuilding each warp's item and comparing them.
 */
package me.nornetia.cosmicwarps.warp;

import com.google.common.collect.Lists;

import java.util.List;

import me.nornetia.cosmicwarps.CosmicWarpsPlugin;
import me.nornetia.cosmicwarps.util.KrizzUtil;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

public class WarpHandler {

    private List<Warp> warps = Lists.newArrayList();
    private CosmicWarpsPlugin plugin;

    public WarpHandler(CosmicWarpsPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Compares against items rebuilt at call time, so a match depends on the lore each warp
     * renders now. When several warps match, the first in config order wins, and null means none
     * matched.
     */
    public Warp getByItem(ItemStack item) {
        return this
                .warps
                .stream()
                .filter(warp -> warp.getItem().isSimilar(item))
                .findFirst()
                .orElse(null);
    }

    public void loadWarps() {
        // Cancels old update tasks before the list is dropped, so a reload does not leave the old
        // warps' tasks running.
        for (Warp warp : this.warps) warp.cancelTask();
        this.warps.clear();

        // Only direct child keys are read, and each one becomes a warp in key order.
        for (String warp : this.plugin.getConfig().getConfigurationSection("warps").getKeys(false)) {
            this.loadWarp(this.plugin.getConfig().getConfigurationSection("warps." + warp));
        }
    }

    public void loadWarp(ConfigurationSection section) {
        String destination = section.getString("destination");
        String displayName = KrizzUtil.color(section.getString("name"));
        String itemName = section.getString("item");
        List<String> lore = section.getStringList("lore");
        boolean enabled = section.getBoolean("enabled");

        // The section's own name is its key under warps, and that key becomes the warp's name.
        Warp warp = new Warp(section.getName());
        warp.setDestination(destination);
        warp.setDisplayName(displayName);
        warp.setLore(lore);
        warp.setEnabled(enabled);
        warp.setItemName(itemName);

        // Must run after setLore because it scans the lore. A missing lore key gives an empty
        // list, so no task is started.
        warp.startTask();

        this.warps.add(warp);
    }

    public List<Warp> getWarps() {
        return warps;
    }

    public CosmicWarpsPlugin getPlugin() {
        return plugin;
    }
}
