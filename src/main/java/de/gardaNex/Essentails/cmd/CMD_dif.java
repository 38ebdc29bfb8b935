/*
 * Sets the difficulty of the player's current world from a single-letter argument. The letter is
 * matched ignoring case: p is peaceful, e easy, n normal and h hard. Any other letter or argument
 * count gets the usage text and leaves the difficulty as it was. The change applies to the whole
 * world, but only the sender is told.
 */
package de.gardaNex.Essentails.cmd;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_dif implements CommandExecutor{

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player)sender;
	
		File config = new File("plugins/Essentials", "config.yml");
	    FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
	    
	    String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "")+" ";
	    String noPerm = Prefix+cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â","");
	    String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "")+" ";
	    String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "")+" ";
	    
	    // config.yml is read again on every call, so prefix edits show up at once.
	    if(p.hasPermission("Essentials.difficulty")){
	    	if(args.length == 1){
	    		// Example: /dif H matches the h branch below and sets Difficulty.HARD.
	    		if(args[0].equalsIgnoreCase("p")){
	    			Bukkit.getWorld(p.getLocation().getWorld().getName()).setDifficulty(Difficulty.PEACEFUL);
	    			p.sendMessage(Prefix+"§aDu Spielst nun im Peaceful modus");
	    		}else if(args[0].equalsIgnoreCase("e")){
	    			Bukkit.getWorld(p.getLocation().getWorld().getName()).setDifficulty(Difficulty.EASY);
	    			p.sendMessage(Prefix+"§aDu Spielst nun im Easy modus");
	    		}else if(args[0].equalsIgnoreCase("n")){
	    			Bukkit.getWorld(p.getLocation().getWorld().getName()).setDifficulty(Difficulty.NORMAL);
	    			p.sendMessage(Prefix+"§aDu Spielst nun im Normal modus");
	    		}else if(args[0].equalsIgnoreCase("h")){
	    			Bukkit.getWorld(p.getLocation().getWorld().getName()).setDifficulty(Difficulty.HARD);
	    			p.sendMessage(Prefix+"§aDu Spielst nun im Hard modus");
	    		}else{
	    			p.sendMessage(Prefix+"§cBitte benute nur /dif <p,e,n,h>");
	    		}
	    	}else{
	    		p.sendMessage(Prefix+"§cBitte benute nur /dif <p,e,n,h>");
	    	}
	    }else{
	    	p.sendMessage(noPerm);
	    }
		return true;
	}

}
