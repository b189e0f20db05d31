/*
 * Checks Prime's primality test, and its search for the next and the prior prime, from negatives,
 * zero and one up to the largest int.
 */
package de.mn77.base.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PrimeTest {

	@Test
	void isPrime() {
		for(final int nr : new int[]{-7, 0, 1, 4, 9, 91, 96, 98, 99})
			assertFalse(Prime.isPrime(nr), "" + nr);
		// 2147483647 is Integer.MAX_VALUE and prime, so the test must run to the very top of the
		// int range.
		for(final int nr : new int[]{2, 3, 5, 89, 97, 2147483647})
			assertTrue(Prime.isPrime(nr), "" + nr);
	}

	@Test
	void nextAndPrior() {
		// Any start below 2, negatives too, leads to 2. A prime start is passed over, so 97 leads
		// to 101.
		assertEquals(2, Prime.next(-5));
		assertEquals(2, Prime.next(1));
		assertEquals(3, Prime.next(2));
		assertEquals(97, Prime.next(96));
		assertEquals(101, Prime.next(97));

		assertEquals(97, Prime.prior(98));
		assertEquals(89, Prime.prior(97));
		assertEquals(2, Prime.prior(3));
		assertEquals(0, Prime.prior(2)); // none below 2
		assertEquals(0, Prime.prior(1));
	}

}
