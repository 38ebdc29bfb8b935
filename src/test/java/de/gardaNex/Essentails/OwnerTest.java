/*
 * Tests the owner mechanics. The first operator to run /o is stored as Owner in config.yml; later
 * operators send a request that the current owner confirms or denies. A stored owner is let in
 * despite a ban and made operator again on join. Some tests edit the YAML files directly before
 * any join to preset that state.
 */
package de.gardaNex.Essentails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class OwnerTest extends ServerTest {
	/**
	 * Reply to /o confirm or /o deny, and to a requester's own confirm, when no request is pending
	 * for that player.
	 */
	private static final String NONE = PREFIX + "§cDu hast keine Anfrage bekommen";

	@Test
	void firstOperatorBecomesOwnerThenRequestsAreDeniedOrConfirmed() throws Exception {
		run("op Steve", "join Steve", "join Bob");
		// Non-operator Bob is kicked rather than only refused. With no owner stored, Steve's plain
		// /o makes him owner, while /o confirm beforehand finds nothing.
		has(run("Bob: /o", "Steve: /o confirm", "Steve: /o"),
				"[Bob] kicked: §8[§4§lStrafe§8] §4§lDiesen Command dürfen nur Operatoren benutzen", "[Steve] " + NONE,
				"[Steve] §8[§4§lStrafe§8] §aImmer wenn du auf diesen Server joinst bist du Operator");
		assertEquals("Steve", owner());
		String request = "[Steve] " + PREFIX + "§aDer Spieler§6§l §4§lOwner §7| §4Bob§a möchte sich als §4Owner §aeintragen lassen";
		// Bob must be opered and rejoin before his /o counts as a request. His own "/o confirm"
		// finds no request addressed to him, and Steve's deny clears the pending request, so the
		// confirm after it also finds none.
		String out = run("op Bob", "join Bob", "Bob: /o", "Bob: /o confirm", "Steve: /o deny", "Steve: /o confirm");
		has(out, "[Bob] " + PREFIX + "§aDeine §4Owner-Anfrage §awurde dem derzeitigen §4Owner §agesendet", request,
				"[Steve] §9§lMache /o confirm oder /o deny", "[Bob] " + NONE, "[Bob] " + PREFIX + "§aDeine §4Owner-Anfrage §awurde §4abgelehnt",
				"[Steve] " + PREFIX + "§aDu hast die §4Owner-Anfrage §avon §6§l§4§lOwner §7| §4Bob §4abgeleht", "[Steve] " + NONE);
		assertEquals("Steve", owner());
		// A fresh request is needed after the deny. The first confirm hands ownership to Bob, the
		// second finds nothing, and two extra arguments give the usage message.
		has(run("Bob: /o", "Steve: /o confirm", "Steve: /o confirm", "Steve: /o x y"), request, "[Steve] " + NONE, "[Bob] " + PREFIX + "§aDu bist nun der neue §4Owner",
				"[Steve] " + PREFIX + "§aDu hast den Spieler §6§l§4§lOwner §7| §4Bob §aals §4Owner §ain die Config gesetzt",
				"[Steve] " + PREFIX + "§cBitte benutze nur /o");
		assertEquals("Bob", owner());
		// Steve is no longer owner, so his /o becomes a request to Bob, who is offline.
		has(run("quit Bob", "Steve: /o"), "[Steve] " + PREFIX + "§cDer Owner ist nicht Online");
	}

	@Test
	void bannedPlayersAreRefusedButTheOwnerIsLetInAndMadeOperatorAgain() throws Exception {
		// Owner and bans are written straight into the plugin's files before anyone joins, so the
		// join logic reads them from disk.
		YamlConfiguration cfg = yml("config.yml");
		cfg.set("Owner", "Bob");
		cfg.save(new File("plugins/Essentials/config.yml"));
		YamlConfiguration ban = yml("Banlist.yml");
		for (String name : new String[] {"Bob", "Carl"}) {
			ban.set(name + ".Banned", true);
			ban.set(name + ".Grund", "Spam ");
		}
		ban.save(new File("plugins/Essentials/Banlist.yml"));
		String out = run("join Carl", "join Bob");
		// Carl is refused with the stored reason, while Bob is banned too but let in because he is
		// the stored owner, then regains operator and "*" and gets the join line with the Owner
		// rank.
		has(out, "[Carl] login refused: §3Du wurdest vom Server wegen \n§4§lSpam §3Gebannt",
				"[Bob] " + PREFIX + "§4Du hast nun wieder * Rechte", "[Bob] " + PREFIX + "§4Du bist nun wieder Owner", "[Bob] §a§l+ §r§4§lOwner §7| §4Bob");
		assertFalse(out.contains("[Carl] teleported"), out);
		assertTrue(server.getPlayerExact("Bob").isOp());
		// On the next join the same checks report that Bob already is owner and already has the
		// rights.
		has(run("quit Bob", "join Bob"), "[Bob] " + PREFIX + "§4Du bist bereits Owner", "[Bob] " + PREFIX + "§4Du hast bereits * Rechte");
	}

	private static String owner() {
		return yml("config.yml").getString("Owner");
	}

	@Test
	void ownerRequestWithTheOwnerOfflineSaysSo() throws Exception {
		// Steve becomes owner, then quits; Alex's /o becomes a request to an offline owner, so the
		// reply is the last line of output.
		String out = run("join Steve", "op Steve", "Steve: /o", "quit Steve", "join Alex", "op Alex", "Alex: /o");
		assertTrue(out.endsWith("[Alex] " + PREFIX + "§cDer Owner ist nicht Online\n"), out);
	}
}
