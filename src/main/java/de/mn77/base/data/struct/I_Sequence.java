package de.mn77.base.data.struct;

/**
 * A series, whose order can be changed.
 *
 * @param <T> Type
 */
public interface I_Sequence<T> extends I_Series<T> {

	void exchange(int indexA, int indexB);

	void reverse();

	void sort();

	/**
	 * newOrder[i] is the old index of the element that ends up at position i.
	 */
	void sortLike(int[] newOrder);

	void sortRandom();

}
