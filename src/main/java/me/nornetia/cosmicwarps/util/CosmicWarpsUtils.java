/*
 * Static helpers that ask WorldGuard whether a player can fight where they stand, and that turn an
 * Essentials item name into a Material, falling back to paper.
 */
package me.nornetia.cosmicwarps.util;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.DefaultFlag;

import me.nornetia.cosmicwarps.CosmicWarpsPlugin;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class CosmicWarpsUtils {

    public static boolean canPlayerPvP(Player player) {
        ApplicableRegionSet set = WorldGuardPlugin.inst().getRegionManager(player.getWorld())
                .getApplicableRegions(player.getLocation());

        LocalPlayer localPlayer = WorldGuardPlugin.inst().wrapPlayer(player);

        // A player counts as protected only when the region set both denies PvP and allows
        // invincibility. Every other case, including PvP allowed alongside invincibility, counts
        // as able to fight.
        return set.allows(DefaultFlag.PVP, localPlayer)
                || !set.allows(DefaultFlag.INVINCIBILITY, localPlayer);
    }

    public static Material getEssMaterial(String itemName) {
        // Any failure, including a missing Essentials plugin or an unknown name, falls through to
        // a severe log entry and returns PAPER.
        try {
            return CosmicWarpsPlugin.getInstance().getEssentials().getItemDb().get(itemName).getType();
        } catch (Exception ex) {}
        CosmicWarpsPlugin.getInstance().getLogger().severe("Could not find the item '" + itemName + "'");
        return Material.PAPER;
    }
}
