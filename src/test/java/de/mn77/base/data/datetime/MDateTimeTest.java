/*
 * Checks that an MDateTime printed in each text form and parsed back by the String constructor
 * keeps its value, and that adding months, days or years moves it correctly through the calendar.
 */
package de.mn77.base.data.datetime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MDateTimeTest {

	@Test
	void writeAndReadBack() {
		final MDateTime dt = new MDateTime(2024, 2, 29, 23, 59, 58, 7);
		final String s = dt.toString();
		assertEquals("2024-02-29 23:59:58.007", s);
		assertEquals(s, new MDateTime(s).toString());
		assertEquals("2024-02-29 23:59:58", new MDateTime(dt.toStringShort()).toStringShort());
		assertEquals(s.substring(0, 19), new MDateTime(dt.toStringFileSysSlim()).toStringShort());
		assertEquals("29.02.2024 23:59:58", dt.toStringDE());
	}

	@Test
	void add() {
		final MDateTime dt = new MDateTime(2024, 1, 31, 10, 20, 30, 400);
		// January 31 plus one month lands on February 29 in the leap year 2024, so the day is held
		// to the month's length rather than spilling into March.
		assertEquals("2024-02-29 10:20:30.400", dt.getAddMonths(1).toString());
		assertEquals("2024-02-01 10:20:30.400", dt.getAddDays(1).toString());
		assertEquals("2025-01-31 10:20:30.400", dt.getAddYears(1).toString());
	}
}
