// Stand-in for the game server's plug-in API: only what the plug-in calls.
package org.bukkit.command;

public abstract class Command {
}
