/*
 * Takes over every chat message: the normal chat is cancelled and the message is sent again by
 * hand along one of three paths. A player paired in a support talk speaks only to the partner held
 * in CMD_support.support. A player typing "+geheim" claims a one-time hidden sword. Any other
 * message passes a chat-ban check, then either a rank-coloured broadcast for bypass players or the
 * bad-word filter with its three-step warning chain. Warning and ban state lives in YAML files
 * under plugins/Essentials/Chatban, read fresh on each message, so it survives restarts and edits
 * made to the files elsewhere take effect at once.
 */
package de.gardaNex.Essentails.listeners;

import de.gardaNex.Essentails.cmd.CMD_support;
import de.gardaNex.Essentails.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Chat implements Listener {

	/**
	 * Words blocked by the filter, matched exactly and case-sensitively against each word of a
	 * message; nothing in this file adds to the list, so it holds whatever other code puts into
	 * it.
	 */
	public static ArrayList<String> boese = new ArrayList<String>();

	// Chat events come on several threads at once; one at a time, no warning saved here is lost.
	@EventHandler
	public synchronized void onChat(AsyncPlayerChatEvent e) {
		// The config is loaded again for every message, so changed prefixes show up without a
		// restart.
		File config = new File("plugins/Essentials", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		// Each prefix ends with a space so text can follow straight after it, with "&" turned into
		// the "§" colour sign.
		String Prefix = cfg.getString("Prefix.Prefix").replace("&", "§").replace("Â", "") + " ";
		String noPerm = Prefix + cfg.getString("Prefix.Keine Rechte").replace("&", "§").replace("Â", "");
		String Strafe = cfg.getString("Prefix.Strafe").replace("&", "§").replace("Â", "") + " ";
		String Coins = cfg.getString("Prefix.Coins").replace("&", "§").replace("Â", "") + " ";
		String SPrefix = cfg.getString("Prefix.Support").replace("&", "§").replace("Â", "") + " ";

		File firstWarningFile = new File("plugins/Essentials/Chatban", "verwahrnung.yml");
		FileConfiguration firstWarningCfg = YamlConfiguration.loadConfiguration(firstWarningFile);

		File secondWarningFile = new File("plugins/Essentials/Chatban", "verwahrnung2.yml");
		FileConfiguration secondWarningCfg = YamlConfiguration.loadConfiguration(secondWarningFile);

		File chatbanFile = new File("plugins/Essentials/Chatban", "Chatbann.yml");
		FileConfiguration chatbanCfg = YamlConfiguration.loadConfiguration(chatbanFile);

		Player p = e.getPlayer();

		String message = "";

		// Only players with the colour permission get "&" codes turned into colours; everyone
		// else's "&" stays literal text.
		if (p.hasPermission("Essentials.chat.color")) {
			message = e.getMessage().replace("&", "§").replace("Â", "");
		} else {
			message = e.getMessage();
		}
		// Cancelling stops the server's own broadcast; from here on, each path that shows the
		// message sends it itself, and the "+geheim", ban and warning paths show it to no one
		// else.
		e.setCancelled(true);
		// Only a player paired in a support talk chats with the partner; one still waiting in the
		// queue chats as everyone does.
		if (!CMD_support.support.containsKey(p)) {
			// The secret word matches in any letter case and is never broadcast, so other players
			// don't see it.
			if (message.equalsIgnoreCase("+geheim")) {
				File geh = new File("plugins/Essentials", "Geheim.yml");
				FileConfiguration gehcfg = YamlConfiguration.loadConfiguration(geh);
				// After the first claim the flag stays true, so later tries are refused, except
				// for holders of Essentials.Join.Owner, who can claim again at any time.
				if (gehcfg.getBoolean("Geheim") && !p.hasPermission("Essentials.Join.Owner")) {
					p.sendMessage("§4§lDas Geschenk wurde bereits Gefunden");
				} else {
					// Records who claimed the prize under the player's name and closes it for
					// everyone else.
					gehcfg.set(p.getName(), "Hat es geschaft");
					gehcfg.set("Geheim", true);
					// A 9-slot window with the sword in slot 4, the middle slot.
					Inventory inv = Bukkit.createInventory(null, 9, "§3§lGeheim:");
					ItemStack stack = new ItemStack(Material.DIAMOND_SWORD);
					ItemMeta meta = stack.getItemMeta();
					meta.setDisplayName("§3Geheimes Ultra Schwert");
					// The true flag lets level 10 go past the normal enchantment maximum.
					meta.addEnchant(Enchantment.DAMAGE_ALL, 10, true);
					meta.addEnchant(Enchantment.FIRE_ASPECT, 10, true);
					meta.addEnchant(Enchantment.DIG_SPEED, 10, true);
					meta.addEnchant(Enchantment.KNOCKBACK, 10, true);
					// Enchantments and attributes are hidden from the tooltip, so the sword's
					// power doesn't show.
					meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
					meta.spigot().setUnbreakable(false);
					stack.setItemMeta(meta);
					inv.setItem(4, stack);
					// Chat runs off the main thread, so the inventory opens on the next tick.
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(), () -> p.openInventory(inv));
				}
				// The save runs in both branches; after a refused claim it writes the file back
				// unchanged.
				try {
					gehcfg.save(geh);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			} else {
				// getBoolean gives false for a missing name, so a player without an entry is
				// treated as not banned; Join writes an explicit false for each new player.
				if (chatbanCfg.getBoolean(p.getName())) {
					p.sendMessage(Strafe
							+ "§cDu bist aus dem Chat gebannt, weil du was §cböses §cgeschrieben §chast");
				} else {
					// Bypass players skip the bad-word filter and get bold text coloured by rank.
					// The first matching permission wins, so a player with both Admin and Mod gets
					// the Admin colour §4; Owner and Admin share §4.
					if (p.hasPermission("Essentials.Chat.bypass")) {
						if (p.hasPermission("Essentials.Owner")) {

							Bukkit.broadcastMessage(Main.PrefixPlayer(p.getName()) + " §4§l" + message);
						} else if (p.hasPermission("Essentials.Admin")) {

							Bukkit.broadcastMessage(Main.PrefixPlayer(p.getName()) + " §4§l" + message);
						} else if (p.hasPermission("Essentials.Dev")) {

							Bukkit.broadcastMessage(Main.PrefixPlayer(p.getName()) + " §9§l" + message);
						} else if (p.hasPermission("Essentials.Mod")) {

							Bukkit.broadcastMessage(Main.PrefixPlayer(p.getName()) + " §c§l" + message);
						} else if (p.hasPermission("Essentials.Sup")) {

							Bukkit.broadcastMessage(Main.PrefixPlayer(p.getName()) + " §2§l" + message);
						} else if (p.hasPermission("Essentials.YouTuber")) {

							Bukkit.broadcastMessage(Main.PrefixPlayer(p.getName()) + " §5§l" + message);
						} else if (p.hasPermission("Essentials.Premium")) {

							Bukkit.broadcastMessage(Main.PrefixPlayer(p.getName()) + " §6§l" + message);
						} else {

							Bukkit.broadcastMessage(Main.PrefixPlayer(p.getName()) + " §7§l" + message);
						}
					} else {
						// A bad word anywhere among the message's words counts.
						if (!Collections.disjoint(boese, Arrays.asList(message.split("[^\\p{L}]+")))) {
							// Three strikes: first warning, second warning, then chat ban
							if (firstWarningCfg.contains(p.getName())) {
								if (!secondWarningCfg.contains(p.getName())) {
									p.sendMessage(Strafe + "§cNoch 1 Weitere Verwahrnungen und du wirst aus dem Chat gebannt");
									secondWarningCfg.set(p.getName(), p.getName());
									try {
										secondWarningCfg.save(secondWarningFile);
									} catch (IOException e1) {
										e1.printStackTrace();
									}

								} else {
									p.sendMessage(Strafe + "§cDas war deine Letzte Chance geh zu einem Supporter welcher dich entbannt");
									// This method leaves both warning entries in place, so the ban
									// is reached again here whenever the chain is run with both
									// files set.
									chatbanCfg.set(p.getName(), true);

									try {
										chatbanCfg.save(chatbanFile);
									} catch (IOException e1) {
										e1.printStackTrace();
									}

								}

							} else {

								p.sendMessage(Strafe + "§cDeine Nachticht beinhaltet schlimme Wörter");
								p.sendMessage(Strafe + "§cNoch 2 Weitere Verwahrnungen und du wirst aus dem Chat gebannt");
								firstWarningCfg.set(p.getName(), p.getName());
								try {
									firstWarningCfg.save(firstWarningFile);
								} catch (IOException e1) {
									e1.printStackTrace();
								}
							}
						} else {
							// All branches here send the same bold text with no rank colour, so
							// rank shows only through Main.PrefixPlayer.
							if (p.hasPermission("Essentials.Owner")) {

								Bukkit.broadcastMessage(Main.PrefixPlayer(p.getName()) + " §l" + message);
							} else if (p.hasPermission("Essentials.Admin")) {

								Bukkit.broadcastMessage(Main.PrefixPlayer(p.getName()) + " §l" + message);
							} else if (p.hasPermission("Essentials.Dev")) {

								Bukkit.broadcastMessage(Main.PrefixPlayer(p.getName()) + " §l" + message);
							} else if (p.hasPermission("Essentials.Mod")) {

								Bukkit.broadcastMessage(Main.PrefixPlayer(p.getName()) + " §l" + message);
							} else if (p.hasPermission("Essentials.Sup")) {

								Bukkit.broadcastMessage(Main.PrefixPlayer(p.getName()) + " §l" + message);
							} else if (p.hasPermission("Essentials.YouTuber")) {

								Bukkit.broadcastMessage(Main.PrefixPlayer(p.getName()) + " §l" + message);
							} else if (p.hasPermission("Essentials.Premium")) {

								Bukkit.broadcastMessage(Main.PrefixPlayer(p.getName()) + " §l" + message);
							} else {

								Bukkit.broadcastMessage(Main.PrefixPlayer(p.getName()) + " §l" + message);
							}

						}

					}
				}
			}
		} else {
			// The partner is looked up by name from the support map, and the message goes only to
			// the two players in the talk, never to the whole server.
			Player partner = Bukkit.getPlayer(CMD_support.support.get(p).getName());
			partner.sendMessage(SPrefix + " " + Main.PrefixPlayer(p.getName()) + " §8" + message);
			p.sendMessage(SPrefix + " " + Main.PrefixPlayer(p.getName()) + " §8" + message);
		}

	}

}
