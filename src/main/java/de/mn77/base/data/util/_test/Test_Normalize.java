/*
 * Compares several ways of rounding a double to a fixed number of decimal places and prints the
 * inputs where they disagree. main first prints one tiny value through several formatters, then
 * passes a long list of values to test, including floating-point artifacts such as
 * 1.2999999999999998 and the float and double extremes. test rounds each value with normalize4 at
 * 12 decimals, normalize8 and normalize9, and prints a block only when their string forms differ.
 * The static counter is the only shared state.
 */
package de.mn77.base.data.util._test;

import de.mn77.base.data.util.Lib_String;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

public class Test_Normalize {

	/**
	 * Counts test calls from 1 and is never reset, so a printed block can be matched to its input.
	 */
	private static int counter = 0;

	public static void main(String[] args) {
		double d = 0.000000000001;

		MOut.print("" + d);
		MOut.print("" + (double) d);
		// Double.toString switches to E notation below 10^-3, so these lines print the same value
		// in plain digits; DecimalFormat uses the default locale's decimal separator.
		MOut.print(new DecimalFormat("##.################").format(d));
		var format = new DecimalFormat("#.#");
		format.setMaximumFractionDigits(20);
		MOut.print(format.format(d));
		MOut.print(String.format("%.20f", d));

		MOut.print(Double.toString(d));
		// new BigDecimal(double) keeps the exact binary value, so this prints far more digits than
		// 1e-12.
		MOut.print(new BigDecimal(d).toPlainString());

		test(0.000000000001);
		test(0.000000000001001);
		test(0.00000000000101);
		test(0.0000000000011);
		test(0.0000000000019);
		test(2 * 0.000000000001);
		test(0.0000000000009);
		test(0.000000000000999);
		test(0.00000000000099999);
		test(0.0000000000005);
		test(0.00000000000049999999);
		test(0.00000000000029999999);
		test(0.00000000000009999999);
		test(0.0000000001);
		test(0.00000000001);
		test(0.000000000001);
		test(0.0000000000001);
		test(0.00000000000001);
		test(0.000000000000001);
		test(0.0000000000000001);
		test(0.00000000000000001);
		test(0.000000000000000001);
		test(0.0000000000000000001);
		test(0.00000000000000000001);

		test(0.3333333333333333);
		test(1);
		test(30.150000000000002);
		test(50000000000.0);
		test(-0.40000000000003410605131648481);
		test(-0.4000000000000341);
		test(-0.399993896484375);
		test(0.79999999999999993);
		test(0.8);
		test(0.80000001192092896);
		test(0.79999995231628418);
		test(0.09999999999999998);
		test(0.09999999999999998);
		test(0.09999996423721313);
		test(2.98765420913696289);
		test(2.98765432180);
		test(1750.0000000000002);
		test(1750.0000000000002);
		test(1750.0000000000000);

		test(Math.pow(4.5, 8));
		test(168151.25390625);
		test(0.3333333333333333);
		test(0.3333333333333333);
		test(0.2222222222222222);
		test(0.14925373134328357);
		test(0.6666666666666666);
		test(0.4444444444444444);
		test(Math.pow(2, 4.5));
		test(0.29850746268656714);
		test(Math.pow(2, 6.7));
		test(3.0);
		test(0.44776119402985076);
		test(1.2999999999999998);
		test(1.2999999999999998);
		test(1.2999999999999998);
		test(1.2999999999999998);
		test(0.7000000000000002);
		test(0.7000000000000002);
		test(0.7000000000000002);
		test(0.7000000000000002);
		test(6.7);
		test(300.76300000000003);
		test(-1.2999999999999998);
		test(-1.2999999999999998);
		test(30.150000000000002);
		test(0.3333333333333333);
		test(0.2222222222222222);
		test(0.6666666666666666);
		test(0.4444444444444444);
		test(0.6666666666666666);
		test(0.44776119402985076);
		test(2.6666666666666665);
		test(1.7777777777777777);
		test(-1.2999999999999998);
		test(1.1940298507462686);
		test(-1.2999999999999998);
		test(30.150000000000002);
		test(-0.7000000000000002);
		test(-0.7000000000000002);
		test(2.2333333333333334);
		test(-0.7000000000000002);
		test(1.2999999999999998);
		test(30.150000000000002);

		MOut.print("==================================================");

		// normalize4 returns Float.MIN_VALUE and Double.MIN_VALUE as 0, because their exponents
		// are far below -42, and returns Double.MAX_VALUE unchanged.
		test(Float.MAX_VALUE);
		test(Float.MIN_NORMAL);
		test(Float.MIN_VALUE);
		test(Double.MAX_VALUE);
		test(Double.MIN_NORMAL);
		test(Double.MIN_VALUE);
	}

	public static double normalize1(double val, int afterComma) {
		double mul = Math.pow(10, afterComma);
		// rint rounds half to even, e.g. 1.2999999999999998 with 2 gives 129.99999999999997, then
		// 130, then 1.3.
		return Math.rint(val * mul) / mul;
	}

	public static double normalize2(double val, int afterComma) {
		if(afterComma < 1 || afterComma > 20) Err.ifOutOfBounds(1, 20, afterComma);
		if(!Double.isFinite(val)) return val;

		double mul = Math.pow(10, afterComma);
		return Math.rint(val * mul) / mul;
	}

