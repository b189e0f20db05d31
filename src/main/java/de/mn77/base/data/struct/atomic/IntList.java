/*
 * Growable list of int values in a backing array whose slots from size on are spare; every indexed
 * read, write and removal is checked against size, not the array length.
 */
package de.mn77.base.data.struct.atomic;

import de.mn77.base.error.Err_Runtime;

import java.util.Arrays;

/**
 * Dynamic list of primitive int values.
 */
public class IntList {

	private static final int DEFAULT_INIT_SIZE = 10;

	// Values live in slots 0 to size-1.
	private int[] data;
	private int   size = 0;


	public IntList() {
		this(IntList.DEFAULT_INIT_SIZE);
	}

	public IntList(final int initSize) {
		this.data = new int[initSize];
	}

	public void add(final int value) {
		// Grows by 10 while size is at most 20, then by half: 10, 20, 30, 45; an initial size of 0
		// grows to 10.
		if(this.size == this.data.length)
			this.data = Arrays.copyOf(this.data, this.size + (this.size <= 20 ? 10 : this.size / 2));
		this.data[this.size] = value;
		this.size++;
	}

	public void clear() {
		// Only the count is reset; old values stay in the array until they are overwritten.
		this.size = 0;
	}

	public int get(final int index) {
		this.iCheckBounds(index);
		return this.data[index];
	}

	public int removeIndex(final int index) {
		this.iCheckBounds(index);
		final int old = this.data[index];
		// Shifts the values after index one slot left; removing the last value moves nothing.
		System.arraycopy(this.data, index + 1, this.data, index, this.size - index - 1);
		this.size--;
		return old;
	}

	/**
	 * Replaces all values by a copy of the given ones.
	 */
	public void replace(final int[] values) {
		// The array is copied, so later changes to the caller's array don't reach this list.
		this.data = Arrays.copyOf(values, values.length);
		this.size = values.length;
	}

	public int set(final int index, final int value) {
		this.iCheckBounds(index);
		final int old = this.data[index];
		this.data[index] = value;
		return old;
	}

	public int[] toArray() {
		return Arrays.copyOf(this.data, this.size);
	}

	private void iCheckBounds(final int index) {
		if(index >= 0 && index < this.size) return;
		throw new Err_Runtime("Index out of bounds", "Allowed are 0-" + (this.size - 1) + ", but got " + index);
	}

}
