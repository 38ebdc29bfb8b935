/*
 * Sets the display name of the item in the sender's hand to all arguments joined by single spaces,
 * once Essentials.Rename is granted. No arguments, or an empty hand, each get their own error
 * line. The confirmation shows the new name in its own colours.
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
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Der Befehl /rename <Name>
 * Gibt dem Item in der Hand einen neuen Namen, & Farbcodes werden zu §
 */
public class CMD_rename implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

		Player p = (Player) sender;

		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
		String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");

		if (p.hasPermission("Essentials.Rename")) {
			if (args.length >= 1) {
				ItemStack item = p.getItemInHand();
				if (item.getType() != Material.AIR) {
					// Example: the arguments [&cGroßes, Schwert] become "§cGroßes Schwert".
					String name = String.join(" ", args).replace("&", "§");
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(name);
					// getItemMeta hands back a copy, so the changed meta must be set on the stack
					// again, or the new name would not show.
					item.setItemMeta(meta);
					// §r resets the green formatting before the name, so the name appears in its
					// own colour codes.
					p.sendMessage(Prefix + "§aDu hast das Item in §r" + name + " §aumbenannt");
				} else {
					p.sendMessage(Prefix + "§cDu musst ein Item in der Hand halten welches du umbenennen möchtest");
				}
			} else {
				p.sendMessage(Prefix + "§cBitte benutze nur /rename <Name>");
			}
		} else {
			p.sendMessage(noPerm);
		}
		return true;
	}

}
