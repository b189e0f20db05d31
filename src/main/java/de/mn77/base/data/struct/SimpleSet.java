package de.mn77.base.data.struct;

import de.mn77.base.data.struct.atomic.IntList;
import de.mn77.base.data.struct.search.I_Search;
import de.mn77.base.data.util.Lib_Describe;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;

import java.util.Collection;
import java.util.Iterator;

/**
 * Simple implementation of a set as an array of distinct elements
 * */
public class SimpleSet<T>
		implements I_Collection<T>, I_Search, I_Set<T> {

	/**
	 * Distinctness is kept only by the checks in this class before add, insert and set. The list
	 * itself accepts duplicates.
	 */
	private final SimpleList<T> data;


	/**
	 * Creates a new set
	 * */
	public SimpleSet() {
		this.data = new SimpleList<>();
	}

	public SimpleSet(final Collection<T> c) {
		this();
		this.addAll(c);
	}

	@SafeVarargs
	public SimpleSet(final T... objects) {
		this();
		this.addMore(objects);
	}

	/**
	 * Add an object to the set, if it is not already present
	 * 
	 * @return false, wenn das Objekt bereits bekannt war
	 */
	@Override
	public boolean add(final T e) {
		// A duplicate is refused with false and leaves the set unchanged. null is rejected.
		if(!this.iIsValid(e)) return false;
		return this.data.add(e);
	}

	@Override
	public boolean addAll(final Collection<? extends T> c) {
		// Reserves room for all of c, duplicates included.
		this.data.ensureGrow(c.size());
		for(final T t : c)
			this.add(t);
		// The result reports whether c was non-empty, not whether the set changed.
		if(c.size() > 0) return true;
		return false;
	}

	/**
	 * @return Did the given iterable contain any objects?
	 * */
	@Override
	public boolean addAll(final Iterable<? extends T> c) {
		boolean result = false;
		for(final T t : c) {
			this.add(t);
			// Set even when t was a duplicate, so this too reports only whether c had elements.
			result = true;
		}
		return result;
	}

	/**
	 * Adds all given objects, only unknown objects!
	 */
	@Override
	public void addMore(final T... ta) {
		this.data.ensureGrow(ta.length);
		for(final T t : ta)
			this.add(t);
	}

	@Override
	public void addStrict(final T e) {
		// Same check as add(), but a duplicate throws instead of returning false.
		this.iCheckThrow(e);
		this.data.add(e);
	}

	@Override
	public void clear() {
		this.data.clear();
	}

	@Override
	public boolean contains(final Object o) {
		return this.data.contains(o);
	}

	@Override
	public boolean containsAll(final Collection<?> c) {
		return this.data.containsAll(c);
	}

	@Override
	public SimpleSet<T> copy() {
		final SimpleSet<T> result = new SimpleSet<>();
		result.addAll(this.data);
		return result;
	}

	@Override
	public void ensureCapacity(final int wanted) {
		this.data.ensureCapacity(wanted);
	}

	/**
	 * Exchanges two elements of this list
	 * */
	@Override
	public void exchange(final int indexA, final int indexB) {
		this.data.exchange(indexA, indexB);
	}

	@Override
	public T get(final int index) {
		return this.data.get(index);
	}

	@Override
	public boolean insert(final int index, final T object) {
		if(!this.iIsValid(object)) return false;
		this.data.insert(index, object);
		return true;
	}

	@Override
	public void insertStrict(final int index, final T object) {
		this.iCheckThrow(object);
		this.data.insert(index, object);
	}

	@Override
	public boolean isEmpty() {
		return this.data.isEmpty();
	}

	@Override
	public Iterator<T> iterator() {
		return this.data.iterator();
	}

	@Override
	@Deprecated
	public T remove(final int index) {
		// Always throws. Elements are removed by position through removeIndex.
		throw Err.invalid("Please use '.removeIndex'");
	}

	@Override
	public boolean remove(final Object o) {
		return this.removeOne(o);
	}

	@Override
	public boolean removeOne(final Object o) {
		final Integer index = this.data.searchFirst(o);
		if(index != null) {
			this.data.removeIndex(index.intValue());
			return true;
		}
		else
			return false;
	}

	@Override
	public boolean removeAll(final Collection<?> c) {
		// The cast selects the Iterable overload. Without it the call would resolve to this method
		// again and recurse.
		return this.removeAll((Iterable<?>)c);
	}

	@Override
	public boolean removeAll(final Iterable<?> c) {
		boolean changed = false;
		for(final Object o : c) {
			final boolean removed = this.remove(o);
			if(removed) changed = true;
		}
		return changed;
	}

	@Override
	public T removeFirst() {
		return this.data.removeFirst();
	}

	@Override
	public T removeIndex(final int index) {
		return this.data.removeIndex(index);
	}

	@Override
	public T removeLast() {
		return this.data.removeLast();
	}

	@Override
	public boolean retainAll(final Collection<?> c) {
		return this.data.retainAll(c);
	}

	/**
	 * Dreht die Elemente der Liste um
	 */
	@Override
	public void reverse() {
		this.data.reverse();
	}

	/**
	 * Finds all indices, at which the given object occurs.
	 * */
	@Override
	public IntList searchAll(final Object o) {
		// Elements are distinct, so the result holds at most one index.
		final IntList result = new IntList();
		final Integer found = this.data.searchFirst(o);
		if(found != null) result.add(found.intValue());
		return result;
	}

	@Override
	public Integer searchFirst(final Object o) {
		return this.data.searchFirst(o);
	}

	@Override
	public T set(final int index, final T object) {
		// The check covers every element, including the one at index, so setting an element equal
		// to the current one at the same index throws.
		this.iCheckThrow(object);
		return this.data.set(index, object);
	}

	/**
	 * Teilt mit, wie viele Objekte das Array enthält
	 * 
	 * @return Die Anzahl der Objekte
	 */
	@Override
	public int size() {
		return this.data.size();
	}

	@Override
	public void sort() {
		this.data.sort();
	}

	@Override
	public void sortLike(final int[] newOrder) {
		this.data.sortLike(newOrder);
	}

	@Override
	public void sortRandom() {
		this.data.sortRandom();
	}

	/**
	 * Wandelt die Liste in ein Array um.
	 * 
	 * @return Das Array
	 */
	@Override
	public Object[] toArray() {
		return this.data.toArray();
	}

	@Override
	public T[] toArray(final Class<T> type) {
		return this.data.toArray(type);
	}

	/**
	 * Wandelt die Liste in ein Array um.
	 * Sollte das Array übergeben werden, welsches zu klein ist, wird ein neues Array erzeugt
	 * 
	 * @return Das Array
	 */
	@Override
	public <T> T[] toArray(final T[] a) {
		return this.data.toArray(a);
	}

	@Override
	public String toDescribe() {
		return Lib_Describe.toDescribe(this);
	}

	@Override
	public String toIdent() {
		return Lib_Describe.toIdent(this, this.data.size());
	}

	@Override
	public String toString() {
		return this.data.toString();
	}

	/**
	 * Throws an error, if the given item is not compatible with the set.<br>
	 * For SimpleSets, this simply means, that the object has been known before.
	 * */
	private void iCheckThrow(final T t) {
		if(!this.iIsValid(t)) throw new Err_Runtime("Invalid item for Set", "Object already known: " + t.toString());
	}

	/**
	 * Returns, if the given item is compatible with the set.<br>
	 * For SimpleSets, this simply means, that the object has not been known before.
	 * */
	private boolean iIsValid(final T t) {
		Err.ifNull(t);
		// A linear scan per call, so adding n elements one by one costs about n²/2 equals calls.
		for(final T o : this.data)
			if(o.equals(t)) return false;
		return true;
	}
}
