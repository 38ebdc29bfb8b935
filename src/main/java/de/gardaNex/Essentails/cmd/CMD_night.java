/*
 * Sets the time of the sender's current world to 15000 ticks when called with no arguments, gated
 * by the Essentials.day permission.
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

public class CMD_night implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
		
		Player p = (Player) sender;
		
		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		
		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
		String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
		
		
		if(p.hasPermission("Essentials.day")) {
				
			if(args.length == 0) {
				// The world is looked up again by the name of the world the player stands in, and
				// setTime changes only that world.
				Bukkit.getWorld(p.getLocation().getWorld().getName()).setTime(15000);
			} else {
				// Any argument gets the usage text.
				p.sendMessage(Prefix + "§cBitte benutze nur /night");
			}
			
		} else {
			p.sendMessage(noPerm);
		}
		
		return true;
	}

}
