package de.mn77.base.data.util;

public class Lib_Compare {

	public static boolean isGreaterCodepoint(final int a, final int b) {
		return a > b;
	}

	/**
	 * @return true, if a sorts after b (by char codes)
	 */
	public static boolean isGreaterString(final String a, final String b) {
		return a.compareTo(b) > 0;
	}

}
