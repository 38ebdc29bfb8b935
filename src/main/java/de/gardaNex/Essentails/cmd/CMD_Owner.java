/*
 * Lets an operator claim the Owner entry in config.yml, either directly while it still holds the
 * placeholder text or through a request that the current owner answers with confirm or deny.
 * Pending requests live only in memory in owneranfrage, keyed by the owner who must answer and
 * mapped to the requester. A sender without operator status is kicked instead of answered.
 */
package de.gardaNex.Essentails.cmd;

import de.gardaNex.Essentails.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_Owner implements CommandExecutor {
   /**
    * Maps the asked owner to the asking player. A new request to the same owner replaces the
    * earlier one, because put overwrites the key.
    */
   HashMap<Player,Player> owneranfrage = new HashMap<>();
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        File config = new File("plugins/Essentials","config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
        String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "")+" ";
        String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "")+" ";
        Player p = (Player) sender;
        if(p.isOp()) {
         if(args.length == 0) {
                // The literal placeholder text marks an unclaimed Owner entry, and the comparison
                // ignores case.
                if(!cfg.getString("Owner").equalsIgnoreCase("Der Name des Owners")) {
                    // getPlayerExact matches only the exact stored name of an online player,
                    // otherwise no request is sent.
                    Player o = Bukkit.getPlayerExact(cfg.getString("Owner"));
                    if(o != null) {
                        owneranfrage.put(o,p);
                        p.sendMessage(Prefix+"§aDeine §4Owner-Anfrage §awurde dem derzeitigen §4Owner §agesendet");
                        o.sendMessage(Prefix+"§aDer Spieler§6§l " + Main.SpielerPrefix(p.getName()) + "§a möchte sich als §4Owner §aeintragen lassen");
                        o.sendMessage("§9§lMache /o confirm oder /o deny");
                    } else {
                        p.sendMessage(Prefix+"§cDer Owner ist nicht Online");
                    }
                } else {
                    // While unclaimed, the sender's name is saved as Owner at once without asking
                    // anyone.
                    cfg.set("Owner",p.getName());
                    try {
                        cfg.save(config);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    p.sendMessage(Strafe+"§aImmer wenn du auf diesen Server joinst bist du Operator");
                }
         } else  if (args.length == 1) {
             if(args[0].equalsIgnoreCase("confirm")) {
                 // Only the owner who received a request can confirm it, because the map is keyed
                 // by the answering player.
                 if(owneranfrage.containsKey(p)) {
                     // The requester is looked up again by name and cast to Player, so confirm
                     // relies on the requester still being online.
                     Player o =(Player) Bukkit.getOfflinePlayer(owneranfrage.get(p).getName());
                     cfg.set("Owner", o.getName());
                     try {
                         cfg.save(config);
                     } catch (IOException e) {
                         e.printStackTrace();
                     }
                     // Removing the entry after saving makes a second confirm report that no
                     // request exists.
                     owneranfrage.remove(p);
                     o.sendMessage(Prefix + "§aDu bist nun der neue §4Owner");
                     p.sendMessage(Prefix + "§aDu hast den Spieler §6§l" + Main.SpielerPrefix(o.getName()) + " §aals §4Owner §ain die Config gesetzt");
                 } else {
                     p.sendMessage(Prefix + "§cDu hast keine Anfrage bekommen");
                 }
             } else if (args[0].equalsIgnoreCase("deny")){
                 if(owneranfrage.containsKey(p)) {
                     Player o =(Player) Bukkit.getOfflinePlayer(owneranfrage.get(p).getName());
                     o.sendMessage(Prefix+"§aDeine §4Owner-Anfrage §awurde §4abgelehnt");
                     p.sendMessage(Prefix+"§aDu hast die §4Owner-Anfrage §avon §6§l"+Main.SpielerPrefix(o.getName())+" §4abgeleht");
                     owneranfrage.remove(p);
                 } else {
                     p.sendMessage(Prefix + "§cDu hast keine Anfrage bekommen");
                 }
             }
         } else {
             // Two or more arguments get this usage line, while a single argument other than
             // confirm or deny gets no reply at all.
             p.sendMessage(Prefix+"§cBitte benutze nur /o");
         }
        } else {
          // Non-operators are kicked with the Strafe prefix rather than just receiving a message.
          p.kickPlayer(Strafe+"§4§lDiesen Command dürfen nur Operatoren benutzen");
        }
        return true;
    }
}
