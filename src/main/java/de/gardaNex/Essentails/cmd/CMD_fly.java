/*
 * Switches flying on or off for the sender or, with one argument, for a named online player, both
 * under the single node Essentials.fly. The target is told the new state, and the sender is also
 * told when it is someone else. More than one argument prints the usage hint.
 */
package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.main.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Der Befehl /fly [Spieler]
 * Schaltet das Fliegen fuer sich selbst oder einen anderen Spieler an oder aus
 */
public class CMD_fly implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

		Player p = (Player) sender;

		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
		String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");

		if (p.hasPermission("Essentials.fly")) {
			if (args.length <= 1) {
				// With no argument the target is the sender, so one online check below serves both
				// forms of the command.
				Player t = args.length == 0 ? p : Bukkit.getPlayer(args[0]);
				if (t != null && t.isOnline()) {
					if (t.getAllowFlight()) {
						// Switching off also ends a flight in progress.
						t.setAllowFlight(false);
						t.setFlying(false);
						t.sendMessage(Prefix + "§aDu kannst nun §cnicht §amehr fliegen");
					} else {
						t.setAllowFlight(true);
						t.sendMessage(Prefix + "§aDu kannst nun fliegen");
					}
					if (t != p) {
						// getAllowFlight is read after the toggle, so this reports the new state:
						// turning flight off adds "nicht mehr", turning it on does not.
						p.sendMessage(Prefix + "§aDer Spieler §6§l" + Main.SpielerPrefix(t.getName()) + " §akann nun "
								+ (t.getAllowFlight() ? "" : "§cnicht §amehr ") + "fliegen");
					}
				} else {
					p.sendMessage(Prefix + "§cDer Spieler ist nicht Online");
				}
			} else {
				p.sendMessage(Prefix + "§cBitte benutze nur /fly <Spieler>");
			}
		} else {
			p.sendMessage(noPerm);
		}
		return true;
	}

}
