/*
 * Runs CsvTableFile on /tmp/test.csv with single-quote quoting, tab columns and ISO-8859-15. It
 * writes a table, replaces it with a header plus rows, reads header and body separately, then
 * appends rows. After each step it prints the parsed table and the raw file text.
 */
package de.mn77.lib.csv._test;

import de.mn77.base.data.charset.CHARSET;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.Lib_TextFile;
import de.mn77.lib.csv.CsvTableFile;

import java.io.File;

public class Test_CsvTableFile {

	public static void main(final String[] args) {
		try {
			final File file = new File("/tmp/test.csv");

			final I_Table<String> tab1 = new ArrayTable<>(5);
			tab1.addRow(new String[] { "abc", "de", "f", "gh", "ijk" });
			tab1.addRow(new String[] { "a", "bc", "def", "ghij", "klmnop" });
			tab1.addRow(new String[] { "1", "23", "456", "78", "9" });
			// Umlauts and accented letters check that the chosen charset keeps them through write
			// and read.
			tab1.addRow(new String[] { "ä", "ö", "Ü", "ß", "é" });

			final I_Table<String> tab2 = new ArrayTable<>(5);
			tab2.addRow(new String[] { "a", "b", "c", "d", "e" });
			tab2.addRow(new String[] { "f", "g", "h", "i", "j" });
			tab2.addRow(new String[] { "k", "l", "m", "n", "o" });
			tab2.addRow(new String[] { "p", "q", "r", "s", "t" });
			tab2.addRow(new String[] { "u", "v", "w", "x", "y" });

			final I_Table<String> tab3 = new ArrayTable<>(5);
			tab3.addRow(new String[] { "1", "2", "3", "4", "5" });
			tab3.addRow(new String[] { "6", "7", "8", "9", "0" });
			tab3.addRow(new String[] { "2", "3", "4", "5", "6" });
			tab3.addRow(new String[] { "7", "8", "9", "0", "1" });
			tab3.addRow(new String[] { "3", "4", "5", "6", "7" });
			tab3.addRow(new String[] { "8", "9", "0", "1", "2" });

			final I_List<String> list1 = new SimpleList<>();
			list1.addMore(new String[] { "Test", "Feld", "Gruppe", "Ja", "Hugo" });

			final CsvTableFile ctf = new CsvTableFile(file);
			ctf.setDelimiters('\'', '\t', "\n");
			ctf.setCharset(CHARSET.ISO_8859_15);

			ctf.write(tab1);
			MOut.print(ctf.read());
			MOut.print();
			MOut.print(Lib_TextFile.read(file));
			MOut.print();

			// Replaces the file: list1 becomes the first line and the rows of tab2 follow.
			ctf.write(list1, tab2);
			MOut.print(ctf.read().toDescribe());
			MOut.print();
			MOut.print(Lib_TextFile.read(file));
			MOut.print();

			// readFirstLine should give list1 back, and readExceptFirstLine the five rows of tab2.
			MOut.print(ctf.readFirstLine());
			MOut.print();
			MOut.print(ctf.readExceptFirstLine());
			MOut.print();

			// append to file:
			ctf.append(tab3);
			// After append the file holds list1, tab2 and tab3; tab3 also has five columns, so the
			// widths match.
			MOut.print(ctf.read());
			MOut.print();
			MOut.print(Lib_TextFile.read(file));
			MOut.print();
		}
		catch(final Exception e) {
			// Any error, including Err_FileSys, ends the program through Err.exit.
			Err.exit(e);
		}
	}

}
