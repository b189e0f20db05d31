/*
 * Charset constants: ISO-8859-1 taken from the standard set, ISO-8859-15 looked up by name when
 * the class loads.
 */
package de.mn77.base.data.charset;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CHARSET {

	public static final Charset	ISO_8859_1	= StandardCharsets.ISO_8859_1;
	public static final Charset	ISO_8859_15	= Charset.forName("ISO-8859-15");

}
