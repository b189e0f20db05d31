package de.mn77.base.data.filter;

import de.mn77.base.data.ComplexUnicodeChar;
import de.mn77.base.data.convert.ConvertString;
import de.mn77.base.data.search.SearchArray;
import de.mn77.base.data.util.Lib_Unicode;
import de.mn77.base.error.Err;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 Methoden zum filtern von Daten
 */
public class FilterString {

	/**
	 * Behält einen Teil von s[0..x] bei
	 * Die Gruppe chars enthält Zeichen, deren Vorkommen im String getestet wird und zum gültigen Ergebnis geführt haben.
	 * Das Ergebnis enthält alle übereinstimmenden Zeichen bis vor das erste Zeichen, welches nicht übereinstimmt
	 */
	public static String matchingLeft( final String chars, final String s ) {
		int end = -1;
		for( final char c : s.toCharArray() )
			if( chars.indexOf( c ) > -1 )
				end++;
			else
				return s.substring( 0, end + 1 );
		return s;
	}

	/**
	 * Behält nur gewisse Zeichen bei
	 */
	public static String only( final char[] chars, final String s ) {
		Err.ifNull( chars, s );
		final StringBuilder ret = new StringBuilder();
		final char[] a = s.toCharArray();
		final String chStr = new String( chars );
		for( final char c : a )
			if( chStr.indexOf( c ) >= 0 )
				ret.append( c );
		return ret.toString();
	}

	/**
	 * Behält nur gewisse Zeichen bei
	 */
	public static String only( final char[] chars, final String s, final char replacement ) {
		Err.ifNull( chars, s );
		final StringBuilder ret = new StringBuilder();
		final char[] a = s.toCharArray();
		final String chStr = new String( chars );
		for( final char c : a )
			if( chStr.indexOf( c ) >= 0 )
				ret.append( c );
			else
				ret.append( replacement );
		return ret.toString();
	}

	public static char relCharAt( final String s, final int pos ) {
		Err.ifEmpty( s );
		Err.ifOutOfBounds( -s.length(), s.length(), pos );
		return (pos < 0) ? s.charAt( s.length() + pos ) : s.charAt( pos - 1 );
		// MAYBE Align with other methods... s.charAt(p-1) ?
	}

	public static String removeChar( final char ch, final String s ) {
		Err.ifNull( s );
		final StringBuilder sb = new StringBuilder( s.length() );
		for( final char sChar : s.toCharArray() )
			if( ch != sChar )
				sb.append( sChar );
		return sb.toString();
	}

	public static String removeChars( final char[] chars, final String s ) {
		Err.ifNull( chars, s );
		final StringBuilder sb = new StringBuilder( s.length() );
		final char[] sChars = s.toCharArray();
		final String chStr = new String( chars );
		for( final char sChar : sChars )
			if( chStr.indexOf( sChar ) < 0 )
				sb.append( sChar );
		return sb.toString();
	}

	public static String removeEmptyLines( final String text ) {
		final StringBuilder sb = new StringBuilder();
		final Iterable<String> lines = ConvertString.toLines( text );
		for( String line : lines ) {
			line = line.trim();
			if( line.length() > 0 )
				sb.append( line + '\n' );
		}
		if( sb.length() > 0 )
			sb.deleteCharAt( sb.length() - 1 );
		return sb.toString();
	}

	public static String removeNewlineEnd( final String s ) {
		if( (s != null) && (s.length() >= 1) && (s.charAt( s.length() - 1 ) == '\n') )
			return s.substring( 0, s.length() - 1 );
		else
			return s;
	}

	public static String removeNull( final String s ) {
		return FilterString.removeChar( '\u0000', s );
	}

	public static String replace( final String search, final String replace, final String s ) {
		Err.ifNull( search, replace, s );
		return s.replaceAll( Pattern.quote( search ), Matcher.quoteReplacement( replace ) );
	}

	public static String trim( final String s ) {
		Err.ifNull( s );
		return s.trim();
	}

