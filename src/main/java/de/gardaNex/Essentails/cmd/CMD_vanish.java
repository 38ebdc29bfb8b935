/*
 * Handles /vanish as a toggle: whether the sender is already in the static vanish list decides if
 * they are hidden or shown again. Hiding walks every online player, hiding the sender from those
 * without Essentials.vanish.admin and notifying those who have it. Showing makes the sender
 * visible to everyone and notifies the admins. A sender without Essentials.vanish gets no reply.
 */
package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.main.Main;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_vanish implements CommandExecutor {

    /**
     * Static list of the players who are currently vanished, so it lasts across command calls. It
     * holds Player objects, so membership follows that player instance.
     */
    public static ArrayList<Player> vanish = new ArrayList<>();

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player) sender;
        File config = new File("plugins/Essentials", "config.yml");
        FileConfiguration cfg =  YamlConfiguration.loadConfiguration(config);

        String Prefix  = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "")+" ";
        String noPerm  = Prefix+ cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â","");
        String Strafe  = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "")+" ";
        String Coins   = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "")+" ";

        if(p.hasPermission("Essentials.vanish")){
            if(!vanish.contains(p)){
                p.sendMessage(Prefix+"§aDu bist nun im Vanish-Modus");
                vanish.add(p);
                // The loop also visits the sender, who either hides from themself or, with the
                // admin permission, receives the notice too. Players who join later are not
                // covered by this loop.
                for(Player all: Bukkit.getOnlinePlayers()){
                    // Players with the admin permission still see the vanished player and are told
                    // instead.
                    if(!all.hasPermission("Essentials.vanish.admin")){
                        all.hidePlayer(p);
                    }else {
                        all.sendMessage(Prefix+"§aDer Spieler §6§l"+ Main.SpielerPrefix(p.getName())+"§a ist nun im Vanish-Modus");
                    }
                }
            }else{
                vanish.remove(p);
                p.sendMessage(Prefix+"§aDu bist nun §cnicht §a mehr im Vanish-Modus");
                for(Player all: Bukkit.getOnlinePlayers()){
                    // Every online player is shown the sender, including admins who never hid
                    // them.
                    all.showPlayer(p);
                    if(all.hasPermission("Essentials.vanish.admin")) {
                        all.sendMessage(Prefix + "§aDer Spieler §6§l" + Main.SpielerPrefix(p.getName()) + "§a ist nun §cnicht mehr §aim Vanish-Modus");
                    }
                }
            }
        }

        return true;
    }

}
