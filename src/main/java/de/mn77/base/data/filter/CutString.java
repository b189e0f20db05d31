/*
 * Static helpers that cut a string at a character, a substring or an index and return the part to
 * the left or right of it. Most methods check their arguments through Err before cutting. The
 * char-based variants scan from the start or the end; when the character is absent, a flag chooses
 * between the empty string and the unchanged input. before and till share iTill, which passes a
 * one-based position to relCut, while from and limit pass to cut.
 */
package de.mn77.base.data.filter;

import de.mn77.base.error.Err;

/**
 Functions to cut a String into two halfs.

 Heavy use of Err.java.
 */
public class CutString {

	private static final String EMPTY = "";


	/**
	 * The class only has static methods, so no instances are created.
	 */
	private CutString() {}


	/**
	 * The matched character is excluded: "a=b=c" with '=' gives "b=c".
	 */
	public static String afterFirst( final String s, final char ch, final boolean emptyIfMissing ) {
		Err.ifNull( s );
		for( int i = 0; i < s.length(); i++ )
			if( s.charAt( i ) == ch )
				return s.substring( i + 1 );
		return emptyIfMissing ? CutString.EMPTY : s;
	}

	public static String afterLast( final String s, final char ch, final boolean emptyIfMissing ) {
		Err.ifNull( s );
		for( int i = s.length() - 1; i >= 0; i-- )
			if( s.charAt( i ) == ch )
				return s.substring( i + 1 );
		return emptyIfMissing ? CutString.EMPTY : s;
	}

	public static String before( final String s, final char[] chars, final boolean last ) {
		return CutString.iTill( s, chars, last, 0 );
	}

	public static String beforeFirst( final String s, final char ch, final boolean emptyIfMissing ) {
		Err.ifNull( s );
		for( int i = 0; i < s.length(); i++ )
			if( s.charAt( i ) == ch )
				return s.substring( 0, i );
		return emptyIfMissing ? CutString.EMPTY : s;
	}

	public static String beforeLast( final String s, final char ch, final boolean emptyIfMissing ) {
		Err.ifNull( s );
		for( int i = s.length() - 1; i >= 0; i-- )
			if( s.charAt( i ) == ch )
				return s.substring( 0, i );
		return emptyIfMissing ? CutString.EMPTY : s;
	}

	/**
	 * nr is the one-based occurrence of left, and each search resumes one past the previous match.
	 * For "[a][b]" with "[", "]" and nr 2, matches are at 0 and 3, start becomes 4 and end 5,
	 * giving "b". A missing occurrence yields the empty string.
	 */
	public static String between( final String s, final String left, final String right,
		final int nr ) {

		int start = -1;
		for( int nrPos = 0; nrPos < nr; nrPos++ ) {
			start = s.indexOf( left, start + 1 );
			if( start == -1 )
				return CutString.EMPTY;
		}
		start += left.length();
		int end = s.indexOf( right, start );
		if( end == -1 )
			end = s.length(); // If rightmarker not found -> search to the end.

		return s.substring( start, end );
	}

	public static String between( final String s, final String left, final String right ) {
		return CutString.between( s, left, right, 1 );
	}

	/**
	 * @param s
	 *            The String to cut
	 * @param lastIndex
	 *            the index to cut at, index-nr (first char = 0)
	 * @param takeLeft
	 *            if true, return 0..lastIndex, else return lastIndex..len-1
	 */
	public static String cut( final String s, final int lastIndex, final boolean takeLeft ) {
		Err.ifNull( s );
		// lastIndex must lie in 0..length-1, so an empty s is always rejected. Both halves keep
		// the character at lastIndex: "hello", 1 gives "he" when taking left and "ello" otherwise.
		Err.ifOutOfBounds( 0, s.length() - 1, lastIndex );
		return takeLeft ? s.substring( 0, lastIndex + 1 ) : s.substring( lastIndex );
	}

	public static String cut( final String s, final int start, final int length ) {
		Err.ifNull( s );
		final int sLength = s.length();
		Err.ifOutOfBounds( 0, sLength - 1, start );
		final int end = start + length;
		// length may range from 0 to sLength-start, so end never passes the string end: "hello",
		// 1, 3 gives "ell".
		Err.ifOutOfBounds( 0, sLength - start, length );
		return s.substring( start, end );
	}

	public static String from( final String s, final String search, final boolean last ) {
		Err.ifNull( search, s );
		// search must have at least one character.
		Err.ifTooSmall( 1.0, search.length() );
		if( last ) {
			int index = -1;
			int tmp = -1;
			boolean min1 = false;
			// Restarting one past each hit also finds overlapping matches: "aaa" searched for "aa"
			// ends with index 1, giving "aa".
			for( int start = 0; (tmp = s.indexOf( search, start )) > -1; ) {
				min1 = true;
				index = tmp;
				start = tmp + 1;
			}
			return !min1 ? s : CutString.cut( s, index, false );
		}else {
			final int index = s.indexOf( search );
			return index < 0 ? s : CutString.cut( s, index, false );
		}
	}

	public static String fromFirst( final String s, final char ch, final boolean emptyIfMissing ) {
		Err.ifNull( s );
		for( int i = 0; i < s.length(); i++ )
			if( s.charAt( i ) == ch )
				return s.substring( i );
		return emptyIfMissing ? CutString.EMPTY : s;
	}

