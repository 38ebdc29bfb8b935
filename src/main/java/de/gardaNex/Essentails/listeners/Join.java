/*
 * Sets up a player's state on each join. First it makes sure name-keyed default entries exist in
 * the ban, chat-ban and support-ban files and a UUID-keyed account exists in the economy file, so
 * later reads by Login and Chat find explicit values. Then it fills the tab header and footer
 * placeholders, hides vanished players, teleports the player to the configured spawn and refreshes
 * every scoreboard. Last, it restores op and "*" rights to the configured owner and sets or
 * suppresses the join message.
 */
package de.gardaNex.Essentails.listeners;

import de.gardaNex.Essentails.cmd.CMD_vanish;
import de.gardaNex.Essentails.main.Main;
import de.gardaNex.Essentails.scorboard.ScoreboardAp;
import de.gardaNex.Essentails.tablist.tablist;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Join implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		File banliste = new File("plugins/Essentials", "Banlist.yml");
		FileConfiguration banlist = YamlConfiguration.loadConfiguration(banliste);
		// Entries are keyed by player name; Login reads ".Banned" and ".Grund" from here, and a
		// new player starts unbanned with the reason "Nichts".
		if(!banlist.contains(p.getName()))
		{
			banlist.set(p.getName() + ".Banned", false);
			banlist.set(p.getName() + ".Grund", "Nichts");
			try {
				banlist.save(banliste);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		File chatbanFile = new File("plugins/Essentials/Chatban", "Chatbann.yml");
		FileConfiguration chatbanCfg = YamlConfiguration.loadConfiguration(chatbanFile);

		// Writes an explicit false so the chat-ban file lists every player who has joined.
		if(!chatbanCfg.contains(p.getName()))
		{
			chatbanCfg.set(p.getName(), false);
			try {
				chatbanCfg.save(chatbanFile);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		
		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";

		
		File tab = new File("plugins/Essentials", "Tablist.yml");
		FileConfiguration tabcfg = YamlConfiguration
				.loadConfiguration(tab);
		
		File scoreboardcfg = new File("plugins/Essentials", "Scoreboard.yml");
		FileConfiguration scoreboardc = YamlConfiguration
				.loadConfiguration(scoreboardcfg);
		

		// Placeholders are swapped in one by one; for example a header "&6Online:
		// %onlineplayer/%maxplayer" with 3 players online and a limit of 20 becomes "§6Online:
		// 3/20".
		String headers = tabcfg.getString("Header");
		headers = headers.replace("&", "§");
		headers = headers.replace("%p", Main.SpielerPrefix(p.getName()));
		headers = headers.replace("%ts", scoreboardc.getString("TS-IP").replace("&", "§"));
		headers = headers.replace("%onlineplayer", String.valueOf(Bukkit.getOnlinePlayers().size()));
		headers = headers.replace("%maxplayer", String.valueOf(Bukkit.getServer().getMaxPlayers()));

		String footers = tabcfg.getString("Footer");
		footers = footers.replace("&", "§");
		footers = footers.replace("%p", Main.SpielerPrefix(p.getName()));
		footers = footers.replace("%ts", scoreboardc.getString("TS-IP").replace("&", "§"));
		footers = footers.replace("%onlineplayer", String.valueOf(Bukkit.getOnlinePlayers().size()));
		footers = footers.replace("%maxplayer", String.valueOf(Bukkit.getServer().getMaxPlayers()));
		// The texts are built either way, but only sent when the tablist is turned on in the
		// config.
		if (cfg.getBoolean("Tablist.Eingeschaltet")) {
			tablist.sendTablistHeaderAndFooter(p, headers, footers);
		}
		
		File money = new File("plugins/Essentials", "Econemy.yml");
		FileConfiguration moneycfg = YamlConfiguration
				.loadConfiguration(money);
		// Unlike the other files, the economy is keyed by UUID; a new account starts with 1000 and
		// an existing balance is never reset.
		if(!moneycfg.contains(p.getUniqueId().toString()))
        {
            moneycfg.set(p.getUniqueId().toString(), 1000);
            
            try {
				moneycfg.save(money);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
        }
		// Each vanished player is hidden from the newcomer unless the newcomer holds
		// Essentials.vanish.admin.
		for (Player v : CMD_vanish.vanish) {
	         if (!p.hasPermission("Essentials.vanish.admin")) {
	        	 e.getPlayer().hidePlayer(v);
	         }
		}
		
		File Supportban = new File("plugins/Essentials/Support", "Supportbanlist.yml");
		FileConfiguration sbanlist = YamlConfiguration.loadConfiguration(Supportban);
		// New players get an explicit false in the support ban list.
		if(!sbanlist.contains(p.getName()))
		{
			sbanlist.set(p.getName(), false);
			try {
				sbanlist.save(Supportban);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		// Every join teleports the player to the configured spawn, wherever they logged out.
		World world = Bukkit.getWorld(cfg.getString("Spawn.World"));
		double x = cfg.getDouble("Spawn.X");
		double y = cfg.getDouble("Spawn.Y");
		double z = cfg.getDouble("Spawn.Z");
		float yaw = (float) cfg.getDouble("Spawn.Yaw");
		float pitch = (float) cfg.getDouble("Spawn.Pitch");

		Location loc = new Location(world, x, y, z, yaw, pitch);

		p.teleport(loc);

		// Every online scoreboard is refreshed, not only the newcomer's, so shared values on them
		// take the join into account.
		if (cfg.getBoolean("Scoreboard")) {
			ScoreboardAp.setScoreboard(p);
			for (Player all : Bukkit.getOnlinePlayers()) {
				ScoreboardAp.updateScoreboard(all);
			}
		}

		// The owner is matched by name in any letter case. An owner who is already op only has the
		// "*" permission put back; one who is not gets "*" and op again.
		if (cfg.getString("Owner").equalsIgnoreCase(p.getName())) {
			if (p.isOp()) {
				p.sendMessage(Prefix + "§4Du bist bereits Owner");
				// PermissionsEx is only touched when that plugin is loaded, so the server also
				// runs without it.
				if (Bukkit.getPluginManager().getPlugin("PermissionsEx") != null) {
					// The check looks at the permission list for the player's current world.
					if (!PermissionsEx.getUser(p).getPermissions(p.getWorld().getName()).contains("*")) {
						PermissionsEx.getUser(p).addPermission("*");
						p.sendMessage(Prefix + "§4Du hast nun wieder * Rechte");
					} else {
						p.sendMessage(Prefix + "§4Du hast bereits * Rechte");
					}
				}

			} else {
				if (Bukkit.getPluginManager().getPlugin("PermissionsEx") != null) {
					if (!PermissionsEx.getUser(p).getPermissions(p.getWorld().getName()).contains("*")) {
						PermissionsEx.getUser(p).addPermission("*");
						p.sendMessage(Prefix + "§4Du hast nun wieder * Rechte");
					}
				}

				p.setOp(true);
				p.sendMessage(Prefix + "§4Du bist nun wieder Owner");
			}
		}
		// A null message suppresses the join line entirely.
		if (cfg.getBoolean("Join-Nachricht")) {
			e.setJoinMessage("§a§l+ §r" + Main.SpielerPrefix(p.getName()));
		} else {
			e.setJoinMessage(null);
		}
	}
}
