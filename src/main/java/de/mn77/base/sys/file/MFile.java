package de.mn77.base.sys.file;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class MFile implements I_File {

	private final File file;


	public MFile(final File file) {
		Err.ifNull(file);
		this.file = file;
	}

	@Override
	public File getFile() {
		return this.file;
	}

	/**
	 * The name up to its last dot, e.g. "a.tar" of "a.tar.gz"; the whole name if it has no suffix.
	 */
	public String getNameWithoutSuffix() {
		final String name = this.file.getName();
		final int dot = this.iDot(name);
		return dot < 0 ? name : name.substring(0, dot);
	}

	/**
	 * The part after the last dot, e.g. "gz" of "a.tar.gz"; "" if there is none. A leading dot,
	 * as in ".profile", starts no suffix.
	 */
	public String getSuffix() {
		final String name = this.file.getName();
		final int dot = this.iDot(name);
		return dot < 0 ? "" : name.substring(dot + 1);
	}

	/**
	 * Moves the file to the given place, which must not exist yet. This object keeps the old path.
	 */
	public void move(final I_File target) throws Err_FileSys {
		Err.ifNull(target);
		try {
			Files.move(this.file.toPath(), target.getFile().toPath());
		}
		catch(final IOException e) {
			throw Err.wrap(e, this.file, target.getFile());
		}
	}

	/**
	 * Moves the file into the folder, keeping its name, which must not exist there yet.
	 */
	public void move(final I_Directory dir) throws Err_FileSys {
		this.move(dir.fileAbsent(this.file.getName()));
	}


	// --- Private ---

	private int iDot(final String name) {
		final int dot = name.lastIndexOf('.');
		return dot > 0 ? dot : -1;
	}

}
