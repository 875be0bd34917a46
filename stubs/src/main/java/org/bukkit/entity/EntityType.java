// Stands in for Bukkit's EntityType: the one type of entity that the stand-in server has.
package org.bukkit.entity;

public enum EntityType {
    PLAYER
}
