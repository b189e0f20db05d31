/*
 * Checks that CutString.between returns the text between two markers, and an empty string when the
 * start marker is absent.
 */
package de.mn77.base.data.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CutStringTest {

	@Test
	void betweenMarkers() {
		assertEquals("cd", CutString.between("abcdef", "b", "e"));
		assertEquals("", CutString.between("abcdef", "x", "e"));
	}

}
