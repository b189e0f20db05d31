/*
 * Month names in German and English, with January at index 0, so month m is at m - 1;
 * Lib_DateTime.parseMonth matches the first three letters of the English names.
 */
package de.mn77.base.data.constant;

public class DATE {

	public static final String[] NAME_MONTH_DE = {"Januar", "Februar", "März", "April", "Mai", "Juni", "Juli", "August", "September", "Oktober", "November", "Dezember"};
	public static final String[] NAME_MONTH_EN = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
}
