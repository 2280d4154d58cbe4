// Stand-in for the game server's plug-in API: only what the plug-in calls.
package org.bukkit;

public enum Material {
    DIAMOND_SWORD, IRON_SWORD, BOW, NAME_TAG, STICK
}
