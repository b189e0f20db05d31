/*
 * Pairs an I_Date and an I_Time held in two final fields, and delegates the field getters to them.
 * Instances come from the current clock, a Calendar, separate fields, epoch milliseconds, or a
 * text in 'date time' or compact yyyyMMddHHmmss form. The difference methods form a chain in which
 * diffDays uses diffHours, diffHours uses diffMinutes, diffMinutes uses diffSeconds and
 * diffSeconds uses diffMilliSeconds, each step dividing with integer truncation. The add methods
 * either go through Lib_DateTime or add to getValueMilliSeconds, and rebuild the result through
 * the epoch-millisecond constructor. The getSet methods rebuild from fields, so MDate and MTime
 * check the new value.
 */
package de.mn77.base.data.datetime;

import de.mn77.base.data.A_Comparable;
import de.mn77.base.data.datetime.format.FORM_DATETIME;
import de.mn77.base.data.filter.CutString;
import de.mn77.base.data.form.FormDateTime;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Immutable combination of a date and a time
 */
public class MDateTime extends A_Comparable<I_DateTime> implements I_DateTime {

	private final I_Date date;
	private final I_Time time;


	public MDateTime() {
		this.date = new MDate();
		this.time = new MTime();
	}


	public MDateTime(final Calendar c) {
		Err.ifNull(c);
		this.date = new MDate(c);
		// Both parts read the same Calendar, so date and time describe one instant.
		this.time = new MTime(c);
	}


	public MDateTime(final I_Date date, final I_Time time) {
		Err.ifNull(date, time);
		// The given objects are stored as they are, without copying.
		this.date = date;
		this.time = time;
	}


	public MDateTime(final int year, final int month, final int day, final int hour, final int min, final int sec) {
		this.date = new MDate(year, month, day);
		// Milliseconds start at 0 in this six-field form.
		this.time = new MTime(hour, min, sec, 0);
	}


	public MDateTime(final int year, final int month, final int day, final int hour, final int min, final int sec, final int msec) {
		this.date = new MDate(year, month, day);
		this.time = new MTime(hour, min, sec, msec);
	}


	public MDateTime(final long milliSec) {
		final GregorianCalendar c = new GregorianCalendar();
		// The instant is split into local date and time fields through a calendar in the default
		// time zone.
		c.setTimeInMillis(milliSec);
		this.date = new MDate(c);
		this.time = new MTime(c);
	}


	public MDateTime(String s) {
		// Blanks around the text are removed before the emptiness and length checks.
		s = s.trim();
		Err.ifEmpty(s);
		if(s.length() < 10) throw Err.invalid("String too short!", s);
		try {
			// A blank at index 10 separates a ten-character date from the time; for input of
			// exactly 10 characters charAt(10) throws, and the generic catch below reports the
			// text as invalid.
			if(s.charAt(10) == ' ') {
				final String datestring = s.substring(0, 10);
				this.date = new MDate(datestring);
				final String timestring = s.substring(11);
				final int tsLen = timestring.length();
				// Only time parts of 5, 8 or 12 characters, such as '08:30:15', are passed on; any
				// other length falls through to the unknown-format error.
				if(tsLen == 5 || tsLen == 8 || tsLen == 12) {
					this.time = new MTime(timestring);
					return;
				}
			}
			else
			if(s.matches("[1-2][0-9][0-9][0-9][0-1][0-9][0-3][0-9][0-2][0-9][0-5][0-9][0-5][0-9]")) {
				// The compact form, e.g. 20200412083015, is rebuilt into '2020-04-12' and
				// '08:30:15' and parsed by the string constructors of MDate and MTime.
				this.date = new MDate(CutString.relCut(s, 1, 4) + "-" + CutString.relCut(s, 5, 2) + "-" + CutString.relCut(s, 7, 2));
				this.time = new MTime(CutString.relCut(s, 9, 2) + ":" + CutString.relCut(s, 11, 2) + ":" + CutString.relCut(s, 13, 2));
				return;
			}
			throw Err.invalid("Unknown format!", s);
		}
		catch(final Err_Runtime f) {
			// Library errors are rethrown unchanged so their message is kept; only other
			// exceptions, such as an index out of range, become a generic invalid-string error.
			throw f;
		}
		catch(final Exception e) {
			throw Err.invalid("Invalid String!", s);
		}
	}


