/*
 * Checks CsvTableFile, which writes a table to a file and reads it back with chosen quote, field
 * and line delimiters and a charset, and the CsvCreator and CsvParser pair on plain text. Tables
 * are compared as lists of rows, so a failure shows which cell differs. File tests cover replacing
 * contents, a header line and appending, including to a file that does not exist yet; text tests
 * cover delimiters inside fields, empty cells and single columns.
 */
package de.mn77.lib.csv;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.mn77.base.data.charset.CHARSET;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.data.struct.table.I_Table;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CsvTest {

	/**
	 * JUnit gives each test a fresh temporary folder, so test.csv starts absent.
	 */
	@TempDir
	File dir;

	/** As Test_CsvTableFile sets it up. */
	private CsvTableFile iCsv() {
		// Quote ', field delimiter tab, line end newline, and ISO-8859-15 so that each character
		// takes one byte.
		return new CsvTableFile(new File(this.dir, "test.csv")).setDelimiters('\'', '\t', "\n").setCharset(CHARSET.ISO_8859_15);
	}

	private static I_Table<String> iTable(final String[]... rows) {
		// Sizes the table by the first row's length.
		final I_Table<String> t = new ArrayTable<>(rows[0].length);
		for(final String[] row : rows)
			t.addRow(row);
		return t;
	}

	private static List<List<String>> iRows(final I_Table<String> t) {
		final List<List<String>> l = new ArrayList<>();
		for(final String[] row : t)
			l.add(Arrays.asList(row));
		return l;
	}

	@Test
	void writeAndReadBack() throws Exception {
		final I_Table<String> tab = iTable(new String[]{"abc", "de", "f"}, new String[]{"ä", "ß", "€"});
		final CsvTableFile csv = this.iCsv();
		csv.write(tab);
		assertEquals(iRows(tab), iRows(csv.read()));
		// Stored in ISO-8859-15: one byte a char, '€' is 0xA4
		final byte[] bytes = Files.readAllBytes(new File(this.dir, "test.csv").toPath());
		assertEquals("abc\tde\tf\n\u00e4\t\u00df\t\u20ac\n", new String(bytes, CHARSET.ISO_8859_15));
		// The last byte is the line end, so the euro sign is the byte before it.
		assertEquals((byte)0xA4, bytes[bytes.length - 2]);

		// write replaces the contents
		csv.write(iTable(new String[]{"x", "y", "z"}));
		assertEquals(List.of(List.of("x", "y", "z")), iRows(csv.read()));
	}

	@Test
	void headerFirstLineAndAppend() throws Exception {
		final CsvTableFile csv = this.iCsv();
		final I_List<String> head = new SimpleList<>();
		head.addMore("Test", "Feld");
		csv.write(head, iTable(new String[]{"a", "b"}, new String[]{"c", "d"}));

		assertEquals(List.of(List.of("Test", "Feld"), List.of("a", "b"), List.of("c", "d")), iRows(csv.read()));
		assertEquals(List.of("Test", "Feld"), csv.readFirstLine());
		// Skipping the first line gives the data rows without the header.
		assertEquals(List.of(List.of("a", "b"), List.of("c", "d")), iRows(csv.readExceptFirstLine()));

		csv.append(iTable(new String[]{"1", "2"}, new String[]{"3", "4"}));
		assertEquals(List.of(List.of("Test", "Feld"), List.of("a", "b"), List.of("c", "d"), List.of("1", "2"), List.of("3", "4")), iRows(csv.read()));
	}

	@Test
	void appendToAbsentFileWrites() throws Exception {
		final CsvTableFile csv = this.iCsv();
		csv.append(iTable(new String[]{"1", "2"}));
		assertEquals(List.of(List.of("1", "2")), iRows(csv.read()));
	}

	@Test
	void delimitersInFieldsSurviveCreatorThenParser() {
		final I_Table<String> tab = iTable(
			new String[]{"it's", "a\tb", "line\nbreak"},
			new String[]{"'", "''x'", ""},
			new String[]{"\"q\"", "a,b", "cr\r"},
			new String[]{"", "", ""});
		for(final String[] d : new String[][]{{"'", "\t", "\n"}, {"\"", ",", "\r\n"}}) {
			// Each field holds the quote, field or line delimiter of one of the two sets, so the
			// creator must quote or escape them for the parser to restore them.
			final String text = new CsvCreator(d[0].charAt(0), d[1].charAt(0), d[2]).compute(tab);
			final I_Table<String> back = new CsvParser(d[0].charAt(0), d[1].charAt(0), d[2]).parse(text, true, true);
			// The CSV text is the failure message.
			assertEquals(iRows(tab), iRows(back), text);
		}
	}

	@Test
	void singleColumnIsKept() {
		final I_Table<String> tab = iTable(new String[]{"a"}, new String[]{""}, new String[]{"b"});
		final String text = new CsvCreator('"', ',', "\n").compute(tab);
		assertEquals(iRows(tab), iRows(new CsvParser('"', ',', "\n").parse(text, true, true)));
		// A plain line without delimiters is a row of one cell; a shorter row is padded with null
		assertEquals(List.of(List.of("a"), List.of("b")), iRows(new CsvParser('"', ',', "\n").parse("a\nb", true, true)));
		assertEquals(Arrays.asList(Arrays.asList("x", "y"), Arrays.asList("b", null)), iRows(new CsvParser('"', ',', "\n").parse("x,y\nb\n", true, true)));
	}

}
