/*
 * Tests the plug-in end to end through the stub Server: each test enables a fresh plug-in over an
 * empty temporary plugins folder, sends colors commands as a player and puts text through the
 * anvil, then checks replies, the saved config.yml and the resulting item names. The shared player
 * holds every permission, and its messages list keeps every reply in order, so answer reads only
 * the latest one.
 */
package fr.evneto.ac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PluginTest {

    /**
     * JUnit gives each test a new empty folder; the server puts the plug-in's data folder under it
     * by the name in plugin.yml, which the tests expect to be AC.
     */
    @TempDir
    File plugins;

    Server server;
    final Player player = new Player(permission -> true);

    @BeforeEach
    void start() throws Exception {
        // A new server per test means config edits from one test never reach another.
        server = new Server(plugins);
    }

    private ConfigurationSection saved() {
        // Reads the file back from disk rather than the plug-in's memory, so assertions prove what
        // was saved.
        return YamlConfiguration.loadConfiguration(new File(plugins, "AC/config.yml")).getConfigurationSection("Colors");
    }

    private String answer(String... args) {
        server.dispatch(player, "colors", args);
        // A command that sends nothing would return an older reply, or throw on an empty list.
        return player.messages.get(player.messages.size() - 1);
    }

    private String rename(Player player, Material type, String text) throws Exception {
        return server.anvil(player, new ItemStack(type), text).getItemMeta().getDisplayName();
    }

    private static String named(String name, String hex) {
        // Expected form of a colored entry: the hex color code, the name, then the white code.
        return ChatColor.of("#" + hex) + name + "\u00a7f";
    }

    @Test
    void listShowsTheDefaultColors() {
        server.dispatch(player, "colors", "list");
        // The reply is the bracketed, comma-separated form of the three defaults in file order.
        assertEquals("[" + named("RED", "ff0000") + ", " + named("GREEN", "00ff00") + ", " + named("GOLD", "ffaa00") + "]",
                player.messages.get(0));
    }

    @Test
    void addSavesANewColorUnderItsUpperCasedNameOnly() {
        assertTrue(answer("add", "blue", "0000ff").endsWith("is added to config with name " + ChatColor.of("#0000ff") + "blue"));
        assertEquals("0000ff", saved().getString("BLUE"));
        // A hex already saved under another name is refused, and the reply names the existing
        // entry, here RED.
        assertTrue(answer("add", "crimson", "ff0000").endsWith("as name : " + ChatColor.of("#ff0000") + "RED"));
        assertTrue(answer("add", "red", "123456").endsWith("name is already register in config File !"));
        // Upper-case six-digit hex and the three-digit short form are both rejected.
        for (String hex : List.of("FF8800", "0aa")) {
            assertTrue(answer("add", "orange", hex).endsWith("Hex Wrong format"));
        }
        // Of the five add attempts, only BLUE was written.
        assertEquals(Set.of("RED", "GREEN", "GOLD", "BLUE"), saved().getKeys(false));
    }

    @Test
    void removeTakesANameTypedInLowerCase() {
        answer("remove", "red");
        assertFalse(saved().contains("RED"));
        assertFalse(answer("list").contains("RED"));
        // A second removal of the same name reports it missing.
        assertTrue(answer("remove", "red").contains("RED not in Colors List"));
    }

    @Test
    void changesNeedAPlayerWithThePermission() {
        Player guest = new Player(permission -> false);
        // The command still counts as handled for a player without permission, yet nothing is sent
        // or saved.
        assertTrue(server.dispatch(guest, "colors", "add", "blue", "0000ff"));
        assertTrue(guest.messages.isEmpty());
        assertFalse(saved().contains("BLUE"));
        // The console passes every permission check in the stub, yet the command answers false, so
        // it is refused and the usage line is sent.
        assertFalse(server.dispatch(Bukkit.getConsoleSender(), "colors", "list"));
    }

    @Test
    void colorsEachSegmentAndKeepsTheRawText() throws Exception {
        // Both & codes and @NAME segments become colors; @RED is replaced by its hex color, and
        // the rest follows directly.
        ItemStack bow = server.anvil(player, new ItemStack(Material.BOW), "My &aGreen @RED Red");
        assertEquals("My \u00a7aGreen " + ChatColor.of("#ff0000") + " Red", bow.getItemMeta().getDisplayName());
        // The typed text is kept unchanged in the item's data under the plug-in's rename key.
        assertEquals("My &aGreen @RED Red", bow.getItemMeta().getPersistentDataContainer()
                .get(new NamespacedKey(server.plugin, "rename"), PersistentDataType.STRING));
        assertEquals("Plain Bow", rename(player, Material.BOW, "Plain Bow"));
        answer("add", "reddish", "cc3333");
        answer("add", "r", "0000ff");
        // With REDDISH and R both saved, @REDDISH matches whole rather than as @R followed by
        // EDDISH, and @R at the very end still gets colored.
        assertEquals(ChatColor.of("#cc3333") + " Bow" + ChatColor.of("#0000ff"), rename(player, Material.BOW, "@REDDISH Bow@R"));
    }

    @Test
    void blacklistsAndPermissionLeaveTheNameUncolored() throws Exception {
        // One color and two blacklists whose keys differ in case from the material names, so the
        // assertions below show matching ignores case.
        Files.writeString(new File(plugins, "AC/config.yml").toPath(), "Colors: {RED: 'ff0000'}\n"
                + "Blacklist: {diamond_sword: true}\nBlacklistColor: {Iron_Sword: true}\n");
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        // For a blacklisted type the anvil result is the very item put in.
        assertSame(sword, server.anvil(player, sword, "@RED Sword"));
        // BlacklistColor keeps the typed name but leaves @RED uncolored.
        assertEquals("@RED Sword", rename(player, Material.IRON_SWORD, "@RED Sword"));
        // A player lacking permission gets the plain typed name.
        assertEquals("@RED Bow", rename(new Player(permission -> false), Material.BOW, "@RED Bow"));
    }

    @Test
    void storedRawTextResetsTheInputName() throws Exception {
        ItemStack bow = server.anvil(player, new ItemStack(Material.BOW), "@RED Bow");
        server.anvil(player, bow, "Bow");
        // The check is on the input item itself: putting an item with stored raw text into the
        // anvil sets that item's own name back to the raw text.
        assertEquals("@RED Bow", bow.getItemMeta().getDisplayName());
    }
}
