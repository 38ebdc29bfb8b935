/*
 * Covers server-wide commands (reload, stop, scoreboard settings, restart and slot count), using
 * the sender forms "Steve:" for the operator, "Alex:" for a plain player and a bare "/..." for the
 * console. Results are checked in the output text, in server state such as isRunning, online
 * players and max players, and in config.yml and Scoreboard.yml. players() gives the shared setup
 * of operator Steve and plain player Alex.
 */
package de.gardaNex.Essentails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class ServerCommandsTest extends ServerTest {

	private void players() throws Exception {
		run("join Steve", "op Steve", "join Alex");
	}

	@Test
	void rlAndReloadReloadTheServer() throws Exception {
		players();
		// /rl and /reload both work: Alex is refused /reload, and Steve's /rl reloads and disables
		// the plugin, as the "beendet" console line shows.
		String out = run("Alex: /reload", "Steve: /rl");
		has(out, "[Alex] " + NO_PERM, "[server] Reloading", "[console] §c§l Essentials wurde beendet", "[server] Reload complete.",
				"[Steve] §b§lDer Server wurde reloadet", "[Alex] §b§lDer Server wurde reloadet");
		// The reload notice must follow "Reload complete.", so it is sent by the plugin after it
		// is enabled again.
		assertTrue(out.indexOf("[server] Reload complete.") < out.indexOf("[Steve] §b§lDer Server wurde reloadet"), out);
		// From the console the notice goes to the console. The /heal afterwards shows that
		// commands still work after the reload.
		has(run("/reload", "Steve: /heal"), "[server] Reloading", "[console] §b§lDer Server wurde reloadet", "[Steve] " + PREFIX + "§aDu wurdest geheilt!");
	}

	@Test
	void stKicksEveryoneAndStops() throws Exception {
		players();
		// A refused /st must leave the server running.
		has(run("Alex: /st"), "[Alex] " + NO_PERM);
		assertTrue(server.isRunning());
		String out = run("Steve: /st");
		// Every online player is kicked with the stop message before the server stops.
		has(out, "[Steve] kicked: §4§lDer Server wurde gestopt", "[Alex] kicked: §4§lDer Server wurde gestopt", "[server] Stopping server");
		assertFalse(server.isRunning());
	}

	@Test
	void stFromConsoleStops() throws Exception {
		// From the console the stop notice goes to the console instead of to a kicked player.
		has(run("/st"), "[server] Stopping server", "[console] §4§lDer Server wurde gestopt");
		assertFalse(server.isRunning());
	}

	@Test
	void scoreboardHelpListsAndOnOff() throws Exception {
		players();
		// Covers the help, the category list and the colour list; Alex is refused.
		String out = run("Steve: /scoreboard", "Steve: /scoreboard kategorie", "Steve: /scoreboard farben", "Alex: /scoreboard");
		has(out, "[Steve] §8§l»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»", "[Steve] " + PREFIX + "§aStelle die Standarts ein mit §5/scoreboard standart",
				"[Steve] " + PREFIX + "§dKategorie: §5Titel", "[Steve] " + PREFIX + "§dKategorie: §5TS-IP", "[Steve] " + PREFIX
						+ "§a§lEs gibt die folgenden Farben zur Auswahl: §bBlau, §1Dunkelblau, §3Aqua, §5Lila, §dPink, §aHellgrün, §2Dunkelgrün, §4Rot, §cHellrot, §6Orange, §eGelb, §7Grau, §fWeiß",
				"[Alex] " + NO_PERM);
		// Turning off twice: the second call only reports the state already set.
		has(run("Steve: /scoreboard aus", "Steve: /scoreboard aus"), "[Steve] " + PREFIX + "§aDas Scoreboard wurde §cdeaktiviert",
				"[Steve] " + PREFIX + "§4Das Scoreboard ist bereits §cdeaktiviert");
		// The on/off state is stored as the Scoreboard boolean in config.yml.
		assertFalse(yml("config.yml").getBoolean("Scoreboard"));
		has(run("Steve: /scoreboard an", "Steve: /scoreboard an"), "[Steve] " + PREFIX + "§aDas Scoreboard wurde §baktiviert",
				"[Steve] " + PREFIX + "§4Das Scoreboard ist bereits §baktiviert");
		assertTrue(yml("config.yml").getBoolean("Scoreboard"));
		// With the scoreboard off Bob joins without a sidebar. Then the flag is set to true
		// directly in the file.
		run("Steve: /scoreboard aus", "join Bob");
		YamlConfiguration cfg = yml("config.yml");
		cfg.set("Scoreboard", true);
		cfg.save(new File("plugins/Essentials", "config.yml"));
		// Carl's join re-reads the flag from disk and gives the already online Bob a sidebar too.
		has(run("join Carl", "show Bob"), "[Bob] sidebar title §aDein Server Name");
	}

	@Test
	void scoreboardSetAndStandartRebuildSidebars() throws Exception {
		players();
		// "Rot" is stored as a colour name and shown as §4. "set TS" with no value is accepted and
		// stores an empty string.
		String out = run("Steve: /scoreboard set Titel &cMein Server", "Steve: /scoreboard set Coins-Farbe Rot",
				"Steve: /scoreboard set TS", "show Alex");
		has(out, "[Steve] " + PREFIX + "§aDu hast die Kategorie §5§lTitel §aim Scoreboard verändert", "[Steve] " + PREFIX + "§aDu hast die Farbe der Coins in §4Rot §ageändert",
				"[Steve] " + PREFIX + "§aDu hast die Kategorie §5§lTS §aim Scoreboard verändert", "[Alex] sidebar title §cMein Server ",
				"[Alex] sidebar 3: §4§l1000§5");
		assertEquals("&cMein Server ", yml("Scoreboard.yml").getString("Titel"));
		assertEquals("", yml("Scoreboard.yml").getString("TS"));
		// "standart" restores the default title and the colour Blau, shown as §b, and rebuilds the
		// sidebars.
		has(run("Steve: /scoreboard standart", "show Alex"), "[Alex] sidebar title §aDein Server Name", "[Alex] sidebar 3: §b§l1000§5");
		assertEquals("Blau", yml("Scoreboard.yml").getString("Coins-Farbe"));
	}

	@Test
	void scoreboardSetRefusesLongTextAndUnknownCategory() throws Exception {
		players();
		// The text is joined with a trailing space, so "12345678 1234567" makes 8+1+7+1 = 17
		// characters, one above the limit of 16.
		String out = run("Steve: /scoreboard set Titel 12345678 1234567", "Steve: /scoreboard set Foo bar");
		has(out, "[Steve] " + PREFIX + "§cWas ins Scorboard muss ist zu lang und darf nur 16 Zeichen beinhalten",
				"[Steve] " + PREFIX + "§cDies ist keine Kategorie aus dem Scoreboard");
		assertEquals("&aDein Server Name", yml("Scoreboard.yml").getString("Titel"));
		// An unknown category writes nothing.
		assertFalse(yml("Scoreboard.yml").contains("Foo"));
		// "12345678 123456" makes 8+1+6+1 = 16 characters and is accepted.
		has(run("Steve: /scoreboard set Titel 12345678 123456"), "[Steve] " + PREFIX + "§aDu hast die Kategorie §5§lTitel §aim Scoreboard verändert");
	}

	@Test
	void restartKicksEveryoneAndStartsThePluginAgain() throws Exception {
		// Alex is refused /re before Steve's call.
		String out = run("join Steve", "op Steve", "join Alex", "Alex: /re");
		assertTrue(out.contains("[Alex] " + NO_PERM), out);
		out = run("Steve: /re");
		assertTrue(out.contains("[Alex] kicked: §4§lDer Server wird neugestartet"), out);
		assertTrue(out.contains("[server] Restarting server"), out);
		// The output must end with the plugin's enable banner, so the plugin is started again last
		// of all.
		assertTrue(out.endsWith("[server] Enabling Essentials\n[console] §a§m===============\n[console] §b§l  Essentials\n"
				+ "[console] §b§l  by ExampleDev\n[console] §a§m===============\n"), out);
		// All players were kicked by the restart and none came back.
		assertTrue(server.getOnlinePlayers().isEmpty());
	}

	@Test
	void slotsSetsTheServersMaxPlayersAndRefusesZero() throws Exception {
		// "/slots 30" runs from the console and the ping shows the new maximum. 0 is refused with
		// the "Minus" message, and a missing count or a non-number gives the usage text.
		String out = run("join Steve", "op Steve", "join Alex", "/slots 30", "ping", "Steve: /slots 0", "Alex: /slots 5", "Steve: /slots", "Steve: /slots x");
		assertEquals(30, Bukkit.getServer().getMaxPlayers());
		assertTrue(out.contains("[ping] 2/30 players"), out);
		has(out, "[Steve] " + PREFIX + "§cDu kannst keine Minus Slotz setzen", "[Alex] " + NO_PERM, "[Steve] " + PREFIX + "§cBitte benutze nur /slots <Anzahl>");
	}
}
