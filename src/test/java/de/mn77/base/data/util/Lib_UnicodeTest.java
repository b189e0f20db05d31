package de.mn77.base.data.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Lib_UnicodeTest {

	@Test
	void substringKeepsSelectorWithItsCharacter() {
		assertEquals("bc", Lib_Unicode.substring("a\u2764\uFE0Fbc", 2));
		assertEquals("\uD83C\uDFF3\uFE0Fy", Lib_Unicode.substring("x\uD83C\uDFF3\uFE0Fyz", 1, 3));
	}

}
