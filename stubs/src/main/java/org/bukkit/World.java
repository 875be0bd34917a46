// Stands in for Bukkit's World: a named world whose entities are the stand-in server's players in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns players only, where Bukkit's World returns every entity in the box.
     */
    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Player player : Server.players.values()) {
            Location at = player.getLocation();
            if (at.world == this && Math.abs(at.x - location.x) <= x && Math.abs(at.y - location.y) <= y
                    && Math.abs(at.z - location.z) <= z) {
                nearby.add(player);
            }
        }
        return nearby;
    }
}
