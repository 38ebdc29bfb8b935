/*
 * Opens the inventory of a named online player for the sender to view, and accepts exactly one
 * argument. Two permissions grant this. Essentials.invsee is tested first. A sender holding only
 * Essentials.invsee.Spieler is also added to the static invseeplayer list before the inventory
 * opens.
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

public class CMD_invsee implements CommandExecutor {

	
	/**
	 * Holds the viewers who opened an inventory through the Essentials.invsee.Spieler branch; it
	 * is static, so all calls share it.
	 */
	public static ArrayList<Player> invseeplayer = new ArrayList<Player>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

		// Only a player can look into an inventory; the console is told so.
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.Prefix + "§4§lDas ist ein Ingame Befehl");
			return true;
		}
		Player p = (Player) sender;
		
		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		
		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
		String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
		
		if(p.hasPermission("Essentials.invsee")) {
			
			if(args.length == 1) {
				Player t = Bukkit.getPlayer(args[0]);
				// getPlayer returns null for a player who is not online.
				if (t != null) {
					// This opens the target's own live inventory object, so the view follows the
					// target's items as they change.
					p.openInventory(t.getInventory());
				} else {
					p.sendMessage(Prefix + "§cDer Spieler ist nicht Online");
				}
			} else {
				p.sendMessage(Prefix + "§cBitte benutze nur /invsee <Spieler>");
			}
			
		} else if(p.hasPermission("Essentials.invsee.Spieler")) {
			
			if(args.length == 1) {
				// The viewer is added only when an inventory opens; the list does not prevent
				// duplicate entries.
				Player t = Bukkit.getPlayer(args[0]);
				if (t != null) {
					invseeplayer.add(p);
					p.openInventory(t.getInventory());
				} else {
					p.sendMessage(Prefix + "§cDer Spieler ist nicht Online");
				}
			} else {
				p.sendMessage(Prefix + "§cBitte benutze nur /invsee <Spieler>");
			}
			
		} else {
			p.sendMessage(noPerm);
		}
		
		return true;
	}

}
