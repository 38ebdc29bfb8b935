/*
 * Listens for sign edits and, for players with the colour permission, turns '&' colour codes on
 * all four sign lines into real colours.
 */
package de.gardaNex.Essentails.listeners;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SchildinFarbe implements Listener {

	@EventHandler
	public void onSign(SignChangeEvent e) {
		// Without the permission the lines are kept as typed, so "&c" stays visible text.
		if (e.getPlayer().hasPermission("Essentials.Sign.color")) {

			String line0 = e.getLine(0);
			// Only '&' before a valid code character is converted: "&cHi" becomes red "Hi", while
			// "A & B" is left unchanged.
			line0 = ChatColor.translateAlternateColorCodes('&', line0);
			e.setLine(0, line0);

			String line1 = e.getLine(1);
			line1 = ChatColor.translateAlternateColorCodes('&', line1);
			e.setLine(1, line1);

			String line2 = e.getLine(2);
			line2 = ChatColor.translateAlternateColorCodes('&', line2);
			e.setLine(2, line2);

			String line3 = e.getLine(3);
			line3 = ChatColor.translateAlternateColorCodes('&', line3);
			e.setLine(3, line3);
		}

	}
}
