/*
 * Tests the LogIn plugin end to end: start feeds scripted console lines such as "chat NAME TEXT"
 * to Server.main and returns all printed text, find extracts regex groups from it, and section
 * reads one key of a YAML file under plugins/LogIn. The folder is emptied only once before all
 * tests, so player data persists across start calls and tests. Each test therefore uses its own
 * player names, and a test can register in one start and log in during the next.
 */
package de.cyletia.login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.cyletia.login.general.LogIn;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class LogInTest {
	
	//Jeder Testlauf beginnt ohne Daten in plugins/LogIn:
	@BeforeAll
	static void emptyPluginFolder() throws IOException {
		Files.deleteIfExists(Paths.get("plugins/LogIn/playerdata.yml"));
		Files.deleteIfExists(Paths.get("plugins/LogIn/messages.yml"));
	}
	
	//Wie viele Spieler eingeloggt sind, wenn die Konsole endet:
	private static int loggedAtEnd;
	
	//Startet den Server mit diesen Konsolenzeilen und gibt zurück, was er ausgibt:
	private static String start(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The trailing newline lets readLine finish the last command without reaching end of
		// input, so the read that hits end of input, and with it the last write to loggedAtEnd,
		// comes after every command and before onDisable.
		System.setIn(new ByteArrayInputStream((String.join("\n", lines)+"\n").getBytes(StandardCharsets.UTF_8)) {
			@Override
			public synchronized int read(byte[] bytes, int offset, int length) {
				loggedAtEnd = LogIn.logged.size();
				return super.read(bytes, offset, length);
			}
		});
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			Server.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}
	
	//Was die erste Gruppe des Musters in der Ausgabe trifft, der Reihe nach:
	private static String find(String output, String regex) {
		StringBuilder result = new StringBuilder();
		Matcher matcher = Pattern.compile(regex).matcher(output);
		while (matcher.find()) {
			// Each match adds its first group plus a space: matches "true" and "false" give "true
			// false", and no match gives an empty string.
			result.append(matcher.group(1)).append(' ');
		}
		return result.toString().trim();
	}
	
	private static Map<?, ?> section(String file, String key) throws IOException {
		Map<?, ?> values = new Yaml().load(new String(Files.readAllBytes(Paths.get("plugins/LogIn", file)), StandardCharsets.UTF_8));
		return (Map<?, ?>) values.get(key);
	}
	
	@Test
	void startWritesMessagesAndPlayerdata() throws Exception {
		start();
		Map<?, ?> messages = section("messages.yml", "Nachrichten");
		assertEquals(6, messages.size());
		assertEquals("§7Bitte registriere dich, in dem Du das gewünschte Passwort in den Chat schreibst.", messages.get("BitteRegistriereDichIndemDu"));
		assertTrue(Files.exists(Paths.get("plugins/LogIn/playerdata.yml")));
	}
	
	@Test
	void firstChatLineRegistersWithMd5() throws Exception {
		String output = start("join Berta", "join Carl", "chat Berta geheim");
		assertTrue(output.contains("[Berta] §e[LogIn] §7§aErfolgreich registriert und eingeloggt.\n[Berta] ENTITY_PLAYER_LEVELUP\nAsyncPlayerChatEvent cancelled=true"));
		// Carl is online, so an uncancelled chat would print "[Carl] <Berta> geheim"; no trace of
		// the password anywhere shows it was neither broadcast nor echoed.
		assertFalse(output.contains("geheim"));
		Map<?, ?> berta = (Map<?, ?>) section("playerdata.yml", "Spieler").get("Berta");
		assertEquals("e844731b60d40c766eac2cf7637b5c1b", berta.get("Passwort"));
		assertEquals(true, berta.get("Ist-Registriert"));
	}
	
	@Test
	void registeredPlayerLogsInWithRightPasswordOnly() throws Exception {
		start("join Dora", "chat Dora geheim");
		String output = start("join Dora", "move Dora", "chat Dora falsch", "move Dora", "chat Dora geheim", "move Dora", "chat Dora hallo");
		assertTrue(output.contains("[Dora] §7Benutzer nicht registriert oder Passwort falsch eingegeben."));
		assertTrue(output.contains("[Dora] §e[LogIn] §7§aErfolgreich eingeloggt."));
		// Move, wrong password, move, right password are all cancelled, including the login chat
		// itself; only the move and the chat after login pass.
		assertEquals("true true true true false false", find(output, "(?:Move|Chat)Event cancelled=(\\w+)"));
		assertTrue(output.contains("[Dora] <Dora> hallo"));
	}
	
	@Test
	void remindersEvery120TicksUntilLoggedIn() throws Exception {
		String output = start("join Emil", "wait 121", "chat Emil geheim", "wait 240", "quit Emil", "join Emil", "wait 1", "chat Emil geheim", "wait 240");
		// Emil must get exactly two registration reminders and one login reminder in all; the 240
		// ticks after each successful chat add none.
		assertEquals("registriere registriere logge", find(output, "\\[Emil\\] §7Bitte (registriere|logge)"));
	}
	
	@Test
	void moveBreakPlaceLockedUntilLoggedIn() throws Exception {
		String output = start("join Frieda", "move Frieda", "break Frieda", "place Frieda", "chat Frieda geheim", "move Frieda", "break Frieda", "place Frieda");
		assertEquals("einloggen einloggen einloggen", find(output, "\\[Frieda\\] §7Bitte (einloggen)"));
		assertEquals("true true true false false false", find(output, "(?:Move|Break|Place)Event cancelled=(\\w+)"));
	}
	
	@Test
	void damageAttackHungerCancelledUntilLoggedIn() throws Exception {
		// In "attack Hanna Gustav" the event carries only Gustav, the one hit, so its cancellation
		// follows Gustav's login state, not Hanna's.
		String output = start("join Gustav", "join Hanna", "damage Gustav", "attack Hanna Gustav", "hunger Gustav", "chat Gustav geheim", "damage Gustav", "attack Hanna Gustav", "hunger Gustav");
		assertEquals("true true true false false false", find(output, "(?:Entity|Food)\\w+ cancelled=(\\w+)"));
	}
	
	@Test
	void quitAndKickLogOut() throws Exception {
		String output = start("join Ida", "chat Ida geheim", "quit Ida", "join Ida", "move Ida", "chat Ida geheim", "kick Ida", "join Ida", "move Ida");
		// Rejoining after quit and after kick both start locked, so both moves are cancelled.
		assertEquals("true true", find(output, "Move\\w+ cancelled=(\\w+)"));
		assertEquals(0, loggedAtEnd);
	}
}
