package de.gardaNex.Essentails.cmd;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Removes a warp from Warps.yml by its name as typed.
 */
public class CMD_delwarp implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("delwarp")){
			
			File config = new File("plugins/Essentials", "config.yml");
		    FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		    
		    String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "")+" ";
			String noPerm = Prefix+cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â","");
		    
			// Only messages go to the sender, so the console can delete warps too.
			// The check uses Essentials.Setwarp, the same node that guards setting warps, so anyone
			// able to set warps can delete them.
			if(p.hasPermission("Essentials.Setwarp")){
				if(args.length == 1){
					File warpslist = new File("plugins/Essentials", "Warps.yml");
					FileConfiguration warps = YamlConfiguration.loadConfiguration(warpslist);
					if(warps.contains(args[0])){
						// The entry is removed with its key, so the name is free again.
						warps.set(args[0], null);
						try {
							warps.save(warpslist);
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(Prefix+"§aDu hast dem Warp §5§l"+args[0]+"§a erfolgreich gelöscht");
					}else{
						p.sendMessage(Prefix+"§cDieser Warp exestiert nicht");
					}
				}
			}else{
				p.sendMessage(noPerm);
			}
			
		}
		return true;
	}

}
