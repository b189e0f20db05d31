package de.mn77.base.data.util;

import de.mn77.base.data.ComplexUnicodeChar;
import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.numsys.Lib_Hex;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;
import de.mn77.base.sys.MOut;

import java.util.List;

/**
 * ONLY UTF-16 (not 8!)
 */
public class Lib_Unicode {

	/**
	 * Splits unicode code-point 'cp' into 1 or 2 char-parts:
	 * U+10FFFF -> "hl" in UTF-16
	 */
	public static String cpToUTF16(int cp) {
		// Code points below 0x10000 fit one char; a surrogate value in this range is returned as a
		// lone char.
		if(cp < 0x010000)
			return "" + (char)cp;
		else {
			// Example 0x1D11E: minus 0x10000 gives 0xD11E; its low 10 bits 0x11E give low 0xDD1E,
			// and the upper bits 0x34 give high 0xD834.
			cp -= 0x010000;
			int m = cp % 0x0400;
			final char low = (char)(m + 0xdc00);
			final char high = (char)((cp - m) / 0x0400 + 0xd800);
			// High surrogate first, as UTF-16 requires.
			return "" + high + low;
		}
	}

	/**
	 * Splits unicode code-point 'cp' into 1 to 4 char-parts.
	 * cp from 0x10000 to 0x10FFFF
	 * For sure: prefere this:
	 * String.valueOf(Integer) -> then:
	 * byte[] = String.getBytes()
	 */
	public static String cpToUTF8(int cp) {

		// Each returned char carries one UTF-8 byte value (0x00..0xFF), not a decodable character.
		// Below 0x80 the byte equals the code point.
		if(cp < 0x80)
			return "" + (char)cp;
		else if(cp < 0x800) {
			// BYTE 2: 110xxxxx -> ComplexUnicodeChar = 2, 11111/C0 = 0x1F
			int m = cp % 0x40; // & 00111111 / 3F = .../(110xxxxx)
			// Example 0xE9: the low six bits 0x29 give b2 0xA9, and the remaining 3 gives b1 0xC3.
			final char b2 = (char)(m + 0x80); // 10xxxxxx
			final char b1 = (char)((cp - m) / 0x40 + 0xc0); // & 11000000 /  0xF * 0x40 / 0xC0 = 110xxxxx
			return "" + b1 + b2;
		}
		else if(cp < 0x10000) {
			// BYTE 3: 1110xxxx
			int m = cp % 0x40;
			// Bytes are built from the low six bits upward, so the last byte is computed first.
			final char b3 = (char)(m + 0x80); // 10xxxxxx
			cp = (cp - m) / 0x40;
			m = cp % 0x40;
			final char b2 = (char)(m + 0x80);
			cp = (cp - m) / 0x40;
			final char b1 = (char)(cp + 0xe0);
			return "" + b1 + b2 + b3;
		}
		else { // 0x10000 to 0x10FFFF, // BYTE 4: 11110xxx
			// Example 0x1D11E yields b1..b4 = 0xF0 0x9D 0x84 0x9E.
			int m = cp % 0x40;
			final char b4 = (char)(m + 0x80); // 10xxxxxx
			cp -= m;
			cp = cp / 0x40;
			m = cp % 0x40;
			final char b3 = (char)(m + 0x80); // 10xxxxxx
			cp -= m;
			cp = cp / 0x40;
			m = cp % 0x40;
			final char b2 = (char)(m + 0x80); // 10xxxxxx
			cp -= m;
			cp = cp / 0x40;
			final char b1 = (char)(cp + 0xf0); // 11110xxx
			return "" + b1 + b2 + b3 + b4;
		}
	}

	/**
	 * The number of codepoints in this string.
	 * Not only Characters inside Surrogate-Pairs are counted.
	 * Variation-Selectors are ignored.
	 */
	public static int length(final String s) {
		final char[] chars = s.toCharArray();
		final int sLen = s.length();
		int result = sLen;
		for(int i = 0; i < sLen; i++) {
			final char ch = chars[i];
			// The i + 1 bound keeps a trailing high surrogate from reading past the array; such a
			// surrogate is counted as one.
			if(i + 1 < sLen && Character.isHighSurrogate(ch) && Character.isLowSurrogate(chars[i + 1])) {
				final int cp = Character.codePointAt(chars, i);
				result--;
				// Skips the low half so it is not examined again on its own.
				i++;
				if(isVariationSelector(cp))
					result--;
			}
			else if(isVariationSelector(ch))
				result--;
		}
		return result;
	}

