// Stand-in for the game server's plug-in API: only what the plug-in calls.
package org.bukkit.persistence;

public interface PersistentDataType<T, Z> {

    PersistentDataType<String, String> STRING = new PersistentDataType<>() {
    };
}
