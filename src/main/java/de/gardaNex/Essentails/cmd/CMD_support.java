/*
 * Runs the in-game support queue behind /support. Players without the Essentials.Support
 * permission add themselves to a waiting list in Supportwartelist.yml, under keys of the form
 * "Spieler.<name>". Staff with that permission can list, join, leave, ban or unban those players.
 * The waiting list and the ban list in Supportbanlist.yml (player name mapped to a boolean) are
 * reloaded from disk on every call and saved after each change. Live pairings exist only in
 * memory, in the two static collections, and last until leave or ban clears them.
 */
package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_support implements CommandExecutor {

    /**
     * The fields are filled once, when the executor is created, so later edits to the prefix texts
     * in config.yml do not reach this instance. The keys Prefix.Prefix, Prefix.Keine Rechte and
     * Prefix.Support must exist, because replace is called directly on what getString returns.
     * Each '&' becomes the '§' colour marker, and the character 'Â' is removed.
     */
    File config = new File("plugins/Essentials", "config.yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
    String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
    String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
    String SPrefix = cfg.getString("Prefix.Support").replace("&", "§").replace("Â", "") + " ";

    // Both directions are stored: supporter -> player and player -> supporter
    public static HashMap<Player, Player> support = new HashMap<>();
    /**
     * Holds only the helped side of each pairing, never the supporter. A player who is already
     * listed here cannot be joined by a second supporter.
     */
    public static ArrayList<Player> support2 = new ArrayList<>();


    @Override
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        if (s instanceof Player) {
            Player p = (Player) s;
            if (args.length == 2) {
                // The permission is checked before the subcommand is parsed, so an unknown
                // subcommand from a player without permission gets the no-permission message
                // rather than the usage line.
                if (p.hasPermission("Essentials.Support")) {
                    if (args[0].equalsIgnoreCase("join")) {
                        // This may be null for a name with no online player. That case is only
                        // tested further down, so a queued but offline name gets the "no longer
                        // online" reply rather than a failure.
                        Player spieler = Bukkit.getPlayer(args[1]);
                        File Supportlist = new File("plugins/Essentials/Support", "Supportwartelist.yml");
                        FileConfiguration slist = YamlConfiguration.loadConfiguration(Supportlist);
                        // The queue key is built from the name exactly as typed, and YAML keys are
                        // case-sensitive. For example, "join steve" does not find an entry stored
                        // as "Spieler.Steve" and gets the "needs no support" reply.
                        if (!(slist.get("Spieler." + args[1]) == null)) {
                            if (!support2.contains(spieler)) {
                                if (spieler != null && spieler.isOnline()) {
                                    // Because the map holds both directions, a player who is
                                    // currently being helped also counts as busy here.
                                    if (!support.containsKey(p)) {
                                        // All three updates are made together so that the list and
                                        // both map directions stay in step; leave and ban remove
                                        // the same three entries.
                                        support2.add(spieler);
                                        support.put(p, spieler);
                                        support.put(spieler, p);
                                        p.sendMessage(SPrefix + "§7Du Hilfst gerade: §a§l" + Main.SpielerPrefix(spieler.getName()));
                                        spieler.sendMessage(SPrefix + "§7Das Teammitglied: " + Main.SpielerPrefix(p.getName()) + " §7hilft dir nun");
                                    } else {
                                        p.sendMessage(SPrefix + "§cDu bist gerade in einem Support gespräch");
                                    }
                                } else {
                                    p.sendMessage(SPrefix + "§cDieser Spieler ist nicht mehr Online");
                                }
                            } else {
                                p.sendMessage(SPrefix + "§cDieser Spieler wird bereits §abearbeitet");
                            }
                        } else {
                            p.sendMessage(SPrefix + "§cDieser Spieler benötigt gerade keinen Support");
                        }
                    } else if (args[0].equalsIgnoreCase("leave")) {
                        // Leave succeeds only when args[1] names the sender's current partner,
                        // compared ignoring case.
                        Player spieler = support.get(p);
                        if (support.get(p) != null && support.get(p).getName().equalsIgnoreCase(args[1])) {
                            // The pairing is removed before the queue file is read, so the
                            // conversation ends in memory even when the else branch below reports
                            // that no queue entry was found.
                            support.remove(p);
                            support.remove(spieler);
                            support2.remove(spieler);
                            File Supportlist = new File("plugins/Essentials/Support", "Supportwartelist.yml");
                            FileConfiguration slist = YamlConfiguration.loadConfiguration(Supportlist);
                            // The queue entry is stored under the partner's own name, whatever case
                            // was typed.
                            if (!(slist.get("Spieler." + spieler.getName()) == null)) {
                                slist.set("Spieler." + spieler.getName(), null);
                                try {
                                    slist.save(Supportlist);
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                                p.sendMessage(SPrefix + "§cDas Support gespräch wurde beendet");
                                spieler.sendMessage(SPrefix + "§cDas Support gespräch wurde beendet");
                            } else {
                                p.sendMessage(SPrefix + "§cDieser Spieler ist nicht im Support");
                            }
                        } else {
                            p.sendMessage(SPrefix + "§cDu bist nicht mit diesem Spieler in einem Support gespräch");
                        }
                    } else if (args[0].equalsIgnoreCase("ban")) {
                        // Only a name that is still on the waiting list, matched exactly as typed,
                        // can be banned. The ban is stored under that same spelling with the value
                        // true.
                        File Supportban = new File("plugins/Essentials/Support", "Supportbanlist.yml");
                        FileConfiguration sbanlist = YamlConfiguration.loadConfiguration(Supportban);
                        File Supportlist = new File("plugins/Essentials/Support", "Supportwartelist.yml");
                        FileConfiguration slist = YamlConfiguration.loadConfiguration(Supportlist);
                        if (!(slist.get("Spieler." + args[1]) == null)) {
                            sbanlist.set(args[1], true);
                            p.sendMessage(SPrefix + "§8Du hast §c§l" + args[1] + " §8aus dem Ingame Support §4gebannt");
                            Player target = Bukkit.getPlayer(args[1]);
                            if (target != null) {
                                target.sendMessage(SPrefix + "§8Du wurdest aus dem Ingame Support §4gebannt");
                            }
                            try {
                                sbanlist.save(Supportban);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            p.sendMessage(SPrefix + "§cDieser Spieler ist nicht einmal im Support");
                        }
                        // This runs even when the name was not waiting. It drops whatever pairing
                        // the supporter has, whichever player it is with, on both sides.
                        if (support.containsKey(p)) {
                            Player spieler = support.get(p);
                            support.remove(p);
                            support.remove(spieler);
                            support2.remove(spieler);
                        }
                        // Removing the queue entry after the ban means the banned player no longer
                        // appears in list and can no longer be joined.
                        if (!(slist.get("Spieler." + args[1]) == null)) {
                            slist.set("Spieler." + args[1], null);
                            try {
                                slist.save(Supportlist);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                        }
                    } else if (args[0].equalsIgnoreCase("unban")) {
                        File Supportban = new File("plugins/Essentials/Support", "Supportbanlist.yml");
                        FileConfiguration sbanlist = YamlConfiguration.loadConfiguration(Supportban);
                        // getBoolean yields false for a missing key, so a name that was never
                        // banned goes to the else branch. Unbanning writes false rather than
                        // deleting the key, and the zero-argument branch treats false the same as
                        // a missing key.
                        if (sbanlist.getBoolean(args[1])) {
                            p.sendMessage(SPrefix + "§8Du hast §c§l" + args[1] + " §8aus dem Ingame Support §aentbannt");
                            Player target = Bukkit.getPlayer(args[1]);
                            if (target != null) {
                                target.sendMessage(SPrefix + "§8Du wurdest aus dem Ingame Support §aentbannt");
                            }
                            sbanlist.set(args[1], false);
                            try {
                                sbanlist.save(Supportban);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            p.sendMessage(SPrefix + "§cieser Spieler nicht mit vom Ingame Support gebannt");
                        }
                    } else {
                        p.sendMessage(SPrefix + "§cBitte benutze nur /support <list/join <Spieler>/leave <Spieler>/ban <Spieler>/unban <Spieler>");
                    }
                } else {
                    p.sendMessage(noPerm);
                }
            } else if (args.length == 1) {
                if (p.hasPermission("Essentials.Support")) {
                    // Each waiting name is appended with a trailing separator. For example, with
                    // Alex and Bo queued the result is the prefix followed by "§aAlex, §aBo, ".
                    String str = SPrefix;
                    try {
                        if (args[0].equalsIgnoreCase("list")) {
                            File Supportlist = new File("plugins/Essentials/Support", "Supportwartelist.yml");
                            FileConfiguration slist = YamlConfiguration.loadConfiguration(Supportlist);
                            // The key set is not empty when at least one "Spieler.<name>" entry
                            // remains; names removed by leave or ban were deleted by setting them
                            // to null.
                            if (slist.contains("Spieler") && !slist.getConfigurationSection("Spieler").getKeys(false).isEmpty()) {
                                // getKeys(false) returns only the direct children of Spieler,
                                // which are the queued names themselves.
                                for (String name : slist.getConfigurationSection("Spieler").getKeys(false)) {
                                    if (name == null && !slist.get("Spieler").equals("{}")) {
                                        p.sendMessage(SPrefix + "§cEs gibt noch keine Support anfragen");
                                    } else {
                                        str = str + "§a" + name + ", ";
                                    }


                                }
                                p.sendMessage(str);
                            } else {
                                p.sendMessage(SPrefix + "§cEs gibt noch keine Support anfragen");
                            }

                        } else {
                            p.sendMessage(SPrefix + "§cBitte benutze nur /support <list/join <Spieler>/leave <Spieler>/ban <Spieler>/unban <Spieler>");
                        }
                    } catch (NullPointerException ex) {
                        ex.fillInStackTrace();
                    }
                } else {
                    p.sendMessage(noPerm);
                }
            } else if (args.length == 0) {
                File Supportban = new File("plugins/Essentials/Support", "Supportbanlist.yml");
                FileConfiguration sbanlist = YamlConfiguration.loadConfiguration(Supportban);
                // The ban check comes first and uses the player's exact name, so a banned player
                // cannot queue whatever their permission.
                if (!(sbanlist.getBoolean(p.getName()) == true)) {
                    // Staff holding Essentials.Support cannot queue themselves and get the staff
                    // usage line instead.
                    if (!(p.hasPermission("Essentials.Support"))) {
                        File Supportlist = new File("plugins/Essentials/Support", "Supportwartelist.yml");
                        FileConfiguration slist = YamlConfiguration.loadConfiguration(Supportlist);
                        if (slist.get("Spieler." + p.getName()) == null) {
                            // The stored value is just the name; only the presence of the key is
                            // ever checked.
                            slist.set("Spieler." + p.getName(), p.getName());
                            try {
                                slist.save(Supportlist);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            p.sendMessage(SPrefix + "§7Du bist nun in der Warteschlange...");
                            // The alert goes only to online players who hold the support
                            // permission, so staff who join later learn of waiting players only
                            // through list.
                            for (Player all : Bukkit.getOnlinePlayers()) {
                                if (all.hasPermission("Essentials.Support")) {
                                    all.sendMessage(SPrefix + "§7 Der Spieler §a§l" + Main.SpielerPrefix(p.getName()) + "§7 braucht hilfe");
                                }
                            }
                        } else {
                            p.sendMessage(SPrefix + "§cDu bist bereits in der Warteschlange");
                        }
                    } else {
                        p.sendMessage(SPrefix + "§cBitte benutze nur /support <list/join <Spieler>/leave <Spieler>/ban <Spieler>/unban <Spieler>");
                    }
                } else {
                    p.sendMessage(SPrefix + "§cDu bist aus dem Ingame Support gebannt");
                }
            } else {
                // The usage text depends on the permission: staff see every subcommand, others
                // only the bare command.
                if (p.hasPermission("Essentials.Support")) {
                    p.sendMessage(SPrefix + "§cBitte benutze nur /support <list/join <Spieler>/leave <Spieler>/ban <Spieler>/unban <Spieler>");
                } else {
                    p.sendMessage(SPrefix + "§cBitte benutze nur §5/support");
                }
            }
        } else {
            s.sendMessage(SPrefix + "§4§lDas ist ein Ingame Befehl");
        }
        return true;
    }
}
