package de.mn77.base.data.form;

/**
 * Escapes of single chars with a backslash, and the way back.
 */
public class FormChar {

	/** Ctrl-Z, the end-of-file char of DOS, written as \Z like MySQL does */
	private static final char EOF = 26;


	/**
	 * Only the backslash and the EOF char are escaped.
	 */
	public static String escapeSlashEOF( final char c ) {
		switch( c ) {
			case '\\':
				return "\\\\";
			case FormChar.EOF:
				return "\\Z";
			default:
				return "" + c;
		}
	}

	/**
	 * Backslash, line breaks, tab, NUL and EOF are escaped. Quotes are left
	 * alone, the callers decide about them.
	 */
	public static String escapeSpecialChar( final char c ) {
		switch( c ) {
			case '\n':
				return "\\n";
			case '\r':
				return "\\r";
			case '\t':
				return "\\t";
			case '\0':
				return "\\0";
			default:
				return FormChar.escapeSlashEOF( c );
		}
	}

	/**
	 * The chars that MySQL wants escaped in a string: NUL, line breaks, backslash, EOF, and the
	 * quotes if their flag is set.
	 */
	public static String escapeSqlSecure( final char c, final boolean quotes, final boolean doubleQuotes ) {
		switch( c ) {
			case '\0':
				return "\\0";
			case '\n':
				return "\\n";
			case '\r':
				return "\\r";
			case '\'':
				return quotes ? "\\'" : "'";
			case '"':
				return doubleQuotes ? "\\\"" : "\"";
			default:
				return FormChar.escapeSlashEOF( c );
		}
	}

	/**
	 * Reads the char at index, or the escape sequence starting there, and appends the char it
	 * stands for to sb. A backslash before an unknown char, or at the end, is taken as it is.
	 *
	 * @return How many chars of s were read: 1 or 2
	 */
	public static int unescapeSpecialChars( final String s, final int index, final StringBuilder sb ) {
		final char c = s.charAt( index );
		if( c != '\\' || index + 1 >= s.length() ) {
			sb.append( c );
			return 1;
		}

		final char result;
		switch( s.charAt( index + 1 ) ) {
			case '\\':
				result = '\\';
				break;
			case 'n':
				result = '\n';
				break;
			case 'r':
				result = '\r';
				break;
			case 't':
				result = '\t';
				break;
			case '0':
				result = '\0';
				break;
			case 'Z':
				result = FormChar.EOF;
				break;
			case '\'':
				result = '\'';
				break;
			case '"':
				result = '"';
				break;
			default:
				sb.append( c );
				return 1;
		}
		sb.append( result );
		return 2;
	}

}
