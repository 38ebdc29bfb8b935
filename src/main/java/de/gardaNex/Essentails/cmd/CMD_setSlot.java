package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.main.Main;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

import net.minecraft.server.v1_8_R3.PlayerList;

public class CMD_setSlot implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender p, Command c, String label, String[] args) {
        // Only the "slots" command is handled, matched case-insensitively; any other name falls
        // through to the return.
        if (c.getName().equalsIgnoreCase("slots")) {
            // Only messages go to the sender, so the console can use it too.

            if (p.hasPermission("Essentials.Slots")) {
                int slots;
                try {
                    slots = Integer.parseInt(args[0]);
                } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                    p.sendMessage(Main.Prefix + "§cBitte benutze nur /slots <Anzahl>");
                    return true;
                }

                // Zero and negative counts are rejected with a message, so only counts of one or
                // more reach the server.
                if (slots > 0) {
                    // The server's player list holds the count that the login check and the ping
                    // read. The 1.8.8 API has no call for it, so its field is set by reflection.
                    try {
                        Field max = PlayerList.class.getDeclaredField("maxPlayers");
                        max.setAccessible(true);
                        max.set(((CraftServer) Bukkit.getServer()).getHandle(), slots);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    p.sendMessage(Main.Prefix + "§cDu kannst keine Minus Slotz setzen");
                }
            } else {
                p.sendMessage(Main.noPerm);
            }
        }
        return true;
    }
}
