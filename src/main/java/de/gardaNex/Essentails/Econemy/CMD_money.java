/*
 * Handles the money, eco and pay commands by reading config.yml and Econemy.yml from
 * plugins/Essentials again on every call. Each balance is stored as an integer under the player's
 * UUID string as a top-level key. The Coins switch in config.yml gates all three commands: money
 * reads a balance, eco lets holders of Essentials.Econemy add, remove or set coins for an online
 * player, and pay moves coins between two online players. Every change is saved to Econemy.yml
 * before the affected scoreboards are updated, so the file on disk is the only state the branches
 * share.
 */
package de.gardaNex.Essentails.Econemy;

import de.gardaNex.Essentails.main.Main;
import de.gardaNex.Essentails.scorboard.ScoreboardAp;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_money implements CommandExecutor{

	/**
	 * Dispatches on the command name rather than the typed label, so aliases reach the same
	 * branch, and always returns true, so Bukkit never falls back to the usage text from
	 * plugin.yml.
	 */
	public boolean onCommand(CommandSender sender, Command c, String label,String[] args) {
		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		// getBoolean yields false for a missing key, so an absent Coins entry disables the economy
		// just like an explicit false.
		if(cfg.getBoolean("Coins")) {
			if (c.getName().equalsIgnoreCase("money")) {
				// Colour codes written with & in config.yml become the § form the client renders,
				// every Â is stripped, and the trailing space separates the prefix from the
				// message.
				String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
				String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
				String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "") + " ";
				String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "") + " ";
				
				File money = new File("plugins/Essentials", "Econemy.yml");
				FileConfiguration moneycfg = YamlConfiguration.loadConfiguration(money);
				// The cast happens before any argument check, so this branch relies on a player
				// sender.
				Player p = (Player) sender;
				if (args.length == 0) {
					// getInt returns 0 for a UUID with no entry, so a player the economy has never
					// stored shows a balance of 0.
					String geld = String.valueOf(moneycfg.getInt(p.getUniqueId().toString()));
					p.sendMessage(Coins + "§aKontostand §e" + geld);
				} else if (args.length == 1) {
					if (p.hasPermission("Essentials.Econemy")) {
						try {
						OfflinePlayer t = Bukkit.getOfflinePlayer(args[0]);
						// Whether the player exists is decided by whether Econemy.yml already
						// holds a key for the resolved UUID, not by the lookup itself.
						if(moneycfg.contains(t.getUniqueId().toString())) {
							String geld = String.valueOf(moneycfg.getInt(t.getUniqueId().toString()));
							// Online targets have their name passed through Main.PrefixPlayer,
							// while offline ones show the raw name.
							p.sendMessage(Coins + "§aKontostand von §6§l" + (t.isOnline() ? Main.PrefixPlayer(t.getName()) : t.getName()) + "§e " + geld);
						} else {
							p.sendMessage(Coins + "§cDer Spieler war noch nie auf dem Server");
						}
					}catch (Exception ex) {
							// Any exception from the lookup or read is reported as the target
							// being offline and ends the command early.
							ex.fillInStackTrace();
							p.sendMessage(Coins + "§cDer Spieler ist nicht Online");
							return true;
						}
					} else {
						p.sendMessage(noPerm);
					}
				} else {
					// With two or more arguments the usage hint depends on permission, and only
					// Essentials.Econemy holders are told about the player argument.
					if (p.hasPermission("Essentials.Econemy")) {
						p.sendMessage(Coins + "§cBitte benutze nur /money <Spieler>");
					} else {
						p.sendMessage(Coins + "§cBitte benutze nur /money");
					}
				}
			
			
			
			
			} else if (c.getName().equalsIgnoreCase("eco")) {
				String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
				String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
				String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "") + " ";
				String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "") + " ";
				
				File money = new File("plugins/Essentials", "Econemy.yml");
				FileConfiguration moneycfg = YamlConfiguration.loadConfiguration(money);
				Player p = (Player) sender;
				// Every eco action needs Essentials.Econemy and exactly three arguments: action,
				// online player name and amount.
				if(p.hasPermission("Essentials.Econemy")) {
					if(args.length == 3) {
						// The online check runs before the action is examined, so an unknown
						// action combined with an offline name reports the player as offline.
						if(Bukkit.getPlayer(args[1]) == null) {
							p.sendMessage(Coins + "§cDer Spieler ist nicht Online");
						} else if(args[0].equalsIgnoreCase("add")) {
							Player t = Bukkit.getPlayer(args[1]);
							// The amount is added to the current balance, with a missing entry
							// counting as 0. For example, balance 50 plus 20 stores 70. A
							// non-numeric amount throws NumberFormatException from parseInt.
							int addgeld = moneycfg.getInt(t.getUniqueId().toString()) +  Integer.parseInt(args[2]);
							moneycfg.set(t.getUniqueId().toString(), addgeld);
							try {
								moneycfg.save(money);
							} catch (IOException e) {
								e.printStackTrace();
							}
							p.sendMessage(Coins + "§aDu hast dem Spieler §6§l" + Main.SpielerPrefix(t.getName())+ "§5§l " + args[2] +" Coins §agegeben");
							ScoreboardAp.updateScoreboard(t);
						} else if(args[0].equalsIgnoreCase("remove")) {
							Player t = Bukkit.getPlayer(args[1]);
							int removegeld = moneycfg.getInt(t.getUniqueId().toString()) -  Integer.parseInt(args[2]);
							// The difference is computed first but stored only when the amount
							// does not exceed the balance. For example, with a balance of 30,
							// removing 40 is refused and leaves 30, while removing 30 leaves 0.
							if(Integer.parseInt(args[2]) <= moneycfg.getInt(t.getUniqueId().toString())) {
								moneycfg.set(t.getUniqueId().toString(), removegeld);
								try {
									moneycfg.save(money);
								} catch (IOException e) {
									e.printStackTrace();
								}
								p.sendMessage(Coins + "§aDu hast dem Spieler §6§l" + Main.SpielerPrefix(t.getName())+ "§5§l " + args[2] +" Coins §cabgezogen");
								ScoreboardAp.updateScoreboard(t);
							} else {
								p.sendMessage(Coins + "§cDer Spieler §6§l" + Main.SpielerPrefix(t.getName()) + " §cbesitzt nicht so viele Coins");
							}
						} else if(args[0].equalsIgnoreCase("set")) {
							Player t = Bukkit.getPlayer(args[1]);
							int setgeld = Integer.parseInt(args[2]);
							// Only strictly positive amounts are stored, so set with 0 is refused
							// together with negative values.
							if(setgeld > 0) {
								moneycfg.set(t.getUniqueId().toString(), setgeld);
								try {
									moneycfg.save(money);
								} catch (IOException e) {
									e.printStackTrace();
								}
								p.sendMessage(Coins + "§aDu hast dem Spieler §6§l" + Main.SpielerPrefix(t.getName())+ "§5§l " + args[2] + " Coins §agesetzt");
								ScoreboardAp.updateScoreboard(t);
							} else {
								p.sendMessage(Coins + "§aDu kannst ihm kein - Geld setzten");
							}
						} else {
							p.sendMessage(Coins + "§cBitte benutze nur /eco <add/remove/set> <Spieler> <Betrag>");
						}
					} else {
						p.sendMessage(Coins + "§cBitte benutze nur /eco <add/remove/set> <Spieler> <Betrag>");
					}
					
				} else {
					p.sendMessage(noPerm);
				}
				
				
				
			} else if(c.getName().equalsIgnoreCase("pay")) {
				String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
				String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "") + " ";
				Player p = (Player) sender;
				// pay takes the receiver name and the amount. The receiver must be online and must
				// differ from the sender by case-insensitive name.
				if(args.length == 2) {
					Player t = Bukkit.getPlayer(args[0]);
					if(t != null && t.isOnline()) {
						if(!t.getName().equalsIgnoreCase(p.getName())) {
                File money = new File("plugins/Essentials","Econemy.yml");
                FileConfiguration moneycfg = YamlConfiguration.loadConfiguration(money);
                int playergeld = moneycfg.getInt(p.getUniqueId().toString());
                    int paygeld = Integer.parseInt(args[1]);
                    // negative amounts would take coins from the receiver
                    if(paygeld > 0 && paygeld <= playergeld) {
                        // Both new balances come from the same loaded copy and are written in one
                        // save. For example, sender 100, receiver 10 and amount 25 give 75 and 35.
                        int premove = playergeld - paygeld;
                        int taddgeld = moneycfg.getInt(t.getUniqueId().toString()) + paygeld;
                        moneycfg.set(p.getUniqueId().toString(),premove);
                        moneycfg.set(t.getUniqueId().toString(),taddgeld);
                        try {
                            moneycfg.save(money);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Both scoreboards are updated only after the save has been attempted.
                        ScoreboardAp.updateScoreboard(p);
                        ScoreboardAp.updateScoreboard(t);
                        p.sendMessage(Coins + "§aDu hast dem Spieler §6§l" + Main.SpielerPrefix(t.getName()) + "§5 " + paygeld + " Coins §agegeben");
                        t.sendMessage(Coins + "§aDer Spieler §6§l" + Main.SpielerPrefix(p.getName()) + " §ahat dir§5 " + paygeld + " Coins §agegeben");
                    } else {
                        // This reply is also sent for zero or negative amounts, because they fail
                        // the same condition.
                        p.sendMessage(Coins+"§cDu bestitzt nicht so viele Coins");
                    }

						} else {
							p.sendMessage(Coins + "§cDu darfst dir keine Coins Payen");
						}
					} else {
						p.sendMessage(Coins + "§cDer Spieler ist nicht Online");
					}
				} else {
					p.sendMessage(Coins + "§cBitte benutze nur /pay <Spieler> <Betrag>");
				}
			}
		} else {
			// Sent through the sender without a Player cast, so the console also gets this reply
			// while Coins is off.
			sender.sendMessage(cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " §4§lDas Econemy System wurde §c§ldeaktiviert");
		}
		return true;
	}
}
