/*
 * Reads a whole input stream as UTF-8 text and hands any I/O failure to Err.wrap, whose result is
 * thrown.
 */
package de.mn77.base.stream;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Lib_Stream {

	/**
	 * Reads the stream to its end and closes it.
	 */
	public static String readUTF8(final InputStream is) throws Err_FileSys {
		// The stream belongs to this method from here on and is closed even when reading fails.
		try(is) {
			return new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
		catch(final IOException e) {
			throw Err.wrap(e);
		}
	}

}
