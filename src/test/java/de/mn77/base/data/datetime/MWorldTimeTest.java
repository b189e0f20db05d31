/*
 * Checks MWorldTime, a date-time paired with a UTC offset, read from RFC 822 and ISO-8601 texts
 * and written back. The offset is held in milliseconds, and the named zones GMT and CET map to
 * fixed offsets of zero and one hour.
 */
package de.mn77.base.data.datetime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.mn77.base.data.datetime.format.FORM_WORLDTIME;

import org.junit.jupiter.api.Test;

class MWorldTimeTest {

	@Test
	void rfc822() {
		// Slip 1: year and day were swapped
		final String s = "Sun, 27 Jul 2014 13:43:09 +0200";
		final MWorldTime wt = new MWorldTime(s);
		assertEquals("2014-07-27 13:43:09.000", wt.getDateTime().toString());
		assertEquals(2 * 3600000, wt.getUTC_Offset_MSek());
		assertEquals(s, wt.toStringRFC822());

		// GMT is written back as the numeric +0000, so a named zone does not survive a round trip
		// as text.
		assertEquals("Sun, 27 Jul 2014 13:43:09 +0000", new MWorldTime("Sun, 27 Jul 2014 13:43:09 GMT").toStringRFC822());
		final MWorldTime oct = new MWorldTime("Sun, 05 Oct 2014 13:35:38 CET");
		assertEquals("2014-10-05 13:35:38.000", oct.getDateTime().toString());
		assertEquals(3600000, oct.getUTC_Offset_MSek());

		// English month names, negative offsets, and each text read back equal
		assertEquals("Sun, 05 Oct 2014 13:35:38 +0200", new MWorldTime(new MDateTime(2014, 10, 5, 13, 35, 38), 2).toStringRFC822());
		// -0500 is minus five hours: -5 × 3600000 = -18000000 ms.
		assertEquals(-18000000, new MWorldTime("Tue, 15 Nov 1994 08:12:31 -0500").getUTC_Offset_MSek());
		// Each text must read back unchanged; together they cover a year end, a single-digit day
		// and a negative offset.
		for(final String t : new String[]{ "Wed, 31 Dec 2025 12:00:00 +0100", "Sun, 02 Mar 2014 10:00:00 +0100", "Tue, 15 Nov 1994 08:12:31 -0500" })
			assertEquals(t, new MWorldTime(t).toStringRFC822());
	}

	@Test
	void iso() {
		final MWorldTime wt = new MWorldTime("2014-10-05T13:35:38+05:30");
		assertEquals("2014-10-05 13:35:38.000", wt.getDateTime().toString());
		// GMT_5 writes the offset as a sign and four digits, so +05:30 becomes +0530 and the half
		// hour is kept.
		assertEquals("+0530", wt.toString(FORM_WORLDTIME.GMT_5));
		assertEquals(-10800000, new MWorldTime("2014-06-05T13:35:38-03:00").getUTC_Offset_MSek());
		// A text with neither T nor an offset is still accepted as a plain date-time.
		assertEquals("2014-10-05 13:35:38.000", new MWorldTime("2014-10-05 13:35:38").getDateTime().toString());
	}
}
