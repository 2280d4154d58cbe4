/*
 * Loads the plugin's YAML settings into one shared YamlConfiguration that callers read and edit in
 * memory. saveConfig writes those edits back, while reloadConfig replaces the object, so a
 * reference taken earlier from getConfig no longer sees the file.
 */
package fr.evneto.ac;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Keeps config.yml in the plugin's data folder, copied from the jar's default the first time.
 */
public class DataManager {

    private final File file;
    private YamlConfiguration config;

    public DataManager(Main main) {
        file = new File(main.getDataFolder(), "config.yml");
        // Only an absent file is copied, so edits already on disk survive restarts.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = Main.class.getResourceAsStream("/config.yml")) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                // Failures surface as unchecked exceptions, so construction or saving stops
                // outright instead of going on without a file.
                throw new UncheckedIOException(e);
            }
        }
        reloadConfig();
    }

    public YamlConfiguration getConfig() {
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(file);
    }

    public void saveConfig() {
        try {
            config.save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
