/*
 * Static helpers that turn '&' colour codes into section-sign codes through ChatColor, build a
 * named item with lore, and send coloured messages; the list overload and sendMessage both go
 * through the single-string color.
 */
package me.nornetia.cosmicwarps.util;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Colour codes written with '&', items and messages.
 */
public class KrizzUtil {

    public static String color(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    /**
     * Collects into a new list and leaves the given one unchanged.
     */
    public static List<String> color(List<String> messages) {
        return messages.stream().map(KrizzUtil::color).collect(Collectors.toList());
    }

    /**
     * Name and lore are stored as given, so callers colour them first.
     */
    public static ItemStack createItem(Material material, String displayName, List<String> lore) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(displayName);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    public static void sendMessage(CommandSender sender, String message) {
        sender.sendMessage(color(message));
    }
}
