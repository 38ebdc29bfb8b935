/*
 * Gives a copy of the item in the sender's hand, renamed to a gift title, to every other online
 * player, and tells each of them who sent it. The copy keeps the held stack's amount and other
 * item data. The sender's own stack stays in their hand.
 */
package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.main.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_geschenk implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		File config = new File("plugins/Essentials", "config.yml");
	    FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
	    
		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "")+" ";
		String noPerm = Prefix+cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â","");
		String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "")+" ";
		String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "")+" ";
		Player p = (Player)sender;
		if(p.hasPermission("Essentials.Geschenk")){
			if(args.length == 0){
				// An empty hand reads as AIR, which gets the hint to hold an item.
				if(p.getItemInHand().getType() != Material.AIR){
					// Example: holding 16 diamonds with three other players online gives each of
					// them 16 diamonds.
					ItemStack ge = new ItemStack(p.getItemInHand());
					ItemMeta meta = ge.getItemMeta();
					meta.setDisplayName("§b§lGeschenk");
					ge.setItemMeta(meta);
					for(Player all : Bukkit.getOnlinePlayers()){
						// Names are compared ignoring case to skip the sender.
						if(!all.getName().equalsIgnoreCase(p.getName())){
							all.sendMessage(Prefix+"§aDu hast ein Geschenk von §6§l"+Main.SpielerPrefix(p.getName())+" §abekommen");
							// addItem returns whatever did not fit, and that result is not used,
							// so a full inventory gets only the part that fits.
							all.getInventory().addItem(ge);
						}
					}
				}else{
					p.sendMessage(Prefix+"§cDu musst ein Item in der Hand halten welches du denn anderen Spieler Schenken möchtest");
				}
			}else{
				p.sendMessage(Prefix+"§cBitte benutze nur /geschenk");
			}
		}else{
			p.sendMessage(noPerm);
		}
		return true;
	}

}
