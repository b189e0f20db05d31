package de.mn77.base.data.util;

import de.mn77.base.data.I_Describe;

/**
 * Describing texts of objects.
 */
public class Lib_Describe {

	/**
	 * The ident as a headline, followed by the content.
	 */
	public static String toDescribe(final Object o) {
		if(o instanceof final I_Describe d)
			return d.toIdent() + "\n" + o.toString();
		return String.valueOf(o);
	}

	/**
	 * Short name with size, like: SimpleList<3>
	 */
	public static String toIdent(final Object o, final int size) {
		return o.getClass().getSimpleName() + "<" + size + ">";
	}

}
