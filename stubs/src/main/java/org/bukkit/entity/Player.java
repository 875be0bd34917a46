// Stands in for Bukkit's Player: an online player of the stand-in server; what reaches it is printed and kept.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender implements Entity {

    public final Set<String> permissions = new HashSet<>();
    public Location location;
    public Inventory openInventory;

    public Player(String name) {
        super(name);
    }

    /**
     * Only permissions added by a perm line count; Bukkit also grants operators and permission
     * defaults.
     */
    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void teleport(Location location) {
        this.location = location;
        tell("teleports to " + location);
    }

    public void performCommand(String command) {
        tell("performs /" + command);
        Server.dispatch(this, command);
    }

    /**
     * Ignores location, volume and pitch; records the sound only.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        tell("hears " + sound);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        tell("opens " + inventory);
    }

    public void closeInventory() {
        openInventory = null;
        tell("closes the inventory");
    }
}
