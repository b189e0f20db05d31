package de.mn77.base.data.struct;

import de.mn77.base.data.convert.ConvertObject;
import de.mn77.base.data.struct.atomic.IntList;
import de.mn77.base.data.struct.sort.Sort;
import de.mn77.base.data.util.Lib_Describe;
import de.mn77.base.data.util.Lib_Random;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;
import de.mn77.base.sys.MOut;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Simple implementation of a dynamic list using an array
 * */
public class SimpleList<T> implements I_List<T> {

	// Default size of a newly created list, if no better value is known
	private static final int DEFAULT_INIT_SIZE = 10;

	/**
	 * The maximum size of array to allocate.
	 * Some VMs reserve some header words in an array.
	 * Attempts to allocate larger arrays may result in
	 * OutOfMemoryError: Requested array size exceeds VM limit
	 */
	private static final int MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;

	/**
	 * Elements live in slots 0 to size-1. Slots from size up to data.length are spare capacity.
	 * Every read and search must stop at size, not at data.length.
	 */
	private T[] data;


	/**
	 * Simple iterator which works only forwards
	 * */
	private class Itr implements Iterator<T> {

		/**
		 * cursor is the index the next call to next() reads. lastReturn is the index of the
		 * element returned last, or -1 when set() has nothing to replace.
		 */
		int cursor = 0;
		int lastReturn = -1;


		Itr() {}

		@Override
		public boolean hasNext() {
			// Compared against the current size on every call, so elements appended while
			// iterating are still visited.
			if(this.cursor == SimpleList.this.size())
				return false;
			return true;
		}

		@Override
		public T next() {
			try {
				// get() does the bounds check. cursor and lastReturn change only after it
				// succeeds, so a failing call leaves the iterator as it was.
				final int i = this.cursor;
				final T next = SimpleList.this.get(i);
				this.lastReturn = i;
				this.cursor = i + 1;
				return next;
			}
			catch(final IndexOutOfBoundsException e) {
				// An index out of range means the end was passed, which the Iterator contract
				// reports as NoSuchElementException.
				throw new NoSuchElementException();
			}
		}
	}

	private class ListItr extends SimpleList<T>.Itr implements ListIterator<T> {

		ListItr(final int index) {
			super();
			// Starting at index, the first next() returns element index and the first previous()
			// returns element index-1.
			this.cursor = index;
		}

		@Override
		public void add(final T e) {
			try {
				// The element is inserted before the cursor, and the cursor moves past it. A
				// following next() therefore returns the element that was at the cursor before.
				final int i = this.cursor;
				SimpleList.this.add(i, e);
				// Cleared so that a set() directly after add() throws IllegalStateException, as
				// ListIterator requires.
				this.lastReturn = -1;
				this.cursor = i + 1;
			}
			catch(final IndexOutOfBoundsException ex) {
				throw new ConcurrentModificationException();
			}
		}

		@Override
		public boolean hasPrevious() {
			if(this.cursor == 0)
				return false;
			return true;
		}

		@Override
		public int nextIndex() {
			return this.cursor;
		}

		@Override
		public T previous() {
			try {
				// Afterwards lastReturn equals cursor, so a following next() returns this same
				// element again.
				final int i = this.cursor - 1;
				final T previous = SimpleList.this.get(i); // bounds check
				this.cursor = i;
				this.lastReturn = i;
				return previous;
			}
			catch(final IndexOutOfBoundsException e) {
				throw new NoSuchElementException();
			}
		}

		@Override
		public int previousIndex() {
			return this.cursor - 1;
		}

		/**
		 * @throws UnsupportedOperationException
		 */
		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		@SuppressWarnings("unchecked")
		@Override
		public void set(final T e) {
			// set() needs a preceding next() or previous() that was not followed by add().
			if(this.lastReturn < 0)
				throw new IllegalStateException();
			try {
				SimpleList.this.set(this.lastReturn, e);
			}
			catch(final IndexOutOfBoundsException ex) {
				throw new ConcurrentModificationException();
			}
		}
	}

	// members
	private int size = 0;


	/**
	 * Creates a new list with the default initial size
	 * */
	@SuppressWarnings("unchecked")
	public SimpleList() {
		// Both constructors leave size at 0. Only the capacity differs.
		this.data = (T[])new Object[SimpleList.DEFAULT_INIT_SIZE];
	}

	/**
	 * Creates a new list with the given initial size
	 * @param initSize The initial size
	 * */
	@SuppressWarnings("unchecked")
	public SimpleList(final int initSize) {
		// An initial size of 0 is allowed. The first add then grows the array to 11 (1 needed plus
		// 10 extra).
		this.data = (T[])new Object[initSize];
	}

