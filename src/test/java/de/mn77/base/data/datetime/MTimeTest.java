/*
 * Checks how MTime parses clock texts, which malformed or out-of-range texts it refuses with
 * Err_Runtime, how adding hours, minutes or seconds wraps around midnight in both directions, and
 * how rounding to whole minutes behaves.
 */
package de.mn77.base.data.datetime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.base.error.Err_Runtime;

import org.junit.jupiter.api.Test;

class MTimeTest {

	@Test
	void parse() {
		assertEquals("08:05:00.000", new MTime("8:05").toString());
		// A bare hour is read as that hour with zero minutes, seconds and milliseconds.
		assertEquals("12:00:00.000", new MTime("12").toString());
		assertEquals("23:59:59.999", new MTime("23:59:59.999").toString());
		// toStringDE drops the milliseconds rather than rounding them, so .999 stays at second 59.
		assertEquals("23:59:59", new MTime("23:59:59.999").toStringDE());
		assertThrows(Err_Runtime.class, () -> new MTime("24:00"));
		assertThrows(Err_Runtime.class, () -> new MTime("12:60"));
		assertThrows(Err_Runtime.class, () -> new MTime("1:2:3:4"));
		assertThrows(Err_Runtime.class, () -> new MTime("12:30.5"));
	}

	@Test
	void addPastMidnight() {
		assertEquals("01:30:00.000", new MTime(22, 30, 0).getAddHours(3).toString());
		assertEquals("23:59:59.000", new MTime(0, 0, 0).getAddSeconds(-1).toString());
		assertEquals("00:15:00.000", new MTime(23, 45, 0).getAddMinutes(30).toString());
		// Slip 3: exactly midnight gave hour 24
		assertEquals("00:00:00.000", new MTime(23, 0, 0).getAddHours(1).toString());
		// 22:30 plus 90 minutes is 24:00, which must come out as hour 0, not 24.
		assertEquals(0, new MTime(22, 30, 0).getAddMinutes(90).getHours());
	}

	@Test
	void rounding() {
		// 30 seconds is where rounding turns upward; 12:34:29.999 below stays at minute 34.
		assertEquals("12:35:00.000", new MTime(12, 34, 30).toRoundedHHMM().toString());
		assertEquals("12:34:00.000", new MTime(12, 34, 29, 999).toRoundedHHMM().toString());
		// Slip 3
		assertEquals("00:00:00.000", new MTime(23, 59, 45).toRoundedHHMM().toString());
	}
}
