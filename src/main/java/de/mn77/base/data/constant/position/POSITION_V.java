package de.mn77.base.data.constant.position;

/**
 * A vertical position: top row, middle row or bottom row.
 */
public interface POSITION_V extends POSITION {

	POSITION_V TOP      = POSITION.TOP;
	// The same value as POSITION.CENTER_2
	POSITION_V CENTER_2 = (POSITION_V)POSITION.CENTER_2;
	POSITION_V BOTTOM   = POSITION.BOTTOM;

}
