/*
 * For holders of Essentials.day, sets the time of the world the player is standing in to tick
 * 2000, and takes no arguments. Only the console reply uses Main.Prefix; players get the prefix
 * read from config.yml.
 */
package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.main.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_day implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a player can set the time of their world; the console is told so.
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.Prefix + "§4§lDas ist ein Ingame Befehl");
			return true;
		}
		Player p = (Player)sender;
		
		File config = new File("plugins/Essentials", "config.yml");
	    FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
	    
		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "")+" ";
		String noPerm = Prefix+cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â","");
		
		if(p.hasPermission("Essentials.day")){
			if(args.length == 0){
				// The world is looked up again by the name of the player's own world, so the
				// change lands on that same world. Passing any argument gets the usage text
				// instead.
				Bukkit.getWorld(p.getLocation().getWorld().getName()).setTime(2000);
			}else{
				p.sendMessage(Prefix+"§cBitte benutze nur /day");
			}
		}else{
			p.sendMessage(noPerm);
		}
		return true;
	}

}
