/*
 * Sends a private message from one player to another. With toggle as the argument, it instead
 * switches whether the sender accepts private messages. Players in the static msg list are refused
 * as receivers here and are skipped by CMD_msgall. A receiver who cannot be found surfaces as a
 * NullPointerException, which is caught and answered with a not-online message.
 */
package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.main.Main;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_msg implements CommandExecutor {

	/**
	 * A player in this list has turned private messages off; a second toggle removes the player
	 * again.
	 */
	public static ArrayList<Player> msg = new ArrayList<Player>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

		Player p = (Player) sender;

		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";

		if (args.length == 0) {
			p.sendMessage(Prefix + "§cBitte benutze /msg <toggle>/<Spieler> <Nachicht>");
		} else {
			// The lookup runs before the toggle check, so m is null whenever no online player
			// matches the first argument.
			Player m = Bukkit.getPlayer(args[0]);
			if (args[0].equalsIgnoreCase("toggle")) {
				if (msg.contains(p)) {
					msg.remove(p);
					p.sendMessage(Prefix + "§aDu erhältst nun wieder Private Nachichten");
				} else {
					msg.add(p);
					p.sendMessage(Prefix + "§aDu erhältst nun §ckeine §aPrivate Nachichten mehr");
				}
			} else {
				

				try {

					// Bukkit.getPlayer can match the start of a name, so this check passes only
					// when the full name was typed, in any letter case.
					if (args[0].equalsIgnoreCase(m.getName())) {
				
						if (args.length == 1) {
							p.sendMessage(Prefix + "§cBitte benutze /msg <toggle>/<Spieler> <Nachicht>");
						} else {

							if (m.isOnline()) {

								if (msg.contains(m)) {
									p.sendMessage(Prefix + "§aDer Spieler §6§l" + Main.SpielerPrefix(m.getName()) + "§a nimmt §ckeine §aPrivaten Nachichten an");
								} else {
									if (m.getName().equalsIgnoreCase(p.getName())) {
										p.sendMessage("§8[§cDu §8-> §6§lDir§8] §eÄh geht doch nicht :D");
									} else {
										String message = "";
										// For /msg Steve hi there the text becomes 'hi there '
										// with a trailing space.
										for (int i = 1; i != args.length; i++) {
											message += args[i] + " ";
										}
										// Color codes are converted only with
										// Essentials.msg.color; otherwise & stays as typed.
										if (p.hasPermission("Essentials.msg.color")) {
											message = message.replace("&", "§").replace("Â", "");
										}
										p.sendMessage("§8[§cDu §8-> §6§l" + Main.SpielerPrefix(m.getName()) + "§8] §e" + message);
										m.sendMessage("§8[§6" + Main.SpielerPrefix(p.getName()) + "§8-> §c§lDir§8] §e" + message);
									}
								}
							} else {
								p.sendMessage(Prefix + "§cDieser Spieler ist nicht Online!");
							}

						}
				
					} else {
						p.sendMessage(Prefix + "§cBitte benutze /msg <toggle>/<Spieler> <Nachicht>");
					}
					
				} catch (NullPointerException ex) {
					// Bukkit.getPlayer returns null for players that are not online
					ex.fillInStackTrace();
					p.sendMessage(Prefix + "§cDieser Spieler ist nicht Online!");
				}
			}
		}

		// Returning true tells Bukkit the command was handled, so it adds no usage text.
		return true;
	}

}
