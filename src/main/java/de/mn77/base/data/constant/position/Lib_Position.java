/*
 * Splits the nine grid positions into a column (POSITION_H) and a row (POSITION_V), picks one of
 * three values by part, maps parts to ALIGN/VALIGN, and combines parts back. For these nine
 * positions, combine(getHorizontal(p), getVertical(p)) returns p again.
 */
package de.mn77.base.data.constant.position;

import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.constant.VALIGN;
import de.mn77.base.error.Err;

public class Lib_Position {

	/**
	 * The middle column is caught by isVertical, so TOP and BOTTOM give CENTER_2. Any other value,
	 * including null, gives null.
	 */
	public static POSITION_H getHorizontal( POSITION p ) {
		if( isLeft( p ) ) return POSITION_H.LEFT;
		if( isVertical( p ) ) return POSITION_H.CENTER_2;
		if( isRight( p ) ) return POSITION_H.RIGHT;
		return null;
	}

	/**
	 * The middle row is caught by isHorizontal, so LEFT and RIGHT give CENTER_2.
	 */
	public static POSITION_V getVertical( POSITION p ) {
		if( isTop( p ) ) return POSITION_V.TOP;
		if( isHorizontal( p ) ) return POSITION_V.CENTER_2;
		if( isBottom( p ) ) return POSITION_V.BOTTOM;
		return null;
	}


	public static boolean isBottom( POSITION p ) {
		if( p==POSITION.BOTTOM || p==POSITION.BOTTOM_LEFT || p==POSITION.BOTTOM_RIGHT ) return true;
		return false;
	}

	public static boolean isHorizontal( POSITION p ) {
		// True only for the middle row, not for every position that has a horizontal part.
		if( p==POSITION.LEFT || p==POSITION.CENTER_2 || p==POSITION.RIGHT ) return true;
		return false;
	}

	public static boolean isLeft( POSITION p ) {
		if( p==POSITION.LEFT || p==POSITION.TOP_LEFT || p==POSITION.BOTTOM_LEFT ) return true;
		return false;
	}

	public static boolean isRight( POSITION p ) {
		if( p==POSITION.RIGHT || p==POSITION.TOP_RIGHT || p==POSITION.BOTTOM_RIGHT ) return true;
		return false;
	}

	public static boolean isTop( POSITION p ) {
		if( p==POSITION.TOP || p==POSITION.TOP_LEFT || p==POSITION.TOP_RIGHT ) return true;
		return false;
	}

	public static boolean isVertical( POSITION p ) {
		// True only for the middle column: TOP, CENTER_2 and BOTTOM.
		if( p==POSITION.TOP || p==POSITION.CENTER_2 || p==POSITION.BOTTOM ) return true;
		return false;
	}


	// ----------------------------------------


	public static <T> T selectH( POSITION_H ph, T ifLeft, T ifCenter, T ifRight ) {
		// A null part matches no branch and ends in Err.impossible.
		if( ph == POSITION_H.LEFT ) return ifLeft;
		if( ph == POSITION_H.CENTER_2 ) return ifCenter;
		if( ph == POSITION_H.RIGHT ) return ifRight;
		throw Err.impossible( ph );
	}

	public static <T> T selectV( POSITION_V pv, T ifTop, T ifCenter, T ifBottom ) {
		if( pv == POSITION_V.TOP ) return ifTop;
		if( pv == POSITION_V.CENTER_2 ) return ifCenter;
		if( pv == POSITION_V.BOTTOM ) return ifBottom;
		throw Err.impossible( pv );
	}

	public static ALIGN toAlign( POSITION_H pos ) {
		// Anything other than LEFT or RIGHT, null included, becomes CENTER.
		return pos == POSITION_H.LEFT ? ALIGN.LEFT : pos == POSITION_H.RIGHT ? ALIGN.RIGHT : ALIGN.CENTER;
	}

	public static VALIGN toAlign( POSITION_V pos ) {
		return pos == POSITION_V.TOP ? VALIGN.TOP : pos == POSITION_V.BOTTOM ? VALIGN.BOTTOM : VALIGN.CENTER;
	}

	public static POSITION combine( POSITION_H posH, POSITION_V posV ) {
		// A posV other than TOP or BOTTOM, null included, selects the middle row. For example,
		// (LEFT, CENTER_2) gives LEFT.
		if( posH == POSITION_H.LEFT ) return posV == POSITION_V.TOP ? POSITION.TOP_LEFT : posV == POSITION_V.BOTTOM ? POSITION.BOTTOM_LEFT : POSITION.LEFT;
		if( posH == POSITION_H.CENTER_2 ) return posV == POSITION_V.TOP ? POSITION.TOP : posV == POSITION_V.BOTTOM ? POSITION.BOTTOM : POSITION.CENTER_2;
		if( posH == POSITION_H.RIGHT ) return posV == POSITION_V.TOP ? POSITION.TOP_RIGHT : posV == POSITION_V.BOTTOM ? POSITION.BOTTOM_RIGHT : POSITION.RIGHT;
		throw Err.impossible( posH, posV );
	}
}
