// Stands in for WorldGuard's ApplicableRegionSet: the regions that hold a location, and what their flags allow.
package com.sk89q.worldguard.protection;

import java.util.List;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.flags.DefaultFlag;

import org.bukkit.configuration.ConfigurationSection;

public class ApplicableRegionSet {

    private final List<ConfigurationSection> regions;

    public ApplicableRegionSet(List<ConfigurationSection> regions) {
        this.regions = regions;
    }

    /**
     * Ignores the player and region priorities, unlike WorldGuard; any deny wins.
     */
    public boolean allows(DefaultFlag flag, LocalPlayer player) {
        boolean allowed = flag.byDefault;
        for (ConfigurationSection region : regions) {
            String value = region.getString("flags." + flag.key);
            if ("deny".equals(value)) return false;
            if ("allow".equals(value)) allowed = true;
        }
        return allowed;
    }
}
