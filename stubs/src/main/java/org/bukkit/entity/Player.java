// Stand-in for Bukkit's Player: the online player, holding permission nodes by name.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender
{
	String getName();

	boolean hasPermission(String node);
}
