package de.mn77.base.data.struct.search;

import de.mn77.base.data.struct.atomic.IntList;

public interface I_Search {

	/**
	 * @return All indexes where the object occurs
	 */
	IntList searchAll(Object o);

	/**
	 * @return The first index where the object occurs, or null
	 */
	Integer searchFirst(Object o);

}
