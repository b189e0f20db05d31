/*
 * Keeps an ordered list of pots, each an independent SimpleList of elements, and exposes it as a
 * collection whose items are the pots. Each pot handed in through add, insert, set or addAll is
 * copied into a new SimpleList by iMakePot, so later changes to the caller's collection don't
 * reach it, while potAdd, potAddAll and potRemove change a stored pot in place by index. Searches
 * report pot indexes, not element positions, and several bulk and removal-by-value operations
 * throw instead of acting.
 */
package de.mn77.base.data.struct;

import de.mn77.base.data.convert.ConvertObject;
import de.mn77.base.data.form.FormNumber;
import de.mn77.base.data.struct.atomic.IntList;
import de.mn77.base.data.util.Lib_Describe;
import de.mn77.base.error.Err;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class PotList<TA> implements I_Collection<I_Iterable<TA>> {

	/**
	 * The only state; get and the iterator hand out these stored pots themselves, not copies.
	 */
	private SimpleList<SimpleList<TA>> pots = new SimpleList<>();



	public PotList() {

	}

	/*
	 * @param length: Create x empty pots
	 */
	public PotList(final int length) {
		this();
		Err.ifTooSmall(0.0, length);
		// Creates length empty pots, so potAdd can target rows 0 to length - 1 straight away.
		for(int i = 0; i < length; i++)
			this.pots.add(new SimpleList<TA>());
	}

	@Override
	public boolean add(final I_Iterable<TA> pot) {
		return this.pots.add(this.iMakePot(pot));
	}

	/*
	 * @param objects: Copy data into a new pot
	 */
	public boolean add(final Iterable<TA> objects) {
		return this.pots.add(this.iMakePot(objects));
	}

	public boolean add(final TA... objects) {
		return this.pots.add(this.iMakePot(objects));
	}

	@Override
	public boolean addAll(final Collection<? extends I_Iterable<TA>> c) {
		// Always returns true, adding one copied pot per item.
		for(final I_Iterable<TA> s : c)
			this.pots.add(this.iMakePot(s));
		return true;
	}

	@Override
	public void addMore(final I_Iterable<TA>... ta) {
		for(final I_Iterable<TA> pot : ta)
			this.add(pot);
	}

	@Override
	public void clear() {
		this.pots.clear();
	}

	/**
	 * Contains an Element in any pot
	 */
	@Override
	public boolean contains(final Object o) {
		// Null is rejected up front; the element's own equals is not called, so null elements
		// inside pots don't throw here.
		Err.ifNull(o);
		for(final I_Iterable<TA> pot : this.pots)
			for(final TA ta : pot)
				if(o.equals(ta)) return true;
		return false;
	}

	@Override
	public boolean containsAll(final Collection<?> c) {
		throw Err.todo();
	}

	@Override
	public PotList<TA> copy() {
		final PotList<TA> result = new PotList<>();
		// Each pot passes through iMakePot, so the copy gets new pot lists.
		result.addAll(this.pots);
		return result;
	}

	@Override
	public void exchange(final int key1, final int key2) {
		this.pots.exchange(key1, key2);
	}

	@Override
	public I_Iterable<TA> get(final int row) {
		Err.ifOutOfSize(this.pots, row);
		return this.pots.get(row);
	}

	@Override
	public boolean insert(final int index, final I_Iterable<TA> obj) {
		return this.pots.insert(index, this.iMakePot(obj));
	}

	@Override
	public boolean isEmpty() {
		return this.pots.isEmpty();
	}

	@Override
	public Iterator<I_Iterable<TA>> iterator() {
		return new Iterator<>() {

			private int next = 0;

			@Override
			public boolean hasNext() {
				if(this.next < PotList.this.size())
					return true;
				else
					return false;
			}

			@Override
			public I_Iterable<TA> next() {
				return PotList.this.pots.get(this.next++);
			}

			@Override
			public void remove() {
				Err.todo();
			}
		};
	}

	public int maxDepth() {
		int max = 0;
		// Largest pot size, or 0 when there are no pots.
		for(final I_Iterable<TA> l : this.pots)
			max = Math.max(max, l.size());
		return max;
	}

	public void potAdd(final int row, final TA object) {
		Err.ifOutOfSize(this.pots, row);
		this.pots.get(row).add(object);
	}

	public void potAddAll(final int row, final Iterable<TA> objects) {
		Err.ifOutOfSize(this.pots, row);
		for(final TA o : objects)
			this.pots.get(row).add(o);
	}

	/*
	 * @returns True if the object was removed from the pot
	 */
	public boolean potRemove(final int index, final TA object) {
		// Unlike potAdd, the index isn't checked with Err.ifOutOfSize before the lookup.
		return this.pots.get(index).remove(object);
	}

	@Override
	@Deprecated
	public I_Iterable<TA> remove(final int index) {
		return this.removeIndex(index);
	}

	@Override
	public boolean remove(final Object o) {
		throw Err.todo();
	}

	@Override
	public boolean removeOne(final Object o) {
		throw Err.todo();
	}

	@Override
	public boolean removeAll(final Collection<?> c) {
		throw Err.todo();
	}

	@Override
	public I_Iterable<TA> removeFirst() {
		return this.pots.removeFirst();
	}

	@Override
	public I_Iterable<TA> removeIndex(final int index) {
		return this.pots.removeIndex(index);
	}

	@Override
	public I_Iterable<TA> removeLast() {
		return this.pots.removeLast();
	}

	@Override
	public boolean retainAll(final Collection<?> c) {
		throw Err.todo();
	}

	@Override
	public void reverse() {
		this.pots.reverse();
	}

	@Override
	public IntList searchAll(final Object o) {
		final IntList result = new IntList();
		int y = 0;
		for(final SimpleList<TA> pot : this.pots) {
			for(final TA x : pot) {
				// A pot index is added once per matching element, so pots [x, x] and [y] searched
				// for x give [0, 0]. Here equals is called on the element, so a null element
				// throws.
				if(x.equals(o))
					result.add(y);
			}
			y++;
		}
		return result;
	}

	@Override
	public Integer searchFirst(final Object o) {
		int y = 0;
		// Returns the index of the first pot holding a match, or null when none does.
		for(final SimpleList<TA> pot : this.pots) {
			for(final TA x : pot)
				if(x.equals(o))
					return y;
			y++;
		}
		return null;
	}

	@Override
	public I_Iterable<TA> set(final int index, final I_Iterable<TA> pot) {
		// Stores a copy and returns the pot it replaced.
		return this.pots.set(index, this.iMakePot(pot));
	}

	/**
	 * Current nr of pots
	 */
	@Override
	public int size() {
		return this.pots.size();
	}

	@Override
	public void sort() {
		throw Err.invalid("This PotList can't be sorted!");
	}

	@Override
	public void sortLike(final int[] newOrder) {
		this.pots.sortLike(newOrder);
	}

	@Override
	public void sortRandom() {
		this.pots.sortRandom();
	}

	@Override
	public Object[] toArray() {
		return this.pots.toArray();
	}

	@Override
	public I_Iterable<TA>[] toArray(final Class<I_Iterable<TA>> clazz) {
		throw Err.todo();
	}

	@Override
	public <T> T[] toArray(final T[] a) {
		return this.pots.toArray(a);
	}

	@Override
	public String toDescribe() {
		return Lib_Describe.toDescribe(this);
	}

	@Override
	public String toIdent() {
		return Lib_Describe.toIdent(this, this.pots.size());
	}

	/**
	 * One line per pot, shortened after 100 pots or about 100 chars per pot.
	 */
	@Override
	public String toString() {
		String result = "";

		// Pot numbers are padded to the digit count of the pot total, e.g. width 2 for 10 to 99
		// pots.
		final int width = ("" + this.pots.size()).length();
		int nr = 1;
		for(final I_Iterable<TA> pot : this.pots) {
			result += FormNumber.width(width, nr, false) + " ";
			nr++;

			String result2 = "(";
			int nr2 = 1;
			for(final TA item : pot) {
				result2 += (nr2 == 1 ? "" : ",") + ConvertObject.toStringIdent(item);
				nr2++;
				// The length is checked after each item is appended, so a pot's text can pass 100
				// characters by one item before "..." ends it.
				if(result2.length() > 100) {
					result2 += "...";
					break;
				}
			}

			result += result2 + ")\n";

			// nr was already advanced, so this returns right after the 100th pot.
			if(nr > 100) return result;
		}

		return result;
	}

	// --- Implementierung ---

	/**
	 * Copies the objects into a new pot.
	 */
	@SuppressWarnings("unchecked")
	private SimpleList<TA> iMakePot(final Iterable<TA> objects) {
		// Adds the same element references, so pots are new lists while their elements are shared.
		final SimpleList<TA> newPot = new SimpleList<>();
		for(final TA o : objects)
			newPot.add(o);
		return newPot;
	}

	@SuppressWarnings("unchecked")
	private SimpleList<TA> iMakePot(final TA[] pot) {
		final SimpleList<TA> newPot = new SimpleList<>();
		// Array variant, used by the varargs add.
		Collections.addAll(newPot, pot);
		return newPot;
	}

	@Override
	public void ensureCapacity(final int wanted) {
		// Reserves room for pots, not for elements inside them.
		this.pots.ensureCapacity(wanted);
	}

}
