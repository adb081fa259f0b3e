// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Top-level keys of one YAML file; a missing key gives null, 0, false or an empty list.
 */
public abstract class FileConfiguration {
	protected Map<String, Object> values = new LinkedHashMap<String, Object>();

	public String getString(String path) {
		Object v = values.get(path);
		return v == null ? null : v.toString();
	}

	public int getInt(String path) {
		Object v = values.get(path);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		if (values.get(path) instanceof List) for (Object o : (List<?>) values.get(path)) list.add(String.valueOf(o));
		return list;
	}

	/**
	 * Dots stay in the key here; Bukkit reads them as nested sections.
	 */
	public void set(String path, Object value) { values.put(path, value); }

	public abstract void save(File file) throws IOException;
}
