/*
 * Handles a command that prints a fixed list of permission node names to an operator, framed by
 * header lines, and sends the configured no-permission message to anyone else. It reads
 * plugins/Essentials/config.yml on every call to build the message prefixes, turning & colour
 * codes into the § form the client renders. The sender is used as a Player throughout.
 */
package de.gardaNex.Essentails.cmd;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Der Befehl /perm
 * Listet alle Rechte auf
 */
public class CMD_perm implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The cast lets the isOp check and every sendMessage call below use the Player API.
        Player p = (Player)sender;


        //Config Sache
        File config = new File("plugins/Essentials", "config.yml");
        // The config is loaded on each call, so edits to config.yml show up on the next /perm
        // without a reload.
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

        // Each prefix string goes through the same chain: & becomes the § colour marker, every Â
        // character is dropped, and a trailing space is added to separate it from the message
        // text. For example, "&6Server" becomes "§6Server ".
        String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";

        // No space is added here because Prefix already ends in one.
        String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");

        String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "") + " ";
        String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "") + " ";


        // Access depends on operator status, not on a permission node, so none of the listed nodes
        // grants this list.
        if(p.isOp()) {
            // §6 is gold and §m is strikethrough, which together draw the rule line. The same line
            // closes the list.
            p.sendMessage("§6§m===============§6§lDie Rechte§6§m==================");
            p.sendMessage("§5§lEssentials.chatclear");
            p.sendMessage("§5§lEssentials.msg.all");
            p.sendMessage("§5§lEssentials.msg.color");
            p.sendMessage("§5§lEssentials.chat.color");
            p.sendMessage("§5§lEssentials.clear");
            p.sendMessage("§5§lEssentials.day");
            p.sendMessage("§5§lEssentials.difficulty");
            p.sendMessage("§5§lEssentials.ec");
            p.sendMessage("§5§lEssentials.ec.admin");
            p.sendMessage("§5§lEssentials.fly");
            p.sendMessage("§5§lEssentials.gm");
            p.sendMessage("§5§lEssentials.god");
            p.sendMessage("§5§lEssentials.head");
            p.sendMessage("§5§lEssentials.heal");
            p.sendMessage("§5§lEssentials.invsee");
            p.sendMessage("§5§lEssentials.invsee.Spieler");
            p.sendMessage("§5§lEssentials.kick");
            p.sendMessage("§5§lEssentials.reload");
            p.sendMessage("§5§lEssentials.restart");
            p.sendMessage("§5§lEssentials.stop");
            p.sendMessage("§5§lEssentials.spawn");
            p.sendMessage("§5§lEssentials.Support");
            p.sendMessage("§5§lEssentials.home.admin");
            p.sendMessage("§5§lEssentials.tp");
            p.sendMessage("§5§lEssentials.Tpaall");
            p.sendMessage("§5§lEssentials.vanish");
            p.sendMessage("§5§lEssentials.vanish.admin");
            p.sendMessage("§5§lEssentials.wartung");
            p.sendMessage("§5§lEssentials.wartung.join");
            p.sendMessage("§5§lEssentials.Owner");
            p.sendMessage("§5§lEssentials.Admin");
            p.sendMessage("§5§lEssentials.Dev");
            p.sendMessage("§5§lEssentials.Mod");
            p.sendMessage("§5§lEssentials.Sup");
            p.sendMessage("§5§lEssentials.Youtube");
            p.sendMessage("§5§lEssentials.Premium");
            p.sendMessage("§5§lEssentials.Chat.bypass");
            p.sendMessage("§5§lEssentials.Chat.ban");
            p.sendMessage("§5§lEssentials.ban");
            p.sendMessage("§5§lEssentials.Setwarp");
            p.sendMessage("§5§lEssentials.scoreboard");
            p.sendMessage("§5§lEssentials.Support");
            p.sendMessage("§5§lEssentials.modt");
            p.sendMessage("§5§lEssentials.Econemy");
            p.sendMessage("§5§lEssentials.Rename");
            p.sendMessage("§5§lEssentials.Kopf");
            p.sendMessage("§5§lEssentials.Geschenk");
            p.sendMessage("§6§m===============§6§lDie Rechte§6§m==================");
        }else{
            p.sendMessage(noPerm);
        }
        // Returning true tells Bukkit the command was handled, so the usage text from plugin.yml
        // is not shown.
        return true;
    }
}
