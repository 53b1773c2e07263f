// Stand-in for the server API's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
	private final FileConfiguration config = new FileConfiguration();
	private Server server;
	private File configFile;

	public void init(Server server, File dataFolder) throws IOException
	{
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
		config.load(configFile);
	}

	public Server getServer()
	{
		return server;
	}

	public FileConfiguration getConfig()
	{
		return config;
	}

	public void saveConfig()
	{
		try
		{
			config.save(configFile);
		}
		catch (IOException e)
		{
			// Rethrown unchecked here, while Bukkit's saveConfig logs the failure and continues.
			throw new UncheckedIOException(e);
		}
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
