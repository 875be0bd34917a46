// Stands in for WorldGuard's LocalPlayer: a player as WorldGuard sees it; the stand-in's flags apply to every player.
package com.sk89q.worldguard;

public class LocalPlayer {
}
