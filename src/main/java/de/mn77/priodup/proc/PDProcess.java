/*
 * Runs the whole deduplication in order. Each argument is searched into a FileList with a prio
 * counting up from 0, and the lists are combined and sorted by path. The comparer then picks the
 * files to drop, and the chosen action is applied to them.
 */
package de.mn77.priodup.proc;

import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err_FileSys;
import de.mn77.priodup.data.ACTION;
import de.mn77.priodup.data.CheckModes;
import de.mn77.priodup.data.FileItem;
import de.mn77.priodup.data.FileList;
import de.mn77.priodup.utils.U_FileList;

import java.io.IOException;

public class PDProcess {

	private final ACTION           target;
	private final CheckModes       modes;
	private final byte             verboseLevel;


	public PDProcess(final byte verboseLevel, final ACTION target, final CheckModes modes) {
		this.target = target;
		this.modes = modes;
		this.verboseLevel = verboseLevel; // On 0 should suppress all messages
	}

	public void exec(final String[] args) throws Err_FileSys, IOException {

		final Messenger m = new Messenger(this.verboseLevel);
		final SimpleList<FileList> lists = new SimpleList<>();

		// For example, the arguments dirA dirB give prio 0 to dirA's items and prio 1 to dirB's,
		// so duplicates found in dirA are the ones dropped.
		int prio = 0;
		for(final String arg:args) {
			final FileFinder ff = new FileFinder(arg, prio);
			final FileList cur = ff.search();
			lists.add(cur);
			m.print(2, "Files with prio " + prio + ": " + cur.size());
			prio++;
		}

		final FileList files = U_FileList.combine(lists);
		m.print(1, "Files found: " + files.size());
		// Sorting by path fixes which file of each pair is a, and a loses exact ties.
		files.sort();

		final Comparer comp = new Comparer(this.modes);
		final SimpleList<FileItem> removeList = comp.compare(m, files);
		removeList.sort();
		m.line(2);
		m.print(1, "Files to delete: " + removeList.size());

		final Cleaner cleaner = new Cleaner();
		// The list is printed for SHOW, and also before a move or delete whenever verbosity is 1
		// or higher.
		if(this.target == ACTION.SHOW || this.verboseLevel >= 1)
			cleaner.show(m, removeList);
		if(this.target == ACTION.MOVE)
			cleaner.move(removeList);
		else
			if(this.target == ACTION.DELETE)
				cleaner.remove(m, removeList);
		m.line(2);
		m.print(2, "Finished");
	}

}
