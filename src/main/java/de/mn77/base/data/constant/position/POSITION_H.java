package de.mn77.base.data.constant.position;

/**
 * A horizontal position: left column, middle column or right column.
 */
public interface POSITION_H extends POSITION {

	POSITION_H LEFT     = POSITION.LEFT;
	// The same value as POSITION.CENTER_2
	POSITION_H CENTER_2 = (POSITION_H)POSITION.CENTER_2;
	POSITION_H RIGHT    = POSITION.RIGHT;

}
