/*
 * Checks event handling through scripted sessions: join and leave, the tab list and sidebar, chat
 * ranks and colours, the bad-word filter and chat ban, the support chat, the secret gift word,
 * death messages with god mode, and sign colours. Tests assert on lines of the combined output and
 * often on the YAML files under plugins/Essentials. The set helper edits those files before a run.
 */
package de.gardaNex.Essentails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class EventsTest extends ServerTest {
	private static final String STRAFE = "§8[§4§lStrafe§8] ";

	@Test
	void joinWritesEntriesTeleportsAndSetsTabListSidebarAndMessage() throws Exception {
		set("Tablist.yml", "Header", "&fHallo %p %onlineplayer/%maxplayer", "Footer", "&7TS %ts");
		set("config.yml", "Spawn.X", 100, "Spawn.Z", -5, "Spawn.Yaw", 90);
		// Alex, an operator, vanishes before Steve joins, so plain Steve has Alex hidden while the
		// operator Mia hides nobody.
		String out = run("op Alex", "join Alex", "Alex: /v", "join Steve", "op Mia", "join Mia", "show Steve", "show Mia");
		has(out, "[Steve] teleported to world 100.0 70.0 -5.0 (yaw 90.0, pitch 0.0)",
				"[Alex] §a§l+ §r§7Spieler §7| §7Steve", "[console] §a§l+ §r§7Spieler §7| §7Steve",
				"[Steve] tab list header: §fHallo §7Spieler §7| §7Steve 2/20", "[Steve] tab list footer: §7TS §aDein-Server.de",
				"[Steve] sidebar title §aDein Server Name", "[Steve] sidebar 7: §lRang:", "[Steve] sidebar 6: §7Spieler",
				"[Steve] sidebar 4: §6Coins:", "[Steve] sidebar 3: §b§l1000§5", "[Steve] sidebar 1: Teamspeak:",
				"[Steve] sidebar 0: §aDein-Server.de", "[Steve] hidden: Alex", "[Mia] hidden: ");
		// Joining writes default entries: not banned, reason Nichts, not chat-banned, and 1000
		// coins under the UUID.
		YamlConfiguration ban = yml("Banlist.yml");
		assertEquals(false, ban.get("Steve.Banned"));
		assertEquals("Nichts", ban.getString("Steve.Grund"));
		assertEquals(false, yml("Chatban/Chatbann.yml").get("Steve"));
		String uuid = server.getPlayerExact("Steve").getUniqueId().toString();
		assertEquals(1000, yml("Econemy.yml").get(uuid));
		// the 1000 coins are for a new UUID only
		set("Econemy.yml", uuid, 250);
		has(run("quit Steve", "join Steve", "show Steve"), "[Steve] sidebar 3: §b§l250§5", "[Alex] §4§l- §8§7Spieler §7| §7Steve");
	}

	@Test
	void supportTalkStaysBetweenPartnersUntilOneLeaves() throws Exception {
		run("op Steve", "join Steve", "join Tim", "join Bob", "Tim: /support");
		// Until a supporter takes the request, Tim's chat still reaches everyone, as Bob's copy
		// shows.
		has(run("Tim: wartend"), "[Bob] §7Spieler §7| §7Tim §8» §lwartend");
		run("Steve: /support join Tim");
		// Once Steve joins Tim's request, both partners see each line with the Support prefix and
		// Bob sees none of it.
		String out = run("Tim: hallo", "Steve: ok");
		has(out, "[Steve] §8[§5§lSupport§8]  §7Spieler §7| §7Tim §8» §8hallo", "[Tim] §8[§5§lSupport§8]  §7Spieler §7| §7Tim §8» §8hallo",
				"[Tim] §8[§5§lSupport§8]  §4§lOwner §7| §4Steve §8» §8ok");
		assertFalse(out.contains("[Bob]"), out);
		assertNotNull(yml("Support/Supportwartelist.yml").get("Spieler.Tim"));
		// Tim leaving ends the pairing: his waiting-list entry is removed and Steve's next line is
		// public chat again.
		has(run("quit Tim", "Steve: weiter"), "[Bob] §4§l- §8§7Spieler §7| §7Tim", "[Bob] §4§lOwner §7| §4Steve §8» §4§lweiter");
		assertNull(yml("Support/Supportwartelist.yml").get("Spieler.Tim"));
	}

	@Test
	void chatIsBroadcastWithRankPrefixAndColoursOnlyWithPermission() throws Exception {
		run("join Steve", "perm Cleo Essentials.chat.color", "join Cleo", "op Otto", "join Otto");
		// Only Cleo holds Essentials.chat.color, so her &a becomes §a; Otto, as an operator, also
		// converts it and gets the Owner colour.
		has(run("Steve: hi &aWelt", "Cleo: hi &aWelt", "Otto: hi &aWelt"), "[Cleo] §7Spieler §7| §7Steve §8» §lhi &aWelt",
				"[console] §7Spieler §7| §7Steve §8» §lhi &aWelt", "[Steve] §7Spieler §7| §7Cleo §8» §lhi §aWelt",
				"[Steve] §4§lOwner §7| §4Otto §8» §4§lhi §aWelt");
	}

	@Test
	void badWordsGiveTwoWarningsThenAChatBan() throws Exception {
		run("join Steve", "join Bob");
		// Each bad word moves one step, from "Noch 2" to "Noch 1" to the last chance. The clean
		// hallo still reaches Bob, but once Steve is banned even nochmal is blocked.
		String out = run("Steve: du Arsch!", "Steve: hallo", "Steve: fick", "Steve: Hurensohn", "Steve: nochmal");
		has(out, "[Steve] " + STRAFE + "§cDeine Nachticht beinhaltet schlimme Wörter",
				"[Steve] " + STRAFE + "§cNoch 2 Weitere Verwahrnungen und du wirst aus dem Chat gebannt",
				"[Bob] §7Spieler §7| §7Steve §8» §lhallo",
				"[Steve] " + STRAFE + "§cNoch 1 Weitere Verwahrnungen und du wirst aus dem Chat gebannt",
				"[Steve] " + STRAFE + "§cDas war deine Letzte Chance geh zu einem Supporter welcher dich entbannt",
				"[Steve] " + STRAFE + "§cDu bist aus dem Chat gebannt, weil du was §cböses §cgeschrieben §chast");
		for (String word : new String[] {"Arsch", "fick", "Hurensohn", "nochmal"}) {
			assertFalse(out.contains("§l" + word), out);
		}
		assertEquals("Steve", yml("Chatban/verwahrnung.yml").get("Steve"));
		assertEquals("Steve", yml("Chatban/verwahrnung2.yml").get("Steve"));
		assertEquals(true, yml("Chatban/Chatbann.yml").get("Steve"));
	}

	@Test
	void secretWordOpensTheGiftOnceExceptForOwners() throws Exception {
		run("join Dora", "join Emil", "op Otto", "join Otto");
		// The gift only opens one tick later, so nothing opens before tick 1.
		assertFalse(run("Dora: +geheim").contains("opened"));
		// The word matches in any case, but Emil is told the gift was already found; the operator
		// Otto still gets the inventory.
		String out = run("tick 1", "show Dora", "Emil: +GEHEIM", "Otto: +geheim", "tick 1");
		has(out, "[Dora] opened inventory \"§3§lGeheim:\" (9 slots)",
				"[Dora] open inventory: \"§3§lGeheim:\" 4: DIAMOND_SWORD x1 \"§3Geheimes Ultra Schwert\"",
				"[Emil] §4§lDas Geschenk wurde bereits Gefunden", "[Otto] opened inventory \"§3§lGeheim:\" (9 slots)");
		assertFalse(out.contains("[Emil] opened") || out.contains("geheim\n"), out);
		YamlConfiguration geheim = yml("Geheim.yml");
		assertEquals(true, geheim.get("Geheim"));
		assertEquals("Hat es geschaft", geheim.get("Dora"));
		assertNull(geheim.get("Emil"));
	}

	@Test
	void higherRankWinsInChatJoinTabListAndSidebar() throws Exception {
		// P0 holds Owner and every lower rank, P1 Admin and lower ... P7 none; nobody is an operator
		String[] ranks = {"Owner", "Admin", "Dev", "Mod", "Sup", "YouTuber", "Premium"};
		List<String> in = new ArrayList<String>();
		// Player Pi gets the bypass node and ranks i to 6, so P7 holds the bypass node alone; i
		// runs up to ranks.length to include P7.
		for (int i = 0; i <= ranks.length; i++) {
			in.add("perm P" + i + " Essentials.Chat.bypass");
			for (int j = i; j < ranks.length; j++) {
				in.add("perm P" + i + " Essentials." + ranks[j]);
			}
		}
		for (int i = 0; i <= ranks.length; i++) {
			in.add("join P" + i);
		}
		for (int i = 0; i <= ranks.length; i++) {
			in.add("P" + i + ": hi");
			in.add("show P" + i);
		}
		String out = run(in.toArray(new String[0]));
		String[] chat = {"§4§lOwner §7| §4P0 §8» §4§l", "§4Admin §7| §4P1 §8» §4§l", "§9§lDev §7| §9P2 §8» §9§l", "§c§lMod §7| §cP3 §8» §c§l",
				"§2§lSup §7| §2P4 §8» §2§l", "§5§lYTuber §7| §5P5 §8» §5§l", "§6Premium §7| §6P6 §8» §6§l", "§7Spieler §7| §7P7 §8» §7§l"};
		String[] sidebar = {"§4§lOwner", "§4Admin", "§9§lDev", "§cModerator", "§2Supporter", "§5YouTuber", "§6Premium", "§7Spieler"};
		for (int i = 0; i < chat.length; i++) {
			// The join line is the chat prefix cut before the » separator, for example "§4§lOwner
			// §7| §4P0".
			String join = chat[i].substring(0, chat[i].indexOf(" §8»"));
			has(out, "[console] " + chat[i] + "hi", "[console] §a§l+ §r" + join, "[P" + i + "] sidebar 6: " + sidebar[i]);
		}
		// The tab list is ordered by rank with P0 first; in this line P5 and P6 carry §4 names
		// next to their own tag colours.
		has(out, "[P7] tab list: §4§lOwner §8» §4P0, §4Admin §8» §4P1, §9§lDev §8» §9P2, §c§lMod §8» §cP3, §2§lSup §8» §2P4, "
				+ "§5YTuber §8» §4P5, §6Premium §8» §4P6, §7Spieler §8» §7P7");
	}

	/**
	 * Loads the file, applies the arguments as alternating key and value pairs, and saves it. An
	 * odd number of arguments throws on the missing last value.
	 */
	private static void set(String file, Object... keysAndValues) throws Exception {
		YamlConfiguration yml = yml(file);
		for (int i = 0; i < keysAndValues.length; i += 2) {
			yml.set((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		yml.save(new File("plugins/Essentials", file));
	}

	@Test
	void deathMessageNamesTheRankAndGodModeTakesNoDamage() throws Exception {
		// Alex dies with the Spieler prefix. Steve's /god cancels his 5 damage, while Alex drops
		// from 20 to 15 health.
		String out = run("join Steve", "op Steve", "join Alex", "die Alex", "Steve: /god", "damage Steve 5", "damage Alex 5");
		assertTrue(out.contains("[Steve] §4§l✝ §8§7Spieler §7| §7Alex §7ist gestorben"), out);
		assertTrue(out.contains("[Steve] took no damage"), out);
		assertTrue(out.contains("[Alex] took 5.0 damage, health 15.0"), out);
		assertFalse(run("Steve: /god", "damage Steve 5").contains("took no damage"));
	}

	@Test
	void joiningPlayerGetsTheTablistHeaderAndFooter() throws Exception {
		String out = run("join Steve", "show Steve");
		// With the default Tablist.yml the header names Steve, and the fixed footer follows on the
		// very next output line.
		assertTrue(out.contains("[Steve] tab list header: §fHallo §7Spieler §7| §7Steve\n[Steve] tab list footer: §fDas ist dein Server"), out);
	}

	@Test
	void signLinesTakeColoursOnlyWithTheNode() throws Exception {
		// The four sign lines are joined with |; & becomes § only for Steve, who holds
		// Essentials.Sign.color.
		String out = run("join Steve", "perm Steve Essentials.Sign.color", "join Alex", "sign Steve &cRot|x|&a|",
				"sign Alex &cRot|x|&a|");
		assertTrue(out.contains("[Steve] sign: §cRot|x|§a|"), out);
		assertTrue(out.contains("[Alex] sign: &cRot|x|&a|"), out);
	}
}
