package de.mn77.base.data;

/**
 * @param <T> Type of the copy
 */
public interface I_Copyable<T> {

	T copy();

}
