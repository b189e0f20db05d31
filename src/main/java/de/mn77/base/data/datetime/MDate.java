/*
 * Holds a calendar date as three final int fields, filled from a Calendar, a Date, epoch
 * milliseconds or a text in ISO or German dotted form. Only the int and String constructors run
 * iCheck, which bounds the year to 1600..2999 and the day to the month's length; the Calendar,
 * Date and long constructors copy whatever the calendar yields. Arithmetic goes either through
 * epoch milliseconds from Lib_DateTime or through a GregorianCalendar built by iGetGregorian, and
 * each change returns a new MDate. The comparison, difference and week methods build on isGreater,
 * diffYears and these calendar conversions.
 */
package de.mn77.base.data.datetime;

import de.mn77.base.data.A_Comparable;
import de.mn77.base.data.constant.LANGUAGE;
import de.mn77.base.data.form.FormDateTime;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;

import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Immutable date without time of day
 */
public class MDate extends A_Comparable<I_Date> implements I_Date {

	private final int year;
	private final int month;
	private final int day;


	/**
	 * Uses the systems current date
	 */
	public MDate() {
		// Takes today's year, month and day from a fresh GregorianCalendar, which uses the default
		// time zone.
		this(new GregorianCalendar());
	}


	/**
	 * Create a MDate from a Gregorian-Calendar-Date.
	 *
	 * Note: The year has limits, but greater differences between the deltas of two calendars are possible.
	 *
	 * @param gc
	 */
	public MDate(final Calendar gc) {
		Err.ifNull(gc);
		this.year = gc.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so the calendar's January (0) is stored as 1.
		this.month = gc.get(Calendar.MONTH) + 1;
		this.day = gc.get(Calendar.DAY_OF_MONTH);
	}


	/**
	 * Create a MDate from a Java-Date
	 *
	 * Note: The year has limits, but greater differences between the deltas of two dates are possible.
	 *
	 * @param date
	 */
	public MDate(final Date date) {
		Err.ifNull(date);
		final GregorianCalendar gc = new GregorianCalendar();
		// The instant is read in the default time zone, so the stored day is the local day of that
		// instant.
		gc.setTimeInMillis(date.getTime());
		this.year = gc.get(Calendar.YEAR);
		this.month = gc.get(Calendar.MONTH) + 1;
		this.day = gc.get(Calendar.DAY_OF_MONTH);
	}


	public MDate(final int year, final int month, final int day) {
		// Validation runs before any field is assigned, so a value such as month 13 or year 1599
		// fails here.
		this.iCheck(year, month, day);
		this.day = day;
		this.month = month;
		this.year = year;
	}


	/**
	 * Creates a MDate from milliseconds
	 *
	 * Note: The year has limits, but greater differences between the deltas of two calendars are possible.
	 * With too large values you can get any valid date.
	 *
	 * @param ms - Milliseconds
	 */
	public MDate(final long ms) {
		// No range check runs here: the year is whatever the calendar yields for ms, even outside
		// 1600..2999.
		final GregorianCalendar gc = new GregorianCalendar();
		gc.setTimeInMillis(ms);
		this.year = gc.get(Calendar.YEAR);
		this.month = gc.get(Calendar.MONTH) + 1;
		this.day = gc.get(Calendar.DAY_OF_MONTH);
	}


