/*
 * Toggles god mode for the sending player, or for the online player named in the one argument, by
 * adding or removing them in the static godmode list and switching flight to match. The console is
 * refused and the Essentials.god permission is required.
 */
package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.main.Main;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_god implements CommandExecutor {

	
	/**
	 * Membership marks god mode as on; being static, this one list is shared by every call and by
	 * any code reading CMD_god.godmode.
	 */
	public static ArrayList<Player> godmode = new ArrayList<Player>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
		
		// Only a player can be in god mode; the console is told so.
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.Prefix + "§4§lDas ist ein Ingame Befehl");
			return true;
		}
		Player p = (Player) sender;
		
		File config = new File("plugins/Essentials", "config.yml");
		// config.yml is read again on every command, so edits apply on the next use without a
		// reload.
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		
		// & becomes the § color sign and any Â is dropped; the key must exist, because getString
		// gives null for a missing key and replace would then throw.
		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
		String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
		String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "") + " ";
		String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "") + " ";
	
		if(p.hasPermission("Essentials.god")) {
			
			if(args.length == 0) {
				
				if(godmode.contains(p)) {
					godmode.remove(p);
					p.sendMessage(Prefix + "§aDu bist nun §cnicht §amehr im God-Mode");
					// Both flags are cleared so a player who is flying at that moment stops at
					// once.
					p.setAllowFlight(false);
					p.setFlying(false);
				} else {
					godmode.add(p);
					p.sendMessage(Prefix + "§aDu bist nun im God-Mode");
					p.setAllowFlight(true);
					p.setFlying(true);
				}
				
			} else if(args.length == 1) {
				
				// Bukkit.getPlayer returns null when no online player matches.
				Player t = Bukkit.getPlayer(args[0]);
				
				if(t == null) {
					p.sendMessage(Prefix + "§cDer Spieler ist nicht Online");
				} else if(godmode.contains(t)) {
					godmode.remove(t);
					t.sendMessage(Prefix + "§aDu bist nun §cnicht §amehr im God-Mode");
					t.setAllowFlight(false);
					t.setFlying(false);
				} else {
					godmode.add(t);
					t.sendMessage(Prefix + "§aDu bist nun im God-Mode");
					t.setAllowFlight(true);
					t.setFlying(true);
				}
			
			} else {
				p.sendMessage(Prefix + "§cBitte benutze nur /god <Spieler>");
			}
			
		} else {
			p.sendMessage(noPerm);
		}

		return true;
	}

}
