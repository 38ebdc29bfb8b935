/*
 * Bans an online player by writing Banned and Grund keys under the player's name in Banlist.yml
 * and then kicking them with the joined reason. The sender needs Essentials.ban, and targets who
 * hold Essentials.ban themselves are refused.
 */
package de.gardaNex.Essentails.cmd;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_ban implements CommandExecutor{

	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {

		 // Only messages go to the sender, so the console can ban too.
		 File config = new File("plugins/Essentials","config.yml");
		 FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		 String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
		 String noPerm = Prefix +  cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
		 String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "") + " ";
		 String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "") + " ";
		File banliste = new File("plugins/Essentials", "Banlist.yml");
		FileConfiguration banlist = YamlConfiguration.loadConfiguration(banliste);
				if(p.hasPermission("Essentials.ban")) {
					// At least a player name and one reason word are required.
					if(args.length >= 2) {
						// getPlayer returns null when no online player matches. That null reaches
						// t.isOnline below, is caught as a NullPointerException and is reported as
						// the player being offline.
						Player t = Bukkit.getPlayer(args[0]);
						if(cmd.getName().equalsIgnoreCase("ban")) {
							try {
								if(t.isOnline()) {
									if(!t.hasPermission("Essentials.ban")){
										String banreason = "";
										// Joins every word after the name, each followed by a
										// space. For example, name griefing spawn gives "griefing
										// spawn ". The != bound ends correctly because i starts at
										// 1 and args.length is at least 2.
										for(int i =1; i!=args.length; i++ ) {
											banreason = banreason +  args[i] + " ";
										}
										// Entries are keyed by the player name as the server
										// reports it, not by UUID and not by args[0] as typed.
										banlist.set(t.getName() + ".Banned", true);
										banlist.set(t.getName() + ".Grund", banreason);
										try {
											banlist.save(banliste);
										} catch (IOException e) {
											e.printStackTrace();
										}
										// The kick follows the save attempt whether or not the
										// save succeeded.
										t.kickPlayer("§4§lDu wurdest wegen: §b" + banreason + "§4§lGebannt");
										p.sendMessage(Strafe + "§aDu hast den Spieler §6§l" + args[0] + " §avom Server gebannt");
									} else {
										p.sendMessage(Strafe + "§cDu darfst kein Teammitglied Bannen");
									}
								} else {
									p.sendMessage(Strafe + "§cDer Spieler ist nicht Online");
								}
							} catch (NullPointerException ex) {
								ex.fillInStackTrace();
								p.sendMessage(Strafe+"§cDer Spieler ist nicht Online");
							}
						} else {
							p.sendMessage(Strafe + "§cBitte benutze nur /ban <Spieler> <Grund>");
						}
					} else {
						p.sendMessage(Strafe + "§cBitte benutze nur /ban <Spieler> <Grund>");
					}	
				} else {
					p.sendMessage(noPerm);
				}
		return true;
	}

}