	@Override
	public int diffDays(final I_DateTime to) {
		// The cast applies to diffHours before the division, and integer division truncates toward
		// zero: 47 hours gives 1 day and -47 gives -1.
		return (int)this.diffHours(to) / 24;
	}


	@Override
	public long diffHours(final I_DateTime to) {
		// Each step of the chain truncates, e.g. 119999 ms gives 119 s, then 1 min, then 0 h.
		return this.diffMinutes(to) / 60;
	}


	@Override
	public long diffMilliSeconds(final I_DateTime to) {
		// Both sides go through Lib_DateTime.toMilliSec with all seven fields; the result is
		// positive when 'to' is later.
		final long current = Lib_DateTime.toMilliSec(this.getYear(), this.getMonth(), this.getDay(),
			this.getHours(), this.getMinutes(), this.getSeconds(), this.getMilliSeconds());
		final long other = Lib_DateTime.toMilliSec(to.getYear(), to.getMonth(), to.getDay(),
			to.getHours(), to.getMinutes(), to.getSeconds(), to.getMilliSeconds());
		return other - current;
	}


	@Override
	public long diffMinutes(final I_DateTime to) {
		return this.diffSeconds(to) / 60;
	}


	@Override
	public int diffMonths(final I_DateTime to) {
		throw Err.todo(this.date, this.time, to);
	}


	@Override
	public long diffSeconds(final I_DateTime to) {
		return this.diffMilliSeconds(to) / 1000;
	}


	@Override
	public int diffYears(final I_DateTime to) {
		throw Err.todo(this.date, this.time, to);
	}


	@Override
	public I_DateTime getAddDays(final int days) {
		// Lib_DateTime adds the days using the full field set; the returned milliseconds are split
		// back into local date and time by the long constructor.
		final long current = Lib_DateTime.addDays(this.getYear(), this.getMonth(), this.getDay(), this.getHours(), this.getMinutes(), this.getSeconds(), this.getMilliSeconds(), days);
		return new MDateTime(current);
	}


	@Override
	public I_DateTime getAddHours(final long hours) {
		long current = this.getValueMilliSeconds();
		// Adds a fixed 3600000 ms per hour to the combined millisecond value; e.g. 2 hours adds
		// 7200000.
		current += hours * 60 * 60 * 1000;
		return new MDateTime(current);
	}


	@Override
	public I_DateTime getAddMilliSeconds(final long milliseconds) {
		long current = this.getValueMilliSeconds();
		current += milliseconds;
		return new MDateTime(current);
	}


	@Override
	public I_DateTime getAddMinutes(final long minutes) {
		long current = this.getValueMilliSeconds();
		// Adds 60000 ms per minute to the combined millisecond value.
		current += minutes * 60 * 1000;
		return new MDateTime(current);
	}


	@Override
	public I_DateTime getAddMonths(final int months) {
		// Lib_DateTime adds the months using all seven fields; the result goes back through the
		// millisecond constructor.
		final long current = Lib_DateTime.addMonths(this.getYear(), this.getMonth(), this.getDay(), this.getHours(), this.getMinutes(), this.getSeconds(), this.getMilliSeconds(), months);
		return new MDateTime(current);
	}


	@Override
	public I_DateTime getAddSeconds(final long seconds) {
		long current = this.getValueMilliSeconds();
		// Adds 1000 ms per second to the combined millisecond value.
		current += seconds * 1000;
		return new MDateTime(current);
	}


	@Override
	public I_DateTime getAddYears(final int years) {
		final long current = Lib_DateTime.addYears(this.getYear(), this.getMonth(), this.getDay(), this.getHours(), this.getMinutes(), this.getSeconds(), this.getMilliSeconds(), years);
		return new MDateTime(current);
	}


	@Override
	public I_Date getDate() {
		return this.date;
	}


	@Override
	public int getDay() {
		return this.date.getDay();
	}


	@Override
	public int getDayOfWeek() {
		return this.date.getDayOfWeek();
	}


	@Override
	public int getHours() {
		return this.time.getHours();
	}


	@Override
	public int getMilliSeconds() {
		return this.time.getMilliSeconds();
	}


	@Override
	public int getMinutes() {
		return this.time.getMinutes();
	}


	@Override
	public int getMonth() {
		return this.date.getMonth();
	}


