package de.mn77.base.data.struct;

import de.mn77.base.data.I_Describe;

/**
 * Elements that can be iterated and read by index.
 *
 * @param <T> Type
 */
public interface I_Iterable<T> extends Iterable<T>, I_Describe {

	T get(int index);

	boolean isEmpty();

	int size();

}
