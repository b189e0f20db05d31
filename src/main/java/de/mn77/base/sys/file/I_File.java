/*
 * A file-system entry that gives out its java.io.File.
 */
package de.mn77.base.sys.file;

import java.io.File;

public interface I_File {

	File getFile();

}
