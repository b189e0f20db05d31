/*
 * Checks that Lib_Position combines a horizontal and a vertical part into each of the nine
 * positions and splits each one back into the same two parts, and how null input is treated.
 */
package de.mn77.base.data.constant.position;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.base.error.Err_Runtime;

import org.junit.jupiter.api.Test;

class Lib_PositionTest {

	private static final POSITION_H[] H = { POSITION_H.LEFT, POSITION_H.CENTER_2, POSITION_H.RIGHT };
	private static final POSITION_V[] V = { POSITION_V.TOP, POSITION_V.CENTER_2, POSITION_V.BOTTOM };

	@Test
	void combineAndSplitEveryPosition() {
		// Rows follow V and columns follow H, so grid[row][col] belongs to H[col] with V[row]; row
		// 0 with col 2, for example, is TOP_RIGHT.
		final POSITION[][] grid = {
			{ POSITION.TOP_LEFT, POSITION.TOP, POSITION.TOP_RIGHT },
			{ POSITION.LEFT, POSITION.CENTER_2, POSITION.RIGHT },
			{ POSITION.BOTTOM_LEFT, POSITION.BOTTOM, POSITION.BOTTOM_RIGHT } };

		for(int row = 0; row < 3; row++)
			for(int col = 0; col < 3; col++) {
				final POSITION p = grid[row][col];
				assertSame(p, Lib_Position.combine(H[col], V[row]));
				assertSame(H[col], Lib_Position.getHorizontal(p));
				assertSame(V[row], Lib_Position.getVertical(p));
			}
	}

	@Test
	void nullInput() {
		assertNull(Lib_Position.getHorizontal(null));
		assertNull(Lib_Position.getVertical(null));
		// A null vertical part yields the horizontal position on its own, LEFT here, while a null
		// horizontal part throws.
		assertSame(POSITION.LEFT, Lib_Position.combine(POSITION_H.LEFT, null));
		assertThrows(Err_Runtime.class, () -> Lib_Position.combine(null, POSITION_V.TOP));
	}

}
