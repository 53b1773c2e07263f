/*
 * Drives the plugin end to end through the Server stub: each run feeds command lines on standard
 * input, with Admin as the only op, and returns the captured console text, enable and disable
 * banners included. The second test runs twice against the same config file, so a generated code
 * must survive a restart and vanish from the list once used.
 */
package me.rentetix.vipcode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class mainTest
{
	private static String run(String input) throws Exception
	{
		PrintStream stdout = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(output, true));
		Server.main(new String[] {"Admin"});
		System.setOut(stdout);
		return output.toString();
	}

	private static String code(String output)
	{
		// The greedy (?s).* spans newlines, so this keeps the token after the last "Code: "; if
		// nothing matches, the whole output comes back and the next assertion fails printing it.
		String code = output.replaceAll("(?s).*Code: (\\S+).*", "$1");
		assertTrue(code, code.matches("[1-9]{4}(-[1-9]{4}){3}"));
		return code;
	}

	@Test
	public void helpIsForOpsAndArgumentsAreNeeded() throws Exception
	{
		String output = run("Admin /vipcode help\nSteve /vipcode help\nSteve /vip\n");
		assertTrue(output.startsWith("VIP-Code enabled!\nAdmin: §3---- Help"));
		assertFalse(output.contains("Steve: §3---- Help"));
		assertTrue(output.endsWith("Steve: §3[VIP-Code]§7 Please enter arguments!\nVIP-Code disabled!\n"));
	}

	@Test
	public void codesAreGeneratedListedAndUsedOnceAcrossARestart() throws Exception
	{
		// Starts with no saved codes, so the list shows only the code generated later.
		new File("plugins/VIP-Code/config.yml").delete();
		String first = code(run("Admin /vipcode gen\n"));
		String output = run("Steve /vip " + first + "\nSteve /vip " + first + "\nAdmin /vipcode gen\nAdmin /vipcode list\nSteve /vip 0\n");
		assertTrue(output, output.contains("used!\nCONSOLE dispatched: manuadd Steve vip\n"));
		assertTrue(output.contains("Steve: §3[VIP-Code]§7 §cThe code has already been used!"));
		assertTrue(output.contains("Generated Codes:\nAdmin: §7" + code(output) + "\nSteve kicked: §cThis code is false!"));
		assertFalse(output.contains(first));
	}
}
