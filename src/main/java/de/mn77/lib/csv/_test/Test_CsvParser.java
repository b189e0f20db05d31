/*
 * Reads /tmp/test.csv as ISO-8859-1, parses it as tab-separated values quoted with double quotes,
 * keeps every non-empty line and prints the table.
 */
package de.mn77.lib.csv._test;

import de.mn77.base.data.charset.CHARSET;
import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.Lib_TextFile;
import de.mn77.lib.csv.CsvParser;

import java.io.File;

public class Test_CsvParser {

	public static void main(final String[] args) {
		try {
			final String doc = "/tmp/test.csv";
			final File f = new File(doc);
			final String s = Lib_TextFile.read(f, CHARSET.ISO_8859_1);
			final CsvParser cp = new CsvParser('"', '\t', "\n");
			final I_Table<String> tab = cp.parse(s, true, true);
			MOut.print(tab);
		}
		catch(final Err_FileSys e) {
			// A read error ends the program through Err.exit.
			Err.exit(e);
		}
	}

}
