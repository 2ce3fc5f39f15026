// Stand-in for the Bukkit 1.8 API (see README): only the members this project calls.
package org.bukkit;

public enum ChatColor {
	RED('c');

	private final char kod;

	ChatColor(char kod) {
		this.kod = kod;
	}

	@Override
	public String toString() {
		return "§" + kod;
	}

	/** Turns altChar followed by a colour or format code (0-9, a-f, k-o, r) into the section sign. */
	public static String translateAlternateColorCodes(char altChar, String text) {
		// Keeps the code's case here; Bukkit lowercases it, so &C gives §c there.
		return text.replaceAll("(?i)" + java.util.regex.Pattern.quote(String.valueOf(altChar)) + "([0-9a-fk-or])", "§$1");
	}
}
