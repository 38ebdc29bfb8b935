/*
 * Gives the sender a player-head item whose owner and display name are both the one given name;
 * Essentials.Kopf is required.
 */
package de.gardaNex.Essentails.cmd;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class CMD_kopf implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
		String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
		
		Player p = (Player) sender;
		
		if(p.hasPermission("Essentials.Kopf")) {
			
			if (args.length == 1) {
				// Damage value 3 is the player head variant
				ItemStack kopf = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
				SkullMeta meta = (SkullMeta) kopf.getItemMeta();
				// The display name is the argument exactly as typed, and setOwner takes the same
				// name as the head's owner.
				meta.setDisplayName(args[0]);
				meta.setOwner(args[0]);
				kopf.setItemMeta(meta);
				// addItem places the head in the first inventory slot that can take it.
				p.getInventory().addItem(kopf);
				p.sendMessage(Prefix + "§aDu hast nun den Kopf von §6§l" + args[0]);
			} else {
				// Any argument count other than one, including none, gets the usage text.
				p.sendMessage(Prefix + "§cBitte benutze nur /kopf <Name>");
			}
			
		} else {
			p.sendMessage(noPerm);
		}
		
		return true;
	}

}