	/**
	 * Index must be inside this string, not inside a Surrogat-Pair or a Variation-Selector!
	 */
	public static ComplexUnicodeChar charAt(final String s, final int index) {
		// Counts visible characters; a variation selector directly after a code point belongs to
		// it. A negative index or one past the last character ends in the exception.
		int curIndex = 0;
		final int sLen = s.length();
		int codepoint = -1, cpCharCount = -1;
		VarSelResult buffer = null;
		int sIdx = 0;
		while(sIdx < sLen) {
			if(buffer == null) {
				codepoint = s.codePointAt(sIdx);
				cpCharCount = Character.charCount(codepoint);
			}
			else {
				codepoint = buffer.value;
				cpCharCount = buffer.charCount;
			}
			sIdx += cpCharCount;
			buffer = null;
			if(sIdx < sLen) {
				// Look-ahead: the next code point is read once. If it is no selector, it stays in
				// 'buffer' and becomes the next base without a second codePointAt.
				buffer = Lib_Unicode.iCheckVariationSelector(s, sIdx);
				if(buffer.isVarSelector) {
					if(curIndex == index)
						return new ComplexUnicodeChar(codepoint, cpCharCount, buffer.value, buffer.charCount);
					// The selector is consumed with its base so it never gets an index of its own.
					sIdx += buffer.charCount;
					buffer = null;
				}
			}
			if(curIndex == index)
				return new ComplexUnicodeChar(codepoint, cpCharCount);
			curIndex++;
		}
		throw Err.invalid("Index out of string");
	}

	/**
	 * Simplified means no variation-selector checking
	 */
	public static boolean cpIsComplex(final int cp) {
		// True only for supplementary code points, which take two chars.
		if(Character.charCount(cp) == 2)
			return true;
		return false;
	}


	/**
	 * 0x1D11E lies above 0xFFFF, so both encoders take their multi-char branch. getBytes uses the
	 * platform default charset.
	 */
	public static void main(final String[] args) {
		final int i = Lib_Hex.hexToInt("1d11e");
		MOut.print(i);

		final String s16 = Lib_Unicode.cpToUTF16(i);
		MOut.print("--------", s16, s16.length(), s16.getBytes());

		final String s8 = Lib_Unicode.cpToUTF8(i);
		MOut.print("--------", s8, s8.length(), s8.getBytes());
	}

	/**
	 * 'value' holds the code point read at the position whether or not it is a selector, so
	 * callers can reuse it as look-ahead.
	 */
	private record VarSelResult(boolean isVarSelector, int value, int charCount) {
	}


	public static final int parseUnicodeToCP(final String s) {
		final char c0 = Lib_Unicode.parseUnicodeToChar(s);
		if(Character.isHighSurrogate(c0)) {
			final char c1 = Lib_Unicode.parseUnicodeToChar(s.substring(6));
			final char[] chars = new char[] {c0, c1};
			return Character.codePointAt(chars, 0);
		}
		else
			return c0;
	}

	public static final char parseUnicodeToChar(final String s) {
		if(s.length() < 6)
			throw new Err_Runtime("Invalid unicode sentence", s);
		// The first two chars are skipped unchecked. The next four must be hex or parseInt throws
		// NumberFormatException. Chars from position 6 on are ignored.
		return (char)Integer.parseInt(s.substring(2, 6), 16);
	}

	/**
	 * Transform codepoint to unicode-string: \u0C0D
	 * For surrogate code-points there will be more than 1 unicode-section
	 */
	public static final String cpToUnicode(final int codepoint) {
		final StringBuilder sb = new StringBuilder();
		// Character.toChars throws for values outside the code point range. A supplementary value
		// gives two sections, high surrogate first.
		for(final char c : Character.toChars(codepoint)) {
			sb.append("\\u");
			// OR with 0x10000 forces five hex digits, so dropping the first leaves four
			// zero-padded ones: 0x41 gives "10041", then "0041".
			sb.append(Integer.toHexString(c | 0x10000).substring(1).toUpperCase());
		}
		return sb.toString();
	}

	/**
	 * Transform a simple char to unicode-string: \u0C0D
	 */
	public static final String charToUnicode(final char c) {
		return "\\u" + Integer.toHexString(c | 0x10000).substring(1).toUpperCase();
	}

