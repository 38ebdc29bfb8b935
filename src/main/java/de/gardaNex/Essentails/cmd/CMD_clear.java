/*
 * Empties an inventory. With no argument it is the sender's own; with one argument it is the named
 * online player's, and both sides are told. Essentials.clear is checked before the argument count,
 * and more than one argument only gets the usage hint.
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
 * Der Befehl /clear [Spieler]
 * Leert das Inventar von sich selbst oder einem anderen Spieler
 */
public class CMD_clear implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

		Player p = (Player) sender;

		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
		String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");

		if (p.hasPermission("Essentials.clear")) {
			if (args.length == 0) {
				p.getInventory().clear();
				p.sendMessage(Prefix + "§aDein Inventar wurde geleert");
			} else if (args.length == 1) {
				// Bukkit.getPlayer also accepts the start of an online name, so "St" can pick
				// Steve; null leads to the not-online message.
				Player t = Bukkit.getPlayer(args[0]);
				if (t != null && t.isOnline()) {
					t.getInventory().clear();
					t.sendMessage(Prefix + "§aDein Inventar wurde geleert");
					// Naming yourself also runs this branch, so the sender then gets both the
					// target's and the sender's message.
					p.sendMessage(Prefix + "§aDu hast das Inventar von §6§l" + Main.SpielerPrefix(t.getName()) + " §ageleert");
				} else {
					p.sendMessage(Prefix + "§cDer Spieler ist nicht Online");
				}
			} else {
				p.sendMessage(Prefix + "§cBitte benutze nur /clear <Spieler>");
			}
		} else {
			p.sendMessage(noPerm);
		}
		return true;
	}

}
