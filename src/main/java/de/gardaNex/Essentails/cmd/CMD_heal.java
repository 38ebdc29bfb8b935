/*
 * Heals the sending player, or the online player named in the one argument, by setting health to
 * 20 and food level to 40, and reports it. It needs the Essentials.heal permission and reads its
 * message prefix from plugins/Essentials/config.yml on each call.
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

public class CMD_heal implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
		
		Player p = (Player) sender;
		
		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		
		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
		String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
		
		if(p.hasPermission("Essentials.heal")) {
			
			if(args.length == 0) {
				// 20 is the default maximum health, so a player whose maximum has not been raised
				// ends at full health.
				p.setHealth(20);
				p.setFoodLevel(40);
				p.sendMessage(Prefix + "§aDu wurdest geheilt!");
			} else if(args.length == 1) {
				Player t = Bukkit.getPlayer(args[0]);
				if(t != null && t.isOnline()) {
					t.setHealth(20);
					t.setFoodLevel(40);
					
					t.sendMessage(Prefix + "§aDu wurdest geheilt!");
					// The confirmation passes the name as typed, not t.getName(), to
					// Main.SpielerPrefix.
					p.sendMessage(Prefix + "§aDu hast denn Spieler §6§l"+ Main.SpielerPrefix(args[0]) +" §ageheilt");
				} else {
					p.sendMessage(Prefix + "§cDer Spieler ist nicht Online");
				}
				
			} else {
				p.sendMessage(Prefix + "§cBitte benutze nur /heal <Spieler>");
			}
			
		} else {
			p.sendMessage(noPerm);
		}
		
		return true;
	}

}
