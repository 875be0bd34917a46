/*
 * Runs the plug-in end to end on org.bukkit.Server: each test gets a fresh temporary folder
 * holding one Essentials warp and one WorldGuard region, starts the server there and joins Steve
 * inside that region. Tests feed input lines to Server.handle or advance Server.tick, then check
 * Steve's received record or the inventory he has open.
 */
package me.nornetia.cosmicwarps;

import static me.nornetia.cosmicwarps.util.CosmicWarpsUtils.canPlayerPvP;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import me.nornetia.cosmicwarps.util.placeholders.PlaceHoldersUtil;
import me.nornetia.cosmicwarps.warp.Warp;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CosmicWarpsTest {

    /**
     * JUnit gives each test a new empty directory, which Server.start uses as the server root.
     */
    @TempDir
    Path folder;
    Player steve;

    /**
     * Region safe spans x 0 to 10, y 60 to 70 and z 15 to 25, so Steve at 5, 64, 20 stands where
     * pvp is denied and invincibility allowed.
     */
    @BeforeEach
    void start() throws Exception {
        write("plugins/Essentials/warps.yml", "spawn: {world: world, x: 5.5, y: 64, z: 20.5}");
        write("plugins/WorldGuard/regions.yml", "safe: {world: world, min: [0, 60, 15], max: [10, 70, 25], flags: {pvp: deny, invincible: allow}}");
        // Server.start empties the players, worlds, commands and tasks left by the previous test.
        Server.start(folder.toFile());
        steve = join("Steve", 5, 64, 20);
    }

    @Test
    void startWritesTheDefaultConfigAndLoadsTheWarps() {
        assertTrue(Files.exists(folder.resolve("plugins/CosmicWarps/config.yml")));
        List<Warp> warps = CosmicWarpsPlugin.getInstance().getWarpHandler().getWarps();
        assertEquals("spawn arena shop", warps.get(0).getName() + " " + warps.get(1).getName() + " " + warps.get(2).getName());
        assertNotNull(warps.get(1).getUpdateDataTask());
        assertNull(warps.get(2).getUpdateDataTask());
        assertEquals(2, Server.tasks.size());
    }

    @Test
    void reloadReadsTheEditedConfigOnlyWithThePermission() throws IOException {
        // Edits the title on disk; Steve lacks cosmicwarps.reload at first, so the refused reload
        // keeps the old title.
        editConfig("&8&lWarps", "&1Menu");
        Server.handle("Steve /cwreload");
        assertEquals("message §c§l(!)§c You are not permitted to use this command!", last());
        Server.handle("Steve /warp");
        assertEquals("§8§lWarps", steve.openInventory.getTitle());

        Server.handle("perm Steve cosmicwarps.reload");
        Server.handle("Steve /cwreload");
        assertEquals("message §a§l[COSMICWARPS]§a You have reloaded the configuration!", last());
        Server.handle("Steve /warp");
        assertEquals("§1Menu", steve.openInventory.getTitle());
        // Expecting two tasks again checks that a reload does not add to those already scheduled.
        assertEquals(2, Server.tasks.size());
    }

    @Test
    void menuShowsTheEnabledWarpsInOrderOnlyForABareCommand() {
        Server.handle("Steve /warp spawn");
        assertNull(steve.openInventory);
        // Server.dispatch lowercases the command name, so WARPS is looked up as warps.
        Server.handle("Steve /WARPS");
        Inventory menu = steve.openInventory;
        assertEquals("§8§lWarps", menu.getTitle());
        assertEquals(27, menu.getSize());
        assertEquals(Material.BEACON, menu.getItem(0).getType());
        assertEquals("§a§lSpawn", menu.getItem(0).getItemMeta().getDisplayName());
        assertEquals("§7Location: §f5, 64, 20", lore(0, 0));
        assertEquals(Material.DIAMOND_SWORD, menu.getItem(1).getType());
        // Slot 2 stays empty though three warps are loaded, so only two reach the menu.
        assertNull(menu.getItem(2));
        assertEquals("hears CHEST_OPEN", last());
    }

    @Test
    void soundNoneAndAnUnknownItem() throws IOException {
        editConfig("CHEST_OPEN", "none");
        // Essentials' get throws an IllegalArgumentException for nosuchitem, since Material has no
        // such constant; PAPER is expected instead.
        editConfig("beacon", "nosuchitem");
        // The console's CommandSender holds every permission.
        Server.handle("/cwreload");
        Server.handle("Steve /warp");
        assertEquals(Material.PAPER, steve.openInventory.getItem(0).getType());
        assertTrue(last().startsWith("opens"));
    }

    @Test
    void clickOnADefinedWarpTeleports() {
        Server.handle("Steve /warp");
        // Clearing leaves only the click's effects; the clicks line comes last because
        // Server.handle adds it after the listeners have run.
        steve.received.clear();
        Server.handle("click Steve 0");
        assertEquals(Arrays.asList("performs /warp spawn", "teleports to world 5.5 64.0 20.5", "hears PORTAL_TRAVEL",
                "closes the inventory", "clicks slot 0, cancelled"), steve.received);
    }

    @Test
    void clickOnAnUndefinedWarpOrAnEmptySlot() {
        Server.handle("Steve /warp");
        assertEquals("§7X: §f-1", lore(1, 0));
        steve.received.clear();
        // Arena has no entry in warps.yml, and the expected record has no performs or teleport
        // line for it; the click on empty slot 5 is cancelled too.
        Server.handle("click Steve 1");
        Server.handle("click Steve 5");
        assertEquals(Arrays.asList("message §c§l(!)§c Unable to teleport to that warp!", "hears VILLAGER_NO",
                "clicks slot 1, cancelled", "clicks slot 5, cancelled"), steve.received);
    }

    @Test
    void nearbyCountsAreTakenEveryInterval() {
        join("Alex", 45, 64, 60);
        join("Carl", 100, 64, 20);
        Server.tick();
        join("Carl", 6, 64, 20);
        // Carl, moved into safe after the first tick, is not counted after 100 ticks, while Alex,
        // 39.5 blocks off in x and z, counts as PvP and Steve as protected; the next tick adds
        // Carl.
        for (int tick = 0; tick < 99; tick++) Server.tick();
        Server.handle("Steve /warp");
        assertEquals("§7Nearby: §c1 PvP§7, §a1 protected", lore(0, 1));
        Server.tick();
        Server.handle("Steve /warp");
        assertEquals("§7Nearby: §c1 PvP§7, §a2 protected", lore(0, 1));
    }

    @Test
    void placeholdersAreFilledBeforeColours() {
        Warp spawn = CosmicWarpsPlugin.getInstance().getWarpHandler().getWarps().get(0);
        // {X} of spawn becomes 5 before colours are translated, giving §5; with the default
        // properties alone &5 stays as it is.
        assertEquals("§5", PlaceHoldersUtil.translatePlaceholders("&{X}", spawn));
        assertEquals("&5", PlaceHoldersUtil.translatePlaceholders("&{X}", spawn, PlaceHoldersUtil.getDefaultProperties()));
    }

    @Test
    void protectedOnlyWherePvpIsDeniedAndInvincibleAllowed() throws IOException {
        // WorldGuardPlugin reads regions.yml on every lookup, so this rewrite takes effect without
        // a restart.
        write("plugins/WorldGuard/regions.yml", "safe: {world: world, min: [0, 0, 0], max: [10, 99, 10], flags: {pvp: deny, invincible: allow}}\n"
                + "nopvp: {world: world, min: [20, 0, 0], max: [30, 99, 10], flags: {pvp: deny}}\n"
                + "god: {world: world, min: [40, 0, 0], max: [50, 99, 10], flags: {invincible: allow}}");
        // Only A stands where pvp is denied and invincibility allowed; B has the deny alone, C the
        // allow alone, and D no region.
        assertFalse(canPlayerPvP(join("A", 5, 64, 5)));
        assertTrue(canPlayerPvP(join("B", 25, 64, 5)));
        assertTrue(canPlayerPvP(join("C", 45, 64, 5)));
        assertTrue(canPlayerPvP(join("D", 100, 64, 5)));
    }

    private Player join(String name, int x, int y, int z) {
        Server.handle("join " + name + " world " + x + " " + y + " " + z);
        return Server.players.get(name);
    }

    private String last() {
        // Throws an IndexOutOfBoundsException when Steve has received nothing.
        return steve.received.get(steve.received.size() - 1);
    }

    private String lore(int slot, int line) {
        // Throws a NullPointerException unless a menu is open with an item in that slot.
        return steve.openInventory.getItem(slot).getItemMeta().getLore().get(line);
    }

    private void write(String file, String text) throws IOException {
        Files.createDirectories(folder.resolve(file).getParent());
        Files.write(folder.resolve(file), text.getBytes("UTF-8"));
    }

    private void editConfig(String from, String to) throws IOException {
        Path config = folder.resolve("plugins/CosmicWarps/config.yml");
        // Replaces every occurrence as plain text; when from is absent the file is written back
        // unchanged.
        write("plugins/CosmicWarps/config.yml", new String(Files.readAllBytes(config), "UTF-8").replace(from, to));
    }
}
