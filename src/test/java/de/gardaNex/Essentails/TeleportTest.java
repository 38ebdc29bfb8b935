/*
 * Drives the teleport, warp, pvp, spawn and home commands through console lines. It checks both
 * the chat lines each player got and the "teleported to" lines, which show where a player ended
 * up. Most tests first place an op'd Steve and a plain Alex at known points, so a landing spot
 * names whose position was used. Some tests also read Warps.yml, Homes.yml or config.yml to see
 * what the plug-in stored. Each test starts from an emptied plugins folder, so nothing carries
 * over.
 */
package de.gardaNex.Essentails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TeleportTest extends ServerTest {
	/**
	 * Display names as the teleport messages show them: a gold bold lead-in, then the rank (Owner
	 * for the op'd Steve, Spieler for Alex), a bar and the name.
	 */
	private static final String STEVE = "§6§l§4§lOwner §7| §4Steve";
	private static final String ALEX = "§6§l§7Spieler §7| §7Alex";

	/**
	 * Puts Steve at 5 70 5 and Alex at -3 60 8, so each expected landing spot tells whose position
	 * a teleport used.
	 */
	private void players() throws Exception {
		run("join Steve", "op Steve", "join Alex", "move Steve world 5 70 5", "move Alex world -3 60 8");
	}

	@Test
	void tpaAcceptBringsRequesterToTarget() throws Exception {
		players();
		// The requester moves: Steve lands on Alex's -3 60 8 and Alex is never moved. A second
		// accept finds no request left.
		String out = run("Steve: /tpa Alex", "Alex: /tpaaccept", "Alex: /tpaaccept", "Steve: /tpa Bob", "Steve: /tpa");
		has(out, "[Steve] " + PREFIX + "§aDu hast dem Spieler " + ALEX + " §aerfolgreich eine anfrage gestellt",
				"[Alex] " + PREFIX + "§aDer Spieler " + STEVE + " §amöchte sich zu dir Teleportieren", "[Alex] §b             tpaaccept §azum annehmen",
				"[Steve] teleported to world -3.0 60.0 8.0 (yaw 0.0, pitch 0.0)", "[Alex] " + PREFIX + "§aDu wurdest zu " + STEVE + "§a teleportiert",
				"[Steve] " + PREFIX + "§aDer Spieler " + ALEX + " §a hat deine Tpa angenommen", "[Alex] " + PREFIX + "§aDu hast keine Tpa anfrage erhalten",
				"[Steve] " + PREFIX + "§cBitte benutze nur /tpa <Spieler,toggle>");
		assertFalse(out.contains("[Alex] teleported"), out);
	}

	@Test
	void tpaDenyAndTpaAll() throws Exception {
		players();
		// After a deny the request is gone, so the later accept finds nothing and nobody is
		// teleported.
		String out = run("Steve: /tpa Alex", "Alex: /tpadeny", "Alex: /tpadeny", "Alex: /tpaaccept");
		has(out, "[Alex] " + PREFIX + "§aDu hast die Tpa von " + STEVE + "§c abgelehnt", "[Steve] " + PREFIX + "§aDeine Tpa an " + ALEX + " §awurde §cabgelehnt",
				"[Alex] " + PREFIX + "§aDu hast keine Tpa anfrage erhalten");
		assertFalse(out.contains("teleported"), out);
		// /tpaall needs a permission Alex lacks. From Steve it works the other way round, pulling
		// the player who accepts to Steve's 5 70 5.
		out = run("Alex: /tpaall", "Steve: /tpaall", "Alex: /tpaaccept Steve", "Alex: /tpaaccept Steve");
		has(out, "[Alex] " + NO_PERM, "[Steve] " + PREFIX + "§aDu hast allen §aerfolgreich eine Anfrage gestellt",
				"[Alex] " + PREFIX + "§aDer Spieler " + STEVE + " §amöchte, das du zu ihm kommst", "[Alex] §b             /tpaaccept <Name> §azum annehmen",
				"[Alex] teleported to world 5.0 70.0 5.0 (yaw 0.0, pitch 0.0)", "[Steve] " + PREFIX + "§aDer Spieler " + ALEX + " §a hat deine Tpa angenommen",
				"[Alex] " + PREFIX + "§aDu hast keine Tpa anfrage erhalten");
		// A new /tpaall reaches every online player, Mia included. Mia naming Alex fails, as Alex
		// sent her nothing.
		out = run("join Mia", "Steve: /tpaall", "Alex: /tpaaccept Steve", "Mia: /tpaaccept Steve", "Mia: /tpaaccept Alex");
		has(out, "[Alex] teleported to world 5.0 70.0 5.0 (yaw 0.0, pitch 0.0)", "[Mia] teleported to world 5.0 70.0 5.0 (yaw 0.0, pitch 0.0)",
				"[Mia] " + PREFIX + "§aDu hast keine Tpa anfrage erhalten");
	}

	@Test
	void tpaRefusedWhileTargetToggledOff() throws Exception {
		players();
		String out = run("Alex: /tpa toggle", "Steve: /tpa Alex", "Alex: /tpaaccept");
		has(out, "[Alex] " + PREFIX + "§aDu bekommst nun §ckeine §atpa anfragen mehr", "[Steve] " + PREFIX + "§cDieser Spieler möchte keine Tpa anfragen bekommen!",
				"[Alex] " + PREFIX + "§aDu hast keine Tpa anfrage erhalten");
		has(run("Alex: /tpa toggle", "Steve: /tpa Alex"), "[Alex] " + PREFIX + "§aDu bekommst nun wieder tpa anfragen",
				"[Alex] " + PREFIX + "§aDer Spieler " + STEVE + " §amöchte sich zu dir Teleportieren");
	}

	@Test
	void tpMovesSenderOrOnePlayerToAnother() throws Exception {
		players();
		// Steve is moved to 1 2 3 before /tp Alex Steve, so Alex landing there shows the target's
		// position is read when the command runs. The last lines cover an offline name, a missing
		// argument and a player without permission.
		String out = run("Steve: /tp Alex", "move Steve world 1 2 3", "Steve: /tp Alex Steve", "Steve: /tp Bob", "Steve: /tp Alex Bob", "Steve: /tp", "Alex: /tp Steve");
		has(out, "[Steve] teleported to world -3.0 60.0 8.0 (yaw 0.0, pitch 0.0)", "[Steve] " + PREFIX + "§aDu bist nun bei §6§lAlex",
				"[Alex] teleported to world 1.0 2.0 3.0 (yaw 0.0, pitch 0.0)", "[Steve] " + PREFIX + "§aDu hast §6§lAlex§a zu §6§lSteve§a teleportiert",
				"[Steve] " + PREFIX + "§cDieser Spieler ist nicht Online", "[Steve] " + PREFIX + "§cEiner/Beide Spieler sind nicht Online!",
				"[Steve] " + PREFIX + "§cBitte benutze nur /tp <Spieler> Spieler>", "[Alex] " + NO_PERM);
	}

	@Test
	void setwarpWarpAndDelwarp() throws Exception {
		players();
		String out = run("Steve: /setwarp shop", "Alex: /setwarp x", "Alex: /warp shop", "Alex: /warp nix", "Alex: /warp");
		has(out, "[Steve] " + PREFIX + "§aDu hast den Warp §5§lshop §aerstellt", "[Alex] " + NO_PERM,
				"[Alex] teleported to world 5.0 70.0 5.0 (yaw 0.0, pitch 0.0)", "[Alex] title: §a§lWarp / §b§lshop",
				"[Alex] " + PREFIX + "§cDer Warp exestiert nicht", "[Alex] " + PREFIX + "§cBitte benutze nur /warp <Name>");
		// Warps.yml keeps each warp under its name, with X taken from Steve's 5 70 5.
		assertEquals(5.0, yml("Warps.yml").getDouble("shop.X"));
		// Setting an existing name moves the warp and answers with its own message; Alex then
		// lands on 9 9 9.
		has(run("move Steve world 9 9 9", "Steve: /setwarp shop", "Alex: /warp shop"), "[Steve] " + PREFIX + "§aDu hast den Warp §5§lshop §aan einem neuen Standort erstellt",
				"[Alex] teleported to world 9.0 9.0 9.0 (yaw 0.0, pitch 0.0)");
		out = run("Steve: /delwarp shop", "Alex: /warp shop", "Steve: /delwarp nix");
		has(out, "[Steve] " + PREFIX + "§aDu hast dem Warp §5§lshop§a erfolgreich gelöscht", "[Alex] " + PREFIX + "§cDer Warp exestiert nicht",
				"[Steve] " + PREFIX + "§cDieser Warp exestiert nicht");
		assertFalse(yml("Warps.yml").contains("shop"));
	}

	@Test
	void pvpChallengeAcceptAndDeny() throws Exception {
		players();
		// Steve accepting fails because the challenge ran from him to Alex. Alex accepting moves
		// him to Steve's 5 70 5, and the repeat fails. The rest cover an offline Bob and the two
		// usage lines.
		String out = run("Steve: /pvp Alex", "Steve: /pvp accept Alex", "Alex: /pvp accept Steve", "Alex: /pvp accept Steve", "Steve: /pvp Bob",
				"Alex: /pvp accept Bob", "Alex: /pvp", "Alex: /pvp x Steve");
		has(out, "[Steve] " + PREFIX + "§aDu hast §6§lAlex §azu einem Kampf herausgefordert",
				"[Alex] " + PREFIX + "§aDu wurdest von " + STEVE + " §azu einem Kampf herausgefordert", "[Alex] §aZum annehmen mache /pvp accept <Spieler>",
				"[Steve] " + PREFIX + "§cDu wurdest von §6§lAlex §cnicht zu einem Kampf herausgefordert", "[Alex] teleported to world 5.0 70.0 5.0 (yaw 0.0, pitch 0.0)",
				"[Steve] " + PREFIX + "§aDer Kampf gegen " + ALEX + "§a beginnt", "[Alex] " + PREFIX + "§cDu wurdest von §6§lSteve §cnicht zu einem Kampf herausgefordert",
				"[Steve] " + PREFIX + "§cDer Spieler §6§lBob §cist nicht Online", "[Alex] " + PREFIX + "§cDer Spieler §6§lBob §cist nicht Online",
				"[Alex] " + PREFIX + "§cBitte benutze nur /pvp <Spieler>", "[Alex] " + PREFIX + "§cBitte benutze nur /pvp <accept/deny> <Spieler>");
		// A deny also drops the challenge, so the accept after it is refused.
		out = run("Steve: /pvp Alex", "Alex: /pvp deny Steve", "Alex: /pvp accept Steve", "Alex: /pvp deny Bob");
		has(out, "[Steve] " + PREFIX + "§a Der Kampf wurde von " + ALEX + " §cabgelehnt",
				"[Alex] " + PREFIX + "§cDu wurdest von §6§lSteve §cnicht zu einem Kampf herausgefordert",
				"[Alex] " + PREFIX + "§cDer Spieler §6§lBob §cist nicht Online");
	}

	@Test
	void setspawnStoresThePointThatSpawnTeleportsTo() throws Exception {
		// Uses only Steve; the final /spawn must bring him back from 100 70 100 to the stored 10
		// 70 20.
		String out = run("join Steve", "op Steve", "move Steve world 10 70 20", "Steve: /setspawn", "move Steve world 100 70 100",
				"Steve: /spawn");
		assertEquals(10.0, yml("config.yml").getDouble("Spawn.X"));
		assertEquals("world", yml("config.yml").getString("Spawn.World"));
		// endsWith pins the order: the teleport line comes right before the message, and nothing
		// follows it.
		assertTrue(out.endsWith("[Steve] teleported to world 10.0 70.0 20.0 (yaw 0.0, pitch 0.0)\n[Steve] " + PREFIX
				+ "§aDu wurdest zum Spawn teleportiert\n"), out);
	}

	@Test
	void homeTeleportsToTheOwnHomeAndOthersOnlyWithTheAdminNode() throws Exception {
		// No op here: a plain player may set and use his own home. Visiting another player's home
		// needs Essentials.home.admin, and Alex, who has no home, is told so.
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
	void spawnradiusBringsPlayersBackUntilSwitchedOff() throws Exception {
		run("join Steve", "op Steve", "join Alex", "Steve: /spawnradius set 10");
		// Neither switching on nor the bare command may print a line containing Reloading.
		assertFalse(run("Steve: /spawnradius an", "Steve: /spawnradius").contains("Reloading"));
		assertTrue(yml("config.yml").getBoolean("Spawn Radius.Aktiv"));
		// With no /setspawn run, the expected target is 0 70 0. Alex, about 7.07 blocks from it,
		// stays inside the radius of 10, while Steve, about 70.7 away, is sent back. assertEquals
		// allows nothing else in the output.
		String out = run("move Alex world 5 70 5", "move Steve world 50 70 50", "tick");
		assertEquals("[Steve] teleported to world 0.0 70.0 0.0 (yaw 0.0, pitch 0.0)\n[Steve] " + PREFIX
				+ "§cDu darfst dich nur §5§l10 Blöcke §cvom Spawn entfernen\n", out);
		run("Steve: /spawnradius aus");
		assertFalse(run("move Steve world 50 70 50", "tick").contains("teleported"));
	}

	@Test
	void theSetwarpNodeAlsoDeletesWarps() throws Exception {
		// Alex holds only the setwarp node, yet the delete goes through.
		String out = run("join Alex", "perm Alex Essentials.Setwarp", "Alex: /setwarp markt", "Alex: /delwarp markt");
		assertTrue(out.contains("[Alex] " + PREFIX + "§aDu hast dem Warp §5§lmarkt§a erfolgreich gelöscht"), out);
	}
}
