/*
 * Checks that Lib_Unicode treats a character and its variation selector as one unit.
 */
package de.mn77.base.data.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;

import org.junit.jupiter.api.Test;

class Lib_UnicodeTest {

	@Test
	void substringKeepsSelectorWithItsCharacter() {
		// Counting ❤ with its selector as one character, index 2 is b, so the result is bc.
		assertEquals("bc", Lib_Unicode.substring("a\u2764\uFE0Fbc", 2));
		assertEquals("\uD83C\uDFF3\uFE0Fy", Lib_Unicode.substring("x\uD83C\uDFF3\uFE0Fyz", 1, 3));
	}

	@Test
	void equalCharsAreOneHashKey() {
		// Two equal ❤ units and two a make two distinct keys.
		assertEquals(2, new HashSet<>(Lib_Unicode.toComplexCharList("\u2764\uFE0Fa\u2764\uFE0Fa")).size());
	}

}
