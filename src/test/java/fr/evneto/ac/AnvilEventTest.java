package fr.evneto.ac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.nio.file.Files;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnvilEventTest {

    @TempDir
    File plugins;

    Server server;
    final Player player = new Player(permission -> true);

    @BeforeEach
    void start() throws Exception {
        File config = new File(plugins, "AC/config.yml");
        config.getParentFile().mkdirs();
        Files.writeString(config.toPath(), "Colors: {RED: 'ff0000'}\n"
                + "Blacklist: {DIAMOND_SWORD: true}\nBlacklistColor: {IRON_SWORD: true}\n");
        server = new Server(plugins);
    }

    private String rename(Player player, Material type, String text) throws Exception {
        return server.anvil(player, new ItemStack(type), text).getItemMeta().getDisplayName();
    }

    @Test
    void colorsEachSegmentAndKeepsTheRawText() throws Exception {
        ItemStack bow = server.anvil(player, new ItemStack(Material.BOW), "My &aGreen @RED Red");
        assertEquals("My \u00a7aGreen " + ChatColor.of("#ff0000") + " Red", bow.getItemMeta().getDisplayName());
        assertEquals("My &aGreen @RED Red", bow.getItemMeta().getPersistentDataContainer()
                .get(new NamespacedKey(server.plugin, "rename"), PersistentDataType.STRING));
        assertEquals("Plain Bow", rename(player, Material.BOW, "Plain Bow"));
    }

    @Test
    void blacklistsAndPermissionLeaveTheNameUncolored() throws Exception {
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        assertSame(sword, server.anvil(player, sword, "@RED Sword"));
        assertEquals("@RED Sword", rename(player, Material.IRON_SWORD, "@RED Sword"));
        assertEquals("@RED Bow", rename(new Player(permission -> false), Material.BOW, "@RED Bow"));
    }

    @Test
    void storedRawTextResetsTheInputName() throws Exception {
        ItemStack bow = server.anvil(player, new ItemStack(Material.BOW), "@RED Bow");
        server.anvil(player, bow, "Bow");
        assertEquals("@RED Bow", bow.getItemMeta().getDisplayName());
    }
}
