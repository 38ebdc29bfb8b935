/*
 * Drives the moderation commands (kick, ban and unban, check, chatban, maintenance mode, MOTD,
 * chat clear and broadcast) through scripted steps on the shared test server and matches the text
 * each recipient receives. Each test first sets up players with op, join and perm steps. It then
 * runs one batch that mixes an unprivileged sender, a wrong argument count, an offline or unknown
 * target and a valid call, so the refusals and the success path are checked against one output
 * string. Lasting effects are read back from the plugin's YAML files through yml.
 */
package de.gardaNex.Essentails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ModerationTest extends ServerTest {
	/**
	 * Prefix carried by punishment replies; some usage and status messages use PREFIX instead, so
	 * each expectation must pick the prefix that command actually sends.
	 */
	private static final String STRAFE = "§8[§4§lStrafe§8] ";

	@Test
	void kickNeedsPermissionNameAndReason() throws Exception {
		run("op Steve", "join Steve", "join Bob", "join Carl");
		// Order of cases: Bob lacks permission, "/kick Carl" has no reason, Dora never joined, and
		// only the last call succeeds. The reason words are joined with a trailing space and &
		// codes become § codes, giving "§4du §cnervst ".
		String out = run("Bob: /kick Carl weg", "Steve: /kick Carl", "Steve: /kick Dora x", "Steve: /kick Carl du &cnervst");
		has(out, "[Bob] " + NO_PERM, "[Steve] " + STRAFE + "§cBitte benutze nur /kick <Spieler> <Grund>",
				"[Steve] " + STRAFE + "§cDieser Spieler ist nicht Online!", "[Carl] kicked: §6§lKICK§8: §4du §cnervst ",
				"[Steve] " + STRAFE + "§aDu hast §a§lCarl§a vom Server §cgekickt", "[Bob] §4§l- §8§7Spieler §7| §7Carl");
		// Splitting on "kicked:" yields one more piece than there are occurrences, so this proves
		// exactly one kick happened and none of the refused attempts kicked anyone.
		assertEquals(1, out.split("kicked:").length - 1, out);
	}

	@Test
	void banWritesTheBanlistAndRefusesLoginUntilUnban() throws Exception {
		run("op Steve", "join Steve", "join Carl", "join Bob");
		// "/ban Steve x" targets an operator and is refused as a team member, and Dora is offline.
		// The trailing "join Carl" checks that the ban is enforced at login, not only by the kick.
		String out = run("Bob: /ban Carl x", "Steve: /ban Carl", "Steve: /ban Steve x", "Steve: /ban Dora x",
				"Steve: /ban Carl Spam &cchat", "join Carl");
		has(out, "[Bob] " + NO_PERM, "[Steve] " + STRAFE + "§cBitte benutze nur /ban <Spieler> <Grund>",
				"[Steve] " + STRAFE + "§cDu darfst kein Teammitglied Bannen", "[Steve] " + STRAFE + "§cDer Spieler ist nicht Online",
				"[Carl] kicked: §4§lDu wurdest wegen: §bSpam &cchat §4§lGebannt",
				"[Steve] " + STRAFE + "§aDu hast den Spieler §6§lCarl §avom Server gebannt",
				"[Carl] login refused: §3Du wurdest vom Server wegen \n§4§lSpam &cchat §3Gebannt");
		// The ban persists in Banlist.yml under the player's name, with a Banned flag and a Grund
		// entry.
		assertEquals(true, yml("Banlist.yml").get("Carl.Banned"));
		// The stored reason keeps its & codes unconverted plus the trailing space; the kick and
		// login texts above show it unconverted as well.
		assertEquals("Spam &cchat ", yml("Banlist.yml").get("Carl.Grund"));
		// "Nie" never joined and Bob joined but is not banned, which produce two different
		// refusals. After the unban Carl's join succeeds, shown by the teleport to the spawn
		// point.
		out = run("Bob: /unban Carl", "Steve: /unban", "Steve: /unban Nie", "Steve: /unban Bob", "Steve: /unban Carl", "join Carl");
		has(out, "[Bob] " + NO_PERM, "[Steve] " + STRAFE + "§cBitte benutze nur /unban <Spieler>",
				"[Steve] " + STRAFE + "§cDer Spieler war noch nicht auf dem Server", "[Steve] " + STRAFE + "§cDer Spieler §6§lBob §c ist nicht gebannt",
				"[Steve] " + STRAFE + "§aDu hast den Spieler §6§lCarl §aentbannt", "[Carl] teleported to world 0.0 70.0 0.0 (yaw 0.0, pitch 0.0)");
		// Unbanning flips the flag to false instead of removing Carl's entry.
		assertEquals(false, yml("Banlist.yml").get("Carl.Banned"));
	}

	@Test
	void checkShowsChatSupportAndServerBans() throws Exception {
		// Carl collects all three bans (support, chat and server) so /check can show every ✔. Cleo
		// is not an operator but holds Essentials.Chat.ban, which is enough for /check here.
		run("op Steve", "join Steve", "perm Cleo Essentials.Chat.ban", "join Cleo", "join Bob", "join Carl", "Carl: /support",
				"Steve: /support ban Carl", "Steve: /chatban Carl", "Steve: /ban Carl Spam");
		String c = "[Cleo] " + STRAFE + "§8Carl §5§l";
		String b = "[Cleo] " + STRAFE + "§8Bob §5§l";
		String n = "[Cleo] " + STRAFE + "§8Nie §5§l";
		// Nie never joined, so only the Chatban and Supportban lines appear for Nie, followed by
		// the not-on-server message and no Ban line. Bob is online but unbanned and gets ✘ on all
		// three.
		has(run("Bob: /check Carl", "Cleo: /check", "Cleo: /check Carl", "Cleo: /check Bob", "Cleo: /check Nie"), "[Bob] " + NO_PERM,
				"[Cleo] " + STRAFE + "§cBitte benutze nur /check <Spieler>", c + "Chatban: §a§l✔", c + "Supportban: §a§l✔",
				c + "Ban: §a§l✔", c + "Ban-Grund: §7Spam ", b + "Chatban: §4§l✘", b + "Supportban: §4§l✘", b + "Ban: §4§l✘",
				n + "Chatban: §4§l✘", n + "Supportban: §4§l✘", "[Cleo] " + STRAFE + "§cDer Spieler war noch nicht auf dem Server");
	}

	@Test
	void chatbanSilencesUntilChatunban() throws Exception {
		run("op Steve", "join Steve", "join Carl", "join Bob");
		// The repeated "/chatban Carl" on an already banned player only reports the state, without
		// "Update". The usage error uses PREFIX, not STRAFE.
		String out = run("Bob: /chatban Carl", "Steve: /chatban", "Steve: /chatban Nie", "Steve: /chatban Carl", "Steve: /chatban Carl",
				"Carl: hallo");
		has(out, "[Bob] " + NO_PERM, "[Steve] " + PREFIX + "§cBitte benutze nur /chatban oder /chatunban oder /chatisbanned",
				"[Steve] " + STRAFE + "§cDer Spieler ist nicht Online", "[Steve] " + STRAFE + "§2§lUpdate §8Carl §5§lChatban: §a§l✔",
				"[Carl] " + STRAFE + "§2§lUpdate §8Carl §5§lChatban: §a§l✔", "[Steve] " + STRAFE + "§8Carl §5§lChatban: §a§l✔",
				"[Carl] " + STRAFE + "§cDu bist aus dem Chat gebannt, weil du was §cböses §cgeschrieben §chast");
		// Chat lines put §l before the message text (see the Bob line below), so the absence of
		// "§lhallo" shows Carl's message never reached chat.
		assertFalse(out.contains("§lhallo"), out);
		assertEquals(true, yml("Chatban/Chatbann.yml").get("Carl"));
		// After /chatunban the same message reaches Bob in the normal chat format; the second
		// /chatunban again only reports the state.
		has(run("Steve: /chatunban Carl", "Steve: /chatunban Carl", "Carl: hallo"), "[Steve] " + STRAFE + "§2§lUpdate §8Carl §5§lChatban: §4§l✘",
				"[Carl] " + STRAFE + "§2§lUpdate §8Carl §5§lChatban: §4§l✘", "[Steve] " + STRAFE + "§8Carl §5§lChatban: §4§l✘",
				"[Bob] §7Spieler §7| §7Carl §8» §lhallo");
		// Like the server ban, the chat ban entry is set to false rather than removed.
		assertEquals(false, yml("Chatban/Chatbann.yml").get("Carl"));
	}

	@Test
	void wartungKicksAndRefusesPlayersWithoutJoinPermissionAndChangesThePing() throws Exception {
		// Dan holds Essentials.wartung.join and Bob does not, which decides who is kicked when
		// maintenance starts.
		run("op Steve", "join Steve", "perm Dan Essentials.wartung.join", "join Dan", "join Bob");
		// Eva joins during maintenance because she has the join node. Banning her and rejoining
		// shows the ban refusal still applies to players who may join during maintenance. "ping"
		// captures the server list text.
		String out = run("Bob: /wartung an", "Steve: /wartung", "Steve: /wartung an", "join Carl", "perm Eva Essentials.wartung.join",
				"join Eva", "ping", "Steve: /ban Eva x", "join Eva");
		has(out, "[Bob] " + NO_PERM, "[Steve] " + PREFIX + "§cBitte benutze nur /wartung <an/aus>",
				"[Dan] " + PREFIX + "§b§lDer Wartungs-Modus wurde Aktiviert", "[Bob] kicked: §4§lDer Wartungs-Modus wurde Aktiviert",
				"[Carl] login refused: §b§lDer Wartung-Modus ist §a§lAktiv", "[Eva] teleported to world 0.0 70.0 0.0 (yaw 0.0, pitch 0.0)",
				"[ping] §a§lDer Server befindet sich im moment ", "[ping] im §4§lWartungs-Modus",
				"[Eva] login refused: §3Du wurdest vom Server wegen \n§4§lx §3Gebannt");
		// Operator Steve and node holder Dan must stay online while Bob is kicked.
		assertFalse(out.contains("[Dan] kicked") || out.contains("[Steve] kicked"), out);
		// "/wartung aus" without a sender name runs from the console. Afterwards Carl can join
		// again and the ping shows the two default MOTD lines.
		has(run("/wartung aus", "join Carl", "ping"), "[Dan] " + PREFIX + "§c§lDer Wartungs-Modus wurde Deaktiviert",
				"[Carl] teleported to world 0.0 70.0 0.0 (yaw 0.0, pitch 0.0)", "[ping] §3§lEssentials v1.11 by §e§lExampleDev",
				"[ping] §d§lEssentials v1.11 by §e§lExampleDev");
	}

	@Test
	void motdSetWritesBothLinesThatThePingShows() throws Exception {
		run("op Steve", "join Steve", "join Bob");
		// A leading "2" after "set" selects the second MOTD line; without it the first line is
		// set.
		String out = run("Bob: /motd set x", "Steve: /motd set", "Steve: /motd set &aNeue Zeile", "Steve: /motd set 2 &bZweite", "ping");
		has(out, "[Bob] " + NO_PERM, "[Steve] " + PREFIX + "§cBitte benutze nur /motd set <MOTD> oder //motd set 2 <MOTD>",
				"[Steve] " + PREFIX + "§aDu hast die 1. Zeile der MOTD erfolgreich geändert",
				"[Steve] " + PREFIX + "§aDu hast die 2. Zeile der MOTD erfolgreich geändert", "[ping] §aNeue Zeile ", "[ping] §bZweite ",
				"[ping] 2/20 players");
		// config.yml keeps the & codes and a trailing space, while the ping shows them converted
		// to § codes.
		assertEquals("&aNeue Zeile ", yml("config.yml").get("Motd"));
		assertEquals("&bZweite ", yml("config.yml").get("Motd2"));
		// an empty second line leaves the ping with one line
		has(run("Steve: /motd set 2", "ping"), "[ping] §aNeue Zeile \n[ping] 2/20 players");
		// The cleared second line is stored as an empty string, not removed.
		assertEquals("", yml("config.yml").get("Motd2"));
	}

	@Test
	void ccClearsEveryChatAndNamesWhoDidIt() throws Exception {
		// Steve joins before he is opered, the reverse of the other tests.
		String out = run("join Steve", "op Steve", "join Alex", "Steve: /cc");
		// /cc sends 100 blank lines to Alex. The -1 limit keeps trailing empty pieces, so pieces
		// minus one equals the number of blank lines.
		assertEquals(100, out.split("\\[Alex\\]  \n", -1).length - 1);
		// The clearer is named with the rank prefix and the name, here "§4§lOwner §7| §4Steve".
		assertTrue(out.contains("[Alex] " + PREFIX + "§aDer Chat wurde von §6§l§4§lOwner §7| §4Steve §ageleert"), out);
		assertTrue(run("Alex: /cc").startsWith("[Alex] " + NO_PERM));
	}

	@Test
	void broadcastFramesTheTextForEveryPlayer() throws Exception {
		String out = run("join Steve", "op Steve", "join Alex", "Steve: /broadcast Hallo &aWelt");
		// The header reaches every player and the console, in the order shown, before the sender's
		// name line.
		assertTrue(out.contains("[Alex]       §4§lWICHTIGE INFO von\n[console]       §4§lWICHTIGE INFO von\n"
				+ "[Steve]              §9§l Steve\n[Alex]              §9§l Steve"), out);
		// The broadcast words are joined with a trailing space and & codes converted.
		assertTrue(out.contains("[Alex]        §7§lHallo §aWelt \n"), out);
		assertTrue(run("Alex: /broadcast x").startsWith("[Alex] " + NO_PERM));
	}
}
