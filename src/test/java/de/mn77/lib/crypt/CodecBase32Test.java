/*
 * Checks CodecBase32 against the RFC 4648 test vectors for both the Base32 and Base32hex alphabets
 * in each direction, and that malformed input is refused.
 */
package de.mn77.lib.crypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import de.mn77.base.error.Err_Runtime;

class CodecBase32Test {

	private static final String[] PLAIN = {"", "f", "fo", "foo", "foob", "fooba", "foobar"};


	/** RFC 4648, section 10 */
	@Test
	void rfcVectors() {
		final String[] base32 = {"", "MY======", "MZXQ====", "MZXW6===", "MZXW6YQ=", "MZXW6YTB", "MZXW6YTBOI======"};
		final String[] base32hex = {"", "CO======", "CPNG====", "CPNMU===", "CPNMUOG=", "CPNMUOJ1", "CPNMUOJ1E8======"};
		for(int i = 0; i < PLAIN.length; i++) {
			assertEquals(base32[i], CodecBase32.encode(PLAIN[i]));
			assertEquals(PLAIN[i], CodecBase32.decodeToString(base32[i]));
			assertEquals(base32hex[i], CodecBase32.encodeHex(PLAIN[i]));
			assertEquals(PLAIN[i], CodecBase32.decodeToStringHex(base32hex[i]));
		}
	}

	@Test
	void refused() {
		// Seven characters are not a whole block of eight, so this is refused.
		assertThrows(Err_Runtime.class, () -> CodecBase32.decodeToString("MY====="));
		// '1' is outside the standard alphabet of A to Z and 2 to 7.
		assertThrows(Err_Runtime.class, () -> CodecBase32.decodeToString("MY1====="));
	}

}
