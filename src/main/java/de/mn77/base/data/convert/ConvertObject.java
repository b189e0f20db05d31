package de.mn77.base.data.convert;

public class ConvertObject {

	/**
	 * One element as lists show it: Strings in double quotes, chars in single quotes.
	 */
	public static String toStringIdent(final Object o) {
		if(o instanceof String)
			return '"' + (String)o + '"';
		if(o instanceof Character)
			return "'" + o + "'";
		return String.valueOf(o);
	}

}
