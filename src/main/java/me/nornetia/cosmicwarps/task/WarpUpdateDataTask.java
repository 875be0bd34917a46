/*
 * Repeating task, one per warp, that counts the players near the warp's location and stores them
 * on the warp as PvP-capable or protected. These counts feed the {NEARBY-PVP} and
 * {NEARBY-PROTECTED} placeholders.
 */
package me.nornetia.cosmicwarps.task;

import me.nornetia.cosmicwarps.CosmicWarpsPlugin;
import me.nornetia.cosmicwarps.util.CosmicWarpsUtils;
import me.nornetia.cosmicwarps.warp.Warp;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class WarpUpdateDataTask extends BukkitRunnable {

    private Warp warp;

    public WarpUpdateDataTask(Warp warp) {
        this.warp = warp;
        // Starts with no delay and repeats every configured interval, converted from seconds to
        // ticks (5 becomes 100). The interval is read only once, so a later reload does not change
        // a task that is already running.
        runTaskTimer(CosmicWarpsPlugin.getInstance(), 0, getUpdateInterval() * 20);
    }

    @Override
    public void run() {
        int[] nearbyPlayers = calculateNearbyPlayers();
        warp.setProtectedPlayers(nearbyPlayers[0]);
        warp.setPvpEnabledPlayers(nearbyPlayers[1]);
    }

    /**
     * Returns {protected, pvp}, or two zeros when the warp has no valid destination. The radius is
     * a half-width on each axis, so the search covers a box and not a sphere, and each player
     * found adds to exactly one of the two counts.
     */
    public int[] calculateNearbyPlayers() {
        int protectedPlayers = 0;
        int pvpPlayers = 0;

        int radius = CosmicWarpsPlugin.getInstance().getConfiguration().getNearbyPlayerSearchRadius();

        if (warp.hasValidDestination()) {
            World world = warp.getWarpLocation().getWorld();
            for (Entity entity : world.getNearbyEntities(warp.getWarpLocation(), radius, radius, radius)) {
                if (entity.getType() == EntityType.PLAYER) {
                    Player player = (Player) entity;
                    if (CosmicWarpsUtils.canPlayerPvP(player)) {
                        pvpPlayers++;
                    } else {
                        protectedPlayers++;
                    }
                }
            }
        }

        return new int[]{protectedPlayers, pvpPlayers};
    }

    public int getUpdateInterval() {
        return CosmicWarpsPlugin.getInstance().getConfiguration().getWarpUpdateInfoInterval();
    }
}
