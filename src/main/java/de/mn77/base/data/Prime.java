package de.mn77.base.data;

public class Prime {

	public static boolean isPrime(final int nr) {
		if(nr < 2)
			return false;
		if(nr % 2 == 0)
			return nr == 2;

		for(long d = 3; d * d <= nr; d += 2)
			if(nr % d == 0)
				return false;
		return true;
	}

	/**
	 * The smallest prime above nr: next(1) is 2, next(97) is 101.
	 */
	public static int next(final int nr) {
		int i = Math.max(nr, 1) + 1;
		while(!Prime.isPrime(i))
			i++;
		return i;
	}

	/**
	 * The largest prime below nr, or 0 if there is none (nr <= 2).
	 */
	public static int prior(final int nr) {
		for(int i = nr - 1; i >= 2; i--)
			if(Prime.isPrime(i))
				return i;
		return 0;
	}

}
