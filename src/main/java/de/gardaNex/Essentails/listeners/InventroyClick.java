/*
 * Runs a set of clickable chest menus for player and admin toggles. Menus are recognised by
 * inventory title and buttons by item display name. A click either adds or removes the player from
 * a static set owned by a command class, or flips a boolean key in plugins/Essentials/config.yml
 * and saves it. The clicked button is then replaced in place by its opposite dye button.
 * openAdminSettings and openJoinLeave build the submenus from the same config file, and clicks
 * inside them come back through onClick. The close handler drops a player from the invsee set,
 * which ends the click blocking that set causes.
 */
package de.gardaNex.Essentails.listeners;

import de.gardaNex.Essentails.cmd.CMD_invsee;
import de.gardaNex.Essentails.cmd.CMD_msg;
import de.gardaNex.Essentails.cmd.CMD_tpa;
import de.gardaNex.Essentails.cmd.CMD_vanish;
import de.gardaNex.Essentails.scorboard.ScoreboardAp;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Both handlers only run if an instance is registered as a listener; the two menu builders are
 * also called from onClick when navigating between menus.
 */
public class InventroyClick implements Listener {
	
	/**
	 * Dispatches on the open inventory's title first and the clicked item's display name second.
	 * Each branch does its state change, reply message and button swap in one go, so nothing needs
	 * to be refreshed afterwards.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The config is reloaded from disk on every click, so values saved by an earlier click or
		// by the menu builders are always current here.
		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		// Turns & colour codes into section-sign codes, strips any "Â" characters and appends a
		// space, so every reply reads as prefix, space, text.
		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
		
		Player p = (Player) e.getWhoClicked();
		// Clicks on empty slots or on items without meta make the display-name lookups throw a
		// NullPointerException. That exception is swallowed by the catch at the end, which quietly
		// ends processing for that click.
		try {
			// Viewing another inventory through invsee blocks every click for this player, but
			// processing still continues into the menu checks below.
			if (CMD_invsee.invseeplayer.contains(p)) {
				e.setCancelled(true);
			}
			// The title match ignores case. setCancelled runs before any item lookup, so even
			// clicks that later hit the NullPointerException path cannot move items out of the
			// menu.
			if (e.getInventory().getName().equalsIgnoreCase("§6§lConfig")) {
				e.setCancelled(true);
				// Clicking the "An" button removes the player from tpatoggle and shows "Aus".
				// Clicking "Aus" does the reverse. The spelling "TPAtoogle-Aus" must stay
				// identical wherever this button is created, or the branch will never match.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§a§lTPAtoggle-An")) {
					CMD_tpa.tpatoggle.remove(p);
					p.sendMessage(Prefix + "§aDu bekommst nun wieder tpa anfragen");
					
					// Every toggle pairs data value 1 with an "Aus" label and data value 10 with
					// an "An" label. Slot 29 must be the slot the Config menu uses for this
					// button, or a second copy will appear.
					ItemStack falsee = new ItemStack(Material.INK_SACK, 1, (short) 1);
					ItemMeta falseemeta = falsee.getItemMeta();
					falseemeta.setDisplayName("§4§lTPAtoogle-Aus");
					falsee.setItemMeta(falseemeta);
					e.getClickedInventory().setItem(29, falsee);
				}else 
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lTPAtoogle-Aus")) {
					CMD_tpa.tpatoggle.add(p);
					p.sendMessage(Prefix + "§aDu bekommst nun §ckeine §atpa anfragen mehr");
					
					ItemStack truee = new ItemStack(Material.INK_SACK, 1, (short) 10);
					ItemMeta truemeta = truee.getItemMeta();
					truemeta.setDisplayName("§a§lTPAtoggle-An");
					truee.setItemMeta(truemeta);
					e.getClickedInventory().setItem(29, truee);
				}else 
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§a§lVanish-An")) {
					CMD_vanish.vanish.remove(p);
					p.sendMessage(Prefix + "§aDu bist nun §cnicht §a mehr im Vanish-Modus");
					
					// showPlayer is called for everyone, including players who could already see
					// them; only holders of Essentials.vanish.admin get the notice.
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.showPlayer(p);
						if (all.hasPermission("Essentials.vanish.admin")) {
							all.sendMessage(Prefix + "§aDer Spieler §6§l" + p.getDisplayName() + "§a ist nun §cnicht §amehr im Vanish-Modus");
						}
					}
					
					ItemStack vanf = new ItemStack(Material.INK_SACK, 1, (short) 1);
					ItemMeta vanfmeta = vanf.getItemMeta();
					vanfmeta.setDisplayName("§4§lVanish-Aus");
					vanf.setItemMeta(vanfmeta);
					e.getClickedInventory().setItem(31, vanf);
				}else 
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lVanish-Aus")) {
					p.sendMessage(Prefix + "§aDu bist nun im Vanish-Modus");
					CMD_vanish.vanish.add(p);
					// Players with Essentials.vanish.admin are never hidden from; they get a chat
					// notice instead, while all other online players get hidePlayer.
					for (Player all : Bukkit.getOnlinePlayers()) {
						if (all.hasPermission("Essentials.vanish.admin")) {
							all.sendMessage(Prefix + "§aDer Spieler §6§l" + p.getDisplayName() + "§a ist nun im Vanish-Modus");
						} else {
							all.hidePlayer(p);
						}
					}
					ItemStack vant = new ItemStack(Material.INK_SACK, 1, (short) 10);
					ItemMeta vanm = vant.getItemMeta();
					vanm.setDisplayName("§a§lVanish-An");
					vant.setItemMeta(vanm);
					e.getClickedInventory().setItem(31, vant);
				}else 
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§a§lMSGtoggle-An")) {
					CMD_msg.msg.remove(p);
					p.sendMessage(Prefix + "§aDu erhältst nun wieder Private Nachichten");
					
					ItemStack msgf = new ItemStack(Material.INK_SACK, 1, (short) 1);
					ItemMeta msgfmeta = msgf.getItemMeta();
					msgfmeta.setDisplayName("§4§lMSGtoggle-Aus");
					msgf.setItemMeta(msgfmeta);
					e.getClickedInventory().setItem(33, msgf);
				}else 
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lMSGtoggle-Aus")) {
					CMD_msg.msg.add(p);
					p.sendMessage(Prefix + "§aDu erhältst nun §ckeine §aPrivate Nachichten mehr");
					
					ItemStack msgt = new ItemStack(Material.INK_SACK, 1, (short) 10);
					ItemMeta msgtmeta = msgt.getItemMeta();
					msgtmeta.setDisplayName("§a§lMSGtoggle-An");
					msgt.setItemMeta(msgtmeta);
					e.getClickedInventory().setItem(33, msgt);
				}
				else
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5§lAdmin Einstellungen")) {
				openAdminSettings(p);
			}} else if (e.getInventory().getName().equalsIgnoreCase("§5§lAdmin Einstellungen")) {
				e.setCancelled(true);
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§a§lTablist AN")) {
					
					ItemStack msgf = new ItemStack(Material.INK_SACK, 1, (short) 1);
					ItemMeta msgfmeta = msgf.getItemMeta();
					msgfmeta.setDisplayName("§4§lTablist AUS");
					msgf.setItemMeta(msgfmeta);
					
					// The key is only changed if it currently reads true, but the file is saved
					// either way and the button always flips. A missing key therefore stays
					// missing, while the menu shows AUS.
					if (cfg.getBoolean("Tablist.Eingeschaltet")) {
						cfg.set("Tablist.Eingeschaltet", false);
					}
					try {
						cfg.save(config);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					p.sendMessage(Prefix + "§7Tablist: " + "§4§l✘");
					
					e.getClickedInventory().setItem(20, msgf);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lTablist AUS")) {
					ItemStack msgt = new ItemStack(Material.INK_SACK, 1, (short) 10);
					ItemMeta msgtmeta = msgt.getItemMeta();
					msgtmeta.setDisplayName("§a§lTablist AN");
					msgt.setItemMeta(msgtmeta);
					
					// cfg.get is compared by reference against Boolean.FALSE, so a missing key,
					// which returns null, is left unchanged rather than being set to true.
					if (cfg.get("Tablist.Eingeschaltet") == Boolean.FALSE) {
						cfg.set("Tablist.Eingeschaltet", true);
					}
					try {
						cfg.save(config);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					p.sendMessage(Prefix + "§7Tablist: " + "§a§l✔");
					e.getClickedInventory().setItem(20, msgt);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§a§lRang AN")) {
					ItemStack vanf = new ItemStack(Material.INK_SACK, 1, (short) 1);
					ItemMeta vanfmeta = vanf.getItemMeta();
					vanfmeta.setDisplayName("§4§lRang AUS");
					vanf.setItemMeta(vanfmeta);
					if (cfg.getBoolean("Rang")) {
						cfg.set("Rang", false);
					}
					try {
						cfg.save(config);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					// The scoreboard is rebuilt for every online player after the save, so it runs
					// with the file already holding the new Rang value.
					for (Player all : Bukkit.getOnlinePlayers()) {
						ScoreboardAp.setScoreboard(all);
					}
					p.sendMessage(Prefix + "§7Rang: " + "§4§l✘");
					e.getClickedInventory().setItem(24, vanf);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lRang AUS")) {
					ItemStack vant = new ItemStack(Material.INK_SACK, 1, (short) 10);
					ItemMeta vanm = vant.getItemMeta();
					vanm.setDisplayName("§a§lRang AN");
					vant.setItemMeta(vanm);
					if (cfg.get("Rang") == Boolean.FALSE) {
						cfg.set("Rang", true);
					}
					try {
						cfg.save(config);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					for (Player all : Bukkit.getOnlinePlayers()) {
					ScoreboardAp.setScoreboard(all);
					}
					p.sendMessage(Prefix + "§7Rang: " + "§a§l✔");
					e.getClickedInventory().setItem(24, vant);
				}else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§lJoin/Leave Nachrichten")) {
					openJoinLeave(p);
				}else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§a§lCoins AN")) {
					ItemStack coinsf = new ItemStack(Material.INK_SACK, 1, (short) 1);
					ItemMeta coinsfm = coinsf.getItemMeta();
					coinsfm.setDisplayName("§4§lCoins AUS");
					coinsf.setItemMeta(coinsfm);
					e.getClickedInventory().setItem(22, coinsf);
					p.sendMessage(Prefix + "§7Coins: " + "§4§l✘");
					if (cfg.getBoolean("Coins")) {
						cfg.set("Coins", false);
					}
					try {
						cfg.save(config);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					
					for (Player all : Bukkit.getOnlinePlayers()) {
					ScoreboardAp.setScoreboard(all);
					}
				}else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lCoins AUS")) {
					ItemStack coinst = new ItemStack(Material.INK_SACK, 1, (short) 10);
					ItemMeta coinstm = coinst.getItemMeta();
					coinstm.setDisplayName("§a§lCoins AN");
					coinst.setItemMeta(coinstm);
					e.getClickedInventory().setItem(22, coinst);
					p.sendMessage(Prefix + "§7Coins: " + "§a§l✔");
					if (cfg.get("Coins") == Boolean.FALSE) {
						cfg.set("Coins", true);
					}
					try {
						cfg.save(config);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					
					for (Player all : Bukkit.getOnlinePlayers()) {
					ScoreboardAp.setScoreboard(all);
					}
				}else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lMotd AUS")) {
					ItemStack motdt = new ItemStack(Material.INK_SACK, 1, (short) 10);
					ItemMeta motdm = motdt.getItemMeta();
					motdm.setDisplayName("§a§lMotd AN");
					motdt.setItemMeta(motdm);
					e.getClickedInventory().setItem(18, motdt);
					cfg.set("Motd Einschalten", true);
					p.sendMessage(Prefix + "§7Motd: " + "§a§l✔");
					try {
						cfg.save(config);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§a§lMotd AN")) {
					ItemStack motdf = new ItemStack(Material.INK_SACK, 1, (short) 1);
					ItemMeta motdfm = motdf.getItemMeta();
					motdfm.setDisplayName("§4§lMotd AUS");
					motdf.setItemMeta(motdfm);
					p.sendMessage(Prefix + "§7Motd: " + "§4§l✘");
					e.getClickedInventory().setItem(18, motdf);
					cfg.set("Motd Einschalten", false);
					try {
						cfg.save(config);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			} else if (e.getInventory().getName().equalsIgnoreCase("§b§lJoin/Leave")) {
				e.setCancelled(true);
					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§a§lJoin AN")) {
						
						ItemStack msgf = new ItemStack(Material.INK_SACK, 1, (short) 1);
						ItemMeta msgfmeta = msgf.getItemMeta();
						msgfmeta.setDisplayName("§4§lJoin AUS");
						msgf.setItemMeta(msgfmeta);
						
						if (cfg.getBoolean("Join-Nachricht")) {
							cfg.set("Join-Nachricht", false);
						}
						try {
							cfg.save(config);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						p.sendMessage(Prefix + "§7Join-Nachricht: " + "§4§l✘");
						e.getClickedInventory().setItem(7, msgf);
					} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lJoin AUS")) {
						ItemStack msgt = new ItemStack(Material.INK_SACK, 1, (short) 10);
						ItemMeta msgtmeta = msgt.getItemMeta();
						msgtmeta.setDisplayName("§a§lJoin AN");
						msgt.setItemMeta(msgtmeta);
						
						if (cfg.get("Join-Nachricht") == Boolean.FALSE) {
							cfg.set("Join-Nachricht", true);
						}
						try {
							cfg.save(config);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						p.sendMessage(Prefix + "§7Join-Nachricht: " + "§a§l✔");
						e.getClickedInventory().setItem(7, msgt);
					} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§a§lLeave AN")) {
						ItemStack vanf = new ItemStack(Material.INK_SACK, 1, (short) 1);
						ItemMeta vanfmeta = vanf.getItemMeta();
						vanfmeta.setDisplayName("§4§lLeave AUS");
						vanf.setItemMeta(vanfmeta);
						if (cfg.getBoolean("Leave-Nachricht")) {
							cfg.set("Leave-Nachricht", false);
						}
						try {
							cfg.save(config);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						p.sendMessage(Prefix + "§7Leave-Nachricht: " + "§4§l✘");
						e.getClickedInventory().setItem(9, vanf);
					} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lLeave AUS")) {
						ItemStack vant = new ItemStack(Material.INK_SACK, 1, (short) 10);
						ItemMeta vanm = vant.getItemMeta();
						vanm.setDisplayName("§a§lLeave AN");
						vant.setItemMeta(vanm);
						if (cfg.get("Leave-Nachricht") == Boolean.FALSE) {
							cfg.set("Leave-Nachricht", true);
						}
						try {
							cfg.save(config);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						p.sendMessage(Prefix + "§7Leave-Nachricht: " + "§a§l✔");
						e.getClickedInventory().setItem(9, vant);
					}else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5§lZurück")) {
						openAdminSettings(p);
			}
			}
		
		}catch (NullPointerException ex) {
			ex.fillInStackTrace();
		}
	}
	/**
	 * Removing the player on close ends the invsee click blocking at the top of onClick. A player
	 * not in the set is ignored.
	 */
	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		if (CMD_invsee.invseeplayer.contains(e.getPlayer())) {
			CMD_invsee.invseeplayer.remove(e.getPlayer());
		}
	}
	
	/**
	 * Builds a fresh 27-slot menu on each call. Label items fill the top row and the matching
	 * toggle dyes sit two rows below them, in the same column.
	 */
	@SuppressWarnings("deprecation")
	public void openAdminSettings(Player p) {
		
		Inventory inv = Bukkit.createInventory(null, 27, "§5§lAdmin Einstellungen");
		
		ItemStack tablist = new ItemStack(Material.SIGN, 1);
		ItemMeta tablistmeta = tablist.getItemMeta();
		tablistmeta.setDisplayName("§b§lTablist");
		tablist.setItemMeta(tablistmeta);
		
		ItemStack jl = new ItemStack(Material.NAME_TAG, 1);
		ItemMeta jlmeta = jl.getItemMeta();
		jlmeta.setDisplayName("§b§lJoin/Leave Nachrichten");
		jl.setItemMeta(jlmeta);
		
		
		
		//rang
		ItemStack rang = new ItemStack(Material.EXP_BOTTLE, 1);
		ItemMeta rangmeta = rang.getItemMeta();
		rangmeta.setDisplayName("§b§lRang");
		rang.setItemMeta(rangmeta);
		
		//Tab-List
		ItemStack msgt = new ItemStack(Material.INK_SACK, 1, (short) 10);
		ItemMeta msgtmeta = msgt.getItemMeta();
		msgtmeta.setDisplayName("§a§lTablist AN");
		msgt.setItemMeta(msgtmeta);
		
		ItemStack msgf = new ItemStack(Material.INK_SACK, 1, (short) 1);
		ItemMeta msgfmeta = msgf.getItemMeta();
		msgfmeta.setDisplayName("§4§lTablist AUS");
		msgf.setItemMeta(msgfmeta);
		
		//Rang
		ItemStack vant = new ItemStack(Material.INK_SACK, 1, (short) 10);
		ItemMeta vanm = vant.getItemMeta();
		vanm.setDisplayName("§a§lRang AN");
		vant.setItemMeta(vanm);
		
		ItemStack vanf = new ItemStack(Material.INK_SACK, 1, (short) 1);
		ItemMeta vanfmeta = vanf.getItemMeta();
		vanfmeta.setDisplayName("§4§lRang AUS");
		vanf.setItemMeta(vanfmeta);
		
		//Coins
		ItemStack coins = new ItemStack(Material.GOLD_INGOT, 1);
		ItemMeta coinsmeta = coins.getItemMeta();
		coinsmeta.setDisplayName("§6§lCoins");
		coins.setItemMeta(coinsmeta);
		
		ItemStack coinst = new ItemStack(Material.INK_SACK, 1, (short) 10);
		ItemMeta coinstm = coinst.getItemMeta();
		coinstm.setDisplayName("§a§lCoins AN");
		coinst.setItemMeta(coinstm);
		
		ItemStack coinsf = new ItemStack(Material.INK_SACK, 1, (short) 1);
		ItemMeta coinsfm = coinsf.getItemMeta();
		coinsfm.setDisplayName("§4§lCoins AUS");
		coinsf.setItemMeta(coinsfm);
		//Motd
		ItemStack motdt = new ItemStack(Material.INK_SACK, 1, (short) 10);
		ItemMeta motdm = motdt.getItemMeta();
		motdm.setDisplayName("§a§lMotd AN");
		motdt.setItemMeta(motdm);
		
		ItemStack motdf = new ItemStack(Material.INK_SACK, 1, (short) 1);
		ItemMeta motdfm = motdf.getItemMeta();
		motdfm.setDisplayName("§4§lMotd AUS");
		motdf.setItemMeta(motdfm);
		
		ItemStack motd = new ItemStack(Material.MAP, 1);
		ItemMeta motdmeta = motd.getItemMeta();
		motdmeta.setDisplayName("§e§lMotd");
		motd.setItemMeta(motdmeta);
		
		// Label columns line up with their toggles: motd 0 over 18, tablist 2 over 20, coins 4
		// over 22, rang 6 over 24. The Join/Leave entry sits centred in slot 13.
		inv.setItem(0, motd);
		inv.setItem(2, tablist);
		inv.setItem(6, rang);
		inv.setItem(4, coins);
		inv.setItem(13, jl);

		// config
		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

		
		// getBoolean returns false for a missing key, so any setting absent from the file shows
		// its AUS button.
		if (cfg.getBoolean("Tablist.Eingeschaltet")) {
			inv.setItem(20, msgt);
		} else {
			inv.setItem(20, msgf);
		}
		
		if (cfg.getBoolean("Rang")) {
			inv.setItem(24, vant);
		} else {
			inv.setItem(24, vanf);
		}
		
		if (cfg.getBoolean("Coins")) {
			inv.setItem(22, coinst);
		} else {
			inv.setItem(22, coinsf);
		}
		
		if (cfg.getBoolean("Motd Einschalten")) {
			inv.setItem(18, motdt);
		} else {
			inv.setItem(18, motdf);
		}

		// Opening this inventory replaces whatever the player had open, such as the Config menu,
		// so later clicks route to the admin settings branch.
		p.openInventory(inv);

	}
	/**
	 * Builds the join/leave submenu and picks each toggle's dye from the current values of
	 * "Join-Nachricht" and "Leave-Nachricht".
	 */
	@SuppressWarnings("deprecation")
	public void openJoinLeave(Player p) {
		
		// A workbench inventory has slot 0 as the result and slots 1 to 9 as the 3x3 grid, which
		// sets the positions used below.
		Inventory inv = Bukkit.createInventory(null, InventoryType.WORKBENCH, "§b§lJoin/Leave");
		
		ItemStack j = new ItemStack(Material.NAME_TAG, 1);
		ItemMeta jmeta = j.getItemMeta();
		jmeta.setDisplayName("§b§lJoin Nachrichten");
		j.setItemMeta(jmeta);
		
		ItemStack l = new ItemStack(Material.NAME_TAG, 1);
		ItemMeta lmeta = l.getItemMeta();
		lmeta.setDisplayName("§c§lLeave Nachrichten");
		l.setItemMeta(lmeta);
		
		
		
		//Join
		ItemStack msgt = new ItemStack(Material.INK_SACK, 1, (short) 10);
		ItemMeta msgtmeta = msgt.getItemMeta();
		msgtmeta.setDisplayName("§a§lJoin AN");
		msgt.setItemMeta(msgtmeta);
		
		ItemStack msgf = new ItemStack(Material.INK_SACK, 1, (short) 1);
		ItemMeta msgfmeta = msgf.getItemMeta();
		msgfmeta.setDisplayName("§4§lJoin AUS");
		msgf.setItemMeta(msgfmeta);
		
		//Leave
		ItemStack vant = new ItemStack(Material.INK_SACK, 1, (short) 10);
		ItemMeta vanm = vant.getItemMeta();
		vanm.setDisplayName("§a§lLeave AN");
		vant.setItemMeta(vanm);
		
		ItemStack vanf = new ItemStack(Material.INK_SACK, 1, (short) 1);
		ItemMeta vanfmeta = vanf.getItemMeta();
		vanfmeta.setDisplayName("§4§lLeave AUS");
		vanf.setItemMeta(vanfmeta);
		
		ItemStack back = new ItemStack(Material.BARRIER, 1);
		ItemMeta backmeta = vanf.getItemMeta();
		backmeta.setDisplayName("§5§lZurück");
		back.setItemMeta(backmeta);
		
		  
		// Labels go in the top-left and top-right grid slots (1 and 3), and their toggles in the
		// bottom-left and bottom-right slots (7 and 9) directly beneath.
		inv.setItem(1, j);
		inv.setItem(3, l);

		// config
		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);

		
		if (cfg.getBoolean("Leave-Nachricht")) {
			inv.setItem(9, vant);
		} else {
			inv.setItem(9, vanf);
		}
		
		if (cfg.getBoolean("Join-Nachricht")) {
			inv.setItem(7, msgt);
		} else {
			inv.setItem(7, msgf);
		}
		
		// The back button takes the centre grid slot 5; onClick matches it by the name
		// "§5§lZurück" to reopen the admin menu.
		inv.setItem(5, back);
		
		p.openInventory(inv);

	}
}
