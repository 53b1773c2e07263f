// Stand-in for the game server: see README.md.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	public CommandSender getConsoleSender()
	{
		return new Sender("CONSOLE", true);
	}

	/**
	 * Only prints the command line here, while Bukkit runs the command and returns whether it was
	 * handled.
	 */
	public void dispatchCommand(CommandSender sender, String commandLine)
	{
		System.out.println(sender.getName() + " dispatched: " + commandLine);
	}

	public static void main(String[] args) throws Exception
	{
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new Server(), new File("plugins", (String) description.get("name")));
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine())
		{
			String[] words = input.nextLine().trim().split("\\s+");
			Sender player = new Sender(words[0], Arrays.asList(args).contains(words[0]));
			String label = words.length > 1 ? words[1].substring(1) : "";
			if (((Map<?, ?>) description.get("commands")).containsKey(label))
			{
				plugin.onCommand(player, () -> label, label, Arrays.copyOfRange(words, 2, words.length));
			}
			else
			{
				player.sendMessage("Unknown command");
			}
		}
		plugin.onDisable();
	}

	private static class Sender implements Player
	{
		private final String name;
		private final boolean op;

		Sender(String name, boolean op)
		{
			this.name = name;
			this.op = op;
		}

		public void sendMessage(String message)
		{
			System.out.println(name + ": " + message);
		}

		public boolean hasPermission(String permission)
		{
			return op;
		}

		public String getName()
		{
			return name;
		}

		public void kickPlayer(String message)
		{
			System.out.println(name + " kicked: " + message);
		}
	}
}
