/*
 * Controls who gets in and what the server list shows. Logins are checked against the ban list,
 * with the configured owner let through, and then against maintenance mode, which is tied to the
 * server whitelist. The ping handler shows the configured MOTD, or a fixed maintenance text while
 * the whitelist is on.
 */
package de.gardaNex.Essentails.listeners;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class Login implements Listener {

	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		Player p = e.getPlayer();


		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		File banliste = new File("plugins/Essentials", "Banlist.yml");
		FileConfiguration banlist = YamlConfiguration.loadConfiguration(banliste);
		// getBoolean gives false for names that are not in the file, so players without an entry
		// are let in.
		if(banlist.getBoolean(p.getName() + ".Banned"))
		{
            // The configured owner, matched by name in any letter case, gets in even while marked
            // as banned.
            if(cfg.getString("Owner").equalsIgnoreCase(p.getName())){
            	e.allow();
            }else
            {
            	String banreason = banlist.getString(p.getName() + ".Grund");
            	// The kick text carries the stored reason, for example the default "Nichts" that
            	// Join writes.
            	e.disallow(PlayerLoginEvent.Result.KICK_BANNED,
                    "§3Du wurdest vom Server wegen \n§4§l" + banreason + "§3Gebannt");
            }
		}
		// Without the permission, the maintenance kick replaces any earlier result, so even the
		// owner allowed above is turned away while the whitelist is on.
		if (Bukkit.hasWhitelist()) {
			if (!p.hasPermission("Essentials.wartung.join")) {
				e.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, "§b§lDer Wartung-Modus ist §a§lAktiv");
			} else if (e.getResult() == PlayerLoginEvent.Result.KICK_WHITELIST) {
				// The permission lets a player past the whitelist, not past a ban.
				e.allow();
			}
		}
	}
	/**
	 * Reads the config on every ping, so MOTD changes show without a restart.
	 */
	@EventHandler
	public void onPing(ServerListPingEvent e) {
		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		if (cfg.getBoolean("Motd Einschalten")) {
			String motd = cfg.getString("Motd");
			motd = motd.replace("&", "§").replace("Â", "");

			String motd2 = cfg.getString("Motd2");
			motd2 = motd2.replace("&", "§").replace("Â", "");

			if (!Bukkit.hasWhitelist()) {
				// An empty Motd2 leaves a single line; otherwise both lines are joined with a line
				// break.
				if (motd2.length() != 0) {
					e.setMotd(motd + "\n" + motd2);
				} else {
					e.setMotd(motd);
				}

			}
		}

		// Checked last so the fixed maintenance text always wins; the custom MOTD above is skipped
		// during maintenance anyway.
		if (Bukkit.hasWhitelist()) {
			e.setMotd("§a§lDer Server befindet sich im moment \nim §4§lWartungs-Modus");

		}
	}
}
