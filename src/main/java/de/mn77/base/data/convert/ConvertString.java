package de.mn77.base.data.convert;

import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;

public class ConvertString {

	/**
	 * Splits at "\n", "\r\n" or "\r".
	 */
	public static SimpleList<String> toLines(final String s) {
		Err.ifNull(s);
		return new SimpleList<>(s.split("\r\n|\r|\n", -1));
	}

	/**
	 * Splits at every occurrence of the delimiter. Empty parts are kept: "a::b" with ":" gives
	 * [a, , b].
	 */
	public static SimpleList<String> toList(final String delimiter, final String s) {
		Err.ifNull(delimiter, s);
		Err.ifEmpty(delimiter);
		final SimpleList<String> result = new SimpleList<>();
		int start = 0;
		int found;
		while((found = s.indexOf(delimiter, start)) >= 0) {
			result.add(s.substring(start, found));
			start = found + delimiter.length();
		}
		result.add(s.substring(start));
		return result;
	}

}
