package de.mn77.base.data.datetime;

/**
 * A date and time with its offset to UTC.
 */
public interface I_WorldTime extends I_DT_Common<I_WorldTime>, I_HasDate, I_HasTime {

	I_DateTime getDateTime();


	int getUTC_Offset_MSek();


	String toStringDefault();


	/**
	 * Example: "Sun, 27 Jul 2014 13:43:09 +0200"
	 */
	String toStringRFC822();
}
