/*
 * Handles the spawnradius command by reading and writing a YAML config under plugins/Essentials on
 * every call, rather than keeping it in memory. The argument count picks the action: none shows
 * usage and the current state, one toggles the active flag with "an" or "aus", and two with "set"
 * stores a new radius. Toggling also calls into loadSpawnradius so that the running state follows
 * the stored flag. It always returns true, so Bukkit never prints the command's usage line itself.
 */
package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.wand.loadSpawnradius;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class CMD_spawnradius implements CommandExecutor {

	public boolean onCommand(CommandSender player, Command command, String label, String[] args) {

		if(command.getName().equalsIgnoreCase("spawnradius")) {
			// The file is reloaded on each call, so edits made to it on disk take effect without a
			// restart.
			File config = new File("plugins/Essentials", "config.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

			// Ampersand colour codes become section-sign codes, and the trailing space separates
			// the prefix from each message.
			String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";

			String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");

			String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "") + " ";
			String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "") + " ";

			// Only messages go to the sender, so the console can use it too.
			
			if(player.hasPermission("Essentials.spawnradius")) {
				if(args.length == 0) {
					player.sendMessage(Prefix + "§cMache den Spawn Radius an mit /spawnradius <an/aus> oder Stelle den Radius ein mit /spawnradius set <Radius>");
					player.sendMessage(" ");
					
					if(cfg.getBoolean("Spawn Radius.Aktiv")) {
						player.sendMessage(Prefix + "§aSpawn Radius: §b§lAN§5§l " + cfg.getInt("Spawn Radius.Radius") + "m");
					} else {
						player.sendMessage(Prefix + "§aSpawn Radius: §b§lAUS§5§l " + cfg.getInt("Spawn Radius.Radius") + "m");
					}
				} else if(args.length == 1) {

					if(args[0].equalsIgnoreCase("an")) {
						// It only switches when the flag is off, so a repeated "an" reports the
						// state instead of constructing loadSpawnradius again.
						if(!cfg.getBoolean("Spawn Radius.Aktiv")) {
							cfg.set("Spawn Radius.Aktiv", true);
							
							new loadSpawnradius();
							
							// If saving fails, the stack trace is printed and the success message
							// is still sent, while the file on disk keeps its old flag.
							try {
								cfg.save(config);
							} catch (IOException e) {
								e.printStackTrace();
							}
							
							player.sendMessage(Prefix + "§aDer Spawn Radius ist nun §lAktiv");
						} else {
							player.sendMessage(Prefix + "§cDer Spawn Radius ist bereits §a§lAktiv");
						}
					} else if(args[0].equalsIgnoreCase("aus")) {
						if(cfg.getBoolean("Spawn Radius.Aktiv")) {
							cfg.set("Spawn Radius.Aktiv", false);
							
							loadSpawnradius.stopSpawnR();
							
							try {
								cfg.save(config);
							} catch (IOException e) {
								e.printStackTrace();
							}
							
							player.sendMessage(Prefix + "§aDer Spawn Radius ist nun §4§lDeaktiviert");
						} else {
							player.sendMessage(Prefix + "§cDer Spawn Radius ist bereits §4§lDeaktiviert");
						}
					} else {
						player.sendMessage(Prefix + "§cMache den Spawn Radius an mit /spawnradius <an/aus> oder Stelle den Radius ein mit /spawnradius set <Radius>");
					}
				} else if(args.length == 2) {
					int radius;
					try {
						// The number is parsed before the first argument is checked, so
						// "/spawnradius foo x" gets the invalid-number message rather than usage.
						radius = Integer.parseInt(args[1]);
					} catch(NumberFormatException ex) {
						player.sendMessage(Prefix + "§cDies ist keine gültige Zahl");
						return true;
					}
					
					// Zero and negative values are refused; for example, "set -5" parses to -5 and
					// falls to the else branch.
					if(radius >= 1) {
						
						if(args[0].equalsIgnoreCase("set")) {
							try {
								cfg.set("Spawn Radius.Radius", radius);
								
								// Saving comes before the reload, so anything reading the file
								// after the reload sees the new radius; if saving throws, neither
								// the reload nor the message happens.
								cfg.save(config);
								
								// A successful "set" reloads the server.
								Bukkit.getServer().reload();
								
								player.sendMessage(Prefix + "§aDu hast den Radius auf §5§l" + radius + "m§a gestellt");
								
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {
							player.sendMessage(Prefix + "§cMache den Spawn Radius an mit /spawnradius <an/aus> oder Stelle den Radius ein mit /spawnradius set <Radius>");
						}
					} else {
						player.sendMessage(Prefix + "§cDer Radius darf nicht 0 betragen");
					}
				} else {
					player.sendMessage(Prefix + "§cMache den Spawn Radius an mit /spawnradius <an/aus> oder Stelle den Radius ein mit /spawnradius set <Radius>");
				}

			} else {
				player.sendMessage(noPerm);
			}
		}

		return true;
	}

}
