package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_setSlot implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command c, String string, String[] args) {
        // Only the "slots" command is handled, matched case-insensitively; any other name falls
        // through to the return.
        if (c.getName().equalsIgnoreCase("slots")) {
            Player p = (Player) s;

            if (p.hasPermission("Essentials.Slots")) {
                int slotz = Integer.parseInt(args[0]);

                // Zero and negative counts are rejected with a message, so only counts of one or
                // more reach the config.
                if (slotz > 0) {
                    // Stores the raw argument text under "max-players", not the parsed number.
                    Bukkit.getServer().spigot().getConfig().options().configuration().set("max-players", args[0]);
                } else {
                    p.sendMessage(Main.Prefix + "§cDu kannst keine Minus Slotz setzen");
                }
            } else {
                p.sendMessage(Main.noPerm);
            }
        }
        return false;
    }
}
