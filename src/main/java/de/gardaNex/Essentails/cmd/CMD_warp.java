/*
 * Handles /warp <name>: it reads plugins/Essentials/Warps.yml, builds a Location from the world
 * name, coordinates and view angles stored under the warp's key, and teleports the player there
 * with a title. Both files are loaded on every call, so warps written to disk can be used at once.
 * Unknown, blanked and unreadable warps all get the same "does not exist" message.
 */
package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.main.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_warp implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only a player can warp; the console is told so.
        if (!(sender instanceof Player)) {
            sender.sendMessage(Main.Prefix + "§4§lDas ist ein Ingame Befehl");
            return true;
        }
        Player p = (Player) sender;

        File config = new File("plugins/Essentials", "config.yml");
        FileConfiguration cfg =  YamlConfiguration.loadConfiguration(config);

        String Prefix  = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "")+" ";
        String noPerm  = Prefix+ cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â","");
        String Strafe  = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "")+" ";
        String Coins   = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "")+" ";

        File  warpslist = new File("plugins/Essentials", "Warps.yml");
        FileConfiguration warps =  YamlConfiguration.loadConfiguration(warpslist);

        // No argument or several arguments get the usage hint, so a warp name containing spaces
        // cannot be reached.
        if(args.length==1){
            String warpname = args[0];
            // A warp blanked to " " by an older delete counts as deleted.
            if(warps.contains(warpname)){
                if(!" ".equals(warps.getString(warpname))){
                    try {
                        // Each warp is a section with World, X, Y, Z, Yaw and Pitch entries; a
                        // numeric entry that is missing reads as 0.
                        World world = Bukkit.getWorld(warps.getString(warpname + ".World"));
                        double x = warps.getDouble(warpname + ".X");
                        double y = warps.getDouble(warpname + ".Y");
                        double z = warps.getDouble(warpname + ".Z");
                        // Yaw and pitch are read as doubles and narrowed to float for the Location
                        // constructor.
                        float yaw = (float) warps.getDouble(warpname + ".Yaw");
                        float pitch = (float) warps.getDouble(warpname + ".Pitch");
                        Location loc = new Location(world, x, y, z, yaw, pitch);
                        p.teleport(loc);
                        p.sendTitle("§a§lWarp", "§b§l" + warpname);
                    }catch (Exception ex){
                        ex.fillInStackTrace();
                        p.sendMessage(Prefix+"§cDer Warp exestiert nicht");
                   }
                }else{
                    p.sendMessage(Prefix+"§cDer Warp exestiert nicht");
                }
            }else{
                p.sendMessage(Prefix+"§cDer Warp exestiert nicht");
            }
        }else{
            p.sendMessage(Prefix+"§cBitte benutze nur /warp <Name>");
        }


        return true;
    }

}
