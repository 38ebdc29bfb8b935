/*
 * Implements /tp for holders of Essentials.tp. With one name, the sender is moved to that player;
 * with two names, the first player is moved to the second. The prefix texts are read from
 * config.yml again on every call. Bukkit.getPlayer gives null for a name that matches no online
 * player, so calling isOnline on it throws a NullPointerException, which is caught and reported as
 * "not online".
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

public class CMD_tp implements CommandExecutor {

    /**
     * Teleports the sender to one player, or moves the first named player to the second.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        // Only a player can teleport to a player; the console is told so.
        if (!(sender instanceof Player)) {
            sender.sendMessage(Main.Prefix + "§4§lDas ist ein Ingame Befehl");
            return true;
        }
        Player p = (Player) sender;
        // Reloading the config here means prefix changes show up without a restart; both prefix
        // keys must exist, or replace fails on null.
        File config = new File("plugins/Essentials", "config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

        String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
        String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");

        // The console is sent away earlier, so this permission check always applies to a player.
        if (p.hasPermission("Essentials.tp")) {
            if (args.length == 1) {
                Player t = Bukkit.getPlayer(args[0]);
                try {
                    if (t.isOnline()) {
                        p.teleport(t.getLocation());
                        p.sendMessage(Prefix + "§aDu bist nun bei §6§l" + args[0]);
                    } else {
                        p.sendMessage(Prefix + "Dieser Spieler ist nicht Online");
                    }
                } catch (NullPointerException ex) {
                    ex.fillInStackTrace();
                    p.sendMessage(Prefix + "§cDieser Spieler ist nicht Online");
                }
            } else if (args.length == 2) {
                // In the two-name form the sender does not move, only the first named player; the
                // sender may name themselves as either player.
                Player uno = Bukkit.getPlayer(args[0]);
                Player due = Bukkit.getPlayer(args[1]);
                try {
                    // If either lookup returned null, the && throws before teleporting, and the
                    // catch below sends the same reply as the else branch.
                    if (uno.isOnline() && due.isOnline()) {
                        uno.teleport(due.getLocation());
                        p.sendMessage(Prefix + "§aDu hast §6§l" + args[0] + "§a zu §6§l" + args[1] + "§a teleportiert");
                    } else {
                        p.sendMessage(Prefix + "§cEiner/Beide Spieler sind nicht Online!");
                    }
                } catch (NullPointerException ex) {
                    ex.fillInStackTrace();
                    p.sendMessage(Prefix + "§cEiner/Beide Spieler sind nicht Online!");
                }
            } else {
                // Zero arguments or more than two both end here.
                p.sendMessage(Prefix + "§cBitte benutze nur /tp <Spieler> Spieler>");
            }
        } else {
            p.sendMessage(noPerm);
        }
        return true;
    }
}