	/**
	 * With Emojis: VERY SLOW!!!
	 * Only optimized for consecutive character segments.
	 * Donesn't split complex unicode chars in argument 'String s'
	 */
	public static String substring(final String s, final int startIndex) {
		// Variation selectors do not advance the index. The cut is at a char position reached by
		// whole code points, so surrogate pairs are never split. An index equal to the character
		// count returns "".
		int curIndex = 0;
		final int sLen = s.length();
		int codepoint = -1;
		int sIdx = 0;
		while(sIdx < sLen) {
			if(curIndex == startIndex && !isVariationSelector(s.codePointAt(sIdx)))
				return s.substring(sIdx);
			else {
				codepoint = s.codePointAt(sIdx);
				sIdx += Character.charCount(codepoint);
			}
			if(!isVariationSelector(codepoint))
				curIndex++;
		}
		if(curIndex == startIndex)
			return "";
		throw Err.invalid("Index out of string");
	}

	/**
	 * With Emojis: VERY SLOW!!!
	 * Only optimized for consecutive character segments.
	 * Donesn't split complex unicode chars in argument 'String s'
	 */
	public static String substring(final String s, final int startIndex, final int endIndex) {
		final int sLen = s.length();
		// An end before the start, or a start past the end, gives "" rather than an error.
		final int resultLen = endIndex - startIndex;
		if(resultLen == 0)
			return "";

		final StringBuilder sb = new StringBuilder();
		boolean active = false;

		int sIndex = 0;
		int currentIndex = 0;
		while(sIndex < sLen) {
			final int codepoint = s.codePointAt(sIndex);
			if(currentIndex >= endIndex) break;
			if(currentIndex == startIndex) active = true;
			if(active)
				sb.appendCodePoint(codepoint);
			// A selector right after the current code point is taken with it. It shares that index
			// and is copied only when the index is in range.
			if(sIndex + Character.charCount(codepoint) < sLen) {
				final int cp1 = s.codePointAt(sIndex + Character.charCount(codepoint));
				if(isVariationSelector(cp1)) {
					if(active) sb.appendCodePoint(cp1);
					sIndex += Character.charCount(cp1);
				}
			}
			sIndex += Character.charCount(codepoint);
			currentIndex++;
		}
		return sb.toString();
	}

	/**
	 * @return codepoint value
	 */
	public static int[] toCodepointArray(final String s) {
		final int strLen = s.length();
		// Unpaired surrogates count as one code point each, matching how codePointAt steps below,
		// so the array is filled exactly.
		final int resultLen = Character.codePointCount(s, 0, strLen);
		final int[] result = new int[resultLen];
		int resultPointer = 0;
		int sIndex = 0;
		while(sIndex < strLen) {
			int codepoint;
			codepoint = s.codePointAt(sIndex);
			result[resultPointer++] = codepoint;
			sIndex += Character.charCount(codepoint);
		}
		return result;
	}

	/**
	 * With Emojis: SLOW!
	 */
	public static String reverse(final String s) {
		// Reversing whole items keeps surrogate pairs and trailing selectors in their inner order.
		final List<ComplexUnicodeChar> chars = Lib_Unicode.toComplexCharList(s);
		final StringBuilder sb = new StringBuilder(s.length());
		for(int i = chars.size() - 1; i >= 0; i--)
			sb.append(chars.get(i).getChars());
		return sb.toString();
	}

	public static int indexOf(final String s, final String search) {
		return Lib_Unicode.indexOf(s, search, 0);
	}

	/**
	 * With Emojis: VERY SLOW!!!
	 * Only optimized for consecutive character segments.
	 * Donesn't split complex unicode chars in argument 'String s'
	 */
	public static int indexOf(final String s, final String search, final int offset) {
		// 'offset' skips variation selectors, but the result comes from String.indexOf: a UTF-16
		// char index, or -1 when 'search' is absent. Reaching the end before 'offset' throws, so
		// an empty 's' throws for any offset.
		final int sLen = s.length();
		int curIndex = 0;

		int sIdx = 0;
		while(sIdx < sLen) {
			if(curIndex == offset)
				return s.indexOf(search, sIdx);
			else {
				final int codepoint = s.codePointAt(sIdx);
				sIdx += Character.charCount(codepoint);
				if(!isVariationSelector(codepoint))
					curIndex++;
			}
		}
		throw Err.invalid("Search string not found");
	}

	public static boolean isVariationSelector(final int cp) {
		// Matches only FE00..FE0F; the supplement block from 0xE0100 is not included.
		if(cp >= 0xfe00 && cp <= 0xfe0f)
			return true;
		return false;
	}

	/**
	 * return Value will be the VS-codepoint
	 */
	private static VarSelResult iCheckVariationSelector(final String s, final int sIdx) {
		final int codepoint = s.codePointAt(sIdx);
		final int count = Character.charCount(codepoint);
		final boolean isVarSelector = Lib_Unicode.isVariationSelector(codepoint);
		return new VarSelResult(isVarSelector, codepoint, count);
	}

