// Stand-in for Bukkit's JavaPlugin: the base of a plug-in, which the stand-in server creates and starts.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
	private Server server;
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;

	/** The server's part: the plug-in's server, its plugin.yml and its folder. */
	public final void init(Server server, PluginDescriptionFile description, File dataFolder)
	{
		this.server = server;
		this.description = description;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public Server getServer()
	{
		return server;
	}

	public FileConfiguration getConfig()
	{
		if (config == null)
		{
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig()
	{
		config = new FileConfiguration(configFile, getClass().getClassLoader().getResourceAsStream("config.yml"));
	}

	public void saveConfig()
	{
		getConfig().save();
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}
}
