package de.mn77.base.data.datetime;

import de.mn77.base.data.constant.DATE;
import de.mn77.base.data.constant.LANGUAGE;
import de.mn77.base.error.Err;

import java.time.DayOfWeek;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Calendar arithmetic on plain fields. Months count from 1, and milliseconds since the epoch are
 * local times of the default zone, as MDate and MDateTime read them.
 */
public class Lib_DateTime {

	public static long addDays(final int year, final int month, final int day, final int amount) {
		return Lib_DateTime.addDays(year, month, day, 0, 0, 0, 0, amount);
	}

	public static long addDays(final int year, final int month, final int day, final int hour, final int min, final int sec, final int msec, final int amount) {
		return Lib_DateTime.iAdd(Calendar.DAY_OF_MONTH, year, month, day, hour, min, sec, msec, amount);
	}

	/**
	 * The day is clamped to the new month's last day, so 2024-01-31 plus 1 gives 2024-02-29.
	 */
	public static long addMonths(final int year, final int month, final int day, final int hour, final int min, final int sec, final int msec, final int amount) {
		return Lib_DateTime.iAdd(Calendar.MONTH, year, month, day, hour, min, sec, msec, amount);
	}

	public static long addYears(final int year, final int month, final int day, final int hour, final int min, final int sec, final int msec, final int amount) {
		return Lib_DateTime.iAdd(Calendar.YEAR, year, month, day, hour, min, sec, msec, amount);
	}

	public static int daysOfMonth(final int year, final int month) {
		return YearMonth.of(year, month).lengthOfMonth();
	}

	/**
	 * 1 = Monday .. 7 = Sunday, e.g. "Sunday" or "Sonntag".
	 */
	public static String nameDayOfWeek(final int dayOfWeek, final LANGUAGE lang) {
		Err.ifOutOfBounds(1, 7, dayOfWeek);
		final Locale locale = lang == LANGUAGE.DE ? Locale.GERMAN : Locale.ENGLISH;
		return DayOfWeek.of(dayOfWeek).getDisplayName(TextStyle.FULL, locale);
	}

	/**
	 * Reads the three-letter English names of RFC 822 ("Oct"), ignoring case.
	 *
	 * @return 1..12 or null if unknown
	 */
	public static Integer parseMonth(final String s) {
		Err.ifNull(s);
		for(int m = 1; m <= 12; m++)
			if(s.equalsIgnoreCase(DATE.NAME_MONTH_EN[m - 1].substring(0, 3)))
				return m;
		return null;
	}

	/**
	 * Milliseconds of the local midnight of this date.
	 */
	public static long toMilliSec(final int year, final int month, final int day) {
		return Lib_DateTime.toMilliSec(year, month, day, 0, 0, 0, 0);
	}

	/**
	 * Milliseconds since midnight.
	 */
	public static long toMilliSec(final int hour, final int min, final int sec, final int msec) {
		return ((hour * 60L + min) * 60 + sec) * 1000 + msec;
	}

	public static long toMilliSec(final int year, final int month, final int day, final int hour, final int min, final int sec, final int msec) {
		return Lib_DateTime.iCalendar(year, month, day, hour, min, sec, msec).getTimeInMillis();
	}

	/**
	 * Milliseconds of a time of day that are not part of a whole second.
	 */
	public static boolean usesMilliSeconds(final int milliSecDay) {
		return milliSecDay % 1000 != 0;
	}

	/**
	 * Picks the century that puts the year within the 80 years before and the 20 years after the
	 * current year, e.g. "24" gives 2024.
	 */
	public static int yearShortToLong(final String year) {
		Err.ifNull(year);
		if(!year.matches("[0-9]{2}"))
			throw Err.invalid("Two digits expected", year);
		final int now = new GregorianCalendar().get(Calendar.YEAR);
		int result = now - now % 100 + Integer.parseInt(year);
		if(result > now + 20)
			result -= 100;
		else if(result <= now - 80)
			result += 100;
		return result;
	}


	private static long iAdd(final int field, final int year, final int month, final int day, final int hour, final int min, final int sec, final int msec, final int amount) {
		final GregorianCalendar gc = Lib_DateTime.iCalendar(year, month, day, hour, min, sec, msec);
		gc.add(field, amount);
		return gc.getTimeInMillis();
	}

	private static GregorianCalendar iCalendar(final int year, final int month, final int day, final int hour, final int min, final int sec, final int msec) {
		final GregorianCalendar gc = new GregorianCalendar(year, month - 1, day, hour, min, sec);
		gc.set(Calendar.MILLISECOND, msec);
		return gc;
	}
}
