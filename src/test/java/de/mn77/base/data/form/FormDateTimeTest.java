/*
 * Checks FormDateTime.compose, which builds text from a date and a sequence of FORM_DATE elements
 * and literal strings. The tests cover the days-in-month element, the default form of a date-time
 * given no elements, and month and weekday names in English and German.
 */
package de.mn77.base.data.form;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.mn77.base.data.constant.LANGUAGE;
import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.datetime.MDate;
import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.data.datetime.format.FORM_DATE;

import org.junit.jupiter.api.Test;

class FormDateTimeTest {

	@Test
	void daysOfMonth() {
		// Slip 2: month and year were swapped
		assertEquals("29", FormDateTime.compose(new MDate(2024, 2, 10), FORM_DATE._DAYS_OF_MONTH));
		// 2023 is no leap year, so February has 28 days against 29 in 2024.
		assertEquals("28", FormDateTime.compose(new MDate(2023, 2, 10), FORM_DATE._DAYS_OF_MONTH));
		assertEquals("30", FormDateTime.compose(new MDate(2023, 4, 10), FORM_DATE._DAYS_OF_MONTH));
	}

	@Test
	void dateTimeWithoutFormat() {
		// Slip 4: called itself until the stack overflowed
		final I_DateTime dt = new MDateTime(2014, 7, 27, 13, 43, 9);
		assertEquals("2014-07-27 13:43:09.000", FormDateTime.compose(dt));
		// An empty element array must give the same text as the plain toString.
		assertEquals(dt.toString(), dt.toString(new Object[0]));
	}

	@Test
	void dateElements() {
		final MDate d = new MDate(2024, 3, 5);
		// DAY and MONTH carry no leading zero, YEAR_2 keeps the last two digits of 2024, and 5
		// March 2024 is a Tuesday.
		assertEquals("5.3.24 Tue", d.toString(FORM_DATE.DAY, ".", FORM_DATE.MONTH, ".", FORM_DATE.YEAR_2, " ", FORM_DATE.DAY_WEEK_TEXT_3));
		assertEquals("March Mar", FormDateTime.compose(d, LANGUAGE.EN, FORM_DATE.MONTH_TEXT, " ", FORM_DATE.MONTH_TEXT_3));
		assertEquals("März Mär", FormDateTime.compose(d, LANGUAGE.DE, FORM_DATE.MONTH_TEXT, " ", FORM_DATE.MONTH_TEXT_3));
	}
}
