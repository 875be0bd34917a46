/*
 * Opens a menu of warps when a player types a bare warp command, and turns clicks in that menu
 * into teleports. openWarpsInventory builds an inventory titled with the configured GUI title from
 * the items of enabled warps. onClick recognises that menu by its title, cancels the click, maps
 * the clicked item back to a warp through the warp handler and runs the warp command as the
 * player. The title string is the only link between the menu that is built and the clicks that are
 * handled.
 */
package me.nornetia.cosmicwarps.listener;

import me.nornetia.cosmicwarps.CosmicWarpsPlugin;
import me.nornetia.cosmicwarps.util.Configuration;
import me.nornetia.cosmicwarps.util.KrizzUtil;
import me.nornetia.cosmicwarps.warp.Warp;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CosmicWarpsListener implements Listener {

    private CosmicWarpsPlugin plugin;

    public CosmicWarpsListener(CosmicWarpsPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event) {
        Player player = event.getPlayer();
        String[] args = event.getMessage().split(" ");

        // A message such as "/warp spawn" has two tokens, so it is not handled here; only a lone
        // "/warp" opens the menu.
        if (args.length > 1) return;

        if (equalsAtLeastOne(args[0], "/warp", "/warps", "/ewarp", "/ewarps")) {
            openWarpsInventory(player);
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        Inventory inventory = event.getInventory();
        ItemStack item = event.getCurrentItem();

        // The menu is identified by title alone, so clicks in any inventory with the same title
        // are cancelled and cannot move items.
        if (equalsAtLeastOne(inventory.getTitle(), plugin.getConfiguration().getGuiTitle())) {
            event.setCancelled(true);

            // Empty slots and items without a display name are ignored before the warp lookup.
            if (item == null || item.getType() == Material.AIR || !item.getItemMeta().hasDisplayName()) {
                return;
            }

            Warp warp = plugin.getWarpHandler().getByItem(item);
            if (warp == null) return;

            if (warp.hasValidDestination()) {
                // The teleport goes through the server's warp command run as the player, so that
                // command's own permission checks still apply.
                player.performCommand("warp " + warp.getDestination());
                player.playSound(player.getLocation(), Sound.PORTAL_TRAVEL, 1, 1);
                player.closeInventory();
            } else {
                KrizzUtil.sendMessage(player, "&c&l(!)&c Unable to teleport to that warp!");
                player.playSound(player.getLocation(), Sound.VILLAGER_NO, 1, 1);
            }
        }
    }

    public void openWarpsInventory(Player player) {
        Configuration config = plugin.getConfiguration();
        Inventory inventory = Bukkit.createInventory(null, config.getGuiSize(), config.getGuiTitle());

        for (Warp warp : plugin.getWarpHandler().getWarps()) {
            if (warp.isEnabled()) {
                // Items are placed in the first free slots in the order the warps are listed, and
                // items that don't fit in the configured size are left out.
                inventory.addItem(warp.getItem());
            }
        }

        player.openInventory(inventory);

        // The value "none" in any case turns the sound off; any other value must be a Sound
        // constant name, or valueOf throws IllegalArgumentException.
        if (!config.getGuiSound().equalsIgnoreCase("none")) {
            player.playSound(player.getLocation(), Sound.valueOf(config.getGuiSound()), 1, 1);
        }
    }

    /**
     * Case-insensitive match against each candidate; with no candidates the result is false.
     */
    public boolean equalsAtLeastOne(String string, String... strings) {
        for (String s : strings) {
            if (string.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }
}
