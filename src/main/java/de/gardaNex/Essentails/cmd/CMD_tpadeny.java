/*
 * Handles /tpadeny, where the sender rejects a pending teleport request that CMD_tpa stored for
 * them. The request is looked up in the shared CMD_tpa.tpa map, which is keyed by the receiving
 * player. Both sides are told, and then the entry is removed so the request cannot be answered
 * again. Message prefixes are read from plugins/Essentials/config.yml on every call.
 */
package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.main.Main;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_tpadeny implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player player = (Player) sender;
        File config = new File("plugins/Essentials", "config.yml");
        FileConfiguration cfg =  YamlConfiguration.loadConfiguration(config);

        // Turns & color codes into § codes and appends a space, so "&aServer" becomes "§aServer "
        // ahead of the message text.
        String Prefix  = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "")+" ";
        String noPerm  = Prefix+ cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â","");
        String Strafe  = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "")+" ";
        String Coins   = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "")+" ";

        try {
            // Any argument gets the usage hint instead of denying the request.
            if (args.length == 0) {
                if (CMD_tpa.tpa.get(player) == null) {
                    player.sendMessage(Prefix + "§aDu hast keine Tpa anfrage erhalten");
                } else {
                    player.sendMessage(Prefix + "§aDu hast die Tpa von §6§l" + Main.SpielerPrefix(CMD_tpa.tpa.get(player).getName()) + "§c abgelehnt");
                    CMD_tpa.tpa.get(player).sendMessage(Prefix + "§aDeine Tpa an §6§l" + Main.SpielerPrefix(player.getName()) + " §awurde §cabgelehnt");
                    // The entry is removed only after both messages, because each of them needs
                    // the map to look up the requesting player.
                    CMD_tpa.tpa.remove(player);
                }
            } else {
                player.sendMessage(Prefix + "§cBitte benutze nur /tpadeny");
            }
        }catch (NullPointerException ex){
            ex.fillInStackTrace();
            player.sendMessage(Prefix + "§cBitte benutze nur /tpadeny");
        }



        return true;
    }

}
