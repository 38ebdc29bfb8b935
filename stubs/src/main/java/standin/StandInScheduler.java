// Stand-in server (no Spigot 1.8.8 server can be had here): a plain host that lets the plug-in run.
package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

/** Runs tasks on the ticks the console asks for. */
public class StandInScheduler implements BukkitScheduler {
    private final StandInServer server;
    private final List<Task> tasks = new ArrayList<Task>();
    private long currentTick;
    private int nextId = 1;

    public StandInScheduler(StandInServer server) {
        this.server = server;
    }

    /** Runs the task once, on the next tick. */
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
        Task t = new Task(nextId++, plugin, task, currentTick + 1, 0);
        tasks.add(t);
        return t.id;
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        Task t = new Task(nextId++, plugin, task, currentTick + Math.max(1, delay), Math.max(1, period));
        tasks.add(t);
        return t.id;
    }

    public void cancelTask(int taskId) {
        for (Iterator<Task> it = tasks.iterator(); it.hasNext();) {
            if (it.next().id == taskId) {
                it.remove();
            }
        }
    }

    public void cancelTasks(Plugin plugin) {
        for (Iterator<Task> it = tasks.iterator(); it.hasNext();) {
            if (it.next().plugin == plugin) {
                it.remove();
            }
        }
    }

    /** Lets the given number of ticks pass, running each task that falls due. */
    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<Task>(tasks)) {
                if (task.nextRun <= currentTick && tasks.contains(task)) {
                    if (task.period == 0) {
                        tasks.remove(task);
                    }
                    task.nextRun += task.period;
                    try {
                        task.runnable.run();
                    } catch (Throwable ex) {
                        server.log("Task #" + task.id + " for " + task.plugin.getName() + " generated an exception: " + ex);
                    }
                }
            }
        }
    }

    private static final class Task {
        final int id;
        final Plugin plugin;
        final Runnable runnable;
        long nextRun;
        final long period;

        Task(int id, Plugin plugin, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }
}
