// Stand-in for the game server's plug-in API: only what the plug-in calls.
package org.bukkit.configuration;

import java.util.Map;
import java.util.Set;

/** Values under dotted paths such as Colors.RED, kept in file order. */
public class ConfigurationSection {

    protected final Map<String, Object> values;

    public ConfigurationSection(Map<String, Object> values) {
        this.values = values;
    }

    /**
     * deep is ignored, unlike Bukkit.
     */
    public Set<String> getKeys(boolean deep) {
        return values.keySet();
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> section ? new ConfigurationSection((Map<String, Object>) section) : null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    /** Sets the value under an existing section; null removes it. */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        // Throws for a top-level path or a missing section; Bukkit sets both.
        int dot = path.lastIndexOf('.');
        Map<String, Object> section = (Map<String, Object>) get(path.substring(0, dot));
        if (value == null) section.remove(path.substring(dot + 1));
        else section.put(path.substring(dot + 1), value);
    }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }
}
