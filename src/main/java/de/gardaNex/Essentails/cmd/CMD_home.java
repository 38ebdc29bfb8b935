/*
 * Serves both /sethome and /home, told apart by the command name, from one Homes.yml in the plugin
 * folder. /sethome stores the sender's world name, coordinates, yaw and pitch under their name and
 * saves at once. /home reads that entry back and teleports the sender there. A name argument looks
 * up another player's home, which needs Essentials.home.admin.
 */
package de.gardaNex.Essentails.cmd;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Die Befehle /sethome und /home [Spieler]
 * Homes liegen unter dem Spielernamen in Homes.yml, mit denselben Feldern wie die Warps
 */
public class CMD_home implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

		Player p = (Player) sender;

		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
		String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");

		File homeslist = new File("plugins/Essentials", "Homes.yml");
		// The file is loaded again on every call, so no home data is kept in memory between
		// commands.
		FileConfiguration homes = YamlConfiguration.loadConfiguration(homeslist);

		if (cmd.getName().equalsIgnoreCase("sethome")) {
			Location loc = p.getLocation();
			// The key is the exact player name, so /home <Spieler> only finds the entry when it is
			// typed with the same case.
			homes.set(p.getName() + ".World", loc.getWorld().getName());
			homes.set(p.getName() + ".X", loc.getX());
			homes.set(p.getName() + ".Y", loc.getY());
			homes.set(p.getName() + ".Z", loc.getZ());
			homes.set(p.getName() + ".Yaw", loc.getYaw());
			homes.set(p.getName() + ".Pitch", loc.getPitch());
			try {
				// An IOException is only printed to the console, and the confirmation below is
				// sent either way.
				homes.save(homeslist);
			} catch (IOException e) {
				e.printStackTrace();
			}
			p.sendMessage(Prefix + "§aDu hast dein Home gesetzt");
		} else if (args.length <= 1) {
			// Another player's home needs the admin node.
			String name = args.length == 0 ? p.getName() : args[0];
			if (args.length == 1 && !p.hasPermission("Essentials.home.admin")) {
				p.sendMessage(noPerm);
			} else if (homes.contains(name + ".World")) {
				Location loc = new Location(Bukkit.getWorld(homes.getString(name + ".World")), homes.getDouble(name + ".X"),
						homes.getDouble(name + ".Y"), homes.getDouble(name + ".Z"), (float) homes.getDouble(name + ".Yaw"),
						(float) homes.getDouble(name + ".Pitch"));
				p.teleport(loc);
				p.sendMessage(Prefix + "§aDu wurdest zum Home von §6§l" + name + " §ateleportiert");
			} else {
				p.sendMessage(Prefix + "§cEs gibt kein Home von §6§l" + name);
			}
		} else {
			p.sendMessage(Prefix + "§cBitte benutze nur /home <Spieler>");
		}
		return true;
	}

}
