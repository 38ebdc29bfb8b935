/*
 * Builds and refreshes a per-player sidebar scoreboard whose texts come from YAML files under
 * plugins/Essentials, read fresh on each call. setScoreboard draws the whole board on a new
 * Scoreboard and attaches it to the player last. updateScoreboard works on the board the player
 * already shows, rebuilding it first only while the player is still on the server's main board,
 * then rewrites the coin line and the rank teams. Both methods sort every online player into one
 * of eight rank teams through getTeam. The coin amount travels through updateTeam as a team prefix
 * on a fixed colour-code entry, so the amount can change without adding a new sidebar line.
 */
package de.gardaNex.Essentails.scorboard;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * Holds only static methods and no fields; each call works on a Scoreboard it creates or on the
 * one the player already shows.
 */
public class ScoreboardAp {
	/**
	 * Reads config.yml for the Rang and Coins switches, Scoreboard.yml for the visible texts and
	 * Econemy.yml for the balance, which is stored as an int under the player's UUID string.
	 * Sidebar scores set the line order from top to bottom: 7 rank label, 6 rank, 5 blank, 4 coins
	 * label, 3 amount, 2 blank, then 1 and 0 for the TS lines.
	 */
	public static void setScoreboard(final Player player) {
		File config = new File("plugins/Essentials", "config.yml");
	    FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
	    File scoreboardcfg = new File("plugins/Essentials", "Scoreboard.yml");
	    FileConfiguration scoreboardc = YamlConfiguration.loadConfiguration(scoreboardcfg);
	    File money = new File("plugins/Essentials", "Econemy.yml");
	    FileConfiguration moneycfg = YamlConfiguration.loadConfiguration(money);
		// A new board has no objective aaa yet, so the lookup below falls through to registering
		// it; nobody sees this board until the last line of the method.
		final Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		    Objective obj = sb.getObjective("aaa");
		    if(obj == null)obj = sb.registerNewObjective("aaa", "bbb");
		    
		    // Texts from Scoreboard.yml turn & into the § colour marker and drop Â, so "&6Title"
		    // becomes "§6Title"; a missing Titel key throws here, before anything is shown.
		    obj.setDisplayName(scoreboardc.getString("Titel").replace("&", "§").replace("Â", ""));
		    obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		    // A missing key or any value other than true leaves the rank lines out.
		    if(cfg.getBoolean("Rang")) {
		    // The rank label is passed as an offline player whose name is the label text, so that
		    // text is what appears as the line.
		    obj.getScore(Bukkit.getOfflinePlayer(scoreboardc.getString("Rang").replace("&", "§").replace("Â", ""))).setScore(7);
		    // Each entry string names exactly one line, so this blank uses one space and the blank
		    // at score 2 uses two; reusing the same string would move the existing line instead of
		    // adding a new one.
		    obj.getScore(" ").setScore(5);
		    }  
		    // The first permission that matches, checked from Owner down to Premium, picks the
		    // rank line, and Spieler is the fallback. Any exception inside, such as a missing rank
		    // key, is caught, so only the rank line is lost and drawing continues.
		    try {
		    if(player.hasPermission("Essentials.Owner")) {
		      if(cfg.getBoolean("Rang")) {
		    	  obj.getScore(scoreboardc.getString("Owner").replace("&", "§").replace("Â", "")).setScore(6);
		      }
		    }else if(player.hasPermission("Essentials.Admin")) {
			      if(cfg.getBoolean("Rang")) {
			    	  obj.getScore(scoreboardc.getString("Admin").replace("&", "§").replace("Â", "")).setScore(6);
			      }
		    }else if(player.hasPermission("Essentials.Dev")) {
			      if(cfg.getBoolean("Rang")) {
			    	  obj.getScore(scoreboardc.getString("Dev").replace("&", "§").replace("Â", "")).setScore(6);
			      }
		    }else if(player.hasPermission("Essentials.Mod")) {
			      if(cfg.getBoolean("Rang")) {
			    	  obj.getScore(scoreboardc.getString("Moderator").replace("&", "§").replace("Â", "")).setScore(6);
			      }
		    }else if(player.hasPermission("Essentials.Sup")) {
			      if(cfg.getBoolean("Rang")) {
			    	  obj.getScore(scoreboardc.getString("Supporter").replace("&", "§").replace("Â", "")).setScore(6);
			      }
		    }else if(player.hasPermission("Essentials.YouTuber")) {
			      if(cfg.getBoolean("Rang")) {
			    	  obj.getScore(scoreboardc.getString("YouTuber").replace("&", "§").replace("Â", "")).setScore(6);
			      }
		    }else if(player.hasPermission("Essentials.Premium")) {
			      if(cfg.getBoolean("Rang")) {
			    	  obj.getScore(scoreboardc.getString("Premium").replace("&", "§").replace("Â", "")).setScore(6);
			      }
		    }else {
			      if(cfg.getBoolean("Rang")) {
			    	  obj.getScore(scoreboardc.getString("Spieler").replace("&", "§").replace("Â", "")).setScore(6);
			      }
		    }
		    }catch(Exception ex) {ex.fillInStackTrace(); }
		    if(cfg.getBoolean("Coins")) {
		    obj.getScore(scoreboardc.getString("Coins").replace("&", "§").replace("Â", "")).setScore(4);
		    String Farbe = "";
		    // A colour name matching none of these branches leaves Farbe empty and the amount shows
		    // only in bold; a null "Coins-Farbe" throws before the sidebar is attached.
		    if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Blau")) {
		    	Farbe = "§b";
		    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Lila")) {
		    	Farbe = "§5";
		    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Hellgrün")) {
		    	Farbe = "§a";
		    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Dunkelgrün")) {
		    	Farbe = "§2";
		    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Dunkelblau")) {
		    	Farbe = "§1";
		    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Pink")) {
		    	Farbe = "§d";
		    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Lila")) {
		    	Farbe = "§5";
		    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Aqua")) {
		    	Farbe = "§3";
		    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Rot")) {
		    	Farbe = "§4";
		    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Orange")) {
		    	Farbe = "§6";
		    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Grau")) {
		    	Farbe = "§7";
		    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Weiß")) {
		    	Farbe = "§f";
		    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("HellRot")) {
		    	Farbe = "§c";
		    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Gelb")) {
		    	Farbe = "§e"; 
		    }
		    // The entry is the DARK_PURPLE colour code, which shows no text, so the visible amount
		    // comes from the team prefix. For example, Coins-Farbe Gelb and a balance of 250 give
		    // the prefix §e§l250, and a player with no balance entry shows 0.
		    obj.getScore(updateTeam(sb, "Coins", Farbe+"§l"+ moneycfg.getInt(player.getUniqueId().toString()), ChatColor.DARK_PURPLE)).setScore(3);
		   
		    obj.getScore("  ").setScore(2);
		    }
		    // Both TS lines are drawn whatever Rang and Coins are set to, and unlike the other
		    // texts only & is replaced here.
		    obj.getScore(scoreboardc.getString("TS").replace("&", "§")).setScore(1);
		    obj.getScore(scoreboardc.getString("TS-IP").replace("&", "§")).setScore(0);
		    
		     
		    // The four-digit prefixes make the team names sort in rank order. The prefixes here
		    // are fixed texts; a later updateScoreboard call replaces them with the Tablist.Prefix
		    // values because getTeam resets the prefix on every call.
		    Team owner = getTeam(sb, "0000Owner", "§4§lOwner §8» §4");
		    Team admin = getTeam(sb, "0001Admin", "§4Admin §8» §4");
		    Team dev = getTeam(sb, "0002Dev", "§9§lDev §8» §9");
		    Team mod = getTeam(sb, "0003Mod", "§c§lMod §8» §c");
		    Team sup = getTeam(sb, "0004Sup", "§2§lSup §8» §2");
		    Team yt = getTeam(sb, "0005Ytube", "§5YTuber §8» §4");
		    Team premium = getTeam(sb, "0006Premium", "§6Premium §8» §4");
		    Team spieler = getTeam(sb, "0007Spieler", "§7Spieler §8» §7");
		    // Every online player, not only the one receiving this board, is placed on it in the
		    // team of the first rank permission they hold, so the viewer of this board sees each
		    // name with that team's prefix.
		    for(Player all : Bukkit.getOnlinePlayers()) {
		    	if(all.hasPermission("Essentials.Owner")){
		    		owner.addPlayer(all);
		    	}else {
		    		if(all.hasPermission("Essentials.Admin")){
			    		admin.addPlayer(all);
			    	}else {
			    		if(all.hasPermission("Essentials.Dev")){
				    		dev.addPlayer(all);
				    	}else {
				    		if(all.hasPermission("Essentials.Mod")){
					    		mod.addPlayer(all);
					    	}else {
					    		if(all.hasPermission("Essentials.Sup")){
						    		sup.addPlayer(all);
						    	}else {
						    		if(all.hasPermission("Essentials.YouTuber")){
							    		yt.addPlayer(all);
							    	}else {
							    		if(all.hasPermission("Essentials.Premium")){
								    		premium.addPlayer(all);
								    	}else {
								    		spieler.addPlayer(all);
								    		
								    	}
							    	}
						    	}
					    	}
				    	}
			    	}
		    	}
		    }
		    
