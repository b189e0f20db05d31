package de.mn77.lib.csv;

import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.error.Err;

/** CSV-Creator, the counterpart of CsvParser */
public class CsvCreator {

	private final char		delimiterField;
	private final char		delimiterColumn;
	private final String	delimiterLine;


	public CsvCreator(final char delimiterField, final char delimiterColumn, final String delimiterLine) {
		this.delimiterField = delimiterField;
		this.delimiterColumn = delimiterColumn;
		this.delimiterLine = delimiterLine;
	}

	/**
	 * Every row ends with the line delimiter. A null cell is written as an empty one.
	 */
	public String compute(final I_Table<String> table) {
		Err.ifNull(table);
		final StringBuilder sb = new StringBuilder();

		for(final String[] row:table) {
			for(int i = 0; i < row.length; i++) {
				if(i > 0) sb.append(this.delimiterColumn);
				// The parser skips an empty line, so a lone cell is always quoted.
				this.iField(sb, row[i] == null ? "" : row[i], row.length == 1);
			}
			sb.append(this.delimiterLine);
		}
		return sb.toString();
	}


// PRIVATE


	/**
	 * Quotes the cell when asked, when it holds a delimiter, or when its end together with the
	 * line delimiter would look like a line delimiter. A field delimiter inside is doubled.
	 */
	private void iField(final StringBuilder sb, final String s, final boolean quoteAlways) {
		final boolean quote = quoteAlways
			|| s.indexOf(this.delimiterField) >= 0
			|| s.indexOf(this.delimiterColumn) >= 0
			|| (s + this.delimiterLine).indexOf(this.delimiterLine) < s.length();

		if(!quote) {
			sb.append(s);
			return;
		}
		sb.append(this.delimiterField);
		for(final char c:s.toCharArray()) {
			if(c == this.delimiterField) sb.append(c);
			sb.append(c);
		}
		sb.append(this.delimiterField);
	}

}
