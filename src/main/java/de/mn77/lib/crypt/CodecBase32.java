package de.mn77.lib.crypt;

import de.mn77.base.data.struct.atomic.ByteList;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;

public class CodecBase32 {

	public static final char[]	charsBase32hex	= "0123456789ABCDEFGHIJKLMNOPQRSTUV".toCharArray();
	public static final char[]	charsBase32		= "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".toCharArray();


	/** The input chars may be from A-Z and 2-7 */
	public static byte[] decodeToBytes(final String source) {
		return CodecBase32.decode(CodecBase32.charsBase32, source);
	}

	/** The input chars may be from 0-9 and A-V */
	public static byte[] decodeToBytesHex(final String source) {
		return CodecBase32.decode(CodecBase32.charsBase32hex, source);
	}

	/** The input chars may be from A-Z and 2-7 */
	public static String decodeToString(final String source) {
		final byte[] ba = CodecBase32.decode(CodecBase32.charsBase32, source);
		return new String(ba);
	}

	/** The input chars may be from 0-9 and A-V */
	public static String decodeToStringHex(final String source) {
		final byte[] ba = CodecBase32.decode(CodecBase32.charsBase32hex, source);
		return new String(ba);
	}

	/** The result chars will be from A-Z and 2-7 */
	public static String encode(final byte[] source) {
		return CodecBase32.encode(CodecBase32.charsBase32, source);
	}

	/** The result chars will be from A-Z and 2-7 */
	public static String encode(final String source) {
		// getBytes and new String both use the platform default charset.
		final byte[] ba = source.getBytes();
		return CodecBase32.encode(CodecBase32.charsBase32, ba);
	}

	/** The result chars will be from 0-9 and A-V */
	public static String encodeHex(final byte[] source) {
		return CodecBase32.encode(CodecBase32.charsBase32hex, source);
	}

	/** The result chars will be from 0-9 and A-V */
	public static String encodeHex(final String source) {
		final byte[] ba = source.getBytes();
		return CodecBase32.encode(CodecBase32.charsBase32hex, ba);
	}


	public static void main(final String[] args) {
		CodecBase32.test("");
		CodecBase32.test("f");
		CodecBase32.test("fo");
		CodecBase32.test("foo");
		CodecBase32.test("foob");
		CodecBase32.test("fooba");
		CodecBase32.test("foobar");
		CodecBase32.test("Bitte beachten Sie auch die Hinweise unter: Encoding / Codepage / Charset.");
	}


// PRIVATE


	private static byte[] decode(final char[] charsX, final String source) {

		if(source.length() == 0) return new byte[0];
		// Each 8-char block holds 40 bits (8 x 5), which is exactly 5 bytes, so only whole blocks
		// are accepted. An empty source returns an empty array before this check.
		if(source.length() % 8 != 0) throw Err.invalid("Invalid source to decode. The length must be divisible by 8!");

		final ByteList bl = new ByteList();

		final char[] ca = source.toCharArray();

		// ca-loop
		int pCa = 0;
		// left counts the bits of the current char that are not yet copied into a byte (0 to 5).
		int left = 5;
		char c = 0;
		byte b = 0;
		byte needed = 8;

		while(pCa < ca.length - 1 || pCa == ca.length - 1 && left > 0) {
			c = ca[pCa];
			// Padding '=' ends decoding, so any bits after the last full byte are dropped.
			if(c == '=') break;

			needed = 8;
			if(left == 0) left = 5;
			b = CodecBase32.indexOf(charsX, c);
			// Moves the unused bits of the current char to the top of the byte. For example, with
			// left 5 the char fills bits 7 to 3.
			b <<= 8 - left;
			needed -= left;

			// while-loop
			while(needed > 0) {
				pCa++;

				c = ca[pCa];
				if(c == '=') break;
				left = 5;

				byte b2 = CodecBase32.indexOf(charsX, c);
				// If more than 5 bits are still needed, the whole char moves up. If fewer are
				// needed, only the top bits are taken, and the rest stay in left for the next
				// byte.
				if(needed > 5)
					b2 <<= needed - 5;
				else if(needed < 5) b2 >>= 5 - needed;
				b += b2;

				left -= needed;
				needed -= 5;
				if(needed <= 0)
					bl.add(b);
			}
			if(left == 0) pCa++;
		}
		return bl.toArray();
	}

	private static String encode(final char[] charsX, final byte[] source) {

		if(source.length == 0) return "";

		final StringBuilder sb = new StringBuilder();

		int pBa = 0;
		int pBit = 0;
		byte b = 0;
		// pBit is the bit offset within the current byte. Up to offset 3, a 5-bit group fits
		// inside that one byte.
		while(pBa < source.length - 1 || pBa == source.length - 1 && pBit <= 3) {
			b = source[pBa];
			if(pBit <= 3) {
				b >>= 3 - pBit;
				// Java shifts bytes as signed ints. The compound assignment narrows back to byte,
				// which clears bits 5 to 7 and leaves a value from 0 to 31.
				b -= b & 0b11100000;
			}
			else {
				b <<= pBit - 3;
				b -= b & 0b11100000;
				byte b2 = source[pBa + 1];
				// Unsigned shift, so only the upper bits of the next byte are taken
				b2 = (byte)((b2 & 0xFF) >> (11 - pBit));
				b += b2;
			}
			sb.append(charsX[b]);

			pBit += 5;
			if(pBit >= 8) {
				pBit -= 8;
				pBa++;
			}
		}
		// 1 to 4 bits of the last byte are left over. They are padded with zero bits on the right.
		if(pBa == source.length - 1 && pBit <= 7) {
			b = source[pBa];
			b <<= pBit - 3;
			b -= b & 0b11100000;
			sb.append(charsX[b]);
		}
		// Pads to a full 8-char block. For example, "f" gives "MY======" and "foo" gives
		// "MZXW6===".
		while(sb.length() % 8 > 0)
			sb.append('=');
		return sb.toString();
	}

	private static byte indexOf(final char[] chars, final char need) {
		// Any '=' still reached counts as zero bits.
		if(need == '=') return 0; // As is fills the left side of the 40-Bit block.
		for(byte i = 0; i < chars.length; i++)
			if(chars[i] == need) return i;
		throw Err.invalid("Invalid char: " + need);
	}

	private static void test(final String s) {
		final String fe = CodecBase32.encode(s);
		final String fd = CodecBase32.decodeToString(fe);
		MOut.print("-----", s, fe, fd);
	}

}
