package de.mn77.base.data.struct.table;

import de.mn77.base.data.I_Describe;
import de.mn77.base.data.struct.I_List;

/**
 * Table of rows with a fixed width, iterable as rows.
 *
 * @param <T> Type of the cells
 */
public interface I_Table<T> extends Iterable<T[]>, I_Describe {

	void add(T[] row);

	void add(I_List<T> row);

	/**
	 * Adds every row of the other table, in its order.
	 */
	void addAll(I_Table<T> table);

	void addRow(T... row);

	T[] getRow(int index);

	int size();

}
