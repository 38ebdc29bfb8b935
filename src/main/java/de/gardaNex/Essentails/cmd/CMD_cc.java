/*
 * Handles the chat-clear command. A sender with Essentials.chatclear pushes 100 blank lines to
 * every online player, then everyone is told who cleared the chat. The prefix and the
 * no-permission text are read from plugins/Essentials/config.yml on each call, so edits to the
 * file apply at once.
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
 * Der Befehl /cc
 * Leert den Chat aller Spieler mit leeren Zeilen
 */
public class CMD_cc implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

		Player p = (Player) sender;

		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
		String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");

		if (p.hasPermission("Essentials.chatclear")) {
			// 100 blank lines push everything older out of the chat window.
			for (Player all : Bukkit.getOnlinePlayers()) {
				for (int i = 0; i != 100; i++) {
					all.sendMessage(" ");
				}
			}
			// The broadcast comes after the blank lines, so it is the one line left visible at the
			// bottom of every cleared chat.
			Bukkit.broadcastMessage(Prefix + "§aDer Chat wurde von §6§l" + Main.SpielerPrefix(p.getName()) + " §ageleert");
		} else {
			p.sendMessage(noPerm);
		}
		// Returning true on every branch keeps Bukkit from also printing the command's usage text.
		return true;
	}

}
