/*
 * Restarts the server. Every online player is kicked with a restart notice, then Spigot's restart
 * is called. The prefix and the no-permission text come from config.yml, as in the other commands.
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
 * Der Befehl /re
 * Startet den Server neu
 */
public class CMD_restart implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        File config = new File("plugins/Essentials", "config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

        String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";

        String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");

        // Only players need Essentials.restart; any other sender restarts the server with no check.
        if (sender instanceof Player && !sender.hasPermission("Essentials.restart")) {
            sender.sendMessage(noPerm);
        } else {
            for (Player all : Bukkit.getOnlinePlayers()) {
                // Kicking everyone first lets each player see the restart reason instead of just
                // losing the connection.
                all.kickPlayer("§4§lDer Server wird neugestartet");
            }
            // spigot().restart() belongs to the Spigot API and relies on the restart script set up
            // in the server's Spigot settings.
            Bukkit.getServer().spigot().restart();
        }
        return true;
    }
}
