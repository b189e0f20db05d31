/*
 * Turns one command-line argument into a FileList at a given priority: a directory has its files
 * listed, and anything else is read as a CSV table. Directory lists carry the root's canonical
 * path length. CSV lists carry -1 and produce items with no file behind them.
 */
package de.mn77.priodup.proc;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.I_File;
import de.mn77.base.sys.file.MDir;
import de.mn77.lib.csv.CsvTableFile;
import de.mn77.priodup.data.FileList;

import java.io.File;
import java.io.IOException;

public class FileFinder {

	private final String path;
	private final int    prio;


	public FileFinder(final String arg, final int prio) {
		this.path = arg;
		this.prio = prio;
	}

	public FileList search() throws Err_FileSys, IOException {
		final File f = new File(this.path);
		return f.isDirectory()
			? this.iSearchDir()
			: this.iSearchCSV(f);
	}

	// ----------------------------------------------------------------------------

	private FileList iSearchCSV(final File f) {
		final FileList list = new FileList(-1);
		final CsvTableFile csv = new CsvTableFile(f);

		try {
			final I_Table<String> table = csv.read();
			// Each row is read as hash, size and name in columns 0, 1 and 2, and the path is the
			// CSV file's directory (or '.') joined with the name. A row with fewer than three
			// columns, or with a non-numeric size, throws.
			for(final String[] row:table)
				list.add((f.getParent() != null ? f.getParent() : ".") + "/" + row[2], row[2], Integer.parseInt(row[1]), row[0], this.prio);
			return list;
		}
		catch(final Err_FileSys e) {
			// On a read error the error is shown and the list is returned empty.
			Err.show(e);
		}
		return list;
	}

	private FileList iSearchDir() throws Err_FileSys, IOException {

		final MDir dir = new MDir(this.path);
		// The length of the root's canonical path becomes the prioPathLen of every item found.
		final int pathLen = dir.getFile().getCanonicalPath().length();

		final FileList list = new FileList(pathLen);

		final I_List<I_File> files = dir.contentFiles(true);
		for(final I_File file:files)
			list.add(file, this.prio);

		return list;
	}

}