	public static String trim( final String s, final boolean left, final boolean right ) {
		Err.ifNull( s );
		final int len = s.length();
		if( len == 0 )
			return "";
		int st = 0;
		int end = len - 1;

		if( left )
			while( (st < len) && (s.charAt( st ) <= ' ') )
				st++;

		if( right )
			while( (end >= st) && (s.charAt( end ) <= ' ') )
				end--;

		return s.substring( st, end + 1 );
	}

	/**
	 * Liste von Zeichen die "weggeschnitten" werden
	 */
	public static String trim( final String s, final char[] needle, final boolean left, final boolean right ) {
		int ptL = 0;
		int ptR = s.length() - 1;

		if( left )
			while( (ptL < ptR) && SearchArray.contains( needle, s.charAt( ptL ) ) )
				ptL++;
		if( right )
			while( (ptR >= ptL) && SearchArray.contains( needle, s.charAt( ptR ) ) )
				ptR--;

		return s.substring( ptL, ptR + 1 );
	}

	/**
	 * Liste von Zeichen die "weggeschnitten" werden
	 */
	public static String trim( final String s, final ComplexUnicodeChar[] needle, final boolean left, final boolean right ) {
		int ptL = 0;
		int ptR = Lib_Unicode.length( s ) - 1;

		if( left )
			while( (ptL < ptR) && SearchArray.contains( needle, Lib_Unicode.charAt( s, ptL ) ) )
				ptL++;
		if( right )
			while( (ptR >= ptL) && SearchArray.contains( needle, Lib_Unicode.charAt( s, ptR ) ) )
				ptR--;

		return Lib_Unicode.substring( s, ptL, ptR + 1 );
	}

	/**
	 * Funktioniert wie trim, mit der Ausnahme, das nur \n eliminiert werden
	 */
	public static String trimNewLines( final String s, final boolean left, final boolean right ) {
		int ptL = 0;
		int ptR = s.length() - 1;

		if( left )
			while( (ptL < ptR) && (s.charAt( ptL ) == '\n') )
				ptL++;
		if( right )
			while( (ptR >= ptL) && (s.charAt( ptR ) == '\n') )
				ptR--;

		return s.substring( ptL, ptR + 1 );
	}

	/**
	 * Funktioniert wie trim, mit der Ausnahme, das nur spaces eliminiert werden
	 */
	public static String trimSpace( final String s, final boolean left, final boolean right ) {
		int ptL = 0;
		int ptR = s.length() - 1;

		if( left )
			while( (ptL < ptR) && (s.charAt( ptL ) == ' ') )
				ptL++;
		if( right )
			while( (ptR >= ptL) && (s.charAt( ptR ) == ' ') )
				ptR--;

		return s.substring( ptL, ptR + 1 );
	}

	/**
	 * Behält nur Zeichen unter 256 bei.
	 */
	public static String trimToASCII( final String s ) {
		Err.ifNull( s );
		final StringBuilder ret = new StringBuilder();
		final char[] a = s.toCharArray();
		for( final char c : a )
			if( c < 256 )
				ret.append( c );
		return ret.toString();
	}

	public static String uniteDoubles( final char ch, final String s ) {
		Err.ifNull( s );
		final StringBuilder sb = new StringBuilder( s.length() );
		char prior = '\u0000';
		for( final char sChar : s.toCharArray() ) {
			if( (sChar != prior) || (prior != ch) )
				sb.append( sChar );
			prior = sChar;
		}
		return sb.toString();
	}

	public static String uniteDoubles( final ComplexUnicodeChar uc, final String s ) {
		Err.ifNull( s );
		final StringBuilder sb = new StringBuilder( s.length() );
		ComplexUnicodeChar prior = null;
		final List<ComplexUnicodeChar> sChars = Lib_Unicode.toComplexCharList( s );
		for( final ComplexUnicodeChar sChar : sChars ) {
			if( (prior == null) || (!sChar.equals( prior ) || !prior.equals( uc )) )
				sb.append( sChar );
			prior = sChar;
		}
		return sb.toString();
	}

	public static String uniteDoubles( final String s ) {
		Err.ifNull( s );
		final StringBuilder sb = new StringBuilder( s.length() );
		char prior = '\u0000';
		for( final char sChar : s.toCharArray() ) {
			if( sChar != prior )
				sb.append( sChar );
			prior = sChar;
		}
		return sb.toString();
	}
}
