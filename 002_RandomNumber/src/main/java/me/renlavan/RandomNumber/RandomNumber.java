/*
 * Bukkit plugin that hands players a random number from a configured range. Enabling it logs a
 * banner and writes default config values; disabling it logs and saves the config. For the rn
 * command, a player with the randomnumber.generate permission draws a number between MinimumNumber
 * and MaximumNumber, sees it privately and has it broadcast to the server; console senders are
 * refused.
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
	 * Shares the server's "Minecraft" logger, so these lines appear in the main server log.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
        public static RandomNumber plugin;
	 
	/**
	 * Bukkit calls onDisable when the server stops, to log the plugin name and save the config.
	 */
	@Override
	public void onDisable()
	{
		PluginDescriptionFile pdfFile = this.getDescription();
	        this.logger.info(pdfFile.getName() + " Has Been Disabled!"); 
		this.saveConfig();
	}
	  
	@Override
	public void onEnable()
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Has Been Enabled!");
		this.logger.info("[RandomNumber] Created by Sample_Author, recoded and maintained by Sample_Maintainer");
		this.logger.info("[RandomNumber] Keep up to date > http://dev.bukkit.org/server-mods/Random-Number");
		// copyDefaults(true) plus saveConfig writes the bundled defaults into the data folder's
		// config.yml wherever keys are missing, so onCommand can read both range keys.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
	
	/**
	 * Returning true marks the command handled; false makes Bukkit print the usage text from
	 * plugin.yml.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		
		// Only a player can be given a number; the console or a command block is told so.
		if (!(sender instanceof Player)){
			sender.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.DARK_PURPLE + "Command can only be ran In-game!");
			return true;
		}
		Player player = (Player) sender;
		// The warning does not return, so handling continues to the rn branch below.
		if (args.length > 4){
			player.sendMessage(ChatColor.BLUE + "[RN] " + ChatColor.RED + "Too many arguments. Type /rn [minimum number] [maximum number].");
		}
		
		//default random number command, range taken from the config
		if(cmd.getName().equalsIgnoreCase("rn")){
			if (player.hasPermission("randomnumber.generate")){
				Random dice = new Random();
				// getInt yields 0 for an absent key, so with both keys missing min and max are 0
				// and the only result is 0.
				int max = getConfig().getInt("MaximumNumber");
				int min = getConfig().getInt("MinimumNumber");

				// Counter starts equal to min, so the loop is entered, and its body returns on the
				// first pass, drawing exactly one number.
				int counter = min;
				while(counter <= min)
				{
					// nextInt(max - min + 1) yields 0..max-min, so num runs min..max; e.g.
					// MinimumNumber 1 and MaximumNumber 10 give 1 to 10. nextInt throws if max is
					// below min.
					int num = min + dice.nextInt(max - min + 1);
					player.sendMessage(ChatColor.BLUE + "[RN]" + " " + ChatColor.GOLD + "Your random number is " + num);
					String name = player.getName();
				    Bukkit.getServer().broadcastMessage(ChatColor.BLUE + "[RN] " + ChatColor.LIGHT_PURPLE + name + ChatColor.GOLD + " just generated the random number " + num);
					return true;
				}
			}
			else{
				player.sendMessage(ChatColor.BLUE + "[RN]" + " " + ChatColor.DARK_RED + "You do not have permission to use this command.");
			}
			// Reached after a permission refusal; returning true stops Bukkit from also printing
			// usage.
			return true;
		}
		
		if(args.length == 1 && args.equals("") && player.hasPermission("randomnumber.generate")){
			if(player.hasPermission("randomnumber.change")){
				Random dice = new Random();
				
				int max = 7;
				int min = 7;
				int counter = min;
				while(counter <= min)
				{
					int num = 1 + dice.nextInt(max);
					player.sendMessage(ChatColor.BLUE + "[RN]" + " " + ChatColor.GOLD + "Your random number is " + num);
					return true;
				}
				return true;
			}
			else{
				player.sendMessage(ChatColor.BLUE + "[RN]" + " " + ChatColor.DARK_RED + "You do not have permission to use this command.");
				return true;
			}
		}
		
		return false;
	}
}
