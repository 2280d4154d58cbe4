// Stand-in for the game server's plug-in API: only what the plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's event, this class extends no Event type and has no handler list.
 */
public class PrepareAnvilEvent {

    private final InventoryView view;
    private final AnvilInventory inventory;
    private ItemStack result;

    public PrepareAnvilEvent(InventoryView view, AnvilInventory inventory, ItemStack result) {
        this.view = view;
        this.inventory = inventory;
        this.result = result;
    }

    public InventoryView getView() {
        return view;
    }

    public AnvilInventory getInventory() {
        return inventory;
    }

    public ItemStack getResult() {
        return result;
    }

    public void setResult(ItemStack result) {
        this.result = result;
    }
}
