package de.gardaNex.Essentails.wand;

import de.gardaNex.Essentails.main.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Der Spawn Radius
 * Solange er laeuft, kommt jeder Spieler, der weiter als "Spawn Radius.Radius" Bloecke vom Spawn
 * steht, jede Sekunde zurueck zum Spawn.
 */
public class loadSpawnradius {

	/**
	 * Holds the id of the last scheduled task. A second constructor call overwrites it, so only
	 * the newest task can be stopped.
	 */
	private static int task = -1;

	public loadSpawnradius() {
		// Starts after 20 ticks and repeats every 20 ticks, which is once a second at 20 ticks per
		// second.
		task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
			public void run() {
				// The config is reread on every run, so a changed spawn or radius takes effect
				// within a second.
				File config = new File("plugins/Essentials", "config.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

				String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";

				Location spawn = new Location(Bukkit.getWorld(cfg.getString("Spawn.World")), cfg.getDouble("Spawn.X"),
						cfg.getDouble("Spawn.Y"), cfg.getDouble("Spawn.Z"), (float) cfg.getDouble("Spawn.Yaw"),
						(float) cfg.getDouble("Spawn.Pitch"));
				int radius = cfg.getInt("Spawn Radius.Radius");
				for (Player all : Bukkit.getOnlinePlayers()) {
					// Only players in the spawn's world have a distance to it.
					if (all.getWorld() == spawn.getWorld() && all.getLocation().distance(spawn) > radius) {
						all.teleport(spawn);
						all.sendMessage(Prefix + "§cDu darfst dich nur §5§l" + radius + " Blöcke §cvom Spawn entfernen");
					}
				}
			}
		}, 20, 20);
	}

	public static void stopSpawnR() {
		Bukkit.getScheduler().cancelTask(task);
	}
}
