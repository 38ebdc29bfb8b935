/*
 * Tests the /cfg menu with its admin and Join/Leave sub-menus, vanish through /v, and private
 * messages through /msg and /msgall, driven by scripted commands and slot clicks. Inventories are
 * checked through show lines that list slot, material with data value, amount and name.
 * assertFlags reads back the config.yml keys behind the admin toggles.
 */
package de.gardaNex.Essentails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class MenuTest extends ServerTest {
	/**
	 * The fixed part of Steve's menu: three toggle icons and the admin entry at slot 22, followed
	 * in each check by the three state dyes at 29, 31 and 33.
	 */
	private static final String MENU = "[Steve] open inventory: \"§6§lConfig\" 11: ENDER_PEARL x1 \"§bTPA-toggle\", "
			+ "13: STAINED_GLASS_PANE x1 \"§8Vanish\", 15: BOOK_AND_QUILL x1 \"§6Msg-toggle\", 22: DRAGON_EGG:1 x1 \"§5§lAdmin Einstellungen\", ";

	@Test
	void cfgMenuShowsAndFlipsTheTpaVanishAndMsgToggles() throws Exception {
		// Steve turns messages off before opening the menu, so his MSG dye starts as INK_SACK:10
		// (An) and the other two as INK_SACK:1 (Aus).
		run("op Steve", "join Steve", "join Bob", "Steve: /msg toggle");
		// Bob, who is not an operator, gets a barrier instead of the vanish toggle and no admin
		// entry; /cfg with an argument only prints the usage line.
		String out = run("Steve: /cfg", "show Steve", "Bob: /cfg", "show Bob", "Bob: /cfg x");
		has(out, "[Steve] opened inventory \"§6§lConfig\" (45 slots)",
				MENU + "29: INK_SACK:1 x1 \"§4§lTPAtoogle-Aus\", 31: INK_SACK:1 x1 \"§4§lVanish-Aus\", 33: INK_SACK:10 x1 \"§a§lMSGtoggle-An\"",
				"[Bob] open inventory: \"§6§lConfig\" 11: ENDER_PEARL x1 \"§bTPA-toggle\", 13: STAINED_GLASS_PANE x1 \"§8Vanish\", "
						+ "15: BOOK_AND_QUILL x1 \"§6Msg-toggle\", 29: INK_SACK:1 x1 \"§4§lTPAtoogle-Aus\", "
						+ "31: BARRIER:1 x1 \"§4§lKeine Rechte\", 33: INK_SACK:1 x1 \"§4§lMSGtoggle-Aus\"",
				"[Bob] " + PREFIX + "§cBitte benutze nur /cfg");
		// Clicks on 29, 31 and 33 each flip one toggle, 11 and 45 change nothing, and the clicks
		// are cancelled so no item can be taken.
		out = run("click Steve 29", "click Steve 31", "click Steve 33", "click Steve 11", "click Steve 45", "show Steve", "Bob: /tpa Steve",
				"Bob: /msg Steve hi", "show Bob");
		// The effects show from Bob's side: his /tpa is refused, his message now arrives, and
		// Steve is hidden from him.
		has(out, "[Steve] " + PREFIX + "§aDu bekommst nun §ckeine §atpa anfragen mehr", "[Steve] click on slot 29 cancelled",
				"[Steve] " + PREFIX + "§aDu bist nun im Vanish-Modus", "[Steve] " + PREFIX + "§aDer Spieler §6§lSteve§a ist nun im Vanish-Modus",
				"[Steve] " + PREFIX + "§aDu erhältst nun wieder Private Nachichten", "[Steve] click on slot 11 cancelled", "[Steve] click on slot 45 cancelled",
				MENU + "29: INK_SACK:10 x1 \"§a§lTPAtoggle-An\", 31: INK_SACK:10 x1 \"§a§lVanish-An\", 33: INK_SACK:1 x1 \"§4§lMSGtoggle-Aus\"",
				"[Bob] " + PREFIX + "§cDieser Spieler möchte keine Tpa anfragen bekommen!", "[Steve] §8[§6§7Spieler §7| §7Bob§8-> §c§lDir§8] §ehi ",
				"[Bob] hidden: Steve");
		// A second round of clicks flips all three back, and the menu shows its first colours
		// again.
		out = run("Steve: /cfg", "click Steve 29", "click Steve 31", "click Steve 33", "show Bob", "Steve: /cfg", "show Steve");
		has(out, "[Steve] " + PREFIX + "§aDu bekommst nun wieder tpa anfragen", "[Steve] " + PREFIX + "§aDu bist nun §cnicht §a mehr im Vanish-Modus",
				"[Steve] " + PREFIX + "§aDer Spieler §6§lSteve§a ist nun §cnicht §amehr im Vanish-Modus",
				"[Steve] " + PREFIX + "§aDu erhältst nun §ckeine §aPrivate Nachichten mehr", "[Bob] hidden: ",
				MENU + "29: INK_SACK:1 x1 \"§4§lTPAtoogle-Aus\", 31: INK_SACK:1 x1 \"§4§lVanish-Aus\", 33: INK_SACK:10 x1 \"§a§lMSGtoggle-An\"");
	}

	@Test
	void adminSettingsFlipTheirConfigKeysAndJoinLeaveMenuGoesBack() throws Exception {
		// The fixed part of the admin menu: Motd, Tablist, Coins, Rang and the Join/Leave entry at
		// 13, followed by the four state dyes in the bottom row.
		String a = "[Steve] open inventory: \"§5§lAdmin Einstellungen\" 0: MAP x1 \"§e§lMotd\", 2: SIGN x1 \"§b§lTablist\", "
				+ "4: GOLD_INGOT x1 \"§6§lCoins\", 6: EXP_BOTTLE x1 \"§b§lRang\", 13: NAME_TAG x1 \"§b§lJoin/Leave Nachrichten\", ";
		run("op Steve", "join Steve", "Steve: /cfg");
		has(run("click Steve 22", "show Steve"), "[Steve] opened inventory \"§5§lAdmin Einstellungen\" (27 slots)", a
				+ "18: INK_SACK:10 x1 \"§a§lMotd AN\", 20: INK_SACK:10 x1 \"§a§lTablist AN\", 22: INK_SACK:10 x1 \"§a§lCoins AN\", 24: INK_SACK:10 x1 \"§a§lRang AN\"");
		// With Tablist, Rang, Coins and Motd off, the sidebar keeps only its title and Teamspeak
		// line, the ping shows the default MOTD, and Bob gets no tab header.
		String out = run("click Steve 20", "click Steve 24", "click Steve 22", "click Steve 18", "show Steve", "ping", "join Bob", "show Bob");
		has(out, "[Steve] " + PREFIX + "§7Tablist: §4§l✘", "[Steve] " + PREFIX + "§7Rang: §4§l✘", "[Steve] " + PREFIX + "§7Coins: §4§l✘",
				"[Steve] " + PREFIX + "§7Motd: §4§l✘", a + "18: INK_SACK:1 x1 \"§4§lMotd AUS\", 20: INK_SACK:1 x1 \"§4§lTablist AUS\", "
						+ "22: INK_SACK:1 x1 \"§4§lCoins AUS\", 24: INK_SACK:1 x1 \"§4§lRang AUS\"",
				"[Steve] sidebar title §aDein Server Name\n[Steve] sidebar 1: Teamspeak:", "[ping] A Minecraft Server",
				"[Bob] tab list header: null");
		assertFalse(out.contains("sidebar 6:") || out.contains("sidebar 4:") || out.contains("sidebar 3:"), out);
		assertFlags(false, "Tablist.Eingeschaltet", "Rang", "Coins", "Motd Einschalten");
		// Slot 13 opens the Join/Leave menu, where 7 and 9 switch join and leave messages off, so
		// Carl comes and goes without a line.
		out = run("click Steve 13", "click Steve 7", "click Steve 9", "show Steve", "join Carl", "quit Carl");
		has(out, "[Steve] opened inventory \"§b§lJoin/Leave\" (10 slots)", "[Steve] " + PREFIX + "§7Join-Nachricht: §4§l✘",
				"[Steve] " + PREFIX + "§7Leave-Nachricht: §4§l✘", "[Steve] open inventory: \"§b§lJoin/Leave\" 1: NAME_TAG x1 \"§b§lJoin Nachrichten\", "
						+ "3: NAME_TAG x1 \"§c§lLeave Nachrichten\", 5: BARRIER x1 \"§5§lZurück\", 7: INK_SACK:1 x1 \"§4§lJoin AUS\", "
						+ "9: INK_SACK:1 x1 \"§4§lLeave AUS\"");
		assertFalse(out.contains("Carl\n"), out);
		assertFlags(false, "Join-Nachricht", "Leave-Nachricht");
		// Slot 5 goes back to the admin menu, where all toggles are switched on again, and the
		// rank, the balance and Carl's join line return.
		out = run("click Steve 7", "click Steve 9", "click Steve 5", "click Steve 18", "click Steve 20", "click Steve 22", "click Steve 24",
				"show Steve", "join Carl");
		has(out, "[Steve] " + PREFIX + "§7Join-Nachricht: §a§l✔", "[Steve] " + PREFIX + "§7Leave-Nachricht: §a§l✔",
				"[Steve] opened inventory \"§5§lAdmin Einstellungen\" (27 slots)", "[Steve] " + PREFIX + "§7Motd: §a§l✔",
				"[Steve] " + PREFIX + "§7Tablist: §a§l✔", "[Steve] " + PREFIX + "§7Coins: §a§l✔", "[Steve] " + PREFIX + "§7Rang: §a§l✔",
				"[Steve] sidebar 6: §4§lOwner", "[Steve] sidebar 3: §b§l1000§5", "[Steve] §a§l+ §r§7Spieler §7| §7Carl");
		assertFlags(true, "Tablist.Eingeschaltet", "Rang", "Coins", "Motd Einschalten", "Join-Nachricht", "Leave-Nachricht");
	}

	@Test
	void vanishHidesFromPlayersWithoutVanishAdmin() throws Exception {
		run("op Steve", "join Steve", "join Bob", "perm Mia Essentials.vanish.admin", "join Mia");
		// Mia holds Essentials.vanish.admin, so she is told about Steve's vanish and still sees
		// him.
		String v = "[Mia] " + PREFIX + "§aDer Spieler §6§l§4§lOwner §7| §4Steve§a ist nun ";
		String out = run("Bob: /v", "Steve: /v", "show Bob", "show Mia");
		has(out, "[Steve] " + PREFIX + "§aDu bist nun im Vanish-Modus", v + "im Vanish-Modus", "[Bob] hidden: Steve", "[Mia] hidden: ");
		// Bob gets no prefixed reply at all, neither for his own /v nor for Steve's.
		assertFalse(out.contains("[Bob] " + PREFIX), out);
		has(run("Steve: /v", "show Bob"), "[Steve] " + PREFIX + "§aDu bist nun §cnicht §a mehr im Vanish-Modus", v + "§cnicht mehr §aim Vanish-Modus",
				"[Bob] hidden: ");
	}

	@Test
	void msgSendsPrivatelyUnlessToggledAndMsgallReachesEveryoneElse() throws Exception {
		run("join Steve", "join Bob", "perm Cleo Essentials.msg.color", "perm Cleo Essentials.msg.all", "join Cleo");
		String usage = PREFIX + "§cBitte benutze /msg <toggle>/<Spieler> <Nachicht>";
		// Covers the usage line, "Bo", which reaches nobody because names must match exactly, an
		// unknown name, messaging oneself, and & codes with and without Essentials.msg.color.
		String out = run("Steve: /msg", "Steve: /msg Bob", "Steve: /msg Bo hi", "Steve: /msg Dora hi", "Steve: /msg Steve hi",
				"Steve: /msg Bob Hallo &aDu", "Cleo: /msg Bob &aBunt");
		has(out, "[Steve] " + usage, "[Steve] " + PREFIX + "§cDieser Spieler ist nicht Online!", "[Steve] §8[§cDu §8-> §6§lDir§8] §eÄh geht doch nicht :D",
				"[Steve] §8[§cDu §8-> §6§l§7Spieler §7| §7Bob§8] §eHallo &aDu ", "[Bob] §8[§6§7Spieler §7| §7Steve§8-> §c§lDir§8] §eHallo &aDu ",
				"[Bob] §8[§6§7Spieler §7| §7Cleo§8-> §c§lDir§8] §e§aBunt ");
		assertFalse(out.contains("§ehi "), out);
		// While Bob has messages off, Steve is told so. Steve lacks Essentials.msg.all. Cleo's
		// /msgall reaches Steve but not Bob, and Cleo gets only her own sent line.
		out = run("Bob: /msg toggle", "Steve: /msg Bob hi", "Steve: /msgall hi", "Cleo: /msgall Hallo alle", "Bob: /msg toggle",
				"Steve: /msg Bob wieder");
		has(out, "[Bob] " + PREFIX + "§aDu erhältst nun §ckeine §aPrivate Nachichten mehr",
				"[Steve] " + PREFIX + "§aDer Spieler §6§l§7Spieler §7| §7Bob§a nimmt §ckeine §aPrivaten Nachichten an",
				"[Steve] " + NO_PERM, "[Steve] §8[§6§7Spieler §7| §7Cleo§8-> §c§lDir§8] §eHallo alle ",
				"[Cleo] §8[§cDu §8-> §6§lAllen§8] §eHallo alle ", "[Bob] " + PREFIX + "§aDu erhältst nun wieder Private Nachichten",
				"[Bob] §8[§6§7Spieler §7| §7Steve§8-> §c§lDir§8] §ewieder ");
		assertFalse(out.contains("[Bob] §8[§6§7Spieler §7| §7Cleo") || out.contains("[Cleo] §8[§6§7Spieler §7| §7Cleo"), out);
	}

	/**
	 * Loads config.yml once and compares each key's raw value, naming the key if an assertion
	 * fails.
	 */
	private static void assertFlags(boolean value, String... keys) {
		YamlConfiguration cfg = yml("config.yml");
		for (String key : keys) {
			assertEquals(value, cfg.get(key), key);
		}
	}

	@Test
	void theListedVanishAdminNodeSeesVanishedPlayersAfterJoining() throws Exception {
		// Bob gets the vanish admin node before he joins, after Steve has vanished, and still sees
		// Steve; Carl does not.
		String out = run("join Steve", "op Steve", "Steve: /v", "perm Bob Essentials.vanish.admin", "join Bob", "join Carl", "show Bob",
				"show Carl");
		has(out, "[Bob] hidden: ", "[Carl] hidden: Steve");
	}
}
