/*
 * Checks player-facing commands (heal, game mode, difficulty and time, ender chest, invsee, god,
 * heads, gifts, perm list, fly, clear, rename and helmet swapping) by reading player state with
 * "show" steps. Most tests start from players(), which gives an operator Steve and a plain player
 * Alex. A batch then mixes success cases, offline targets, usage errors and Alex's no-permission
 * reply. Other players appear in messages with their rank prefix, such as "§7Spieler §7| §7Alex".
 */
package de.gardaNex.Essentails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PlayerCommandsTest extends ServerTest {

	/**
	 * Shared setup, Steve opered and Alex without nodes; most callers ignore the returned output.
	 */
	private String players() throws Exception {
		return run("join Steve", "op Steve", "join Alex");
	}

	@Test
	void healHealsAndFeedsSelfOrOnlinePlayer() throws Exception {
		players();
		// After "damage Alex 5" the show step reports health 20 and food 40, while untouched
		// players report food 20. Bob never joined, and Alex without permission is refused.
		String out = run("damage Alex 5", "Steve: /heal Alex", "show Alex", "Steve: /heal Bob", "Alex: /heal");
		has(out, "[Alex] " + PREFIX + "§aDu wurdest geheilt!", "[Alex] game mode SURVIVAL, health 20.0, food 40, flight allowed false, flying false, op false",
				"[Steve] " + PREFIX + "§aDu hast denn Spieler §6§l§7Spieler §7| §7Alex §ageheilt",
				"[Steve] " + PREFIX + "§cDer Spieler ist nicht Online", "[Alex] " + NO_PERM);
	}

	@Test
	void gmSetsGameModeOfSelfOrOther() throws Exception {
		players();
		// The number picks the mode (1 creative, 3 spectator) and an optional second argument
		// names the target, who is told who changed the mode.
		String out = run("Steve: /gm 1", "Steve: /gm 3 Alex", "show Steve", "show Alex", "Steve: /gm 1 Bob", "Steve: /gm", "Alex: /gm 1");
		has(out, "[Steve] " + PREFIX + "§aDu bist nun im Creative modus", "[Steve] " + PREFIX + "§aDer Spieler §6§l§7Spieler §7| §7Alex §aist nun im Spectator modus",
				"[Alex] " + PREFIX + "§aDu wurdest von §6§l§4§lOwner §7| §4Steve §ain den Spectator modus gesetzt",
				"[Steve] game mode CREATIVE, health 20.0, food 20, flight allowed false, flying false, op true",
				"[Alex] game mode SPECTATOR, health 20.0, food 20, flight allowed false, flying false, op false",
				"[Steve] " + PREFIX + "§cDer Spieler ist nicht Online!", "[Steve] " + PREFIX + "§cBitte benutze nur /gm <0,1,2,3>", "[Alex] " + NO_PERM);
	}

	@Test
	void difDayAndNightChangeTheWorld() throws Exception {
		players();
		// "p" selects peaceful and /night sets time 15000. A bad letter and any argument to /day
		// give their usage messages.
		String out = run("Steve: /dif p", "Steve: /night", "show Steve", "Steve: /dif x", "Steve: /day x", "Alex: /night");
		has(out, "[Steve] " + PREFIX + "§aDu Spielst nun im Peaceful modus", "[Steve] position: world 0.0 70.0 0.0 (yaw 0.0, pitch 0.0), world world (time 15000, difficulty PEACEFUL)",
				"[Steve] " + PREFIX + "§cBitte benute nur /dif <p,e,n,h>", "[Steve] " + PREFIX + "§cBitte benutze nur /day", "[Alex] " + NO_PERM);
		// "h" selects hard and /day sets time 2000.
		has(run("Steve: /dif h", "Steve: /day", "show Steve"), "[Steve] " + PREFIX + "§aDu Spielst nun im Hard modus",
				"[Steve] position: world 0.0 70.0 0.0 (yaw 0.0, pitch 0.0), world world (time 2000, difficulty HARD)");
	}

	@Test
	void ecOpensEnderChestAndOthersOnlyWithAdminNode() throws Exception {
		players();
		// Operator Steve may open another player's ender chest. Alex first needs Essentials.ec,
		// and with only that node naming another player is answered with the usage text.
		String out = run("Steve: /ec Alex", "Steve: /ec Bob", "Alex: /ec", "perm Alex Essentials.ec", "Alex: /ec", "Alex: /ec Steve");
		has(out, "[Steve] opened inventory \"Ender Chest\" (27 slots)", "[Steve] " + PREFIX + "§cDieser Spieler ist nicht Online!", "[Alex] " + NO_PERM,
				"[Alex] opened inventory \"Ender Chest\" (27 slots)", "[Alex] " + PREFIX + "§cBitte benutze nur /ec");
	}

	@Test
	void invseeIsViewOnlyWithSpielerNodeUntilClosed() throws Exception {
		players();
		// Essentials.invsee.Spieler alone allows looking only, so the first click is cancelled and
		// Steve keeps the sword.
		run("perm Alex Essentials.invsee.Spieler", "hand Steve DIAMOND_SWORD");
		// After closing, Alex also gets Essentials.invsee; reopening then lets the click take the
		// sword out of slot 0.
		String out = run("Alex: /invsee Steve", "click Alex 0", "show Steve", "close Alex", "perm Alex Essentials.invsee", "Alex: /invsee Steve", "click Alex 0");
		has(out, "[Alex] opened inventory \"Steve\" (36 slots)", "[Alex] click on slot 0 cancelled", "[Steve] hand: DIAMOND_SWORD x1",
				"[Alex] took DIAMOND_SWORD x1 from slot 0");
		// Without a name or with an unknown one Steve gets usage or offline errors. Once both
		// invsee nodes are removed, Alex is refused.
		has(run("Steve: /invsee", "Steve: /invsee Nobody", "unperm Alex Essentials.invsee", "unperm Alex Essentials.invsee.Spieler", "Alex: /invsee Steve"),
				"[Steve] " + PREFIX + "§cBitte benutze nur /invsee <Spieler>", "[Steve] " + PREFIX + "§cDer Spieler ist nicht Online", "[Alex] " + NO_PERM);
	}

	@Test
	void godTogglesGodModeAndFlight() throws Exception {
		players();
		// God mode also turns on both flight allowed and flying, for the sender or a named player.
		String out = run("Steve: /god", "Steve: /god Alex", "show Steve", "show Alex", "Alex: /god");
		has(out, "[Steve] " + PREFIX + "§aDu bist nun im God-Mode", "[Alex] " + PREFIX + "§aDu bist nun im God-Mode", "[Alex] " + NO_PERM,
				"[Steve] game mode SURVIVAL, health 20.0, food 20, flight allowed true, flying true, op true",
				"[Alex] game mode SURVIVAL, health 20.0, food 20, flight allowed true, flying true, op false");
		// A second /god toggles off, including flight. Two arguments give usage.
		has(run("Steve: /god", "Steve: /god Alex", "show Steve", "Steve: /god a b", "Steve: /god Nobody"), "[Steve] " + PREFIX + "§aDu bist nun §cnicht §amehr im God-Mode",
				"[Alex] " + PREFIX + "§aDu bist nun §cnicht §amehr im God-Mode",
				"[Steve] game mode SURVIVAL, health 20.0, food 20, flight allowed false, flying false, op true", "[Steve] " + PREFIX + "§cBitte benutze nur /god <Spieler>",
				"[Steve] " + PREFIX + "§cDer Spieler ist nicht Online");
	}

	@Test
	void kopfGivesNamedPlayerHead() throws Exception {
		players();
		// The head item is SKULL_ITEM data 3 named after the given player.
		has(run("Steve: /kopf Notch", "show Steve", "Steve: /kopf", "Alex: /kopf Notch"), "[Steve] " + PREFIX + "§aDu hast nun den Kopf von §6§lNotch",
				"[Steve] inventory: 0: SKULL_ITEM:3 x1 \"Notch\"", "[Steve] " + PREFIX + "§cBitte benutze nur /kopf <Name>", "[Alex] " + NO_PERM);
	}

	@Test
	void geschenkGivesRenamedCopyOfHandToOthers() throws Exception {
		players();
		// The first /geschenk with an empty hand is refused. The copy goes to every other online
		// player, renamed "§b§lGeschenk", while Steve keeps his sword unnamed.
		String out = run("join Bob", "Steve: /geschenk", "hand Steve DIAMOND_SWORD", "Steve: /geschenk", "show Steve", "show Alex", "show Bob", "Alex: /geschenk");
		has(out, "[Steve] " + PREFIX + "§cDu musst ein Item in der Hand halten welches du denn anderen Spieler Schenken möchtest",
				"[Alex] " + PREFIX + "§aDu hast ein Geschenk von §6§l§4§lOwner §7| §4Steve §abekommen", "[Steve] inventory: 0: DIAMOND_SWORD x1",
				"[Alex] inventory: 0: DIAMOND_SWORD x1 \"§b§lGeschenk\"", "[Bob] inventory: 0: DIAMOND_SWORD x1 \"§b§lGeschenk\"", "[Alex] " + NO_PERM);
		// The giver gets no gift and no gift notice.
		assertFalse(out.contains("[Steve] " + PREFIX + "§aDu hast ein Geschenk"), out);
	}

	@Test
	void testCommandShowsPrefixesOnlyToSampleOwner() throws Exception {
		// Non-operator Steve gets a refusal text. SampleOwner receives the three prefix strings,
		// and the expected output also holds a no-permission line for that name.
		has(run("join Steve", "Steve: /test", "join SampleOwner", "SampleOwner: /test"), "[Steve] " + PREFIX + "§4§lDies ist ein Command nur für SampleOwner ;D",
				"[SampleOwner] " + PREFIX, "[SampleOwner] §8[§4§lStrafe§8] ", "[SampleOwner] §8[§6§lCoins§8] ", "[SampleOwner] " + NO_PERM);
	}

	@Test
	void permListsNodesToOperatorsOnly() throws Exception {
		players();
		String out = run("Steve: /perm");
		// The listing, header included, comes to 49 lines of output.
		assertEquals(49, out.split(System.lineSeparator()).length, out);
		has(out, "[Steve] §6§m===============§6§lDie Rechte§6§m==================", "[Steve] §5§lEssentials.heal", "[Steve] §5§lEssentials.Geschenk");
		// Even with the "*" node Alex is refused, so the listing depends on operator status, not
		// on permission nodes.
		has(run("perm Alex *", "Alex: /perm"), "[Alex] " + NO_PERM);
	}

	@Test
	void flySwitchesFlightForAnotherPlayer() throws Exception {
		// The first /fly on Alex enables flight and tells both players.
		String out = run("join Steve", "op Steve", "join Alex", "Steve: /fly Alex");
		assertTrue(out.contains("[Alex] " + PREFIX + "§aDu kannst nun fliegen"), out);
		assertTrue(out.contains("[Steve] " + PREFIX + "§aDer Spieler §6§l§7Spieler §7| §7Alex §akann nun fliegen"), out);
		// The second /fly toggles flight off again; an unknown target and a player without
		// permission are refused.
		out = run("Steve: /fly Alex", "show Alex", "Steve: /fly Nobody", "Alex: /fly");
		assertTrue(out.contains("[Alex] " + PREFIX + "§aDu kannst nun §cnicht §amehr fliegen"), out);
		assertTrue(out.contains("flight allowed false, flying false"), out);
		assertTrue(out.contains("[Steve] " + PREFIX + "§cDer Spieler ist nicht Online"), out);
		assertTrue(out.contains("[Alex] " + NO_PERM), out);
	}

	@Test
	void clearEmptiesTheNamedPlayersInventory() throws Exception {
		// /clear empties the named player's whole inventory, leaving "empty" in the show output.
		String out = run("join Steve", "op Steve", "join Alex", "hand Alex DIAMOND_SWORD", "Steve: /clear Alex", "show Alex");
		assertTrue(out.contains("[Alex] inventory: empty"), out);
		assertTrue(out.contains("[Steve] " + PREFIX + "§aDu hast das Inventar von §6§l§7Spieler §7| §7Alex §ageleert"), out);
	}

	@Test
	void renameNamesTheItemInHand() throws Exception {
		// The first rename has no item in hand and is refused. The name words are joined and &
		// codes converted; unlike chat and MOTD text, no trailing space is kept.
		String out = run("join Steve", "op Steve", "Steve: /rename Klinge", "hand Steve DIAMOND_SWORD", "Steve: /rename &aKlinge Eins",
				"show Steve");
		assertTrue(out.contains("[Steve] " + PREFIX + "§cDu musst ein Item in der Hand halten welches du umbenennen möchtest"), out);
		assertTrue(out.contains("[Steve] hand: DIAMOND_SWORD x1 \"§aKlinge Eins\""), out);
	}

	@Test
	void headMovesOnlyTheHeldItemAndReturnsTheOldHelmet() throws Exception {
		// Two /kopf calls give two skulls. /head moves the held one to the helmet and leaves the
		// hand empty, while the second skull stays in slot 1.
		String out = run("join Steve", "op Steve", "Steve: /kopf Notch", "Steve: /kopf Notch", "Steve: /head", "show Steve");
		assertTrue(out.contains("[Steve] hand: none\n[Steve] helmet: SKULL_ITEM:3 x1 \"Notch\"\n"
				+ "[Steve] inventory: 1: SKULL_ITEM:3 x1 \"Notch\"\n"), out);
		// With an empty hand, /head moves the helmet back into the hand.
		out = run("Steve: /head", "show Steve");
		assertTrue(out.contains("[Steve] hand: SKULL_ITEM:3 x1 \"Notch\"\n[Steve] helmet: none\n"), out);
		// The first /head wears the skull again. After a sword is put in hand, /head wears the
		// sword and the old skull helmet goes to slot 0, so both skulls end up in the inventory.
		out = run("Steve: /head", "hand Steve DIAMOND_SWORD", "Steve: /head", "show Steve");
		assertTrue(out.contains("[Steve] helmet: DIAMOND_SWORD x1\n[Steve] inventory: 0: SKULL_ITEM:3 x1 \"Notch\", "
				+ "1: SKULL_ITEM:3 x1 \"Notch\"\n"), out);
	}
}
