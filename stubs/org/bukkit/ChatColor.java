// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	/**
	 * Only five of Bukkit's colour constants are defined here.
	 */
	GRAY('7'), GOLD('6'), WHITE('f'), RED('c'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "(?i)([0-9a-fk-or])")
				.matcher(textToTranslate)
				.replaceAll(m -> "\u00a7" + m.group(1).toLowerCase());
	}
}
