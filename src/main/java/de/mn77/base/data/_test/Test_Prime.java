/*
 * Prints the primes up to 100 found by testing each number, then walks up with next and down with
 * prior, and finally lists the primes from 80 to 120.
 */
package de.mn77.base.data._test;

import de.mn77.base.data.Prime;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;

public class Test_Prime {

	public static void main(final String[] args) {
		try {
			start();
		}
		catch(final Throwable t) {Err.exit(t);}
	}

	static public void start() throws Exception {
		for(int i = 1; i <= 100; i++)
			if(Prime.isPrime(i)) MOut.print(i);
		// The postfix increment is overwritten by the assignment, so next receives the current i.
		for(int i = 1; i <= 100; i = Prime.next(i++))
			MOut.print(i);
		for(int i = 100; i >= 1; i = Prime.prior(i--))
			MOut.print(i);
		for(int i = 80; i <= 120; i++)
			if(Prime.isPrime(i)) MOut.print(i);
	}
}
