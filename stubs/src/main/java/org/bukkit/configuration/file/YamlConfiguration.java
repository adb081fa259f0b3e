// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A missing or unreadable file gives an empty configuration, as the server does. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration c = new YamlConfiguration();
		try (Reader r = new FileReader(file, StandardCharsets.UTF_8)) {
			Object o = new Yaml().load(r);
			// Nested maps stay plain values; Bukkit turns them into configuration sections.
			if (o instanceof Map) c.values.putAll((Map<String, Object>) o);
		} catch (Exception e) {
			System.err.println("Cannot load " + file + ": " + e);
		}
		return c;
	}

	@Override
	public void save(File file) throws IOException {
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer w = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(o).dump(values, w);
		}
	}
}
