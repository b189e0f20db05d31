package de.mn77.base.version;

import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.base.version.data.VersionData_ABC;

import java.io.IOException;
import java.net.URL;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public class Lib_Version {

	private static final DateTimeFormatter BUILD_FORM = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm 'UTC'").withZone(ZoneOffset.UTC);


	/**
	 * Sets the build of the version: the time the code of the calling class was made, i.e. the
	 * time of its jar, or of its class file when run from a folder.
	 *
	 * @param print true: the version is printed at once, as "A.B.C (build)"
	 */
	public static void init(final VersionData_ABC version, final boolean print) {
		Err.ifNull(version);
		final Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
		final String name = caller.getName();
		final URL url = caller.getResource(name.substring(name.lastIndexOf('.') + 1) + ".class");

		try {
			final long time = url == null ? 0 : url.openConnection().getLastModified();
			if(time > 0)
				version.setBuild(Lib_Version.BUILD_FORM.format(Instant.ofEpochMilli(time)));
		}
		catch(final IOException e) {
			Err.show(e, "The build of the version can't be read!");
		}

		if(print)
			MOut.print(version.format("%1.%2.%3 (%b)"));
	}

}
