/*
 * Represents one user-visible character as a Unicode codepoint plus an optional variation
 * selector, together with the number of UTF-16 chars each part takes. The counts decide whether
 * the selector is emitted and whether the character counts as complex. Ordering, equality and
 * hashing use only the codepoint and the selector. The char array is built once and then cached.
 */
package de.mn77.base.data;

import de.mn77.base.data.util.Lib_Compare;

public class ComplexUnicodeChar implements Comparable<ComplexUnicodeChar> {

	public final int codepoint;
	public final int cpCharCount;
	/**
	 * Set to -1 by the shorter constructors, with vsCharCount 0. A code path that wants to mean
	 * "no selector" needs both values.
	 */
	public final int varSelector;
	public final int vsCharCount;


	public ComplexUnicodeChar(final int codepoint) {
		// Character.charCount gives 2 for a supplementary codepoint such as U+1F600 and 1
		// otherwise.
		this(codepoint, Character.charCount(codepoint));
	}

	public ComplexUnicodeChar(final int codepoint, final int cpCharCount) {
		this(codepoint, cpCharCount, -1, 0);
	}

	public ComplexUnicodeChar(final int codepoint, final int cpCharCount, final int varSelector, final int vsCharCount) {
		this.codepoint = codepoint;
		this.cpCharCount = cpCharCount;
		this.varSelector = varSelector;
		this.vsCharCount = vsCharCount;
	}

	public int getCharCount() {
		return this.cpCharCount + this.vsCharCount;
	}

	public boolean hasVariationSelector() {return this.vsCharCount > 0;}


	private char[] chars = null;

	public char[] getChars() {
		// The cached array itself is returned, so a caller that changes it also changes later
		// results and toString.
		if(this.chars == null) {
			final char[] c1 = Character.toChars(this.codepoint);
			// Whether the selector is appended depends on vsCharCount, not on varSelector.
			if(this.vsCharCount > 0) {
				final char[] c2 = Character.toChars(this.varSelector);
				final char[] ct = new char[c1.length + c2.length];
				System.arraycopy(c1, 0, ct, 0, c1.length);
				System.arraycopy(c2, 0, ct, c1.length, c2.length);
				return this.chars = ct;
			}
			return this.chars = c1;
		}
		return this.chars;
	}

	@Override
	public String toString() {
		return new String(this.getChars());
	}

	@Override
	public int compareTo(final ComplexUnicodeChar o) {
		if(o == null) return -1;
		if(this.codepoint == o.codepoint) {
			if(this.varSelector == o.varSelector) return 0;
			// With equal codepoints, a character without a selector (-1) sorts before any
			// character that has one.
			return this.varSelector > o.varSelector ? 1 : -1;
		}
		if(Lib_Compare.isGreaterCodepoint(this.codepoint, o.codepoint)) return 1;
		return -1;
	}

	@Override
	public boolean equals(final Object o) {
		if(o == null) return false;
		if(!(o instanceof ComplexUnicodeChar)) return false;
		final ComplexUnicodeChar cuc = (ComplexUnicodeChar)o;
		if(this.codepoint == cuc.codepoint && this.varSelector == cuc.varSelector) return true;
		return false;
	}

	@Override
	public int hashCode() {
		return 31 * this.codepoint + this.varSelector;
	}

	public boolean isComplex() {
		// U+1F600 alone has a count of 2, so it is complex even without a selector.
		if(this.getCharCount() > 1) return true;
		return false;
	}
}
