package me.renlavan.RandomNumber;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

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

	@Test
	void rnGivesThePlayerANumberAndTellsEveryoneEvenWithTooManyArguments() throws Exception
	{
		Server server = start("Alex", "randomnumber.generate");
		server.type("/rn 1 2 3 4 5");
		String[] lines = out.toString(StandardCharsets.UTF_8).split("\n");
		assertEquals("[to Alex] §9[RN] §cToo many arguments. Type /rn [minimum number] [maximum number].", lines[0]);
		int number = Integer.parseInt(lines[1].replace("[to Alex] §9[RN] §6Your random number is ", ""));
		assertTrue(number >= 1 && number <= 10, lines[1]);
		assertEquals("§9[RN] §dAlex§6 just generated the random number " + number, lines[2]);
		assertEquals("[to Alex] " + lines[2], lines[3]);
	}

	@Test
	void rnRefusesAPlayerWithoutTheNode() throws Exception
	{
		start("Alex").type("/rn");
		assertEquals("[to Alex] §9[RN] §4You do not have permission to use this command.\n", out.toString(StandardCharsets.UTF_8));
	}
}
