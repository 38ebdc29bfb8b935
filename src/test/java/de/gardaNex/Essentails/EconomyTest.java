/*
 * Runs the coin commands /money, /eco and /pay through scripted server sessions. Each test checks
 * the chat lines every player gets and the balances saved in Econemy.yml. Script lines take forms
 * such as "join Name", "op Name", "quit Name", "show Name" and "Name: /command". Most tests start
 * through players(), which makes Steve an operator and Alex a plain player, each starting with
 * 1000 coins.
 */
package de.gardaNex.Essentails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class EconomyTest extends ServerTest {
	/**
	 * COINS begins every coin message. ALEX is Alex's name as shown with the Spieler rank.
	 */
	private static final String COINS = "§8[§6§lCoins§8] ";
	private static final String ALEX = "§6§l§7Spieler §7| §7Alex";

	/**
	 * Balances are keyed by the UUID string that StandInServer.offlineUuid gives for the name, so
	 * this reads the saved value rather than a chat line.
	 */
	private static int coins(String name) {
		return yml("Econemy.yml").getInt(StandInServer.offlineUuid(name).toString());
	}

	private void players() throws Exception {
		run("join Steve", "op Steve", "join Alex");
	}

	@Test
	void moneyShowsOwnOrOtherBalanceAndObeysCoinsSwitch() throws Exception {
		players();
		// The runs cover an own balance, another player's, a name never seen, too many arguments,
		// a non-operator asking about someone else, and an offline player, who is then shown
		// without a rank prefix.
		String out = run("Steve: /money", "Steve: /money Alex", "Steve: /money Bob", "Steve: /money a b", "Alex: /money Steve", "Alex: /money a b", "quit Alex", "Steve: /money Alex");
		has(out, "[Steve] " + COINS + "§aKontostand §e1000", "[Steve] " + COINS + "§aKontostand von §6§l§7Spieler §7| §7Alex §8»§e 1000",
				"[Steve] " + COINS + "§cDer Spieler war noch nie auf dem Server", "[Steve] " + COINS + "§cBitte benutze nur /money <Spieler>",
				"[Alex] §8[§6Essentials§8] §cDazu hast du keine Rechte", "[Alex] " + COINS + "§cBitte benutze nur /money", "[Steve] " + COINS + "§aKontostand von §6§lAlex§e 1000");
		File file = new File("plugins/Essentials", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// With Coins set to false, /money answers with the disabled notice instead of a balance.
		cfg.set("Coins", false);
		cfg.save(file);
		has(run("Steve: /money"), "[Steve] §8[§6Essentials§8] §4§lDas Econemy System wurde §c§ldeaktiviert");
	}

	@Test
	void ecoAddRemoveSetChangeBalanceAndSidebar() throws Exception {
		players();
		has(run("Steve: /eco add Alex 50", "show Alex"), "[Steve] " + COINS + "§aDu hast dem Spieler " + ALEX + "§5§l 50 Coins §agegeben",
				"[Alex] sidebar 3: §b§l1050§5");
		assertEquals(1050, coins("Alex"));
		has(run("Steve: /eco remove Alex 1050"), "[Steve] " + COINS + "§aDu hast dem Spieler " + ALEX + "§5§l 1050 Coins §cabgezogen");
		assertEquals(0, coins("Alex"));
		// give is not a subcommand and add without an amount is refused, so only set changes the
		// balance, to 7. Alex is refused /eco outright.
		has(run("Steve: /eco set Alex 7", "show Alex", "Steve: /eco give Alex 1", "Steve: /eco add Alex", "Alex: /eco add Alex 5"),
				"[Steve] " + COINS + "§aDu hast dem Spieler " + ALEX + "§5§l 7 Coins §agesetzt", "[Alex] sidebar 3: §b§l7§5",
				"[Steve] " + COINS + "§cBitte benutze nur /eco <add/remove/set> <Spieler> <Betrag>", "[Alex] §8[§6Essentials§8] §cDazu hast du keine Rechte");
		assertEquals(7, coins("Alex"));
	}

	@Test
	void ecoRefusesRemovingMoreThanBalanceSettingZeroOrLessAndOfflinePlayers() throws Exception {
		players();
		// Removing 1001 from 1000 is refused, 0 and -5 are both refused by set, and Bob never
		// joined, so Alex keeps 1000.
		String out = run("Steve: /eco remove Alex 1001", "Steve: /eco set Alex 0", "Steve: /eco set Alex -5", "Steve: /eco add Bob 5");
		has(out, "[Steve] " + COINS + "§cDer Spieler " + ALEX + " §cbesitzt nicht so viele Coins", "[Steve] " + COINS + "§aDu kannst ihm kein - Geld setzten",
				"[Steve] " + COINS + "§cDer Spieler ist nicht Online");
		assertEquals(1000, coins("Alex"));
	}

	@Test
	void payMovesCoinsBetweenPlayers() throws Exception {
		players();
		String out = run("Alex: /pay Steve 1000", "show Alex", "show Steve", "Alex: /pay Steve");
		has(out, "[Alex] " + COINS + "§aDu hast dem Spieler §6§l§4§lOwner §7| §4Steve§5 1000 Coins §agegeben",
				"[Steve] " + COINS + "§aDer Spieler " + ALEX + " §ahat dir§5 1000 Coins §agegeben", "[Alex] sidebar 3: §b§l0§5",
				"[Steve] sidebar 3: §b§l2000§5", "[Alex] " + COINS + "§cBitte benutze nur /pay <Spieler> <Betrag>");
		assertEquals(0, coins("Alex"));
		assertEquals(2000, coins("Steve"));
		YamlConfiguration money = yml("Econemy.yml");
		// Deleting Alex's entry shows that /pay to a player with no saved balance starts from 0:
		// paying 5 leaves 5.
		money.set(StandInServer.offlineUuid("Alex").toString(), null);
		money.save(new File("plugins/Essentials", "Econemy.yml"));
		has(run("Steve: /pay Alex 5"), "[Alex] " + COINS + "§aDer Spieler §6§l§4§lOwner §7| §4Steve §ahat dir§5 5 Coins §agegeben");
		assertEquals(5, coins("Alex"));
	}

	@Test
	void ecoAndPayAnswerBothPlayersWithTheSidebarOff() throws Exception {
		// Steve switches his sidebar off first, and both chat confirmations must still arrive.
		// Alex ends with 1000 + 50 - 10 = 1040.
		String out = run("join Steve", "op Steve", "Steve: /scoreboard aus", "join Alex", "Steve: /eco add Alex 50", "Alex: /pay Steve 10");
		has(out, "[Steve] " + COINS + "§aDu hast dem Spieler " + ALEX + "§5§l 50 Coins §agegeben",
				"[Steve] " + COINS + "§aDer Spieler " + ALEX + " §ahat dir§5 10 Coins §agegeben");
		assertEquals(1040, coins("Alex"));
	}

	@Test
	void payRefusedAboveBalanceNonPositiveToSelfAndToOffline() throws Exception {
		players();
		String out = run("Alex: /pay Steve 1001", "Alex: /pay Steve 0", "Alex: /pay Steve -10", "Alex: /pay Alex 5", "Alex: /pay Bob 5");
		// An amount above the balance, zero and a negative amount all give the same refusal, so
		// the output must begin with it three times.
		String refused = "[Alex] " + COINS + "§cDu bestitzt nicht so viele Coins" + System.lineSeparator();
		assertTrue(out.startsWith(refused + refused + refused), out);
		has(out, "[Alex] " + COINS + "§cDu darfst dir keine Coins Payen", "[Alex] " + COINS + "§cDer Spieler ist nicht Online");
		assertEquals(1000, coins("Alex"));
		assertEquals(1000, coins("Steve"));
	}
}
