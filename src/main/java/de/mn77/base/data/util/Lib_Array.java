package de.mn77.base.data.util;

import java.lang.reflect.Array;
import java.util.Arrays;

public class Lib_Array {

	/**
	 * @return A new array of the given type, with the element appended
	 */
	public static <T> T[] append(final Class<T> type, final T[] array, final T element) {
		final T[] result = Lib_Array.newArray(type, array.length + 1);
		System.arraycopy(array, 0, result, 0, array.length);
		result[array.length] = element;
		return result;
	}

	@SuppressWarnings("unchecked")
	public static <T> T[] newArray(final Class<T> type, final int length) {
		return (T[])Array.newInstance(type, length);
	}

}
