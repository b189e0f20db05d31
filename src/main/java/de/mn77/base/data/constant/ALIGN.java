package de.mn77.base.data.constant;

/**
 * Horizontal alignment of a text within a width.
 */
public enum ALIGN {
	LEFT,
	CENTER,
	RIGHT
}
