// Stand-in for the game server's plug-in API: only what the plug-in calls.
package org.bukkit.inventory;

public class AnvilInventory {

    private final String renameText;
    private final ItemStack[] items;

    public AnvilInventory(String renameText, ItemStack... items) {
        this.renameText = renameText;
        this.items = items;
    }

    public String getRenameText() {
        return renameText;
    }

    public ItemStack getItem(int index) {
        // Slots not passed in throw; Bukkit returns null for empty slots.
        return items[index];
    }
}
