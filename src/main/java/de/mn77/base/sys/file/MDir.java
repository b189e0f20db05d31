/*
 * Wraps one folder as an I_Directory: it resolves each name against that folder, finds or makes
 * sub-folders, hands out MFile objects for names that are still free, and collects regular files.
 * contentFiles fills a single result list through iContentFiles, which descends into sub-folders
 * as it meets them. Entries that are neither folder nor regular file are skipped.
 */
package de.mn77.base.sys.file;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;

import java.io.File;
import java.nio.file.Files;

public class MDir implements I_Directory {

	private final File dir;


	public MDir(final File dir) {
		Err.ifNull(dir);
		this.dir = dir;
	}

	public MDir(final String path) {
		this(new File(path));
	}

	/**
	 * The files of this folder, with those of all sub-folders when recursive. Folders linked
	 * symbolically are not entered, so a link can't lead into a loop.
	 */
	public I_List<I_File> contentFiles(final boolean recursive) throws Err_FileSys {
		final I_List<I_File> result = new SimpleList<>();
		this.iContentFiles(this.dir, recursive, result);
		return result;
	}

	@Override
	public I_Directory dirFlex(final String name) throws Err_FileSys {
		final File sub = new File(this.dir, name);
		// An existing folder is reused. mkdir makes only this one level, so a missing parent
		// fails, and so does a plain file of the same name.
		if(!sub.isDirectory() && !sub.mkdir())
			throw Err.newFileSys("Directory can't be created", sub);
		return new MDir(sub);
	}

	@Override
	public I_File fileAbsent(final String name) throws Err_FileSys {
		final File file = new File(this.dir, name);
		Err.fsIfExist(file);
		return new MFile(file);
	}

	@Override
	public File getFile() {
		return this.dir;
	}

	@Override
	public boolean knowsFile(final String name) {
		return new File(this.dir, name).exists();
	}


	// --- Private ---

	private void iContentFiles(final File folder, final boolean recursive, final I_List<I_File> result) throws Err_FileSys {
		final File[] files = folder.listFiles();
		// listFiles gives null when the path is no folder or can't be read, so this is reported
		// rather than treated as an empty folder.
		if(files == null)
			throw Err.fsAccess("Directory can't be read", folder);

		for(final File f:files)
			if(f.isDirectory()) {
				if(recursive && !Files.isSymbolicLink(f.toPath()))
					this.iContentFiles(f, true, result);
			}
			else if(f.isFile())
				result.add(new MFile(f));
	}

}
