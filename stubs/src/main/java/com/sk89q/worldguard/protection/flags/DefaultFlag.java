// Stands in for WorldGuard's DefaultFlag: the state flags that the plug-in reads, with their defaults.
package com.sk89q.worldguard.protection.flags;

public enum DefaultFlag {
    PVP("pvp", true), INVINCIBILITY("invincible", false);

    public final String key;
    public final boolean byDefault;

    DefaultFlag(String key, boolean byDefault) {
        this.key = key;
        this.byDefault = byDefault;
    }
}
