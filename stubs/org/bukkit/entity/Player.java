// Stand-in for the game server's plug-in API: only what the plug-in calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.bukkit.command.CommandSender;

/** A player holding the permissions the predicate accepts; what it is sent is printed and kept. */
public class Player implements CommandSender {

    public final List<String> messages = new ArrayList<>();
    private final Predicate<String> permissions;

    public Player(Predicate<String> permissions) {
        this.permissions = permissions;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(message);
    }

    public boolean hasPermission(String permission) {
        return permissions.test(permission);
    }
}