	/**
	 * The given array becomes the backing array itself, and all its slots count as elements. Later
	 * writes through the list show in arr, and the first add reallocates.
	 */
	public SimpleList(final T[] arr) {
		Err.ifNull(arr);
		this.data = arr;
		this.size = arr.length;
	}

	@Override
	public void add(final int index, final T element) {
		this.insert(index, element);
	}

	@Override
	public boolean add(final T object) {
		this.ensureGrow(1);
		this.data[this.size] = object;
		this.size++;
		return true;
	}

	@Override
	public boolean addAll(final Collection<? extends T> c) {
		Err.ifNull(c);
		// Reserves room for the whole collection at once, so the ensureGrow(1) inside each add()
		// returns at once.
		this.ensureGrow(c.size());
		for(final T t : c)
			this.add(t);
		return true;
	}

	@Override
	public boolean addAll(final int index, final Collection<? extends T> c) {
		throw Err.todo();
	}

	@Override
	public void addMore(final T... ta) {
		Err.ifNull(ta);
		this.ensureGrow(ta.length);
		for(final T t : ta)
			this.add(t);
	}

	@Override
	public void clear() {
		this.size = 0;
	}

	@Override
	public boolean contains(final Object o) {
		// null is rejected. The comparison calls equals on the stored element, not on o.
		Err.ifNull(o);

		for(int i = 0; i < this.size; i++)
			if(this.data[i].equals(o)) return true;
		return false;
	}

