/*
 * Builds a Location from the Spawn keys of config.yml on every call and teleports the sender
 * there, without reading any arguments.
 */
package de.gardaNex.Essentails.cmd;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Der Befehl /spawn
 * Teleportiert den Spieler zum Spawn aus der config.yml
 */
public class CMD_spawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

		Player p = (Player) sender;

		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";

		// getDouble returns 0.0 for a missing coordinate. Yaw and pitch are stored as numbers and
		// cast back to float because Location takes floats.
		Location loc = new Location(Bukkit.getWorld(cfg.getString("Spawn.World")), cfg.getDouble("Spawn.X"),
				cfg.getDouble("Spawn.Y"), cfg.getDouble("Spawn.Z"), (float) cfg.getDouble("Spawn.Yaw"),
				(float) cfg.getDouble("Spawn.Pitch"));
		p.teleport(loc);
		p.sendMessage(Prefix + "§aDu wurdest zum Spawn teleportiert");
		return true;
	}

}
