/*
 * Parses a single table row whose first cell holds a slash-separated path, followed by two empty
 * cells, and prints the HTML, with errors shown through Err.show.
 */
package de.mn77.lib.wiki77._test;

import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.lib.wiki77.Wiki77;

public class Test_Wiki77_Temp {

	private static final String wiki = """
		|/lib/marytts-client-5.2-jar-with-dependencies.jar||""";

	public static void main(final String[] args) {
		try {
			String html;
			html = Wiki77.parse( Test_Wiki77_Temp.wiki );
			MOut.print( html );
		}
		catch( final Throwable t ) {
			Err.show( t );
		}
	}
}
