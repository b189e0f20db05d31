package de.mn77.base.data.form;

import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.filter.CutString;
import de.mn77.base.data.filter.FilterString;
import de.mn77.base.data.util.Lib_String;
import de.mn77.base.data.util.Lib_Unicode;
import de.mn77.base.error.Err;

public class FormString {

	public static String escapeSlashes( final String s ) {
		Err.ifNull( s );
		final StringBuilder sb = new StringBuilder( s.length() );
		for( final char c : s.toCharArray() )
			sb.append( FormChar.escapeSlashEOF( c ) );
		return sb.toString();
	}

	/**
	 * The 1.1 factor is only a starting capacity, and the builder grows when many chars are
	 * escaped. Quotes are escaped only when their flag is set, and every other char goes through
	 * FormChar.
	 */
	public static String escapeSpecialChars( final String s, final boolean singleQuote, final boolean doubleQuote ) {
		Err.ifNull( s );
		final StringBuilder sb = new StringBuilder( (int)( s.length() * 1.1 ) );

		for( final char c : s.toCharArray() )
			switch( c ) {
				case '\'':
					sb.append( singleQuote ? "\\'" : c );
					break;
				case '"':
					sb.append( doubleQuote ? "\\\"" : c );
					break;
				default:
					sb.append( FormChar.escapeSpecialChar( c ) );
			}

		return sb.toString();
	}

	public static String escapeSqlSecureChars( final String s, final boolean quotes, final boolean doubleQuotes ) {
		Err.ifNull( s );

		final StringBuilder sb = new StringBuilder( s.length() );
		for( final char c : s.toCharArray() )
			sb.append( FormChar.escapeSqlSecure( c, quotes, doubleQuotes ) );

		return sb.toString();
	}

	/**
	 * Format sequence: %letter (%a, %b, ...)
	 * Works with position/index, not key
	 */
	public static String fill( String template, final String... values ) {
		// Placeholders are matched by position, not by key: values[0] replaces every "%a",
		// values[1] every "%b", and so on.
		Err.ifNull( template, values );
		for( final String s : values )
			Err.ifNull( s );
		Err.ifToBig( 26, values.length );

		// Replacement runs in order over the growing result, so a "%b" inside the value for %a is
		// replaced in the next pass. For example, fill("%a-%b", "x", "y") gives "x-y".
		for( int i = 0; i < values.length; i++ ) {
			final String suche = "%" + "abcdefghijklmnopqrstuvwxyz".charAt( i );
			template = template.replace( suche, values[i] );
		}

		return template;
	}

	/**
	 * The sign chooses alignment. 5 pads "ab" on the right to "ab   ", and -5 pads on the left to
	 * "   ab".
	 */
	public static String length( final int length, final String s, final boolean cutOverflow ) {
		return length >= 0
			? FormString.width( s, length, ' ', ALIGN.LEFT, cutOverflow )
			: FormString.width( s, Math.abs( length ), ' ', ALIGN.RIGHT, cutOverflow );
	}

	/**
	 * Begrenzt die maximale Länge eines Texts auf einen Wert. Wenn der Text länger ist, wird er gekürzt.
	 */
	public static String limit( final String s, final int maxLength, final String cutSuffix ) {
		// maxLength may not be below the suffix length, so the cut length stays non-negative. For
		// example, maxLength 5 with ".." asks relCut for 3 chars.
		Err.ifTooSmall( cutSuffix.length(), maxLength );
		return s.length() <= maxLength ? s : CutString.relCut( s, maxLength - cutSuffix.length(), true ) + cutSuffix;
	}

	/**
	 * A quote char inside value is written with insideprefix in front. With both set to '\'', it's
	 * becomes 'it''s', which unquote reverses.
	 */
	public static String quote( final String value, final char quote, final char insideprefix, final boolean escapeSpecialChars ) {
		Err.ifNull( value );

		final StringBuilder sb = new StringBuilder();
		sb.append( quote );
		for( final char c : value.toCharArray() )
			if( c == quote ) {
				sb.append( insideprefix );
				sb.append( quote );
			}
			else
				sb.append( escapeSpecialChars
					? FormChar.escapeSpecialChar( c )
					: FormChar.escapeSlashEOF( c ) );

		sb.append( quote );
		return sb.toString();
	}

	public static String quoteForSQL( final String s ) {
		Err.ifNull( s );
		return FormString.quote( s, '\'', '\'', false );
	}

	/**
	 * There is no null check here, so a null value throws NullPointerException at toCharArray.
	 */
	public static String quoteSpecialChars( final String value ) {
		final StringBuilder sb = new StringBuilder();

		for( final char c : value.toCharArray() )
			sb.append( FormChar.escapeSpecialChar( c ) );

		return sb.toString();
	}

