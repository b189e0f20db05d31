package de.mn77.base.version.data;

/**
 * A version of three parts, A.B.C, and the build of the running code, which Lib_Version.init
 * sets.
 */
public class VersionData_ABC {

	private final int	a;
	private final int	b;
	private final int	c;
	private String		build	= "unknown";


	public VersionData_ABC(final int a, final int b, final int c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	/**
	 * In the format, %1 %2 %3 are the three parts and %b is the build.
	 */
	public String format(final String format) {
		return format
			.replace("%1", "" + this.a)
			.replace("%2", "" + this.b)
			.replace("%3", "" + this.c)
			.replace("%b", this.build);
	}

	public void setBuild(final String build) {
		this.build = build;
	}

}
