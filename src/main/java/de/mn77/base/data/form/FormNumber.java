package de.mn77.base.data.form;

import de.mn77.base.data.constant.ALIGN;

public class FormNumber {

	/**
	 * The number padded with leading zeros to width, e.g. width( 2, 4, false ) gives "04" and
	 * width( 3, -5, false ) gives "-05". A longer number is kept whole, or with cutOverflow only its
	 * last digits are kept, e.g. width( 2, 2024, true ) gives "24".
	 */
	public static String width( final int width, final long number, final boolean cutOverflow ) {
		if( number < 0 )
			return "-" + FormString.width( ( "" + number ).substring( 1 ), Math.max( 0, width - 1 ), '0', ALIGN.RIGHT, cutOverflow );
		return FormString.width( "" + number, width, '0', ALIGN.RIGHT, cutOverflow );
	}

}
