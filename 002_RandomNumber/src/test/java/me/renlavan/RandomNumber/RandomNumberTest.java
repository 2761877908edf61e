/*
 * Tests a RandomNumber plug-in whose /rn command generates the number, through the console Server
 * in a temporary folder. Here start resets the buffer after enabling, so each test compares the
 * whole output since start-up. The default config holds only the minimum and maximum, and the
 * broadcast text is fixed.
 */
package me.renlavan.RandomNumber;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
	@TempDir
	File folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private Server start(String... player) throws Exception
	{
		Server server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8), player);
		server.start();
		out.reset();
		return server;
	}

	private Path config()
	{
		return folder.toPath().resolve("plugins/RandomNumber/config.yml");
	}

	@Test
	void rnGivesThePlayerANumberAndTellsEveryoneEvenWithTooManyArguments() throws Exception
	{
		Files.createDirectories(config().getParent());
		// Equal bounds pin the number at 50.
		Files.writeString(config(), "MinimumNumber: 50\nMaximumNumber: 50\n");
		String number = "[to Alex] §9[RN] §6Your random number is 50\n"
			+ "§9[RN] §dAlex§6 just generated the random number 50\n"
			+ "[to Alex] §9[RN] §dAlex§6 just generated the random number 50\n";
		Server server = start("Alex", "randomnumber.generate");
		server.type("/rn");
		// Five arguments exceed the allowed count.
		server.type("/rn 1 2 3 4 5");
		// The warning about too many arguments is followed by a normal roll, so extra arguments do
		// not stop generation.
		assertEquals(number + "[to Alex] §9[RN] §cToo many arguments. Type /rn [minimum number] [maximum number].\n" + number, out.toString(StandardCharsets.UTF_8));
	}

	@Test
	void stoppingLogsAndSavesTheConfig() throws Exception
	{
		Server server = start();
		// Deleting first proves that stopping writes the config again.
		Files.delete(config());
		server.stop();
		assertEquals("[INFO] RandomNumber Has Been Disabled!\n", out.toString(StandardCharsets.UTF_8));
		assertEquals("MinimumNumber: 1\nMaximumNumber: 10\n", Files.readString(config()));
	}

	@Test
	void rnRefusesAPlayerWithoutTheNodeAndTheConsole() throws Exception
	{
		Server server = start("Alex");
		server.type("/rn");
		server.type("rn");
		// This refusal is dark red, where the other test expects red.
		assertEquals("[to Alex] §9[RN] §4You do not have permission to use this command.\n§9[RN] §5Command can only be ran In-game!\n", out.toString(StandardCharsets.UTF_8));
	}
}
