/*
 * Stops the server. A player needs the Essentials.stop permission, and every online player is
 * kicked with a stop message before shutdown. Any other sender, such as the console, shuts the
 * server down without a check or kicks.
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

/**
 * Der Befehl /st
 * Stoppt den Server
 */
public class CMD_st implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {


        //Config Sache
        File config = new File("plugins/Essentials", "config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

        String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";

        String  noPerm = Prefix+cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");


        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("Essentials.stop")) {
                // Kicking first gives each player this text as the kick reason.
                for(Player all : Bukkit.getOnlinePlayers()){
                    all.kickPlayer("§4§lDer Server wurde gestopt");
                }
                    Bukkit.getServer().shutdown();
            } else {
                p.sendMessage(noPerm);
            }
        }else {
            // Here the console message is sent after shutdown has been requested.
            Bukkit.getServer().shutdown();
            Bukkit.getConsoleSender().sendMessage("§4§lDer Server wurde gestopt");
        }
        return true;
    }
}
