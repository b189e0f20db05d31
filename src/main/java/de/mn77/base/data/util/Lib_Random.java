package de.mn77.base.data.util;

import de.mn77.base.error.Err;

import java.util.concurrent.ThreadLocalRandom;

public class Lib_Random {

	/**
	 * Every number from min to max (both included) exactly once, in random order.
	 */
	public static int[] getIntArraySet(final int min, final int max) {
		Err.ifTooSmall(min, max);
		final int[] result = new int[max - min + 1];
		for(int i = 0; i < result.length; i++)
			result[i] = min + i;

		// Fisher-Yates shuffle
		final ThreadLocalRandom random = ThreadLocalRandom.current();
		for(int i = result.length - 1; i > 0; i--) {
			final int j = random.nextInt(i + 1);
			final int buffer = result[i];
			result[i] = result[j];
			result[j] = buffer;
		}
		return result;
	}

}
