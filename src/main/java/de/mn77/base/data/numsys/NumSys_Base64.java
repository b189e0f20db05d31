/*
 * Maps numbers to and from positional notation using the 64 standard Base64 digit characters,
 * where a character's index is its digit value; all arithmetic is done by Lib_NumberSys.
 */
package de.mn77.base.data.numsys;

import de.mn77.base.sys.MOut;

/**
 * Provides encoding of numbers into base anotation.
 */
public class NumSys_Base64 {

	public final static char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();


	public static int decode(final String number) {
		return Lib_NumberSys.decode(NumSys_Base64.chars, number);
	}

	public static String encode(final int nr) {
		return Lib_NumberSys.encode(NumSys_Base64.chars, nr);
	}

	public static String encode(final long nr) {
		return Lib_NumberSys.encode(NumSys_Base64.chars, nr);
	}

	public static void main(final String[] args) {
		MOut.print(encode(3647));
	}

}
