// Stands in for Bukkit's static entry point: it hands on to the stand-in server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    public static PluginManager getPluginManager() {
        return Server.pluginManager;
    }

    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }

    public static World getWorld(String name) {
        return Server.worlds.computeIfAbsent(name, World::new);
    }
}
