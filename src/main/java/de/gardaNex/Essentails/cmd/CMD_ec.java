/*
 * Opens an ender chest for the sender. With no argument it opens their own. With one name it opens
 * that online player's chest, but only for holders of Essentials.ec.admin. The chest's own
 * inventory is opened, so items moved in the view change that chest.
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

public class CMD_ec implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		
		File config = new File("plugins/Essentials", "config.yml");
	    FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
	    
		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "")+" ";
		String noPerm = Prefix+cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â","");
		String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "")+" ";
		String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "")+" ";
		
		// Either node lets the command through, and only the admin node unlocks the form that
		// takes a name.
		if(p.hasPermission("Essentials.ec") || p.hasPermission("Essentials.ec.admin")){
			if(args.length == 1){
				if(p.hasPermission("Essentials.ec.admin")){
					Player ec = Bukkit.getPlayer(args[0]);
					// getPlayer returns null when the player is offline
					if(ec != null && ec.isOnline()){
						p.openInventory(ec.getEnderChest());
					}else{
						p.sendMessage(Prefix+"§cDieser Spieler ist nicht Online!");
					}
				}else{
					// A plain Essentials.ec holder who passes a name gets the usage text instead
					// of their own chest.
					p.sendMessage(Prefix+"§cBitte benutze nur /ec");
				}
			}else{
				// Any argument count other than one, including two or more, opens the sender's own
				// chest.
				p.openInventory(p.getEnderChest());
			}
		}else{
			p.sendMessage(noPerm);
		}
		
		return true;
	}

}
