package de.mn77.base.data.convert;

public class ConvertArray {

	/**
	 * Joins the elements with the delimiter. null becomes "".
	 */
	public static String toString(final String delimiter, final Object... oa) {
		final StringBuilder sb = new StringBuilder();
		for(int i = 0; i < oa.length; i++) {
			if(i > 0)
				sb.append(delimiter);
			if(oa[i] != null)
				sb.append(oa[i].toString());
		}
		return sb.toString();
	}

}
