package de.mn77.base.data.numsys;

/**
 * The sixteen hex digits, value i is chars[i].
 */
public class NumSys_Hex {

	public final static char[] charsHigh = "0123456789ABCDEF".toCharArray();
	public final static char[] charsLow  = "0123456789abcdef".toCharArray();


	/**
	 * Always two upper-case digits: -1 gives "FF", 10 gives "0A".
	 */
	public static String toHex(final byte b) {
		final int v = b & 0xFF;
		return "" + NumSys_Hex.charsHigh[v >> 4] + NumSys_Hex.charsHigh[v & 0x0F];
	}

}
