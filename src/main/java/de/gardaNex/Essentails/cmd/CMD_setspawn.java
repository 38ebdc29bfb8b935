/*
 * Saves the sender's current world, coordinates, yaw and pitch as the spawn, gated by
 * Essentials.spawn. The whole config.yml is loaded, changed and written back, so its prefix texts
 * and other settings stay in the file.
 */
package de.gardaNex.Essentails.cmd;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Der Befehl /setspawn
 * Speichert den Spawn unter Spawn.* in der config.yml, wo Join und /spawn ihn lesen
 */
public class CMD_setspawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

		Player p = (Player) sender;

		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
		String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");

		if (p.hasPermission("Essentials.spawn")) {
			Location loc = p.getLocation();
			// The world is stored by its name, because a World object cannot be written to YAML;
			// readers turn it back into a world with Bukkit.getWorld.
			cfg.set("Spawn.World", loc.getWorld().getName());
			cfg.set("Spawn.X", loc.getX());
			cfg.set("Spawn.Y", loc.getY());
			cfg.set("Spawn.Z", loc.getZ());
			cfg.set("Spawn.Yaw", loc.getYaw());
			cfg.set("Spawn.Pitch", loc.getPitch());
			try {
				// An IOException is only printed to the console, and the player is still told that
				// the spawn was set.
				cfg.save(config);
			} catch (IOException e) {
				e.printStackTrace();
			}
			p.sendMessage(Prefix + "§aDu hast den Spawn erfolgreich gesetzt");
		} else {
			p.sendMessage(noPerm);
		}
		return true;
	}

}