	public static String width(final String s, final int width, final char fill, final ALIGN align, final boolean cutOverflow) {
		Err.ifTooSmall(0, width);
		Err.ifNull(s, align);

		// Widths count characters as length() does. A longer 's' is cut only with 'cutOverflow';
		// otherwise the negative space adds no fill and 's' is returned unchanged.
		final int len = Lib_Unicode.length(s);
		if(len == width) return s;
		if(cutOverflow && len > width)
			return Lib_Unicode.substring(s, 0, width);

		final StringBuilder sb = new StringBuilder(width);
		int left = 0;
		int right = 0;
		final int space = width - len;

		switch(align) {
			case LEFT:
				right = space;
				break;
			case CENTER:
				// An odd space puts the extra fill on the right: a space of 5 gives left 2, right
				// 3.
				left = (int)Math.floor(space / 2.0);
				right = (int)Math.ceil(space / 2.0);
				break;
			case RIGHT:
				left = space;
				break;
			// Any other ALIGN value adds no padding.
			default:
				break;
		}

		for(int i = 0; i < left; i++)
			sb.append(fill);
		sb.append(s);
		for(int i = 0; i < right; i++)
			sb.append(fill);

		return sb.toString();
	}

	public static List<ComplexUnicodeChar> toComplexCharList(final String s) {
		final SimpleList<ComplexUnicodeChar> result = new SimpleList<>();
		final int sLen = s.length();
		int codepoint = -1, cpCharCount = -1;
		VarSelResult cpBuffer = null, vsBuffer = null, tmpBuffer = null;
		ComplexUnicodeChar item = null;
		int sIdx = 0;
		// Same look-ahead as charAt: a following non-selector waits in cpBuffer as the next base,
		// and a selector is merged into the current item.
		while(sIdx < sLen) {
			if(cpBuffer == null) {
				codepoint = s.codePointAt(sIdx);
				cpCharCount = Character.charCount(codepoint);
			}
			else {
				codepoint = cpBuffer.value;
				cpCharCount = cpBuffer.charCount;
			}
			sIdx += cpCharCount;
			cpBuffer = null;
			vsBuffer = null;
			if(sIdx < sLen) {
				tmpBuffer = Lib_Unicode.iCheckVariationSelector(s, sIdx);
				if(tmpBuffer.isVarSelector) {
					vsBuffer = tmpBuffer;
					sIdx += vsBuffer.charCount;
				}
				else
					cpBuffer = tmpBuffer;
			}
			item = vsBuffer == null
				? new ComplexUnicodeChar(codepoint, cpCharCount)
				: new ComplexUnicodeChar(codepoint, cpCharCount, vsBuffer.value, vsBuffer.charCount);
			result.add(item);
		}
		return result;
	}

	public static boolean isControlChar(final int cp) {
		// Besides C0, DEL and C1, also reports variation selectors, surrogates and noncharacters
		// as true.
		if(cp < 0x20) return true;
		if(cp > 0x1f && cp < 0x7f) return false; // Normale ASCII Zeichen
		if(cp >= 0x7f && cp <= 0x9f) return true; // Control Chars
		if(cp >= 0x180b && cp <= 0x180d) return true; // Mongolian Variant Selectors
		if(cp >= 0xfe00 && cp <= 0xfe0f) return true; // Variant Selectors
		if(cp >= 0xe0100 && cp <= 0xe01ef) return true; // Variant Selectors Supplement

		// Additional rules
		if(cp >= 0xD800 && cp <= 0xDFFF) return true; // Surrogate
		if(cp >= 0xFDD0 && cp <= 0xFDEF) return true; // Noncharacters
		// The last two code points of each listed plane are noncharacters.
		if(cp == 0xFFFE || cp == 0xFFFF) return true;
		if(cp == 0x1FFFE || cp == 0x1FFFF) return true;
		if(cp == 0x2FFFE || cp == 0x2FFFF) return true;
		if(cp == 0x3FFFE || cp == 0x3FFFF) return true;
		if(cp == 0x4FFFE || cp == 0x4FFFF) return true;
		if(cp == 0x5FFFE || cp == 0x5FFFF) return true;
		if(cp == 0x6FFFE || cp == 0x6FFFF) return true;
		if(cp == 0x7FFFE || cp == 0x7FFFF) return true;
		if(cp == 0x8FFFE || cp == 0x8FFFF) return true;
		if(cp == 0x9FFFE || cp == 0x9FFFF) return true;
		if(cp == 0x10FFFE || cp == 0x10FFFF) return true;
		return false;
	}
}
