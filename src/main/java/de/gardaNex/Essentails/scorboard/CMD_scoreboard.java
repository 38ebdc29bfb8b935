/*
 * Handles the /scoreboard command. It reads the message prefix and the on/off switch from
 * plugins/Essentials/config.yml, and the scoreboard texts from plugins/Essentials/Scoreboard.yml,
 * loading both fresh on every call. With permission, the sender can toggle the switch, reset all
 * texts to defaults, list the categories or coin colours, or overwrite the text of one category.
 * Each change is saved to its file at once, and every change except turning the board off then
 * runs ScoreboardAp.setScoreboard for each online player. Any other argument pattern prints the
 * same help block.
 */
package de.gardaNex.Essentails.scorboard;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Holds no fields, so every call works only from what it reads from disk.
 */
public class CMD_scoreboard implements CommandExecutor {

	/**
	 * The sender may be a player or the console; only sendMessage and hasPermission are used on
	 * it, so both can run every subcommand.
	 */
	public boolean onCommand(CommandSender player, Command command, String label, String[] args) {

		// Any other command name routed here does nothing and still returns true.
		if(command.getName().equalsIgnoreCase("scoreboard")) {
			
			// Re-read on every call, so edits to config.yml apply without a reload; aus and an
			// save this same object back whole.
			File config = new File("plugins/Essentials", "config.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
			
			// Colour codes written with & become §, every Â is removed, and one space is appended
			// so messages read "<prefix> text"; noPerm reuses that prefix.
			String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "")+" ";
			String noPerm = Prefix+cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
			
			// Players need Essentials.scoreboard; the console holds every permission and may use it
			// too, as with /reload and /st.
			if(player.hasPermission("Essentials.scoreboard")) {
				
				// A NullPointerException anywhere in the subcommands is caught below, and the
				// command then ends with no message.
				try {
				
				// Routes by argument count: two or more for set, exactly one for the keyword
				// subcommands, none for help.
				if(args.length >= 2) {
					
					if(args[0].equalsIgnoreCase("set")) {
						
						// Loaded only for set and standart; config.yml is not written on this
						// path.
						File scoreboardcfg = new File("plugins/Essentials", "Scoreboard.yml");
						FileConfiguration scoreboardc = YamlConfiguration.loadConfiguration(scoreboardcfg);
						
						String kategorie = args[1];
						
						// Only keys already present in Scoreboard.yml are accepted, so on a file
						// with none of these keys, such as one standart has never written, every
						// category is rejected.
						if(scoreboardc.contains(kategorie)) {
							
							String stehtscoreboard = "";
							
							// Joins args[2] onwards with a space after each word, the last one
							// included; for "set Titel Mein Server" the text is "Mein Server " (12
							// characters).
							for(int i = 2; i != args.length; i++) {
								
								stehtscoreboard = stehtscoreboard + args[i]+" ";
								
							}
							
							// The limit counts that trailing space, so a single 16-character word
							// becomes 17 and is refused. The check also runs before the colour
							// check, so "Blau" followed by enough extra words is refused even
							// though only "Blau" would be stored.
							if(stehtscoreboard.length() <= 16) {
							
							// With only "set <Kategorie>" there is no args[2], so the empty text is
							// stored; colour names count only for Coins-Farbe.
							String Farbe = args.length > 2 && kategorie.equalsIgnoreCase("Coins-Farbe") ? args[2] : "";
							
							// A known colour name as the first word stores only that word, and any
							// later words are dropped.
							if(Farbe.equalsIgnoreCase("Blau")) {
								
								// Each colour branch stores the word as typed, so "blau" stays
								// "blau"; only the message spells it in its listed form.
								player.sendMessage(Prefix+"§aDu hast die Farbe der Coins in §bBlau §ageändert");
								scoreboardc.set(kategorie, Farbe);
								
							}else if(Farbe.equalsIgnoreCase("Lila")) {
								
								
								player.sendMessage(Prefix+"§aDu hast die Farbe der Coins in §5Lila §ageändert");
								scoreboardc.set(kategorie, Farbe);
								
								
								
							}else if(Farbe.equalsIgnoreCase("Hellgrün")) {
								
								
								player.sendMessage(Prefix+"§aDu hast die Farbe der Coins in §aHellgrün §ageändert");
								scoreboardc.set(kategorie, Farbe);
								
								
							}else if(Farbe.equalsIgnoreCase("Dunkelgrün")) {
								
								
								player.sendMessage(Prefix+"§aDu hast die Farbe der Coins in §2Dunkelgrün §ageändert");
								scoreboardc.set(kategorie, Farbe);
								
								
							}else if(Farbe.equalsIgnoreCase("Dunkelblau")) {
								
								
								player.sendMessage(Prefix+"§aDu hast die Farbe der Coins in §1Dunkelblau §ageändert");
								scoreboardc.set(kategorie, Farbe);
								
							}else if(Farbe.equalsIgnoreCase("Pink")) {
								
								player.sendMessage(Prefix+"§aDu hast die Farbe der Coins in §dPink §ageändert");
								scoreboardc.set(kategorie, Farbe);
								
							}else if(Farbe.equalsIgnoreCase("Aqua")) {
								
								player.sendMessage(Prefix+"§aDu hast die Farbe der Coins in §3Aqua §ageändert");
								scoreboardc.set(kategorie, Farbe);
								
							}else if(Farbe.equalsIgnoreCase("Rot")) {
								
								player.sendMessage(Prefix+"§aDu hast die Farbe der Coins in §4Rot §ageändert");
								scoreboardc.set(kategorie, Farbe);
								
							}else if(Farbe.equalsIgnoreCase("Orange")) {
								
								player.sendMessage(Prefix+"§aDu hast die Farbe der Coins in §6Orange §ageändert");
								scoreboardc.set(kategorie, Farbe);
								
							}else if(Farbe.equalsIgnoreCase("Grau")) {
								
								player.sendMessage(Prefix+"§aDu hast die Farbe der Coins in §7Grau §ageändert");
								scoreboardc.set(kategorie, Farbe);
								
							}else if(Farbe.equalsIgnoreCase("Weiß")) {
								
								player.sendMessage(Prefix+"§aDu hast die Farbe der Coins in §fWeiß §ageändert");
								scoreboardc.set(kategorie, Farbe);
								
							}else if(Farbe.equalsIgnoreCase("HellRot")) {
								
								player.sendMessage(Prefix+"§aDu hast die Farbe der Coins in §cHellRot §ageändert");
								scoreboardc.set(kategorie, Farbe);
								
							}else if(Farbe.equalsIgnoreCase("Gelb")) {
								
								player.sendMessage(Prefix+"§aDu hast die Farbe der Coins in §eGelb §ageändert");
								scoreboardc.set(kategorie, Farbe);
								
							}else {
							
							
							// Reached for any category other than Coins-Farbe, and for Coins-Farbe
							// when the first word is not a known colour, which then stores the
							// full joined text.
							scoreboardc.set(kategorie, stehtscoreboard);
							player.sendMessage(Prefix+"§aDu hast die Kategorie §5§l"+kategorie+" §aim Scoreboard verändert");
							
							
							}
							
							try {
								// A failed save is only printed to the console; the sender already
								// got the success message and the players below are refreshed
								// regardless.
								scoreboardc.save(scoreboardcfg);
							} catch (IOException e) {
								e.printStackTrace();
							}
							
							// Runs for every online player, not just the sender, because
							// Scoreboard.yml holds one set of texts for everyone.
							for(Player all : Bukkit.getOnlinePlayers()) {
								ScoreboardAp.setScoreboard(all);
							}
							
							}else {
								
								player.sendMessage(Prefix+"§cWas ins Scorboard muss ist zu lang und darf nur 16 Zeichen beinhalten");
								
							}
							
						}else {
							
							player.sendMessage(Prefix+"§cDies ist keine Kategorie aus dem Scoreboard");
							
							
						}
						
					}else {
						
						// Two or more arguments whose first is not set land here, with the same
						// help as the other cases; set given alone goes to the one-argument branch
						// and also ends in help.
						player.sendMessage("§8§l»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»");
						player.sendMessage(Prefix+"§aStelle das Scoreboard aus mit §5/scoreboard aus §aoder wieder an mit §5/scoreboard an");
						player.sendMessage(Prefix+"§aStelle die Standarts ein mit §5/scoreboard standart");
						player.sendMessage(Prefix+"§aZeige dir die Kategorien an mit §5/scoreboard kategorie");
						player.sendMessage(Prefix+"§aZeige dir die Farben für die Coins an mit §5/scoreboard farben");
						player.sendMessage(Prefix+"§aOder ändere die Kategorie mit §5/scoreboard set <Kategorie> <Was ins Scoreboard kommt>");
						player.sendMessage("§8§l»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»");
						
					}
					
				}else if(args.length == 1) {
					
					
					// Overwrites all 14 categories with defaults, replacing any custom text, then
					// saves and refreshes everyone; the sender gets no confirmation.
					if(args[0].equalsIgnoreCase("standart")) {
						
						File scoreboardcfg = new File("plugins/Essentials", "Scoreboard.yml");
						FileConfiguration scoreboardc = YamlConfiguration.loadConfiguration(scoreboardcfg);
						
						// Values are stored with their & codes; in this class only the prefix from
						// config.yml is translated.
						scoreboardc.set("Titel", "&aDein Server Name");
						
						scoreboardc.set("Rang", "&lRang:");
						
						scoreboardc.set("Owner", "&4&lOwner");
						
						scoreboardc.set("Admin", "&4Admin");
						
						scoreboardc.set("Dev", "&9&lDev");
						
						scoreboardc.set("Moderator", "&cModerator");
						
						scoreboardc.set("Supporter", "&2Supporter");
						
						scoreboardc.set("YouTuber", "&5YouTuber");
						

						scoreboardc.set("Premium", "&6Premium");
						
						scoreboardc.set("Spieler", "&7Spieler");
						
						scoreboardc.set("Coins", "&6Coins:");
						
						scoreboardc.set("Coins-Farbe", "Blau");
						
						scoreboardc.set("TS", "Teamspeak:");
						
						scoreboardc.set("TS-IP", "&aDein-Server.de");
						
						
						try {
							scoreboardc.save(scoreboardcfg);
						} catch (IOException e) {
							e.printStackTrace();
						}
						
						
						
						for(Player all : Bukkit.getOnlinePlayers()) {
							ScoreboardAp.setScoreboard(all);
						}
						
						
					}else if(args[0].equalsIgnoreCase("kategorie")) {
						
						// These are the same 14 keys that standart writes, and set accepts only
						// keys present in the file, so this list and standart must change
						// together.
						player.sendMessage(Prefix+"§dKategorie: §5Titel");
						player.sendMessage(Prefix+"§dKategorie: §5Rang");
						player.sendMessage(Prefix+"§dKategorie: §5Owner");
						player.sendMessage(Prefix+"§dKategorie: §5Admin");
						player.sendMessage(Prefix+"§dKategorie: §5Dev");
						player.sendMessage(Prefix+"§dKategorie: §5Moderator");
						player.sendMessage(Prefix+"§dKategorie: §5Supporter");
						player.sendMessage(Prefix+"§dKategorie: §5YouTuber");
						player.sendMessage(Prefix+"§dKategorie: §5Premium");
						player.sendMessage(Prefix+"§dKategorie: §5Spieler");
						player.sendMessage(Prefix+"§dKategorie: §5Coins");
						player.sendMessage(Prefix+"§dKategorie: §5Coins-Farbe");
						player.sendMessage(Prefix+"§dKategorie: §5TS");
						player.sendMessage(Prefix+"§dKategorie: §5TS-IP");
						
						
					}else if(args[0].equalsIgnoreCase("aus") || args[0].equalsIgnoreCase("an")) {
						
						if(args[0].equalsIgnoreCase("aus")) {
							
							
							// A missing key or a non-boolean value counts as off, so "already
							// disabled" is reported.
							if(cfg.getBoolean("Scoreboard")) {
								
								// Only config.yml is written; unlike an, no scoreboard is rebuilt
								// for online players here.
								cfg.set("Scoreboard", false);
								
								try {
									cfg.save(config);
								} catch (IOException e) {
									e.printStackTrace();
								}
								player.sendMessage(Prefix+"§aDas Scoreboard wurde §cdeaktiviert");
							}else {
								
								player.sendMessage(Prefix+"§4Das Scoreboard ist bereits §cdeaktiviert");
								
							}
							
							
							
							
							
						}else if(args[0].equalsIgnoreCase("an")) {
							
							// get returns null for a missing key, which fails this test, so on a
							// config without the key aus reports already off while an reports
							// already on. Only a stored false lets an proceed.
							if(cfg.get("Scoreboard") == Boolean.FALSE) {
								
							
							cfg.set("Scoreboard", true);
							
							try {
								cfg.save(config);
							} catch (IOException e) {
								e.printStackTrace();
							}
							
							// Rebuilt for every online player right after the switch is saved.
							for(Player all : Bukkit.getOnlinePlayers()) {
								ScoreboardAp.setScoreboard(all);
							}
							player.sendMessage(Prefix+"§aDas Scoreboard wurde §baktiviert");
							
							
							}else {
								
								player.sendMessage(Prefix+"§4Das Scoreboard ist bereits §baktiviert");
								
								
								
							}
							
						}
						
						
					}else if(args[0].equalsIgnoreCase("farben")) {
						
						// The 13 names listed match the 13 colour branches in set; that comparison
						// ignores case, so Hellrot here and HellRot there are the same entry.
						player.sendMessage(Prefix+"§a§lEs gibt die folgenden Farben zur Auswahl: §bBlau, §1Dunkelblau, §3Aqua, §5Lila, §dPink, §aHellgrün, §2Dunkelgrün, §4Rot, §cHellrot, §6Orange, §eGelb, §7Grau, §fWeiß");
						
					}else {
						
						player.sendMessage("§8§l»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»");
						player.sendMessage(Prefix+"§aStelle das Scoreboard aus mit §5/scoreboard aus §aoder wieder an mit §5/scoreboard an");
						player.sendMessage(Prefix+"§aStelle die Standarts ein mit §5/scoreboard standart");
						player.sendMessage(Prefix+"§aZeige dir die Kategorien an mit §5/scoreboard kategorie");
						player.sendMessage(Prefix+"§aZeige dir die Farben für die Coins an mit §5/scoreboard farben");
						player.sendMessage(Prefix+"§aOder ändere die Kategorie mit §5/scoreboard set <Kategorie> <Was ins Scoreboard kommt>");
						player.sendMessage("§8§l»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»");
						
						
					}
					
				}else if(args.length == 0) {
					
					// With no arguments only this help block is sent, and Scoreboard.yml is not
					// read.
					player.sendMessage("§8§l»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»");
					player.sendMessage(Prefix+"§aStelle das Scoreboard aus mit §5/scoreboard aus §aoder wieder an mit §5/scoreboard an");
					player.sendMessage(Prefix+"§aStelle die Standarts ein mit §5/scoreboard standart");
					player.sendMessage(Prefix+"§aZeige dir die Kategorien an mit §5/scoreboard kategorie");
					player.sendMessage(Prefix+"§aZeige dir die Farben für die Coins an mit §5/scoreboard farben");
					player.sendMessage(Prefix+"§aOder ändere die Kategorie mit §5/scoreboard set <Kategorie> <Was ins Scoreboard kommt>");
					player.sendMessage("§8§l»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»");
					
				}
				
				
				
				} catch (NullPointerException ex) {
					// fillInStackTrace only records the stack on the exception; nothing is printed
					// or sent, so the failing subcommand ends silently.
					ex.fillInStackTrace();
				}
				
			}else {
				
				player.sendMessage(noPerm);
				
			}
			
		}
		
		// Returned on every path, even without permission or for another command name, so Bukkit
		// never shows the command's usage message.
		return true;
	}

}
