/*
 * Handles /wartung an|aus, which switches a maintenance mode built on the server whitelist.
 * Turning it on enables the whitelist, broadcasts the change and kicks every online player lacking
 * Essentials.wartung.join. Turning it off only disables the whitelist and broadcasts. A sender
 * without Essentials.wartung gets the no-permission text from config.yml.
 */
package de.gardaNex.Essentails.cmd;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_wartung implements CommandExecutor {

    public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
        File config = new File("plugins/Essentials", "config.yml");
        FileConfiguration cfg =  YamlConfiguration.loadConfiguration(config);

        String Prefix  = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "")+" ";
        String noPerm  = Prefix+ cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â","");
        String Strafe  = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "")+" ";
        String Coins   = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "")+" ";

        // Only messages go to the sender, so the console can use it too.
        if(p.hasPermission("Essentials.wartung")){

            // No argument or an unknown word gets the usage hint, while two or more arguments get
            // no answer at all.
            if(args.length==0){
                p.sendMessage(Prefix+ "§cBitte benutze nur /wartung <an/aus>");
            }else if(args.length==1){
                // Both keywords are compared case-insensitively, so "AN" also switches the mode
                // on.
                if(args[0].equalsIgnoreCase("an")){
                    // A calling player is whitelisted first so that turning on the whitelist does
                    // not lock them out.
                    if (p instanceof Player) {
                        ((Player) p).setWhitelisted(true);
                    }
                    Bukkit.setWhitelist(true);
                    // The broadcast goes out before the kick loop, so players about to be removed
                    // receive it too before being kicked with their own message.
                    Bukkit.broadcastMessage(Prefix+"§b§lDer Wartungs-Modus wurde Aktiviert");
                    for(Player all: Bukkit.getOnlinePlayers()){
                        if(!all.hasPermission("Essentials.wartung.join")) {
                            all.kickPlayer("§4§lDer Wartungs-Modus wurde Aktiviert");
                        }
                    }
                }else if(args[0].equalsIgnoreCase("aus")){
                    // Whitelist entries are left in place, including the caller who was added when
                    // the mode was switched on.
                    Bukkit.setWhitelist(false);
                    Bukkit.broadcastMessage(Prefix+"§c§lDer Wartungs-Modus wurde Deaktiviert");
                }else{
                    p.sendMessage(Prefix+ "§cBitte benutze nur /wartung <an/aus>");
                }
            }
        }else{
            p.sendMessage(noPerm);
        }

        return true;
    }

}
