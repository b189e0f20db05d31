package de.mn77.base.data.struct;

import java.util.List;

/**
 * Collection with duplicates.
 *
 * @param <T> Type
 */
public interface I_List<T> extends I_Collection<T>, List<T> {

	/**
	 * Removes every occurrence and returns how many were removed.
	 */
	int removeEvery(Object o);

}
