package de.mn77.base.data.datetime;

/**
 * Valid range: 1600-01-01 until 2999-12-31
 */
public interface I_Date extends I_DT_Common<I_Date>, I_HasDate {

	int getDayOfYear();


	int getQuarterOfYear();


	/**
	 * In MDate this is the ISO-8601 week, so 2021-01-01 falls in week 53 of the previous
	 * week-year.
	 */
	int getWeek();


	/**
	 * Counts by the calendar rather than by ISO; in MDate, January days that belong to the
	 * previous year's last week give 0.
	 */
	int getWeekOfYear();


	/**
	 * Returns the date plus a specified number of years.
	 *
	 * Example:
	 * new MDate("2004-01-01").getAddYears(10) => 2014-01-01
	 *
	 * @param amount - Number of years
	 * @return A new instance
	 */
	public I_Date getAddYears(int amount);
	
	/**
	 * Returns the date plus a specified number of months.
	 * 
	 * Example:
	 * new MDate("2004-04-30").getAddMonths(-12) => 2003-04-30
	 * 
	 * @param amount - Number of months
	 * @return A new instance
	 */
	public I_Date getAddMonths(int amount);
	
	/**
	 * Returns the date plus a specified number of days.
	 * 
	 * Example:
	 * new MDate("2005-01-01").getAddDays(-2) => 2004-12-30
	 * 
	 * @param amount - Number of days
	 * @return A new instance
	 */
	public I_Date getAddDays(int amount);
	
	
	I_Date getSetMonth(int newMonth);


	I_Date getSetYear(int newYear);


	I_Date getSetDay(int newDay);


	/**
	 * Return the number of days between to dates
	 */
	public int diffDays(I_Date date);
	
	
	/**
	 * Counts only complete months, and the result is positive when the argument is later.
	 */
	public int diffMonths(I_Date date);
	
	
	public int diffYears(I_Date date);
}
