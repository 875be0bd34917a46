/*
 * Computes one placeholder's replacement text from a warp.
 */
package me.nornetia.cosmicwarps.util.placeholders;

import me.nornetia.cosmicwarps.warp.Warp;

@FunctionalInterface
public interface PlaceHolderResult {
    String valueOf(Warp warp);
}
