/*
 * Prints the results of sixteen CutString calls that cut before, till, from and after the first
 * and last 'c', in four groups separated by "---". Each call is run once on a string holding 'c'
 * twice and once on a string holding none.
 */
package de.mn77.base.data.filter._test;

import de.mn77.base.data.filter.CutString;
import de.mn77.base.sys.MOut;

public class Test_CutString {

	public static void main( final String[] args ) {
		// s1 holds 'c' at index 2 and index 6, so cuts at the first and last occurrence give
		// different results; s2 holds no 'c' at all, which tests the not-found case for every
		// method.
		final String s1 = "abcdedcba";
		final String s2 = "zyxwvwxyz";

		MOut.print( CutString.beforeFirst( s1, 'c', true ) );
		MOut.print( CutString.beforeFirst( s2, 'c', true ) );
		MOut.print( CutString.beforeLast( s1, 'c', true ) );
		MOut.print( CutString.beforeLast( s2, 'c', true ) );
		MOut.print( "---" );
		MOut.print( CutString.tillFirst( s1, 'c', true ) );
		MOut.print( CutString.tillFirst( s2, 'c', true ) );
		MOut.print( CutString.tillLast( s1, 'c', true ) );
		MOut.print( CutString.tillLast( s2, 'c', true ) );

		MOut.print( "---" );
		MOut.print( CutString.fromFirst( s1, 'c', true ) );
		MOut.print( CutString.fromFirst( s2, 'c', true ) );
		MOut.print( CutString.fromLast( s1, 'c', true ) );
		MOut.print( CutString.fromLast( s2, 'c', true ) );

		MOut.print( "---" );
		MOut.print( CutString.afterFirst( s1, 'c', true ) );
		MOut.print( CutString.afterFirst( s2, 'c', true ) );
		MOut.print( CutString.afterLast( s1, 'c', true ) );
		MOut.print( CutString.afterLast( s2, 'c', true ) );
	}
}
