/*
 * Reads and writes a CSV file as a table of strings through CsvParser and CsvCreator, both built
 * on each call from the current delimiters. Setters return this, so settings can be chained before
 * reading or writing. write replaces the file, append adds rows after a line delimiter or falls
 * back to write when the file is missing, and errors are wrapped into Err_FileSys.
 */
package de.mn77.lib.csv;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.I_File;
import de.mn77.base.sys.file.Lib_TextFile;

import java.io.File;
import java.nio.charset.Charset;

/** CSV-Dateihandling */
public class CsvTableFile {

	private final File		file;
	/**
	 * Null means no charset was set; getCharset then reports the platform default instead.
	 */
	private Charset			charset			= null;
	private char			delimiterColumn	= ',';
	/**
	 * Quote character for values; together with the defaults around it this gives comma-separated
	 * values with double quotes and \n line ends.
	 */
	private char			delimiterField	= '"';
	private String			delimiterLine	= "\n";


	public CsvTableFile(final File f) {
		Err.ifNull(f);
		this.file = f;
	}

	public CsvTableFile(final I_File file) {
		this(file.getFile());
	}

	public CsvTableFile(final String file) {
		this(new File(file));
	}


	/** If no data exist, it will create a file and write.
	 * If the file exist, but no data matches the fields, the result is going to be undefined! */
	public CsvTableFile append(final I_Table<String> table) throws Err_FileSys {
		Err.ifNull(table);
		try {
			// A new file needs no leading line delimiter, so write creates it.
			if(!this.file.exists()) return this.write(table);
			// Field length of existing data is unknown!
			final CsvCreator cc = new CsvCreator(this.delimiterField, this.delimiterColumn, this.delimiterLine);
			// The leading line delimiter separates the new rows from the last existing line; if
			// the file already ends with one, the empty line that results is skipped by CsvParser.
			final String s = this.delimiterLine + cc.compute(table);
			Lib_TextFile.append(this.file, s, this.charset);
			return this;
		}
		catch(final Exception err) {
			// Every exception in the try, including an Err_FileSys from write, is wrapped again by
			// Err.fsAccess.
			throw Err.fsAccess(err);
		}
	}

	public Charset getCharset() {
		return this.charset == null ? Charset.defaultCharset() : this.charset;
	}

	public I_Table<String> read() throws Err_FileSys {
		final String csv = Lib_TextFile.read(this.file, this.charset);
		final CsvParser cp = new CsvParser(this.delimiterField, this.delimiterColumn, this.delimiterLine);
		return cp.parse(csv, true, true);
	}

	/**
	 * The first non-empty line is treated as a header and dropped.
	 */
	public I_Table<String> readExceptFirstLine() throws Err_FileSys {
		final String csv = Lib_TextFile.read(this.file, this.charset);
		final CsvParser cp = new CsvParser(this.delimiterField, this.delimiterColumn, this.delimiterLine);
		return cp.parse(csv, false, true);
	}

	public I_List<String> readFirstLine() throws Err_FileSys {
		final String csv = Lib_TextFile.read(this.file, this.charset);
		final CsvParser cp = new CsvParser(this.delimiterField, this.delimiterColumn, this.delimiterLine);
		// Only the first non-empty line is kept. Err.ifTooSmall requires at least one row; parse
		// gives null for a text without one.
		final I_Table<String> tab = cp.parse(csv, true, false);
		Err.ifTooSmall(1.0, tab == null ? 0 : tab.size());
		final String[] row = tab.getRow(0);
		final I_List<String> list = new SimpleList<>(row.length);
		list.addMore(row);
		return list;
	}

	public CsvTableFile setCharset(final Charset cs) {
		this.charset = cs;
		return this;
	}

	/**
	 * Same argument order as the CsvParser constructor: quote, column, line.
	 */
	public CsvTableFile setDelimiters(final char delimiterField, final char delimiterColumn, final String delimiterLine) {
		this.delimiterField = delimiterField;
		this.delimiterColumn = delimiterColumn;
		this.delimiterLine = delimiterLine;
		return this;
	}

	public void write(final I_List<String> head, final I_Table<String> table) throws Err_FileSys {
		// The header becomes row 0, and the width of the combined table is the header size.
		final I_Table<String> tab = new ArrayTable<>(head.size());
		tab.add(head);
		tab.addAll(table);
		this.write(tab);
	}

	public CsvTableFile write(final I_Table<String> table) throws Err_FileSys {
		Err.ifNull(table);
		try {
			if(this.file.exists()) this.file.delete();
			final CsvCreator cc = new CsvCreator(this.delimiterField, this.delimiterColumn, this.delimiterLine);
			final String data = cc.compute(table);
			Lib_TextFile.set(this.file, data, this.charset);
			return this;
		}
		catch(final Exception err) {
			throw Err.fsAccess(err);
		}
	}

}
