/*
 * Counts occurrences per key with two parallel lists, keys and hits, where the count of keys[i]
 * sits at hits[i]; every method that adds, removes or reorders touches both at the same index.
 * Keys are found by linear indexOf and new keys are appended, so iteration follows first-insertion
 * order until sort is called. Iteration and get(int) yield key/count pairs as Group2.
 */
package de.mn77.base.data.struct;

import de.mn77.base.data.I_Copyable;
import de.mn77.base.data.I_Describe;
import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.group.Group2;
import de.mn77.base.data.struct.atomic.IntList;
import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.data.tablestyle.TableStyler;
import de.mn77.base.data.util.Lib_Describe;
import de.mn77.base.data.util.U_RadixSort;
import de.mn77.base.sys.MOut;

import java.util.Collection;
import java.util.Iterator;

/**
 * SimpleList and IntList
 *
 * @param <T>
 */
public class CountingSet<T> implements I_Describe, I_Iterable<Group2<T, Integer>>, I_Copyable<CountingSet<T>> {

	private final SimpleList<T> keys;
	private final IntList       hits;


	public CountingSet() {
		this.keys = new SimpleList<>();
		this.hits = new IntList();
	}

	public CountingSet(final int initSize) {
		this.keys = new SimpleList<>(initSize);
		this.hits = new IntList(initSize);
	}

	public void clear() {
		this.keys.clear();
		this.hits.clear();
	}

	public boolean contains(final T key) {
		return this.keys.contains(key);
	}

	public boolean containsAll(final Collection<T> c) {
		return this.keys.containsAll(c);
	}

	@Override
	public CountingSet<T> copy() {
		final int size = this.keys.size();
		final CountingSet<T> result = new CountingSet<>(size);
		for(int i = 0; i < size; i++)
			result.put(this.keys.get(i), this.hits.get(i));
		return result;
	}

	/**
	 * Decrements the count of the key, but not below 0
	 *
	 * @param key the object whose count shall be decremented
	 * @return the new value, or 0 if the key is unknown or already at 0
	 */
	public int dec(final T key) {
		final int keyIdx = this.keys.indexOf(key);
		if(keyIdx >= 0) {
			final int curValue = this.hits.get(keyIdx);
			// A key whose count reaches 0 stays in the set; only remove drops it.
			if(curValue != 0) {
				final int newValue = curValue - 1;
				this.hits.set(keyIdx, newValue);
				return newValue;
			}
		}
		return 0;
	}

	public void describe() {
		MOut.print(this.toDescribe());
	}

	@Override
	public Group2<T, Integer> get(final int index) {
		return new Group2<>(this.keys.get(index), this.hits.get(index));
	}

	/**
	 * The key must be present: the index from indexOf goes to hits.get without the check that dec
	 * and put make.
	 */
	public int get(final T key) {
		final int keyIdx = this.keys.indexOf(key);
		return this.hits.get(keyIdx);
	}

	/**
	 * Increments the count of the key, unknown keys start with 1
	 *
	 * @param key the object whose count shall be incremented
	 */
	public void inc(final T key) {
		final int keyIdx = this.keys.indexOf(key);
		if(keyIdx >= 0) {
			final int curValue = this.hits.get(keyIdx);
			this.hits.set(keyIdx, curValue + 1);
		}
		else {
			this.keys.add(key);
			this.hits.add(1);
		}
	}

	public void incAll(final Iterable<? extends T> c) {
		for(final T t : c)
			this.inc(t);
	}

	public void incMore(final T... ta) {
		for(final T t : ta)
			this.inc(t);
	}

	@Override
	public boolean isEmpty() {
		return this.keys.isEmpty();
	}

	@Override
	public Iterator<Group2<T, Integer>> iterator() {
		return new Iterator<>() {

			int next = 0;

			@Override
			public boolean hasNext() {
				// Size is read on every call, so entries appended during iteration are visited
				// too.
				if(this.next < CountingSet.this.keys.size()) return true;
				return false;
			}

			@Override
			public Group2<T, Integer> next() {
				return CountingSet.this.get(this.next++);
			}
		};
	}

	/**
	 * Hands out the backing key list itself; changing it through this reference would bypass hits
	 * and break the index pairing.
	 */
	public I_Iterable<T> keys() {
		return this.keys;
	}

	public void put(final T key, final int value) {
		final int keyIdx = this.keys.indexOf(key);
		if(keyIdx >= 0)
			this.hits.set(keyIdx, value);
		else {
			this.keys.add(key);
			this.hits.add(value);
		}
	}

	/**
	 * Both lists drop the same index so they stay aligned. An unknown key and a stored count of 0
	 * both return 0.
	 */
	public int remove(final Object key) {
		final int keyIdx = this.keys.indexOf(key);
		if(keyIdx >= 0) {
			final int result = this.hits.get(keyIdx);
			this.keys.removeIndex(keyIdx);
			this.hits.removeIndex(keyIdx);
			return result;
		}
		return 0;
	}

	public void reset() {
		for(int i = 0; i < this.keys.size(); i++)
			this.hits.set(i, 0);
	}

	@Override
	public int size() {
		return this.keys.size();
	}

	public void sort(final boolean decrement) {
		final int[] hitsArray = this.hits.toArray();
		// Counts are sorted as a plain int array passed along with the key list; hits only takes
		// the new order when replace writes hitsArray back, which happens after the trace.
		U_RadixSort.sortNumbers(decrement, hitsArray, this.keys);

		MOut.trace(this.toDescribe());

		this.hits.replace(hitsArray);
	}

	@Override
	public String toDescribe() {
		return Lib_Describe.toDescribe(this);
	}

	@Override
	public String toIdent() {
		return Lib_Describe.toIdent(this, this.keys.size());
	}

	@Override
	public String toString() {
		// Renders a bordered two-column table, keys left-aligned and counts right-aligned, one row
		// per pair in current order.
		final I_Table<Object> table = new ArrayTable<>(2);
		for(final Group2<T, Integer> e : this)
			table.addRow(e.o1, e.o2);

		final TableStyler styler = new TableStyler();
		styler.alignColumn(0, ALIGN.LEFT);
		styler.alignColumn(1, ALIGN.RIGHT);
		styler.setBorder(true);
		return styler.compute(table);
	}

	public int[] values() {
		return this.hits.toArray();
	}

}
