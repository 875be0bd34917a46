// Stands in for Bukkit's CommandSender: the console, with every permission; what reaches it is printed and kept.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

    public final List<String> received = new ArrayList<>();
    private final String name;

    public CommandSender(String name) {
        this.name = name;
    }

    public boolean hasPermission(String permission) {
        return true;
    }

    public void sendMessage(String message) {
        tell("message " + message);
    }

    public void tell(String line) {
        received.add(line);
        System.out.println(name + " " + line);
    }
}
