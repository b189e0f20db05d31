/*
 * Checks how MDate parses ISO and dotted day-first dates, its output forms, adding days and
 * months, and counting whole months and days between two dates.
 */
package de.mn77.base.data.datetime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.base.error.Err_Runtime;

import org.junit.jupiter.api.Test;

class MDateTest {

	@Test
	void parseAndWrite() {
		// ISO, dotted day-first with a four- or two-digit year, unpadded fields and a trailing
		// time all give the same date, and the time is dropped.
		for(final String s : new String[]{"2024-02-28", "28.02.2024", "28.02.24", "28.2.2024", "2024-2-28", "2024-02-28T10:30"}) {
			final MDate d = new MDate(s);
			assertEquals("2024-02-28", d.toString(), s);
			assertEquals("28.02.2024", d.toStringDE(), s);
		}
		assertEquals("20240228", new MDate(2024, 2, 28).toStringFileSysSlim());
		// Each is rejected: there is no 30 February, no month 13 and no day 0.
		for(final String s : new String[]{"2023-02-30", "31.13.2020", "2020-1-0"})
			assertThrows(Err_Runtime.class, () -> new MDate(s), s);
	}

	@Test
	void addDays() {
		assertEquals("2024-02-29", new MDate("2024-02-28").getAddDays(1).toString());
		assertEquals("2024-03-01", new MDate("2024-02-28").getAddDays(2).toString());
		assertEquals("2023-03-01", new MDate("2023-02-28").getAddDays(1).toString());
		assertEquals("2004-12-30", new MDate("2005-01-01").getAddDays(-2).toString());
		// 2025 is no leap year, so 365 days after 2024-02-29 is 2025-02-28, and the 366th day is
		// 2025-03-01.
		assertEquals("2025-03-01", new MDate("2024-02-29").getAddDays(366).toString());
	}

	@Test
	void addMonths() {
		// The day is clamped to the last day of the target month
		assertEquals("2024-02-29", new MDate("2024-01-31").getAddMonths(1).toString());
		assertEquals("2023-02-28", new MDate("2023-01-31").getAddMonths(1).toString());
		assertEquals("2025-02-28", new MDate("2024-02-29").getAddMonths(12).toString());
		assertEquals("2003-04-30", new MDate("2004-04-30").getAddMonths(-12).toString());
		assertEquals("2024-12-31", new MDate("2025-03-31").getAddMonths(-3).toString());
	}

	@Test
	void diff() {
		// Only whole months count. From Jan 31 to Mar 15 the day falls short of two months, giving
		// 1, while Jan 15 to Mar 15 gives 2.
		assertEquals(1, new MDate("2020-01-31").diffMonths(new MDate("2020-03-15")));
		assertEquals(2, new MDate("2020-01-15").diffMonths(new MDate("2020-03-15")));
		// From 2020-03-15 to 2021-03-10 is five days short of twelve months, so 11; in the reverse
		// order the sign flips to -11.
		assertEquals(11, new MDate("2020-03-15").diffMonths(new MDate("2021-03-10")));
		assertEquals(-11, new MDate("2021-03-10").diffMonths(new MDate("2020-03-15")));
		assertEquals(0, new MDate("2020-03-15").diffMonths(new MDate("2020-03-15")));
		// Crosses a leap day and, in many zones, a daylight saving change
		assertEquals(33, new MDate("2024-02-28").diffDays(new MDate("2024-04-01")));
	}
}
