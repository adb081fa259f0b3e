// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit;

public enum ChatColor {
	/**
	 * Three colours only; Bukkit defines sixteen plus formats.
	 */
	AQUA('b'), DARK_RED('4'), GREEN('a');

	public static final char COLOR_CHAR = '\u00A7';
	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "" + COLOR_CHAR + code; }

	/**
	 * Turns altColorChar followed by a colour or format code (0-9, a-f, k-o, r) into the section sign form.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length - 1; i++) {
			if (c[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(c[i + 1]) >= 0) {
				c[i] = COLOR_CHAR;
				c[i + 1] = Character.toLowerCase(c[i + 1]);
			}
		}
		return new String(c);
	}
}