	public static double normalize3(double val, int afterComma) {
		if(afterComma < 1 || afterComma > 20) Err.ifOutOfBounds(1, 20, afterComma);
		if(!Double.isFinite(val)) return val;

		int exp = Math.getExponent(val);
		// getExponent returns the unbiased binary exponent, and -1023 for zero and subnormals, so
		// these are returned as they are. The 950 bound keeps val * 10^20 (about 2^67 times val)
		// below the overflow exponent 1023.
		if(exp > 950 || exp < -950) return val;

		double mul = Math.pow(10, afterComma);
		return Math.rint(val * mul) / mul;
	}

	public static double normalize4(double val, int decimals) {
		if(decimals < 1 || decimals > 20) Err.ifOutOfBounds(1, 20, decimals);
		if(!Double.isFinite(val)) return val;

		int exp = Math.getExponent(val);
		if(exp > 950) return val;
		// Values with an absolute value below 2^-41 get normalized to 0
		if(exp <= -42) return 0;

		// TODO gibt auch -0.0 zurück, stimmt das immer?
		String ne = String.format(Locale.ROOT, "%." + decimals + "f", val);
		// Locale.ROOT gives a '.' separator, which parseDouble needs. For example,
		// 1.2999999999999998 formats to "1.300000000000" and parses back as 1.3.
		return Double.parseDouble(ne);
	}

	public static double normalize5(double val, int afterComma) {
		if(afterComma < 1 || afterComma > 20) Err.ifOutOfBounds(1, 20, afterComma);
		if(!Double.isFinite(val)) return val;

		int exp = Math.getExponent(val);
		if(exp > 950 || exp < -950) return val;

		// Truncates instead of rounding by cutting the toString text afterComma digits past the
		// point. For example, 30.150000000000002 with 2 gives "30.15". Text in E notation is
		// returned unchanged.
		String orig = "" + val;
		int ie = orig.indexOf('E');
		if(ie >= 0) return val;
		int ic = orig.indexOf('.');
		// Math.min stops the cut at the string's end when it has fewer digits.
		return Double.parseDouble(orig.substring(0, Math.min(orig.length(), ic + afterComma + 1)));
	}

	public static double normalize6(double val, int afterComma) {
		if(afterComma < 1 || afterComma > 20) Err.ifOutOfBounds(1, 20, afterComma);
		if(!Double.isFinite(val)) return val;

		int exp = Math.getExponent(val);
		if(exp > 950 || exp < -950) return val;

		double mul = Math.pow(10, afterComma);
		boolean negative = val < 0;

		if(negative) return Math.rint(val * mul) / mul;

		double scaled = val * mul;
		double shifter = 4503599627370496.0; // 2^52
		// At 2^52 the spacing between doubles is 1, so adding and then subtracting 2^52 rounds a
		// non-negative scaled value to an integer under the default round-half-even mode.
		if(val < shifter) scaled = (scaled + shifter) - shifter;
		return scaled / mul;
	}

	public static double normalize7(double val, int afterComma) {
		if(afterComma < 1 || afterComma > 20) Err.ifOutOfBounds(1, 20, afterComma);
		if(!Double.isFinite(val)) return val;

		var format = new DecimalFormat("#.#");
		format.setMaximumFractionDigits(afterComma);
		// The text uses the default locale's separator, which may be a comma, while parseDouble
		// accepts only a point.
		String s = format.format(val); // Rounds val
		s = Lib_String.replace(s, ',', '.');
		return Double.parseDouble(s);
	}

	public static double normalize8(double val) {
		if(!Double.isFinite(val)) return val;

		// 0.7000000000000002 × 10^12 = 700000000000.0002, which rounds to 700000000000 and gives
		// 0.7. Math.round clamps to the long range, so a |val| above about 9.2e6 does not come
		// back as itself.
		long x = Math.round(val * 1_000_000_000_000.0D);
		return x / 1_000_000_000_000.0D;
	}

	// TODO Runden wird möglicherweise überflüssig, wenn man die Zahlen auf maximal 20 begrenzt...
	public static double normalize9(double val) {
		if(!Double.isFinite(val)) return val;

		// Scales by 2^40, so the result is a multiple of 2^-40 (about 9.1e-13). Both the product
		// and the division are exact apart from the rounding. Clamping starts at a |val| of about
		// 8.4e6.
		long x = Math.round(val * 1_099_511_627_776.0D);
		return x / 1_099_511_627_776.0D;
	}

	public static void test(final double original) {
		counter++;
		final double d4 = normalize4(original, 12);
		final double d8 = normalize8(original);
		final double d9 = normalize9(original);

		final String sd4 = "" + d4;
		final String sd8 = "" + d8;
		final String sd9 = "" + d9;
		final boolean e848 = sd8.equals(sd4);
		final boolean e849 = sd9.equals(sd4);
		final boolean e894 = sd4.equals(sd9);
		if(!e848 || !e849 || !e894) {
			// The header shows the call number and the input's binary exponent. The three results
			// follow in the order normalize4, normalize8, normalize9.
			MOut.print("--- " + counter + " ----------------- " + Math.getExponent(original));
			MOut.print("" + original);
			MOut.print(sd4);
			MOut.print(sd8);
			MOut.print(sd9);
		}
	}
}
