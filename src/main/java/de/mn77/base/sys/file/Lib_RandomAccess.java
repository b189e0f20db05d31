/*
 * Loads the complete contents of a file into one byte array, read through a read-only random
 * access file.
 */
package de.mn77.base.sys.file;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Lib_RandomAccess {

	/**
	 * All bytes of the file.
	 */
	public static byte[] read(final File file) throws Err_FileSys {
		try(RandomAccessFile raf = new RandomAccessFile(file, "r")) {
			final long len = raf.length();
			// Lengths near Integer.MAX_VALUE are refused here, before the length is cast to int
			// for the array size.
			if(len > Integer.MAX_VALUE - 8)
				throw Err.newFileSys("File too big to read at once", file, len);
			final byte[] data = new byte[(int)len];
			raf.readFully(data);
			return data;
		}
		catch(final IOException e) {
			throw Err.wrap(e, file);
		}
	}

}
