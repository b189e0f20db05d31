/*
 * Splits delimited text into a table of strings, one row per non-empty line. parse asks
 * parseNextLine for the fields of one line and for the offset where the next line starts, then
 * carries on from that offset. The field delimiter quotes a value, the column delimiter separates
 * values and the line delimiter ends a row.
 */
package de.mn77.lib.csv;

import de.mn77.base.data.group.Group2;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.data.util.Lib_Array;

/** CSV-Parser */
public class CsvParser {

	/**
	 * Quote character: inside a quoted value, column and line delimiters are kept as content.
	 */
	private final char		delimiterField;
	private final char		delimiterColumn;
	private final String	delimiterLine;


	public CsvParser(final char delimiterField, final char delimiterColumn, final String delimiterLine) {
		this.delimiterField = delimiterField;
		this.delimiterColumn = delimiterColumn;
		this.delimiterLine = delimiterLine;
	}

	public I_Table<String> parse(final String csv, final boolean firstLine, final boolean otherLines) {
		I_Table<String> result = null;
		int offset = 0;
		int lineNr = 0;
		Integer width = null;

		while(offset < csv.length()) {
			final Group2<String[], Integer> g = this.parseNextLine(csv, offset);
			String[] sa = g.o1;
			offset = g.o2;
			if(sa.length == 0) continue; // For Example: Zero or More empty lines
			if(result == null) {
				width = sa.length;
				result = new ArrayTable<>(width);
			}
			if(firstLine && lineNr == 0 || otherLines && lineNr > 0) {
				// The first non-empty line fixes the width, and shorter rows are padded with null
				// up to it.
				while(sa.length < width)
					sa = Lib_Array.append(String.class, sa, null);
				result.add(sa);
			}
			// Only non-empty lines are counted, so with firstLine false the row skipped is the
			// first line that holds data.
			lineNr++;
		}
		return result;
	}


// PRIVATE


	/** @return o1 = strings, o2 = offset for next line */
	private Group2<String[], Integer> parseNextLine(final String text, final int offset) {
		final I_List<String> result = new SimpleList<>();
		// open is true inside a quoted value, double_tf marks that the next quote is the second of
		// a doubled pair, and active means a value has begun and must be stored at the line end.
		boolean open = false;
		boolean double_tf = false;
		String field = "";
		boolean active = false;

		for(int i = offset; i < text.length(); i++) {
			final char c = text.charAt(i);
			final boolean endOfText = (i == text.length() - 1);

			// -------- Handle Field delimiter: --------

			if(c == this.delimiterField) // is field delimiter
				if(double_tf) {
					// Only the second quote of a pair is kept, so the quoted text a""b gives a"b.
					double_tf = false;
					field += c;
				}
				else if(open)
					if(!endOfText && text.charAt(i + 1) == this.delimiterField) // maybe double separator
						double_tf = true;
					else { // end separator
						open = false;
					}
				else { // start separator
					open = true;
					active = true;
				}

			// -------- Handle Column delimiter: --------
			else if(!open && c == this.delimiterColumn) {
				result.add(field);
				field = "";
				// This lets a line that ends right after a column delimiter get an empty last
				// value, e.g. a,\n gives [a, ""].
				active = true;

				if(endOfText) {
					result.add("");
					active = false;
				}

			}

			// -------- Handle Line delimiter: --------
			else if(!open && text.startsWith(this.delimiterLine, i)) {
				if(active) {
					result.add(field);
					field = "";
					active = false;
				}
				// Skips the whole line delimiter, so a two-character one like \r\n works; an empty
				// line returns no fields.
				return new Group2<>(result.toArray(String.class), i + this.delimiterLine.length());
			}
			// -------- Otherwise: --------
			else {
				field += c;
				active = true;
			}

		}
		if(active) result.add(field);
		return new Group2<>(result.toArray(String.class), text.length());
	}

}
