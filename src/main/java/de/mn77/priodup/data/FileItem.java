/*
 * Describes one candidate file, built either from a real file on disk or from a CSV row that has
 * no file behind it. Equality and ordering both rest on the absolute path string alone. The hash
 * starts out empty for disk files and is filled in later by the checksum comparison.
 */
package de.mn77.priodup.data;

import de.mn77.base.data.util.Lib_Compare;
import de.mn77.base.error.Err;

import java.io.File;
import java.io.IOException;

public class FileItem implements Comparable<FileItem> {

	public final File   file;
	public final String filename;
	public final String absolute;
	public final long   size;
	public final int    prio;
	public final int    prioPathLen;
	/**
	 * Null until it is supplied or computed; it is lowercase hex when the comparer sets it.
	 */
	private String      hash;


	public FileItem(final File f, final int prio, final int prioPathLen) {
		this.file = f;
		this.filename = f.getName();
		this.absolute = this.iGetCanonical(f);
		this.size = f.length();
		this.prio = prio;
		this.prioPathLen = prioPathLen;
	}

	/**
	 * This is the CSV-backed form: file stays null, so the item can never be picked for removal
	 * and its hash has to come from the row.
	 */
	public FileItem(final String absolutePath, final String filename, final int size, final String md5, final int prio, final int prioPathLen) {
		this.file = null;
		this.absolute = absolutePath;
		this.filename = filename;
		this.size = size;
		this.hash = md5;
		this.prio = prio;
		this.prioPathLen = prioPathLen;
	}

	@Override
	public boolean equals(final Object o) {
		return (o instanceof FileItem) ? ((FileItem)o).absolute.equals(this.absolute) : false;
	}

	@Override
	public int compareTo(final FileItem e) {
		if(Lib_Compare.isGreaterString(this.absolute, e.absolute))
			return 1;
		if(this.equals(e))
			return 0;
		return -1;
	}

	public String getHash() {
		return this.hash;
	}

	public void setHash(final String s) {
		this.hash=s;
	}


	// --- Private ---

	private String iGetCanonical(final File f) {

		// When canonical resolution fails, the error is shown and the plain absolute path is used,
		// so construction does not fail here.
		try {
			return f.getCanonicalPath(); // Slower but gives more standardized paths.
		}
		catch(final IOException e) {
			Err.show(e);
			return f.getAbsolutePath();
		}
	}

}