	// ISO, DE
	public MDate(String date) {
		Err.ifNull(date);
		final int laenge = date.length();
		String tjahr;
		try {
			// Drops a time part after an ISO 'T' separator, so '2020-04-12T08:30' parses as
			// 2020-04-12.
			if(date.length() >= 11 && date.charAt(10) == 'T')
				date = date.substring(0, 10);
			// Strict ISO form with a four-digit year and two-digit month and day; e.g. 2020-04-12
			// gives year 2020, month 4, day 12.
			if(date.matches("[1-2][0-9][0-9][0-9]-[0-1][0-9]-[0-3][0-9]")) {
				// 1234-67-90
				this.year = this.iParse(4, date.substring(0, 4));
				this.month = this.iParse(2, date.substring(5, 7));
				this.day = this.iParse(2, date.substring(8, 10));
			}
			else // ISO
			if(date.matches("[0-3][0-9].[0-1][0-9].[1-2][0-9][0-9][0-9]")) {
				// 12.45.7890
				this.year = this.iParse(4, date.substring(6, 10));
				this.month = this.iParse(2, date.substring(3, 5));
				this.day = this.iParse(2, date.substring(0, 2));
			}
			else // DE
			if(date.matches("[0-3][0-9].[0-1][0-9].[0-9][0-9]")) {
				// 13.45.78
				this.year = Lib_DateTime.yearShortToLong(date.substring(6, 8));
				// Two-digit year form dd.MM.yy; the year is widened to four digits by
				// Lib_DateTime.yearShortToLong.
				this.month = this.iParse(2, date.substring(3, 5));
				this.day = this.iParse(2, date.substring(0, 2));
			}
			else // DE
			if(laenge >= 6 && laenge <= 10 && date.matches("^[0-3]?[0-9]\\.[01]?[0-9]\\.[12]?[0-9]{1,3}$")) {
				// iDMY, DE
				final String regex = "^([0-9]+)\\.([0-9]+)\\.([0-9]+)$";
				// Loose German form with optional leading digits, e.g. 1.4.20 or 01.4.2020; group
				// 3 holds the year text.
				tjahr = date.replaceFirst(regex, "$3");
				// Only two-digit years are widened and four-digit years taken as they are, so a
				// one- or three-digit year such as in 1.4.202 is rejected.
				if(tjahr.length() == 1 || tjahr.length() == 3)
					throw Err.invalid(date);
				this.day = Integer.parseInt(date.replaceFirst(regex, "$1"));
				this.month = Integer.parseInt(date.replaceFirst(regex, "$2"));
				this.year = tjahr.length() == 2
					? Lib_DateTime.yearShortToLong(tjahr)
					: Integer.parseInt(tjahr);
			}
			else // ISO
			if(laenge >= 8 && laenge <= 10 && date.matches("^[12]?[0-9]{1,3}-[01]?[0-9]-[0-3]?[0-9]$")) {
				// iYMD, ISO
				final String regex = "^([0-9]+)-([0-9]+)-([0-9]+)$";
				// Loose ISO form, e.g. 2020-4-1 gives year 2020, month 4, day 1; a shorter year
				// such as 202 passes the pattern and then fails the 1600 lower bound in iCheck.
				this.day = Integer.parseInt(date.replaceFirst(regex, "$3"));
				this.month = Integer.parseInt(date.replaceFirst(regex, "$2"));
				this.year = Integer.parseInt(date.replaceFirst(regex, "$1"));
			}
			else
				throw Err.invalid(date);
			// Each parsed form ends here, so every accepted text gets the same year, month and
			// day-of-month check as the int constructor.
			this.iCheck(this.year, this.month, this.day);
		}
		catch(final Err_Runtime f) {
			// Any Err_Runtime from parsing or checking is rethrown wrapped, with the input text
			// attached.
			throw Err.wrap(f, "Invalid String!", date);
		}
	}


	@Override
	public int diffDays(final I_Date d) {
		// Both dates become epoch milliseconds; the difference is converted to days as a double
		// and is positive when d is later.
		final long current = Lib_DateTime.toMilliSec(this.year, this.month, this.day);
		final long target = Lib_DateTime.toMilliSec(d.getYear(), d.getMonth(), d.getDay());
		final double diff_ms = target - current;
		final double diffdays = diff_ms / 1000 / 60 / 60 / 24;
		// Worked case: two midnights 23 hours apart give diffdays 0.958; truncation yields 0 and
		// the fraction check below lifts it to 1.
		int days = (int)diffdays;
		// Round up fractions caused by daylight saving shifts
		if(Math.abs(diffdays - (int)diffdays) > 0.9)
			days += (diffdays > 0 ? 1 : -1);
		return days;
	}


