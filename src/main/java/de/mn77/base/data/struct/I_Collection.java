package de.mn77.base.data.struct;

import java.util.Collection;

/**
 * Sequence, ordered, with or without duplicates, modifiable.
 * BUT: Most bulk-actions HAVE only One param and NOT All.
 *
 * @param <T>
 */
public interface I_Collection<T> extends I_Sequence<T>, Collection<T> {

	/**
	 * Adds each argument as one element, in the given order.
	 */
	void addMore(T... ta);

	void ensureCapacity(int wanted);


	/**
	 * Put value on position index. All following values are shifted.
	 *
	 * @param index
	 * @param element
	 * @return TRUE if array is changed (size is grown)
	 */
	boolean insert(int index, T element);


	// 2 Modell: remove(Wert) und removeIndex(index)

	/*
	 * Remove one elem
	 */
	@Deprecated // Use removeIndex
	T remove(int index);

	// --- Möglichst nur hierfür einsetzen ---
	T removeFirst();

	/**
	 * Preferred over remove(int), which next to remove(Object) is easy to confuse when elements
	 * are integers.
	 */
	T removeIndex(int index);

	T removeLast();

	/**
	 * Remove One Elem
	 */
	@Override
	@Deprecated
	boolean remove(Object o);

	/**
	 * Remove a single element.
	 */
	boolean removeOne(Object o);

	/**
	 * @param index
	 * @param element
	 * @return last Elem
	 */
	T set(int index, T element);

}
