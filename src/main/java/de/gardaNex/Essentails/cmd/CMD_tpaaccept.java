/*
 * Accepts the pending teleport requests that CMD_tpa stores. With no argument, it takes the
 * sender's /tpa entry, moves that requester to the sender and removes the entry. With one name, it
 * checks that the named player is the sender's recorded /tpaall requester, then moves the sender
 * to them and removes the entry. Prefix texts come from config.yml, which is read again on each
 * call.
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

public class CMD_tpaaccept implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        Player t = (Player)sender;
        File config = new File("plugins/Essentials", "config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
        String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
        String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
        String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "") + " ";
        String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "") + " ";
        try {
            if (args.length == 0) {
                // The map is keyed by the asked player, who is the one accepting, so the requester
                // is found through the sender.
                if (CMD_tpa.tpa.get(t) == null) {
                    t.sendMessage(Prefix + "§aDu hast keine Tpa anfrage erhalten");
                } else {
                    // In this form the requester moves to the accepting player; the one-name form
                    // below moves the other way.
                    CMD_tpa.tpa.get(t).teleport(t.getLocation());
                    t.sendMessage(Prefix + "§aDu wurdest zu §6§l" + Main.SpielerPrefix(CMD_tpa.tpa.get(t).getName()) + "§a teleportiert");
                    CMD_tpa.tpa.get(t).sendMessage(Prefix + "§aDer Spieler §6§l" + Main.SpielerPrefix(t.getName()) + " §a hat deine Tpa angenommen");
                    // The entry is removed last because the message lines above still look up the
                    // requester through it.
                    CMD_tpa.tpa.remove(t);
                }
            } else if (args.length == 1) {
                Player p = Bukkit.getPlayer(args[0]);
                // Passes only if the named player sent this sender a /tpaall; an unknown name
                // gives a null p, which counts as no request.
                if (p == null || CMD_tpa.tpaall.get(t) != p) {
                    t.sendMessage(Prefix + "§aDu hast keine Tpa anfrage erhalten");
                } else {
                    // The /tpaall form moves the accepting sender to the requester, the reverse of
                    // the no-argument form.
                    t.teleport(p.getLocation());
                    t.sendMessage(Prefix + "§aDu wurdest zu §6§l" + Main.SpielerPrefix(p.getName()) + "§a teleportiert");
                    p.sendMessage(Prefix + "§aDer Spieler §6§l" + Main.SpielerPrefix(t.getName()) + " §a hat deine Tpa angenommen");
                    // Each asked player accepts once.
                    CMD_tpa.tpaall.remove(t);
                }
            } else {
                // Two or more arguments end here; a NullPointerException caught below gets the
                // same reply.
                t.sendMessage(Prefix + "§cBitte benutze nur /tpaaccpet");
            }
        } catch (NullPointerException ex) {
            ex.fillInStackTrace();
            t.sendMessage(Prefix + "§cBitte benutze nur /tpaaccpet");
        }

        return true;
    }
}
