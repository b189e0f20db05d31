/*
 * Manual check that prints a binary form and round-trips a text holding a surrogate pair and
 * non-ASCII letters through UTF-8, by both the String and the Charset/ByteBuffer route, and then
 * through UTF-16.
 */
package de.mn77.base.data.numsys._test;

import de.mn77.base.data.numsys.NumSys_Binary;
import de.mn77.base.sys.MOut;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class Test_Binary {

	public static void main(final String[] args) {
		MOut.print(NumSys_Binary.toBin(53534));


		final String rawString = "Entwickeln Sie \uD834\uDD1E mit V€rgnügen";

		// Sending/Converting a String to a byte array
		final byte[] bytes = rawString.getBytes(StandardCharsets.UTF_8);

		// Constructing/Converting a String from a byte array with UTF8
		final String utf8EncodedString1 = new String(bytes, StandardCharsets.UTF_8);

		final ByteBuffer buffer = StandardCharsets.UTF_8.encode(rawString);
		final String utf8EncodedString2 = StandardCharsets.UTF_8.decode(buffer).toString();

		MOut.temp(rawString, utf8EncodedString1, utf8EncodedString2);


		final byte[] bytes16 = rawString.getBytes(StandardCharsets.UTF_16);
		final String utf16EncodedString = new String(bytes16, StandardCharsets.UTF_16);
		MOut.temp(utf16EncodedString);


		final byte[] ba = new byte[4];
		ba[0] = 0;
		ba[1] = 1;
		ba[2] = (byte)(256 - 47); //0xd1
		ba[3] = (byte)(255 - 225); //0x1e

		// The UTF_16 charset reads these four bytes as big-endian because they begin with no
		// byte-order mark, so they decode into two 16-bit units.
		final String utf16EncodedString2 = new String(ba, StandardCharsets.UTF_16);
		MOut.temp(utf16EncodedString2);
	}

}
