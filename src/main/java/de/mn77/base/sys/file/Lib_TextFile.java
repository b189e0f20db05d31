package de.mn77.base.sys.file;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/**
 * Whole text files. A null charset means the platform default.
 */
public class Lib_TextFile {

	/**
	 * Creates the file if it is absent.
	 */
	public static void append(final File file, final String text, final Charset cs) throws Err_FileSys {
		Err.ifNull(file, text);
		try {
			Files.writeString(file.toPath(), text, Lib_TextFile.iCharset(cs), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		}
		catch(final IOException e) {
			throw Err.wrap(e, file);
		}
	}

	public static String read(final File file) throws Err_FileSys {
		return Lib_TextFile.read(file, null);
	}

	/**
	 * Bytes that are invalid in the charset are replaced, not refused.
	 */
	public static String read(final File file, final Charset cs) throws Err_FileSys {
		Err.ifNull(file);
		try {
			return new String(Files.readAllBytes(file.toPath()), Lib_TextFile.iCharset(cs));
		}
		catch(final IOException e) {
			throw Err.wrap(e, file);
		}
	}

	public static void set(final File file, final String text) throws Err_FileSys {
		Lib_TextFile.set(file, text, null);
	}

	/**
	 * Replaces the contents. A char the charset cannot hold is an error.
	 */
	public static void set(final File file, final String text, final Charset cs) throws Err_FileSys {
		Err.ifNull(file, text);
		try {
			Files.writeString(file.toPath(), text, Lib_TextFile.iCharset(cs));
		}
		catch(final IOException e) {
			throw Err.wrap(e, file);
		}
	}

	private static Charset iCharset(final Charset cs) {
		return cs == null ? Charset.defaultCharset() : cs;
	}

}
