/*
 * Holds settings read from the plugin's config file: the GUI title, size and sound, the
 * undefined-warp flag, the info refresh interval and the player search radius. reload re-reads the
 * file and copies each value into a field. The listener and the update task read these fields
 * through the getters. Until reload runs, every field keeps its Java default of null, 0 or false.
 */
package me.nornetia.cosmicwarps.util;

import me.nornetia.cosmicwarps.CosmicWarpsPlugin;

import org.bukkit.configuration.file.FileConfiguration;

public class Configuration {

    private String guiTitle;
    private String guiSound;
    private int guiSize;
    private boolean ignoreUndefinedWarps;
    private int warpUpdateInfoInterval;
    private int nearbyPlayerSearchRadius;

    private CosmicWarpsPlugin plugin;

    public Configuration(CosmicWarpsPlugin plugin) {
        this.plugin = plugin;
    }

    public void reload() {
        // Re-reads the file from disk, so edits made while the server runs are picked up by
        // /cwreload.
        plugin.reloadConfig();
        FileConfiguration config = plugin.getConfig();
        // Colour codes are translated here because the listener compares the open inventory's
        // title with this exact string.
        setGuiTitle(KrizzUtil.color(config.getString("gui.title")));
        // Used directly as the inventory size, which Bukkit requires to be a multiple of 9.
        setGuiSize(config.getInt("gui.size"));
        // Either "none" or the name of a Sound constant, as the listener checks.
        setGuiSound(config.getString("gui.sound"));
        setIgnoreUndefinedWarps(config.getBoolean("ignore-undefined-warps"));
        // Read as seconds, then converted to ticks by the update task.
        setWarpUpdateInfoInterval(config.getInt("warp-info-fetch-interval"));
        setNearbyPlayerSearchRadius(config.getInt("nearby-player-search-radius"));
    }

    public String getGuiTitle() {
        return guiTitle;
    }

    public String getGuiSound() {
        return guiSound;
    }

    public int getGuiSize() {
        return guiSize;
    }

    public boolean isIgnoreUndefinedWarps() {
        return ignoreUndefinedWarps;
    }

    public int getWarpUpdateInfoInterval() {
        return warpUpdateInfoInterval;
    }

    public int getNearbyPlayerSearchRadius() {
        return nearbyPlayerSearchRadius;
    }

    public CosmicWarpsPlugin getPlugin() {
        return plugin;
    }

    public void setGuiTitle(String guiTitle) {
        this.guiTitle = guiTitle;
    }

    public void setGuiSound(String guiSound) {
        this.guiSound = guiSound;
    }

    public void setGuiSize(int guiSize) {
        this.guiSize = guiSize;
    }

    public void setIgnoreUndefinedWarps(boolean ignoreUndefinedWarps) {
        this.ignoreUndefinedWarps = ignoreUndefinedWarps;
    }

    public void setWarpUpdateInfoInterval(int warpUpdateInfoInterval) {
        this.warpUpdateInfoInterval = warpUpdateInfoInterval;
    }

    public void setNearbyPlayerSearchRadius(int nearbyPlayerSearchRadius) {
        this.nearbyPlayerSearchRadius = nearbyPlayerSearchRadius;
    }

    public void setPlugin(CosmicWarpsPlugin plugin) {
        this.plugin = plugin;
    }
}
