// Stand-in for the server API's FileConfiguration: YAML by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public Object get(String path)
	{
		Object value = find(path);
		return value != null ? value : defaults.get(path);
	}

	public boolean isSet(String path)
	{
		return find(path) != null;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value)
	{
		String[] keys = keys(path);
		Map<String, Object> section = values;
		for (int i = 0; i < keys.length - 1; i++)
		{
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}

	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}

	public FileConfiguration options()
	{
		return this;
	}

	public void copyDefaults(boolean copyDefaults)
	{
		this.copyDefaults = copyDefaults;
	}

	public void load(File file) throws IOException
	{
		// A missing file leaves the values unchanged here, where Bukkit's load throws
		// FileNotFoundException.
		if (file.exists())
		{
			values = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
		}
	}

	public void save(File file) throws IOException
	{
		if (copyDefaults)
		{
			defaults.forEach((path, value) -> set(path, get(path)));
		}
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dump(values).getBytes());
	}

	private Object find(String path)
	{
		Object node = values;
		for (String key : keys(path))
		{
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}

	private static String[] keys(String path)
	{
		return path.replaceFirst("^\\.", "").split("\\.");
	}
}
