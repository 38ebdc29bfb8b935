/*
 * Cleans up after a player who quits: it dissolves any support pairing in CMD_support's maps,
 * removes the player from the support waiting list file and sets or suppresses the quit message.
 */
package de.gardaNex.Essentails.listeners;

import de.gardaNex.Essentails.cmd.CMD_support;
import de.gardaNex.Essentails.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Leave implements Listener {

	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		File Supportlist = new File("plugins/Essentials/Support", "Supportwartelist.yml");
		FileConfiguration slist = YamlConfiguration.loadConfiguration(Supportlist);
		Player p = e.getPlayer();
		if(CMD_support.support.containsKey(p))
		{
			// The partner's entry is removed first because support.get(p) must be read before p's
			// own entry is gone; with the partner's entry cleared, Chat lets the partner chat
			// normally again.
			CMD_support.support.remove(CMD_support.support.get(p));
			CMD_support.support.remove(p);
			CMD_support.support2.remove(p);
		}
		// The file is only rewritten when the player is on the list; setting the path to null
		// deletes the key.
		if(slist.get("Spieler." + p.getName()) != null)
		{
			slist.set("Spieler." + p.getName(), null);
			try {
				slist.save(Supportlist);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		// A null message suppresses the quit line entirely.
		if (cfg.getBoolean("Leave-Nachricht")) {
			e.setQuitMessage("§4§l- §8" + Main.SpielerPrefix(p.getName()));
		} else {
			e.setQuitMessage(null);
		}
	}
}
