/*
 * Reloads the server through Bukkit for the rl and reload command names. A player needs the
 * Essentials.reload permission and triggers a broadcast to everyone afterward. Any other sender,
 * such as the console, reloads without a check and gets the notice on the console only.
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
 * Der Befehl /reload
 * Reloadet den Server
 */
public class CMD_reload implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {

            File config = new File("plugins/Essentials", "config.yml");
            FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

            String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";

            String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");

            // Only the rl and reload command names act. A player sending any other name mapped to
            // this executor gets no reply.
            if (cmd.getName().equalsIgnoreCase("rl") || cmd.getName().equalsIgnoreCase("reload")) {
                Player p = (Player)sender;
                if (p.hasPermission("Essentials.reload")) {
                    Bukkit.getServer().reload();
                    Bukkit.broadcastMessage("§b§lDer Server wurde reloadet");
                } else {
                    p.sendMessage(noPerm);
                }
            }
        } else {
            Bukkit.getServer().reload();
            Bukkit.getConsoleSender().sendMessage("§b§lDer Server wurde reloadet");
        }
        return true;
    }
}
