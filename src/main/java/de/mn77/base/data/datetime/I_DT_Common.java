package de.mn77.base.data.datetime;

import de.mn77.base.data.I_Comparable;

/**
 * Self-typed so that comparisons only accept values of the same kind, e.g. an I_Date with another
 * I_Date.
 */
public interface I_DT_Common<TA extends I_DT_Common<TA>> extends I_Comparable<TA> {

	/**
	 * @return - Number of milliseconds since the epoch-date (can be negative)
	 */
	long getValueMilliSeconds();

	String toString();

	String toString(Object... format);

	String toStringDE();

	String toStringFileSysSlim();

	String toStringFileSysWide();
}
