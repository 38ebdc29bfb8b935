package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.main.Main;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Swaps the item in hand into the helmet slot, and puts any old helmet back into the inventory.
 */
public class CMD_head implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

		// Only a player can wear an item; the console is told so.
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.Prefix + "§4§lDas ist ein Ingame Befehl");
			return true;
		}
		Player p = (Player) sender;

		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
		String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
		
		if (p.hasPermission("Essentials.head")) {
			
			if (p.getInventory().getHelmet() == null) {
				// This is a copy of the held item; only the held stack is then taken out of the hand.
				ItemStack hand = new ItemStack(p.getInventory().getItemInHand());
				p.getInventory().setHelmet(hand);
				p.getInventory().setItemInHand(null);
			} else {
				ItemStack kopf = new ItemStack(p.getInventory().getHelmet());
				ItemStack hand = new ItemStack(p.getInventory().getItemInHand());
				// This test runs after getItemInHand has already been used to build the copy
				// above.
				if (p.getItemInHand() != null) {
					// The hand is emptied before the old helmet goes back, so an empty hand can
					// take it.
					p.getInventory().setHelmet(hand);
					p.getInventory().setItemInHand(null);
					p.getInventory().addItem(kopf);
				} else {
					p.getInventory().addItem(kopf);
				}
			}
		} else {
			p.sendMessage(noPerm);
		}

		return true;
	}

}
