package de.gardaNex.Essentails;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The slips of the first commit that gave wrong results. */
class SlipsTest extends ServerTest {

	@Test
	void theSetwarpNodeAlsoDeletesWarps() throws Exception {
		String out = run("join Alex", "perm Alex Essentials.Setwarp", "Alex: /setwarp markt", "Alex: /delwarp markt");
		assertTrue(out.contains("[Alex] " + PREFIX + "§aDu hast dem Warp §5§lmarkt§a erfolgreich gelöscht"), out);
	}

	@Test
	void theListedVanishAdminNodeSeesVanishedPlayersAfterJoining() throws Exception {
		String out = run("join Steve", "op Steve", "Steve: /v", "perm Bob Essentials.vanish.admin", "join Bob", "join Carl", "show Bob",
				"show Carl");
		has(out, "[Bob] hidden: ", "[Carl] hidden: Steve");
	}

	@Test
	void ownerRequestWithTheOwnerOfflineSaysSo() throws Exception {
		String out = run("join Steve", "op Steve", "Steve: /o", "quit Steve", "join Alex", "op Alex", "Alex: /o");
		assertTrue(out.endsWith("[Alex] " + PREFIX + "§cDer Owner ist nicht Online\n"), out);
	}

	@Test
	void headMovesOnlyTheHeldItemAndReturnsTheOldHelmet() throws Exception {
		String out = run("join Steve", "op Steve", "Steve: /kopf Notch", "Steve: /kopf Notch", "Steve: /head", "show Steve");
		assertTrue(out.contains("[Steve] hand: none\n[Steve] helmet: SKULL_ITEM:3 x1 \"Notch\"\n"
				+ "[Steve] inventory: 1: SKULL_ITEM:3 x1 \"Notch\"\n"), out);
		out = run("Steve: /head", "show Steve");
		assertTrue(out.contains("[Steve] hand: SKULL_ITEM:3 x1 \"Notch\"\n[Steve] helmet: none\n"), out);
		out = run("Steve: /head", "hand Steve DIAMOND_SWORD", "Steve: /head", "show Steve");
		assertTrue(out.contains("[Steve] helmet: DIAMOND_SWORD x1\n[Steve] inventory: 0: SKULL_ITEM:3 x1 \"Notch\", "
				+ "1: SKULL_ITEM:3 x1 \"Notch\"\n"), out);
	}
}
