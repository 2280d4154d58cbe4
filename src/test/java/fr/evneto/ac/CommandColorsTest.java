package fr.evneto.ac;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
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

    private static String named(String name, String hex) {
        return ChatColor.of("#" + hex) + name + "\u00a7f";
    }

    @Test
    void listShowsTheDefaultColours() {
        server.dispatch(player, "colors", "list");
        assertEquals("[" + named("RED", "ff0000") + ", " + named("GREEN", "00ff00") + ", " + named("GOLD", "ffaa00") + "]",
                player.messages.get(0));
    }
}
