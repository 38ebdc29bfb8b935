/*
 * Implements a two-step duel handshake. /pvp <player> records a challenge from the sender to the
 * target, and /pvp accept|deny <challenger> lets the target resolve it. Challenges live in a
 * static map from challenger to challenged player that every invocation shares, so a challenger
 * has at most one open challenge and a new one replaces the old. Accepting teleports the accepting
 * player to the challenger and clears the entry. Denying clears the entry and notifies the
 * challenger.
 */
package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.main.Main;

import java.io.File;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Der Befehl /pvp accept/deny<Spieler>
 * Gibt man einem Spieler ein pvp Einladung
 */
public class CMD_pvp implements CommandExecutor {

    /**
     * The key is the challenger and the value is the player they challenged. Entries are removed
     * only in the accept and deny branches.
     */
    private static final HashMap<Player, Player> pvpplayer = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        //Config Sache
        File config = new File("plugins/Essentials", "config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

        String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";

        // Only players fight; the console is told so.
        if (!(sender instanceof Player)) {
            sender.sendMessage(Prefix + "§4§lDas ist ein Ingame Befehl");
            return true;
        }
        Player p = (Player)sender;
        if(args.length==1) {
            try {
                // Bukkit.getPlayer looks up an online player by name and returns null when none is
                // found. The catch below turns that null into the not-online reply.
                Player pvp = Bukkit.getPlayer(args[0]);
                if (pvp.isOnline()) {
                    p.sendMessage(Prefix+"§aDu hast §6§l" + args[0] + " §azu einem Kampf herausgefordert");
                    pvp.sendMessage(Prefix+"§aDu wurdest von §6§l" + Main.SpielerPrefix(p.getName()) + " §azu einem Kampf herausgefordert");
                    pvp.sendMessage("§aZum annehmen mache /pvp accept <Spieler>");
                    pvp.sendMessage("§aZum §cablehnen §amache§c /pvp deny <Spieler>");
                    // put overwrites any earlier challenge by p, so only the latest target can
                    // accept.
                    pvpplayer.put(p, pvp);
                } else {
                    p.sendMessage(Prefix+"§cDer Spieler §6§l" + args[0] + " §cist nicht Online");
                }
            }catch (NullPointerException ex){
                ex.fillInStackTrace();
                p.sendMessage(Prefix+"§cDer Spieler §6§l" + args[0] + " §cist nicht Online");
            }
        } else if(args.length==2){
            // accept and deny are matched case-insensitively, so /pvp ACCEPT also works.
            if(args[0].equalsIgnoreCase("accept")){
                Player pvp = Bukkit.getPlayer(args[1]);

                if(pvp != null && pvp.isOnline()){
                    // The map is read by the named challenger and must point back at p. For
                    // example, if A challenged B, B types /pvp accept A, and pvpplayer.get(A)
                    // equals B.
                    if(p.equals(pvpplayer.get(pvp))) {
                        Location loc = pvp.getLocation();
                        // The accepting player moves to the challenger, not the other way round.
                        p.teleport(loc);
                        pvp.sendMessage(Prefix+"§aDer Kampf gegen §6§l" + Main.SpielerPrefix(p.getName()) + "§a beginnt");
                        // Removing the entry makes the challenge single-use, so a second accept
                        // gets the not-challenged reply.
                        pvpplayer.remove(pvp);
                    } else {
                        p.sendMessage(Prefix+"§cDu wurdest von §6§l" + args[1] + " §cnicht zu einem Kampf herausgefordert");
                    }
                }else{
                    p.sendMessage(Prefix+"§cDer Spieler §6§l" + args[1] + " §cist nicht Online");
                    pvpplayer.remove(pvp);
                }

            }else if(args[0].equalsIgnoreCase("deny")){
                // Only a challenge addressed to p can be denied, as with accept.
                Player pvp= Bukkit.getPlayer(args[1]);
                if (pvp == null) {
                    p.sendMessage(Prefix+"§cDer Spieler §6§l" + args[1] + " §cist nicht Online");
                } else if (p.equals(pvpplayer.get(pvp))) {
                    pvpplayer.remove(pvp);
                    pvp.sendMessage(Prefix+"§a Der Kampf wurde von §6§l"+Main.SpielerPrefix(p.getName())+" §cabgelehnt");
                } else {
                    p.sendMessage(Prefix+"§cDu wurdest von §6§l" + args[1] + " §cnicht zu einem Kampf herausgefordert");
                }
            }else{
                p.sendMessage(Prefix+"§cBitte benutze nur /pvp <accept/deny> <Spieler>");
            }
        }else {
            // Zero arguments, or three or more, land here.
            p.sendMessage(Prefix+"§cBitte benutze nur /pvp <Spieler>");
        }
        return true;
    }
}
