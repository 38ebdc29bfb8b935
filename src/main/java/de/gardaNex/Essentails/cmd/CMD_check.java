/*
 * Reports the chat-ban, support-ban and ban status for a player name by reading three YAML files
 * fresh on each call. It changes nothing. The name is used as the key exactly as typed, so the
 * player does not need to be online and matching follows the keys' case. Either Essentials.ban or
 * Essentials.Chat.ban grants access.
 */
package de.gardaNex.Essentails.cmd;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_check implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args){
		Player p = (Player)commandSender;
		
		File banliste = new File("plugins/Essentials", "Banlist.yml");
		FileConfiguration banlist = YamlConfiguration.loadConfiguration(banliste);
		
		File chatbanFile = new File("plugins/Essentials/Chatban", "Chatbann.yml");
		FileConfiguration chatbanCfg = YamlConfiguration.loadConfiguration(chatbanFile);
		
		File config = new File("plugins/Essentials", "config.yml");
	    FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
	    
	    File Supportban = new File("plugins/Essentials/Support", "Supportbanlist.yml");
		FileConfiguration sbanlist = YamlConfiguration.loadConfiguration(Supportban);
	    
	    String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "")+" ";
		String noPerm = Prefix+cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â","");
		String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "")+" ";
		String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "")+" ";
	    
		if(p.hasPermission("Essentials.ban") || p.hasPermission("Essentials.Chat.ban")){
			if(args.length == 1){
				// A missing key reads as false, so an unknown name shows as neither chat-banned
				// nor support-banned.
				if(chatbanCfg.getBoolean(args[0]) == true){
					p.sendMessage(Strafe+"§8"+args[0]+" §5§lChatban: §a§l✔");
				}else{
					p.sendMessage(Strafe+"§8"+args[0]+" §5§lChatban: §4§l✘");
				}
				if(sbanlist.getBoolean(args[0]) == true){
					p.sendMessage(Strafe+"§8"+args[0]+" §5§lSupportban: §a§l✔");
				}else{
					p.sendMessage(Strafe+"§8"+args[0]+" §5§lSupportban: §4§l✘");
				}
				// getString is non-null only when the name has an entry in Banlist.yml. With no
				// entry, the two status lines above have already been sent, and the not-on-server
				// note follows them.
				if(banlist.getString(args[0]) != null){
					// The Grund text is shown only while the entry's Banned flag is true.
					if(banlist.getBoolean(args[0]+".Banned") == true){
						p.sendMessage(Strafe+"§8"+args[0]+" §5§lBan: §a§l✔");
						p.sendMessage(Strafe+"§8"+args[0]+" §5§lBan-Grund: §7"+banlist.getString(args[0]+".Grund"));
					}else{
						p.sendMessage(Strafe+"§8"+args[0]+" §5§lBan: §4§l✘");
					}
				}else{
					p.sendMessage(Strafe+"§cDer Spieler war noch nicht auf dem Server");
				}
			}else{p.sendMessage(Strafe+"§cBitte benutze nur /check <Spieler>");}
		}else{
			p.sendMessage(noPerm);
		}
		return true;
	}

}
