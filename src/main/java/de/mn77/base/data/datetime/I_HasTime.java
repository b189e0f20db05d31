/*
 * Read access to time-of-day fields and a short text form.
 */
package de.mn77.base.data.datetime;

public interface I_HasTime {

	int getHours();


	int getMilliSeconds();


	int getMinutes();


	int getSeconds();


	String toStringShort();


	boolean usesMilliSeconds();
}