	public static String fromLast( final String s, final char ch, final boolean emptyIfMissing ) {
		Err.ifNull( s );
		for( int i = s.length() - 1; i >= 0; i-- )
			if( s.charAt( i ) == ch )
				return s.substring( i );
		return emptyIfMissing ? CutString.EMPTY : s;
	}

	/**
	 * Gibt s zurück, wenn s nicht länger als maxLength, sonst den Anfang von s der Maximallänge.
	 */
	public static String limit( final String s, final int maxLength ) {
		// The first maxLength characters are kept, so "hello" with 3 becomes cut at index 2,
		// giving "hel". maxLength must be at least 1 unless s already fits, since cut rejects
		// index -1.
		return (s.length() <= maxLength) ? s : CutString.cut( s, maxLength - 1, true );
	}

	/**
	 * Works like CutString.cut, but is definied with relative start-pos (negative start = from right).
	 *
	 * @param s
	 *            The String-source
	 * @param relStartPos
	 *            The startposition, negativ values = relative from right
	 * @param takeLeft
	 *            if true, return the left part, else the right part
	 */
	public static String relCut( final String s, final int relStartPos, final boolean takeLeft ) {
		Err.ifNull( s );
		Err.ifTooSmall( Math.abs( relStartPos ), s.length() );
		// Positions are one-based: positive values count from the left, and -1 is the last
		// character. For "hello" and -2, from is 4, so the left part is "hell" and the right part
		// "lo". Both parts include the character at that position.
		final int from = (relStartPos < 0) ? s.length() + relStartPos + 1 : relStartPos;
		if( takeLeft )
			return s.substring( 0, from );
		else
			return s.substring( from - 1 );
	}

	// todo Mathematisch herleiten und einfacher ausdrücken!
	public static String relCut( final String s, final int startPos, final int lengthRight ) {
		Err.ifNull( s, startPos );
		if( startPos < 0 )
			Err.ifToBig( -startPos, lengthRight );
		if( startPos > 0 )
			Err.ifTooSmall( -startPos, lengthRight );
		Err.ifTooSmall( Math.abs( startPos ), s.length() );
		if( startPos < 0 )
			Err.ifTooSmall( -startPos + -lengthRight - ((lengthRight == 0) ? 0 : 1), s.length() );
		if( startPos > 0 )
			Err.ifTooSmall( startPos + lengthRight - ((lengthRight == 0) ? 0 : 1), s.length() );
		final int from = (startPos < 0) ? s.length() + startPos + 1 : startPos;
		// A negative lengthRight extends leftwards from the start position, and both directions
		// include it. "hello", 2, 3 gives from 2, to 4, substring(1,4) "ell". "hello", 4, -2 gives
		// to 3, substring(2,4) "ll".
		final int to = from + lengthRight + ((lengthRight < 0) ? 1 : -1);
		return (lengthRight == 0) ? ""
			: s.substring( to < from ? to - 1 : from - 1, to < from ? from : to );
	}

	public static String right( final String s, final int len ) {
		// Asking for more characters than exist returns the whole string.
		int start = s.length() - len;
		if( start < 0 )
			start = 0;
		return s.substring( start );
	}

	public static String right( final String s, final String start ) {
		if( !s.contains( start ) )
			return "";
		// The result starts at the last occurrence and includes it; an absent marker gives the
		// empty string.
		final int from = s.lastIndexOf( start );
		if( from == -1 )
			return "";
		return s.substring( from );
	}

	public static String till( final String s, final char[] chars, final boolean last ) {
		return CutString.iTill( s, chars, last, 1 );
	}

	public static String tillFirst( final String s, final char ch, final boolean emptyIfMissing ) {
		Err.ifNull( s );
		for( int i = 0; i < s.length(); i++ )
			if( s.charAt( i ) == ch )
				return s.substring( 0, i + 1 );
		return emptyIfMissing ? CutString.EMPTY : s;
	}

	public static String tillLast( final String s, final char ch, final boolean emptyIfMissing ) {
		Err.ifNull( s );
		for( int i = s.length() - 1; i >= 0; i-- )
			if( s.charAt( i ) == ch )
				return s.substring( 0, i + 1 );
		return emptyIfMissing ? CutString.EMPTY : s;
	}

	/**
	 * The match index i is zero-based, and relCut with takeLeft returns substring(0, i+offset).
	 * Offset 0 therefore cuts before the matched character and offset 1 keeps it. For "a.b,c" with
	 * '.' and ',' searched from the left, offset 0 gives "a" and offset 1 gives "a.". If no
	 * character matches, s is returned.
	 */
	private static String iTill( final String s, final char[] chars, final boolean last,
		final int offset ) {
		Err.ifNull( chars, s );
		Err.ifTooSmall( 1.0, chars.length );
		final String charsStr = new String( chars );
		if( last ) {
			for( int i = s.length() - 1; i >= 0; i-- )
				if( charsStr.indexOf( s.charAt( i ) ) > -1 )
					return relCut( s, i + offset, true );
			return s;
		}else {
			for( int i = 0; i <= s.length() - 1; i++ )
				if( charsStr.indexOf( s.charAt( i ) ) > -1 )
					return relCut( s, i + offset, true );
			return s;
		}
	}
}
