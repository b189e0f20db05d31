/*
 * Checks that FilterString.trim strips a character from both ends while keeping surrogate-pair and
 * variation-selector characters whole.
 */
package de.mn77.base.data.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.mn77.base.data.ComplexUnicodeChar;

import org.junit.jupiter.api.Test;

class FilterStringTest {

	@Test
	void trimComplexCharsCountsCharacters() {
		final ComplexUnicodeChar[] star = { new ComplexUnicodeChar('*') };
		assertEquals("a\u2764\uFE0Fb\uD83D\uDE00", FilterString.trim("**a\u2764\uFE0Fb\uD83D\uDE00**", star, true, true));
	}

}
