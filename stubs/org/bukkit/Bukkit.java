// Stand-in for the game server's plug-in API: only what the plug-in calls.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {

    private static final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println(message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public static CommandSender getConsoleSender() {
        return console;
    }
}
