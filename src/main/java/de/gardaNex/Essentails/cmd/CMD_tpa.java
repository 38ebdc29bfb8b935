/*
 * Handles both /tpa and /tpaall, chosen by the registered command name, and keeps pending requests
 * in static maps that CMD_tpaaccept reads and clears. /tpa <name> records the named player as
 * asked by the sender, unless that player has opted out through tpatoggle; /tpa toggle flips the
 * sender's own opt-out. /tpaall, which needs Essentials.Tpaall, records every other online player
 * as asked by the sender. Each map holds one requester per asked player, so a newer /tpa to the
 * same player replaces the earlier requester.
 */
package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.main.Main;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_tpa implements CommandExecutor {
    /**
     * Maps the asked player to the requester. CMD_tpaaccept with no argument reads this entry,
     * moves the requester and removes the entry.
     */
    public static HashMap<Player, Player> tpa = new HashMap<>();
    /**
     * Maps each player asked by /tpaall to the requester; a new /tpaall replaces an earlier one.
     */
    public static HashMap<Player, Player> tpaall = new HashMap<>();
    /**
     * Players who refuse /tpa requests. Only the /tpa branch checks this list; the /tpaall loop
     * does not.
     */
    public static ArrayList<Player> tpatoggle = new ArrayList<>();

    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        // Only a player can send tpa requests; the console is told so.
        if (!(sender instanceof Player)) {
            sender.sendMessage(Main.Prefix + "§4§lDas ist ein Ingame Befehl");
            return true;
        }
        Player p = (Player)sender;
        // Matching on cmd.getName() rather than the label sends aliases of each command into the
        // same branch.
        if (cmd.getName().equalsIgnoreCase("tpa")) {
            File config = new File("plugins/Essentials", "config.yml");
            FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
            String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
            if (args.length == 1) {
                // The lookup happens before the toggle test, so for "toggle" the result is never
                // used.
                Player t = Bukkit.getPlayer(args[0]);
                if (args[0].equalsIgnoreCase("toggle")) {
                    if (tpatoggle.contains(p)) {
                        tpatoggle.remove(p);
                        p.sendMessage(Prefix + "§aDu bekommst nun wieder tpa anfragen");
                    } else {
                        tpatoggle.add(p);
                        p.sendMessage(Prefix + "§aDu bekommst nun §ckeine §atpa anfragen mehr");
                    }
                } else {
                    try {
                        // The typed name must equal the found player's full name, ignoring case. A
                        // null lookup throws here and is caught below, and the sender gets the
                        // usage line.
                        if (args[0].equalsIgnoreCase(t.getName())) {
                            if (t.isOnline()) {
                                if (tpatoggle.contains(t)) {
                                    p.sendMessage(Prefix + "§cDieser Spieler möchte keine Tpa anfragen bekommen!");
                                } else {
                                    // put replaces any earlier requester recorded for t, so only
                                    // the latest /tpa to a player can be accepted.
                                    tpa.put(t, p);
                                    p.sendMessage(Prefix + "§aDu hast dem Spieler §6§l" + Main.SpielerPrefix(t.getName()) + " §aerfolgreich eine anfrage gestellt");
                                    t.sendMessage(Prefix + "§aDer Spieler §6§l" + Main.SpielerPrefix(p.getName()) + " §amöchte sich zu dir Teleportieren");
                                    t.sendMessage("§8§m===========================================");
                                    t.sendMessage("§b             tpaaccept §azum annehmen");
                                    t.sendMessage("§c             tpadeny §azum ablehnen");
                                    t.sendMessage("§8§m===========================================");
                                }
                            } else {
                                p.sendMessage(Prefix + "§cDieser Spieler ist nicht Online!");
                            }
                        } else {
                            p.sendMessage(Prefix + "§cBitte benutze nur /tpa <Spieler,toggle>");
                        }
                    } catch (NullPointerException ex) {
                        ex.fillInStackTrace();
                        p.sendMessage(Prefix + "§cBitte benutze nur /tpa <Spieler,toggle>");
                    }
                }
            } else {
                p.sendMessage(Prefix + "§cBitte benutze nur /tpa <Spieler,toggle>");
            }
        } else if (cmd.getName().equalsIgnoreCase("tpaall")) {
            File config = new File("plugins/Essentials", "config.yml");
            FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
            String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
            // The prefix is loaded before the permission check because the no-permission reply
            // below reuses it.
            if (p.hasPermission("Essentials.Tpaall")) {
                if (args.length == 0) {
                    // The confirmation is sent before the loop, so it appears even when no one
                    // else is online.
                    p.sendMessage(Prefix + "§aDu hast allen §aerfolgreich eine Anfrage gestellt");
                    try {
                        // Everyone but the sender is asked and recorded.
                        for (Player all : Bukkit.getOnlinePlayers()) {
                            // Skipping by name, ignoring case, keeps the sender out of both the
                            // map and the broadcast.
                            if (!all.getName().equalsIgnoreCase(p.getName())) {
                                tpaall.put(all, p);
                                all.sendMessage(Prefix + "§aDer Spieler §6§l" + Main.SpielerPrefix(p.getName()) + " §amöchte, das du zu ihm kommst");
                                all.sendMessage("§8§m===========================================");
                                all.sendMessage("§b             /tpaaccept <Name> §azum annehmen");
                                all.sendMessage("§8§m===========================================");
                            }
                        }
                    } catch (NullPointerException ex) {
                        ex.fillInStackTrace();
                        p.sendMessage(Prefix + "§cBitte benutze nur /tpa <Spieler,toggle>");
                    }
                } else {
                    p.sendMessage(Prefix + "§cBitte benutze nur /tpa <Spieler,toggle>");
                }
            } else {
                // Built inline here, since this branch does not prepare a separate no-permission
                // string; the key must exist, or replace fails on null.
                p.sendMessage(Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", ""));
            }
        }

        return true;
    }
}
