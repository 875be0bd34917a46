package me.nornetia.cosmicwarps.util.placeholders;

import java.util.LinkedHashMap;
import java.util.Map;

import me.nornetia.cosmicwarps.warp.Warp;

/**
 * Placeholders and the results that replace them, applied in the order they were put.
 */
public class PlaceholderProperties {

    private Map<String, PlaceHolderResult> results = new LinkedHashMap<>();

    public void put(String placeholder, PlaceHolderResult result) {
        this.results.put(placeholder, result);
    }

    /**
     * Replaces every occurrence of each placeholder with its result for the warp.
     */
    public String format(String message, Warp warp) {
        for (Map.Entry<String, PlaceHolderResult> entry : this.results.entrySet()) {
            message = message.replace(entry.getKey(), entry.getValue().valueOf(warp));
        }
        return message;
    }
}
