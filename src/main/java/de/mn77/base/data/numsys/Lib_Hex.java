/*
 * Converts byte arrays to hex text, two characters per byte, and back, and parses hex into an int.
 * Decoding takes the letter base as a char code, 65 for 'A' or 97 for 'a', so letters must match
 * the case of the variant called; hexStringToBytes uppercases first so it accepts both.
 */
package de.mn77.base.data.numsys;

import de.mn77.base.sys.MOut;

public class Lib_Hex {

	public static String bytesToHexHighString(final byte[] data) {
		return Lib_Hex.iBytesToHexString(NumSys_Hex.charsHigh, data);
	}

	public static String bytesToHexLowString(final byte[] data) {
		return Lib_Hex.iBytesToHexString(NumSys_Hex.charsLow, data);
	}

	public static String bytesToHexString(final byte[] data) {
		return Lib_Hex.bytesToHexHighString(data);
	}

	public static byte[] hexHighStringToBytes(final String data) {
		return Lib_Hex.iHexStringToBytes(65, data);
	}

	public static byte[] hexLowStringToBytes(final String data) {
		return Lib_Hex.iHexStringToBytes(97, data);
	}

	public static byte[] hexStringToBytes(final String data) {
		return Lib_Hex.iHexStringToBytes(65, data.toUpperCase());
	}

	public static void main(final String[] args) {
		final byte[] data = "Entwickeln Sie \uD834\uDD1E mit V€rgnügen".getBytes();
		final String s = Lib_Hex.bytesToHexHighString(data);
		MOut.print(s);
		MOut.echo(NumSys_Hex.toHex(data[0]));
		MOut.print(NumSys_Hex.toHex(data[1]));

		final byte[] ba = Lib_Hex.hexHighStringToBytes(s);
		final String s2 = new String(ba);
		MOut.print(s2);
	}

	/**
	 * Works from the last digit leftward while multi grows by 16: "1F" gives 15*1 + 1*16 = 31.
	 * Either letter case works, other characters throw, and an empty string gives 0. Eight-digit
	 * values above 7FFFFFFF come out negative, and digits beyond the eighth from the right add
	 * nothing because multi overflows to 0.
	 */
	public static int hexToInt(final String hex) {
		int multi = 1;
		int sum = 0;

		for(int i = hex.length() - 1; i >= 0; i--) {
			final char c = hex.charAt(i);
			if(c >= '0' && c <= '9')
				sum += (c - '0') * multi;
			else
				switch(c) {
					case 'a':
					case 'A':
						sum += 10 * multi;
						break;
					case 'b':
					case 'B':
						sum += 11 * multi;
						break;
					case 'c':
					case 'C':
						sum += 12 * multi;
						break;
					case 'd':
					case 'D':
						sum += 13 * multi;
						break;
					case 'e':
					case 'E':
						sum += 14 * multi;
						break;
					case 'f':
					case 'F':
						sum += 15 * multi;
						break;
					default:
						throw new NumberFormatException("Malformed hex number: " + hex);
				}
			multi *= 16;
		}
		return sum;
	}


	// --- Implementierung ---


	// (b | 1111_0000) ^ 1111_0000 = 0000_xxxx
	private static String iBytesToHexString(final char[] chars, final byte[] data) {
		// byte > char: When the Least-Sign is above 2^7, the Identifier goes into -
		final StringBuilder sb = new StringBuilder(data.length * 2);
		// Negative bytes are lifted into 128..255 first. OR-ing 0xf0 and then XOR-ing it clears
		// the upper bits and leaves the low nibble: for 0x3A = 58, 58 >> 4 = 3 and (58 | 0xf0) ^
		// 0xf0 = 10.
		for(final byte b : data)
			if(b < 0) {
				sb.append(chars[(b + 256) >> 4]);
				sb.append(chars[(b + 256 | 0xf0) ^ 0xf0]);
			}
			else {
				sb.append(chars[b >> 4]);
				sb.append(chars[(b | 0xf0) ^ 0xf0]);
			}
		return sb.toString();
	}

	private static byte[] iHexStringToBytes(final int letterA, final String data) {
		final byte[] result = new byte[data.length() / 2]; // 2 Bytes Text -> 1 Byte data
		int pointer = 0;
		for(int i = 0; i < data.length(); i = i + 2) {
			byte b = 0;
			final char c0 = data.charAt(i);
			final char c1 = data.charAt(i + 1);

			if(c0 >= '0' && c0 <= '9')
				b += c0 - '0';
			else
				b += c0 - letterA + 10;

			// The cast turns a high nibble of 8 or more negative, which still gives the right
			// bits: "FF" gives 240, stored as -16, plus 15 = -1, i.e. 0xFF. An odd-length string
			// throws at charAt(i + 1) for its last pair.
			b = (byte)(b << 4);

			if(c1 >= '0' && c1 <= '9')
				b += c1 - '0';
			else
				b += c1 - letterA + 10;

			result[pointer] = b;
			pointer++;
		}

		return result;
	}

}
