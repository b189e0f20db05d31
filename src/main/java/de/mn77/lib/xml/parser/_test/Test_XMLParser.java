/*
 * Logs each INVENTORY/ITEM/ITEMTYPE element at its start tag while parsing a file from a fixed
 * path; event keys are case-sensitive, so only upper-case tags match, and errors end the program
 * via Err.exit.
 */
package de.mn77.lib.xml.parser._test;

import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.lib.xml.parser.XML_EVENT;
import de.mn77.lib.xml.parser.XML_Parser;

import java.io.File;

public class Test_XMLParser {

	public static void main(final String[] args) {
		try {
			new Test_XMLParser().start( args );
		}
		catch( final Throwable t ) {
			Err.exit( t );
		}
	}

	public void start(final String[] args) throws Exception {
		final XML_Parser xml = new XML_Parser();
		xml.eventAdd( XML_EVENT.START, new String[]{ "INVENTORY", "ITEM", "ITEMTYPE" }, e -> MOut.temp( e ) );

		xml.parse( new File( "/media/someuser/AA6D-4F18/inventory.xml" ) );
	}
}
