/*
 * Checks start-up: once ServerTest has loaded the plug-in, each listed file must exist under
 * plugins/Essentials, an op's /heal must be answered, and a console stop must print the shutdown
 * line.
 */
package de.gardaNex.Essentails;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

	@Test
	void enableWritesTheFilesAndAnswersACommand() throws Exception {
		for (String name : new String[] {"config.yml", "Scoreboard.yml", "Tablist.yml", "Econemy.yml", "Banlist.yml",
				"Geheim.yml", "Support/Supportwartelist.yml", "Support/Supportbanlist.yml"}) {
			assertTrue(new File("plugins/Essentials", name).isFile(), name);
		}
		String out = run("join Steve", "op Steve", "Steve: /heal", "stop");
		assertTrue(out.contains("[Steve] §8[§6Essentials§8] §aDu wurdest geheilt!"), out);
		assertTrue(out.contains("[console] §c§l Essentials wurde beendet"), out);
	}
}
