/*
 * Lets one player, whose name is compared ignoring case, preview the configured message texts.
 * config.yml is reloaded on every call. The main prefix, the Strafe and Coins prefixes and the
 * no-permission message are each converted from '&' codes and sent as separate lines with blank
 * lines between them. Any other player gets a refusal, and the console gets an in-game-only notice
 * built from Main.Prefix.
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

public class CMD_test implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        // Because the file is read on each use, the preview reflects config.yml as it is now,
        // without a reload; each of the four prefix keys must exist, or replace fails on null.
        File config = new File("plugins/Essentials", "config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
        String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
        String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
        String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "") + " ";
        String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "") + " ";
        // Only a player can use this test; the console is told so.
        if (!(commandSender instanceof Player)) {
            commandSender.sendMessage(Main.Prefix + "§4§lDas ist ein Ingame Befehl");
            return true;
        }
        Player p = (Player)commandSender;
        if (p.getName().equalsIgnoreCase("SampleOwner")) {
            p.sendMessage(Prefix);
            p.sendMessage(" ");
            p.sendMessage(Strafe);
            p.sendMessage(" ");
            p.sendMessage(Coins);
            p.sendMessage(" ");
            p.sendMessage(noPerm);
        } else {
            p.sendMessage(Prefix + "§4§lDies ist ein Command nur für SampleOwner ;D");
        }
        return true;
    }
}
