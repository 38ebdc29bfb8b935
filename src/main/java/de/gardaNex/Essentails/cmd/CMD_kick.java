/*
 * Kicks the online player named in the first argument and reports the result to the sender. All
 * later arguments are joined into the kick reason. Any sender with Essentials.kick may use it.
 */
package de.gardaNex.Essentails.cmd;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_kick implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String s, String[] args) {

		// Only messages go to the sender, so the console can kick too.

		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
		String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
		String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "") + " ";

		// The argument count is checked before the permission, so a sender without permission who
		// gives too few arguments gets the usage text.
		if (args.length >= 2) {

			Player k = Bukkit.getPlayer(args[0]);

			if (p.hasPermission("Essentials.kick")) {
				if(k != null && k.isOnline()) {
					String kickreason = "";
					// For /kick Steve spam chat the loop builds 'spam chat ' with a trailing
					// space, and then & is turned into §.
					for (int i = 1; i != args.length; i++) {
						kickreason += args[i] + " ";
					}
					kickreason = kickreason.replace("&", "§");
					k.kickPlayer("§6§lKICK§8: §4" + kickreason);
					p.sendMessage(Strafe + "§aDu hast §a§l" + k.getName() + "§a vom Server §cgekickt");
				} else {
					 p.sendMessage(Strafe + "§cDieser Spieler ist nicht Online!");
				}
			} else {
				p.sendMessage(noPerm);
			}
		} else {
			p.sendMessage(Strafe + "§cBitte benutze nur /kick <Spieler> <Grund>");
		}
		return true;
	}

}
