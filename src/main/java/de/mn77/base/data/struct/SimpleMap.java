/*
 * Stores an insertion-ordered map as two parallel structures: a SimpleSet of keys and a SimpleList
 * of values, where position i in one pairs with position i in the other. Each method that adds or
 * removes changes both in the same step so the positions stay aligned. A key lookup runs a linear
 * searchFirst over the keys, then uses that index in the values. Iteration, row access, entries
 * and toString all walk the pairs by position.
 */
package de.mn77.base.data.struct;

import de.mn77.base.data.convert.ConvertObject;
import de.mn77.base.data.group.Group2;
import de.mn77.base.error.Err;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A simple map.<br>
 * The object retains the order, in which the items are added.
 * */
public class SimpleMap<TA,TB>
		implements Map<TA,TB>, I_Iterable<Group2<TA,TB>> {

	/**
	 * Holds only a position, so getKey and getValue read whatever pair sits at that index when
	 * they are called.
	 */
	private class Entry implements java.util.Map.Entry<TA,TB> {

		private final int index;


		private Entry(final int index) {
			this.index = index;
		}

		@Override
		public TA getKey() {
			return SimpleMap.this.keys.get(this.index);
		}

		@Override
		public TB getValue() {
			return SimpleMap.this.values.get(this.index);
		}

		@Override
		public TB setValue(final TB value) {
			throw Err.invalid(value);
		}
	}

	/**
	 * Must stay the same length as keys, with value i belonging to key i.
	 */
	protected SimpleList<TB> values = new SimpleList<>();
	private final SimpleSet<TA> keys = new SimpleSet<>();


	public void add(final TA key, final TB object) {
		if(this.keys.contains(key)) Err.invalid("Key is already known: " + key);
		this.keys.add(key);
		this.values.add(object);
	}

	@Override
	public void clear() {
		this.keys.clear();
		this.values.clear();
	}

	@Override
	public boolean containsKey(final Object key) {
		return this.keys.contains(key);
	}

	@Override
	public boolean containsValue(final Object value) {
		return this.values.contains(value);
	}

	public SimpleMap<TA,TB> copy() {
		final SimpleMap<TA,TB> result = new SimpleMap<>();
		// Copies by walking the pairs in order, so the copy keeps the same insertion order.
		for(final Group2<TA,TB> g : this)
			result.add(g.o1, g.o2);
		return result;
	}

	@Override
	public Set<java.util.Map.Entry<TA,TB>> entrySet() {
		final SimpleSet<java.util.Map.Entry<TA,TB>> result = new SimpleSet<>();
		for(int i = 0; i < this.keys.size(); i++)
			result.add(new SimpleMap.Entry(i));
		return result;
	}

	@Override
	public Group2<TA,TB> get(final int rowIndex) {
		// Returns the pair at the given insertion position, not a lookup by key.
		return new Group2<>(this.keys.get(rowIndex), this.values.get(rowIndex));
	}

	@Override
	public TB get(final Object key) {
		final Integer index = this.keys.searchFirst(key);
		if(index == null) Err.invalid("Unknown key: " + key);
		return this.values.get(index);
	}

	@Override
	public TB getOrDefault(final Object key, final TB ifMissing) {
		final Integer index = this.keys.searchFirst(key);
		// Example: for keys [a,b] and values [1,2], getOrDefault(b, 0) finds index 1 and returns
		// 2, while getOrDefault(c, 0) returns 0.
		return index == null ? ifMissing : this.values.get(index);
	}

	@Override
	public boolean isEmpty() {
		if(this.keys.size() == 0) return true;
		return false;
	}

	@Override
	public Iterator<Group2<TA,TB>> iterator() {
		return new Iterator<>() {

			int next = 0;


			@Override
			public boolean hasNext() {
				if(this.next < SimpleMap.this.size()) return true;
				return false;
			}

			@Override
			public Group2<TA,TB> next() {
				// Java evaluates the arguments left to right, so keys.get reads the current index
				// before values.get increments it; both halves come from the same row.
				return new Group2<>(SimpleMap.this.keys.get(this.next), SimpleMap.this.values.get(this.next++));
			}

			@Override
			public void remove() {
				Err.forbidden();
			}
		};
	}

	/**
	 * The map is supported by a set of keys. This set cannot be edited, the returned set is a copy.
	 * */
	@Override
	public Set<TA> keySet() {
		return this.keys.copy();
	}

	@Override
	public TB put(final TA key, final TB value) {
		final Integer index = this.keys.searchFirst(key);
		// A new key is appended to both structures, so it lands at the same new last index in
		// each.
		if(index == null) {
			this.keys.add(key);
			this.values.add(value);
			return null;
		}
		else
			return this.values.set(index, value);
	}

	@Override
	public void putAll(final Map<? extends TA,? extends TB> m) {
		throw Err.todo();
	}

	@Override
	public TB remove(final Object key) {
		final Integer index = this.keys.searchFirst(key);
		if(index == null) Err.invalid("Unknown key: " + key);
		// Removing from keys does not shift values, so the same index still points at the matching
		// value until its own removal.
		this.keys.removeIndex(index);
		final TB result = this.values.get(index);
		this.values.removeIndex(index);
		return result;
	}

	@Override
	public TB replace(final TA key, final TB newObject) {
		throw Err.todo();
	}

	/**
	 * Number of stored items
	 * */
	@Override
	public int size() {
		return this.keys.size();
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		for(int row = 0; row < this.size(); row++) {
			sb.append(ConvertObject.toStringIdent(this.keys.get(row)));
			sb.append(",");
			sb.append(ConvertObject.toStringIdent(this.values.get(row)));
			sb.append("\n");
		}
		// Drops the newline after the last row, so two pairs give "a,1\nb,2"; an empty map gives
		// "".
		if(sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}

	@Override
	public Collection<TB> values() {
		return this.values.copy();
	}

	@Override
	public String toDescribe() {
		return this.toString();
	}

	@Override
	public String toIdent() {
		return "SimpleMap<" + this.size() + ">";
	}
}
