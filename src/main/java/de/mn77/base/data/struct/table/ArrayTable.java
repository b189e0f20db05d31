package de.mn77.base.data.struct.table;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.tablestyle.TableStyler;
import de.mn77.base.data.util.Lib_Describe;
import de.mn77.base.error.Err;

import java.util.Iterator;

/**
 * Table whose rows are arrays, each exactly as long as the width.
 *
 * @param <T> Type of the cells
 */
public class ArrayTable<T> implements I_Table<T> {

	private final int              width;
	private final SimpleList<T[]> rows = new SimpleList<>();


	public ArrayTable(final int width) {
		Err.ifTooSmall(0, width);
		this.width = width;
	}

	/**
	 * The row is stored as it is, not copied.
	 */
	@Override
	public void add(final T[] row) {
		Err.ifNull(row);
		Err.ifNot(row.length, this.width);
		this.rows.add(row);
	}

	@Override
	public void add(final I_List<T> row) {
		Err.ifNull(row);
		this.add(row.toArray(this.iCellClass(row)));
	}

	@Override
	public void addAll(final I_Table<T> table) {
		Err.ifNull(table);
		for(final T[] row : table)
			this.add(row);
	}

	@Override
	public void addRow(final T... row) {
		this.add(row);
	}

	@Override
	public T[] getRow(final int index) {
		return this.rows.get(index);
	}

	@Override
	public Iterator<T[]> iterator() {
		return this.rows.iterator();
	}

	@Override
	public int size() {
		return this.rows.size();
	}

	@Override
	public String toDescribe() {
		return Lib_Describe.toDescribe(this);
	}

	@Override
	public String toIdent() {
		return Lib_Describe.toIdent(this, this.rows.size());
	}

	/**
	 * The cells framed in aligned columns.
	 */
	@Override
	public String toString() {
		final TableStyler styler = new TableStyler();
		styler.setBorder(true);
		return styler.compute(this);
	}

	/**
	 * The cell type is erased at run time. The nearest class that all non-null cells share is
	 * taken instead, so the array is a T[] whenever the cells are, e.g. a String[] for Strings.
	 */
	@SuppressWarnings("unchecked")
	private Class<T> iCellClass(final I_List<T> row) {
		Class<?> result = null;
		for(final T cell : row)
			if(cell != null)
				if(result == null)
					result = cell.getClass();
				else
					while(!result.isInstance(cell))
						result = result.getSuperclass();
		return (Class<T>)(result == null ? Object.class : result);
	}

}