	@Override
	public int diffMonths(final I_Date d) {
		// Orders the two dates so the arithmetic runs from the earlier to the later; the sign is
		// restored at the end.
		final boolean dig = d.isGreater(this);
		final I_Date small = dig ? this : d;
		final I_Date big = dig ? d : this;
		// Whole years first, then leftover months; e.g. 2020-01-31 to 2020-03-15 gives 0 years, k1
		// = 2, and since day 15 is below 31 one is dropped, giving 1.
		int result = small.diffYears(big) * 12;
		int k1 = big.getMonth() - small.getMonth();
		// When the months match but the later day is smaller, diffYears has already dropped a
		// year, so 12 months are added back before the day correction takes one off: 2020-03-31 to
		// 2021-03-15 gives 0*12 + 12 - 1 = 11.
		if(k1 < 0 || (k1 == 0 && big.getDay() < small.getDay()))
			k1 += 12;
		result += k1;
		if(big.getDay() < small.getDay())
			result--;
		if(!dig)
			result = -result;
		return result;
	}


	@Override
	public int diffYears(final I_Date d) {
		// Counts the year difference and drops one if the later date's month and day come before
		// the earlier one's; e.g. 2020-06-15 to 2023-06-14 gives 3 - 1 = 2, negated when d is
		// earlier.
		final boolean dig = d.isGreater(this);
		final I_Date small = dig ? this : d;
		final I_Date big = dig ? d : this;
		int result = big.getYear() - small.getYear();
		if(big.getMonth() < small.getMonth() || (big.getMonth() == small.getMonth() && big.getDay() < small.getDay()))
			result--;
		if(!dig)
			result = -result;
		return result;
	}


	@Override
	public I_Date getAddDays(final int amount) {
		// The result is rebuilt from epoch milliseconds, so it goes through the long constructor
		// and skips iCheck.
		final long added = Lib_DateTime.addDays(this.getYear(), this.getMonth(), this.getDay(), amount);
		return new MDate(added);
	}


	@Override
	public I_Date getAddMonths(final int amount) {
		// Calendar.add clamps the day when the target month is shorter, e.g. 2004-01-31 plus one
		// month gives 2004-02-29.
		final GregorianCalendar gc = this.iGetGregorian();
		gc.add(Calendar.MONTH, amount);
		return new MDate(gc);
	}


	@Override
	public I_Date getAddYears(final int amount) {
		final GregorianCalendar gc = this.iGetGregorian();
		// The same clamping applies to leap days: 2004-02-29 plus one year gives 2005-02-28.
		gc.add(Calendar.YEAR, amount);
		return new MDate(gc);
	}


	@Override
	public int getDay() {
		return this.day;
	}


	@Override
	public int getDayOfWeek() {
		final GregorianCalendar gc = this.iGetGregorian();
		// Calendar numbers Sunday 1 to Saturday 7; subtracting one and mapping 0 to 7 gives Monday
		// 1 to Sunday 7.
		final int dow = gc.get(Calendar.DAY_OF_WEEK) - 1;
		return dow == 0 ? 7 : dow;
	}


	@Override
	public int getDayOfYear() {
		final GregorianCalendar gc = this.iGetGregorian();
		return gc.get(Calendar.DAY_OF_YEAR);
	}


	@Override
	public int getQuarterOfYear() {
		if(this.month >= 1 && this.month <= 3) return 1;
		if(this.month >= 4 && this.month <= 6) return 2;
		if(this.month >= 7 && this.month <= 9) return 3;
		return 4;
	}


	@Override
	public int getWeek() {
		// ISO week from java.time: weeks start on Monday and week 1 holds the year's first
		// Thursday, so 2021-01-01 falls in week 53.
		final LocalDate ld = LocalDate.of(this.year, this.month, this.day);
		return ld.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
	}


	@Override
	public int getWeekOfYear() {
		final GregorianCalendar gc = this.iGetGregorian();
		// Starts from the default-locale week number of GregorianCalendar; January days that the
		// calendar counts in a week above 50 return 0.
		int woy = gc.get(Calendar.WEEK_OF_YEAR);
		if(this.month == 1 && woy > 50) return 0;
		final MDate base = new MDate(this.year, 1, 1);
		// When 1 January is not a Monday and its ISO week is below 50, one is subtracted from the
		// calendar's week number.
		if(base.getDayOfWeek() > 1 && base.getWeek() < 50) woy--;
		return woy;
	}


