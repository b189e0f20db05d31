/*
 * Read-only contract for a series: membership tests, array export and searching, plus copying into
 * a modifiable I_Collection.
 */
package de.mn77.base.data.struct;

import de.mn77.base.data.I_Copyable;
import de.mn77.base.data.struct.search.I_Search;

import java.util.Collection;

/**
 * Unmodifiable series of elements.
 *
 * @param <TI> Type
 */
public interface I_Series<TI> extends I_Iterable<TI>, I_Search, I_Copyable<I_Collection<TI>> {

	boolean contains(Object obj);

	boolean containsAll(Collection<?> c);

	Object[] toArray();

	TI[] toArray(Class<TI> type);

	<TI> TI[] toArray(TI[] ts);

}
