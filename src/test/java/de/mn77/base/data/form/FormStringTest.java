/*
 * Checks FormString and FormNumber: quoting and unquoting with several quote and escape-prefix
 * characters, escaping and unescaping special characters, fitting a text to a width by padding or
 * cutting for each alignment, and zero-padding numbers. Most checks are round trips over TEXTS.
 */
package de.mn77.base.data.form;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.mn77.base.data.constant.ALIGN;

import org.junit.jupiter.api.Test;

class FormStringTest {

	/**
	 * Strings that stress quoting: lone and doubled quotes, trailing backslashes, an escape-like
	 * text with no real line break, CR LF, a tab, and the NUL and SUB control characters.
	 */
	private static final String[] TEXTS = {
		"", "it's \"quoted\"", "'", "\"", "back\\slash\\", "\\", "\\'", "\\n is no line break",
		"line\nbreak\r\nand\ttab", "''\"\"\\\\", "\0 and \u001A"
	};

	@Test
	void unquoteGivesQuotedTextBack() {
		// Each pair is a quote character and the prefix that escapes it; a prefix equal to the
		// quote means doubling, as in SQL.
		final char[][] quoteAndPrefix = { { '\'', '\'' }, { '"', '\\' }, { '"', '"' }, { '\'', '\\' } };
		for(final boolean escape : new boolean[]{ true, false })
			for(final char[] qp : quoteAndPrefix)
				for(final String s : FormStringTest.TEXTS) {
					final String quoted = FormString.quote(s, qp[0], qp[1], escape);
					// The quoted text is the failure message, so a failure shows which form broke.
					assertEquals(s, FormString.unquote(quoted, qp[0], qp[1]), quoted);
				}

		// Escaping really takes place.
		assertEquals("'it''s\\n\\ta\\\\b'", FormString.quote("it's\n\ta\\b", '\'', '\'', true));
		assertEquals("\"say \\\"a\\\\b\\\"\n\"", FormString.quote("say \"a\\b\"\n", '"', '\\', false));
		assertEquals("'it''s'", FormString.quoteForSQL("it's"));
	}

	@Test
	void escapeSpecialCharsIsUndone() {
		for(final String s : FormStringTest.TEXTS)
			assertEquals(s, FormString.unescapeSpecialChars(FormString.escapeSpecialChars(s, true, true)));
		assertEquals("a\\'b\"\\n", FormString.escapeSpecialChars("a'b\"\n", true, false));
		// An unknown escape is kept as it is.
		assertEquals("\\q\\", FormString.unescapeSpecialChars("\\q\\"));
	}

	@Test
	void widthPadsAndCutsForEachAlign() {
		assertEquals("ab...", FormString.width("ab", 5, '.', ALIGN.LEFT, false));
		// Width 5 minus 2 leaves 3 pad characters; centering puts one on the left and the odd one
		// on the right.
		assertEquals(".ab..", FormString.width("ab", 5, '.', ALIGN.CENTER, false));
		assertEquals("...ab", FormString.width("ab", 5, '.', ALIGN.RIGHT, false));

		assertEquals("abcd", FormString.width("abcdef", 4, '.', ALIGN.LEFT, true));
		// Cutting while centering keeps the start, like LEFT, whereas RIGHT keeps the end.
		assertEquals("abcd", FormString.width("abcdef", 4, '.', ALIGN.CENTER, true));
		assertEquals("cdef", FormString.width("abcdef", 4, '.', ALIGN.RIGHT, true));
		// Without the cut flag a too-long text is returned whole for every alignment.
		for(final ALIGN align : ALIGN.values())
			assertEquals("abcdef", FormString.width("abcdef", 4, '.', align, false));

		// Cuts count characters, not UTF-16 units
		assertEquals("ab", FormString.width("abcd\uD83D\uDE00", 2, ' ', ALIGN.LEFT, true));
		assertEquals("ab", FormString.width("abcd\uD83D\uDE00", 2, ' ', ALIGN.CENTER, true));
		assertEquals("cd", FormString.width("a\uD83D\uDE00bcd", 2, ' ', ALIGN.RIGHT, true));
	}

	@Test
	void numberWidthPadsWithZeros() {
		assertEquals("04", FormNumber.width(2, 4, false));
		// The sign counts toward the width: -5 at width 3 becomes -05.
		assertEquals("-05", FormNumber.width(3, -5, false));
		assertEquals("2024", FormNumber.width(2, 2024, false));
		// With the cut flag a longer number keeps its last digits: 2024 at width 2 gives 24.
		assertEquals("24", FormNumber.width(2, 2024, true));
	}

}
