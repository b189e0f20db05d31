/*
 * Checks conversions between bytes, numbers and digit texts: hexadecimal in upper, lower and mixed
 * case, a base-64 number encoding, binary, and the inputs the base-64 code refuses.
 */
package de.mn77.base.data.numsys;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import de.mn77.base.error.Err_Runtime;

class Lib_HexTest {

	@Test
	void bytesAbove127RoundTrip() {
		// 0xFF, 0x80 and 0xA5 are negative as Java bytes, so these check that the sign does not
		// leak into the hex digits.
		final byte[] data = {(byte)0xFF, (byte)0x80, 0x7F, 0x00, 0x3C, (byte)0xA5};
		assertEquals("FF807F003CA5", Lib_Hex.bytesToHexString(data));
		assertEquals("ff807f003ca5", Lib_Hex.bytesToHexLowString(data));
		assertArrayEquals(data, Lib_Hex.hexHighStringToBytes("FF807F003CA5"));
		assertArrayEquals(data, Lib_Hex.hexLowStringToBytes("ff807f003ca5"));
		assertArrayEquals(data, Lib_Hex.hexStringToBytes("Ff807f003Ca5"));
		assertEquals("FF", NumSys_Hex.toHex((byte)-1));
		assertEquals("0A", NumSys_Hex.toHex((byte)10));
	}

	@Test
	void base64Numbers() {
		final int[] numbers = {0, 63, 64, 3647, Integer.MAX_VALUE};
		// Digits run from A for 0 to / for 63, most significant first: 64 is BA, and 3647 = 56 ×
		// 64 + 63 gives 4 then /.
		final String[] codes = {"A", "/", "BA", "4/", "B/////"};
		for(int i = 0; i < numbers.length; i++) {
			assertEquals(codes[i], NumSys_Base64.encode(numbers[i]));
			assertEquals(numbers[i], NumSys_Base64.decode(codes[i]));
		}
		assertEquals("1101000100011110", NumSys_Binary.toBin(53534));
	}

	@Test
	void refused() {
		assertThrows(Err_Runtime.class, () -> NumSys_Base64.encode(-1));
		assertThrows(Err_Runtime.class, () -> NumSys_Base64.decode("A-"));
		assertThrows(Err_Runtime.class, () -> NumSys_Base64.decode(""));
	}

}
