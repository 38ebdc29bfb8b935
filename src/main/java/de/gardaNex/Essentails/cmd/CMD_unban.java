/*
 * Handles /unban <name>: a sender with the Essentials.ban permission clears the ban flag of a
 * player recorded in plugins/Essentials/Banlist.yml, and the file is written back. Both config.yml
 * and the ban list are read fresh on every call, so edits made to them on disk are seen without a
 * reload. The player's entry stays in the file; only its Banned value changes to false.
 */
package de.gardaNex.Essentails.cmd;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_unban implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player) sender;
        File config = new File("plugins/Essentials", "config.yml");
        FileConfiguration cfg =  YamlConfiguration.loadConfiguration(config);

        String Prefix  = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "")+" ";
        String noPerm  = Prefix+ cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â","");
        String Strafe  = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "")+" ";
        String Coins   = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "")+" ";

        File banliste = new File("plugins/Essentials", "Banlist.yml");
        FileConfiguration banlist =  YamlConfiguration.loadConfiguration(banliste);

        if (p.hasPermission("Essentials.ban")) {
            if (args.length == 1) {
                // A player counts as known when the ban list holds any value under the name
                // exactly as typed. Otherwise the sender is told the player was never on the
                // server.
                if(banlist.getString(args[0])!=null) {
                    if (banlist.getBoolean(args[0] + ".Banned") == true) {
                        banlist.set(args[0] + ".Banned", false);
                        try {
                            // If saving fails, the stack trace is printed and the success message
                            // below is still sent.
                            banlist.save(banliste);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        p.sendMessage(Strafe + "§aDu hast den Spieler §6§l" + args[0] + " §aentbannt");
                    } else {
                        p.sendMessage(Strafe + "§cDer Spieler §6§l" + args[0] + " §c ist nicht gebannt");
                    }
                }else{
                    p.sendMessage(Strafe + "§cDer Spieler war noch nicht auf dem Server");
                }
            } else {
                p.sendMessage(Strafe + "§cBitte benutze nur /unban <Spieler>");
            }
        } else {
            p.sendMessage(noPerm);
        }

        return true;
    }

}
