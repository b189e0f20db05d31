package de.mn77.base.data.struct;

import java.util.Set;

/**
 * Collection without duplicates.
 *
 * @param <T> Type
 */
public interface I_Set<T> extends I_Collection<T>, Set<T> {

	boolean addAll(Iterable<? extends T> c);

	/**
	 * Like add, but a duplicate throws an error.
	 */
	void addStrict(T e);

	/**
	 * Like insert, but a duplicate throws an error.
	 */
	void insertStrict(int index, T e);

	boolean removeAll(Iterable<?> c);

}
