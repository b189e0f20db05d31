package de.mn77.base.data.datetime;

/**
 * Time of day without a date; its diffs are int, while I_DateTime uses long.
 */
public interface I_Time extends I_DT_Common<I_Time>, I_HasTime {

	/**
	 * Returns the number of hours between this and the given time-object
	 */
	int diffHours(I_Time target);


	/**
	 * Get the number of milliseconds between this and the destination-time-object
	 */
	int diffMilliSeconds(I_Time target);


	/**
	 * Result is positive, if the given time is later then this-time
	 */
	int diffMinutes(I_Time target);


	/**
	 * Get the number of seconds between this and the destination-time-object
	 */
	int diffSeconds(I_Time target);


	/**
	 * @return new Time-Object
	 */
	I_Time getAddHours(int hours);


	I_Time getAddMilliSeconds(int milliseconds);


	I_Time getAddMinutes(int minutes);


	I_Time getAddSeconds(int seconds);


	I_Time getSetHour(int hour);


	I_Time getSetMilliSecond(int newMilliSeconds);


	I_Time getSetMinute(int newMinute);


	I_Time getSetSecond(int newSecond);


	int getValueSeconds();


	I_Time toRoundedHHMM();
}
