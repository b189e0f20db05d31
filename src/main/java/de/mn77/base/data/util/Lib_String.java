/*
 * Char helpers: swapping one char for another, and building a String of one char repeated.
 */
package de.mn77.base.data.util;

public class Lib_String {

	public static String replace(final String s, final char search, final char replacement) {
		return s.replace(search, replacement);
	}

	/**
	 * @return A String with the char repeated 'amount' times
	 */
	public static String sequence(final char c, final int amount) {
		return String.valueOf(c).repeat(amount);
	}

	public static String sequence(final char c, final long amount) {
		// Math.toIntExact throws an ArithmeticException for amounts beyond the int range instead
		// of truncating them.
		return Lib_String.sequence(c, Math.toIntExact(amount));
	}

}
