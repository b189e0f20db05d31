/*
 * Applies the chosen action to the files picked for removal: it lists their paths, deletes them,
 * or moves them into a duplicates directory under the current working directory. Deleting and
 * moving use each item's real file. The comparer only ever picks items that have one.
 */
package de.mn77.priodup.proc;

import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.I_Directory;
import de.mn77.base.sys.file.I_File;
import de.mn77.base.sys.file.MFile;
import de.mn77.base.sys.file.SysDir;
import de.mn77.priodup.data.FileItem;

public class Cleaner {

	public Cleaner() {}


	public void show(final Messenger m, final SimpleList<FileItem> removeList) {
		if(removeList.size() <= 0)
			return;
		m.line(1);
		for(final FileItem e:removeList)
			m.print(1, e.absolute);
	}

	/**
	 * Throws at the first file that cannot be deleted, so the entries after it stay in place.
	 */
	public void remove(final Messenger m, final SimpleList<FileItem> removeList) throws Err_FileSys {
		if(removeList.size() <= 0)
			return;
		m.line(1);
		for(final FileItem e:removeList) {
			m.print(1, "Deleting: " + e.absolute);
			if(!e.file.delete())
				throw Err.fsFailed("Deleting", e.absolute);
		}
	}

	public void move(final SimpleList<FileItem> removeList) {

		try {
			I_Directory dir = SysDir.current();
			dir = dir.dirFlex("duplicates");

			for(final FileItem e:removeList) {

				final MFile mfile = new MFile(e.file);

				if(dir.knowsFile(e.filename)) {
					// If the name exists in the target dir, the filename is changed.

					int num = 0;
					String target = e.filename;
					do {
						num++;
						target = mfile.getNameWithoutSuffix() + "_" + num + "." + mfile.getSuffix();
					}
					while(dir.knowsFile(target));

					final I_File tfile = dir.fileAbsent(target);
					mfile.move(tfile);
				}
				else
					mfile.move(dir);
			}
		}
		catch(final Err_FileSys e) {
			// Because the catch wraps the whole loop, a failure on any file abandons all the moves
			// still pending.
			Err.exit(e);
		}
	}

}