	/**
	 * Diese Allowed-Chars werden für Mac, Linux und Windows akzeptiert.
	 * Windows: /:*?<>|'\' smtl
	 */
	public static String toFilename( final String s ) {
		Err.ifNull( s );

		// / \ : * ? < > | and control chars are not in this set, so FilterString.only receives
		// none of them as allowed.
		final String allowed = ( "abcdefghijklmnopqrstuvwxyzßäöü".toUpperCase() + "abcdefghijklmnopqrstuvwxyzßäöü".toLowerCase() )
			+ "0123456789_- #.,'(){}[]&";

		return FilterString.only( allowed.toCharArray(), s );

	}

	public static String toSQL_Identifier( final String s ) {
		Err.ifNull( s );
		// Only ASCII letters and '_' are listed, so digits are not allowed.
		return FilterString.only( ( "abcdefghijklmnopqrstuvwxyz" + "abcdefghijklmnopqrstuvwxyz".toUpperCase() + "_" ).toCharArray(), s );
	}

	public static String unescapeSpecialChars( final String s ) {
		Err.ifNull( s );
		final StringBuilder sb = new StringBuilder( (int)( s.length() * 1.1 ) );

		// FormChar reports how many input chars it consumed, and i++ adds the last one. It must
		// return at least 1, or i never advances.
		for( int i = 0, len = s.length(); i < len; i++ ) {
			final int len1 = FormChar.unescapeSpecialChars( s, i, sb );
			i += len1 - 1;
		}

		return sb.toString();
	}

	/**
	 * This is the opposite of the quote function. So if you quote a string and then unquote it, you should have the original.
	 */
	public static String unquote( String value, final char quote, final char insideprefix ) {
		Err.ifNull( value );
		int len = value.length();
		int left = 0, right = len;

		// Unescaping happens only when the first char is the quote. Otherwise value is returned
		// unchanged. A lone quote char becomes the empty string.
		if( len > 0 && value.charAt( 0 ) == quote ) {
			left = 1;
			if( len > 1 && value.charAt( len - 1 ) == quote ) right--;
			value = value.substring( left, right );
			len = value.length();

			final StringBuilder sb = new StringBuilder();
			for( int i = 0; i < len; i++ ) {
				final char c = value.charAt( i );
				// Math.min keeps the two-char look-ahead inside the string when insideprefix is
				// the last char.
				if( c == insideprefix && value.substring( i, Math.min( len, i + 2 ) ).equals( "" + insideprefix + quote ) ) {
					sb.append( quote );
					i++;
				} else {
					final int len1 = FormChar.unescapeSpecialChars( value, i, sb );
					i += len1 - 1;
				}
			}
			return sb.toString();
		}
		return value;
	}

	/**
	 * If the text is longer than width, overlong characters are trimmed (depending on the parameter cutOverflow). Otherwise the text is filled up with fill up to the width to the left or right
	 * (depending on the parameter 'align'). An already too long text can therefore be shortened to the given length with 'width'.
	 */
	public static String width( final String t, final int width, final char fill, final ALIGN align, final boolean cutOverflow ) {
		// width must be at least 0, and t and align must not be null.
		Err.ifTooSmall( 0, width );
		Err.ifNull( t, align );

		final int space = width - Lib_Unicode.length( t );

		// Odd padding puts the extra fill on the right. For example, space 3 gives 1 fill left and
		// 2 fill right.
		if( align == ALIGN.CENTER )
			if( space >= 0 )
				return
					Lib_String.sequence( fill, (int)Math.floor( space / 2.0 ) )
					+ t
					+ Lib_String.sequence( fill, (int)Math.ceil( space / 2.0 ) );
			else
				return cutOverflow ? Lib_Unicode.substring( t, 0, width ) : t;
		if( align == ALIGN.LEFT )
			if( space >= 0 )
				return t + Lib_String.sequence( fill, space );
			else
				return cutOverflow ? Lib_Unicode.substring( t, 0, width ) : t;
		// Overflow cuts here drop the head and keep the tail. LEFT and CENTER keep the head
		// instead.
		if( align == ALIGN.RIGHT )
			if( space >= 0 )
				return Lib_String.sequence( fill, space ) + t;
			else
				return cutOverflow ? Lib_Unicode.substring( t, -space ) : t;
		// Any other ALIGN value returns t unpadded and uncut.
		return t;
	}

	/**
	 * Standard: ALIGN.LEFT, ' '
	 * If the text is longer than width, overlong characters are sacrificed (or not, depending on the parameter cutOverflow). Otherwise the text is filled up with spaces up to the width
	 * to the right. An already too long text can therefore be shortened to the given length by 'width'.
	 */
	public static String width( final int width, final String s, final boolean cutOverflow ) {
		return FormString.width( s, width, ' ', ALIGN.LEFT, cutOverflow );
	}
}
