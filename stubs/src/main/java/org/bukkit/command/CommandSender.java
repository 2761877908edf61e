// Stand-in for Bukkit's CommandSender: whoever typed a command, the console or a player.
package org.bukkit.command;

/**
 * Unlike Bukkit's, this has no getName or hasPermission.
 */
public interface CommandSender
{
	void sendMessage(String message);
}
