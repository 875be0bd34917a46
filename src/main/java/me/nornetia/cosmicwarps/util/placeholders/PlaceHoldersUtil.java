/*
 * Replaces placeholder tokens in warp text with values taken from the warp. getDefaultProperties
 * maps coordinate tokens and nearby-player counts to lambdas, and PlaceholderProperties.format
 * applies them. The overloads without properties use this default set and also translate colour
 * codes. The overloads with custom properties only substitute, with no colour translation.
 */
package me.nornetia.cosmicwarps.util.placeholders;

import java.util.List;
import java.util.stream.Collectors;

import me.nornetia.cosmicwarps.util.KrizzUtil;
import me.nornetia.cosmicwarps.warp.Warp;

public class PlaceHoldersUtil {

    public static String translatePlaceholders(String message, Warp warp) {
        // A new default set is built on every call, so the list overload builds one for each line.
        return KrizzUtil.color(getDefaultProperties().format(message, warp));
    }

    public static String translatePlaceholders(String message, Warp warp, PlaceholderProperties properties) {
        return properties.format(message, warp);
    }

    public static List<String> translatePlaceholders(List<String> messages, Warp warp) {
        return messages.stream().map(msg -> translatePlaceholders(msg, warp)).collect(Collectors.toList());
    }

    public static List<String> translatePlaceholders(List<String> messages, Warp warp, PlaceholderProperties properties) {
        return messages.stream().map(msg -> translatePlaceholders(msg, warp, properties)).collect(Collectors.toList());
    }

    public static PlaceholderProperties getDefaultProperties() {
        PlaceholderProperties properties = new PlaceholderProperties();
        // %X% and {X} give the same value; Y and Z have only the brace form.
        properties.put("%X%", warp -> String.valueOf(warp.getX()));
        properties.put("{X}", warp -> String.valueOf(warp.getX()));
        properties.put("{Y}", warp -> String.valueOf(warp.getY()));
        properties.put("{Z}", warp -> String.valueOf(warp.getZ()));

        // These counts are only as fresh as the last run of the warp's update task.
        properties.put("{NEARBY-PVP}", warp -> String.valueOf(warp.getPvpEnabledPlayers()));
        properties.put("{NEARBY-PROTECTED}", warp -> String.valueOf(warp.getProtectedPlayers()));

        return properties;
    }
}
