/*
 * Reacts to two events: death messages are replaced by one carrying the rank prefix, and damage to
 * any entity in CMD_god.godmode is cancelled.
 */
package de.gardaNex.Essentails.listeners;

import de.gardaNex.Essentails.cmd.CMD_god;
import de.gardaNex.Essentails.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Death implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		e.setDeathMessage("§4§l✝ §8" + Main.SpielerPrefix(e.getEntity().getName()) + " §7ist gestorben");
	}

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// Players in God-Mode take no damage.
		if (CMD_god.godmode.contains(e.getEntity())) {
			e.setCancelled(true);
		}
	}
}
