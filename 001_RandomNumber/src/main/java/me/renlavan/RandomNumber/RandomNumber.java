/*
 * Runs a Bukkit plugin that answers a small set of chat commands and draws random numbers between
 * bounds taken from its config. onEnable writes the default config to disk, onDisable saves it
 * again, and onCommand holds all command handling in one chain of tests. Non-player senders are
 * matched first by command name and get help, permission and credit text, a reload, or a refusal
 * for generation. A Player sender instead reaches the branch keyed on the typed label, where each
 * command first checks its own permission node or the randomnumber.* node. Generation sends the
 * number to the player, broadcasts it to the server, then runs a configured console command.
 */
package me.renlavan.RandomNumber;

import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class RandomNumber extends JavaPlugin
{
	/**
	 * Writes to the logger named "Minecraft" rather than the plugin's own getLogger(), so onEnable
	 * writes the [RandomNumber] tag into its messages by hand.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	public static RandomNumber plugin;

	@Override
	public void onDisable()
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Has Been Disabled!" );
		// Writes the in-memory config back to config.yml, so values changed at run time persist;
		// edits made to the file since the last reload are overwritten.
		saveConfig();
	}

	@Override
	public void onEnable() 
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Has Been Enabled!" );
		this.logger.info("[RandomNumber] Created by Blue_Falcon, recoded and maintained by Redwood");
		this.logger.info("[RandomNumber] Keep up to date > http://plugins.example/server-mods/Random-Number");

		// copyDefaults(true) merges the default values bundled with the plugin into the loaded
		// config, and the saveConfig below writes them out, so missing keys appear in config.yml
		// with their defaults.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) 
	{
	// Each console-side test uses cmd.getName() and requires a non-Player sender; each of these
	// branches returns true, so the code after them runs only when none matched.
	if(cmd.getName().equalsIgnoreCase("rnreload") && !(sender instanceof Player)) 
	{
		reloadConfig();
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_PURPLE + "Random Number Reloaded!"); 
		return true;
		} 
	// Generation needs a player to message and name, so the console only gets a refusal, though
	// the config is still reloaded first.
	if(cmd.getName().equalsIgnoreCase("rngen") && !(sender instanceof Player)) 
	{
		reloadConfig();
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_PURPLE + "Command can only be ran In-game!"); 
		return true;
		} 
	// rnhelp and rn print the same five-line command list.
	if(cmd.getName().equalsIgnoreCase("rnhelp") && !(sender instanceof Player)) 
	{
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_AQUA + "=-=-=-=-="+ ChatColor.BLUE +" Random Number Help Command " + ChatColor.DARK_AQUA+ "=-=-=-=-=");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rngen (Generate a new Random Number)");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnreload (Reloads Random Number's configuration file)");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnhelp (Shows the Random Number's help menu)");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnperms (Shows the Random Number's permission nodes");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rncredits (Shows authors and description of RandomNumber)");
        return true;
        }
    if(cmd.getName().equalsIgnoreCase("rn") && !(sender instanceof Player)) 
    {
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_AQUA + "=-=-=-=-="+ ChatColor.BLUE +" Random Number Help Command " + ChatColor.DARK_AQUA+ "=-=-=-=-=");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rngen (Generate a new Random Number)");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnreload (Reloads Random Number's configuration file)");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnhelp (Shows the Random Number's help menu)");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnperms (Shows the Random Number's permission nodes");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rncredits (Shows authors and description of RandomNumber)");
        return true;
        }
    if(cmd.getName().equalsIgnoreCase("rnperms") && !(sender instanceof Player)) 
    {
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_AQUA + "=-=-=-="+ ChatColor.BLUE +" Random Number Permissions Command " + ChatColor.DARK_AQUA + "=-=-=-=");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rngen = RandomNumber.Generate");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnreload = RandomNumber.Reload");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnhelp = RandomNumber.Help");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnperms = RandomNumber.Help");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rncredits = RandomNumber.Help");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.GREEN + "For all permissions use RandomNumber.*");
        return true;
        }
    // Unlike the player version further down, the console credits leave out the website line.
    if(cmd.getName().equalsIgnoreCase("rncredits") && !(sender instanceof Player)) 
    {
        PluginDescriptionFile pdfFile = this.getDescription();
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_AQUA + "=-=-=-="+ ChatColor.BLUE +" Random Number Credits " + ChatColor.DARK_AQUA + "=-=-=-=");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "Author : Blue_Falcon");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "Maintaner/Recoder : Redwood");
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "Plugin Version : " + pdfFile.getVersion());
        sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "Plugin Description : " + pdfFile.getDescription());
        return true;
        }
    else
    {
    // The tests below use commandLabel, the label actually typed, rather than cmd.getName(), so a
    // command reached through a different label falls through to the final return false.
    Player player = (Player) sender;
    if (commandLabel.equalsIgnoreCase("rngen")) 
    {
        // Either the specific node or the wildcard node grants access; both are plain
        // hasPermission lookups on literal node strings.
        if (player.hasPermission("randomnumber.generate") || player.hasPermission("randomnumber.*") ) 
        {
        // A fresh Random is created for each generation, using the JDK's default seeding.
        Random dice = new Random();
		// getInt gives 0 for a missing key, and nextInt throws IllegalArgumentException for a bound
		// below 1, so MaximumNumber must be at least MinimumNumber.
		int max = getConfig().getInt("MaximumNumber");
		int min = getConfig().getInt("MinimumNumber");
		// The loop starts at min and continues only while counter <= min, so it makes one pass:
		// with min 1, counter is 1, the body runs, counter becomes 2 and 2 <= 1 stops it.
		for(int counter = min; counter <= min; counter++)  
		{
		// nextInt(max - min + 1) yields 0 to max-min, so the shift gives min to max. For example,
		// with min 1 and max 6 the result is 1 to 6.
		int num = min + dice.nextInt(max - min + 1);
        // The player gets a private line first, then the whole server gets a broadcast with the
        // player's name, the BroadcastMessage text and the same number.
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.GOLD + "Your random number is " + num);
        String name = player.getName();
	Bukkit.getServer().broadcastMessage(ChatColor.BLUE + "[RN] " + ChatColor.LIGHT_PURPLE + name + ChatColor.GOLD + " " + getConfig().getString("BroadcastMessage") + " " + num);
	// Runs the CustomCommandOnGenerate string through the console sender after each generation, so
	// it executes with console rights rather than the player's.
	getServer().dispatchCommand(getServer().getConsoleSender(), getConfig().getString("CustomCommandOnGenerate"));
		}
		return true;
        } 
		else 
		{
			// Denials return true so Bukkit does not also print the command's usage text; only an
			// unmatched label returns false.
			player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.RED + "You do not have permission to use this command.");
			return true;
		}
		} else if (commandLabel.equalsIgnoreCase("rnreload")) 
		{
        if (player.hasPermission("randomnumber.reload") || player.hasPermission("randomnumber.*") )
        {
        // Re-reads config.yml from disk, so new MinimumNumber, MaximumNumber and other values take
        // effect on the next /rngen without a restart.
        reloadConfig(); 
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_PURPLE + "Random Number Reloaded!");
		return true;
        } 
		else 
		{
            player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.RED + "You do not have permission to use this command.");
			return true;
		}
		} else if (commandLabel.equalsIgnoreCase("rnhelp")) 
		{
        if (player.hasPermission("randomnumber.help") || player.hasPermission("randomnumber.*") ) 
        {
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_AQUA + "=-=-=-=-="+ ChatColor.BLUE +" Random Number Help Command " + ChatColor.DARK_AQUA+ "=-=-=-=-=");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rngen (Generate a new Random Number)");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnreload (Reloads Random Number's configuration file)");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnhelp (Shows the Random Number's help menu)");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnperms (Shows the Random Number's permission nodes");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rncredits (Shows authors and description of RandomNumber)");
		return true;
        } 
		else 
		{
			player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.RED + "You do not have permission to use this command.");
			return true;
		}
		} else if (commandLabel.equalsIgnoreCase("rn")) 
		{
        // rn, rnhelp, rnperms and rncredits all share the randomnumber.help node.
        if (player.hasPermission("randomnumber.help") || player.hasPermission("randomnumber.*") ) 
        {
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_AQUA + "=-=-=-=-="+ ChatColor.BLUE +" Random Number Help Command " + ChatColor.DARK_AQUA+ "=-=-=-=-=");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rngen (Generate a new Random Number)");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnreload (Reloads Random Number's configuration file)");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnhelp (Shows the Random Number's help menu)");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnperms (Shows the Random Number's permission nodes");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rncredits (Shows authors and description of RandomNumber)");
		return true;
        } 
		else 
		{
			player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.RED + "You do not have permission to use this command.");
			return true;
		}
		} else if (commandLabel.equalsIgnoreCase("rnperms")) 
		{
        if (player.hasPermission("randomnumber.help") || player.hasPermission("randomnumber.*") ) 
        {
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_AQUA + "=-=-=-="+ ChatColor.BLUE +" Random Number Permissions Command " + ChatColor.DARK_AQUA + "=-=-=-=");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rngen = RandomNumber.Generate");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnreload = RandomNumber.Reload");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnhelp = RandomNumber.Help");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rnperms = RandomNumber.Help");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "/rncredits = RandomNumber.Help");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.GREEN + "For all permissions use RandomNumber.*");
		return true;
        } 
		else 
		{
			player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.RED + "You do not have permission to use this command.");
			return true;
		}
		} else if (commandLabel.equalsIgnoreCase("rncredits")) 
		{
        if (player.hasPermission("randomnumber.help") || player.hasPermission("randomnumber.*") ) 
        {
        PluginDescriptionFile pdfFile = this.getDescription();
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_AQUA + "=-=-=-="+ ChatColor.BLUE +" Random Number Credits " + ChatColor.DARK_AQUA + "=-=-=-=");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "Author : Blue_Falcon");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "Maintaner/Recoder : Redwood");
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "Plugin Version : " + pdfFile.getVersion());
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "Plugin Description : " + pdfFile.getDescription());
        // getWebsite reads the website entry of the plugin description.
        player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_GREEN + "Keep up to date : " + ChatColor.GOLD + pdfFile.getWebsite());
		return true;
        } 
		else 
		{
			player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.RED + "You do not have permission to use this command.");
			return true;
		}
		} 
   else 
        {
		// Reached for a Player sender whose typed label matched none of the commands above; false
		// makes Bukkit show the command's usage message.
		return false;
        }
    }
    }
}
