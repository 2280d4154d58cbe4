// Stand-in for the game server: it loads the plug-in and plays what is typed on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads plugin.yml from the classpath, creates the main class with its name, data folder and
 * commands, and enables it.
 */
public class Server {

    public final JavaPlugin plugin;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    @SuppressWarnings("unchecked")
    public Server(File pluginsFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
        String name = (String) description.get("name");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, name, new File(pluginsFolder, name));
        plugin.onEnable();
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** A line starting with / is a command of the sender; "anvil MATERIAL TEXT" renames an item. */
    private void run(Player player, String line) throws ReflectiveOperationException {
        if (line.startsWith("/")) {
            String[] words = line.substring(1).split(" ");
            dispatch(player, words[0], Arrays.copyOfRange(words, 1, words.length));
        } else if (line.startsWith("anvil ")) {
            String[] words = line.split(" ", 3);
            ItemStack result = anvil(player, new ItemStack(Material.valueOf(words[1])), words[2]);
            System.out.println(result.getItemMeta().getDisplayName());
        }
    }

    public boolean dispatch(CommandSender sender, String label, String... args) {
        // An unknown label throws here; Bukkit's dispatchCommand returns false.
        return getPluginCommand(label).execute(sender, label, args);
    }

    /** Puts the item in an anvil and types the text: the result is a copy named as typed. */
    public ItemStack anvil(Player player, ItemStack item, String text) throws ReflectiveOperationException {
        ItemStack result = new ItemStack(item.getType());
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(text);
        result.setItemMeta(meta);
        PrepareAnvilEvent event = new PrepareAnvilEvent(new InventoryView(player), new AnvilInventory(text, item), result);
        pluginManager.callEvent(event);
        return event.getResult();
    }

    /** Starts in the current folder, with a player holding every permission. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Player player = new Player(permission -> true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.run(player, line);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        server.plugin.onDisable();
    }
}
