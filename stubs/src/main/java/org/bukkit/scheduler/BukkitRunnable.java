// Stands in for Bukkit's BukkitRunnable: a task that the stand-in server runs on its ticks, 20 a second.
package org.bukkit.scheduler;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    private JavaPlugin plugin;
    private long nextTick, period;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        this.plugin = plugin;
        this.nextTick = Server.ticks + delay;
        this.period = period;
        Server.tasks.add(this);
    }

    public void cancel() {
        Server.tasks.remove(this);
    }

    public void tick() {
        if (nextTick > Server.ticks) return;
        nextTick = Server.ticks + period;
        try {
            run();
        } catch (RuntimeException e) {
            Server.report(plugin, "running a task", e);
        }
    }
}