	@Override
	public boolean containsAll(final Collection<?> c) {
		Err.ifNull(c);
		for(final Object o : c)
			if(!this.contains(o)) return false;
		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public SimpleList<T> copy() {
		// The copy is trimmed to size, so its capacity equals its size and its first add
		// reallocates.
		final Object[] newArray = new Object[this.size];
		System.arraycopy(this.data, 0, newArray, 0, this.size);
		return new SimpleList<>((T[])newArray);
	}

	/**
	 * Increases the capacity of this list instance, if necessary, to ensure that it can hold at least the number of
	 * elements specified by the minimum capacity argument.
	 * 
	 * @param wanted The desired minimum capacity
	 */
	@Override
	public void ensureCapacity(final int wanted) {
		// wanted is a total element count, turned into extra elements beyond size. Example: size
		// 5, wanted 12 gives ensureGrow(7).
		final int grow = wanted - this.size;
		if(grow > 0) ensureGrow(grow);
	}

	public void ensureGrow(final int amount) {
		// overflow-conscious code:
		final int needed = this.size + amount;
		// Growth adds 10 slots for small lists and size/2 for larger ones. Example: size 4,
		// capacity 10, amount 7 gives needed 11 and a new capacity of 21. Size 40, capacity 40,
		// amount 1 gives 41 + 20 = 61.
		if(needed <= this.data.length) return;
		final int grow = this.size <= 20 ? 10 : this.size / 2;
		final int newCapacity = needed + grow;
		// A sum past Integer.MAX_VALUE wraps to a negative number and fails the first test.
		if(newCapacity > 0 && newCapacity <= SimpleList.MAX_ARRAY_SIZE) {
			this.data = Arrays.copyOf(this.data, newCapacity);
			return;
		}
		throw new Err_Runtime("Maximum list size exceeded!");
	}

	/**
	 * Exchanges two elements of this list
	 * */
	@Override
	public void exchange(final int indexA, final int indexB) {
		Err.ifOutOfBounds(0, this.size - 1, indexA);
		Err.ifOutOfBounds(0, this.size - 1, indexB);
		// Equal indices leave the list unchanged and only print a warning.
		if(indexA == indexB) {
			MOut.warning("Change of " + indexA + " and " + indexB + " not necessary!");
			return;
		}

		final T buffer = this.data[indexA];
		this.data[indexA] = this.data[indexB];
		this.data[indexB] = buffer;
	}

	/**
	 * Gibt das Objekt mit dem angegebenen Index zurück
	 * 
	 * @return Das Objekt
	 */
	@Override
	public T get(final int index) {
		this.iCheckBounds(index);
		return this.data[index];
	}

	@Override
	public int indexOf(final Object o) {
		final Integer result = this.searchFirst(o);
		return result != null ? result.intValue() : -1;
	}

	/**
	 * Fügt das gegebene Objekt an der gegebenen Position in der Liste ein,
	 * und gibt true zurück
	 * 
	 * @param index
	 *            Einfüge-Position für das neue Objekt
	 * @param object
	 *            Das einzufügende Object
	 * @return true
	 */
	@Override
	public boolean insert(final int index, final T object) {

		// index == size is a valid insert position that iCheckBounds would reject, so it is
		// handled as an append first.
		if(index == this.size) return this.add(object);

		this.iCheckBounds(index);
		// After growing, size < data.length, so the last array slot is free and the shift below
		// drops nothing.
		this.ensureGrow(1);

		// Moves every slot from index on one place to the right. Example: length 10, index 3
		// copies slots 3..8 to 4..9.
		System.arraycopy(this.data, index, this.data, index + 1, this.data.length - index - 1);
		this.data[index] = object;
		this.size++;
		return true;
	}

	/**
	 * Teilt mit, ob das Array leer ist
	 * 
	 * @return true, wenn Array leer
	 */
	@Override
	public boolean isEmpty() {
		if(this.size == 0) return true;
		return false;
	}

	@Override
	public Iterator<T> iterator() {
		// Unlike Itr, this iterator reads the backing array directly.
		return new Iterator<>() {

			int pointer = 0;


			@Override
			public boolean hasNext() {
				if(this.pointer < SimpleList.this.size) return true;
				return false;
			}

			@Override
			public T next() {
				if(!this.hasNext()) throw new NoSuchElementException();
				return SimpleList.this.data[this.pointer++];
			}
		};
	}

	@SuppressWarnings("unused")
	@Override
	public int lastIndexOf(final Object o) {
		Err.ifNull(o);
		for(int i = this.size - 1; i >= 0; i--)
			if(this.data[i].equals(o)) return i;
		return -1;
	}

	@Override
	public ListIterator<T> listIterator() {
		return this.listIterator(0);
	}

	@Override
	public ListIterator<T> listIterator(final int index) {
		this.ensureCapacity(index + 1);
		return new ListItr(index);
	}

	/**
	 * Entfernt das Objekt an der angegebenen Stelle aus der Liste und gibt das Objekt zurück.
	 * 
	 * @param index
	 *            Der Index des zu löschenden Objekts
	 * @return Das gelöschte Objekt
	 */
	@Override
	@Deprecated
	public T remove(final int index) {
		return this.removeIndex(index);
	}

	/**
	 * Removes every matching object.
	 */
	@Override
	@Deprecated
	public boolean remove(final Object o) {
		// Removes every occurrence of o, not just the first, and returns true if any was removed.
		if(this.removeEvery(o) > 0) return true;
		return false;
	}

	@Override
	public boolean removeOne(final Object o) {
		Err.ifNull(o);
		// Scans from the end, so the last occurrence is the one removed.
		for(int i = this.size - 1; i >= 0; i--)
			if(this.data[i].equals(o)) {
				this.removeIndex(i);
				return true;
			}
		return false;
	}

	@Override
	public int removeEvery(final Object o) {
		Err.ifNull(o);
		int changes = 0;
		// Scanning backwards keeps the indices still to be visited valid, because each removal
		// shifts only later slots down.
		for(int i = this.size - 1; i >= 0; i--)
			if(this.data[i].equals(o)) {
				this.removeIndex(i);
				changes++;
			}
		return changes;
	}

	@Override
	public boolean removeAll(final Collection<?> c) {
		Err.ifNull(c);
		boolean changed = false;
		for(final Object o : c) {
			// Goes through remove(Object), so every occurrence of each element of c is removed.
			final boolean removed = this.remove(o);
			if(removed) changed = true;
		}
		return changed;
	}

	@Override
	public T removeFirst() {
		return this.removeIndex(0);
	}

	/**
	 * Entfernt das Objekt an der angegebenen Stelle aus der Liste und gibt das Objekt zurück.
	 * 
	 * @param index
	 *            Der Index des zu löschenden Objekts
	 * @return Das gelöschte Objekt
	 */
	@Override
	public T removeIndex(final int index) {
		this.iCheckBounds(index);
		final T old = this.data[index];
		// Moves every slot after index one place to the left. Example: length 10, index 2 copies
		// slots 3..9 to 2..8.
		System.arraycopy(this.data, index + 1, this.data, index, this.data.length - index - 1);
		this.size--;
		return old;
	}

	@Override
	public T removeLast() {
		// On an empty list this asks for index -1, which fails the bounds check.
		return this.removeIndex(this.size - 1);
	}

	@Override
	public boolean retainAll(final Collection<?> c) {
		Err.ifNull(c);
		throw Err.todo();
	}

	/**
	 * Dreht die Elemente der Liste um
	 */
	@Override
	public void reverse() {
		final int size = this.size;
		// Builds a new array exactly size long, so capacity drops to size. Example: [a,b,c] gives
		// buffer[0]=c, buffer[1]=b, buffer[2]=a.
		final Object[] buffer = Arrays.copyOf(this.data, size);
		for(int i = size - 1; i >= 0; i--)
			buffer[size - 1 - i] = this.data[i];
		@SuppressWarnings("unchecked")
		final var rev = (T[])buffer;
		this.data = rev;
	}

	/**
	 * Finds all indices, at which the given object occurs.
	 * */
	@Override
	public IntList searchAll(final Object o) {
		Err.ifNull(o);
		final IntList result = new IntList();

		for(int i = 0; i < this.size; i++)
			if(this.data[i].equals(o)) result.add(i);
		return result;
	}

	/**
	 * Sucht nach dem ersten Vorkommen des gegebenen Objekts.
	 * 
	 * @param o
	 *            Das Vergleichsobjekt
	 * @return Der Index des ersten gefundenen Elements, bzw. null
	 */
	@Override
	public Integer searchFirst(final Object o) {
		Err.ifNull(o);
		for(int i = 0; i < this.size; i++)
			if(this.data[i].equals(o)) return Integer.valueOf(i);
		return null;
	}

	/**
	 * Ersetzt das Objekt an der angegebenen Stelle mit dem gegebenen Objekt und gibt das ersetzte Object zurück.
	 * 
	 * @param index
	 *            Der Index des zu ersetzenden Objekts
	 * @param object
	 *            Das einzufügende Objekt
	 * @return Das ersetzte Objekt
	 */
	@Override
	public T set(final int index, final T object) {
		this.iCheckBounds(index);
		final T old = this.data[index];
		this.data[index] = object;
		return old;
	}

	/**
	 * Teilt mit, wie viele Objekte das Array enthält
	 * 
	 * @return Die Anzahl der Objekte
	 */
	@Override
	public int size() {
		return this.size;
	}

	@Override
	public void sort() {
		Sort.sortable(this, false);
	}

	@Override
	public void sortLike(final int[] newOrder) {
		final int size = this.size;
		// newOrder[i] is the old index of the element that ends up at position i. Example: [a,b,c]
		// with {2,0,1} gives [c,a,b]. Capacity drops to size.
		Err.ifNot(size, newOrder.length, "Length of list and indexes must be equal");

		final Object[] buffer = Arrays.copyOf(this.data, size);
		for(int i = 0; i < size; i++)
			buffer[i] = this.data[newOrder[i]];

		@SuppressWarnings("unchecked")
		final var rev = (T[])buffer;
		this.data = rev;
	}

	@Override
	public void sortRandom() {
		// Lists of 0 or 1 elements have only one possible order.
		if(this.size <= 1) return;

		final int[] rnd = Lib_Random.getIntArraySet(0, this.size - 1);
		this.sortLike(rnd);
	}

	/**
	 * Returns a copy of the sub range starting with 'fromIndex' in (inclusive) up to 'toIndex' (exclusive).
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<T> subList(final int fromIndex, final int toIndex) {
		// Returns a copy, not a view. Changes to the result do not reach this list.
		final Object[] copy = Arrays.copyOfRange(this.data, fromIndex, toIndex);
		return new SimpleList<>((T[])copy);
	}

	/**
	 * Wandelt die Liste in ein Array um.
	 * 
	 * @return Das Array
	 */
	@Override
	public Object[] toArray() {
		final Object[] result = new Object[this.size];
		System.arraycopy(this.data, 0, result, 0, this.size);
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T[] toArray(final Class<T> clazz) {
		Err.ifNull(clazz);
		final var result = (T[])Array.newInstance(clazz, this.size);
		System.arraycopy(this.data, 0, result, 0, this.size);
		return result;
	}

	/**
	 * Wandelt die Liste in ein Array um.
	 * Sollte das Array übergeben werden, welsches zu klein ist, wird ein neues Array erzeugt
	 * 
	 * @return Das Array
	 */
	@Override
	public <T> T[] toArray(final T[] a) {
		Err.ifNull(a);
		T[] arr = a;
		// Only an array that is too small is replaced, by a new one of the same component type. A
		// larger array keeps its slots after size untouched.
		if(a.length < this.size)
			arr = Arrays.copyOf(a, this.size);
		System.arraycopy(this.data, 0, arr, 0, this.size);
		return arr;
	}

	@Override
	public String toDescribe() {
		return Lib_Describe.toDescribe(this);
	}

	@Override
	public String toIdent() {
		return Lib_Describe.toIdent(this, this.size);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append('[');
		for(int i = 0; i < this.size; i++) {
			if(i != 0) sb.append(',');
			sb.append(ConvertObject.toStringIdent(this.data[i]));
		}
		sb.append(']');
		return sb.toString();
	}

	private void iCheckBounds(final int index) {
		// The allowed range is 0 to size-1. On an empty list every index fails, and the message
		// reads "0--1".
		if(index >= 0 && index < this.size) return;
		throw new Err_Runtime("Index out of bounds", "Allowed are 0-" + (this.size - 1) + ", but got " + index);
	}
}
