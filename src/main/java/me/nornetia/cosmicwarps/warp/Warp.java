/*
 * Describes one warp menu entry loaded from config. It links a menu item (material, display name,
 * coloured lore) to a named Essentials warp, looked up again on each access. It also holds two
 * nearby-player counts that can be filled into the lore. WarpHandler sets the fields through the
 * setters and then calls startTask, which reads the lore, so setLore must come first. getItem
 * rebuilds the item on each call from the current lore and counts, so the item follows whatever
 * the counts hold at that moment.
 */
package me.nornetia.cosmicwarps.warp;

import com.earth2me.essentials.Essentials;

import java.util.List;

import me.nornetia.cosmicwarps.CosmicWarpsPlugin;
import me.nornetia.cosmicwarps.task.WarpUpdateDataTask;
import me.nornetia.cosmicwarps.util.CosmicWarpsUtils;
import me.nornetia.cosmicwarps.util.KrizzUtil;
import me.nornetia.cosmicwarps.util.placeholders.PlaceHoldersUtil;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Warp {

    // Config Settings
    private String name;
    /**
     * Name of the Essentials warp to look up, separate from name, which is this entry's config
     * key.
     */
    private String destination;
    private String displayName;
    private String itemName;
    /**
     * Stays null unless startTask finds a placeholder that needs live counts.
     */
    private WarpUpdateDataTask updateDataTask;
    private List<String> lore;
    private boolean enabled;

    // Updated Settings
    private int protectedPlayers;
    private int pvpEnabledPlayers;

    public Warp(String name) {
        this.name = name;
    }

    public void startTask() {
        // A single lore line with either placeholder is enough; an empty lore list creates no
        // task.
        boolean isTaskRequired = false;

        for (String line : this.lore) {
            if (line.contains("{NEARBY-PROTECTED}") || line.contains("{NEARBY-PVP}")) isTaskRequired = true;
        }

        if (isTaskRequired) this.updateDataTask = new WarpUpdateDataTask(this);
    }

    public void cancelTask() {
        // The field is not cleared afterwards, so it still points at the cancelled task.
        if (this.updateDataTask != null) this.updateDataTask.cancel();
    }

    public void resetNearbyPlayers() {
        this.protectedPlayers = 0;
        this.pvpEnabledPlayers = 0;
    }

    public boolean hasValidDestination() {
        return this.getWarpLocation() != null;
    }

    public int getX() {
        // Returns -1 on each axis when the warp cannot be resolved, so -1 cannot tell "no warp"
        // from a real coordinate of -1. Each call looks the warp up twice.
        return this.hasValidDestination() ? this.getWarpLocation().getBlockX() : -1;
    }

    public int getY() {
        return this.hasValidDestination() ? this.getWarpLocation().getBlockY() : -1;
    }

    public int getZ() {
        return this.hasValidDestination() ? this.getWarpLocation().getBlockZ() : -1;
    }

    public Location getWarpLocation() {
        Essentials essentials = CosmicWarpsPlugin.getInstance().getEssentials();
        // Any exception from the Essentials lookup is turned into null, so hasValidDestination
        // reports false instead of failing.
        try {
            return essentials.getWarps().getWarp(this.destination);
        } catch (Exception ignored) {
            return null;
        }
    }

    public ItemStack getItem() {
        Material material = CosmicWarpsUtils.getEssMaterial(this.itemName);
        // Colour codes are applied before placeholders are replaced, so values filled in by the
        // placeholders are not colour-translated here.
        List<String> lore = PlaceHoldersUtil.translatePlaceholders(KrizzUtil.color(this.lore), this);

        return KrizzUtil.createItem(material, this.displayName, lore);
    }

    public String getName() {
        return name;
    }

    public String getDestination() {
        return destination;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getItemName() {
        return itemName;
    }

    public WarpUpdateDataTask getUpdateDataTask() {
        return updateDataTask;
    }

    public List<String> getLore() {
        return lore;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getProtectedPlayers() {
        return protectedPlayers;
    }

    public int getPvpEnabledPlayers() {
        return pvpEnabledPlayers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setUpdateDataTask(WarpUpdateDataTask updateDataTask) {
        this.updateDataTask = updateDataTask;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setProtectedPlayers(int protectedPlayers) {
        this.protectedPlayers = protectedPlayers;
    }

    public void setPvpEnabledPlayers(int pvpEnabledPlayers) {
        this.pvpEnabledPlayers = pvpEnabledPlayers;
    }
}
