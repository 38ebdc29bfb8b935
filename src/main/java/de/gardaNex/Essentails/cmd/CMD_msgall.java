/*
 * Broadcasts the joined arguments as a private-style message to every online player except the
 * sender and those in CMD_msg.msg, then shows the sender a copy. Essentials.msg.all is required.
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

public class CMD_msgall implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			File config = new File("plugins/Essentials", "config.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
			
			String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
			String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
			String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "") + " ";
			String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "") + " ";
			
			Player p = (Player) sender;
			
			if(p.hasPermission("Essentials.msg.all")) {
					
			for(Player all : Bukkit.getOnlinePlayers()) {
							
				// Skipping players in the toggle list keeps /msg toggle in force for broadcasts
				// too.
				if(!CMD_msg.msg.contains(all)) {
						String message = "";
						// All arguments from the first on are joined, so with no arguments the
						// message is empty but is still sent.
						for(int i = 0; i != args.length; i++) {
							message += args[i] + " ";
						}
						// Names are compared ignoring case, which leaves the sender out.
						if(!all.getName().equalsIgnoreCase(p.getName())) {
							all.sendMessage("§8[§6" + Main.SpielerPrefix(p.getName()) + "§8-> §c§lDir§8] §e" + message);
						}
				}
						
			}
			String message = "";
			for(int i = 0; i != args.length; i++) {
				message += args[i] + " ";
			}
			p.sendMessage("§8[§cDu §8-> §6§lAllen§8] §e" + message);
			} else {
				p.sendMessage(noPerm);
			}
		
		return true;
	}

}
