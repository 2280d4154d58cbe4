// Stand-in for the game server's plug-in API: only what the plug-in calls.
package org.bukkit.inventory.meta;

import org.bukkit.persistence.PersistentDataContainer;

/**
 * Bukkit declares ItemMeta as an interface; this stub is a concrete class.
 */
public class ItemMeta implements Cloneable {

    private String displayName;
    private PersistentDataContainer data = new PersistentDataContainer();

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.data = new PersistentDataContainer(data);
        return copy;
    }
}
