// Stands in for Bukkit's Entity: something in a world with a type.
package org.bukkit.entity;

public interface Entity {
    EntityType getType();
}
