/*
 * Runs the plug-in end to end on the stub server: each test feeds command lines on standard input,
 * passes the held item's type as the server argument, and captures both the printed text and the
 * messages logged to "Minecraft". The server's "Holding:" line after each player command shows how
 * the item changed. One test calls onCommand directly to cover a player whose hand item is null.
 */
package me.mNome;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import server.Server;

class MainTest {
	/**
	 * Loggers are shared by name, so this is the same instance that any code logging to
	 * "Minecraft" uses.
	 */
	private final Logger minecraft = Logger.getLogger("Minecraft");
	private final List<String> log = new ArrayList<String>();
	private final Handler handler = new Handler() {
		public void publish(LogRecord record) {
			// Keeps the raw message text, before any formatting or parameters are applied.
			log.add(record.getMessage());
		}

		public void flush() {
		}

		public void close() {
		}
	};

	// Runs the server on the given input lines, the player holding an item of the given type.
	private String run(String input, String... item) throws Exception {
		PrintStream out = System.out;
		InputStream in = System.in;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Using UTF-8 for both encoding and decoding keeps the § colour marks intact when the
		// bytes are read back below.
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		minecraft.addHandler(handler);
		try {
			Server.main(item);
		} finally {
			// Restored even when main throws, so the redirected streams and the added handler do
			// not carry over to other tests.
			System.setOut(out);
			System.setIn(in);
			minecraft.removeHandler(handler);
		}
		return bytes.toString("UTF-8");
	}

	@Test
	void enablesWithVersionAndDisables() throws Exception {
		run("");
		assertEquals(List.of("mNamer1.0 habilitado!", "mNamer desligou!"), log);
	}

	@Test
	void helpMenuForPlayerAndConsole() throws Exception {
		String[] lines = run("/mnamer\nmNamer\n", "STICK").split("\n");
		assertEquals(15, lines.length);
		assertEquals("\u00a77[\u00a76Item Namer\u00a77] \u00a7fFeito por Zarco", lines[6]);
		assertEquals("Menu de ajuda mNamer", lines[8]);
		assertEquals("Feito por Zarco", lines[14]);
	}

	@Test
	void nomeNamesHeldItem() throws Exception {
		String out = run("/nome &6Old_sword\n", "DIAMOND_SWORD");
		assertTrue(out.contains("\u00a7aNovo nome: \u00a7r\u00a76Old sword\n"), out);
		assertTrue(out.contains("name: \u00a7r\u00a76Old sword, lore: null"), out);
	}

	@Test
	void descricaoSetsOneLoreLine() throws Exception {
		String out = run("/descricao &7Forged_in_fire\n", "STICK");
		assertTrue(out.contains("\u00a7aRenomeou!\n"), out);
		assertTrue(out.contains("lore: [\u00a7r\u00a77Forged in fire]"), out);
	}

	@Test
	void refusesEmptyHand() throws Exception {
		String out = run("/nome x\n/descricao x\n");
		// Split drops trailing empty strings, so this count is right only because a Holding line
		// follows each refusal.
		assertEquals(2, out.split("Ar nao e um item valido!").length - 1, out);
		List<String> said = new ArrayList<String>();
		// A null hand, which the server never produces, must get the same refusal as an empty one.
		new Main().onCommand(new Player(null) {
			public void sendMessage(String message) {
				said.add(message);
			}
		}, new Command(), "nome", new String[] { "x" });
		assertEquals(List.of("\u00a77[\u00a76mNamer\u00a77] \u00a7cAr nao e um item valido!"), said);
	}

	@Test
	void refusesWrongNumberOfWords() throws Exception {
		String out = run("/nome a b\n/descricao\n", "STICK");
		assertTrue(out.contains("\u00a7cErro no comando\n"), out);
		assertTrue(out.contains("\u00a7cErro\n"), out);
		// The final Holding line shows that both malformed commands left the stick unchanged.
		assertTrue(out.endsWith("name: null, lore: null\n"), out);
	}

	@Test
	void refusesConsole() throws Exception {
		// Without a leading slash, the server runs these as the console.
		run("nome x\ndescricao x\n", "STICK");
		assertTrue(log.contains("Nao pode ser executado por console"), log.toString());
		assertTrue(log.contains("Console nao permitido!"), log.toString());
	}
}
