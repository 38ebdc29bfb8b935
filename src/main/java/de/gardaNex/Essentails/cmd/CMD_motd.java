/*
 * Stores a new first or second line of the server list message in config.yml under the Motd or
 * Motd2 key, chosen from the arguments, and confirms the change. It needs the Essentials.modt
 * permission and at least two arguments.
 */
package de.gardaNex.Essentails.cmd;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_motd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		

		if (cmd.getName().equalsIgnoreCase("motd")) {

			File config = new File("plugins/Essentials", "config.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

			String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
			String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");

			Player p = (Player) sender;

			if (p.hasPermission("Essentials.modt")) {

				if (args.length >= 2) {

					// The second argument is tested first: /motd set 2 Hello world stores 'Hello
					// world ' as Motd2, built from the third argument on.
					if (args[1].equalsIgnoreCase("2")) {
						String motd2 = "";
						for (int i = 2; i != args.length; i++) {
							motd2 += args[i] + " ";
						}
						cfg.set("Motd2", motd2);
						try {
							// The whole loaded configuration is written back to the file; a failed
							// save is only printed, and the success message is still sent.
							cfg.save(config);
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(Prefix + "§aDu hast die 2. Zeile der MOTD erfolgreich geändert");

					} else if (args[0].equalsIgnoreCase("set")) {

						String motd = "";
						// Here the line is built from the second argument on, so /motd set Hello
						// gives 'Hello ' with a trailing space.
						for (int i = 1; i != args.length; i++) {
							motd += args[i] + " ";
						}
						cfg.set("Motd", motd);
						try {
							cfg.save(config);
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(Prefix + "§aDu hast die 1. Zeile der MOTD erfolgreich geändert");


					} else {
						p.sendMessage(Prefix + "§cBitte benutze nur /motd set <MOTD> oder //motd set 2 <MOTD>");
					}

				} else {
					p.sendMessage(Prefix + "§cBitte benutze nur /motd set <MOTD> oder //motd set 2 <MOTD>");
				}

			} else {
				p.sendMessage(noPerm);
			}
		}

		return true;
	}

}
