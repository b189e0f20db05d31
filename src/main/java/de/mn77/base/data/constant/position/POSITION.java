package de.mn77.base.data.constant.position;

/**
 * One of the nine positions of a 3x3 grid. LEFT and RIGHT are also horizontal positions, TOP and
 * BOTTOM also vertical ones. The corners and CENTER_2 are positions only.
 */
public interface POSITION {

	POSITION   TOP_LEFT     = Position9.TOP_LEFT;
	POSITION_V TOP          = Position9.TOP;
	POSITION   TOP_RIGHT    = Position9.TOP_RIGHT;
	POSITION_H LEFT         = Position9.LEFT;
	POSITION   CENTER_2     = Position9.CENTER_2;
	POSITION_H RIGHT        = Position9.RIGHT;
	POSITION   BOTTOM_LEFT  = Position9.BOTTOM_LEFT;
	POSITION_V BOTTOM       = Position9.BOTTOM;
	POSITION   BOTTOM_RIGHT = Position9.BOTTOM_RIGHT;

}

/**
 * The nine values behind the constants. The center is one value for POSITION, POSITION_H and
 * POSITION_V, so Lib_Position answers alike for each of its three names.
 */
enum Position9 implements POSITION_H, POSITION_V {
	TOP_LEFT, TOP, TOP_RIGHT,
	LEFT, CENTER_2, RIGHT,
	BOTTOM_LEFT, BOTTOM, BOTTOM_RIGHT
}
