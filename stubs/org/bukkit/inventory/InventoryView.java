// Stand-in for the game server's plug-in API: only what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {

    private final Player player;

    public InventoryView(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
