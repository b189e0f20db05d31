/*
 * Checks SimpleList, SimpleSet, SimpleMap and PotList: editing by index, which occurrence
 * removeOne takes, sorting and reordering, searching, refusing duplicates, insertion order in the
 * map, and lists grouped into pots. Bad indexes and keys are reported as Err_Runtime, and a
 * refused edit leaves the list as it was.
 */
package de.mn77.base.data.struct;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.data.group.Group2;
import de.mn77.base.error.Err_Runtime;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SimpleCollectionsTest {

	@Test
	void listEditsKeepOrder() {
		final SimpleList<String> list = new SimpleList<>();
		list.addMore("b", "d");
		list.insert(0, "a");
		list.insert(2, "c");
		list.insert(4, "e"); // at size: appended
		assertEquals(List.of("a", "b", "c", "d", "e"), new ArrayList<>(list));

		assertEquals("c", list.removeIndex(2));
		assertEquals(List.of("a", "b", "d", "e"), new ArrayList<>(list));
		// Index 4 is one past the last of four entries, so removing there is refused.
		assertThrows(Err_Runtime.class, () -> list.removeIndex(4));
		assertThrows(Err_Runtime.class, () -> list.exchange(0, 7));
		// The refused calls above left the list unchanged.
		assertEquals(List.of("a", "b", "d", "e"), new ArrayList<>(list));
	}

	@Test
	void listRemoveOneTakesLastOccurrence() {
		// x stands at indexes 0 and 2; the one at index 2 goes and the first stays.
		final SimpleList<String> list = new SimpleList<>(new String[]{"x", "a", "x", "b"});
		assertTrue(list.removeOne("x"));
		assertEquals(List.of("x", "a", "b"), new ArrayList<>(list));
		assertFalse(list.removeOne("z"));
	}

	@Test
	void listSortReverseSortLike() {
		final SimpleList<Integer> list = new SimpleList<>(new Integer[]{3, 10, 1, 2});
		list.sort();
		assertEquals(List.of(1, 2, 3, 10), new ArrayList<>(list));
		list.reverse();
		assertEquals(List.of(10, 3, 2, 1), new ArrayList<>(list));
		// Place i receives the element at index order[i]: [10, 3, 2, 1] with [3, 0, 2, 1] gives 1,
		// 10, 2, 3.
		list.sortLike(new int[]{3, 0, 2, 1});
		assertEquals(List.of(1, 10, 2, 3), new ArrayList<>(list));
		// An order array whose length differs from the list's is refused.
		assertThrows(Err_Runtime.class, () -> list.sortLike(new int[]{0, 1}));

		// A random order cannot be predicted, so a sorted copy only confirms it still holds the
		// same elements.
		list.sortRandom();
		final List<Integer> shuffled = new ArrayList<>(list);
		shuffled.sort(null);
		assertEquals(List.of(1, 2, 3, 10), shuffled);
	}

	@Test
	void listSearch() {
		final SimpleList<String> list = new SimpleList<>(new String[]{"a", "b", "a", "c", "a"});
		assertArrayEquals(new int[]{0, 2, 4}, list.searchAll("a").toArray());
		assertEquals(0, list.searchAll("z").toArray().length);
		assertEquals(1, list.searchFirst("b"));
		// A missing element gives null from searchFirst and an empty result from searchAll.
		assertNull(list.searchFirst("z"));
	}

	@Test
	void setRefusesDuplicates() {
		// The constructor drops the second a silently, while addStrict and insertStrict throw on a
		// duplicate.
		final SimpleSet<String> set = new SimpleSet<>("a", "b", "a");
		assertEquals(2, set.size());
		assertFalse(set.add("b"));
		assertTrue(set.add("c"));
		assertThrows(Err_Runtime.class, () -> set.addStrict("a"));
		assertThrows(Err_Runtime.class, () -> set.insertStrict(0, "c"));
		assertEquals(List.of("a", "b", "c"), new ArrayList<>(set));
	}

	@Test
	void mapKeepsInsertionOrder() {
		final SimpleMap<String, Integer> map = new SimpleMap<>();
		map.put("z", 1);
		map.put("a", 2);
		map.put("m", 3);
		// put on a known key returns the old value.
		assertEquals(1, map.put("z", 9)); // known key keeps its place
		assertEquals(2, map.remove("a"));
		map.put("b", 4);

		final List<String> pairs = new ArrayList<>();
		for(final Group2<String, Integer> g : map)
			pairs.add(g.o1 + "=" + g.o2);
		assertEquals(List.of("z=9", "m=3", "b=4"), pairs);
		assertEquals(List.of("z", "m", "b"), new ArrayList<>(map.keySet()));
		assertEquals(3, map.get("m"));
		// Removing an absent key throws instead of returning null.
		assertThrows(Err_Runtime.class, () -> map.remove("a"));
	}

	@Test
	void potListPots() {
		// Starts with two empty pots, 0 and 1; pot 1 then gets x and y.
		final PotList<String> pots = new PotList<>(2);
		pots.potAdd(1, "x");
		pots.potAdd(1, "y");
		final SimpleList<String> source = new SimpleList<>(new String[]{"y"});
		// A list added this way becomes a new pot 2, and the string values become pot 3.
		pots.add(source);
		source.add("changed"); // pots hold copies
		pots.add("a", "y", "y", "b");

		assertEquals(4, pots.size());
		assertEquals(0, pots.get(0).size());
		assertEquals(1, pots.get(2).size());
		// maxDepth is the size of the largest pot, here pot 3 with a, y, y, b.
		assertEquals(4, pots.maxDepth());
		// searchAll lists the pot index once per occurrence, so pot 3 with two y appears twice.
		assertArrayEquals(new int[]{1, 2, 3, 3}, pots.searchAll("y").toArray());
		assertEquals(1, pots.searchFirst("y"));
		assertTrue(pots.potRemove(3, "y"));
		// Pot 3 held a, y, y, b and 2 remain, so both y are removed.
		assertEquals(2, pots.get(3).size());
		// Index 4 is past the last pot; potAdd does not create new pots.
		assertThrows(Err_Runtime.class, () -> pots.potAdd(4, "z"));
	}

}
