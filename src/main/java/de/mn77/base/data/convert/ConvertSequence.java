package de.mn77.base.data.convert;

import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.struct.atomic.IntList;
import de.mn77.base.data.util.Lib_Array;
import de.mn77.base.error.Err;

import java.util.Collection;
import java.util.List;

/**
 * Convert String/List/Array <=> …
 */
public class ConvertSequence {

	/**
	 * The newline goes only between entries. nlBefore and nlAfter apply only if there is at least
	 * one entry, so empty input gives "". For example, ["a","b"] with both flags set gives
	 * "\na\nb\n".
	 */
	public static <T> String linesToString( final Iterable<String> data, final boolean nlBefore, final boolean nlAfter ) {
		final StringBuilder sb = new StringBuilder();
		boolean hasLines = false;
		for( final String s : data ) {
			if( !hasLines )
				hasLines = true;
			else
				sb.append( '\n' );
			sb.append( s );
		}
		if( hasLines ) {
			if( nlBefore ) sb.insert( 0, '\n' );
			if( nlAfter ) sb.append( '\n' );
		}
		return sb.toString();
	}


	// <= Collection/Iterable


	/**
	 * Converts a collection to an array.
	 * If type is given, the array will be this type,
	 * otherwise Object[] (like List.toArray() )
	 */
	@SuppressWarnings({"unchecked"})
	public static <T> T[] toArray( final Class<T> type, final Collection<T> list ) {
		Err.ifNull( list );
		T result[] = null;
		// Without a type, the array is really an Object[] that has only been cast to T[].
		if( type == null )
			result = (T[])new Object[list.size()];
		else
			result = Lib_Array.newArray( type, list.size() );
		int i = 0;
		for( final T t : list )
			result[i++] = t;
		return result;
	}

	@SuppressWarnings({"unchecked"})
	public static <T> T[] toArray( final List<T> list ) {
		// The element type comes from the first element's runtime class, so every element must be
		// an instance of that class. An empty list, or a null first element, gives an Object[].
		return toArray( list.size() == 0 || list.get( 0 ) == null ? null : (Class<T>)list.get( 0 ).getClass(), list );
	}

	/**
	 * Joins the ident strings of all elements, separated by the delimiter.
	 */
	public static <T> String toIdent( final String delimiter, final Iterable<T> list ) {
		String result = "";
		boolean first = true;
		for( final T t : list ) {
			result += (first ? "" : delimiter) + ConvertObject.toStringIdent( t );
			first = false;
		}
		return result;
	}

	public static int[] toIntArray( final Iterable<Integer> numbers ) {
		final IntList result = new IntList();
		for( final Integer num : numbers )
			result.add( num );
		return result.toArray();
	}

	public static int[] toIntArray( final List<Integer> numbers ) {
		final int[] result = new int[numbers.size()];
		for( int i = 0; i < numbers.size(); i++ )
			result[i] = numbers.get( i );
		return result;
	}

	/**
	 * Jeder Eintrag kann ein Integer, int, String oder String-Objekt sein.
	 * @throws NumberFormatException
	 */
	public static SimpleList<Integer> toListInt( final Iterable<?> numbers ) {
		final SimpleList<Integer> result = new SimpleList<>();
		// Anything that is not an Integer is parsed from its string form. A null entry becomes
		// "null" and throws NumberFormatException.
		for( final Object o : numbers )
			if( o instanceof Integer i )
				result.add( i );
			else
				result.add( Integer.parseInt( "" + o ) );
		return result;
	}

	/**
	 * Gleichabstandige Elemente INNERHALB einer Liste
	 * Leere Elemente werden als leer dargestellt
	 */
	public static <T> String toString( final char delimiter, final Iterable<T> list ) {
		final StringBuilder sb = new StringBuilder();
		boolean first = true;
		for( final T t : list ) {
			if( first )
				first = false;
			else
				sb.append( delimiter );
			// A null entry is appended as "null", unlike the String-delimiter overload.
			sb.append( t );
		}
		return sb.toString();
	}

	/**
	 * Gleichabstandige Elemente INNERHALB einer Liste
	 * Leere Elemente werden als leer dargestellt
	 * null wird ""
	 */
	public static <T> String toString( final String delimiter, final Iterable<T> list ) {
		final StringBuilder sb = new StringBuilder();
		boolean first = true;
		for( final T t : list ) {
			if( first )
				first = false;
			else
				sb.append( delimiter );
			// Null entries add nothing but keep their delimiters: [a, null, b] with "," gives
			// "a,,b".
			if( t != null )
				sb.append( t.toString() );
		}
		return sb.toString();
	}
}
