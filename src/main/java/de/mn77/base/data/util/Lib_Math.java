package de.mn77.base.data.util;

public class Lib_Math {

	/**
	 * Absolute value
	 */
	public static int absBetrag(final int value) {
		return Math.abs(value);
	}

	/**
	 * The next whole number at or below the value, so -1.5 gives -2.
	 */
	public static int roundDown(final double value) {
		return (int)Math.floor(value);
	}
}
