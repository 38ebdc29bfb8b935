/*
 * Saves the sender's current location as a named warp in plugins/Essentials/Warps.yml, guarded by
 * the Essentials.Setwarp permission. The file is read, the warp's world name, coordinates, yaw and
 * pitch are written under the warp name, and the file is saved back. An existing warp of the same
 * name is overwritten; only the reply text differs.
 */
package de.gardaNex.Essentails.cmd;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Der Befehl /setwarp <Name>
 * Speichert einen Warp an der aktuellen Position
 */
public class CMD_setwarp implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        Player p = (Player)commandSender;

        File warpslist = new File("plugins/Essentials","Warps.yml");
        // The whole file is loaded and later saved whole, so other warps in it are carried over
        // unchanged.
        FileConfiguration warps = YamlConfiguration.loadConfiguration(warpslist);

        File config = new File("plugins/Essentials", "config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

        String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";

        String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");

        String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "") + " ";
        String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "") + " ";

        if(p.hasPermission("Essentials.Setwarp")){
            if(args.length==1){
                String warpname = args[0];

                // contains checks the top-level key, so a warp named spawn is stored as
                // spawn.World, spawn.X and so on. Both branches write the same six values.
                if(!warps.contains(warpname)){
                    Location loc = p.getLocation();

                    // The world is stored by name, so a reader must resolve it back to a World.
                    // Yaw and pitch keep the facing direction.
                    warps.set(warpname+".World",loc.getWorld().getName());
                    warps.set(warpname+".X",loc.getX());
                    warps.set(warpname+".Y",loc.getY());
                    warps.set(warpname+".Z",loc.getZ());
                    warps.set(warpname+".Yaw",loc.getYaw());
                    warps.set(warpname+".Pitch",loc.getPitch());
                    try {
                        // A failed save is only printed to the console, and the success message
                        // below is sent either way.
                        warps.save(warpslist);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    p.sendMessage(Prefix+"§aDu hast den Warp §5§l"+warpname+" §aerstellt");
                }else{
                    Location loc = p.getLocation();

                    warps.set(warpname+".World",loc.getWorld().getName());
                    warps.set(warpname+".X",loc.getX());
                    warps.set(warpname+".Y",loc.getY());
                    warps.set(warpname+".Z",loc.getZ());
                    warps.set(warpname+".Yaw",loc.getYaw());
                    warps.set(warpname+".Pitch",loc.getPitch());
                    try {
                        warps.save(warpslist);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    p.sendMessage(Prefix+"§aDu hast den Warp §5§l"+warpname+" §aan einem neuen Standort erstellt");
                }
            } else{
                p.sendMessage(Prefix+"§cBitte benutze nur /setwarp <Name>");
            }
        }else {
            p.sendMessage(noPerm);
        }
        return true;
    }
}
