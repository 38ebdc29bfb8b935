package de.gardaNex.Essentails;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The slips of the first commit that gave wrong results. */
class SlipsTest extends ServerTest {
	private static final String PREFIX = "§8[§6Essentials§8] ";

	@Test
	void theSetwarpNodeAlsoDeletesWarps() throws Exception {
		String out = run("join Alex", "perm Alex Essentials.Setwarp", "Alex: /setwarp markt", "Alex: /delwarp markt");
		assertTrue(out.contains("[Alex] " + PREFIX + "§aDu hast dem Warp §5§lmarkt§a erfolgreich gelöscht"), out);
	}

	@Test
	void theListedVanishAdminNodeSeesVanishedPlayers() throws Exception {
		String out = run("join Steve", "op Steve", "join Alex", "perm Alex Essentials.vanish.admin", "Steve: /v", "show Alex");
		assertTrue(out.contains("[Alex] " + PREFIX + "§aDer Spieler §6§l§4§lOwner §7| §4Steve§a ist nun im Vanish-Modus"), out);
		assertTrue(out.contains("[Alex] hidden: \n"), out);
		out = run("perm Bob Essentials.vanish.admin", "join Bob", "join Carl", "show Bob", "show Carl");
		assertTrue(out.contains("[Bob] hidden: \n") && out.contains("[Carl] hidden: Steve\n"), out);
	}

	@Test
	void ownerRequestWithTheOwnerOfflineSaysSo() throws Exception {
		String out = run("join Steve", "op Steve", "Steve: /o", "quit Steve", "join Alex", "op Alex", "Alex: /o");
		assertTrue(out.endsWith("[Alex] " + PREFIX + "§cDer Owner ist nicht Online\n[Alex] /o\n"), out);
	}

	@Test
	void eachRankShowsItsOwnPrefixInEveryTabList() throws Exception {
		String out = run("join Steve", "perm Steve Essentials.Owner", "join Alex", "show Alex", "show Steve");
		assertTrue(out.contains("[Alex] tab list: §4§lOwner §8» §4Steve, §7Spieler §8» §7Alex"), out);
		assertTrue(out.contains("[Steve] tab list: §4§lOwner §8» §4Steve, §7Spieler §8» §7Alex"), out);
	}

	@Test
	void headMovesOnlyTheHeldItemAndReturnsTheOldHelmet() throws Exception {
		String out = run("join Steve", "op Steve", "Steve: /kopf Notch", "Steve: /kopf Notch", "Steve: /head", "show Steve");
		assertTrue(out.contains("[Steve] hand: none\n[Steve] helmet: SKULL_ITEM:3 x1 \"Notch\"\n"
				+ "[Steve] inventory: 1: SKULL_ITEM:3 x1 \"Notch\"\n"), out);
		out = run("hand Steve DIAMOND_SWORD", "Steve: /head", "show Steve");
		assertTrue(out.contains("[Steve] helmet: DIAMOND_SWORD x1\n[Steve] inventory: 1: SKULL_ITEM:3 x1 \"Notch\", "
				+ "2: SKULL_ITEM:3 x1 \"Notch\"\n"), out);
	}
}
