package de.mn77.base.data.datetime;

/**
 * Calendar fields shared by date values and date-time values.
 */
public interface I_HasDate {

	int getYear();


	/**
	 * 1 = January .. 12 = December
	 */
	int getMonth();


	int getDay();


	/**
	 * 1 = Monday .. 7 = Sunday
	 */
	int getDayOfWeek();
}
