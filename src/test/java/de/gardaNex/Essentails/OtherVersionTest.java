package de.gardaNex.Essentails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class OtherVersionTest extends ServerTest {

	@Test
	void broadcastFramesTheTextForEveryPlayer() throws Exception {
		String out = run("join Steve", "op Steve", "join Alex", "Steve: /broadcast Hallo &aWelt");
		assertTrue(out.contains("[Alex]       §4§lWICHTIGE INFO von\n[console]       §4§lWICHTIGE INFO von\n"
				+ "[Steve]              §9§l Steve\n[Alex]              §9§l Steve"), out);
		assertTrue(out.contains("[Alex]        §7§lHallo §aWelt \n"), out);
		assertTrue(run("Alex: /broadcast x").startsWith("[Alex] " + NO_PERM));
	}

	@Test
	void slotsSetsTheServersMaxPlayersAndRefusesZero() throws Exception {
		String out = run("join Steve", "op Steve", "join Alex", "/slots 30", "ping", "Steve: /slots 0", "Alex: /slots 5", "Steve: /slots", "Steve: /slots x");
		assertEquals(30, Bukkit.getServer().getMaxPlayers());
		assertTrue(out.contains("[ping] 2/30 players"), out);
		has(out, "[Steve] " + PREFIX + "§cDu kannst keine Minus Slotz setzen", "[Alex] " + NO_PERM, "[Steve] " + PREFIX + "§cBitte benutze nur /slots <Anzahl>");
	}

	@Test
	void spawnradiusBringsPlayersBackUntilSwitchedOff() throws Exception {
		run("join Steve", "op Steve", "join Alex", "Steve: /spawnradius set 10");
		assertFalse(run("Steve: /spawnradius an", "Steve: /spawnradius").contains("Reloading"));
		assertTrue(yml("config.yml").getBoolean("Spawn Radius.Aktiv"));
		String out = run("move Alex world 5 70 5", "move Steve world 50 70 50", "tick");
		assertEquals("[Steve] teleported to world 0.0 70.0 0.0 (yaw 0.0, pitch 0.0)\n[Steve] " + PREFIX
				+ "§cDu darfst dich nur §5§l10 Blöcke §cvom Spawn entfernen\n", out);
		run("Steve: /spawnradius aus");
		assertFalse(run("move Steve world 50 70 50", "tick").contains("teleported"));
	}

	@Test
	void signLinesTakeColoursOnlyWithTheNode() throws Exception {
		String out = run("join Steve", "perm Steve Essentials.Sign.color", "join Alex", "sign Steve &cRot|x|&a|",
				"sign Alex &cRot|x|&a|");
		assertTrue(out.contains("[Steve] sign: §cRot|x|§a|"), out);
		assertTrue(out.contains("[Alex] sign: &cRot|x|&a|"), out);
	}
}
