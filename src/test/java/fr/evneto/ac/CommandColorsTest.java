package fr.evneto.ac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandColorsTest {

    @TempDir
    File plugins;

    Server server;
    final Player player = new Player(permission -> true);

    @BeforeEach
    void start() throws Exception {
        server = new Server(plugins);
    }

    private ConfigurationSection saved() {
        return YamlConfiguration.loadConfiguration(new File(plugins, "AC/config.yml")).getConfigurationSection("Colors");
    }

    private String answer(String... args) {
        server.dispatch(player, "colors", args);
        return player.messages.get(player.messages.size() - 1);
    }

    private static String named(String name, String hex) {
        return ChatColor.of("#" + hex) + name + "\u00a7f";
    }

    @Test
    void listShowsTheDefaultColours() {
        server.dispatch(player, "colors", "list");
        assertEquals("[" + named("RED", "ff0000") + ", " + named("GREEN", "00ff00") + ", " + named("GOLD", "ffaa00") + "]",
                player.messages.get(0));
    }

    @Test
    void addSavesANewColourUnderItsUpperCasedNameOnly() {
        assertTrue(answer("add", "blue", "0000ff").endsWith("is added to config with name " + ChatColor.of("#0000ff") + "blue"));
        assertEquals("0000ff", saved().getString("BLUE"));
        assertTrue(answer("add", "crimson", "ff0000").endsWith("as name : " + ChatColor.of("#ff0000") + "RED"));
        assertTrue(answer("add", "red", "123456").endsWith("name is already register in config File !"));
        for (String hex : List.of("FF8800", "0aa")) {
            assertTrue(answer("add", "orange", hex).endsWith("Hex Wrong format"));
        }
        assertEquals(Set.of("RED", "GREEN", "GOLD", "BLUE"), saved().getKeys(false));
    }

    @Test
    void removeTakesANameTypedInLowerCase() {
        answer("remove", "red");
        assertFalse(saved().contains("RED"));
        assertFalse(answer("list").contains("RED"));
        assertTrue(answer("remove", "red").contains("RED not in Colors List"));
    }

    @Test
    void changesNeedAPlayerWithThePermission() {
        Player guest = new Player(permission -> false);
        assertTrue(server.dispatch(guest, "colors", "add", "blue", "0000ff"));
        assertTrue(guest.messages.isEmpty());
        assertFalse(saved().contains("BLUE"));
        assertFalse(server.dispatch(Bukkit.getConsoleSender(), "colors", "list"));
    }
}
