/*
 * Drives the /support queue through console lines, with an op'd Steve acting as staff. It checks
 * the chat lines each player got and the wait-list and ban-list files the plug-in writes.
 * ServerTest empties plugins/ before every test, so each test starts with no queue and no bans.
 */
package de.gardaNex.Essentails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SupportTest extends ServerTest {
	private static final String SUPPORT = "§8[§5§lSupport§8] ";
	/**
	 * Sent to staff for any /support form the command does not know. The has check only needs it
	 * whole on some line, so some calls leave out the sender.
	 */
	private static final String USAGE = SUPPORT + "§cBitte benutze nur /support <list/join <Spieler>/leave <Spieler>/ban <Spieler>/unban <Spieler>";

	/**
	 * Reads the file anew on each call, so it shows what was last written. A queued player sits
	 * under Spieler.<name> with the name as value, and the entry is null once removed.
	 */
	private static Object waiting(String name) {
		return yml("Support/Supportwartelist.yml").get("Spieler." + name);
	}

	@Test
	void queueListJoinAndLeave() throws Exception {
		run("join Steve", "op Steve", "join Alex", "join Bob");
		String out = run("Alex: /support", "Steve: /support list", "Alex: /support list", "Steve: /support join Alex");
		has(out, "[Alex] " + SUPPORT + "§7Du bist nun in der Warteschlange...", "[Steve] " + SUPPORT + "§7 Der Spieler §a§l§7Spieler §7| §7Alex§7 braucht hilfe",
				"[Steve] " + SUPPORT + "§aAlex, ", "[Alex] §8[§6Essentials§8] §cDazu hast du keine Rechte", "[Steve] " + SUPPORT + "§7Du Hilfst gerade: §a§l§7Spieler §7| §7Alex",
				"[Alex] " + SUPPORT + "§7Das Teammitglied: §4§lOwner §7| §4Steve §7hilft dir nun");
		assertFalse(out.contains("[Bob] " + SUPPORT + "§7 Der Spieler"), out);
		// Taking a player does not drop him from the wait-list file; only leave does, as checked
		// below.
		assertEquals("Alex", waiting("Alex"));
		// Bob gets the node but is refused because Steve already handles Alex. The second leave
		// finds no open talk.
		out = run("perm Bob Essentials.Support", "Bob: /support join Alex", "Steve: /support leave Alex", "Steve: /support leave Alex");
		has(out, "[Bob] " + SUPPORT + "§cDieser Spieler wird bereits §abearbeitet", "[Steve] " + SUPPORT + "§cDas Support gespräch wurde beendet",
				"[Alex] " + SUPPORT + "§cDas Support gespräch wurde beendet", "[Steve] " + SUPPORT + "§cDu bist nicht mit diesem Spieler in einem Support gespräch");
		assertNull(waiting("Alex"));
		// Unknown forms from staff give USAGE, and extra arguments from a plain player give the
		// short hint. A bare /support then queues Alex again, so Steve can take him.
		has(run("Steve: /support", "Steve: /support foo", "Steve: /support join", "Alex: /support a b c", "Alex: /support", "Steve: /support join Alex"),
				USAGE, "[Alex] " + SUPPORT + "§cBitte benutze nur §5/support", "[Steve] " + SUPPORT + "§7Du Hilfst gerade: §a§l§7Spieler §7| §7Alex");
	}

	@Test
	void queueRefusesTwiceAndJoinNeedsAWaitingPlayer() throws Exception {
		run("join Steve", "op Steve", "join Alex");
		String out = run("Steve: /support list", "Steve: /support join Alex", "Alex: /support", "Alex: /support", "Steve: /support");
		has(out, "[Steve] " + SUPPORT + "§cEs gibt noch keine Support anfragen", "[Steve] " + SUPPORT + "§cDieser Spieler benötigt gerade keinen Support",
				"[Alex] " + SUPPORT + "§cDu bist bereits in der Warteschlange", "[Steve] " + USAGE);
		// Counts the queue confirmations: one occurrence splits into two parts, so 2 - 1 = 1. The
		// repeat answer has no trailing dots and is not counted, and limit -1 keeps an empty last
		// part.
		assertEquals(1, out.split("Warteschlange\\.\\.\\.", -1).length - 1, out);
		assertNull(waiting("Steve"));
	}

	@Test
	void banDropsFromQueueAndBlocksQueuingUntilUnban() throws Exception {
		run("join Steve", "op Steve", "join Alex", "Alex: /support", "Steve: /support join Alex");
		String out = run("Steve: /support ban Alex", "Alex: /support", "Steve: /support list", "Steve: /support ban Bob");
		has(out, "[Steve] " + SUPPORT + "§8Du hast §c§lAlex §8aus dem Ingame Support §4gebannt", "[Alex] " + SUPPORT + "§8Du wurdest aus dem Ingame Support §4gebannt",
				"[Alex] " + SUPPORT + "§cDu bist aus dem Ingame Support gebannt", "[Steve] " + SUPPORT + "§cEs gibt noch keine Support anfragen", "[Steve] " + SUPPORT + "§cDieser Spieler ist nicht einmal im Support");
		assertNull(waiting("Alex"));
		assertTrue(yml("Support/Supportbanlist.yml").getBoolean("Alex"));
		out = run("Steve: /support unban Alex", "Steve: /support unban Alex", "Alex: /support", "Steve: /support join Alex");
		has(out, "[Steve] " + SUPPORT + "§8Du hast §c§lAlex §8aus dem Ingame Support §aentbannt", "[Alex] " + SUPPORT + "§8Du wurdest aus dem Ingame Support §aentbannt",
				"[Steve] " + SUPPORT + "§cieser Spieler nicht mit vom Ingame Support gebannt", "[Alex] " + SUPPORT + "§7Du bist nun in der Warteschlange...", "[Steve] " + SUPPORT + "§7Du Hilfst gerade: §a§l§7Spieler §7| §7Alex");
		// The ban still holds after Alex quits and joins again.
		has(run("Steve: /support ban Alex", "quit Alex", "join Alex", "Alex: /support"), "[Alex] " + SUPPORT + "§cDu bist aus dem Ingame Support gebannt");
	}
}