	@Override
	public int getSeconds() {
		return this.time.getSeconds();
	}


	@Override
	public I_DateTime getSetDay(final int newDay) {
		// Rebuilt through the seven-field constructor, so MDate and MTime check the new day
		// together with the kept fields.
		return new MDateTime(this.date.getYear(), this.date.getMonth(), newDay, this.time.getHours(), this.time.getMinutes(), this.time.getSeconds(), this.time.getMilliSeconds());
	}


	@Override
	public I_DateTime getSetHour(final int newHour) {
		return new MDateTime(this.date.getYear(), this.date.getMonth(), this.date.getDay(), newHour, this.time.getMinutes(), this.time.getSeconds(), this.time.getMilliSeconds());
	}


	@Override
	public I_DateTime getSetMilliSecond(final int newMilliSeconds) {
		return new MDateTime(this.date.getYear(), this.date.getMonth(), this.date.getDay(), this.time.getHours(), this.time.getMinutes(), this.time.getSeconds(), newMilliSeconds);
	}


	@Override
	public I_DateTime getSetMinute(final int newMinute) {
		return new MDateTime(this.date.getYear(), this.date.getMonth(), this.date.getDay(), this.time.getHours(), newMinute, this.time.getSeconds(), this.time.getMilliSeconds());
	}


	@Override
	public I_DateTime getSetMonth(final int newMonth) {
		return new MDateTime(this.date.getYear(), newMonth, this.date.getDay(), this.time.getHours(), this.time.getMinutes(), this.time.getSeconds(), this.time.getMilliSeconds());
	}


	@Override
	public I_DateTime getSetSecond(final int newSecond) {
		return new MDateTime(this.date.getYear(), this.date.getMonth(), this.date.getDay(), this.time.getHours(), this.time.getMinutes(), newSecond, this.time.getMilliSeconds());
	}


	@Override
	public I_DateTime getSetYear(final int newYear) {
		return new MDateTime(newYear, this.date.getMonth(), this.date.getDay(), this.time.getHours(), this.time.getMinutes(), this.time.getSeconds(), this.time.getMilliSeconds());
	}


	@Override
	public I_Time getTime() {
		return this.time;
	}


	@Override
	public long getValueMilliSeconds() {
		// Sum of the date's epoch milliseconds and the time's own millisecond value; the hour,
		// minute, second and millisecond additions build on this sum.
		return this.date.getValueMilliSeconds() + this.time.getValueMilliSeconds();
	}


	@Override
	public int getYear() {
		return this.date.getYear();
	}


	@Override
	public boolean isEqual(final I_DateTime dateTime) {
		if(this.date.isEqual(dateTime.getDate())
		&& this.time.isEqual(dateTime.getTime())) return true;
		return false;
	}


	@Override
	public boolean isGreater(final I_DateTime than) {
		// Milliseconds are passed as 0 on both sides, so 10:00:00.900 does not count as greater
		// than 10:00:00.100 on the same day.
		final long current = Lib_DateTime.toMilliSec(this.getYear(), this.getMonth(), this.getDay(), this.getHours(), this.getMinutes(), this.getSeconds(), 0);
		final long other = Lib_DateTime.toMilliSec(than.getYear(), than.getMonth(), than.getDay(), than.getHours(), than.getMinutes(), than.getSeconds(), 0);
		final long diff_ms = current - other;
		if(diff_ms > 0) return true;
		return false;
	}


	@Override
	public String toString() {
		// Uses the GROUP_DEFAULT_FULL format of FORM_DATETIME.
		return FormDateTime.compose(this, FORM_DATETIME.GROUP_DEFAULT_FULL);
	}


	@Override
	public String toString(final Object... format) {
		// Unlike MDate.toString(Object...), an empty format array is passed to
		// FormDateTime.compose instead of falling back to toString().
		return FormDateTime.compose(this, format);
	}


	@Override
	public String toStringDE() {
		return FormDateTime.composeDE(this);
	}


	@Override
	public String toStringFileSysSlim() {
		return FormDateTime.composeFileSysSlim(this);
	}


	@Override
	public String toStringFileSysWide() {
		return FormDateTime.composeFileSysWide(this);
	}


	@Override
	public String toStringShort() {
		return FormDateTime.composeShort(this);
	}


	@Override
	public boolean usesMilliSeconds() {
		return this.time.usesMilliSeconds();
	}
}
