package de.mn77.base.data.datetime;

public interface I_DateTime extends I_DT_Common<I_DateTime>, I_HasDate, I_HasTime {

	/**
	 * Return the positive or negative number of days from this to the given date-time
	 */
	public int diffDays(I_DateTime to);


	/**
	 * Returns the number of hours between this and the given DateTime-object
	 */
	public long diffHours(I_DateTime to);


	/**
	 * Positive when the argument is later than this; the coarser diff methods derive from this
	 * value.
	 */
	public long diffMilliSeconds(I_DateTime to);


	public long diffMinutes(I_DateTime to);


	public int diffMonths(I_DateTime to);


	public long diffSeconds(I_DateTime to);


	public int diffYears(I_DateTime to);


	/**
	 * @return new DateTime-Object
	 */
	public I_DateTime getAddDays(int days);


	/**
	 * Adds a fixed span of milliseconds, while the day, month and year variants go through
	 * calendar arithmetic.
	 */
	public I_DateTime getAddHours(long hours);


	public I_DateTime getAddMilliSeconds(long milliseconds);


	public I_DateTime getAddMinutes(long minutes);


	/**
	 * Returns the date-time plus a specified number of months.
	 *
	 * @param months - Number of months
	 * @return A new instance
	 */
	public I_DateTime getAddMonths(int months);


	public I_DateTime getAddSeconds(long seconds);


	/**
	 * Returns the date-time plus a specified number of years.
	 *
	 * @param amount - Number of years
	 * @return A new instance
	 */
	public I_DateTime getAddYears(int amount);


	public I_Date getDate();


	public I_DateTime getSetDay(int newDay);


	public I_DateTime getSetSecond(int newSecond);


	public I_DateTime getSetHour(int hour);


	public I_DateTime getSetMilliSecond(int newMilliSeconds);


	public I_DateTime getSetMinute(int newMinute);


	public I_DateTime getSetMonth(int newMonth);


	public I_DateTime getSetYear(int newYear);


	public I_Time getTime();
}
