/*
 * Converts /tmp/test.csv from tab-separated values quoted with single quotes, read as ISO-8859-1,
 * into comma-separated values quoted with double quotes. It prints the parsed table, a line of 120
 * '=' and the new text.
 */
package de.mn77.lib.csv._test;

import de.mn77.base.data.charset.CHARSET;
import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.data.util.Lib_String;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.Lib_TextFile;
import de.mn77.lib.csv.CsvCreator;
import de.mn77.lib.csv.CsvParser;

import java.io.File;

public class Test_CsvCreator {

	public static void main(final String[] args) {
		try {
			final String doc = "/tmp/test.csv";
			final File f = new File(doc);
			final String s = Lib_TextFile.read(f, CHARSET.ISO_8859_1);

			final CsvParser cp = new CsvParser('\'', '\t', "\n");
			final I_Table<String> tab = cp.parse(s, true, true);
			MOut.print(tab);
			MOut.print(Lib_String.sequence('=', 120L));

			final CsvCreator cc = new CsvCreator('"', ',', "\n");
			final String s2 = cc.compute(tab);
			MOut.print(s2);
		}
		catch(final Err_FileSys e) {
			// A failed read ends the program through Err.exit.
			Err.exit(e);
		}
	}

}
