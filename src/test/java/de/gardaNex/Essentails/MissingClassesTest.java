package de.gardaNex.Essentails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MissingClassesTest extends ServerTest {

	@Test
	void setspawnStoresThePointThatSpawnTeleportsTo() throws Exception {
		String out = run("join Steve", "op Steve", "move Steve world 10 70 20", "Steve: /setspawn", "move Steve world 100 70 100",
				"Steve: /spawn");
		assertEquals(10.0, yml("config.yml").getDouble("Spawn.X"));
		assertEquals("world", yml("config.yml").getString("Spawn.World"));
		assertTrue(out.endsWith("[Steve] teleported to world 10.0 70.0 20.0 (yaw 0.0, pitch 0.0)\n[Steve] " + PREFIX
				+ "§aDu wurdest zum Spawn teleportiert\n"), out);
	}

	@Test
	void flySwitchesFlightForAnotherPlayer() throws Exception {
		String out = run("join Steve", "op Steve", "join Alex", "Steve: /fly Alex");
		assertTrue(out.contains("[Alex] " + PREFIX + "§aDu kannst nun fliegen"), out);
		assertTrue(out.contains("[Steve] " + PREFIX + "§aDer Spieler §6§l§7Spieler §7| §7Alex §akann nun fliegen"), out);
		out = run("Steve: /fly Alex", "show Alex", "Steve: /fly Nobody", "Alex: /fly");
		assertTrue(out.contains("[Alex] " + PREFIX + "§aDu kannst nun §cnicht §amehr fliegen"), out);
		assertTrue(out.contains("flight allowed false, flying false"), out);
		assertTrue(out.contains("[Steve] " + PREFIX + "§cDer Spieler ist nicht Online"), out);
		assertTrue(out.contains("[Alex] " + NO_PERM), out);
	}

	@Test
	void clearEmptiesTheNamedPlayersInventory() throws Exception {
		String out = run("join Steve", "op Steve", "join Alex", "hand Alex DIAMOND_SWORD", "Steve: /clear Alex", "show Alex");
		assertTrue(out.contains("[Alex] inventory: empty"), out);
		assertTrue(out.contains("[Steve] " + PREFIX + "§aDu hast das Inventar von §6§l§7Spieler §7| §7Alex §ageleert"), out);
	}

	@Test
	void ccClearsEveryChatAndNamesWhoDidIt() throws Exception {
		String out = run("join Steve", "op Steve", "join Alex", "Steve: /cc");
		assertEquals(100, out.split("\\[Alex\\]  \n", -1).length - 1);
		assertTrue(out.contains("[Alex] " + PREFIX + "§aDer Chat wurde von §6§l§4§lOwner §7| §4Steve §ageleert"), out);
		assertTrue(run("Alex: /cc").startsWith("[Alex] " + NO_PERM));
	}

	@Test
	void renameNamesTheItemInHand() throws Exception {
		String out = run("join Steve", "op Steve", "Steve: /rename Klinge", "hand Steve DIAMOND_SWORD", "Steve: /rename &aKlinge Eins",
				"show Steve");
		assertTrue(out.contains("[Steve] " + PREFIX + "§cDu musst ein Item in der Hand halten welches du umbenennen möchtest"), out);
		assertTrue(out.contains("[Steve] hand: DIAMOND_SWORD x1 \"§aKlinge Eins\""), out);
	}

	@Test
	void restartKicksEveryoneAndStartsThePluginAgain() throws Exception {
		String out = run("join Steve", "op Steve", "join Alex", "Alex: /re");
		assertTrue(out.contains("[Alex] " + NO_PERM), out);
		out = run("Steve: /re");
		assertTrue(out.contains("[Alex] kicked: §4§lDer Server wird neugestartet"), out);
		assertTrue(out.contains("[server] Restarting server"), out);
		assertTrue(out.endsWith("[server] Enabling Essentials\n[console] §a§m===============\n[console] §b§l  Essentials\n"
				+ "[console] §b§l  by ExampleDev\n[console] §a§m===============\n"), out);
		assertTrue(server.getOnlinePlayers().isEmpty());
	}

	@Test
	void homeTeleportsToTheOwnHomeAndOthersOnlyWithTheAdminNode() throws Exception {
		String out = run("join Steve", "join Alex", "move Steve world 5 70 5", "Steve: /sethome", "move Steve world 90 70 90",
				"Steve: /home", "Alex: /home Steve", "Alex: /home");
		assertEquals(5.0, yml("Homes.yml").getDouble("Steve.X"));
		assertTrue(out.contains("[Steve] teleported to world 5.0 70.0 5.0 (yaw 0.0, pitch 0.0)"), out);
		assertTrue(out.contains("[Alex] " + NO_PERM), out);
		assertTrue(out.contains("[Alex] " + PREFIX + "§cEs gibt kein Home von §6§lAlex"), out);
		out = run("perm Alex Essentials.home.admin", "Alex: /home Steve");
		assertTrue(out.contains("[Alex] teleported to world 5.0 70.0 5.0"), out);
	}

	@Test
	void deathMessageNamesTheRankAndGodModeTakesNoDamage() throws Exception {
		String out = run("join Steve", "op Steve", "join Alex", "die Alex", "Steve: /god", "damage Steve 5", "damage Alex 5");
		assertTrue(out.contains("[Steve] §4§l✝ §8§7Spieler §7| §7Alex §7ist gestorben"), out);
		assertTrue(out.contains("[Steve] took no damage"), out);
		assertTrue(out.contains("[Alex] took 5.0 damage, health 15.0"), out);
		assertFalse(run("Steve: /god", "damage Steve 5").contains("took no damage"));
	}

	@Test
	void joiningPlayerGetsTheTablistHeaderAndFooter() throws Exception {
		String out = run("join Steve", "show Steve");
		assertTrue(out.contains("[Steve] tab list header: §fHallo §7Spieler §7| §7Steve\n[Steve] tab list footer: §fDas ist dein Server"), out);
	}
}
