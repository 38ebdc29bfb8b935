package de.gardaNex.Essentails;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.Console;
import standin.StandInServer;

/**
 * Starts the stand-in server with the plug-in of target/classes in an empty plugins/ folder, as a
 * server loads it from its plugin.yml, and types console lines into it.
 */
public abstract class ServerTest {
	/**
	 * Player-facing lines start with this prefix; NO_PERM is the refusal the plug-in prints
	 * itself.
	 */
	protected static final String PREFIX = "§8[§6Essentials§8] ";
	protected static final String NO_PERM = PREFIX + "§cDazu hast du keine Rechte";
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected StandInServer server;
	private Console console;

	@BeforeEach
	void start() throws Exception {
		// Wipes what the last case wrote, so every case starts from a plug-in enabling into an
		// empty folder.
		delete(new File("plugins"));
		// Output is encoded as UTF-8 and decoded the same way in run(), so the § signs survive.
		server = new StandInServer(new PrintStream(out, true, "UTF-8"));
		server.loadPlugins(new File("../classes"));
		console = new Console(server);
	}

	@AfterEach
	void stop() {
		server.shutdown();
	}

	/** Types the lines at the console and gives back what they printed. */
	protected String run(String... lines) throws UnsupportedEncodingException {
		// Drops earlier output, so each call returns only what its own lines printed.
		out.reset();
		for (String line : lines) {
			console.handle(line);
		}
		return out.toString("UTF-8");
	}

	/** Each line must stand whole in the output. */
	protected static void has(String out, String... lines) {
		for (String line : lines) {
			// The added "\n" makes the line match only as a whole line, never as the start of a
			// longer one.
			assertTrue(out.contains(line + "\n"), () -> "missing: " + line + "\nin:\n" + out);
		}
	}

	/** A file of plugins/Essentials/ as the plug-in wrote it. */
	protected static YamlConfiguration yml(String path) {
		return YamlConfiguration.loadConfiguration(new File("plugins/Essentials", path));
	}

	/**
	 * Children go first because File.delete fails on a non-empty folder; a missing file gives null
	 * children and a false delete, both ignored.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
