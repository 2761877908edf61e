// Stand-in for Bukkit's FileConfiguration: a plug-in's config.yml, with the bundled one as its defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final Yaml yaml;
	private final File file;
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;

	/** Reads the file, if it is there, and the defaults from the bundled stream, if there is one. */
	public FileConfiguration(File file, InputStream bundled)
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		this.yaml = new Yaml(options);
		this.file = file;
		try (bundled; InputStream in = file.exists() ? Files.newInputStream(file.toPath()) : null)
		{
			this.values = load(in);
			this.defaults = load(bundled);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	private Map<String, Object> load(InputStream in)
	{
		Map<String, Object> map = in == null ? null : yaml.load(in);
		return map == null ? new LinkedHashMap<>() : map;
	}

	private Object get(String key)
	{
		return values.containsKey(key) ? values.get(key) : defaults.get(key);
	}

	public int getInt(String key)
	{
		Object value = get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getString(String key)
	{
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	public FileConfiguration options()
	{
		return this;
	}

	/** With true, the defaults' keys that the file lacks are copied in, so that a save writes them. */
	public FileConfiguration copyDefaults(boolean copy)
	{
		if (copy)
		{
			defaults.forEach(values::putIfAbsent);
		}
		return this;
	}

	/**
	 * Takes no file, unlike Bukkit's save, which is always given one.
	 */
	public void save()
	{
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath()))
		{
			yaml.dump(values, out);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
