package de.mn77.base.sys.file;

import de.mn77.base.error.Err_FileSys;

public interface I_Directory extends I_File {

	/**
	 * The sub-folder of this name, made if absent.
	 */
	I_Directory dirFlex(String name) throws Err_FileSys;

	/**
	 * A file of this name in this folder, which must not exist yet.
	 */
	I_File fileAbsent(String name) throws Err_FileSys;

	/**
	 * True if anything of this name exists in this folder.
	 */
	boolean knowsFile(String name);

}
