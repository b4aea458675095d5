/*
 * Tests the plugin end to end by building a Server that loads the main class plugin.yml names and
 * enables it, then typing console lines and comparing everything printed. Each test starts with
 * System.out captured and no config.yml on disk. The edit helper rewrites the file on disk, and
 * the change takes effect only after a "/awesomechat reload" line or a new Server. Output checks
 * depend on the order of the typed lines, since each line's messages are printed as it runs.
 */
package me.kazi31.awesomechat;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Loads the plugin in the stand-in server as a server does at start, then types console lines.
 */
class MainTest {

	static final Path CONFIG = Path.of("plugins/Awesomechat/config.yml");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void start() throws Exception {
		// Deleting the file keeps an edit made by an earlier test from carrying into this one's
		// enable.
		Files.deleteIfExists(CONFIG);
		// Redirecting before the Server is built lets the output printed during onEnable be
		// captured, which the checks on the enable and setupChat messages read.
		System.setOut(new PrintStream(out, true, UTF_8));
		server = new Server(getClass().getClassLoader(), false);
	}

	String type(String... lines) throws Exception {
		// Resetting first makes the result hold only what these lines print, not the enable output
		// or earlier lines.
		out.reset();
		for (String line : lines) {
			server.type(line);
		}
		return out.toString(UTF_8);
	}

	void edit(String from, String to) throws Exception {
		// String.replace changes every occurrence, so one call can switch several flags at once.
		Files.writeString(CONFIG, Files.readString(CONFIG).replace(from, to));
	}

	@Test
	void enableWritesConfigAndSetsUpModulesByTheirFlags() throws Exception {
		assertTrue(out.toString(UTF_8).contains("§aAwesomechat 1.0 enabled!"));
		// Every "-enabled: true" in the file becomes false, so the default set of modules reads as
		// off.
		edit("-enabled: true", "-enabled: false");
		String[] lines = { "console /awesomechat modules", "join Steve", "chat Steve hi", "op Steve", "Steve /nickname Bob" };
		String off = "§7Modules: [§cchat_module§r, §cnickname_module§r, §cjoinquit_module§r]\n"
				+ "§eSteve joined the game\n<Steve> hi\n[Steve] /nickname <name>\n";
		type("console /awesomechat reload");
		assertEquals(off, type(lines));
		// A fresh Server enables the plugin again from the edited file, so the flags must hold
		// after a restart as well as after a reload.
		server = new Server(getClass().getClassLoader(), false);
		assertEquals(off, type(lines));
	}

	@Test
	void awesomechatAnswersItsSubcommands() throws Exception {
		// A bare command and an unknown subcommand both print the usage, and Alex, who is not op,
		// is refused each of the three subcommands.
		assertEquals("/awesomechat <reload|version|modules>\n".repeat(2) + "§aAwesomechat version 1.0\n"
				+ "§7Modules: [§achat_module§r, §anickname_module§r, §ajoinquit_module§r]\n"
				+ "[Alex] §cYou do not have permission to do that.\n".repeat(3),
				type("console /awesomechat", "console /awesomechat foo", "console /awesomechat version",
						"console /awesomechat modules", "Alex /awesomechat reload", "Alex /awesomechat version",
						"Alex /awesomechat modules"));
		edit("reloaded.", "reloaded again.");
		assertTrue(type("console /awesomechat reload").endsWith("§aAwesomechat reloaded again.\n"));
	}

	@Test
	void tabCompletesSubcommands() throws Exception {
		// A trailing space makes an empty first argument, which every subcommand starts with;
		// after "reload " there are two arguments, so nothing is offered.
		assertEquals("[reload, version, modules]\n[reload]\n[]\n",
				type("tab Steve /awesomechat ", "tab Steve /awesomechat re", "tab Steve /awesomechat reload "));
	}

	@Test
	void chatLineHasVaultPrefixSuffixAndCustomName() throws Exception {
		// Chat_module keeps Vault's Chat in a static field, so the case without Vault comes first.
		assertTrue(out.toString(UTF_8).contains("§csetupChat()"));
		assertEquals("Steve§7: §f50%\n", type("chat Steve 50%"));
		server = new Server(getClass().getClassLoader(), true);
		// The $ and % in the nickname and message check that they come out literally through the
		// String.format step in Server.type.
		assertEquals("[Steve] §aYour nickname is now B$1%\n§c[Admin] B$1% §7*§7: §f100% §bblue\n", type("op Steve",
				"prefix Steve &c[Admin] ", "suffix Steve  &7*", "Steve /nickname B$1%", "chat Steve 100% &bblue"));
	}

	@Test
	void nicknameSetsAndResetsTheCustomName() throws Exception {
		assertEquals("[Steve] §aYour nickname is now Bob\nBob§7: §fhi\n[Steve] /nickname <name>\n"
				+ "§cOnly players can use this command.\n".repeat(2) + "[Steve] §aYour nickname was reset.\n"
				+ "Steve§7: §fhi\n" + "[Alex] §cYou do not have permission to do that.\n".repeat(2),
				type("op Steve", "Steve /nickname Bob", "chat Steve hi", "Steve /nickname", "console /nickname Bob",
						"console /nicknamereset", "Steve /nicknamereset", "chat Steve hi", "Alex /nickname Bob",
						"Alex /nicknamereset"));
	}

	@Test
	void joinAndQuitMessagesFollowTheirFlags() throws Exception {
		assertEquals("§eSteve joined the server\n[Steve] §aYour nickname is now Bob\n§eBob left the server\n",
				type("join Steve", "op Steve", "Steve /nickname Bob", "quit Steve"));
		edit("message: true", "message: false");
		// With the message flags off, join and quit print nothing, so the reload confirmation
		// stays the last line.
		assertTrue(type("console /awesomechat reload", "join Steve", "quit Steve").endsWith("§aAwesomechat reloaded.\n"));
	}
}
