// Stands in for Bukkit's Sound: the sounds that the plug-in and its default config play.
package org.bukkit;

public enum Sound {
    PORTAL_TRAVEL, VILLAGER_NO, CHEST_OPEN
}
