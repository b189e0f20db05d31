package de.mn77.base.data.constant.position._test;

import de.mn77.base.data.constant.position.POSITION;
import de.mn77.base.data.constant.position.POSITION_H;
import de.mn77.base.data.constant.position.POSITION_V;

/**
 * This only has to compile: each call shows which constant is accepted as which enum type. The
 * methods do nothing at runtime.
 */
public class Test_Position {
	public static void main( String[] args ) {
		test1( POSITION.LEFT ); // POSITION and POSITION_H ok
		test2( POSITION_V.TOP );// POSITION_V ok
		test3( POSITION.BOTTOM_RIGHT ); // POSITION only ok
		test3( POSITION.CENTER_2 ); // POSITION only ok
	}

	private static void test1( POSITION_H pos ) {}

	private static void test2( POSITION_V pos ) {}

	private static void test3( POSITION pos ) {}
}
