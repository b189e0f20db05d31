package de.mn77.base.data.struct.sort;

import de.mn77.base.data.struct.SimpleList;

import java.util.Arrays;
import java.util.Collections;

/**
 * Sorting of lists.
 */
public class Sort {

	/**
	 * Sorts the list in place by the Comparable order of its elements.
	 * Equal elements keep their order.
	 *
	 * @param decrement true sorts from the greatest to the smallest
	 */
	@SuppressWarnings("unchecked")
	public static <T> void sortable(final SimpleList<T> list, final boolean decrement) {
		final Object[] buffer = list.toArray();
		if(decrement)
			Arrays.sort(buffer, Collections.reverseOrder());
		else
			Arrays.sort(buffer);
		for(int i = 0; i < buffer.length; i++)
			list.set(i, (T)buffer[i]);
	}

}
