package de.mn77.base.data.constant;

/**
 * Vertical alignment within a height.
 */
public enum VALIGN {
	TOP,
	CENTER,
	BOTTOM
}
