/*
 * Turns on debug output, prints each inventory/item/itemid element at its start tag while parsing
 * a file named by a path string, and ends the program via Err.exit on error.
 */
package de.mn77.lib.xml.parser._test;

import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.lib.xml.parser.XML_EVENT;
import de.mn77.lib.xml.parser.XML_Parser;

public class Test_XMLParser2 {

	public static void main(final String[] args) {
		try {
			new Test_XMLParser2().start( args );
		}
		catch( final Throwable t ) {
			Err.exit( t );
		}
	}

	public void start(final String[] args) throws Exception {
		MOut.setDebug();
		final XML_Parser xml = new XML_Parser();
		// Lower-case names here match only lower-case tags, since keys are compared exactly.
		xml.eventAdd( XML_EVENT.START, new String[]{ "inventory", "item", "itemid" }, o -> MOut.print( o ) );
		xml.parse( "/home/someuser/Desktop/Inventory List.xml" );
	}
}
