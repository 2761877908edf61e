/*
 * Drives the RandomNumber plug-in through the console Server in a temporary folder and compares
 * everything it printed with the expected text. start builds the server with one player, enables
 * the plug-in and drops the start-up text. Each test then types lines, and each call to output
 * returns and clears what was printed since the last call. Tests that need their own config.yml
 * write it before start, so the plug-in reads it when enabled.
 */
package me.renlavan.RandomNumber;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RandomNumberTest
{
	/**
	 * A fresh folder per test, so one test's config.yml never reaches another.
	 */
	@TempDir
	File folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * The first argument is the player's name and the rest are his permission nodes; with none,
	 * Server names him Steve with no nodes.
	 */
	private Server start(String... player) throws Exception
	{
		Server server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8), player);
		server.start();
		output();
		return server;
	}

	/** What the server printed since the last call. */
	private String output()
	{
		String text = out.toString(StandardCharsets.UTF_8);
		// Clearing here makes the next call see only newer text.
		out.reset();
		return text;
	}

	private Path config()
	{
		return folder.toPath().resolve("plugins/RandomNumber/config.yml");
	}

	@Test
	void enablingWritesTheDefaultConfigAndStoppingSavesIt() throws Exception
	{
		Server server = start();
		// The bundled config.yml as the block-style YAML dump writes it, with the empty command
		// quoted as ''.
		String defaults = "MinimumNumber: 1\nMaximumNumber: 10\nBroadcastMessage: just generated the random number\nCustomCommandOnGenerate: ''\n";
		assertEquals(defaults, Files.readString(config()));
		// With the file gone, its reappearance proves that stopping writes the config.
		Files.delete(config());
		server.stop();
		assertEquals("[INFO] RandomNumber Has Been Disabled!\n", output());
		assertEquals(defaults, Files.readString(config()));
	}

	@Test
	void rngenGivesThePlayerANumberTellsEveryoneAndRunsTheCustomCommand() throws Exception
	{
		Files.createDirectories(config().getParent());
		// A minimum equal to the maximum pins the number at 50; the broadcast text falls back to
		// the bundled default.
		Files.writeString(config(), "MinimumNumber: 50\nMaximumNumber: 50\nCustomCommandOnGenerate: rnhelp\n");
		Server server = start("Steve", "randomnumber.generate");
		server.type("/rngen");
		// A broadcast prints once for the console and once with the player's prefix; the
		// unprefixed help header shows the custom command ran as the console.
		assertTrue(output().startsWith("[to Steve] §9[RN] §6Your random number is 50\n"
			+ "§9[RN] §dSteve§6 just generated the random number 50\n"
			+ "[to Steve] §9[RN] §dSteve§6 just generated the random number 50\n"
			+ "§9[RN] §3=-=-=-=-=§9 Random Number Help Command §3=-=-=-=-=\n"));
	}

	@Test
	void rngenRefusesAPlayerWithoutTheNodeAndTheConsole() throws Exception
	{
		Server server = start("Steve");
		server.type("/rngen");
		// Without a slash the console types it.
		server.type("rngen");
		assertEquals("[to Steve] §9[RN] §cYou do not have permission to use this command.\n§9[RN] §5Command can only be ran In-game!\n", output());
	}

	@Test
	void rnreloadMakesRngenUseTheEditedConfig() throws Exception
	{
		Server server = start("Steve", "randomnumber.generate", "randomnumber.reload");
		// Written after start, so rngen only gives 1 and "rolled" once rnreload has reread the
		// file.
		Files.writeString(config(), "MinimumNumber: 1\nMaximumNumber: 1\nBroadcastMessage: rolled\n");
		server.type("/rnreload");
		server.type("/rngen");
		assertTrue(output().startsWith("[to Steve] §9[RN] §5Random Number Reloaded!\n[to Steve] §9[RN] §6Your random number is 1\n§9[RN] §dSteve§6 rolled 1\n"));
	}

	@Test
	void helpPermsAndCreditsAnswerThePlayerAndTheConsole() throws Exception
	{
		Server server = start("Steve", "randomnumber.help");
		String[][] commands = {
			{"rnhelp", "§9[RN] §2/rngen (Generate a new Random Number)"},
			{"rn", "§9[RN] §2/rngen (Generate a new Random Number)"},
			{"rnperms", "§9[RN] §2/rnreload = RandomNumber.Reload"},
			{"rncredits", "§9[RN] §2Plugin Version : 1.1"}};
		for (String[] command : commands)
		{
			server.type(command[0]);
			String console = output();
			server.type("/" + command[0]);
			String player = output();
			assertTrue(console.contains(command[1] + "\n"), console);
			// Prefixing every line means the player must get the console's lines, each as a
			// private message, before anything extra.
			assertTrue(player.startsWith(console.replaceAll("(?m)^", "[to Steve] ")), player);
		}
		server.type("/rncredits");
		// Only the player gets the website line, and it comes last.
		assertTrue(output().endsWith("[to Steve] §9[RN] §2Keep up to date : §6http://plugins.example/server-mods/Random-Number\n"));
	}

	@Test
	void theWildcardNodeLetsThePlayerUseEveryCommand() throws Exception
	{
		Server server = start("Steve", "randomnumber.*");
		for (String command : new String[] {"rngen", "rnreload", "rnhelp", "rn", "rnperms", "rncredits"})
		{
			server.type("/" + command);
			String text = output();
			// Empty output fails as well, so each command must answer.
			assertFalse(text.isEmpty() || text.contains("You do not have permission"), command + ": " + text);
		}
	}
}
