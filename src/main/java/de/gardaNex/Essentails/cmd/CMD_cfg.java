/*
 * Builds a 45-slot settings menu for the sending player covering TPA, vanish and message toggles.
 * Each toggle has a header item in the second row and an on or off status item straight below it
 * in the fourth row, and holders of Essentials.Owner also get an admin item in the middle. Status
 * is read from the lists CMD_vanish.vanish, CMD_msg.msg and CMD_tpa.tpatoggle, which this executor
 * holds as fields.
 */
package de.gardaNex.Essentails.cmd;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_cfg implements CommandExecutor{
	/**
	 * These fields take the list references the static fields hold when this executor is
	 * constructed, so later membership changes in those lists show up in the menu.
	 */
	ArrayList van = CMD_vanish.vanish;
	ArrayList msgto = CMD_msg.msg;
	ArrayList tpat = CMD_tpa.tpatoggle;
	public boolean onCommand(CommandSender sender, Command cmd, String s , String[] args) {
		// The cast comes before the argument check, so the command relies on a player sender.
		Player p = (Player) sender;
		File config = new File("plugins/Essentials","config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";

		if(args.length == 0) {
			Inventory inv = Bukkit.createInventory(null, 45, "§6§lConfig");

			ItemStack tpa = new ItemStack (Material.ENDER_PEARL);
			ItemMeta tpameta = tpa.getItemMeta();
			tpameta.setDisplayName("§bTPA-toggle");
			tpa.setItemMeta(tpameta);

			ItemStack vanish = new ItemStack (Material.STAINED_GLASS_PANE);
			ItemMeta vanishmeta = vanish.getItemMeta();
			vanishmeta.setDisplayName("§8Vanish");
			vanish.setItemMeta(vanishmeta);

			ItemStack msg = new ItemStack(Material.BOOK_AND_QUILL);
			ItemMeta msgmeta = msg.getItemMeta();
			msgmeta.setDisplayName("§6Msg-toggle");
			msg.setItemMeta(msgmeta);


			// Damage value 10 is used for every on item and 1 for every off item, and only the
			// display names tell the three toggles apart.
			ItemStack truee = new ItemStack(Material.INK_SACK,1,(short)10);
			ItemMeta truemeta = truee.getItemMeta();
			truemeta.setDisplayName("§a§lTPAtoggle-An");
			truee.setItemMeta(truemeta);

			ItemStack falsee = new ItemStack(Material.INK_SACK,1,(short)1);
			ItemMeta falseemeta = falsee.getItemMeta();
			falseemeta.setDisplayName("§4§lTPAtoogle-Aus");
			falsee.setItemMeta(falseemeta);

			ItemStack vant = new ItemStack(Material.INK_SACK,1,(short)10);
			ItemMeta vanm = vant.getItemMeta();
			vanm.setDisplayName("§a§lVanish-An");
			vant.setItemMeta(vanm);

			ItemStack vanf = new ItemStack(Material.INK_SACK, 1, (short)1);
			ItemMeta vanfmeta = vanf.getItemMeta();
			vanfmeta.setDisplayName("§4§lVanish-Aus");
			vanf.setItemMeta(vanfmeta);

			ItemStack vanno = new ItemStack(Material.BARRIER,1,(short)1);
			ItemMeta vannometa = vanno.getItemMeta();
			vannometa.setDisplayName("§4§lKeine Rechte");
			vanno.setItemMeta(vannometa);

			ItemStack msgt = new ItemStack(Material.INK_SACK,1,(short)10);
			ItemMeta msgtmeta = msgt.getItemMeta();
			msgtmeta.setDisplayName("§a§lMSGtoggle-An");
			msgt.setItemMeta(msgtmeta);

			ItemStack msgf = new ItemStack(Material.INK_SACK,1,(short)1);
			ItemMeta msgfmeta = msgf.getItemMeta();
			msgfmeta.setDisplayName("§4§lMSGtoggle-Aus");
			msgf.setItemMeta(msgfmeta);

			ItemStack acfg = new ItemStack(Material.DRAGON_EGG,1,(short)1);
			ItemMeta cfgmeta = msgf.getItemMeta();
			cfgmeta.setDisplayName("§5§lAdmin Einstellungen");
			acfg.setItemMeta(cfgmeta);

			// A player listed in tpatoggle sees the on item at slot 29, and everyone else sees the
			// off item.
			if(tpat.contains(p)){
				inv.setItem(29,truee);
			} else {
				inv.setItem(29,falsee);
			}

			// Without Essentials.vanish the vanish status slot shows the barrier item, whatever
			// the list membership.
			if(p.hasPermission("Essentials.vanish")) {
				if(van.contains(p)) {
					inv.setItem(31,vant);
				} else {
					inv.setItem(31,vanf);
				}
			} else {
				inv.setItem(31,vanno);
			}

			if(msgto.contains(p)) {
				inv.setItem(33,msgt);
			} else {
				inv.setItem(33,msgf);
			}

			inv.setItem(11,tpa);
			inv.setItem(13,vanish);
			inv.setItem(15,msg);

			// Slot 22, centred between the header and status rows, stays empty for players without
			// Essentials.Owner.
			if(p.hasPermission("Essentials.Owner")) {
				inv.setItem(22,acfg);
			}

			p.openInventory(inv);
		} else {
			// Any argument at all produces the usage line instead of the menu.
			p.sendMessage(Prefix + "§cBitte benutze nur /cfg");
		}
		return true;
	}
}
