/*
 * Sets game mode by number: 0 is survival, 1 creative, 2 adventure and 3 spectator. With one
 * argument the sender's own mode changes. With two, the first argument is the mode and the second
 * names an online target, and both the sender and the target get a message. The numbers are
 * compared as strings, so only these four exact values act.
 */
package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.main.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_gm implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player)sender;
		
		File config = new File("plugins/Essentials", "config.yml");
	    FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
	    
		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "")+" ";
		String noPerm = Prefix+cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â","");
		String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "")+" ";
		String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "")+" ";
		
		// One permission node covers both changing your own mode and changing another player's.
		if(p.hasPermission("Essentials.gm")){
			if(args.length == 1){
				// A value outside 0 to 3 matches no branch, so nothing changes and no message is
				// sent. The same holds in the two-argument form.
				if(args[0].equalsIgnoreCase("0")){
					p.setGameMode(GameMode.SURVIVAL);
					p.sendMessage(Prefix+"§aDu bist nun im Survival modus");
				}else if(args[0].equalsIgnoreCase("1")){
					p.setGameMode(GameMode.CREATIVE);
					p.sendMessage(Prefix+"§aDu bist nun im Creative modus");
				}else if(args[0].equalsIgnoreCase("2")){
					p.setGameMode(GameMode.ADVENTURE);
					p.sendMessage(Prefix+"§aDu bist nun im Adventure modus");
				}else if(args[0].equalsIgnoreCase("3")){
					p.setGameMode(GameMode.SPECTATOR);
					p.sendMessage(Prefix+"§aDu bist nun im Spectator modus");
				}
			}else if(args.length == 2){
				// The mode comes first and the target second, so /gm 1 Steve puts Steve into
				// creative.
				Player gm = Bukkit.getPlayer(args[1]);
				// getPlayer returns null when the player is offline
				if(gm != null && gm.isOnline()){
					if(args[0].equalsIgnoreCase("0")){
						gm.setGameMode(GameMode.SURVIVAL);
						// Both sides are told, with names passed through Main.SpielerPrefix.
						p.sendMessage(Prefix+"§aDer Spieler §6§l"+Main.SpielerPrefix(gm.getName())+" §aist nun im Survival modus");
						gm.sendMessage(Prefix+"§aDu wurdest von §6§l"+Main.SpielerPrefix(p.getName())+" §ain den Survival modus gesetzt");
					}else if(args[0].equalsIgnoreCase("1")){
						gm.setGameMode(GameMode.CREATIVE);
						p.sendMessage(Prefix+"§aDer Spieler §6§l"+Main.SpielerPrefix(gm.getName())+" §aist nun im Creative modus");
						gm.sendMessage(Prefix+"§aDu wurdest von §6§l"+Main.SpielerPrefix(p.getName())+" §ain den Creative modus gesetzt");
					}else if(args[0].equalsIgnoreCase("2")){
						gm.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(Prefix+"§aDer Spieler §6§l"+Main.SpielerPrefix(gm.getName())+" §aist nun im Adventure modus");
						gm.sendMessage(Prefix+"§aDu wurdest von §6§l"+Main.SpielerPrefix(p.getName())+" §ain den Adventure modus gesetzt");
					}else if(args[0].equalsIgnoreCase("3")){
						gm.setGameMode(GameMode.SPECTATOR);
						p.sendMessage(Prefix+"§aDer Spieler §6§l"+Main.SpielerPrefix(gm.getName())+" §aist nun im Spectator modus");
						gm.sendMessage(Prefix+"§aDu wurdest von §6§l"+Main.SpielerPrefix(p.getName())+" §ain den Spectator modus gesetzt");
					}
				}else{
					p.sendMessage(Prefix+"§cDer Spieler ist nicht Online!");
				}
			}else{
				// Zero arguments, or three or more, reach this usage text.
				p.sendMessage(Prefix+"§cBitte benutze nur /gm <0,1,2,3>");
			}
		}else{
			p.sendMessage(noPerm);
		}
		return true;
	}

}
