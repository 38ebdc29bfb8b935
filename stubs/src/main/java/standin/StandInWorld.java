// Stand-in server (no Spigot 1.8.8 server can be had here): a plain host that lets the plug-in run.
package standin;

import org.bukkit.Difficulty;
import org.bukkit.World;

/**
 * Keeps only a name, time and difficulty.
 */
public class StandInWorld implements World {
    private final String name;
    private long time;
    private Difficulty difficulty = Difficulty.NORMAL;

    public StandInWorld(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public String toString() {
        return name + " (time " + time + ", difficulty " + difficulty + ")";
    }
}
