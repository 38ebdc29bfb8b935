/*
 * Starts and stops the plug-in. On enable it creates or seeds its YAML files under
 * plugins/Essentials, caches the chat prefix and no-permission text, fills the chat filter's word
 * list, binds each command name to an executor and registers the event listeners. The file setup
 * runs before the static instance is stored, so getPlugin returns null until those files are
 * written. The three static prefix helpers reread config.yml on every call. They pick a role text
 * from the Chat, Tablist or Spieler section by testing permissions from Owner down to Premium, and
 * fall back to the plain player entry.
 */
package de.gardaNex.Essentails.main;

import de.gardaNex.Essentails.Econemy.CMD_money;
import de.gardaNex.Essentails.cmd.CMD_Owner;
import de.gardaNex.Essentails.cmd.CMD_ban;
import de.gardaNex.Essentails.cmd.CMD_broadcast;
import de.gardaNex.Essentails.cmd.CMD_cc;
import de.gardaNex.Essentails.cmd.CMD_cfg;
import de.gardaNex.Essentails.cmd.CMD_chatbann;
import de.gardaNex.Essentails.cmd.CMD_check;
import de.gardaNex.Essentails.cmd.CMD_clear;
import de.gardaNex.Essentails.cmd.CMD_day;
import de.gardaNex.Essentails.cmd.CMD_delwarp;
import de.gardaNex.Essentails.cmd.CMD_dif;
import de.gardaNex.Essentails.cmd.CMD_ec;
import de.gardaNex.Essentails.cmd.CMD_fly;
import de.gardaNex.Essentails.cmd.CMD_geschenk;
import de.gardaNex.Essentails.cmd.CMD_gm;
import de.gardaNex.Essentails.cmd.CMD_god;
import de.gardaNex.Essentails.cmd.CMD_head;
import de.gardaNex.Essentails.cmd.CMD_heal;
import de.gardaNex.Essentails.cmd.CMD_home;
import de.gardaNex.Essentails.cmd.CMD_invsee;
import de.gardaNex.Essentails.cmd.CMD_kick;
import de.gardaNex.Essentails.cmd.CMD_kopf;
import de.gardaNex.Essentails.cmd.CMD_motd;
import de.gardaNex.Essentails.cmd.CMD_msg;
import de.gardaNex.Essentails.cmd.CMD_msgall;
import de.gardaNex.Essentails.cmd.CMD_night;
import de.gardaNex.Essentails.cmd.CMD_perm;
import de.gardaNex.Essentails.cmd.CMD_pvp;
import de.gardaNex.Essentails.cmd.CMD_reload;
import de.gardaNex.Essentails.cmd.CMD_rename;
import de.gardaNex.Essentails.cmd.CMD_restart;
import de.gardaNex.Essentails.cmd.CMD_setSlot;
import de.gardaNex.Essentails.cmd.CMD_setspawn;
import de.gardaNex.Essentails.cmd.CMD_setwarp;
import de.gardaNex.Essentails.cmd.CMD_spawn;
import de.gardaNex.Essentails.cmd.CMD_spawnradius;
import de.gardaNex.Essentails.cmd.CMD_st;
import de.gardaNex.Essentails.cmd.CMD_support;
import de.gardaNex.Essentails.cmd.CMD_test;
import de.gardaNex.Essentails.cmd.CMD_tp;
import de.gardaNex.Essentails.cmd.CMD_tpa;
import de.gardaNex.Essentails.cmd.CMD_tpaaccept;
import de.gardaNex.Essentails.cmd.CMD_tpadeny;
import de.gardaNex.Essentails.cmd.CMD_unban;
import de.gardaNex.Essentails.cmd.CMD_vanish;
import de.gardaNex.Essentails.cmd.CMD_warp;
import de.gardaNex.Essentails.cmd.CMD_wartung;
import de.gardaNex.Essentails.listeners.Chat;
import de.gardaNex.Essentails.listeners.Death;
import de.gardaNex.Essentails.listeners.InventroyClick;
import de.gardaNex.Essentails.listeners.Join;
import de.gardaNex.Essentails.listeners.Leave;
import de.gardaNex.Essentails.listeners.Login;
import de.gardaNex.Essentails.listeners.SchildinFarbe;
import de.gardaNex.Essentails.scorboard.CMD_scoreboard;
import de.gardaNex.Essentails.wand.loadSpawnradius;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	
	/**
	 * Assigned only after all file setup in onEnable and read through getPlugin.
	 */
	private static Main plugin;

	// Prefix and no-permission text from config.yml, for commands that do not build their own.
	public static String Prefix;
	public static String noPerm;

	/**
	 * Order matters here: config.yml must be seeded before Prefix and noPerm are read from it, and
	 * commands and listeners are bound last. An unchecked exception during file setup therefore
	 * ends enable before any command is bound.
	 */
	public void onEnable() {
		
		
		//Banlist
		File banliste = new File("plugins/Essentials", "Banlist.yml");
		// Loading a file that does not exist yields an empty configuration rather than an error,
		// so the same path serves a first start and later starts.
		FileConfiguration banlist = YamlConfiguration.loadConfiguration(banliste);

		// This runs on every enable whatever the file held. The key is reset to a single space
		// each start, then written back together with any other keys the file contained.
		banlist.set("Gebannte Spieler", " ");
		
		try {
			banlist.save(banliste);
		} catch (IOException e) {
			// A failed save is only printed and enabling carries on, so the file may be missing
			// afterwards.
			e.printStackTrace();
		}
		
		
		// Supportbanlist
		
		File Supportban = new File("plugins/Essentials/Support", "Supportbanlist.yml");	
			// Both support files are loaded before either existence check is made.
			FileConfiguration sbanlist = YamlConfiguration.loadConfiguration(Supportban);
			
			
			
			File Supportlist = new File("plugins/Essentials/Support", "Supportwartelist.yml");	
				FileConfiguration slist = YamlConfiguration.loadConfiguration(Supportlist);
				// Each support file is seeded with one placeholder entry only when the file is
				// missing, so entries written later survive restarts.
				if(!Supportlist.exists()) {
					
					slist.set("Warten", "Warteschlange");
					
					try {
						slist.save(Supportlist);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
				if(!Supportban.exists()) {
					
					sbanlist.set("Gebannte", "Spieler");
					
							
							try {
								sbanlist.save(Supportban);
							} catch (IOException e) {
								e.printStackTrace();
							}
				}
				
				
				//Scoreboard
				File scoreboardcfg =  new File("plugins/Essentials", "Scoreboard.yml");	
				FileConfiguration scoreboard = YamlConfiguration.loadConfiguration(scoreboardcfg);
				
				// Seeding is keyed on Titel, not on the file. A file without Titel gets every
				// default below written while its other keys stay. A file that has Titel is left
				// untouched even if other keys are missing.
				if(!scoreboard.contains("Titel")) {
					
					scoreboard.set("Titel", "&aDein Server Name");
					scoreboard.set("Rang", "&lRang:");
					scoreboard.set("Owner", "&4&lOwner");
					scoreboard.set("Admin", "&4Admin");
					scoreboard.set("Dev", "&9&lDev");
					scoreboard.set("Moderator", "&cModerator");
					scoreboard.set("Supporter", "&2Supporter");
					scoreboard.set("YouTuber", "&5YouTuber");
					scoreboard.set("Premium", "&6Premium");
					scoreboard.set("Spieler", "&7Spieler");
					scoreboard.set("Coins", "&6Coins:");
					scoreboard.set("Coins-Farbe", "Blau");
					scoreboard.set("TS", "Teamspeak:");
					scoreboard.set("TS-IP", "&aDein-Server.de");
					try {
						scoreboard.save(scoreboardcfg);
					} catch (IOException e) {
						e.printStackTrace();
					}

					
					
				}
				
				//Tablist
				File tab = new File("plugins/Essentials", "Tablist.yml");	
				FileConfiguration tabcfg = YamlConfiguration.loadConfiguration(tab);
				
				// The same rule as for the scoreboard applies: defaults are written only when
				// Header is absent.
				if(!tabcfg.contains("Header")) {
					
					// These four entries are explanatory texts stored as keys, describing the
					// placeholders %p, %ts, %onlineplayer and %maxplayer.
					tabcfg.set("%p", "ist der Spieler Name");
					tabcfg.set("%ts", "ist die TS-IP, vom Scoreboard");
					tabcfg.set("%onlineplayer", "ist die Spieleranzahl an Spielern auf dem Server");
					tabcfg.set("%maxplayer", "ist die anzahl von Max. Player");
					
					tabcfg.set("Header", "&fHallo %p");
					tabcfg.set("Footer", "&fDas ist dein Server");
					try {
						tabcfg.save(tab);
					} catch (IOException e) {
						e.printStackTrace();
					}

					
				}
				
				
				
				
				//Econemy
				
				File money = new File("plugins/Essentials", "Econemy.yml");
				FileConfiguration moneycfg = YamlConfiguration.loadConfiguration(money);

				// Unlike the scoreboard and tab list files, the economy file is checked by
				// existence, so an existing file is never changed here.
				if(!money.exists()) {
					
					moneycfg.set("Gelder", "");
					
					
					try {
						moneycfg.save(money);
					} catch (IOException e) {
						e.printStackTrace();
					}
							
					}
					
					
					File config = new File("plugins/Essentials", "config.yml");
					FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
					
					// Defaults are written only when config.yml is missing. An existing file that
					// lacks Prefix.Prefix or Prefix.Keine Rechte is not repaired, and the
					// getString calls below would then return null and throw.
					if(!config.exists()) {
						
						// All five switches are seeded as true.
						cfg.set("Scoreboard", true);
						cfg.set("Coins", true);
						cfg.set("Join-Nachricht", true);
						cfg.set("Leave-Nachricht", true);
						cfg.set("Rang", true);
						
						cfg.set("Owner", "Der Name des Owners");
						cfg.set("Motd Einschalten", true);
						cfg.set("Motd", "&3&lEssentials v1.11 by &e&lExampleDev");
						cfg.set("Motd2", "&d&lEssentials v1.11 by &e&lExampleDev");
						//Prefix
						cfg.set("Prefix.Prefix", "&8[&6Essentials&8]");
						cfg.set("Prefix.Support", "&8[&5&lSupport&8]");
						cfg.set("Prefix.Strafe", "&8[&4&lStrafe&8]");
						cfg.set("Prefix.Coins", "&8[&6&lCoins&8]");
						cfg.set("Prefix.Keine Rechte","&cDazu hast du keine Rechte");
						cfg.set("%p","Ist der Spieler Name");
						
						cfg.set("Gaensefueßchen","Bitte vergesst das Gaensefueßchen nicht bei den Prefixen sonst kommt es zu fehlern");
						
						cfg.set("Tablist.Eingeschaltet",true);
						
						cfg.set("Tablist.Prefix.Owner","&4&lOwner &8» &4");
						cfg.set("Tablist.Prefix.Admin","&4Admin &8» &4");
						cfg.set("Tablist.Prefix.Dev","&9&lDev &8» &9");
						cfg.set("Tablist.Prefix.Mod","&c&lMod &8» &c");
						cfg.set("Tablist.Prefix.Sup","&2&lSup &8» &2");
						cfg.set("Tablist.Prefix.Youtuber","&5YTuber &8» &4");
						cfg.set("Tablist.Prefix.Premium","&6Premium &8» &4");
						cfg.set("Tablist.Prefix.Spieler","&7Spieler &8» &7");
						
						// In the Chat and Spieler texts, %p is replaced with the player's name by
						// the helpers at the end of this class. The Tablist texts carry no %p.
						cfg.set("Chat.Prefix.Owner","&4&lOwner &7| &4%p &8»");
						cfg.set("Chat.Prefix.Admin","&4Admin &7| &4%p &8»");
						cfg.set("Chat.Prefix.Dev","&9&lDev &7| &9%p &8»");
						cfg.set("Chat.Prefix.Mod","&c&lMod &7| &c%p &8»");
						cfg.set("Chat.Prefix.Sup","&2&lSup &7| &2%p &8»");
						cfg.set("Chat.Prefix.Youtuber","&5&lYTuber &7| &5%p &8»");
						cfg.set("Chat.Prefix.Premium","&6Premium &7| &6%p &8»");
						cfg.set("Chat.Prefix.Spieler","&7Spieler &7| &7%p &8»");
						
						cfg.set("Spieler.Prefix.Owner","&4&lOwner &7| &4%p");
						cfg.set("Spieler.Prefix.Admin","&4Admin &7| &4%p");
						cfg.set("Spieler.Prefix.Dev","&9&lDev &7| &9%p");
						cfg.set("Spieler.Prefix.Mod","&c&lMod &7| &c%p");
						cfg.set("Spieler.Prefix.Sup","&2&lSup &7| &2%p");
						cfg.set("Spieler.Prefix.Youtuber","&5&lYTuber &7| &5%p");
						cfg.set("Spieler.Prefix.Premium","&6Premium &7| &6%p");
						cfg.set("Spieler.Prefix.Spieler","&7Spieler &7| &7%p");
						
						// The default spawn is (0, 70, 0) in world "world", with zero yaw and
						// pitch.
						cfg.set("Spawn.World","world");
						cfg.set("Spawn.X",0);
						cfg.set("Spawn.Y",70);
						cfg.set("Spawn.Z",0);
						cfg.set("Spawn.Yaw",0);
						cfg.set("Spawn.Pitch",0);
		
						
	
						try {
							cfg.save(config);
						} catch (IOException e) {
							e.printStackTrace();
						}
								
						}
					
					
					// With the default value, "&8[&6Essentials&8]" becomes "§8[§6Essentials§8] ".
					// Every & turns into the § colour marker, every Â is dropped, and one trailing
					// space is appended.
					Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
					// noPerm starts with the cached prefix, so with defaults it reads
					// "§8[§6Essentials§8] §cDazu hast du keine Rechte". Both values stay fixed
					// until the next enable, unlike the prefix helpers below, which reread the
					// file.
					noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
					
					File geh = new File("plugins/Essentials", "Geheim.yml");
					FileConfiguration gehcfg = YamlConfiguration.loadConfiguration(geh);
					
					
					// Geheim is set to false and saved on every enable, whatever value the file
					// held before.
					gehcfg.set("Geheim", false);
					
					
					try {
						gehcfg.save(geh);
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					
		
				
		
		
		
		  
		// Any code that calls getPlugin during the file steps above receives null.
		plugin = this;
		
		Bukkit.getConsoleSender().sendMessage("§a§m===============");	
		Bukkit.getConsoleSender().sendMessage("§b§l  Essentials");
		Bukkit.getConsoleSender().sendMessage("§b§l  by ExampleDev");
		Bukkit.getConsoleSender().sendMessage("§a§m===============");	
		
		
		// Addbad Words
		Chat.boese.add("Arsch");
		Chat.boese.add("arsch");
		Chat.boese.add("Penis");
		Chat.boese.add("penis");
		Chat.boese.add("Fick");
		Chat.boese.add("Ficken");
		Chat.boese.add("ficken");
		Chat.boese.add("fick");
		Chat.boese.add("Hurensohn");
		Chat.boese.add("hurensohn");
		Chat.boese.add("Huso");
		Chat.boese.add("Missit");
		Chat.boese.add("missit");
		Chat.boese.add("wichser");
		Chat.boese.add("wixer");
		Chat.boese.add("wixxer");
		Chat.boese.add("wixxxer");
		Chat.boese.add("huso");
		Chat.boese.add("Huso");
		Chat.boese.add("Missgeburt");
		Chat.boese.add("Arschfick");
		Chat.boese.add("arschfick");
		Chat.boese.add("schlampe");
		
		
		
		// Each name must be declared in the plug-in's command descriptor. Otherwise getCommand
		// returns null and setExecutor throws, which stops enable at that line.
		getCommand("setspawn").setExecutor(new CMD_setspawn());
		getCommand("spawn").setExecutor(new CMD_spawn());
		getCommand("heal").setExecutor(new CMD_heal());
		getCommand("head").setExecutor(new CMD_head());
		getCommand("gm").setExecutor(new CMD_gm());
		getCommand("dif").setExecutor(new CMD_dif());
		getCommand("day").setExecutor(new CMD_day());
		getCommand("night").setExecutor(new CMD_night());
		getCommand("ec").setExecutor(new CMD_ec());
		getCommand("invsee").setExecutor(new CMD_invsee());
		getCommand("fly").setExecutor(new CMD_fly());
		getCommand("tpa").setExecutor(new CMD_tpa());
		getCommand("tpadeny").setExecutor(new CMD_tpadeny());
		getCommand("tpaaccept").setExecutor(new CMD_tpaaccept());
		getCommand("o").setExecutor(new CMD_Owner());
		getCommand("v").setExecutor(new CMD_vanish());
		getCommand("msg").setExecutor(new CMD_msg());
		getCommand("cfg").setExecutor(new CMD_cfg());
		getCommand("kick").setExecutor(new CMD_kick());
		getCommand("wartung").setExecutor(new CMD_wartung());
		getCommand("cc").setExecutor(new CMD_cc());
		getCommand("tp").setExecutor(new CMD_tp());
		getCommand("clear").setExecutor(new CMD_clear());
		getCommand("god").setExecutor(new CMD_god());
		// Names that share a class still get separate instances. This holds for rl/reload,
		// sethome/home, chatban/chatunban, money/eco/pay and tpa/tpaall, so per-instance state is
		// not shared between them.
		getCommand("rl").setExecutor(new CMD_reload());
		getCommand("reload").setExecutor(new CMD_reload());
		getCommand("perm").setExecutor(new CMD_perm());
		getCommand("re").setExecutor(new CMD_restart());
		getCommand("st").setExecutor(new CMD_st());
		getCommand("sethome").setExecutor(new CMD_home());
		getCommand("home").setExecutor(new CMD_home());
		getCommand("chatban").setExecutor(new CMD_chatbann());
		getCommand("chatunban").setExecutor(new CMD_chatbann());
		getCommand("ban").setExecutor(new CMD_ban()); 
		getCommand("unban").setExecutor(new CMD_unban());
		getCommand("check").setExecutor(new CMD_check());
		getCommand("setwarp").setExecutor(new CMD_setwarp());
		getCommand("warp").setExecutor(new CMD_warp());
		getCommand("delwarp").setExecutor(new CMD_delwarp());
		getCommand("scoreboard").setExecutor(new CMD_scoreboard());
		getCommand("motd").setExecutor(new CMD_motd());
		getCommand("money").setExecutor(new CMD_money());
		getCommand("eco").setExecutor(new CMD_money());
		getCommand("pay").setExecutor(new CMD_money());
		getCommand("rename").setExecutor(new CMD_rename());
		getCommand("test").setExecutor(new CMD_test());
		getCommand("tpaall").setExecutor(new CMD_tpa());
		getCommand("kopf").setExecutor(new CMD_kopf());
		getCommand("geschenk").setExecutor(new CMD_geschenk());
		getCommand("pvp").setExecutor(new CMD_pvp());
		getCommand("msgall").setExecutor(new CMD_msgall());
		getCommand("support").setExecutor(new CMD_support());
		getCommand("broadcast").setExecutor(new CMD_broadcast());
		getCommand("slots").setExecutor(new CMD_setSlot());
		getCommand("spawnradius").setExecutor(new CMD_spawnradius());
		
		// Listeners are registered with this plug-in as their owner, which ties them to its
		// lifecycle.
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Join(), this);
		pm.registerEvents(new Leave(), this);
		pm.registerEvents(new InventroyClick(), this);
		pm.registerEvents(new Login(), this);
		pm.registerEvents(new Chat(), this);
		pm.registerEvents(new Death(), this);
		pm.registerEvents(new SchildinFarbe(), this);

		// Every reload cancels the plug-in's tasks, so a spawn radius switched on starts again here.
		if (cfg.getBoolean("Spawn Radius.Aktiv")) {
			// cfg is the copy loaded near the top of enable. Spawn Radius.Aktiv is not among the
			// seeded defaults, and getBoolean yields false for a missing key, so this runs only
			// once that key has been written as true elsewhere. The created object is not kept.
			new loadSpawnradius();
		}

	}

	/**
	 * Only a closing banner is printed and no YAML file is saved here. Every change must already
	 * have been saved at the point where it was made.
	 */
	public void onDisable() {
		
		Bukkit.getConsoleSender().sendMessage("§4§m============================");	
		Bukkit.getConsoleSender().sendMessage("§c§l Essentials wurde beendet");
		Bukkit.getConsoleSender().sendMessage("§4§m============================");	
	}
	
	
	/**
	 * Returns null until onEnable reaches the assignment of plugin.
	 */
	public static Main getPlugin() {
		return plugin;
	}
	
	
	/**
	 * Builds the chat prefix for an online player given by name. It rereads config.yml on each
	 * call, so edits apply without a restart, then tests permissions from Essentials.Owner down to
	 * Essentials.Premium and takes the first one held. A player holding both Owner and Admin gets
	 * the Owner text. For Steve holding only Essentials.Admin, the default "&4Admin &7| &4%p &8»"
	 * becomes "§4Admin §7| §4Steve §8»".
	 */
	public static String PrefixPlayer(String name) {
		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		
		 // Bukkit.getPlayer returns null when no online player matches, and the first
		 // hasPermission call would then throw. A role key missing from the file makes getString
		 // return null, and the replace chain throws as well.
		 Player p = Bukkit.getPlayer(name);
		   String pprefix = "";
		   
		   if (p.hasPermission("Essentials.Owner")) {
		     pprefix = cfg.getString("Chat.Prefix.Owner").replace("&", "§").replace("Â", "").replace("%p", p.getName());

		   }else if (p.hasPermission("Essentials.Admin")) {
		     pprefix = (cfg.getString("Chat.Prefix.Admin").replace("&", "§").replace("Â", "").replace("%p", p.getName()));

		   }else if (p.hasPermission("Essentials.Dev")) {
		     pprefix = (cfg.getString("Chat.Prefix.Dev").replace("&", "§").replace("Â", "").replace("%p", p.getName()));

		   }else if (p.hasPermission("Essentials.Mod")) {
		     pprefix = (cfg.getString("Chat.Prefix.Mod").replace("&", "§").replace("Â", "").replace("%p", p.getName()));

		   }else if (p.hasPermission("Essentials.Sup")) {
		     pprefix = (cfg.getString("Chat.Prefix.Sup").replace("&", "§").replace("Â", "").replace("%p", p.getName()));

		   }else if (p.hasPermission("Essentials.YouTuber")) {
		     pprefix = (cfg.getString("Chat.Prefix.Youtuber").replace("&", "§").replace("Â", "").replace("%p", p.getName()));

		   }else if (p.hasPermission("Essentials.Premium")) {
		     pprefix = (cfg.getString("Chat.Prefix.Premium").replace("&", "§").replace("Â", "").replace("%p", p.getName()));

		   }else{
		       pprefix = (cfg.getString("Chat.Prefix.Spieler").replace("&", "§").replace("Â", "").replace("%p", p.getName()));
		   }
		   


		   return pprefix;
	}
	
	/**
	 * Uses the same permission order and file reread as PrefixPlayer, but reads the Tablist.Prefix
	 * section and does not substitute %p. With defaults an Admin gets "§4Admin §8» §4", and the
	 * trailing colour code applies to whatever text is appended after it.
	 */
	public static String TablistPrefix(String name) {
		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		
		// As above, a name with no online match gives null here, and the permission test that
		// follows throws.
		Player p = Bukkit.getPlayer(name);
		String pprefix = "";
		
		   if (p.hasPermission("Essentials.Owner")) {
			     pprefix = cfg.getString("Tablist.Prefix.Owner").replace("&", "§").replace("Â", "");

			   }else if (p.hasPermission("Essentials.Admin")) {
			     pprefix = (cfg.getString("Tablist.Prefix.Admin").replace("&", "§").replace("Â", ""));

			   }else if (p.hasPermission("Essentials.Dev")) {
			     pprefix = (cfg.getString("Tablist.Prefix.Dev").replace("&", "§").replace("Â", ""));

			   }else if (p.hasPermission("Essentials.Mod")) {
			     pprefix = (cfg.getString("Tablist.Prefix.Mod").replace("&", "§").replace("Â", ""));

			   }else if (p.hasPermission("Essentials.Sup")) {
			     pprefix = (cfg.getString("Tablist.Prefix.Sup").replace("&", "§").replace("Â", ""));

			   }else if (p.hasPermission("Essentials.YouTuber")) {
			     pprefix = (cfg.getString("Tablist.Prefix.Youtuber").replace("&", "§").replace("Â", ""));

			   }else if (p.hasPermission("Essentials.Premium")) {
			     pprefix = (cfg.getString("Tablist.Prefix.Premium").replace("&", "§").replace("Â", ""));

			   }else{
			       pprefix = (cfg.getString("Tablist.Prefix.Spieler").replace("&", "§").replace("Â", ""));
			   }
			   return pprefix;
			
		
	}
	
	
	/**
	 * Performs the same lookup over the Spieler.Prefix section. Its defaults match the chat texts
	 * without the closing », so an Admin named Steve gets "§4Admin §7| §4Steve".
	 */
	public static String SpielerPrefix(String name) {
		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		
		 // Passing a name with no online player makes p null, and the first permission test
		 // throws.
		 Player p = Bukkit.getPlayer(name);
		   String pprefix = "";
		   
		   if (p.hasPermission("Essentials.Owner")) {
		     pprefix = cfg.getString("Spieler.Prefix.Owner").replace("&", "§").replace("Â", "").replace("%p", p.getName());

		   }else if (p.hasPermission("Essentials.Admin")) {
		     pprefix = (cfg.getString("Spieler.Prefix.Admin").replace("&", "§").replace("Â", "").replace("%p", p.getName()));

		   }else if (p.hasPermission("Essentials.Dev")) {
		     pprefix = (cfg.getString("Spieler.Prefix.Dev").replace("&", "§").replace("Â", "").replace("%p", p.getName()));

		   }else if (p.hasPermission("Essentials.Mod")) {
		     pprefix = (cfg.getString("Spieler.Prefix.Mod").replace("&", "§").replace("Â", "").replace("%p", p.getName()));

		   }else if (p.hasPermission("Essentials.Sup")) {
		     pprefix = (cfg.getString("Spieler.Prefix.Sup").replace("&", "§").replace("Â", "").replace("%p", p.getName()));

		   }else if (p.hasPermission("Essentials.YouTuber")) {
		     pprefix = (cfg.getString("Spieler.Prefix.Youtuber").replace("&", "§").replace("Â", "").replace("%p", p.getName()));

		   }else if (p.hasPermission("Essentials.Premium")) {
		     pprefix = (cfg.getString("Spieler.Prefix.Premium").replace("&", "§").replace("Â", "").replace("%p", p.getName()));

		   }else{
		       pprefix = (cfg.getString("Spieler.Prefix.Spieler").replace("&", "§").replace("Â", "").replace("%p", p.getName()));
		   }
		   


		   return pprefix;
	}
	

}
