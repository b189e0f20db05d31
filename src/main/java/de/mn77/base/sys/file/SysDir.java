package de.mn77.base.sys.file;

public class SysDir {

	/**
	 * The working folder, as the property "user.dir" names it.
	 */
	public static I_Directory current() {
		return new MDir(System.getProperty("user.dir"));
	}

}
