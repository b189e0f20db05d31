/*
 * Feeds a fixed wiki sample through Wiki77.parse, wraps the result in a minimal HTML page, prints
 * it and writes it to a file for viewing in a browser; any failure goes to Err.show.
 */
package de.mn77.lib.wiki77._test;

import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.Lib_TextFile;
import de.mn77.lib.wiki77.Wiki77;

import java.io.File;

public class Test_Wiki77 {

	/**
	 * Each block exercises one construct, including headings without closing equals signs, rule
	 * lines of one to five dashes, indented code with a tab, empty table cells and formatting that
	 * crosses lines or paragraphs; in the text block each doubled backslash pair yields two
	 * backslashes.
	 */
	private static final String wiki = """
		= Überschrift 1. Ebene =
		== Überschrift 2. Ebene ==
		== schließende Gleichheitszeichen sind in allen Ebenen optional
		=== Überschrift 3. Ebene ===
		==== Überschrift 4. Ebene
		===== Überschrift 5. Ebene =====
		===== schließende Gleichheitszeichen sind in allen Ebenen optional
		---------
		def
		* A1
		* A2
		** B1
		** B2
		* A3
		** B1
		*** C1
		** B2
		* A4
		abc
		-----
		def
		# A1
		# A2
		## B1
		## B2
		# A3
		## B1
		### C1
		## B2
		# A4
		abc
		-
		--
		---
		----
		-----
		def
		  Code
		  Another Code
		  \tTabbed Code
		xyz
		|=table|=header|=line 1|=|
		|a|table|row|xy|
		|b|table|row|xy|
		| c| table |row |xy|
		| **d** | //table//|__row__ |**//__xy**//__|
		|||||
		hjk
		**Lorem** //ipsum// \\\\dolor **__//sit// amet__, consetetur** sadipscing elitr.
		Lorem [[http://www.ipsum.com]] dolor
		Lorem [[http://www.ipsum.com|Ipsum]] dolor
		{{schnee.jpg}}
		{{19.jpg|Bild}}
		Lorem ** // foo --test-- now --

		This is the first line,\\\\and this is the second.

		Bold and italics should //be
		able// to cross lines.

		But, should //not be...

		...able// to cross paragraphs.
		!! Hinweis | Dies ist eine ganz ganz wichtige Info!
		!! Dies ist eine Notiz!
		""";

	public static void main(final String[] args) {
		try {
			String html;
			html = Wiki77.parse( Test_Wiki77.wiki );
			// parse returns only body content, so the page skeleton is added around it here.
			html = "<html>\n<head></head>\n<body>\n" + html + "</body>\n</html>\n";
			MOut.print( html );

			final File file = new File( "/tmp/test.html" );
			Lib_TextFile.set( file, html );
		}
		catch( final Throwable t ) {
			Err.show( t );
		}
	}
}