	@Override
	public int getMonth() {
		return this.month;
	}


	@Override
	public I_Date getSetDay(final int newDay) {
		// Goes through the checked constructor, so a day above Lib_DateTime.daysOfMonth for this
		// month fails instead of rolling over.
		return new MDate(this.year, this.month, newDay);
	}


	@Override
	public I_Date getSetMonth(final int newMonth) {
		return new MDate(this.year, newMonth, this.day);
	}


	@Override
	public I_Date getSetYear(final int newYear) {
		return new MDate(newYear, this.month, this.day);
	}


	@Override
	public long getValueMilliSeconds() {
		return Lib_DateTime.toMilliSec(this.getYear(), this.getMonth(), this.getDay());
	}


	@Override
	public int getYear() {
		return this.year;
	}


	@Override
	public boolean isEqual(final I_Date date) {
		// Only year, month and day are compared, so any other I_Date implementation with the same
		// fields counts as equal.
		Err.ifNull(date);
		if(date.getYear() == this.getYear()
		&& date.getMonth() == this.getMonth()
		&& date.getDay() == this.getDay()) return true;
		return false;
	}


	@Override
	public boolean isGreater(final I_Date date) {
		// Both sides are compared as epoch milliseconds; equal dates give false.
		final long target = Lib_DateTime.toMilliSec(date.getYear(), date.getMonth(), date.getDay());
		final long current = Lib_DateTime.toMilliSec(this.getYear(), this.getMonth(), this.getDay());
		if(current > target) return true;
		return false;
	}


	/**
	 * ISO-Format
	 */
	@Override
	public String toString() {
		return FormDateTime.composeISO(this);
	}


	@Override
	public String toString(final Object... format) {
		// With no format arguments the ISO form is returned; otherwise formatting uses English.
		return format.length == 0
			? this.toString()
			: FormDateTime.compose(this, LANGUAGE.EN, format);
	}


	/**
	 * Example: "12.04.2020"
	 * @see de.mn77.base.data.form.FormDateTime.composeDE
	 */
	@Override
	public String toStringDE() {
		return FormDateTime.composeDE(this);
	}

	/**
	 * File-System-Format without special characters
	 * Output: yyyyMMdd
	 */
	@Override
	public String toStringFileSysSlim() {
		return FormDateTime.composeSlim(this);
	}


	/**
	 * File-System-Format wide
	 * Output: yyyy-MM-dd
	 */
	@Override
	public String toStringFileSysWide() {
		return FormDateTime.composeISO(this);
	}


	private void iCheck(final int year, final int month, final int day) {
		// Matches the documented valid range of I_Date; the day's upper bound depends on month and
		// year through Lib_DateTime.daysOfMonth.
		Err.ifOutOfBounds(1600, 2999, year);
		Err.ifOutOfBounds(1, 12, month);
		Err.ifOutOfBounds(1, Lib_DateTime.daysOfMonth(year, month), day);
	}


	private GregorianCalendar iGetGregorian() {
		// The calendar is built from this date's epoch milliseconds so that fields such as
		// DAY_OF_WEEK and WEEK_OF_YEAR can be read from it.
		final long current = Lib_DateTime.toMilliSec(this.getYear(), this.getMonth(), this.getDay());
		final GregorianCalendar gc = new GregorianCalendar();
		gc.setTimeInMillis(current);
		return gc;
	}


	private int iParse(final int length, final String s) {
		// An exact length is required, so iParse(4, "204") fails even though the text is numeric;
		// text with surrounding blanks is also rejected.
		Err.ifNot(length, s.length(), "Length of string not as expected");
		if(s.length() == 0) Err.invalid(s);
		if(!s.equals(s.trim())) Err.invalid(s);
		try {
			return Integer.valueOf(s);
		}
		catch(final Exception e) {
			throw Err.invalid(s);
		}
	}
}
