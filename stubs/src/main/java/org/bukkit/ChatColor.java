// Stand-in for Bukkit's ChatColor: the colours the plug-in uses, each written as Minecraft's colour code.
package org.bukkit;

/**
 * Only nine colours here; Bukkit's ChatColor has all sixteen plus formatting codes.
 */
public enum ChatColor
{
	DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), BLUE('9'), GREEN('a'), RED('c'), LIGHT_PURPLE('d');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
