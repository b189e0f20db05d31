package de.mn77.base.data.numsys;

import de.mn77.base.error.Err;

/**
 * Numbers written with any set of digits: the base is the number of digits, digit value i is
 * digits[i]. Only numbers from 0 up.
 */
public class Lib_NumberSys {

	public static int decode(final char[] digits, final String number) {
		Err.ifEmpty(number);
		int result = 0;

		for(final char c : number.toCharArray())
			result = result * digits.length + Lib_NumberSys.iValue(digits, c);
		return result;
	}

	public static String encode(final char[] digits, final int nr) {
		return Lib_NumberSys.encode(digits, (long)nr);
	}

	public static String encode(final char[] digits, final long nr) {
		Err.ifTooSmall(0, nr);
		final StringBuilder sb = new StringBuilder();
		long rest = nr;

		do {
			sb.append(digits[(int)(rest % digits.length)]);
			rest /= digits.length;
		}
		while(rest > 0);

		return sb.reverse().toString();
	}


	// --- Implementierung ---

	private static int iValue(final char[] digits, final char c) {
		for(int i = 0; i < digits.length; i++)
			if(digits[i] == c)
				return i;
		throw Err.invalid("Invalid digit", c);
	}

}
