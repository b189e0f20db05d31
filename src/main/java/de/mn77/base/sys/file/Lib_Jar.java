package de.mn77.base.sys.file;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;

import java.io.InputStream;

public class Lib_Jar {

	/**
	 * A resource on the class path, e.g. "/de/mn77/info.txt", from a jar or a folder.
	 */
	public static InputStream getStream(final String path) throws Err_FileSys {
		final InputStream is = Lib_Jar.class.getResourceAsStream(path);
		if(is == null)
			throw Err.newFileSys("Resource not found", path);
		return is;
	}

}
