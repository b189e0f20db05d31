package de.mn77.base.data.numsys;

public class NumSys_Binary {

	/**
	 * 5 gives "101", 0 gives "0". Negative numbers are refused.
	 */
	public static String toBin(final int nr) {
		return Lib_NumberSys.encode(new char[]{'0', '1'}, nr);
	}

}
