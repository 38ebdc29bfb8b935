/*
 * Handles a broadcast command by reading the prefix and no-permission text from the plugin's YAML
 * config, then either denying the sender or broadcasting the joined arguments to everyone inside a
 * framed, colored block.
 */
package de.gardaNex.Essentails.cmd;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class CMD_broadcast implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender p, Command command, String label, String[] args) {

        // Only the name and messages are used, so the console can broadcast too.

        File config = new File("plugins/Essentials", "config.yml");
        // The file is read again on every command, so config edits apply without a restart.
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

        // Ampersand codes become section-sign color codes, any stray Â is removed, and a space
        // follows the prefix.
        String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
        String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");

        if (p.hasPermission("Essentials.broadcast")) {

            String message = "";
            // Each argument gets a trailing space, so "hi there" becomes "hi there "; with no
            // arguments the block is still broadcast, with an empty message line.
            for (int i = 0; i != args.length; i++) {
                message += args[i] + " ";
            }

            String messagecolor = message
                    .replace("&", "§")
                    .replace("Â", "");

            Bukkit.broadcastMessage(" ");
            Bukkit.broadcastMessage(" ");
            Bukkit.broadcastMessage(" ");
            Bukkit.broadcastMessage(" ");
            Bukkit.broadcastMessage("§8§l§m~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
            Bukkit.broadcastMessage(" ");
            Bukkit.broadcastMessage(" ");
            Bukkit.broadcastMessage("      §4§lWICHTIGE INFO von");
            Bukkit.broadcastMessage("             §9§l " + p.getName());
            Bukkit.broadcastMessage(" ");
            Bukkit.broadcastMessage("       §7§l" + messagecolor);
            Bukkit.broadcastMessage(" ");
            Bukkit.broadcastMessage(" ");
            Bukkit.broadcastMessage("§8§l§m~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
            Bukkit.broadcastMessage(" ");

        } else {
            p.sendMessage(noPerm);
        }


        // Returning true in both branches keeps Bukkit from also sending the usage text.
        return true;
    }
}
