package de.mn77.base.data;

/**
 * Comparison of values of the same kind.
 */
public interface I_Comparable<T> {

	boolean isEqual(T other);


	/**
	 * True only when this is strictly greater than the argument.
	 */
	boolean isGreater(T other);
}
