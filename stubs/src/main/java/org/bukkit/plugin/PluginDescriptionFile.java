// Stand-in for Bukkit's PluginDescriptionFile: what a plug-in's plugin.yml says of it.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
	private final Map<String, Object> yaml;

	/**
	 * No checks here; Bukkit rejects a plugin.yml lacking name, main or version.
	 */
	public PluginDescriptionFile(InputStream in)
	{
		yaml = new Yaml().load(in);
	}

	private String get(String key)
	{
		Object value = yaml.get(key);
		return value == null ? null : value.toString();
	}

	public String getName()
	{
		return get("name");
	}

	public String getMain()
	{
		return get("main");
	}

	public String getVersion()
	{
		return get("version");
	}

	public String getDescription()
	{
		return get("description");
	}

	public String getWebsite()
	{
		return get("website");
	}

	/** Each command's name, with its description and usage. */
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, String>> getCommands()
	{
		return (Map<String, Map<String, String>>) yaml.get("commands");
	}
}
