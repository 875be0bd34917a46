// Stands in for Bukkit's Material: the item types that the menu and its default config use.
package org.bukkit;

public enum Material {
    AIR, PAPER, BEACON, DIAMOND_SWORD, EMERALD
}