		    // Attaching only after every line and team exists means the player never sees a
		    // half-built board.
		    player.setScoreboard(sb);
	    }
	/**
	 * Refreshes the coin amount and the rank teams but not the title, rank line or TS lines; those
	 * change only when setScoreboard builds a new board.
	 */
	public static void updateScoreboard(Player player) {
		 File config = new File("plugins/Essentials", "config.yml");
		    FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		 File scoreboardcfg = new File("plugins/Essentials", "Scoreboard.yml");
		    FileConfiguration scoreboardc = YamlConfiguration.loadConfiguration(scoreboardcfg);
		    File money = new File("plugins/Essentials", "Econemy.yml");
		    FileConfiguration moneycfg = YamlConfiguration.loadConfiguration(money);
		    // A player still on the server's main board gets a fresh one while the sidebar is on;
		    // a board without objective "aaa" (the sidebar switched off) is left as it is.
		    if(player.getScoreboard() == Bukkit.getScoreboardManager().getMainScoreboard() && cfg.getBoolean("Scoreboard")) {
		    	setScoreboard(player);
		    }
		    // After a possible rebuild this is the board to edit. It is already the one shown, so
		    // the changes appear without another setScoreboard call.
		    Scoreboard sb = player.getScoreboard();
		    Objective obj = sb.getObjective("aaa");
		    if(obj == null) {
		    	return;
		    }
		    // When Coins is off, no coin line is touched or added.
		    if(cfg.getBoolean("Coins")) {
		    try {
		    	String Farbe = "";
			    if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Blau")) {
			    	Farbe = "§b";
			    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Lila")) {
			    	Farbe = "§5";
			    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Hellgrün")) {
			    	Farbe = "§a";
			    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Dunkelgrün")) {
			    	Farbe = "§2";
			    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Dunkelblau")) {
			    	Farbe = "§1";
			    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Pink")) {
			    	Farbe = "§d";
			    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Lila")) {
			    	Farbe = "§5";
			    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Aqua")) {
			    	Farbe = "§3";
			    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Rot")) {
			    	Farbe = "§4";
			    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Orange")) {
			    	Farbe = "§6";
			    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Grau")) {
			    	Farbe = "§7";
			    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Weiß")) {
			    	Farbe = "§f";
			    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("HellRot")) {
			    	Farbe = "§c";
			    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Gelb")) {
			    	Farbe = "§e"; 
			    }
		    
		    obj.getScore(updateTeam(sb, "Coins", Farbe+"§l"+ moneycfg.getInt(player.getUniqueId().toString()), ChatColor.DARK_PURPLE)).setScore(3);
		    
		    }catch(NullPointerException ex) {
		    	 // The handler runs the colour lookup and the line update once more. An exception
		    	 // thrown in here is not caught and leaves the method before the rank teams below
		    	 // are refreshed.
		    	 ex.fillInStackTrace();
		    	 String Farbe = "";
				    if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Blau")) {
				    	Farbe = "§b";
				    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Lila")) {
				    	Farbe = "§5";
				    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Hellgrün")) {
				    	Farbe = "§a";
				    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Dunkelgrün")) {
				    	Farbe = "§2";
				    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Dunkelblau")) {
				    	Farbe = "§1";
				    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Pink")) {
				    	Farbe = "§d";
				    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Lila")) {
				    	Farbe = "§5";
				    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Aqua")) {
				    	Farbe = "§3";
				    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Rot")) {
				    	Farbe = "§4";
				    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Orange")) {
				    	Farbe = "§6";
				    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Grau")) {
				    	Farbe = "§7";
				    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Weiß")) {
				    	Farbe = "§f";
				    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("HellRot")) {
				    	Farbe = "§c";
				    }else if(scoreboardc.getString("Coins-Farbe").equalsIgnoreCase("Gelb")) {
				    	Farbe = "§e"; 
				    }
				    obj.getScore(updateTeam(sb, "Coins", Farbe+"§l"+ moneycfg.getInt(player.getUniqueId().toString()), ChatColor.DARK_PURPLE)).setScore(3);
		    }
		    }
		    // Each rank team gets its own rank's prefix, Tablist.Prefix.<Rang> of config.yml.
		    Team owner = getTeam(sb, "0000Owner", rankPrefix(cfg, "Owner"));
		    Team admin = getTeam(sb, "0001Admin", rankPrefix(cfg, "Admin"));
		    Team dev = getTeam(sb, "0002Dev", rankPrefix(cfg, "Dev"));
		    Team mod = getTeam(sb, "0003Mod", rankPrefix(cfg, "Mod"));
		    Team sup = getTeam(sb, "0004Sup", rankPrefix(cfg, "Sup"));
		    // This team reads the key Youtuber, while the permission it matches below is
		    // Essentials.YouTuber.
		    Team yt = getTeam(sb, "0005Ytube", rankPrefix(cfg, "Youtuber"));
		    Team premium = getTeam(sb, "0006Premium", rankPrefix(cfg, "Premium"));
		    Team spieler = getTeam(sb, "0007Spieler", rankPrefix(cfg, "Spieler"));
		    // Re-sorting on each call moves a player whose permissions changed into the matching
		    // team; the order of the rank checks is the same as in setScoreboard.
		    for(Player all : Bukkit.getOnlinePlayers()) {
		    	if(all.hasPermission("Essentials.Owner")){
		    		owner.addPlayer(all);
		    	}else {
		    		if(all.hasPermission("Essentials.Admin")){
			    		admin.addPlayer(all);
			    	}else {
			    		if(all.hasPermission("Essentials.Dev")){
				    		dev.addPlayer(all);
				    	}else {
				    		if(all.hasPermission("Essentials.Mod")){
					    		mod.addPlayer(all);
					    	}else {
					    		if(all.hasPermission("Essentials.Sup")){
						    		sup.addPlayer(all);
						    	}else {
						    		if(all.hasPermission("Essentials.YouTuber")){
							    		yt.addPlayer(all);
							    	}else {
							    		if(all.hasPermission("Essentials.Premium")){
								    		premium.addPlayer(all);
								    	}else {
								    		spieler.addPlayer(all);
								    		
								    	}
							    	}
						    	}
					    	}
				    	}
			    	}
		    	}
		    }
		
	}
	/**
	 * A missing Tablist.Prefix entry throws here, which skips the remaining prefix updates in
	 * updateScoreboard and means no player is re-sorted in that call.
	 */
	private static String rankPrefix(FileConfiguration cfg, String rang) {
		return cfg.getString("Tablist.Prefix." + rang).replace("&", "§").replace("Â", "");
	}
	/**
	 * Looks the team up by name and creates it if absent, so repeated calls on one board reuse the
	 * same team. The prefix and display name are overwritten on every call, so the last caller's
	 * text wins.
	 */
	public static Team getTeam(Scoreboard sb, String name, String Prefix) {
	    Team team = sb.getTeam(name);
	    if(team == null) team = sb.registerNewTeam(name);
	    team.setPrefix(Prefix);
	    team.setDisplayName(Prefix);
	    return team;
	  }
	/**
	 * Finds or creates the team the same way as getTeam and also adds the colour-code entry, then
	 * returns that entry for the caller to use as the score key. Calls with the same name and
	 * entry always target the same sidebar line, so a refresh replaces its text rather than adding
	 * another line.
	 */
	public static String updateTeam(Scoreboard sb, String name, String prefix, ChatColor entry) {
	    Team team = sb.getTeam(name);
	    if(team == null) team = sb.registerNewTeam(name);
	    team.setPrefix(prefix);
	    team.setDisplayName(prefix);
	    team.addEntry(entry.toString());
	    return entry.toString();
	  }
}
