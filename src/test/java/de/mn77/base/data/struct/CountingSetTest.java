/*
 * Checks that CountingSet counts how often each key was added, one at a time or several at once,
 * and renders the counts as a framed text table.
 */
package de.mn77.base.data.struct;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CountingSetTest {

	@Test
	void countsWordsAndShowsThemFramed() {
		final CountingSet<String> set = new CountingSet<>();
		// Each duplicate within one incMore call counts separately.
		set.incMore("pear", "fig", "pear");
		for(int i = 0; i < 10; i++)
			set.inc("banana");

		assertEquals(2, set.get("pear"));
		assertEquals(1, set.get("fig"));
		assertEquals(10, set.get("banana"));
		// Keys left-aligned, counts right-aligned, in the order of first appearance.
		assertEquals(String.join("\n",
			"+--------+----+",
			"| pear   |  2 |",
			"| fig    |  1 |",
			"| banana | 10 |",
			"+--------+----+"), set.toString());
	}

}
