// Stand-in for Bukkit's Server and for a Minecraft server: a console server that loads the one plug-in on its
// classpath, then takes the commands of one online player and of the console, a line each.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
	private final Logger logger = Logger.getLogger("Minecraft");
	private final File folder;
	private final CommandSender console;
	private final Player player;
	private PluginDescriptionFile description;
	private JavaPlugin plugin;

	/** The server's folder, where its output goes, then the player's name and the permission nodes he holds. */
	public Server(File folder, PrintStream out, String... player)
	{
		this.folder = folder;
		this.console = out::println;
		String name = player.length > 0 ? player[0] : "Steve";
		List<String> nodes = Arrays.asList(player).subList(Math.min(1, player.length), player.length);
		this.player = new Player()
		{
			public void sendMessage(String message)
			{
				out.println("[to " + name + "] " + message);
			}

			public String getName()
			{
				return name;
			}

			// Only exact node names count here. Bukkit also applies op status and permission
			// defaults.
			public boolean hasPermission(String node)
			{
				return nodes.contains(node);
			}
		};
		logger.setUseParentHandlers(false);
		Arrays.stream(logger.getHandlers()).forEach(logger::removeHandler);
		logger.addHandler(new Handler()
		{
			public void publish(LogRecord record)
			{
				out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush()
			{
			}

			public void close()
			{
			}
		});
		Bukkit.server = this;
	}

	/** Creates the plug-in that plugin.yml names, gives it its description, folder and server, and enables it. */
	public void start() throws ReflectiveOperationException
	{
		description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
	}

	/** A line that starts with "/" is typed by the player, any other by the console. */
	public void type(String line)
	{
		if (line.startsWith("/"))
		{
			dispatchCommand(player, line.substring(1));
		}
		else
		{
			dispatchCommand(console, line);
		}
	}

	public void stop()
	{
		plugin.onDisable();
	}

	/**
	 * Returns nothing, unlike Bukkit, whose broadcastMessage returns the number of recipients.
	 */
	public void broadcastMessage(String message)
	{
		console.sendMessage(message);
		player.sendMessage(message);
	}

	public CommandSender getConsoleSender()
	{
		return console;
	}

	/** Runs a command line of plugin.yml's commands as the sender; a blank one does nothing. */
	public boolean dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.trim().split("\\s+");
		String label = words[0];
		if (label.isEmpty())
		{
			return false;
		}
		Map<String, String> command = description.getCommands().get(label.toLowerCase());
		if (command == null)
		{
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try
		{
			if (!plugin.onCommand(sender, new Command(label.toLowerCase()), label, Arrays.copyOfRange(words, 1, words.length)))
			{
				sender.sendMessage(command.get("usage").replace("<command>", label));
			}
			return true;
		}
		catch (RuntimeException e)
		{
			logger.severe("Unhandled exception executing command '" + label + "': " + e);
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			return false;
		}
	}

	/** Arguments: the player's name, then his permission nodes. Reads commands from standard input to its end. */
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8), args);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
		{
			server.type(line);
		}
		server.stop();
	}
}
