/*
 * Handles /chatban and /chatunban for an online player by switching that player's boolean in
 * plugins/Essentials/Chatban/Chatbann.yml, where the player name is the key. The ban file and
 * config.yml are both read from disk again on each call, so edits to either file apply without a
 * restart. Messages use the prefixes from config.yml, with & codes turned into § colour codes.
 */
package de.gardaNex.Essentails.cmd;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_chatbann implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		File chatbanFile = new File("plugins/Essentials/Chatban", "Chatbann.yml");
		FileConfiguration chatbanCfg = YamlConfiguration.loadConfiguration(chatbanFile);
		
		Player p = (Player)sender;
		
		File config = new File("plugins/Essentials", "config.yml");
	    FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
	    
		// Each prefix ends in a space so the message text follows it directly. noPerm is the main
		// prefix followed by the no-permission text.
		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "")+" ";
		String noPerm = Prefix+cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â","");
		String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "")+" ";
		String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "")+" ";
		
		if(p.hasPermission("Essentials.Chat.ban")){
			if(args.length == 1){
				// getPlayer returns null when no online player matches the name. The isOnline call
				// below then throws NullPointerException, and the catch turns that into the
				// not-online message.
				Player t = Bukkit.getPlayer(args[0]);
				try{
					
				if(t.isOnline()){
					if(cmd.getName().equalsIgnoreCase("chatban")){
						// getBoolean returns false for a name with no entry, so an unknown player
						// counts as not banned. If the player is already banned, only the sender
						// sees the status and nothing is written.
						if(chatbanCfg.getBoolean(t.getName()) == true){
							p.sendMessage(Strafe+"§8"+t.getName()+" §5§lChatban: §a§l✔");
						}else{
							p.sendMessage(Strafe+"§2§lUpdate §8"+t.getName()+" §5§lChatban: §a§l✔");
							t.sendMessage(Strafe+"§2§lUpdate §8"+t.getName()+" §5§lChatban: §a§l✔");
							chatbanCfg.set(t.getName(), true);
							try {
								chatbanCfg.save(chatbanFile);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}else if(cmd.getName().equalsIgnoreCase("chatunban")){
						// The file is written only when the entry is currently true. Otherwise the
						// sender just sees the unbanned status.
						if(chatbanCfg.getBoolean(t.getName()) == true){
							chatbanCfg.set(t.getName(), false);
							try {
								chatbanCfg.save(chatbanFile);
							} catch (IOException e) {
								e.printStackTrace();
							}
							p.sendMessage(Strafe+"§2§lUpdate §8"+t.getName()+" §5§lChatban: §4§l✘");
							t.sendMessage(Strafe+"§2§lUpdate §8"+t.getName()+" §5§lChatban: §4§l✘");
						}else{
							p.sendMessage(Strafe+"§8"+t.getName()+" §5§lChatban: §4§l✘");
						}
				}else{
					// Any other command name routed to this executor gets the usage text.
					p.sendMessage(Prefix+"Bitte benutze nur /chatban oder /chatunban oder /chatisbanned");
				}}else{p.sendMessage(Strafe+"§cDer Spieler ist nicht Online");}
				}catch(NullPointerException ex){
					ex.fillInStackTrace();
					p.sendMessage(Strafe+"§cDer Spieler ist nicht Online");
				}
			}else{p.sendMessage(Prefix+"§cBitte benutze nur /chatban oder /chatunban oder /chatisbanned");}
		}else{p.sendMessage(noPerm);}
		return true;
	}

}
